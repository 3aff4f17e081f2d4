package com.peldetec.lib.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * random drag tagview
 */
public class RandomDragTagLayout extends FrameLayout {

    public RandomDragTagLayout(Context context) {
        this(context, null);
    }

    public RandomDragTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomDragTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * support multiDragStyle
     *
     * @param text       tag's text
     * @param xRatio     tag translationX,relative to it's container' width
     * @param yRatio     tag's translationY,relative to it's container's height
     * @param deleteable show deleteside if delete is true
     * @param goodsId    goods Id if the tag is a goods style, mark the tag goods ,clickable
     * @param showDetail whether show goods detail onclick
     * @return true means add success
     */
    public boolean addTagView(String text, float xRatio, float yRatio, boolean deleteable, String goodsId, boolean showDetail) {
        // Null or empty text creates no tag and returns false.
        if (text != null && !text.equals("")) {
            final RandomDragTagView tagView = new RandomDragTagView(getContext());
            addView(tagView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Ratios scale by the layout's current size: xRatio 0.5 at width 800 gives 400px.
            // Before layout, width and height are 0, so the tag starts at the origin.
            tagView.initTagView(text, xRatio * getWidth(), yRatio * getHeight(), deleteable, goodsId, showDetail);

            // Delete and goods-detail events reach mlistenner only when one is set; drag start and
            // stop are ignored.
            tagView.setOnRandomDragListener(new RandomDragTagView.OnRandomDragListener() {
                @Override
                public void onDelete() {
                    if (mlistenner != null)
                        mlistenner.onDelete();
                }

                @Override
                public void onGoodsDetail(String goodId) {
                    if (mlistenner != null)
                        mlistenner.onGoodsDetail(goodId);
                }

                @Override
                public void onStopDrag() {

                }

                @Override
                public void onStartDrag() {

                }
            });
            return true;
        }

        return false;
    }

    /**
     * Only one listener is held; a later call replaces it, and null stops forwarding.
     */
    public void setOnDeleteTagListener(OnDeleteTagListener listenner) {
        this.mlistenner = listenner;
    }

    private OnDeleteTagListener mlistenner;

    public interface OnDeleteTagListener {
        void onDelete();

        void onGoodsDetail(String goodId);
    }
}
