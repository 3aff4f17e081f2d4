/*
 * Shows the share-order categories as swipeable pages with a tab strip above them. initData asks
 * ForumOtherPresenter for the category list when the device is online, and the presenter answers
 * through showOrderCategoryInfo or showError. showOrderCategoryInfo stores the categories in
 * orderCategoryList, gives the ViewPager a DryFragmentAdapter built from them, and then builds the
 * MagicIndicator. The indicator reads its titles from that same list, so the list must be set
 * before the indicator is built. The header buttons go back, open the message center or the login
 * screen, and open search history.
 */
package com.peldetec.baozi.ui.khforum.forumOther;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.forumOther.adapter.DryFragmentAdapter;
import com.peldetec.baozi.ui.khforum.forumOther.mvp.ForumOtherContract;
import com.peldetec.baozi.ui.khforum.forumOther.mvp.ForumOtherPresenter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.libdata.databean.CustomerCommentInfo;
import com.peldetec.libdata.databean.CustomerIssueInfo;
import com.peldetec.libdata.databean.CustomerLikeInfo;
import com.peldetec.libdata.databean.CustomerOtherPostInfo;
import com.peldetec.libdata.databean.CustomerPostInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.ForumHeadInfo;
import com.peldetec.libdata.databean.ForumShareOrderInfo;
import com.peldetec.libdata.databean.OrderCategoryInfo;
import com.peldetec.libdata.databean.ShareOtherOrderInfo;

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

public class DryingOrderActivity extends BaseActivity<ForumOtherPresenter> implements ForumOtherContract.View {

    private LinearLayout llback;
    private ImageView iv_message;
    private TextView tvSearch;
    private MagicIndicator magicIndicator;
    private ViewPager vpData;
    /**
     * Shared by showOrderCategoryInfo, which fills it, and the navigator adapter, which reads the
     * tab count and titles from it. It stays null until the first non-null category response.
     */
    private List<OrderCategoryInfo.ShareOrderCategoryListBean> orderCategoryList;

    @Override
    protected ForumOtherPresenter createPresenter() {
        return new ForumOtherPresenter();
    }

    @Override
    protected void initView() {
        StatusColorUtils.setStatusColor(this, R.color.white);
        llback = findViewById(R.id.ll_back);
        iv_message = findViewById(R.id.iv_message);
        tvSearch = findViewById(R.id.tv_search);
        magicIndicator = findViewById(R.id.magic_indicator);
        vpData = findViewById(R.id.vp_data);
    }

    @Override
    protected void initData() {
        // With no connection nothing is requested, so this call gives the pager and the tab strip
        // no content.
        if (NetWorkUtils.isNetConnected(this)) {
            Map<String, String> map = new ArrayMap<>();
            // Only this fixed t value is sent; unlike the per-category post requests, no page or
            // limit goes with the category request.
            map.put("t",  "2");
            mPresenter.requestOrderCategoryData(map);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }


    @Override
    protected void initListener() {
        llback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before going back so no input stays open as this screen
                // closes.
                KeyboardUtils.hideSoftInput(DryingOrderActivity.this);
                onBackPressed();
            }
        });
        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A token that FormatUtil.isNull rejects sends the user to login instead of the
                // message center.
                if (FormatUtil.isNull(GlobalUtils.getToken())){
                    ARouterUtil.goActivity("/login/login_activity");
                }else {
                    ARouterUtil.goActivity("/team/forum_msgcenter_activity");
                }
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouterUtil.goActivity("/team/forum_history_activity");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drying_order;
    }

    @Override
    public void showError(String message, boolean isNetWorkError) {
        // The network-error flag is ignored; every error is shown as a plain message.
        ReminderUtils.showMessage(message);
    }

    /**
     * This and the other empty show callbacks only satisfy the view contract; on this screen just
     * showOrderCategoryInfo and showError react to the presenter.
     */
    @Override
    public void showCustomerCommentInfo(CustomerCommentInfo customerPostInfo) {

    }

    @Override
    public void showCustomerLikeInfo(CustomerLikeInfo customerPostInfo) {

    }

    @Override
    public void showCustomerPostInfo(CustomerPostInfo customerPostInfo) {

    }

    @Override
    public void showCustomerIssueInfo(CustomerIssueInfo customerIssueInfo) {

    }

    @Override
    public void showfabulousForumPost(FollowPostInfo homeRankingInfo) {

    }

    @Override
    public void showshareOrderList(ForumShareOrderInfo info) {

    }

    @Override
    public void showForumdDel(Object info) {

    }

    @Override
    public void showShareOtherOrderList(ShareOtherOrderInfo info) {

    }

    @Override
    public void showPersonalCenterHeadData(ForumHeadInfo info) {

    }

    @Override
    public void showDelForumCustomerFans(Object info) {

    }

    @Override
    public void showShieldPost(Object info) {

    }

    @Override
    public void showfollowCustomer(Object info) {

    }

    @Override
    public void showOrderCategoryInfo(OrderCategoryInfo info) {
        // A null response changes nothing: the list, the pager and the indicator keep their
        // current state.
        if (info != null) {
            orderCategoryList = info.getShare_order_category_list();
            DryFragmentAdapter fragmentAdapter = new DryFragmentAdapter(getSupportFragmentManager(), orderCategoryList);
            // The pager gets an adapter only once, from the first non-null response. Later
            // responses update orderCategoryList and rebuild the indicator but leave the existing
            // adapter in place.
            if (vpData.getAdapter() == null) {
                vpData.setAdapter(fragmentAdapter);
            }
            initeMagicIndicator();
        }
    }


    @Override
    public void showOtherPostInfo(CustomerOtherPostInfo info) {

    }

    /**
     * Builds a fresh CommonNavigator on every call and sets it on the indicator, so each call
     * replaces the previous tab strip instead of adding to it.
     */
    private void initeMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check lets the navigator be built before any categories exist; a null
                // or empty list gives a strip with no tabs.
                return orderCategoryList == null ? 0 : orderCategoryList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // ColorTransitionPagerTitleView blends between the normal and the selected color
                // as the pager scrolls, so the highlight follows the swipe.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(orderCategoryList.get(index).getName());
                simplePagerTitleView.setNormalColor(Color.parseColor("#343434"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF4800"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                // Tapping a tab moves the pager to the same index. Tab and page indexes match
                // because the pager adapter was built from the same orderCategoryList.
                simplePagerTitleView.setOnClickListener(v -> vpData.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FF4800"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and page-change events to the indicator, so the
        // underline and colors move with swipes as well as with taps.
        ViewPagerHelper.bind(magicIndicator, vpData);
    }
}
