/*
 * A label with a text and a delete mark that sits inside its parent by translationX and
 * translationY rather than by layout position. initTagView sets the text, whether the delete mark
 * shows, the goods id, the detail flag and the starting translation. onTouchEvent moves the tag by
 * the finger's distance from where it went down, clamped to the parent, once that distance passes
 * the touch slop, and reports the start and end of the drag. A release without a drag reports
 * onGoodsDetail when details are on and a goods id is set. getPercentTransX and getPercentTransY
 * give the translation as a fraction of the parent's size.
 */
package com.peldetec.lib.widget.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tag on a picture: a dark rounded label that can be dragged anywhere inside its parent. A
 * deletable tag has an "×" that removes it; a tap on a goods tag asks for that goods' detail.
 */
public class RandomDragTagView extends LinearLayout {

    private final TextView mText;
    private final TextView mDelete;
    private final int mTouchSlop;
    private String mGoodsId;
    private boolean mShowDetail;
    /**
     * Screen coordinates and translation at ACTION_DOWN; raw coordinates do not move with the
     * view's own translation, so measuring from them keeps the tag under the finger.
     */
    private float mDownX, mDownY, mStartX, mStartY;
    /**
     * Set once the slop is passed; it decides between ending a drag and handling a tap.
     */
    private boolean mDragging;
    private OnRandomDragListener mListener;

    public interface OnRandomDragListener {
        void onDelete();

        void onGoodsDetail(String goodId);

        void onStopDrag();

        void onStartDrag();
    }

    public RandomDragTagView(Context context) {
        super(context);
        // Distance in pixels a finger must move before the tag starts dragging.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setGravity(Gravity.CENTER_VERTICAL);
        // 6 dp of padding top and bottom, twice that at the sides, and a corner radius of twice it
        // too.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(pad * 2);
        setBackground(bg);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(12);
        addView(mText);
        mDelete = new TextView(context);
        mDelete.setText("×");
        mDelete.setTextColor(Color.WHITE);
        mDelete.setTextSize(14);
        mDelete.setPadding(pad, 0, 0, 0);
        // The tag is removed from its parent before the listener hears of it, so onDelete runs
        // with the tag already gone.
        mDelete.setOnClickListener(v -> {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (mListener != null) {
                mListener.onDelete();
            }
        });
        addView(mDelete);
    }

    /**
     * x and y go straight into the translation, in pixels.
     */
    public void initTagView(String text, float x, float y, boolean deleteable, String goodsId, boolean showDetail) {
        mText.setText(text);
        mDelete.setVisibility(deleteable ? VISIBLE : GONE);
        mGoodsId = goodsId;
        mShowDetail = showDetail;
        setTranslationX(x);
        setTranslationY(y);
    }

    /**
     * True exactly when the delete mark is visible, as initTagView's deleteable flag set it.
     */
    public boolean isShowLeftView() {
        return mDelete.getVisibility() == VISIBLE;
    }

    public String getTagId() {
        return mGoodsId;
    }

    public String getTagText() {
        return mText.getText().toString();
    }

    /**
     * The tag's position as a fraction of its parent's size, as addTagView takes it.
     */
    public float getPercentTransX() {
        ViewGroup parent = (ViewGroup) getParent();
        // e.g. a translation of 150 in a parent 600 wide gives 0.25; without a parent or with a
        // zero width it gives 0 instead of dividing by zero.
        return parent == null || parent.getWidth() == 0 ? 0 : getTranslationX() / parent.getWidth();
    }

    public float getPercentTransY() {
        ViewGroup parent = (ViewGroup) getParent();
        return parent == null || parent.getHeight() == 0 ? 0 : getTranslationY() / parent.getHeight();
    }

    public void setOnRandomDragListener(OnRandomDragListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartX = getTranslationX();
                mStartY = getTranslationY();
                mDragging = false;
                // Returning true for the down and keeping the parent from intercepting lets the
                // tag receive the rest of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX, dy = event.getRawY() - mDownY;
                // The slop is checked on straight-line distance, e.g. dx 6 and dy 8 give 10.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    if (mListener != null) {
                        mListener.onStartDrag();
                    }
                }
                if (mDragging) {
                    ViewGroup parent = (ViewGroup) getParent();
                    // The tag stays wholly inside the parent, e.g. a parent 600 wide and a tag 100
                    // wide allow 0..500, so a start of 450 plus dx 100 stops at 500.
                    setTranslationX(Math.max(0, Math.min(parent.getWidth() - getWidth(), mStartX + dx)));
                    setTranslationY(Math.max(0, Math.min(parent.getHeight() - getHeight(), mStartY + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel ends a drag like an up but is never taken as a tap.
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    if (mListener != null) {
                        mListener.onStopDrag();
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && mShowDetail
                        && mGoodsId != null && !mGoodsId.isEmpty() && mListener != null) {
                    // Only a release without a drag, on a tag with details on, a non-empty goods
                    // id and a listener, asks for the detail.
                    mListener.onGoodsDetail(mGoodsId);
                }
                return true;
        }
        // Other actions get the LinearLayout's default handling.
        return super.onTouchEvent(event);
    }
}
