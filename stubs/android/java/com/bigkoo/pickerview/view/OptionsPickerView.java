// Stand-in for Android-PickerView's OptionsPickerView: one wheel of the given options; OK reports the chosen index.
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;
    private List<T> items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setTextSize(options.textSizeContent);
        if (options.dividerColor != null) {
            wheel.setDividerColor(options.dividerColor);
        }
        wheelHolder.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPicker(final List<T> optionsItems) {
        items = optionsItems;
        wheel.setAdapter(new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return optionsItems == null ? 0 : optionsItems.size();
            }

            @Override
            public T getItem(int index) {
                return optionsItems.get(index);
            }

            @Override
            public int indexOf(T o) {
                return optionsItems.indexOf(o);
            }
        });
    }

    public void setSelectOptions(int option1) {
        wheel.setCurrentItem(option1);
    }

    @Override
    public void returnData() {
        // Nothing is chosen from an empty list.
        if (options.optionsSelectListener != null && items != null && !items.isEmpty()) {
            // This stub has one wheel, so options2 and options3 always arrive as 0; the library
            // can show up to three linked wheels.
            options.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, clickView);
        }
    }
}
