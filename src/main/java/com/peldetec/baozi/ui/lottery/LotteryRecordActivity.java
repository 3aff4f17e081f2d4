/*
 * Hosts three pages of lottery records in a ViewPager, each a LotteryRecordFragment built with
 * type 1, 2 or 3. Three text views act as tabs. Tapping one moves the pager, and swiping the pager
 * updates the highlight, with switchTitleState keeping exactly one tab selected.
 */
package com.peldetec.baozi.ui.lottery;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.lottery.presenter.LotteryRecordPresenter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.moduleorder.ui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:    抽奖记录 </p>
 */
public class LotteryRecordActivity extends BaseActivity {

    private SimpleToolBar mToolBar;

    private ViewPager mViewPager;

    private TextView mTvLeft;
    private TextView mTvMiddle;
    private TextView mTvRight;

    /**
     * Index of the highlighted tab, 0 to 2.
     */
    private int mIndex = 0;

    @Override
    protected LotteryRecordPresenter createPresenter() {
        // No presenter is made here; each page fragment creates its own presenter and loads its
        // own data.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_reocrd;
    }

    @Override
    protected void initView() {
        mToolBar = findViewById(R.id.title_bar);
        ImmersionBar.with(this).titleBar(mToolBar).statusBarDarkFont(true).init();

        mTvLeft = findViewById(R.id.tv_left);
        mTvMiddle = findViewById(R.id.tv_middle);
        mTvRight = findViewById(R.id.tv_right);
        mViewPager = findViewById(R.id.view_pager);
        // Selecting the tab before the pager is set up makes the left tab appear selected from the
        // start, matching pager position 0.
        switchTitleState(mIndex);

        List<String> titles = new ArrayList<String>() {{
            add(getString(R.string.lottery_record_upcoming));
            add(getString(R.string.lottery_record_end));
            add(getString(R.string.lottery_record_win_record));
        }};

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Tab index i maps to fragment type i + 1, so the tabs get types 1, 2 and 3 in order.
            fragments.add(LotteryRecordFragment.newInstance(i + 1));
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count (3), so every page stays alive and keeps its loaded list
        // while the user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes reach this callback, which keeps the tab highlight in step with the
                // visible page.
                switchTitleState(position);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mToolBar.setLeftClickListener(this::finish);
        mTvLeft.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                switchTitleState(0);
                // Passing false jumps without the slide animation; onPageSelected then calls
                // switchTitleState again with the same index, which changes nothing.
                mViewPager.setCurrentItem(0, false);
            }
        });
        mTvMiddle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                switchTitleState(1);
                mViewPager.setCurrentItem(1, false);
            }
        });
        mTvRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                switchTitleState(2);
                mViewPager.setCurrentItem(2, false);
            }
        });
    }

    /**
     * An index outside 0 to 2 would leave all three tabs unselected.
     */
    private void switchTitleState(int index) {
        mIndex = index;
        mTvLeft.setSelected(index == 0);
        mTvMiddle.setSelected(index == 1);
        mTvRight.setSelected(index == 2);
    }

    @Override
    public void showError(String message, boolean isData) {

    }
}
