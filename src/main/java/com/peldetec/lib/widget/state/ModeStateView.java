package com.peldetec.lib.widget.state;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * State controller for the data-binding screens: puts a StateView over a screen's root view, below
 * the toolbar when the screen has one, and shows loading, content or retry there.
 */
public class ModeStateView {

    private final View mRoot;
    private final boolean mHasToolbar;
    private StateView mStateView;
    private OnRetryListener mRetryListener;
    private int mEmptyLayout;

    public interface OnRetryListener {
        void onRetry();
    }

    public ModeStateView(View root, boolean hasToolbar) {
        mRoot = root;
        mHasToolbar = hasToolbar;
    }

    public void showLoading() {
        StateView stateView = stateView();
        if (stateView != null) {
            stateView.showLoading();
        }
    }

    public void showContent() {
        if (mStateView != null) {
            mStateView.showContent();
        }
    }

    public void showErrorRetry() {
        StateView stateView = stateView();
        if (stateView != null) {
            stateView.showRetry();
        }
    }

    /** The layout the empty state shows instead of the default text. */
    public void setEmptyLayout(int layoutId) {
        mEmptyLayout = layoutId;
        if (mStateView != null) {
            mStateView.setEmptyResource(layoutId);
        }
    }

    public void setOnRetryListener(OnRetryListener listener) {
        mRetryListener = listener;
    }

    /** Added to the root (a frame) or to the frame that holds the root, the first time a state shows. */
    private StateView stateView() {
        if (mStateView != null) {
            return mStateView;
        }
        ViewGroup host = mRoot instanceof FrameLayout ? (ViewGroup) mRoot
                : mRoot.getParent() instanceof FrameLayout ? (ViewGroup) mRoot.getParent()
                : mRoot instanceof ViewGroup ? (ViewGroup) mRoot : null;
        if (host == null) {
            return null;
        }
        mStateView = new StateView(mRoot.getContext());
        mStateView.setEmptyResource(mEmptyLayout);
        mStateView.setOnRetryClickListener(() -> {
            if (mRetryListener != null) {
                mStateView.showLoading();
                mRetryListener.onRetry();
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mHasToolbar) {
            lp.topMargin = (int) (48 * mRoot.getResources().getDisplayMetrics().density);
        }
        host.addView(mStateView, lp);
        return mStateView;
    }
}
