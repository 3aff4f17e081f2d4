/*
 * Draws an hours:minutes:seconds countdown as three rounded orange boxes of white digits, joined
 * by orange colons. The constructor measures the text "00" and a colon once, fixes the view's size
 * from them and builds the three box rectangles, so initPaint must run before initRect. setTime
 * only swaps the strings and redraws, and the boxes keep the size measured for two characters.
 */
package com.peldetec.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.peldetec.lib.R;

public class CountDownTextView extends View {
    private static final int TV_SIZE = 12;
    private static final int MARGIN =5;
    private int mTvMargin=0;
    private int mTvTopPadding=0;
    private int mTvLeftPadding=0;


    private String mHourStr = "00";
    private String mMinuteStr = "00";
    private String mSecondStr = "00";
    private String mColon = ":";

    private Paint mTvPaint;
    private Paint mColonPaint;
    private Paint mBgPaint;
    private int mTvWidth;
    private int mColonWidth;

    private int mTvRadius;
    private RectF mHourRect;
    private RectF mMinuteRect;
    private RectF mSecondRect;

    private int width;
    private int height;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
        initRect();

    }

    public int dp2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;

        // Rounds to the nearest pixel: 5dp at density 2.75 is 13.75, and adding 0.5 then
        // truncating gives 14.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses scaledDensity, so the digits follow the user's font-size setting as well as screen
     * density.
     */
    public int sp2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().scaledDensity;

        return (int) (dpValue * scale + 0.5f);
    }

    private void initPaint() {
        mTvMargin = dp2px(MARGIN);
        mTvTopPadding = dp2px(10);
        mTvLeftPadding = dp2px(4);

        mTvPaint = new Paint();
        mTvPaint.setAntiAlias(true);
        mTvPaint.setTextSize(sp2px(TV_SIZE));
        mTvPaint.setColor(ContextCompat.getColor(getContext(), R.color.tv_white));

        mColonPaint = new Paint();
        mColonPaint.setAntiAlias(true);
        mColonPaint.setColor(ContextCompat.getColor(getContext(), R.color.tv_orange));
        mColonPaint.setTextSize(sp2px(TV_SIZE));

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(ContextCompat.getColor(getContext(), R.color.bg_orange));

        Rect rect1 = new Rect();
        mTvPaint.getTextBounds(mHourStr, 0, mHourStr.length(), rect1);
        // Each box is the "00" text width plus 4dp. The total width adds three boxes and two colon
        // slots, and each colon slot is padded by 5dp on both sides.
        mTvWidth = rect1.width() + mTvLeftPadding;
        width = width + mTvWidth * 3;
        // Height is the digit height plus 10dp, and all three boxes share it.
        height = rect1.height() + mTvTopPadding;

        Rect rect2 = new Rect();
        mColonPaint.getTextBounds(mColon, 0, mColon.length(), rect2);
        mColonWidth = rect2.width() + mTvMargin * 2;
        width = width + mColonWidth * 2;
    }

    private void initRect() {

        mTvRadius = dp2px(3);
        mHourRect = new RectF(0, 0, mTvWidth, height);
        // The boxes sit side by side with a colon slot between each pair, and the seconds box ends
        // exactly at the total width.
        mMinuteRect = new RectF(mTvWidth + mColonWidth, 0, mTvWidth * 2 + mColonWidth, height);
        mSecondRect = new RectF(mTvWidth * 2 + mColonWidth * 2, 0, mTvWidth * 3 + mColonWidth * 2, height);
    }

    public void setTime(String hour, String minute, String second) {
        this.mHourStr = hour;
        this.mMinuteStr = minute;
        this.mSecondStr = second;

        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Reports the precomputed size whatever the parent's measure specs are, so layout size
        // attributes do not resize the view.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The baseline sits 5dp (half the top padding) above the box bottom and the text starts
        // 2dp in, which roughly centres "00" inside each box.
        int bottom = height - mTvTopPadding / 2;
        int left = mTvLeftPadding / 2;

        canvas.drawRoundRect(mHourRect, mTvRadius, mTvRadius, mBgPaint);
        canvas.drawText(mHourStr, left, bottom, mTvPaint);
        // The colon starts after the hours box plus its 5dp margin.
        canvas.drawText(mColon, mTvWidth + mTvMargin, bottom, mColonPaint);

        canvas.drawRoundRect(mMinuteRect, mTvRadius, mTvRadius, mBgPaint);
        canvas.drawText(mMinuteStr, mTvWidth + mColonWidth + left, bottom, mTvPaint);
        canvas.drawText(mColon, mTvWidth * 2 + mColonWidth + mTvMargin, bottom, mColonPaint);


        canvas.drawRoundRect(mSecondRect, mTvRadius, mTvRadius, mBgPaint);
        canvas.drawText(mSecondStr, mTvWidth * 2 + mColonWidth * 2 + left, bottom, mTvPaint);
    }


}
