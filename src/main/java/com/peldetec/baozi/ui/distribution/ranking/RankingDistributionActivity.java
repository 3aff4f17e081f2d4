/*
 * Displays the ranking page, with a collapsing app bar that holds a podium for the top three
 * entries, a rules link and a back button. Below the bar, a ViewPager with two tabs is driven by a
 * MagicIndicator tab strip. initData asks the presenter for ranking type 1, and showRankinglist
 * fills the podium from the first three rows. The tab titles in mDataList are shared by the pager
 * adapter and the navigator, so initListener fills them before either is built. As the bar
 * collapses, the toolbar fades from transparent to white, and the title, rules text and back icon
 * switch from white to dark.
 */
package com.peldetec.baozi.ui.distribution.ranking;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.distribution.home.mvp.DistributionContract;
import com.peldetec.baozi.ui.distribution.home.mvp.DistributionPresenter;
import com.peldetec.baozi.ui.distribution.ranking.adapter.RankingPagerAdapter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.DisCustomerInfo;
import com.peldetec.libdata.databean.DisHomeInfo;
import com.peldetec.libdata.databean.DisRecommendInfo;
import com.peldetec.libdata.databean.DisRecordInfo;
import com.peldetec.libdata.databean.DisShareInfo;
import com.peldetec.libdata.databean.DisrankingListInfo;
import com.peldetec.libdata.dialog.okorCancleDialog.DisRuleDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RankingDistributionActivity extends BaseActivity<DistributionPresenter> implements DistributionContract.View {
    private ViewPager view_vp;
    /**
     * Tab titles, not ranking data; their order is the order in which initListener adds the two
     * title strings.
     */
    private List<String> mDataList = new ArrayList<>();
    private Toolbar toolbar;
    private AppBarLayout appbar;
    private MagicIndicator magicIndicator;
    private ImageView ivBack;
    private TextView tv_title;
    private LinearLayout ll_back;

    /**
     * Podium slots for positions one to three, each made of an image, a name and an earnings text,
     * all filled by showRankinglist.
     */
    private CircleImageView iv_rank_no1;
    private CircleImageView iv_rank_no2;
    private CircleImageView iv_rank_no3;

    private TextView tv_rank1_name;
    private TextView tv_rank2_name;
    private TextView tv_rank3_name;

    private TextView tv_rank1_num;
    private TextView tv_rank2_num;
    private TextView tv_rank3_num;

    private TextView tv_ranking_rule;

    @Override
    protected DistributionPresenter createPresenter() {
        return new DistributionPresenter();
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        appbar = findViewById(R.id.appbar);
        ivBack = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        ll_back = findViewById(R.id.ll_back);

        view_vp = findViewById(R.id.view_vp);

        iv_rank_no1 = findViewById(R.id.iv_rank_no1);
        iv_rank_no2 = findViewById(R.id.iv_rank_no2);
        iv_rank_no3 = findViewById(R.id.iv_rank_no3);

        tv_rank1_name = findViewById(R.id.tv_rank1_name);
        tv_rank2_name = findViewById(R.id.tv_rank2_name);
        tv_rank3_name = findViewById(R.id.tv_rank3_name);

        tv_rank1_num = findViewById(R.id.tv_rank1_num);
        tv_rank2_num = findViewById(R.id.tv_rank2_num);
        tv_rank3_num = findViewById(R.id.tv_rank3_num);

        tv_ranking_rule = findViewById(R.id.tv_ranking_rule);

        // Starts white to match the expanded bar, where the toolbar is still fully transparent;
        // the offset listener takes over once scrolling begins.
        tv_title.setTextColor(Color.parseColor("#FFFFFF"));
        ivBack.setBackgroundResource(R.drawable.icon_back_white_left);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .barColorTransform(R.color.colorPrimaryDark)
                .init();

        magicIndicator = findViewById(R.id.magic_indicator);
        setAvatorChange();
    }

    /**
     * Wires the three header behaviours: the scroll-driven colour change, the rules dialog and the
     * back button.
     */
    private void setAvatorChange() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset为负数,与竖直滑动距离大小相等方向相反
                //滑动过程完全展开 verticalOffset 值为 0，完全折叠后 verticalOffset 值为负的 appBarLayout 总高度
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // alpha is the collapsed fraction from 0 to 1; with a scroll range of 400 px and
                // an offset of -300 it is 0.75. From 0.70 on, the toolbar is mostly white, so the
                // icon and texts turn dark to stay visible. Below 0.70 they revert to white.
                if (alpha >= 0.70) {
                    ivBack.setBackgroundResource(R.drawable.icon_back_black_left);
                    tv_title.setTextColor(Color.parseColor("#333333"));
                    tv_ranking_rule.setTextColor(Color.parseColor("#333333"));
                } else {
                    tv_title.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_ranking_rule.setTextColor(Color.parseColor("#FFFFFF"));

                    ivBack.setBackgroundResource(R.drawable.icon_back_white_left);
                }
                // -1 is opaque white (0xFFFFFFFF), so the toolbar becomes white with its alpha
                // scaled by the fraction. At 0.75 the alpha channel is (int)(255 × 0.75) = 191;
                // the toolbar is transparent when expanded and opaque when fully collapsed.
                toolbar.setBackgroundColor(changeAlpha(-1, alpha));
            }
        });

        tv_ranking_rule.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The five rule lines are read from resources on every click, and a new dialog is
                // built each time; cancelling only dismisses it.
                List<String> rulelist = new ArrayList<>();
                rulelist.add(getResources().getString(R.string.distributio_rule_step1));
                rulelist.add(getResources().getString(R.string.distributio_rule_step2));
                rulelist.add(getResources().getString(R.string.distributio_rule_step3));
                rulelist.add(getResources().getString(R.string.distributio_rule_step4));
                rulelist.add(getResources().getString(R.string.distributio_rule_step5));

                DisRuleDialog disRuleDialog = new DisRuleDialog(RankingDistributionActivity.this, rulelist);
                disRuleDialog.show(new DisRuleDialog.onClick() {
                    @Override
                    public void onCancel(DisRuleDialog d) {
                        d.dismiss();
                    }
                });
            }
        });

        ll_back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Keeps the red, green and blue channels of color and scales only its alpha by fraction. The
     * fraction is not clamped, so it is expected to lie between 0 and 1 to keep alpha within 0 to
     * 255.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    protected void initData() {
        if (NetWorkUtils.isNetConnected(this)) {
            Map<String, String> stringMap = new ArrayMap<>();
            stringMap.put("t", "2");
            // Only type "1" is requested here, the same value the fragment sends for index 0; the
            // response fills the podium through showRankinglist.
            stringMap.put("type", "1");
            mPresenter.requestRankinglistData(stringMap);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles across the full width of the indicator instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows mDataList, so the list must already hold the titles when
                // the navigator is set.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FA5338"));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title jumps straight to its page with no swipe animation.
                        view_vp.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#FA5338"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and the
        // title colours follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, view_vp);
        view_vp.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        // The titles are added before the pager adapter is created, because that adapter is given
        // this same list.
        mDataList.add(getResources().getString(R.string.distribution_ranking_month));
        mDataList.add(getResources().getString(R.string.distribution_ranking_all));

        RankingPagerAdapter disRankingPagerAdapter = new RankingPagerAdapter(getSupportFragmentManager(), mDataList);
        // The adapter is set only while the pager has none, so a repeated call keeps the existing
        // adapter.
        if (view_vp.getAdapter() == null) {
            view_vp.setAdapter(disRankingPagerAdapter);
        }
        // Runs after the titles exist, since getCount reads mDataList when the navigator is
        // attached.
        initMagicIndicator();
    }

    @Override
    public void showRankinglist(List<DisrankingListInfo> rankinglist) {
        if (rankinglist != null && rankinglist.size() > 0) {
            // Walks the whole list, but only indices 0 to 2 reach the podium and later rows are
            // ignored. With fewer than three rows, the unused slots keep their current content,
            // and a null or empty list changes nothing.
            for (int i = 0; i < rankinglist.size(); i++) {
                DisrankingListInfo disrankingListInfo = rankinglist.get(i);
                String authorinfoPortrait = disrankingListInfo.getPortrait();
                String authorinfoNickname = disrankingListInfo.getNickname();
                String total_amout = disrankingListInfo.getTotal_amout();

                if (i == 0) {
                    GlideUtils.display(this, authorinfoPortrait, iv_rank_no1);
                    tv_rank1_name.setText(authorinfoNickname);
                    // The label is the earnings prefix string followed directly by the raw
                    // total_amout text, with no separator or number formatting, for example the
                    // prefix then "12.50".
                    tv_rank1_num.setText(getResources().getString(R.string.distribution_goods_earn) + total_amout);
                } else if (i == 1) {
                    GlideUtils.display(this, authorinfoPortrait, iv_rank_no2);
                    tv_rank2_name.setText(authorinfoNickname);
                    tv_rank2_num.setText(getResources().getString(R.string.distribution_goods_earn) + total_amout);
                } else if (i == 2) {
                    GlideUtils.display(this, authorinfoPortrait, iv_rank_no3);
                    tv_rank3_name.setText(authorinfoNickname);
                    tv_rank3_num.setText(getResources().getString(R.string.distribution_goods_earn) + total_amout);
                }
            }
        }
    }

    @Override
    public void getDisRecordinfo(DisRecordInfo recommendInfo) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_distribution;
    }

    @Override
    public void showHomeDistribution(DisHomeInfo disHomeInfo) {

    }

    @Override
    public void showCustomerInfo(DisCustomerInfo disCustomerInfo) {

    }

    @Override
    public void showRecommendDistribution(DisRecommendInfo disRecommendInfo) {

    }

    @Override
    public void getDisShareInfo(DisShareInfo info) {

    }

    @Override
    public void showError(String errorMsg, boolean isNewWork) {

    }
}
