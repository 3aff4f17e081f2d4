// Stand-in for Android-PickerView's TimePickerView: year/month/day/hour/minute/second wheels (as the type asks) kept inside the date range; reports the date.
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final int[] mins = new int[6];
    private Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            final int wheelIndex = i;
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLabel(options.labels[i]);
            if (options.dividerColor != null) {
                wheel.setDividerColor(options.dividerColor);
            }
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    onWheelChanged(wheelIndex, mins[wheelIndex] + index);
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheelHolder.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        selected = (Calendar) date.clone();
        clampToRange();
        bindWheels();
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), clickView);
        }
    }

    private void onWheelChanged(int wheelIndex, int shownValue) {
        Calendar next = (Calendar) selected.clone();
        int day = next.get(Calendar.DAY_OF_MONTH);
        next.set(Calendar.DAY_OF_MONTH, 1);
        if (wheelIndex == 2) {
            day = shownValue;
        } else {
            next.set(FIELDS[wheelIndex], wheelIndex == 1 ? shownValue - 1 : shownValue);
        }
        next.set(Calendar.DAY_OF_MONTH, Math.min(day, next.getActualMaximum(Calendar.DAY_OF_MONTH)));
        selected = next;
        clampToRange();
        bindWheels();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
        }
    }

    private void clampToRange() {
        if (options.startDate != null && selected.before(options.startDate)) {
            selected = (Calendar) options.startDate.clone();
        }
        if (options.endDate != null && selected.after(options.endDate)) {
            selected = (Calendar) options.endDate.clone();
        }
    }

    /**
     * In this stub the start and end dates bound only the year wheel and clamp the chosen date, so
     * month and day wheels always list every value; the library narrows those wheels in the
     * boundary years.
     */
    private void bindWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            final int min;
            final int max;
            switch (i) {
                case 0:
                    min = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
                    max = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
                    break;
                case 1:
                    min = 1;
                    max = 12;
                    break;
                case 2:
                    min = 1;
                    max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            mins[i] = min;
            wheels[i].setAdapter(new WheelAdapter<Integer>() {
                @Override
                public int getItemsCount() {
                    return max - min + 1;
                }

                @Override
                public Integer getItem(int index) {
                    return min + index;
                }

                @Override
                public int indexOf(Integer o) {
                    return o - min;
                }
            });
            int shown = selected.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i].setCurrentItem(shown - min);
        }
    }
}
