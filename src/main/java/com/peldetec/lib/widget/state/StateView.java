package com.peldetec.lib.widget.state;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peldetec.lib.R;

/**
 * Covers the content with a loading, empty or retry state; showContent hides it again. Placed in a
 * layout over the content (or in the content's place), it takes the whole area it is given.
 * Tapping the retry state calls the OnRetryClickListener.
 */
public class StateView extends FrameLayout {

    private View mLoadingView;
    private View mEmptyView;
    private View mRetryView;
    private int mEmptyResource;
    private OnRetryClickListener mRetryClickListener;

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        setVisibility(GONE);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = new ProgressBar(getContext());
        }
        show(mLoadingView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = mEmptyResource != 0
                    ? LayoutInflater.from(getContext()).inflate(mEmptyResource, this, false)
                    : label(R.string.lib_state_empty);
        }
        show(mEmptyView);
    }

    public void showRetry() {
        showRetry(false);
    }

    /**
     * @param loadFailed true: the network is there but loading failed; false: no network
     */
    public void showRetry(boolean loadFailed) {
        if (mRetryView == null) {
            mRetryView = label(R.string.lib_state_retry);
            mRetryView.setOnClickListener(v -> {
                if (mRetryClickListener != null) {
                    mRetryClickListener.onRetryClick();
                }
            });
        }
        ((TextView) mRetryView).setText(loadFailed ? R.string.lib_state_load_failed : R.string.lib_state_retry);
        show(mRetryView);
    }

    /** The empty state with this picture and text. */
    public void showEmpty(int imageRes, String text) {
        TextView empty = label(R.string.lib_state_empty);
        empty.setText(text);
        empty.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
        removeView(mEmptyView);
        mEmptyView = empty;
        show(mEmptyView);
    }

    /** A layout set here replaces the default empty text from the next showEmpty on. */
    public void setEmptyResource(int emptyResource) {
        if (mEmptyResource != emptyResource) {
            removeView(mEmptyView);
            mEmptyView = null;
            mEmptyResource = emptyResource;
        }
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mRetryClickListener = listener;
    }

    private TextView label(int textRes) {
        TextView tv = new TextView(getContext());
        tv.setText(textRes);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void show(View state) {
        if (state.getParent() == null) {
            addView(state, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == state ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
        bringToFront();
    }
}
