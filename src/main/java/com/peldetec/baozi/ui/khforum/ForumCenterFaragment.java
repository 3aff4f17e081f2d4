package com.peldetec.baozi.ui.khforum;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.adapter.ForumCenterAdapte;
import com.peldetec.baozi.ui.khforum.mvp.ForumContract;
import com.peldetec.baozi.ui.khforum.mvp.ForumPresenter;
import com.peldetec.lib.api.LoginEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ActivityUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.databean.CusRebateMoneyInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.ForumHomeBannerInfo;
import com.peldetec.libdata.databean.ForumHomeInfo;
import com.peldetec.libdata.databean.ForumHomeNewInfo;
import com.peldetec.libdata.databean.ForumHotInfo;
import com.peldetec.libdata.databean.IntelligentPersonInfo;
import com.peldetec.libdata.databean.RebateOrderInfo;
import com.peldetec.moduleorder.ui.adapter.FragmentAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 社区
 */
public class ForumCenterFaragment extends BaseFragment<ForumPresenter> implements ForumContract.View {

    private TextView tvSearch;
    private ImageView ivMessage;
    private StateView stateView;
    private boolean isTryagain;
    private TextView tvMsgNumber;
    private RecyclerView rv_forum_center;
    private ForumCenterAdapte forumCenterAdapte;
    private ViewPager vpData;
    private CircleImageView iv_user_img;
    private boolean isFirst;
    private String languageType;
    private Disposable subscribe;
    private Handler handler;
    private MagicIndicator magicIndicator;
    private List<String> titleList;
    private List<Fragment> mFragmentList;
    private FragmentPagerAdapter mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_center;
    }

    @Override
    protected void initView(View view) {
        Toolbar mToolbar= (Toolbar) view.findViewById(R.id.ct_toobar);
        ImmersionBar.setTitleBar(getActivity(), mToolbar);
        tvSearch = view.findViewById(R.id.tv_search);
        ivMessage = view.findViewById(R.id.iv_message);
        stateView = view.findViewById(R.id.stateView);
        tvMsgNumber= view.findViewById(R.id.tv_msg_number);
        rv_forum_center = view.findViewById(R.id.rv_forum_center);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        vpData = view.findViewById(R.id.vp_data);
        iv_user_img=view.findViewById(R.id.iv_user_img);
        isFirst=true;
        languageType = GlobalUtils.getLanguageType();
        handler=new Handler();
        initEvent();
        refreshPortrait();
        initPagerAdapter();
        initIndicator();
    }

    private void initPagerAdapter() {
        titleList= Arrays.asList(getResources().getStringArray(R.array.forum_title));
        List<Fragment> fragmentData = getInitFragmentData();
        //初始化fragment适配器
        mPagerAdapter = new FragmentAdapter(getChildFragmentManager(),
                fragmentData, titleList);
        vpData.setOffscreenPageLimit(fragmentData.size());
        vpData.setAdapter(mPagerAdapter);

    }


    /**
     * 初始化指示器
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpData.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FB5982"));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FB5982"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpData);

    }
    private void initEvent() {
        subscribe= RxBus.getDefault().toObservable(LoginEvent.class).subscribe(new Consumer<LoginEvent>() {
            @Override
            public void accept(LoginEvent loginEvent) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String type = loginEvent.getType();
                        if (!FormatUtil.isNull(type) && type.equals(AppConstants.LOGIN_OUT)) {
                            refreshPortrait();
                        } else if (!FormatUtil.isNull(type) && type.equals(AppConstants.LOGIN_SUCCESS)) {
                            refreshPortrait();
                        } else if (!FormatUtil.isNull(type) && type.equals(AppConstants.USER_IMG_CHANGE)) {
                            refreshPortrait();
                        }
                    }
                });
            }
        });
    }

    /**
     * 更改用户头像
     */
    private void refreshPortrait() {
        if (!ActivityUtils.isDestroy(getActivity())) {
            if (NetWorkUtils.isNetConnected(getActivity())){
                String portrait = (String) GlobalUtils.get("portrait");
                GlideUtils.displaywithErr(getActivity(), portrait, iv_user_img,R.drawable.icon_unlogin);
            }else {
                ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (FormatUtil.isNull(GlobalUtils.getToken())){
            return;
        }
        if (NetWorkUtils.isNetConnected(getActivity())){
            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            params.put("type","5");
            mPresenter.requestMessageInfo(params);
        }else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            stateView.showRetry(false);
        }

    }

    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter();
    }


    @Override
    public void initData() {

    }

    private List<Fragment> getInitFragmentData() {
        mFragmentList = new ArrayList<>();
        ForumHomeFaragment forumHomeFaragment=new ForumHomeFaragment();
        ForumNewestFaragment forumNewestFaragment=new ForumNewestFaragment();
        ForumFollowFaragment forumFollowFaragment=new ForumFollowFaragment();
        mFragmentList.add(forumHomeFaragment);
        mFragmentList.add(forumNewestFaragment);
        mFragmentList.add(forumFollowFaragment);
        return mFragmentList;
    }

    @Override
    protected void initListener() {
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FormatUtil.isNull(GlobalUtils.getToken())) {
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                ARouterUtil.goActivity("/team/forum_msgcenter_activity");

            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouterUtil.goActivity("/team/forum_history_activity");
            }
        });
        iv_user_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouterUtil.goActivity("/app/forum_manager_activity");
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                if (NetWorkUtils.isNetConnected(getActivity())){
                    Map<String, String> params = new ArrayMap<>();
                    params.put("t", AppConstants.T);
                    params.put("type","5");
                    mPresenter.requestMessageInfo(params);
                    isTryagain=true;
                }else {
                    ReminderUtils.showMessage(getResources().getString(R.string.no_net));
                    stateView.showRetry(false);
                }
            }
        });
    }

    @Override
    public void showForumBanner(ForumHomeBannerInfo forumHomeBannerInfo) {

    }

    @Override
    public void showError(String message, boolean isTryagain) {
        ReminderUtils.showMessage(message);
    }

    @Override
    public void showForumHome(ForumHomeNewInfo forumHomeInfos) {

    }

    @Override
    public void showHomeForumInfo(ForumHomeInfo forumHomeInfoBean) {

    }
    @Override
    public void showHomeForumHotInfo(ForumHotInfo forumHotInfo) {

    }

    @Override
    public void showForumMessageInfo(ForumMessageBean forumMessageBean) {
        if (isTryagain){
            isTryagain=false;
            stateView.showContent();
        }
        if (forumMessageBean!=null){
            int count = Integer.parseInt(forumMessageBean.getCount());
            if (count>0){
                tvMsgNumber.setVisibility(View.VISIBLE);
                if (count>99){
                    tvMsgNumber.setText("99+");
                }else {
                    tvMsgNumber.setText(count + "");
                }

            }else {
                tvMsgNumber.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void showIntelligentPerson(List<IntelligentPersonInfo> intelligentPersonInfoList) {

    }
    @Override
    public void showRebateListInfo(RebateOrderInfo rebateOrderInfo) {

    }
    @Override
    public void showCustomerRebateInfo(CusRebateMoneyInfo cusRebateMoneyInfo) {

    }



    @Override
    public void showfabulousForumPost(FollowPostInfo forumHomeInfoBean) {

    }

    @Override
    public void showDelForumCustomerFans(Object o) {

    }

    @Override
    public void showfollowCustomer(Object o) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe!=null){
            subscribe.dispose();
        }
    }
}
