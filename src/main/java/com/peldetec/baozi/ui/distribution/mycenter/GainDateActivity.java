/*
 * Lets the user choose either a single month or a day range, then hands the choice back to the
 * calling screen as a result. Two wheel pickers from the pickerview library are built in initView
 * and embedded in fixed containers rather than dialogs. Their live-change callbacks write the
 * formatted date into a label and into choseMonth, choseDayleft or choseDayright. dateType chooses
 * which mode is shown, and isLeftDate sends the day picker's output to the start or end label. On
 * finish, the inactive mode's fields are blanked, the day range is put in order, and the bundle
 * goes back with result code 100.
 */
package com.peldetec.baozi.ui.distribution.mycenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.peldetec.baozi.R;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间控制器
 */
public class GainDateActivity extends BaseActivity {

    private Toolbar toolBar;
    private TextView tv_cancle;
    private TextView tv_title;
    private TextView tv_finish;
    private TextView tv_change_type;
    private LinearLayout ll_month;
    private TextView tv_time_my;//月份
    private View view_line_my;
    private LinearLayout ll_delete_my;
    private LinearLayout ll_date_month;
    private LinearLayout ll_all;
    private LinearLayout ll_delete_myd;
    private LinearLayout ll_date_day;
    private TextView tv_time_myd_left;
    private TextView tv_time_myd_right;
    private View view_line_myd_left;
    private View view_line_myd_right;
    /**
     * Embedded in fl_type_day; writes the start or end day depending on isLeftDate.
     */
    private TimePickerView pvDayTime;
    /**
     * Embedded in fl_type_month; writes choseMonth in year-month form.
     */
    private TimePickerView pvMonthTime;
    private FrameLayout fl_type_month;
    private FrameLayout fl_type_day;
    //0月1天
    private int dateType=0;
    /**
     * True while the day picker fills the start label, false while it fills the end label; set by
     * the left and right label clicks.
     */
    private boolean isLeftDate;
    /**
     * Filled by the month picker's callbacks; emptied by the month delete button, or on finish in
     * day mode.
     */
    private String choseMonth;
    /**
     * Start and end days in year-month-day form; they begin empty, so finish can test them before
     * any day is chosen.
     */
    private String choseDayleft="";
    private String choseDayright="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gain_date;
    }

    @Override
    protected void initView() {
        toolBar =findViewById(R.id.toolBar);
        tv_cancle =findViewById(R.id.tv_cancle);
        tv_title =findViewById(R.id.tv_title);
        tv_finish =findViewById(R.id.tv_finish);
        tv_change_type =findViewById(R.id.tv_change_type);
        ll_month =findViewById(R.id.ll_month);
        tv_time_my =findViewById(R.id.tv_time_my);
        view_line_my =findViewById(R.id.view_line_my);
        ll_delete_my =findViewById(R.id.ll_delete_my);
        ll_date_month =findViewById(R.id.ll_date_month);
        ll_all =findViewById(R.id.ll_all);
        tv_time_myd_left =findViewById(R.id.tv_time_myd_left);
        tv_time_myd_right =findViewById(R.id.tv_time_myd_right);
        view_line_myd_left =findViewById(R.id.view_line_myd_left);
        view_line_myd_right =findViewById(R.id.view_line_myd_right);
        ll_delete_myd =findViewById(R.id.ll_delete_myd);
        ll_date_day =findViewById(R.id.ll_date_day);
        fl_type_month =findViewById(R.id.fl_type_month);
        fl_type_day =findViewById(R.id.fl_type_day);
        // Pads the toolbar below the status bar and switches to dark status-bar icons.
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        // Starts in month mode with the day picker aimed at the start label; both must be set
        // before the pickers are built, because their first callbacks read isLeftDate.
        dateType=0;
        isLeftDate=true;
        initMonthPicker();
        initDayPicker();

    }

    private void initDayPicker() {
        //创建对象
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month; this fixes the earliest
        // selectable day, while selectedDate, being now, is both the initial wheel position and
        // the latest selectable day.
        startDate.set(2018, 0, 1);
        pvDayTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Sends the date to the end field when isLeftDate is false, otherwise to the start
                // field; the live-change listener below repeats this so the labels track the
                // wheels without a confirm tap.
                if(!isLeftDate){

                    choseDayright=getDayTime(date);
                    tv_time_myd_right.setText(choseDayright);
                }else {

                    choseDayleft=getDayTime(date);
                    tv_time_myd_left.setText(choseDayleft);
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_day_left_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
                })
                .setType(new boolean[]{true, true, true,false, false, false})
                .setLabel(getResources().getString(R.string.distributio_date_year),
                        getResources().getString(R.string.distributio_date_month),
                        getResources().getString(R.string.distributio_date_day),
                        "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate,selectedDate)
                .setDecorView(fl_type_day)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {//实时选中事件回调
                        if(!isLeftDate){
                            choseDayright=getDayTime(date);
                            tv_time_myd_right.setText(choseDayright);
                        }else {

                            choseDayleft=getDayTime(date);
                            tv_time_myd_left.setText(choseDayleft);
                        }
                    }
                })
                .build();
        pvDayTime.setKeyBackCancelable(false);


        // show with false skips the animation; returnData then pushes the wheels' current date
        // through the select listener, so the start label and choseDayleft hold the current day
        // from the start.
        pvDayTime.show(tv_time_myd_left,false);
        pvDayTime.returnData();


    }

    private void initMonthPicker() {
        //创建对象
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
         pvMonthTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                choseMonth=getMonthTime(date);
                tv_time_my.setText(choseMonth);
            }
        })
                .setLayoutRes(R.layout.pickerview_month_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
                })
                .setType(new boolean[]{true, true, false,false, false, false})
                .setLabel(getResources().getString(R.string.distributio_date_year),
                        getResources().getString(R.string.distributio_date_month),
                        "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate,selectedDate)
                .setDecorView(fl_type_month)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {//实时选中事件回调
                        choseMonth=getMonthTime(date);
                        tv_time_my.setText(choseMonth);
                    }
                })
                .build();
        pvMonthTime.setKeyBackCancelable(false);


        // As in initDayPicker, showing and then calling returnData fills tv_time_my and choseMonth
        // with the current month at once.
        pvMonthTime.show(tv_time_my,false);
        pvMonthTime.returnData();

    }

    /**
     * Four-digit year, a dash, then the two-digit month; a new formatter is made on each call.
     */
    private String getMonthTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Same as getMonthTime with a two-digit day added; DataUtils.timeStrToSecond parses this form
     * on finish.
     */
    private String getDayTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        // Cancel leaves through the normal back path, with no setResult call on this route.
        tv_cancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
        tv_change_type.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Month mode (0) switches to day mode (1) by hiding the month row and showing the
                // day-range block, and the reverse; the button text is swapped to match.
                if(dateType==0){
                    dateType=1;
                    ll_month.setVisibility(View.GONE);
                    tv_change_type.setText(getResources().getString(R.string.distributio_date_select_day));
                    ll_all.setVisibility(View.VISIBLE);
                }else {
                    dateType=0;
                    tv_change_type.setText(getResources().getString(R.string.distributio_date_select_month));
                    ll_month.setVisibility(View.VISIBLE);
                    ll_all.setVisibility(View.GONE);
                }

            }
        });
        ll_delete_my.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clearing greys the label and underline, restores the placeholder and hides the
                // picker container; choseMonth becomes empty, so finish returns no month.
                tv_time_my.setTextColor(Color.parseColor("#BBBBBB"));
                view_line_my.setBackgroundColor(Color.parseColor("#BBBBBB"));
                tv_time_my.setText(getResources().getString(R.string.distributio_date_chose_month));
                ll_date_month.setVisibility(View.GONE);
                choseMonth="";
            }
        });
        tv_time_my.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reopening darkens the label, shows the picker again and calls returnData, so a
                // choseMonth emptied by the delete button is refilled from the wheels' current
                // position without scrolling.
                tv_time_my.setTextColor(Color.parseColor("#333333"));
                view_line_my.setBackgroundColor(Color.parseColor("#333333"));
                ll_date_month.setVisibility(View.VISIBLE);
                pvMonthTime.returnData();
            }
        });
        ll_delete_myd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Resets both labels to their placeholders and empties both day fields; the
                // container is only made INVISIBLE, so the layout keeps its space, and either
                // label click shows it again.
                tv_time_myd_left.setText(getResources().getString(R.string.distributio_date_start_date));
                tv_time_myd_right.setText(getResources().getString(R.string.distributio_date_end_date));
                tv_time_myd_left.setTextColor(Color.parseColor("#BBBBBB"));
                tv_time_myd_right.setTextColor(Color.parseColor("#BBBBBB"));
                view_line_myd_left.setBackgroundColor(Color.parseColor("#BBBBBB"));
                view_line_myd_right.setBackgroundColor(Color.parseColor("#BBBBBB"));
                fl_type_day.setVisibility(View.INVISIBLE);
                choseDayright="";
                choseDayleft="";
            }
        });
        tv_time_myd_left.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Highlights the start label and greys the end label, then points the picker at
                // the start field before returnData writes the wheels' current date into it.
                tv_time_myd_left.setTextColor(Color.parseColor("#333333"));
                view_line_myd_left.setBackgroundColor(Color.parseColor("#333333"));
                tv_time_myd_right.setTextColor(Color.parseColor("#BBBBBB"));
                view_line_myd_right.setBackgroundColor(Color.parseColor("#BBBBBB"));
                if(fl_type_day.getVisibility()==View.INVISIBLE){
                    fl_type_day.setVisibility(View.VISIBLE);
                }
                isLeftDate=true;
                pvDayTime.returnData();
            }
        });
        tv_time_myd_right.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // isLeftDate is cleared first so that the returnData call below writes into the
                // end field.
                isLeftDate=false;
                // The end label is first seeded with the start label's text unless
                // FormatUtil.isNull flags it; returnData then writes the wheels' current date into
                // it and into choseDayright.
                String result=tv_time_myd_left.getText().toString();
                if(!FormatUtil.isNull(result)){

                    tv_time_myd_right.setText(result);
                }

                tv_time_myd_left.setTextColor(Color.parseColor("#BBBBBB"));
                view_line_myd_left.setBackgroundColor(Color.parseColor("#BBBBBB"));
                tv_time_myd_right.setTextColor(Color.parseColor("#333333"));
                view_line_myd_right.setBackgroundColor(Color.parseColor("#333333"));
                if(fl_type_day.getVisibility()==View.INVISIBLE){
                    fl_type_day.setVisibility(View.VISIBLE);
                }
                pvDayTime.returnData();
            }
        });
        tv_finish.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only the active mode's values are kept: month mode empties both days, and day
                // mode empties the month.
                if(dateType==0){
                    choseDayright="";
                    choseDayleft="";
                }else {
                    choseMonth="";
                }
                Intent intent=new Intent(GainDateActivity.this,GainRecordingActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("choseMonth",choseMonth);
                bundle.putString("choseDayleft",choseDayleft+"");
                bundle.putString("choseDayright",choseDayright+"");
                // When both days are set, they are compared as seconds via
                // DataUtils.timeStrToSecond; if the start is later than the end, the two bundle
                // entries are swapped, so choseDayleft carries the earlier day. Equal days are
                // left as they are.
                if(!FormatUtil.isNull(choseDayleft)&&!FormatUtil.isNull(choseDayright)){

                    Long dayleft=DataUtils.timeStrToSecond(choseDayleft);
                    Long dayright=DataUtils.timeStrToSecond(choseDayright);
                    KLog.info("test","dayleft "+dayleft);
                    KLog.info("test","dayright "+dayright);
                    if(dayleft> dayright){
                        bundle.putString("choseDayleft",choseDayright+"");
                        bundle.putString("choseDayright",choseDayleft+"");
                    }
                }
                intent.putExtras(bundle);
                // Returns the bundle with result code 100 and closes the screen.
                setResult(100,intent.putExtras(bundle));
                finish();
            }
        });


    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String errorMsg, boolean onlyLog) {

    }
}
