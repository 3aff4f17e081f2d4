/*
 * Drives a scrolling home screen built from one RecyclerView, whose DelegateAdapter stacks eleven
 * section adapters in a fixed order, and handles request results in the HomeContract.View methods
 * below. initView wires the views, the login-event subscription, the list and its adapters, then
 * calls initContent. initContent requests home data, hot words, the first recommendation page and
 * the unread count. Pull-to-refresh and retry repeat that, while load-more asks for the next
 * recommendation page. The last home payload is kept in mHomeNewBean so it can be redrawn offline,
 * and mPageIndex is shared by the paging callbacks, showAppHomeLikeInfo and showError. A floating
 * red-packet panel is shown from the payload, counts down, slides aside while the list is dragged,
 * and requests its own data again when the countdown ends.
 */
package com.peldetec.baozi.ui.home_new;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.home.HomeContract;
import com.peldetec.baozi.ui.home.HomePresenter;
import com.peldetec.baozi.ui.home_new.adapter.HomeNewBannerAdapter;
import com.peldetec.baozi.ui.home_new.adapter.HomeNewCardAdapter;
import com.peldetec.baozi.ui.home_new.adapter.HomeNewCategoryAdapter;
import com.peldetec.baozi.ui.home_new.adapter.HomeNewChoiceAdapter;
import com.peldetec.baozi.ui.home_new.adapter.HomeNewDiscountAdapter;
import com.peldetec.baozi.ui.home_new.adapter.HomeNewHeaderAdapter;
import com.peldetec.baozi.ui.home_new.adapter.HomeNewPersonAdapter;
import com.peldetec.baozi.ui.home_new.adapter.HomeNewPictureAdapter;
import com.peldetec.baozi.ui.home_new.adapter.HomeNewProductAdapter;
import com.peldetec.baozi.ui.home_new.adapter.HomeNewRecommendAdapter;
import com.peldetec.baozi.ui.home_new.adapter.HomeNewRecommendTitleAdapter;
import com.peldetec.lib.api.LoginEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.ARouterAnimUtil;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.Unicorn.UnicornManager;
import com.peldetec.libdata.bean.app.UMessageBean;
import com.peldetec.libdata.bean.home.CustomerWhiteInfo;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.bean.home.HomeLike;
import com.peldetec.libdata.bean.home.HomeNewBean;
import com.peldetec.libdata.bean.home.HomeRankingInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.databean.CarNumInfo;
import com.peldetec.libdata.databean.HomePushInfo;
import com.peldetec.libdata.databean.HotSearchInfo;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.PersonInfo;
import com.peldetec.libdata.databean.SecKillInfo;
import com.peldetec.libdata.dialog.ConfirmLanguageDialog;
import com.peldetec.libdata.dialog.HomeAdDialog;
import com.peldetec.libdata.router.JumpRouterUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 首页界面
 */
public class NewHomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    /**
     * Overlay that shows loading, retry or content; showError checks its visibility to decide
     * whether to offer a retry.
     */
    private StateView mStateView;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;

    private TextView mTvSearchTop;
    private TextView mTvSearchBottom;
    private ImageView mIvAvatar;
    private ImageView mIvMessageTip;
    private TextView mTvWelcomeTip;
    private ImageView mIvRedPackageRain;

    /**
     * Section adapters, in the order initAdapter adds them to mDelegateAdapter; that order is the
     * top-to-bottom order of the sections on screen.
     */
    private HomeNewHeaderAdapter mHomeNewHeaderAdapter;
    private HomeNewBannerAdapter mHomeNewBannerAdapter;
    private HomeNewPersonAdapter mHomeNewPersonAdapter;
    private HomeNewProductAdapter mHomeNewProductAdapter;
    private HomeNewPictureAdapter mHomeNewPictureAdapter;
    private HomeNewDiscountAdapter mHomeNewDiscountAdapter;
    private HomeNewCardAdapter mHomeNewCardAdapter;
    private HomeNewChoiceAdapter mHomeNewChoiceAdapter;
    private HomeNewCategoryAdapter mHomeNewCategoryAdapter;
    private HomeNewRecommendTitleAdapter mHomeNewRecommendTitleAdapter;
    private HomeNewRecommendAdapter mHomeNewRecommendAdapter;

    private TextView mTvMsgNumber;
    /**
     * Floating red-packet panel; setRedPackageRain decides its visibility and the scroll listener
     * slides it sideways.
     */
    private LinearLayout mLlRedPackageRain;
    private TextView mTvRedDes;
    private TextView mTvRedEnglish;
    private CountdownView mCountdownView;

    private ImageView mIvGoTop;
    /**
     * Subscription to LoginEvent on RxBus, made in initEvent and disposed in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * Created in initView and bound to the looper of the thread that runs it, so RxBus events
     * posted through it touch views there; onDestroy clears its queue.
     */
    private Handler mHandler;

    //当前页
    private int mPageIndex = 1;
    /**
     * Avatar image address, taken from GlobalUtils in refreshPortrait or from the home payload in
     * setHomeData, and handed to the account page on avatar click.
     */
    private String mPortrait;
    private String mUserId;
    //是否认证
    private int mIsVerify;
    //用户邮箱
    private String mEmail;

    /**
     * First hot-search word, or the search hint string when there is none; it is passed as the
     * keyword to the search page.
     */
    private String mHotWords;
    /**
     * Language code, read once in initView. It is appended to web links as a lang query and picks
     * dialog and red-packet text by checking whether it contains en or zh.
     */
    private String mLanguageType;
    /**
     * True until the first online initContent shows the loading view. While it stays true,
     * onResume does nothing, so resume refreshes start only after content has been requested once
     * online.
     */
    private boolean mIsShowLoading;

    /**
     * Set when a drag slides the red-packet panel out and cleared when scrolling stops, so one
     * drag starts only one slide-out animation.
     */
    private boolean mIsStartAnim;
    /**
     * Last home payload. initContent redraws from it when offline, and its null state tells
     * onResume and initContent whether anything was ever loaded.
     */
    private HomeNewBean mHomeNewBean;
    /**
     * Red-packet data most recently passed to setRedPackageRain; the panel click reads its share
     * fields and url.
     */
    private HomeNewBean.RedPacketBean mRedPacketBean;

    private FirebaseAnalytics mAnalytics;

    /**
     * Attaches an empty argument Bundle so getArguments returns non-null for this fragment.
     */
    public static NewHomeFragment newInstance() {
        NewHomeFragment fragment = new NewHomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    /**
     * Binds the views, then runs setup in a required order. mHandler must exist before initEvent,
     * because event handling posts to it. mDelegateAdapter from initRecyclerview must exist before
     * initAdapter adds sections to it. initContent runs with mIsShowLoading already true, so the
     * loading view appears.
     */
    @Override
    protected void initView(View view) {
        mStateView = view.findViewById(R.id.state_view);
        mTvSearchTop = view.findViewById(R.id.tv_search_top);
        mIvMessageTip = view.findViewById(R.id.iv_message_tip);
        mTvSearchBottom = view.findViewById(R.id.tv_search_bottom);
        mIvAvatar = view.findViewById(R.id.iv_avatar);
        mTvWelcomeTip = view.findViewById(R.id.tv_welcome_tip);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mIvGoTop = view.findViewById(R.id.iv_go_top);
        mTvMsgNumber = view.findViewById(R.id.tv_msg_number);

        mLlRedPackageRain = view.findViewById(R.id.ll_red_package);
        mIvRedPackageRain = view.findViewById(R.id.iv_red_package);
        mTvRedEnglish = view.findViewById(R.id.tv_red_english);
        mCountdownView = view.findViewById(R.id.cv_count_red);
        mTvRedDes = view.findViewById(R.id.tv_red_des);

        mHandler = new Handler();
        mLanguageType = GlobalUtils.getLanguageType();
        // Casts the host, so this fragment must live in HomeActivity; requireActivity throws if it
        // is not attached.
        mAnalytics = ((HomeActivity) requireActivity()).mFirebaseAnalytics;

        mIsShowLoading = true;
        initEvent();
        initRecyclerview();
        initAdapter();
        initContent();
        // Ad data is requested once per view creation; refresh and retry do not repeat it.
        mPresenter.requestAdData(AppConstants.T);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
        // Logged-in users open the account page with the current avatar address; guests go to
        // login.
        mIvAvatar.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(GlobalUtils.isLogin()){
                    Bundle bundle = new Bundle();
                    bundle.putString("userImg", mPortrait);
                    ARouterUtil.goActivity("/personal/account_cus_activity", bundle);
                }else{
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        // Retry restarts from page one and reruns the full content load.
        mStateView.setOnRetryClickListener(()->{
            mPageIndex = 1;
            initContent();
        });
        // setHomeData makes only one of the two search fields visible, and both open the same
        // search flow.
        mTvSearchTop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                homeSearchClick();
            }
        });
        mTvSearchBottom.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                homeSearchClick();
            }
        });

        mIvMessageTip.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mAnalytics.logEvent("Home_click_message", null);
                ARouterUtil.goActivity("/app/message_activity");
            }
        });

        // Does two jobs: slides the red-packet panel while the user drags, and shows the go-top
        // button once the list is far from its start.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, a visible panel slides back from 200 to 0 and the flag is
                // cleared; SETTLING matches neither branch and changes nothing.
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    if(mLlRedPackageRain.getVisibility() == View.VISIBLE){
                        mIsStartAnim = false;
                        initEndAnimation();
                    }

                }else if(newState==RecyclerView.SCROLL_STATE_DRAGGING){
                    // Only the first DRAGGING state after an idle starts the slide-out, and only
                    // while the panel is on screen.
                    if(!mIsStartAnim){
                        if(mLlRedPackageRain.getVisibility() == View.VISIBLE){
                            mIsStartAnim = true;
                            initStartAnimation();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //列表距顶部的滚动偏移量
                int first = mVirtualLayoutManager.getOffsetToStart();
                // The offset is in pixels from the list start; for example 1500 shows the go-top
                // button and 1400 hides it.
                if (first > 1400) {
                    mIvGoTop.setVisibility(View.VISIBLE);
                }else{
                    mIvGoTop.setVisibility(View.GONE);
                }
            }
        });

        // Builds a bundle for the web page from mRedPacketBean's share data; setRedPackageRain
        // makes the panel visible only after storing a non-null bean, which this click relies on.
        mLlRedPackageRain.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                if (mRecyclerView != null) {
                    HomeNewBean.RedPacketBean.ShareBean share = mRedPacketBean.getShare();
                    String share_desc = share.getShare_desc();
                    String share_image = share.getShare_image();
                    String share_logo = share.getShare_logo();
                    String share_title = share.getShare_title();
                    String share_url = share.getShare_url();
                    String shareBigImage = share.getShare_big_image();
                    String undBtnTitle = mRedPacketBean.getTitle();
                    String url = mRedPacketBean.getUrl();
                    bundle.putString("share_desc", share_desc);
                    bundle.putString("share_image", share_image);
                    bundle.putString("share_url", share_url);
                    bundle.putString("share_title", share_title);
                    bundle.putString("share_logo", share_logo);
                    bundle.putString("share_big_image", shareBigImage);
                    bundle.putBoolean("showShare", true);
                    bundle.putString("title", undBtnTitle);

                    // Guests go to login and the bundle is dropped. Logged-in users open the
                    // packet url with the language appended, so a url ending in /rain with
                    // language en becomes /rain?lang=en.
                    if (!GlobalUtils.isLogin()) {
                        ARouterUtil.goActivity("/login/login_activity");
                    } else {
                        bundle.putString("urlLink", (url + "?lang=" + mLanguageType));
                        ARouterUtil.goActivity("/base/web_activity", bundle);
                    }
                }
            }
        });
        mIvGoTop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Jumps to the first item without a smooth scroll; onScrolled then hides the
                // button once the offset drops to 1400 or below.
                mRecyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Refreshes only after the first online load. Online and logged in, it reloads the unread
     * count and, while mIsVerify is still 0, the personal data that can change it. Offline, it
     * shows the retry view only when no home payload was ever loaded, and it always shows a
     * no-network message.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!mIsShowLoading) {
            if(NetWorkUtils.isNetConnected(requireContext())){
                if(GlobalUtils.isLogin()){
                    mPresenter.requestMessageCount(AppConstants.T);

                    if(mIsVerify == 0){
                        mPresenter.requestPersonalData(AppConstants.T);
                    }
                }
            }else{
                if(mHomeNewBean==null){
                    mStateView.showRetry(false);
                }
                ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            }
        }
    }

    /**
     * Releases what would otherwise outlive the view before super.onDestroy runs: the RxBus
     * subscription, queued handler posts that touch views, and the discount section's countdown
     * timers.
     */
    @Override
    public void onDestroy() {
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
                mDisposable = null;
            }
        }
        ImmersionBar.with(this).destroy();
        //注销后台客服
        UnicornManager.logout();

        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if(mHomeNewDiscountAdapter!=null){
            mHomeNewDiscountAdapter.clearCountDownTimer();
        }

        super.onDestroy();
    }

    /**
     * Subscribes to LoginEvent and replays each event on mHandler so view work runs on the
     * handler's thread. Logout refreshes the avatar and then reloads content, while login success
     * does the same two steps in the other order. GO_HOME_CAR calls setGoCar on HomeActivity and
     * is skipped when the fragment is detached. USER_IMG_CHANGE only reloads the avatar, and a
     * null or unknown type does nothing.
     */
    private void initEvent() {
        mDisposable = RxBus.getDefault().toObservable(LoginEvent.class)
                .subscribe(event -> {
                    mHandler.post(() -> {
                        String type = event.getType();
                        if (!FormatUtil.isNull(type) && type.equals(AppConstants.LOGIN_OUT)) {
                            refreshPortrait();
                            initContent();
                        } else if (!FormatUtil.isNull(type) && type.equals(AppConstants.LOGIN_SUCCESS)) {
                            initContent();
                            refreshPortrait();
                        } else if (!FormatUtil.isNull(type) && type.equals(AppConstants.GO_HOME_CAR)) {
                            HomeActivity activity = (HomeActivity) getActivity();
                            if (activity != null) {
                                activity.setGoCar();
                            }
                        } else if (!FormatUtil.isNull(type) && type.equals(AppConstants.USER_IMG_CHANGE)) {
                            refreshPortrait();
                        }
                    });
                });
    }

    /**
     * Reads the stored portrait and userId, with userId defaulting to "0", and loads the avatar
     * with the icon_unlogin drawable as the error image. Offline it only shows the no-network
     * message and keeps the old values.
     */
    private void refreshPortrait() {
        if (NetWorkUtils.isNetConnected(requireContext())) {
            mPortrait = (String) GlobalUtils.get("portrait");
            mUserId = GlobalUtils.get("userId", "0");
            GlideUtils.displaywithErr(getActivity(), mPortrait, mIvAvatar, R.drawable.icon_unlogin);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * Shared by first load, retry, pull-to-refresh and login events. Online it re-enables
     * load-more, shows the loading view only the first time and sends the requests. Offline it
     * disables load-more and redraws the cached payload, or shows the retry view when there is
     * none.
     */
    private void initContent() {
        if (NetWorkUtils.isNetConnected(requireContext())) {
            mSmartRefreshLayout.setEnableLoadMore(true);

            refreshPortrait();

            if (mIsShowLoading) {
                mStateView.showLoading();
                mIsShowLoading = false;
            }
            Map<String, String> map = new ArrayMap<>();
            map.put("t", "2");
            map.put("version_current", "4.3.8" + "");
            mPresenter.requestHomeNewInfo(map);
            mPresenter.requesHotSearch(AppConstants.T);
            // The page resets to 1 before the recommendation request, so showAppHomeLikeInfo
            // replaces the list instead of appending to it.
            mPageIndex = 1;
            Map<String, String> map2 = new ArrayMap<>();
            map2.put("t", "2");
            map2.put("page", String.valueOf(mPageIndex));
            mPresenter.requestHomeLiekInfo(map2);

            if (GlobalUtils.isLogin()) {
                mPresenter.requestMessageCount(AppConstants.T);
            }
        }else {
            mSmartRefreshLayout.setEnableLoadMore(false);
            if(mHomeNewBean!=null){
                setHomeData();
            }else{
                ReminderUtils.showMessage(getResources().getString(R.string.no_net));
                mStateView.showRetry(false);
            }
        }
    }

    /**
     * vlayout manager and the adapter that stacks the sections; the scroll listener reads the list
     * offset from the manager.
     */
    private VirtualLayoutManager mVirtualLayoutManager;
    private DelegateAdapter mDelegateAdapter;
    private void initRecyclerview() {
        mVirtualLayoutManager = new VirtualLayoutManager(requireContext(), LinearLayout.VERTICAL);
        mRecyclerView.setLayoutManager(mVirtualLayoutManager);
        mDelegateAdapter = new DelegateAdapter(mVirtualLayoutManager);
        mRecyclerView.setAdapter(mDelegateAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(mRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        // Keeps up to 10 off-screen item views cached, so scrolling back to them skips rebinding.
        mRecyclerView.setItemViewCacheSize(10);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; showError gives it back if the
                // request fails while the footer shows. finishLoadMore(1500) closes the footer
                // after 1.5 s whether or not the response has arrived.
                mPageIndex++;
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("page", String.valueOf(mPageIndex));
                mPresenter.requestHomeLiekInfo(map);
                refreshLayout.finishLoadMore(1500);
            }

            // Refresh resets paging and reruns initContent; the header closes after 1.5 s whether
            // or not the responses have arrived.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageIndex = 1;
                initContent();
                refreshLayout.finishRefresh(1500);
            }
        });
    }

    /**
     * Adds each section adapter to mDelegateAdapter and wires its clicks. The add order fixes the
     * on-screen order, so moving a section means moving its addAdapter call.
     */
    private void initAdapter() {
        //头部
        mHomeNewHeaderAdapter = new HomeNewHeaderAdapter();
        mDelegateAdapter.addAdapter(mHomeNewHeaderAdapter);
        // Both header buttons open login; create-account also passes an empty email in the bundle.
        mHomeNewHeaderAdapter.setOnItemClickListener((view) -> {
            if (view.getId() == R.id.tv_login) {
                ARouterUtil.goActivity("/login/login_activity");
            } else if (view.getId() == R.id.tv_create_account) {
                Bundle bundle = new Bundle();
                bundle.putString("email", "");
                ARouterUtil.goActivity("/login/login_activity", bundle);
            }
        });
        //首页Banner
        mHomeNewBannerAdapter = new HomeNewBannerAdapter();
        mDelegateAdapter.addAdapter(mHomeNewBannerAdapter);
        mHomeNewBannerAdapter.setOnItemClickListener(new HomeNewBannerAdapter.OnItemClickListener() {
            @Override
            public void onTopBannerClick(HomeNewBean.BannerListBean.BannerOneBean bannerOneBean) {
                if (bannerOneBean == null) return;
                // Each banner slot goes through onBannerClick with its own analytics label, and a
                // null bean ignores the click.
                onBannerClick(bannerOneBean.getAction_id(), bannerOneBean.getJump_value(), bannerOneBean.getName(), bannerOneBean.getBanner_id(), "安卓端首页Banner 01");
            }

            @Override
            public void onIconClick(int position, HomeNewBean.IconBean iconBean) {
                if (iconBean == null) return;
                // The icon's list position is passed as the last argument of onHomeIconClick.
                onHomeIconClick(iconBean.getAction_id(), iconBean.getJump_value(), iconBean.getName(), position);
            }
        });
        //新人注册标题
        mHomeNewPersonAdapter = new HomeNewPersonAdapter();
        mDelegateAdapter.addAdapter(mHomeNewPersonAdapter);
        // The new-user section hands over an email string, which is forwarded to the login page.
        mHomeNewPersonAdapter.setOnItemClickListener(email -> {
            mAnalytics.logEvent("首页新人注册按钮", null);
            Bundle bundle = new Bundle();
            bundle.putString("email", email);
            ARouterUtil.goActivity("/login/login_activity", bundle);
        });
        //新品上市标题、列表
        mHomeNewProductAdapter = new HomeNewProductAdapter();
        mDelegateAdapter.addAdapter(mHomeNewProductAdapter);
        mHomeNewProductAdapter.setOnItemClickListener(new HomeNewProductAdapter.OnItemClickListener() {
            @Override
            public void onRightEntry() {
                mAnalytics.logEvent("新品上市入口", null);
                ARouterUtil.goActivity("/app/new_listing_activity", new Bundle());
            }

            @Override
            public void onItemClick(HomeNewBean.NewGoodsBean.GoodsBean goodsBean) {
                if (goodsBean == null) return;
                // The goods id is sent as text, both in the analytics bundle and to the detail
                // page.
                String goods_id = String.valueOf(goodsBean.getGoods_id());
                Bundle bundle = new Bundle();
                bundle.putString("xin_goods_id", goods_id);
                mAnalytics.logEvent("Home_click_xingoods", bundle);

                Bundle bundle1 = new Bundle();
                bundle1.putString("from", "xin");
                mAnalytics.logEvent("Detail_to_details_from", bundle1);

                Bundle bundle2 = new Bundle();
                bundle2.putString("goods_id", goods_id);
                ARouterUtil.goActivity("/goods/goods_detail", bundle2);
            }
        });
        //首页Banner02、03、04
        mHomeNewPictureAdapter = new HomeNewPictureAdapter();
        mDelegateAdapter.addAdapter(mHomeNewPictureAdapter);
        // One listener covers three images: the clicked view id picks which banner bean is used,
        // and a null bean ignores the click.
        mHomeNewPictureAdapter.setOnItemClickListener((view, topBean, middleBean, bottomBean) -> {
            if (view.getId() == R.id.iv_cover_top) {
                if (topBean == null) return;
                onBannerClick(topBean.getAction_id(), topBean.getJump_value(), topBean.getName(), topBean.getBanner_id(), "安卓端首页Banner 02");
            } else if (view.getId() == R.id.iv_cover_middle) {
                if (middleBean == null) return;
                onBannerClick(middleBean.getAction_id(), middleBean.getJump_value(), middleBean.getName(), middleBean.getBanner_id(), "安卓端首页Banner 03");
            } else if (view.getId() == R.id.iv_cover_bottom) {
                if (bottomBean == null) return;
                onBannerClick(bottomBean.getAction_id(), bottomBean.getJump_value(), bottomBean.getName(), bottomBean.getBanner_id(), "安卓端首页Banner 04");
            }
        });

        //限时购标题、列表
        mHomeNewDiscountAdapter = new HomeNewDiscountAdapter();
        mDelegateAdapter.addAdapter(mHomeNewDiscountAdapter);
        mHomeNewDiscountAdapter.setOnItemClickListener(new HomeNewDiscountAdapter.OnItemClickListener() {
            @Override
            public void onMoreClick(int status) {
                mAnalytics.logEvent("安卓端限时购入口", null);
                ARouterUtil.goActivity("/app/discount_area_activity");
            }

            // When the discount countdown fires, the limit time is requested again; showLimitTime
            // passes the new value back to this adapter.
            @Override
            public void onTimeCountDown() {
                mPresenter.requestLimitTime();
            }

            @Override
            public void onGoodsItemClick(HomeNewBean.GreatDealBean.GoodsBean goodsBean) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", String.valueOf(goodsBean.getGoods_id()));
                ARouterUtil.goActivity("/goods/goods_detail", bundle);
            }

            @Override
            public void onCardItemClick(View view, HomeNewBean.GiftBagBean giftBagBean, HomeNewBean.KouhighRankingBean kouhighRankingBean) {
                // The gift image jumps by the gift's action parsed as an int, so a non-numeric
                // action throws, while a null bean or empty action ignores the click. The list
                // image logs the hot-list title and opens the ranking page.
                if (view.getId() == R.id.iv_gift) {
                    if (giftBagBean == null || FormatUtil.isNull(giftBagBean.getAction())) return;
                    JumpRouterUtils.jumpType(Integer.parseInt(giftBagBean.getAction()), giftBagBean.getJump_value());
                } else if (view.getId() == R.id.iv_list) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title_name", getResources().getString(R.string.home_hot_list));
                    mAnalytics.logEvent("Home_click_title", bundle);
                    ARouterUtil.goActivity("/app/home_rangking_activity");
                }
            }
        });

        mHomeNewCardAdapter = new HomeNewCardAdapter();
        mDelegateAdapter.addAdapter(mHomeNewCardAdapter);
        // Routes gift and ranking clicks like the discount section's card click, but with
        // different analytics labels and no title bundle.
        mHomeNewCardAdapter.setOnItemClickListener((view, giftBagBean, kouhighRankingBean) -> {
            if (view.getId() == R.id.iv_gift) {
                if (giftBagBean == null || FormatUtil.isNull(giftBagBean.getAction())) return;
                mAnalytics.logEvent("安卓端礼包合辑", null);
                JumpRouterUtils.jumpType(Integer.parseInt(giftBagBean.getAction()), giftBagBean.getJump_value());
            } else if (view.getId() == R.id.iv_list) {
                mAnalytics.logEvent("安卓端榜单", null);
                ARouterUtil.goActivity("/app/home_rangking_activity");
            }
        });

        //首页品选集合
        mHomeNewChoiceAdapter = new HomeNewChoiceAdapter();
        mDelegateAdapter.addAdapter(mHomeNewChoiceAdapter);
        mHomeNewChoiceAdapter.setOnItemClickListener(new HomeNewChoiceAdapter.OnItemClickListener() {
            @Override
            public void onMoreClick(int moduleId, String moduleName) {
                Bundle bundle = new Bundle();
                bundle.putInt("module_id", moduleId);
                bundle.putString("title", moduleName);
                ARouterUtil.goActivity("/app/topic_activity", bundle);

                Bundle bd = new Bundle();
                bd.putString("module_id", String.valueOf(moduleId));
                bd.putString("module_name", moduleName);
                bd.putString("module_from", "更多");
                mAnalytics.logEvent("安卓端模块点击量",bd);
            }

            @Override
            public void onGoodsItemClick(int moduleId, String moduleName, HomeNewBean.HomeModuleBean.GoodsListBean goodsListBean) {
                if (goodsListBean == null) return;
                String goods_id = String.valueOf(goodsListBean.getGoods_id());

                Bundle bd = new Bundle();
                bd.putString("module_id", String.valueOf(moduleId));
                bd.putString("module_name", moduleName);
                bd.putString("module_from", "商品");
                mAnalytics.logEvent("安卓端模块点击量",bd);

                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goods_id);
                ARouterUtil.goActivity("/goods/goods_detail", bundle);
            }
        });

        //首页分类Banner05
        mHomeNewCategoryAdapter = new HomeNewCategoryAdapter();
        mDelegateAdapter.addAdapter(mHomeNewCategoryAdapter);
        mHomeNewCategoryAdapter.setOnItemClickListener(new HomeNewCategoryAdapter.OnItemClickListener() {
            @Override
            public void onCategoryBannerClick(HomeNewBean.BannerListBean.BannerFiveBean bannerFiveBean) {
                if (bannerFiveBean == null) return;
                onBannerClick(bannerFiveBean.getAction_id(), bannerFiveBean.getJump_value(), bannerFiveBean.getName(), bannerFiveBean.getBanner_id(), "安卓端首页Banner 05");
            }

            @Override
            public void onCategoryClick(int position, HomeNewBean.CategoryListBean categoryListBean) {
                if (categoryListBean == null || FormatUtil.isNull(categoryListBean.getAction()))
                    return;
                Bundle bd = new Bundle();
                bd.putString("category_name", categoryListBean.getTitle());
                String event = "安卓端次元收藏入口";
                if (position == 0) {
                    event = "安卓端次元收藏入口";
                } else if (position == 1) {
                    event = "安卓端精品家电入口";
                } else if (position == 2) {
                    event = "安卓端品质日用入口";
                } else if (position == 3) {
                    event = "安卓端亚洲零食入口";
                } else if (position == 4) {
                    event = "安卓端节日精选入口";
                } else if (position == 5) {
                    event = "安卓端爆款美妆入口";
                }
                mAnalytics.logEvent(event, bd);
                JumpRouterUtils.jumpType(Integer.parseInt(categoryListBean.getAction()), categoryListBean.getJump_value());
            }
        });

        //推荐使用标题、列表
        mHomeNewRecommendTitleAdapter = new HomeNewRecommendTitleAdapter();
        mDelegateAdapter.addAdapter(mHomeNewRecommendTitleAdapter);
        // The recommendation adapter takes a context at construction, unlike the other sections.
        mHomeNewRecommendAdapter = new HomeNewRecommendAdapter(requireContext());
        mDelegateAdapter.addAdapter(mHomeNewRecommendAdapter);

        // Position indexes the adapter's current data list. A tap on the card opens detail. A tap
        // on the collect icon sends a request only for a logged-in user and an item whose
        // is_collection is 0, passing the position so showCollectionGoods can mark that item.
        mHomeNewRecommendAdapter.setOnItemClickListener((view, position) -> {
            HomeLike.GoodsBean goodsBean = mHomeNewRecommendAdapter.getData().get(position);
            if (view.getId() == R.id.cl_container) {
                mAnalytics.logEvent("猜你喜欢的商品点击数量", null);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goodsBean.getGoods_id());
                ARouterUtil.goActivity("/goods/goods_detail", bundle);
            } else if (view.getId() == R.id.iv_collect) {
                if (GlobalUtils.isLogin()) {
                    //0 未收藏  1 已收藏
                    if (goodsBean.getIs_collection()==0) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        map.put("goods_id", goodsBean.getGoods_id());
                        mPresenter.requestCollectionData(map, position);
                    }
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
    }

    /**
     * Guests are sent to login. For logged-in users, action id 22 applies UnicornManager's UI
     * customization and enters its session, and any other action goes through JumpRouterUtils. The
     * analytics label and the banner click count are recorded in every case, including the login
     * redirect.
     */
    private void onBannerClick(int actionId, JumpValueBean jumpValueBean, String goodsName, int bannerId, String savePoint) {
        //跳转
        if (!GlobalUtils.isLogin()) {
            ARouterUtil.goActivity("/login/login_activity");
        }else{
            if (actionId == 22) {
                UnicornManager.setUiCustomization();
                UnicornManager.inToUnicorn(requireActivity());
            } else {
                JumpRouterUtils.jumpType(actionId, jumpValueBean);
            }
        }
        mAnalytics.logEvent(savePoint, null);
        collectBannerClickCount(bannerId);
    }

    /**
     * Sends the banner id and the t value in an Object-valued map, unlike the String maps used for
     * the other requests.
     */
    private void collectBannerClickCount(int bannerId) {
        Map<String, Object> param = new HashMap<>();
        param.put("banner_id", bannerId);
        param.put("t", "2");
        mPresenter.collectBannerClickCount(param);
    }

    //首页搜索点击事件
    private void homeSearchClick() {
        // When no hot word has arrived yet, the search hint resource becomes the keyword and is
        // cached in mHotWords.
        mAnalytics.logEvent("首页搜索按钮", null);
        if (FormatUtil.isNull(mHotWords)) {
            mHotWords = getString(R.string.search_hint);
        }
        Bundle bundle = new Bundle();
        bundle.putString("keyword", mHotWords);
        bundle.putBoolean("isHome", true);
        // The search page is opened through ARouterAnimUtil with the host activity, with isHome
        // set to true.
        ARouterAnimUtil.goActivity("/goods/search_activity", bundle, getActivity());
    }

    /**
     * Guests may follow only JUMP_TYPE_48 and JUMP_TYPE_49 actions, and any other action sends
     * them to login. For logged-in users, 22 opens the UnicornManager session, 35 depends on email
     * verification, 42 sends a request, and the rest go through JumpRouterUtils. The icon name is
     * logged whichever branch runs.
     */
    private void onHomeIconClick(int actionId, JumpValueBean jumpValueBean, String iconName, int iconId) {
        //未登录
        if (!GlobalUtils.isLogin()) {
            if (actionId == AppConstants.JUMP_TYPE_48 || actionId == AppConstants.JUMP_TYPE_49) {
                JumpRouterUtils.jumpType(actionId, jumpValueBean);
            } else {
                ARouterUtil.goActivity("/login/login_activity");
            }
        }else{
            if (actionId == 22) {
                UnicornManager.setUiCustomization();
                UnicornManager.inToUnicorn(requireActivity());
            }else if (actionId == 35) {
                // mIsVerify stays 0 until showPersonInfo sets it, so the dialog also appears
                // before personal data has loaded.
                if (mIsVerify == 0) {
                    String title = "";
                    String content = "";
                    int language = 0;
                    // Language text containing en picks the English dialog with language 0;
                    // anything else gets the Chinese text with language 1.
                    if (mLanguageType.contains("en")) {
                        language = 0;
                        title = "System prompt";
                        content = "Please verify your email";
                    } else {
                        language = 1;
                        title = "系统提示";
                        content = "请先验证邮箱";
                    }
                    new ConfirmLanguageDialog(requireActivity(), title, content, language).show(new ConfirmLanguageDialog.onClick() {
                        @Override
                        public void commit(ConfirmLanguageDialog dialog) {
                            dialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("userEmail", mEmail);
                            // Confirm opens the email page with mEmail, which is null if
                            // showPersonInfo has not run.
                            ARouterUtil.goActivity("/personal/account_email_activity", bundle);
                        }

                        @Override
                        public void cancel(ConfirmLanguageDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    // Verified users send a merchant-data request instead of seeing the dialog.
                    mPresenter.requestMerchantData(map);
                }
            }else if (actionId == 42) {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                // Action 42 is handled by a request rather than a direct jump.
                mPresenter.requestCustomerWhiteData(map);
            } else {
                JumpRouterUtils.jumpType(actionId, jumpValueBean);
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("home_icon_name", iconName);
        mAnalytics.logEvent("Home_click_icon", bundle);
    }

    //请求数据设置给控件
    private void setHomeData() {
        // Returns early when there is no payload. The avatar here comes from the payload and
        // replaces the stored image that refreshPortrait loaded.
        if (mHomeNewBean == null) return;
        mPortrait = mHomeNewBean.getCustomer_cover();
        GlideUtils.displaywithErr(getActivity(), mPortrait, mIvAvatar, R.drawable.icon_unlogin);
        boolean loginStatus = mHomeNewBean.getLogin_status();
        // Logged-in users see the avatar, the welcome text and the lower search field; guests get
        // only the upper search field.
        if (loginStatus) {
            mIvAvatar.setVisibility(View.VISIBLE);
            mTvWelcomeTip.setVisibility(View.VISIBLE);
            mTvSearchBottom.setVisibility(View.VISIBLE);
            mTvSearchTop.setVisibility(View.GONE);
        } else {
            mIvAvatar.setVisibility(View.GONE);
            mTvWelcomeTip.setVisibility(View.GONE);
            mTvSearchBottom.setVisibility(View.GONE);
            mTvSearchTop.setVisibility(View.VISIBLE);
        }

        // banner_list must be present in the payload: it is dereferenced directly and feeds four
        // of the sections.
        HomeNewBean.BannerListBean bannerList = mHomeNewBean.getBanner_list();
        //头部
        mHomeNewHeaderAdapter.setData(mHomeNewBean.getCustomer_address(), loginStatus);
        //首页Banner
        mHomeNewBannerAdapter.setDate(bannerList.getBanner_one(), mHomeNewBean.getIcon());
        //新人注册标题
        mHomeNewPersonAdapter.setData(mHomeNewBean.getIs_tourist(), loginStatus, mHomeNewBean.getRegister_string(),mHomeNewBean.getRegister_title());
        //新品上市标题、列表
        mHomeNewProductAdapter.setData(mHomeNewBean.getNew_goods().getGoods());
        //首页Banner02、03、04
        mHomeNewPictureAdapter.setData(bannerList.getBanner_two(), bannerList.getBanner_three(), bannerList.getBanner_four());
        //限时购标题、列表、礼包合辑、榜单
        mHomeNewDiscountAdapter.setData(mHomeNewBean.getGreat_deal(), mHomeNewBean.getGift_bag(), mHomeNewBean.getKouhigh_ranking());
        //首页品选集合，去掉商品数不够其样式展示的模块
        List<HomeNewBean.HomeModuleBean> home_module = mHomeNewBean.getHome_module();
        // Drops modules with too few goods for their layout type: types 1, 2, 3, 4 and 5 need at
        // least 1, 2, 4, 6 and 9 goods. For example, a type 3 module with 3 goods is removed and
        // one with 4 stays, and modules of other types are kept. The removal edits the payload's
        // own list, so a later offline redraw sees the filtered list and removes nothing more.
        if (home_module != null && !home_module.isEmpty()) {
            Iterator<HomeNewBean.HomeModuleBean> iterator = home_module.iterator();
            while (iterator.hasNext()) {
                HomeNewBean.HomeModuleBean HomeModuleBean = iterator.next();
                if (HomeModuleBean.getModule_type() == 1 && (HomeModuleBean.getGoods_list().size() < 1)) {
                    iterator.remove();
                }else if (HomeModuleBean.getModule_type() == 2 && (HomeModuleBean.getGoods_list().size() < 2)) {
                    iterator.remove();
                }else if (HomeModuleBean.getModule_type() == 3 && (HomeModuleBean.getGoods_list().size() < 4)) {
                    iterator.remove();
                }else if (HomeModuleBean.getModule_type() == 4 && (HomeModuleBean.getGoods_list().size() < 6)) {
                    iterator.remove();
                }else if (HomeModuleBean.getModule_type() == 5 && (HomeModuleBean.getGoods_list().size() < 9)) {
                    iterator.remove();
                }
            }
        }
        // A null or empty module list is passed to the adapter unchanged.
        mHomeNewChoiceAdapter.setData(home_module);
        //首页分类Banner05
        mHomeNewCategoryAdapter.setData(bannerList.getBanner_five(), mHomeNewBean.getCategory_list());
        //红包雨
        setRedPackageRain(mHomeNewBean.getRed_packet());
    }

    /**
     * Stores the bean for the click handler, then decides visibility. The panel is hidden when the
     * bean is null, when is_open is not 1, or when countdown and next_time are both 0. Otherwise
     * the GIF background loads and the timer runs to the start using next_time when is_show is 0,
     * or to the end using countdown.
     */
    private void setRedPackageRain(HomeNewBean.RedPacketBean redPacket) {
        mRedPacketBean = redPacket;
        if (redPacket == null) {
            mLlRedPackageRain.setVisibility(View.GONE);
        } else {
            mLlRedPackageRain.setVisibility(View.VISIBLE);
            int is_open = redPacket.getIs_open();//是否开启 0否 1是
            int is_show = redPacket.getIs_show();//是否展示 0否 1是
            int countdown = redPacket.getCountdown();//下次红包雨开始（结束）倒计时 秒
            int nextTime = redPacket.getNext_time();//下次红包活动时间 秒
            String backgroundImg = redPacket.getBackground_img();
            if (is_open == 1) {
                if (countdown == 0 && nextTime == 0) {
                    mLlRedPackageRain.setVisibility(View.GONE);
                } else {
                    mLlRedPackageRain.setVisibility(View.VISIBLE);
                    Glide.with(this).asGif().load(backgroundImg).into(mIvRedPackageRain);
                    if (is_show == 0) {
                        // Chinese text puts a suffix after the timer; other languages hide the
                        // suffix and show a prefix before the timer.
                        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                            mTvRedDes.setText("后开始");
                            mTvRedEnglish.setVisibility(View.GONE);
                        }else{
                            mTvRedEnglish.setVisibility(View.VISIBLE);

                            mTvRedDes.setText("");
                            mTvRedEnglish.setText("Start ");
                        }
                        // Seconds become milliseconds as a long, so next_time 90 gives 90000; the
                        // L suffix keeps large values from overflowing int.
                        mCountdownView.start(nextTime*1000L); // 设置毫秒时间
                    }else{
                        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                            mTvRedDes.setText("后结束");
                            mTvRedEnglish.setVisibility(View.GONE);
                        }else{
                            mTvRedDes.setText("");
                            mTvRedEnglish.setText("Ends in ");
                            mTvRedEnglish.setVisibility(View.VISIBLE);
                        }
                        mCountdownView.start(countdown*1000L); // 设置毫秒时间
                    }
                }
            }else{
                mLlRedPackageRain.setVisibility(View.GONE);
            }
            // The end listener is set whenever a bean is given, even when the panel is hidden;
            // when the timer ends it requests fresh red-packet data.
            mCountdownView.setOnCountdownEndListener(cv -> {
                mPresenter.requestRedrainData("2");
            });
        }
    }

    /**
     * Slides the panel 200 pixels right over 200 ms when a drag starts; initEndAnimation brings it
     * back.
     */
    private void initStartAnimation(){
        ObjectAnimator mAnimatorTranslateX = ObjectAnimator.ofFloat(mLlRedPackageRain, "translationX", 0, 200);
        mAnimatorTranslateX.setDuration(200);
        mAnimatorTranslateX.start();
    }

    /**
     * Runs on every idle while the panel is visible and animates translationX from 200 back to 0
     * over 200 ms.
     */
    private void initEndAnimation(){
        ObjectAnimator mAnimatorTranslateX = ObjectAnimator.ofFloat(mLlRedPackageRain, "translationX", 200, 0);
        mAnimatorTranslateX.setDuration(200);
        mAnimatorTranslateX.start();
    }

    @Override
    public void showError(String errorMsg, boolean showState) {
        // Only a load-more still running gives back its page; other requests' failures leave it.
        if (mSmartRefreshLayout.getState() == RefreshState.Loading && mPageIndex > 1) {
            mPageIndex--;
        }
        // A failure while the first load's loading view still covers the page offers the retry.
        if (mStateView.getVisibility() == View.VISIBLE) {
            mStateView.showRetry(false);
        }
    }

    @Override
    public void showMessageCount(UMessageBean messageBean) {
        // A count above 0 shows the badge with that number, 0 or below hides it, and a null bean
        // leaves the badge as it was.
        if (messageBean != null) {
            int count = messageBean.getMessage_count();
            if (count > 0) {
                if (mTvMsgNumber != null) {
                    mTvMsgNumber.setVisibility(View.VISIBLE);
                    mTvMsgNumber.setText(String.valueOf(count));
                }
            } else {
                mTvMsgNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showHomePush(HomePushInfo info) {
        if (info != null) {
            HomePushInfo.HomepushBean homepush = info.getHomepush();
            if (homepush == null) return;
            String image = homepush.getImage();
            String launchswitch = homepush.getLaunchswitch();
            int actionId = homepush.getAction_id();
            JumpValueBean jumpValue = homepush.getJump_value();

            if (!FormatUtil.isNull(launchswitch) && launchswitch.equals("on")) {
                new HomeAdDialog(getActivity(), image).show(new HomeAdDialog.onClick() {
                    @Override
                    public void look(HomeAdDialog dialog) {
                        dialog.dismiss();
                        if (FormatUtil.isNull(GlobalUtils.getToken())) {
                            ARouterUtil.goActivity("/login/login_activity");
                        } else {
                            if (jumpValue == null) return;
                            JumpRouterUtils.jumpType(actionId, jumpValue);
                        }
                    }

                    @Override
                    public void cancel(HomeAdDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void showPersonInfo(PersonInfo info) {
        // is_verify is parsed as an int, so non-numeric text throws; the result gates the email
        // dialog in onHomeIconClick and the personal-data refresh in onResume.
        mIsVerify = Integer.parseInt(info.getCustomer().getIs_verify());
        mEmail = info.getCustomer().getEmail();
    }

    @Override
    public void showHotSearch(HotSearchInfo info) {
        // Takes the first remind word, or the search hint when the list is null or empty, and
        // shows it in both search fields; a null info changes nothing.
        if (info != null) {
            List<String> remind = info.getRemind();
            if (remind != null && remind.size() > 0) {
                mHotWords = remind.get(0);
            } else {
                mHotWords = getResources().getString(R.string.search_hint);
            }
            mTvSearchTop.setText(mHotWords);
            mTvSearchBottom.setText(mHotWords);
        }
    }

    @Override
    public void showAppHomeInfo(HomeInfo homeInfo) {
        // Only switches the overlay to content.
        mStateView.showContent();
    }

    @Override
    public void showAppHomeNewInfo(HomeNewBean gsonString) {
        // A null payload keeps the previous payload and its rendering.
        if (gsonString != null) {
            mHomeNewBean = gsonString;
            setHomeData();
        }
    }

    @Override
    public void showAppHomeLikeInfo(HomeLike likeRandom) {
        // Page 1 replaces the list and shows the title only when there are goods; later pages
        // append. Load-more stays on while total_page exceeds page, so page 2 of 3 keeps it on and
        // page 3 of 3 turns it off.
        mStateView.showContent();

        List<HomeLike.GoodsBean> goods = likeRandom.getGoods();
        if (mPageIndex == 1) {
            mHomeNewRecommendTitleAdapter.setData(goods!=null && !goods.isEmpty());
            mHomeNewRecommendAdapter.setData(goods);
        } else {
            mHomeNewRecommendAdapter.addData(goods);
        }

        mSmartRefreshLayout.setEnableLoadMore(likeRandom.getTotal_page() > likeRandom.getPage());
    }

    @Override
    public void showMerchantsSettled(MerchantNewInfo info) {
        // Status 3 opens a web page in merchant mode with the email; any other status opens the
        // merchants page with the status, email and reason.
        if (info != null) {
            int status = info.getStatus();
            String reason = info.getReason();
            String email = info.getEmail();
            Bundle bundle = new Bundle();
            if (status == 3) {
                bundle.putString("email", email);
                bundle.putString("urlLink", "https://wap.shop.example/app/professional?lang=" + mLanguageType);
                bundle.putString("title", getResources().getString(R.string.personal_mine_seller));
                bundle.putBoolean("isAdvertising", false);
                bundle.putBoolean("isMerch", true);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            } else {
                bundle.putInt("status", status);
                bundle.putString("email", email);
                bundle.putString("reason", reason);
                ARouterUtil.goActivity("/app/merchants_finished_activity", bundle);
            }
        }
    }

    @Override
    public void showErroPush(String msg) {

    }

    @Override
    public void showRedPacketDetails(HomeRankingInfo redPacketDetails) {
        // Converts the refreshed packet into the home bean type, so setRedPackageRain handles both
        // sources the same way. A missing packet hides the panel. A missing share block leaves an
        // empty ShareBean, so the panel click reads null share fields rather than a null share.
        if (redPacketDetails != null) {
            HomeRankingInfo.RedPacketBean red_packet = redPacketDetails.getRed_packet();
            if (red_packet == null) {
                setRedPackageRain(null);
                return;
            }
            HomeNewBean.RedPacketBean.ShareBean share = new HomeNewBean.RedPacketBean.ShareBean();
            if (red_packet.getShare() != null) {
                share.setShare_image(red_packet.getShare().getShare_image());
                share.setShare_big_image(red_packet.getShare().getShare_big_image());
                share.setShare_title(red_packet.getShare().getShare_title());
                share.setShare_url(red_packet.getShare().getShare_url());
                share.setShare_logo(red_packet.getShare().getShare_logo());
                share.setShare_desc(red_packet.getShare().getShare_desc());
            }

            HomeNewBean.RedPacketBean homeRedPacket = new HomeNewBean.RedPacketBean();
            homeRedPacket.setIs_show(red_packet.getIs_show());
            homeRedPacket.setCountdown(red_packet.getCountdown());
            homeRedPacket.setIs_open(red_packet.getIs_open());
            homeRedPacket.setNext_time(red_packet.getNext_time());
            homeRedPacket.setBackground_img(red_packet.getBackground_img());
            homeRedPacket.setTitle(red_packet.getTitle());
            homeRedPacket.setUrl(red_packet.getUrl());
            homeRedPacket.setShare(share);

            setRedPackageRain(homeRedPacket);
        }
    }

    @Override
    public void showCustomerWhiteInfo(CustomerWhiteInfo customerWhiteInfo) {
        // is_white 1 opens the distribution page; otherwise the returned url opens in the web page
        // with the language appended as a lang query.
        if (customerWhiteInfo != null) {
            int isWhite = customerWhiteInfo.getIs_white();
            String url = customerWhiteInfo.getUrl();
            String title = customerWhiteInfo.getTitle();
            if (isWhite == 1) {
                ARouterUtil.goActivity("/app/distribution_activity");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("urlLink", (url + "?lang=" + mLanguageType));
                bundle.putString("title", ("" + title));
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        }
    }

    @Override
    public void showCollectionGoods(Object result, int position) {
        // Marks the item at the request's position as collected and redraws the list. The bounds
        // check skips positions past the end: with 5 items, position 4 is updated and position 5
        // is ignored.
        List<HomeLike.GoodsBean> data = mHomeNewRecommendAdapter.getData();
        if (data != null && data.size() - 1 >= position) {
            data.get(position).setIs_collection(1);
            mHomeNewRecommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCusCartsNum(CarNumInfo info) {

    }

    @Override
    public void showHomeSeckill(SecKillInfo info) {

    }

    @Override
    public void showLimitTime(int countDownTime) {
        // Hands the new countdown value to the discount section.
        mHomeNewDiscountAdapter.setCountDownTime(countDownTime);
    }
}
