/*
 * Rotates advertisement names through a TextSwitcher every few seconds and reports a tap as the
 * matching ad bean. The factory builds each child TextView with its style, icon and click handler.
 * setListStrAndStart stores the list and starts an Rx interval that writes the next name on the
 * main thread. A tap matches the visible text against that same stored list by name, so the timer
 * and the click handler share one list. The timer is disposed when the view leaves the window, and
 * only another call to setListStrAndStart starts it again.
 */
package com.peldetec.libdata.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.app.HomeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BTextSwitcher extends TextSwitcher {

    private Disposable mCountSubscribe;

    private List<HomeBean.AdBean> listStr;

    private static final int INTEGRAL = 3;

    private OnClickListener listener;

    public BTextSwitcher(Context context) {
        this(context, null);
    }

    public BTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSwitcher();
    }

    private void initSwitcher() {

        // TextSwitcher calls this factory for each of its two children, so both get the same style
        // and click handler.
        setFactory(() -> {
            final TextView tv = new TextView(getContext());
            //设置布局
            tv.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            tv.setTextSize(13);
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(dp2px(16), dp2px(8), 0, dp2px(8));
            setBackgroundResource(R.color.bg_banner_pink);

            tv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_switcher, 0, 0, 0);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every ad whose name equals the shown text is passed on, so duplicate names
                    // fire the listener once for each match.
                    if(BTextSwitcher.this.listener!=null){
                        for (HomeBean.AdBean bean:listStr) {
                            if(bean.getName().equals(tv.getText().toString()))
                                BTextSwitcher.this.listener.onClick(bean);
                        }
                    }
                }
            });

            return tv;
        });
        this.setOutAnimation(getContext(), R.anim.switcher_out_anim);
        this.setInAnimation(getContext(), R.anim.switcher_in_anim);
    }

    public void setListStrAndStart(final List<HomeBean.AdBean> listStr) {
        this.listStr = listStr;
        // Disposing any earlier timer means repeated calls leave only one timer ticking.
        if(mCountSubscribe!=null){
            mCountSubscribe.dispose();
        }
        mCountSubscribe=Observable.interval(INTEGRAL, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (listStr.isEmpty()) {
                        return;
                    }
                    // Ticks start at 0 after the first 3 s delay and the modulo wraps them over
                    // the list: with 3 ads, ticks 0, 1, 2 and 3 show indices 0, 1, 2 and 0.
                    this.setText(listStr.get((int) (aLong % listStr.size())).getName());
                });
    }

    public static int dp2px(float dpValue){
        final float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mCountSubscribe!=null){
            mCountSubscribe.dispose();
        }
    }

    public void setOnClickListener(BTextSwitcher.OnClickListener listener){
        this.listener=listener;
    }

    public interface OnClickListener{
        void onClick(HomeBean.AdBean bean);
    }
}
