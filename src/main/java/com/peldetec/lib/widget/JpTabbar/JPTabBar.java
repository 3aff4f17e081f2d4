/*
 * Builds its tabs in code: generate() makes, for each title, a cell that holds an icon-over-label
 * column with a badge laid over it, in equal-width slots. Every selection path goes through
 * select(), which applies the listener's veto for taps, repaints through paint(), moves the pager
 * and reports the index; paint() is what records mSelected. The title, icon and view arrays are
 * indexed by tab position and are expected to line up, but icon arrays shorter than the titles
 * only leave those tabs' images unchanged.
 */
package com.peldetec.lib.widget.JpTabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Bottom tab bar: one tab per title, each an icon over its title, with an optional red badge.
 * setTitles/setSelectedIcons/setNormalIcons then generate() build it. Tapping a tab or paging the
 * container ViewPager selects the tab; a selection moves the pager and calls the listener.
 */
public class JPTabBar extends LinearLayout {

    private static final int SELECTED_COLOR = Color.parseColor("#E7392A");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private int[] mTitles = new int[0];
    private int[] mSelectedIcons = new int[0];
    private int[] mNormalIcons = new int[0];
    private ImageView[] mIcons = new ImageView[0];
    private TextView[] mLabels = new TextView[0];
    private TextView[] mBadges = new TextView[0];
    /**
     * Index of the painted tab, -1 before any; generate() repaints it again after a rebuild.
     */
    private int mSelected = -1;
    private ViewPager mPager;
    private OnTabSelectListener mListener;

    public JPTabBar(Context context) {
        this(context, null);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public JPTabBar setTitles(int... titles) {
        // Stores the caller's array as given; nothing changes on screen until generate() runs.
        mTitles = titles;
        return this;
    }

    public JPTabBar setSelectedIcons(int... icons) {
        mSelectedIcons = icons;
        return this;
    }

    public JPTabBar setNormalIcons(int... icons) {
        mNormalIcons = icons;
        return this;
    }

    public void generate() {
        // Clears earlier tabs so generate() can be called again after the titles or icons change.
        removeAllViews();
        int n = mTitles.length;
        mIcons = new ImageView[n];
        mLabels = new TextView[n];
        mBadges = new TextView[n];
        for (int i = 0; i < n; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(4), 0, dp(4));
            mIcons[i] = new ImageView(getContext());
            tab.addView(mIcons[i], new LayoutParams(dp(24), dp(24)));
            mLabels[i] = new TextView(getContext());
            mLabels[i].setText(mTitles[i]);
            mLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            mLabels[i].setGravity(Gravity.CENTER);
            tab.addView(mLabels[i]);

            mBadges[i] = new TextView(getContext());
            mBadges[i].setTextColor(Color.WHITE);
            mBadges[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            mBadges[i].setGravity(Gravity.CENTER);
            mBadges[i].setMinWidth(dp(16));
            mBadges[i].setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(SELECTED_COLOR);
            bg.setCornerRadius(dp(8));
            mBadges[i].setBackground(bg);
            mBadges[i].setVisibility(GONE);

            FrameLayout cell = new FrameLayout(getContext());
            cell.addView(tab, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // The badge hangs from the cell's top edge, shifted 22 dp right of the centre line and
            // 2 dp down, so it sits beside the top of the 24 dp icon.
            FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeLp.leftMargin = dp(22);
            badgeLp.topMargin = dp(2);
            cell.addView(mBadges[i], badgeLp);
            // Taps go through select with byUser true, so the listener may veto them.
            cell.setOnClickListener(v -> select(index, true));
            // Zero width with weight 1 gives every cell an equal share of the bar's width.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Repaints the earlier selection, or tab 0 the first time, through paint alone, so a
        // rebuild neither calls the listener nor moves the pager.
        int selected = mSelected;
        mSelected = -1;
        paint(selected < 0 ? 0 : selected);
    }

    public void setContainer(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Skips positions that already match, such as the page select itself just set, so
                // one selection is reported once.
                if (position != mSelected) {
                    select(position, false);
                }
            }
        });
    }

    public void setTabListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setSelectTab(int index) {
        // Out-of-range indices are ignored; a valid one still moves the pager and calls
        // onTabSelect.
        select(index, false);
    }

    public void showBadge(int index, String text) {
        // Indices outside the built tabs are ignored, which covers every index before generate()
        // runs.
        if (index >= 0 && index < mBadges.length) {
            mBadges[index].setText(text);
            mBadges[index].setVisibility(VISIBLE);
        }
    }

    public void hideBadge(int index) {
        if (index >= 0 && index < mBadges.length) {
            mBadges[index].setVisibility(GONE);
        }
    }

    /** Only a tap may be vetoed by onInterruptSelect; a selection from code always goes through. */
    private void select(int index, boolean byUser) {
        if (index < 0 || index >= mLabels.length) {
            return;
        }
        if (byUser && mListener != null && mListener.onInterruptSelect(index)) {
            return;
        }
        paint(index);
        // Jumps without smooth scrolling; the page listener then sees position equal to mSelected
        // and does not select again.
        if (mPager != null && mPager.getCurrentItem() != index) {
            mPager.setCurrentItem(index, false);
        }
        if (mListener != null) {
            mListener.onTabSelect(index);
        }
    }

    private void paint(int index) {
        mSelected = index;
        for (int i = 0; i < mLabels.length; i++) {
            boolean on = i == index;
            int[] icons = on ? mSelectedIcons : mNormalIcons;
            // A tab with no icon at this index keeps the image it had.
            if (i < icons.length) {
                mIcons[i].setImageResource(icons[i]);
            }
            mLabels[i].setTextColor(on ? SELECTED_COLOR : NORMAL_COLOR);
            mLabels[i].setSelected(on);
        }
    }

    private int dp(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 4 dp at density 2.625 is 10.5
        // + 0.5 = 11 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
