/*
 * Drives the shop home screen: one vertical list stitched together from a fixed sequence of
 * section adapters, plus the toolbar, floating icons and every tap made inside the list. initView
 * builds the adapters empty, then initContent asks the presenter for home data, hot search words,
 * the first page of recommendations and the message count. The presenter answers through the show*
 * callbacks: showAppHomeInfo caches the response and sethomeData pushes each part into its
 * adapter, while showAppHomeLikeInfo and setDatas page the recommendation list using pageindex and
 * isLoadMore. Login events from RxBus are posted through handler and reload the page. The
 * adapters' click callbacks log a Firebase Analytics event and route to another screen, often only
 * after checking login.
 */
package com.peldetec.baozi.ui.home;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.HomeActivity;
import com.peldetec.baozi.ui.home.adapter.IndexHomeAnnouncementAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeBannerAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeChoiceAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeDactionAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeFabricAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeForumAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeFunctionKeyAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeGuessAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeHotRankingAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeHotSellAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeKhGiftAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeLineAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeNewGiftAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeNewGoodsAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeNewHotAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeNewsAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeRedAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexHomeTitleAdapte;
import com.peldetec.baozi.ui.home.adapter.IndexTypeAdapter;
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
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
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
import com.peldetec.libdata.dialog.HomeAdDialog;
import com.peldetec.libdata.event.ScuessEvent;
import com.peldetec.libdata.router.JumpRouterUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述： 主页界面<br/>
 */

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, View.OnClickListener,
        IndexHomeNewsAdapte.ItemOnClickLintener, IndexHomeHotRankingAdapte.onRankingClickLintener, IndexHomeDactionAdapte.OnSpikeClickLintener,
        IndexHomeNewGiftAdapte.OnNewComerClickLintener, IndexHomeNewHotAdapte.NewListingClickListener, IndexHomeKhGiftAdapte.OnGiftPckClickLintener,
        IndexHomeChoiceAdapte.OnChoiceClickListener, IndexHomeBannerAdapte.ItemOnClickLintener, IndexHomeHotSellAdapte.OnGoodsClickLintener,
        IndexHomeFabricAdapte.ItemOnClickLintener, IndexHomeGuessAdapte.onHotClickLintener,
        IndexHomeRedAdapte.OnNewRedClickLintener {

    private StateView stateView;
    private SmartRefreshLayout slRefresh;
    private RecyclerView rvHomeList;
    private ImageView ivGoTop;
    private int isEmailverify;
    /**
     * Replaced by the skin's is_start on every sethomeData, then handed to the red-packet and
     * new-gift adapters; sethomeData also uses it to choose the toolbar look.
     */
    private int homeType = 1;//首页改版 0是白色 1是红色
    /**
     * Holds the section adapters in the order setDelegateAdapter adds them, and that order is the
     * on-screen order of the sections.
     */
    private DelegateAdapter delegateAdapter;
    private IndexHomeBannerAdapte indexHomeBannerAdapte;
    private IndexHomeNewsAdapte indexHomeNewsAdapte;
    private IndexHomeFunctionKeyAdapte indexHomeFunctionKeyAdapte;
    private IndexHomeAnnouncementAdapte indexHomeAnnouncementAdapte;
    private IndexHomeDactionAdapte indexHomeDactionAdapte;
    private IndexHomeRedAdapte indexHomeRedAdapte;
    private IndexHomeKhGiftAdapte indexHomeKhGiftAdapte;
    private IndexHomeNewGoodsAdapte indexHomeNewGoodsAdapte;
    private IndexHomeHotRankingAdapte indexHomeHotRankingAdapte;
    private IndexHomeNewGiftAdapte indexHomeNewGiftAdapte;
    private IndexHomeNewHotAdapte indexHomeNewHotAdapte;
    private IndexHomeHotSellAdapte indexHomeHotSellAdapte;
    private IndexHomeForumAdapte indexHomeHighQualityAdapte;
    private IndexHomeChoiceAdapte indexHomeChoiceAdapte;
    private IndexHomeFabricAdapte indexHomeFabricAdapte;
    private IndexHomeGuessAdapte indexHomeGuessAdapte;
    private IndexTypeAdapter mIndexTypeAdapter;
    private CircleImageView iv_user_img;//我的
    private ImageView ivMessage, iv_team;
    private TextView tvMessageNum;
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Page number of the recommendation list. It starts at 1, rises by one on each onLoadMore, is
     * reset to 1 by refresh and retry, and is stepped back by showError when a load-more request
     * fails.
     */
    private int pageindex = 1;
    /**
     * Tells showAppHomeLikeInfo and setDatas whether the next page replaces the recommendation
     * list (false) or is appended to it (true).
     */
    private boolean isLoadMore = false;
    private int mNewsType = 0;
    private FirebaseAnalytics firebaseAnalytics;
    private int screenWidth = 0;
    private TextView tvSearch;
    /**
     * Either the first server hot word or the default search hint; the search box shows it, and it
     * is passed as the keyword when the search screen opens.
     */
    private String hotWords;
    /**
     * Created in initView before initEvent subscribes, because every RxBus login event is handed
     * to this handler rather than handled on the posting thread.
     */
    private Handler handler;
    /**
     * Seckill countdown taken from showHomeSeckill; it is passed to the seckill adapter at
     * construction and on each of its updates.
     */
    private int count_time;
    private String portrait, cusEmail, userId;
    /**
     * Set by reFreshAcitive. While it is true, initContent does not reload the recommendation
     * list, and the next sethomeData updates only the seckill section and then clears it.
     */
    private boolean isRefreshSpike;
    private Toolbar customToolBar;
    private ImageView iv_memeber_day;
    private String usertoken;
    /**
     * These lists start empty so the adapters get non-null lists at construction; sethomeData
     * later replaces the references with the server's lists.
     */
    private List<HomeInfo.BannerBean> bannerList = new ArrayList<>();
    private List<HomeInfo.AdBean> adList = new ArrayList<>();
    private List<HomeInfo.IconBean> iconList = new ArrayList<>();
    private String red_envelope;//新人礼包跳转的id
    private String languageType;
    private List<HomeInfo.FootActivityBean> footActive = new ArrayList<>();//秒杀活动
    private List<HomeInfo.ShowOffBean.ShowOffListBean> show_off_list;
    private HomeInfo.Skin skinInfo;
    /**
     * Last home response. initContent reuses it to redraw at once, both online before the new
     * response arrives and offline in place of an error view.
     */
    private HomeInfo homeInfo;
    private HomeInfo.TopActivityBean topNewActive;
    private HomeInfo.CentreActivityBean centreActive;
    private HomeRankingInfo.RankBeanX rankInfo;
    private HomeRankingInfo.RedPacketBean redPacketInfo;
    private HomeInfo.HotListBean hotGoodsInfo;
    private List<HomeInfo.CategoryGoodsBean> categoryGoodsList;
    private HomeInfo.XinGoodsBean xinGoodsInfo;
    private HomeInfo.BoxGoodsBean boxGoodsInfo;
    private HomeInfo.TopAdBean topAdInfo;
    /**
     * Refilled from hotGoodsInfo.getHot_top() only on a full redraw, not on a seckill-only
     * refresh.
     */
    private List<HomeInfo.HotListBean.HotTopBean> hotTopList = new ArrayList<>();
    private List<HomeInfo.SelectedTopicBean> selectedTopicList = new ArrayList<>();
    private String mActivityColor;
    /**
     * True from initView until initContent first shows the loading view. onResume skips its
     * requests while it is still true, so the first resume does not repeat what initView asked
     * for.
     */
    private boolean isShowLoading;
    private Animation translatHide;
    /**
     * The RxBus subscription from initEvent; onDestroy disposes it.
     */
    private Disposable subscribe;
    private String main_venue;
    /**
     * Guess-list items. The first page replaces this reference and later pages are added into it,
     * and the whole list is handed back to the guess adapter each time.
     */
    private List<HomeLike.GoodsBean> likegoodsList = new ArrayList<>();
    private TranslateAnimation translatShow;
    /**
     * Member-day switch copied in sethomeData; 1 shows the floating member-day icon and turns on
     * its scroll animation.
     */
    private int is_open;
    /**
     * True while a scroll is in progress, so the member-day animation starts at most once per
     * scroll gesture; it goes back to false when scrolling stops.
     */
    private boolean isShowing;
    /**
     * True from the start to the end of the member-day animation, so a new scroll during its 3
     * seconds does not restart it.
     */
    private boolean isShowend;
    private HomeInfo.MemberDay memberDayInfo;
    private ImageView iv_tool_bg;
    /**
     * Action id and jump value from the server's top icon, used when the team icon is tapped.
     */
    private int teamActionId;
    private JumpValueBean teamJumpValue;
    private boolean isVisibleToUser;
    /**
     * Kept so initListener, which sethomeData can call again on every home response, can remove
     * the previous scroll listener first; otherwise the listeners would pile up and each scroll
     * would run the logic several times.
     */
    private RecyclerView.OnScrollListener homeScrollListener;
    /**
     * Subscribes to LoginEvent on RxBus. The subscriber does no UI work itself and posts each
     * event to handler, so the views are touched on the thread that ran initView. Event types
     * other than the four checked below are ignored. Logout refreshes the portrait before
     * reloading, while login saves the new token and reloads before refreshing the portrait.
     */
    private void initEvent() {
        subscribe = RxBus.getDefault().toObservable(LoginEvent.class)
                .subscribe(new Consumer<LoginEvent>() {
                    @Override
                    public void accept(final LoginEvent event) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String type = event.getType();
                                if (!FormatUtil.isNull(type) && type.equals(AppConstants.LOGIN_OUT)) {
                                    //退出登录
                                    refreshPortrait();
                                    initContent();
                                } else if (!FormatUtil.isNull(type) && type.equals(AppConstants.LOGIN_SUCCESS)) {
                                    //登录成功
                                    usertoken = GlobalUtils.getToken();
                                    initContent();
                                    refreshPortrait();
                                } else if (!FormatUtil.isNull(type) && type.equals(AppConstants.GO_HOME_CAR)) {
                                    //首页跳转购物车
                                    HomeActivity activity = (HomeActivity) getActivity();
                                    activity.setGoCar();
                                } else if (!FormatUtil.isNull(type) && type.equals(AppConstants.USER_IMG_CHANGE)) {
                                    //设置中更换头像，在首页刷新头像
                                    refreshPortrait();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 刷新头像
     */
    private void refreshPortrait() {
        // Reloads the avatar and the user id from GlobalUtils when online; offline it only shows a
        // toast and keeps the old avatar. userId falls back to "0" and is later sent in analytics
        // bundles.
        if (NetWorkUtils.isNetConnected(getActivity())) {
            portrait = (String) GlobalUtils.get("portrait");
            userId = GlobalUtils.get("userId", "0");
            // icon_unlogin is the error image, shown when there is no portrait or it fails to
            // load.
            GlideUtils.displaywithErr(getActivity(), portrait, iv_user_img, R.drawable.icon_unlogin);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * 加载首页内容
     */
    private void initContent() {
        // Online, it enables load-more, redraws from cached homeInfo or shows the loading view
        // once, then fires the home, hot-search, recommendation and (when logged in) message-count
        // requests. Offline, it disables load-more and redraws from the cache, or shows a toast
        // and the retry view when nothing is cached.
        if (NetWorkUtils.isNetConnected(getContext())) {
            slRefresh.setEnableLoadMore(true);
            //用户数据
            refreshPortrait();
            if (homeInfo != null) {
                sethomeData();
            } else {
                // The loading view appears only the first time, while no home data exists; later
                // reloads keep the current content on screen.
                if (isShowLoading) {
                    stateView.showLoading();
                    isShowLoading = false;
                }
            }
            Map<String, String> map = new ArrayMap<>();
            map.put("t", "2");
            map.put("version_current", "4.3.8" + "");
            mPresenter.requestHomeInfo(map);
            mPresenter.requesHotSearch(AppConstants.T);
            // Resetting pageindex and isLoadMore makes showAppHomeLikeInfo replace the list with
            // page 1 rather than append to it. The step is skipped during a seckill-only refresh.
            if (!isRefreshSpike) {
                pageindex = 1;
                isLoadMore = false;
                Map<String, String> maps = new ArrayMap<>();
                maps.put("t", "2");
                maps.put("page", pageindex + "");
                mPresenter.requestHomeLiekInfo(maps);
            }
            // The message badge is requested only for logged-in users; logged-out users keep
            // whatever badge state is already shown.
            if (GlobalUtils.isLogin()) {
                usertoken = GlobalUtils.getToken();
                //获取消息条数
                mPresenter.requestMessageCount(AppConstants.T);
            }
        } else {
            slRefresh.setEnableLoadMore(false);
            if (homeInfo != null) {
                sethomeData();
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.no_net));
                stateView.showRetry(false);
            }
        }
    }

    /**
     * 设置头部adapter
     */
    private void setDelegateAdapter() {
        // Builds every section adapter once from the current field values, which are still empty
        // or null at this point, and appends them in display order. sethomeData later updates
        // these same instances through setData, so this must run before any home data arrives; its
        // null checks would otherwise skip each section.
        indexHomeNewsAdapte = new IndexHomeNewsAdapte(getActivity(), topAdInfo, mNewsType);//资讯公告
        delegateAdapter.addAdapter(indexHomeNewsAdapte);
        indexHomeNewsAdapte.setOnHomeNewsClickListener(this);
        // Needs getActivity() to be non-null here, so this runs from initView while the fragment
        // is attached.
        indexHomeBannerAdapte = new IndexHomeBannerAdapte(getActivity(), languageType, bannerList, adList, iconList, skinInfo, getActivity().getSupportFragmentManager());//banner
        delegateAdapter.addAdapter(indexHomeBannerAdapte);
        indexHomeBannerAdapte.setOnBannerClickListener(this);
        indexHomeRedAdapte = new IndexHomeRedAdapte(getActivity(), redPacketInfo, rankInfo, languageType, mActivityColor, homeType);//红包雨样式
        delegateAdapter.addAdapter(indexHomeRedAdapte);
        indexHomeRedAdapte.setOnNewComerClickListener(this);
        indexHomeNewGiftAdapte = new IndexHomeNewGiftAdapte(getActivity(), topNewActive, red_envelope, centreActive, homeType,
                mActivityColor);//新人礼包
        delegateAdapter.addAdapter(indexHomeNewGiftAdapte);
        indexHomeNewGiftAdapte.setOnNewComerClickListener(this);
        IndexHomeLineAdapte indexHomeLineAdapte = new IndexHomeLineAdapte(getActivity());//黑色分隔线
        indexHomeDactionAdapte = new IndexHomeDactionAdapte(getActivity(), footActive, count_time);//秒杀
        delegateAdapter.addAdapter(indexHomeDactionAdapte);
        indexHomeDactionAdapte.setOnSpikeClickListener(this);
        indexHomeNewHotAdapte = new IndexHomeNewHotAdapte(getActivity(), xinGoodsInfo);
        delegateAdapter.addAdapter(indexHomeNewHotAdapte);
        indexHomeNewHotAdapte.setOnNewListingClickListener(this);
        indexHomeKhGiftAdapte = new IndexHomeKhGiftAdapte(getActivity(), boxGoodsInfo, screenWidth);//礼包
        delegateAdapter.addAdapter(indexHomeKhGiftAdapte);
        indexHomeKhGiftAdapte.setOnGiftPacClickListener(this);
        indexHomeHotSellAdapte = new IndexHomeHotSellAdapte(getActivity(), hotGoodsInfo, screenWidth);//热销
        delegateAdapter.addAdapter(indexHomeHotSellAdapte);
        indexHomeHotSellAdapte.setOnGoodsClickListener(this);
        indexHomeHotRankingAdapte = new IndexHomeHotRankingAdapte(getActivity(), hotTopList);
        delegateAdapter.addAdapter(indexHomeHotRankingAdapte);
        indexHomeHotRankingAdapte.setOnRankingClickListener(this);
        indexHomeHighQualityAdapte = new IndexHomeForumAdapte(getActivity(), show_off_list, screenWidth);
        delegateAdapter.addAdapter(indexHomeHighQualityAdapte);
        indexHomeChoiceAdapte = new IndexHomeChoiceAdapte(getActivity(), selectedTopicList);//专题精选
        delegateAdapter.addAdapter(indexHomeChoiceAdapte);
        indexHomeChoiceAdapte.setOnChoiceClickListener(this);
        indexHomeFabricAdapte = new IndexHomeFabricAdapte(getActivity(), categoryGoodsList);
        delegateAdapter.addAdapter(indexHomeFabricAdapte);
        indexHomeFabricAdapte.setOnHomeTopicClickListener(this);
        // The IndexTypeAdapter section exists only when the language is not "zh"; otherwise
        // mIndexTypeAdapter stays null.
        if (!TextUtils.equals(languageType, "zh")) {
            mIndexTypeAdapter = new IndexTypeAdapter();
            delegateAdapter.addAdapter(mIndexTypeAdapter);
        }
        IndexHomeTitleAdapte indexHomeTitleAdapte = new IndexHomeTitleAdapte(getActivity());//为你推荐
        delegateAdapter.addAdapter(indexHomeTitleAdapte);
        // The guess adapter receives the same likegoodsList reference that setDatas later adds
        // pages into.
        indexHomeGuessAdapte = new IndexHomeGuessAdapte(getActivity(), likegoodsList, screenWidth, languageType);//猜你喜欢
        delegateAdapter.addAdapter(indexHomeGuessAdapte);
        indexHomeGuessAdapte.setOnHotClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (translatHide != null) {
            translatHide.cancel();
        }
    }

    /**
     * Delivered by EventBus when a ScuessEvent is posted on a bus this fragment is registered
     * with; it reloads the whole page.
     */
    @Subscribe
    public void onPayBackEvent(ScuessEvent event) {
        initContent();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * The order here matters. screenWidth and languageType must be read before setDelegateAdapter
     * passes them to adapters, initRecyclerView must create delegateAdapter before sections are
     * added to it, and handler must exist before initEvent subscribes. firebaseAnalytics is taken
     * from the HomeActivity host before any click callback can log.
     */
    @Override
    protected void initView(View view) {
        customToolBar = view.findViewById(R.id.ct_toobar);
        slRefresh = view.findViewById(R.id.refreshLayout);
        rvHomeList = view.findViewById(R.id.rv_home_list);
        iv_user_img = view.findViewById(R.id.iv_user_img);
        ivMessage = view.findViewById(R.id.iv_message);
        ivGoTop = view.findViewById(R.id.iv_go_top);
        stateView = view.findViewById(R.id.stateView);
        tvMessageNum = view.findViewById(R.id.tv_msg_number);
        iv_memeber_day = view.findViewById(R.id.iv_memeber_day);
        tvSearch = view.findViewById(R.id.tv_search);
        iv_team = view.findViewById(R.id.iv_team);
        tvSearch.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        iv_team.setOnClickListener(this);
        screenWidth = ScreenUtils.getScreenWidth();
        languageType = GlobalUtils.getLanguageType();
        isShowLoading = true;
        initRecyclerView();
        handler = new Handler();
        initEvent();
        setDelegateAdapter();
        firebaseAnalytics = ((HomeActivity) getActivity()).mFirebaseAnalytics;
        initContent();
        mPresenter.requestAdData(AppConstants.T);
    }

    @Override
    public void initData() {

    }

    /**
     * 最新一条新闻公告
     *
     * @param hot
     */
    @Override
    public void showAppHomeNewInfo(HomeNewBean hot) {

    }


    /**
     * One vertical VirtualLayoutManager drives the whole list, and the DelegateAdapter built on
     * the same manager lets each section adapter lay out its own rows inside it.
     */
    private void initRecyclerView() {
        virtualLayoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);//一列实现一行一个
        rvHomeList.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvHomeList.setAdapter(delegateAdapter);
        slRefresh.autoLoadMore();  //自动加载更多
        // With auto load-more enabled, the refresh layout fires onLoadMore when the list reaches
        // its end, which is how later recommendation pages are fetched.
        slRefresh.setEnableAutoLoadMore(true);
    }

    /**
     * Can run more than once, because sethomeData calls it on each response that carries
     * member-day data. The setters replace the earlier listeners, and the scroll listener is
     * removed explicitly before a new one is added.
     */
    @Override
    protected void initListener() {
        slRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // When a pull-down ends, the banner's first item gets a partial change with
                // payload "1" instead of a full rebind.
                if (oldState == RefreshState.PullDownToRefresh) {
                    if (indexHomeBannerAdapte != null) {
                        indexHomeBannerAdapte.notifyItemChanged(0, "1");
                    }
                }
            }
        });
        iv_user_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (GlobalUtils.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userImg", portrait);
                    ARouterUtil.goActivity("/personal/account_cus_activity", bundle);
                } else {
                    //跳转至登录
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry starts again from recommendation page 1 and reloads everything.
                pageindex = 1;
                initContent();
            }
        });
        slRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageindex++;
                isLoadMore = true;
                Map<String, String> maps = new ArrayMap<>();
                maps.put("t", "2");
                maps.put("page", pageindex + "");
                mPresenter.requestHomeLiekInfo(maps);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Posted to the layout view so the reset runs on a later pass of the main loop
                // instead of inside the refresh callback. setLoadmoreFinished(false) lets paging
                // start again from page 1.
                slRefresh.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        pageindex = 1;
                        refreshLayout.finishRefresh();
                        refreshLayout.setLoadmoreFinished(false);
                        initContent();
                    }
                });

            }
        });
        // is_open comes from memberDayInfo in sethomeData, so before any home data arrives it is 0
        // and the icon stays hidden.
        if (is_open == 1) {
            iv_memeber_day.setVisibility(View.VISIBLE);
            iv_memeber_day.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (memberDayInfo == null) return;
                    if (GlobalUtils.isLogin()) {
                        String share_desc = memberDayInfo.getShare_desc();
                        String share_image = memberDayInfo.getShare_image();
                        String share_title = memberDayInfo.getShare_title();
                        String share_url = memberDayInfo.getShare_url();
                        // This local is_open, read from the member-day data, shadows the field and
                        // is forwarded to the member-day screen.
                        int is_open = memberDayInfo.getIs_open();
                        Bundle bundle = new Bundle();
                        bundle.putInt("is_open", is_open);
                        bundle.putString("share_desc", share_desc);
                        bundle.putString("share_image", share_image);
                        bundle.putString("share_title", share_title);
                        bundle.putString("share_url", share_url);
                        KLog.info("HomeRankingInfo", "share_title" + share_title);
                        ARouterUtil.goActivity("/base/kouhigh_activity", bundle);
                    } else {
                        ARouterUtil.goActivity("/login/login_activity");
                    }
                }
            });
            iniAnimation();
        } else {
            iv_memeber_day.setVisibility(View.GONE);
        }
        if (homeScrollListener != null) {
            rvHomeList.removeOnScrollListener(homeScrollListener);
        }
        homeScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (is_open == 1) {
                    // A scroll state of 0 means the list is idle.
                    if (newState == 0) {
                        //滑动静止时重置，下次滑动再播放动画
                        isShowing = false;
                    } else {
                        // The animation starts on the first non-idle state of a gesture, and only
                        // if it is not already playing.
                        if (!isShowing && !isShowend) {
                            iv_memeber_day.startAnimation(translatShow);
                        }
                        isShowing = true;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The go-to-top button appears once the list is scrolled more than 1400 pixels
                // from its start. For example, an offset of 1500 shows it and an offset of 900
                // hides it. Its click listener is set again on every scroll event past that point.
                if (virtualLayoutManager.getOffsetToStart() > 1400) {
                    ivGoTop.setVisibility(View.VISIBLE);
                    ivGoTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rvHomeList.scrollToPosition(0);
                        }
                    });
                } else {
                    ivGoTop.setVisibility(View.GONE);
                }
            }
        };
        rvHomeList.addOnScrollListener(homeScrollListener);
    }

    /**
     * Creates translatShow only once, but sets its timing and listener again on each call. The
     * icon slides 135 pixels to the right over 3000 ms with an overshoot. With no fill before or
     * after, it snaps back to its place when done.
     */
    private void iniAnimation() {
        if (translatShow == null) {
            translatShow = new TranslateAnimation(0, 135, 0, 0);
        }
        translatShow.setDuration(3000);
        translatShow.setFillAfter(false);
        translatShow.setFillBefore(false);
        translatShow.setInterpolator(new OvershootInterpolator());
        translatShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // isShowend spans the animation, which is what stops the scroll listener from
                // starting it again midway.
                isShowend = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isShowend = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Disposes the RxBus subscription, tears down ImmersionBar and calls UnicornManager.logout.
     * Removing all pending handler callbacks stops queued login-event runnables from touching
     * views after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
        ImmersionBar.with(this).destroy();
        UnicornManager.logout();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showCusCartsNum(CarNumInfo info) {

    }

    @Override
    public void showErroPush(String msg) {

    }

    @Override
    public void showCollectionGoods(Object data, int opreat) {

    }

    @Override
    public void showLimitTime(int status) {

    }

    @Override
    public void showPersonInfo(PersonInfo info) {

    }

    @Override
    public void onClick(View v) {

        // Search passes the current hot word as its keyword. The team icon uses the action from
        // the last top_icon response and sends logged-out users to login.
        switch (v.getId()) {
            case R.id.tv_search://搜索
                firebaseAnalytics.logEvent("Home_click_search", null);
                Bundle bundle = new Bundle();
                bundle.putString("keyword", hotWords);
                bundle.putBoolean("isHome", true);
                ARouterAnimUtil.goActivity("/goods/search_activity", bundle, getActivity());
                break;
            case R.id.iv_message://消息
                firebaseAnalytics.logEvent("Home_click_message", null);
                ARouterUtil.goActivity("/app/message_activity");
                break;
            case R.id.iv_team://团队
                if (GlobalUtils.isLogin()) {
                    JumpRouterUtils.jumpType(teamActionId, teamJumpValue);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
                break;
        }
    }


    /**
     * 商家入驻信息
     *
     * @param info
     */
    @Override
    public void showMerchantsSettled(MerchantNewInfo info) {
        // A null info is ignored. Status 3 opens a web page carrying the email and a language
        // query parameter. Every other status opens the finished-application screen with the
        // status, email and reason.
        if (info != null) {
            int status = info.getStatus();
            String reason = info.getReason();
            String email = info.getEmail();
            if (status == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("email", email);
                bundle.putString("urlLink", "https://wap.shop.example/app/professional?lang=" + languageType);
                bundle.putString("title", getResources().getString(R.string.personal_mine_seller));
                bundle.putBoolean("isAdvertising", false);//不是广告
                bundle.putBoolean("isMerch", true);//是商家入驻
                ARouterUtil.goActivity("/base/web_activity", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("status", status);
                bundle.putString("email", email);
                bundle.putString("reason", reason);
                ARouterUtil.goActivity("/app/merchants_finished_activity", bundle);
            }
        }
    }

    /**
     * 红包雨详情
     *
     * @param info
     */
    @Override
    public void showRedPacketDetails(HomeRankingInfo info) {
        // Turns the server's relative seconds into an absolute end time in epoch seconds. When
        // is_show is 0 it adds next_time, otherwise it adds countdown. Example: now = 5000 and
        // countdown = 120 gives 5120.
        if (info != null) {
            HomeRankingInfo.RedPacketBean red_packet = info.getRed_packet();
            HomeRankingInfo.RankBeanX rank = info.getRank();
            if (indexHomeRedAdapte != null) {
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                int is_show = red_packet.getIs_show();//已开始 0-未开始 1-已开始
                int countdown = red_packet.getCountdown();
                int next_time = red_packet.getNext_time();
                if (is_show == 0) {
                    indexHomeRedAdapte.setData(red_packet, rank, currentTimeMillis + next_time, mActivityColor, homeType);//红包雨
                } else {
                    indexHomeRedAdapte.setData(red_packet, rank, currentTimeMillis + countdown, mActivityColor, homeType);//红包雨
                }
            }
        }
    }

    /**
     * 客户白名单信息
     *
     * @param info
     */
    @Override
    public void showCustomerWhiteInfo(CustomerWhiteInfo info) {
        // An is_white of 1 opens the distribution screen. Otherwise the server url is opened in
        // the web screen with a lang query appended.
        if (info != null) {
            int is_white = info.getIs_white();
            String url = info.getUrl();
            String title = info.getTitle();
            if (is_white == 1) {
                //是白名单用户
                //跳转至白名单申请详情界面
                ARouterUtil.goActivity("/app/distribution_activity");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("urlLink", url + "?lang=" + languageType);
                bundle.putString("title", title + "");
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        }
    }

    @Override
    public void showMessageCount(UMessageBean data) {
        // Shows the badge with the count when it is above zero and hides it for zero or less; a
        // null response leaves the badge as it is.
        if (data != null) {
            int msgNum = data.getMessage_count();
            if (msgNum > 0) {
                if (tvMessageNum != null) {
                    tvMessageNum.setVisibility(View.VISIBLE);
                    tvMessageNum.setText(msgNum + "");
                }
            } else {
                tvMessageNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showHomePush(HomePushInfo info) {
        // The dialog appears only when launchswitch is exactly "on". Tapping to view requires a
        // stored token, otherwise it goes to login, and it does nothing when there is no jump
        // value. Cancel only dismisses the dialog.
        if (info != null) {
            HomePushInfo.HomepushBean homepush = info.getHomepush();
            if (homepush == null) return;
            //图片连接
            String image = homepush.getImage();
            String push_title = homepush.getTitle();
            String url = homepush.getUrl();
            String launchswitch = homepush.getLaunchswitch();
            int action_id = homepush.getAction_id();
            JumpValueBean jump_value = homepush.getJump_value();
            if (!FormatUtil.isNull(launchswitch) && launchswitch.equals("on")) {
                //on开启弹窗 off关闭
                HomeAdDialog dialog = new HomeAdDialog(getActivity(), image);
                dialog.show(new HomeAdDialog.onClick() {
                    @Override
                    public void look(HomeAdDialog mDialog) {
                        //点击前往查看
                        mDialog.dismiss();
                        if (FormatUtil.isNull(GlobalUtils.getToken())) {
                            ARouterUtil.goActivity("/login/login_activity");
                        } else {
                            //解析数据
                            if (jump_value == null) return;
                            JumpRouterUtils.jumpType(action_id, jump_value);
                        }
                    }

                    @Override
                    public void cancel(HomeAdDialog mDialog) {
                        mDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * 获取热词
     *
     * @param info
     */
    @Override
    public void showHotSearch(HotSearchInfo info) {
        // Uses the first reminder word when the list has one, otherwise the default search hint; a
        // null response changes nothing.
        if (info != null) {
            List<String> remind = info.getRemind();
            if (remind != null && remind.size() > 0) {
                hotWords = remind.get(0);
            } else {
                hotWords = getResources().getString(R.string.search_hint);
            }
            tvSearch.setText(hotWords + "");
        }
    }

    /**
     * 设置首页相关数据
     *
     * @param homeInfo
     */
    @Override
    public void showAppHomeInfo(HomeInfo homeInfo) {
        // The content view is shown even when the response is null. A non-null response is cached
        // in homeInfo before drawing, so an offline initContent can redraw it later.
        stateView.showContent();
        if (homeInfo != null) {
            this.homeInfo = homeInfo;
            sethomeData();
        }
    }

    /**
     * Copies each section of homeInfo into the fields, applies the skin to the toolbar and status
     * bar, and sets up the member-day and team icons. It then refreshes either only the seckill
     * section (isRefreshSpike) or every section, and always scrolls back to the top. It needs
     * homeInfo set, and reads skinInfo without a null check.
     */
    private void sethomeData() {
        topAdInfo = homeInfo.getTop_ad();
        bannerList = homeInfo.getBanner();
        adList = homeInfo.getAd();
        iconList = homeInfo.getIcon();
        red_envelope = homeInfo.getRed_envelope();
        topNewActive = homeInfo.getTop_activity();
        centreActive = homeInfo.getCentre_activity();
        rankInfo = homeInfo.getRank();
        redPacketInfo = homeInfo.getRed_packet();
        footActive = homeInfo.getFoot_activity();
        boxGoodsInfo = homeInfo.getBox_goods();
        hotGoodsInfo = homeInfo.getHot_list();
        selectedTopicList = homeInfo.getSelected_topic();
        categoryGoodsList = homeInfo.getCategory_goods();
        xinGoodsInfo = homeInfo.getXin_goods();
        skinInfo = homeInfo.getSkin();
        homeType = skinInfo.getIs_start();
        main_venue = homeInfo.getMain_venue();
        mActivityColor = skinInfo.getColor();
        memberDayInfo = homeInfo.getMemberDay();
        // Saves the skin colour under "isOpenAct" in GlobalUtils.
        GlobalUtils.put("isOpenAct", mActivityColor);
        if (memberDayInfo != null) {
            is_open = memberDayInfo.getIs_open();
            String icon = memberDayInfo.getIcon();
            GlideUtils.display(getActivity(), icon, iv_memeber_day);
            // Rewires the listeners so the member-day icon picks up the new is_open value.
            initListener();
        }
        HomeInfo.TopIconBean top_icon = homeInfo.getTop_icon();
        if (top_icon != null) {
            teamActionId = top_icon.getAction_id();
            String gif_image = top_icon.getGif_image();
            teamJumpValue = top_icon.getJump_value();
            GlideUtils.display(getActivity(), gif_image, iv_team);
        }
        String message_image = skinInfo.getMessage_image();
        String acpic_search = skinInfo.getAcpic_search();
        GlideUtils.display(getActivity(), message_image, ivMessage);
        // From API 20 upward, ImmersionBar places the toolbar under the status bar. The white skin
        // gets a white bar with dark status text, while other skins get light text and an image
        // loaded as the toolbar background. Older devices get only a fixed colour or drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) { //大于4.4.0
            if (homeType == 0) {
                customToolBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // Saves the white-skin choice under "isWhite" in GlobalUtils.
                GlobalUtils.put("isWhite", true);
                ImmersionBar.with(this).titleBar(customToolBar).statusBarDarkFont(true).init();
            } else {
                GlobalUtils.put("isWhite", false);
                ImmersionBar.with(this).titleBar(customToolBar).statusBarDarkFont(false).init();
                GlideUtils.LoadImgToBackground(getActivity(), acpic_search, customToolBar);
            }
        } else {
            if (homeType == 0) {
                customToolBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                GlobalUtils.put("isWhite", true);
            } else {
                GlobalUtils.put("isWhite", false);
                customToolBar.setBackgroundResource(R.drawable.icon_home_top_red);
            }
        }
        HomeInfo.ShowOffBean show_off = homeInfo.getShow_off();
        if (isRefreshSpike) {
            isRefreshSpike = false;
            if (indexHomeDactionAdapte != null) {
                indexHomeDactionAdapte.setData(footActive, true, count_time);//秒杀
            }
        } else {
            if (hotGoodsInfo != null) {
                hotTopList = hotGoodsInfo.getHot_top();
            }
            // Reads the id of the announcement the user last closed, which OnNesTopicCloseClick
            // saves; 0 when none was closed.
            placardId = (int) GlobalUtils.get("placardId", 0);
            if (indexHomeBannerAdapte != null) {
                indexHomeBannerAdapte.setData(bannerList, adList, iconList, skinInfo);//banner
            }
            if (indexHomeNewsAdapte != null) {
                if (topAdInfo != null) {
                    int ad_id = topAdInfo.getAd_id();
                    // The news adapter gets 0 when the announcement matches the last closed one
                    // and 1 otherwise. Example: the user closed 17; a response with ad_id 17 gives
                    // 0 and one with 18 gives 1.
                    if (placardId == ad_id) {
                        indexHomeNewsAdapte.setData(topAdInfo, 0);
                    } else {
                        indexHomeNewsAdapte.setData(topAdInfo, 1);
                    }//资讯公告
                } else {
                    indexHomeNewsAdapte.setData(topAdInfo, 0);//资讯公告
                }
            }
            if (indexHomeNewGiftAdapte != null) {
                indexHomeNewGiftAdapte.setData(topNewActive, red_envelope, centreActive, homeType, mActivityColor);//新人礼包
            }
            if (indexHomeRedAdapte != null) {
                // Same conversion as in showRedPacketDetails: now plus next_time before the red
                // packet starts, now plus countdown after.
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                int is_show = redPacketInfo.getIs_show();//已开始 0-未开始 1-已开始
                int countdown = redPacketInfo.getCountdown();
                int next_time = redPacketInfo.getNext_time();
                if (is_show == 0) {
                    indexHomeRedAdapte.setData(redPacketInfo, rankInfo, currentTimeMillis + next_time, mActivityColor, homeType);//红包雨
                } else {
                    indexHomeRedAdapte.setData(redPacketInfo, rankInfo, currentTimeMillis + countdown, mActivityColor, homeType);//红包雨
                }
            }

            if (indexHomeDactionAdapte != null) {
                indexHomeDactionAdapte.setData(footActive, true, count_time);//秒杀
            }
            if (indexHomeKhGiftAdapte != null) {
                indexHomeKhGiftAdapte.setData(boxGoodsInfo);
            }
            if (indexHomeHotSellAdapte != null) {
                indexHomeHotSellAdapte.setData(hotGoodsInfo);
            }
            if (indexHomeHotRankingAdapte != null) {
                indexHomeHotRankingAdapte.setData(hotTopList);
            }
            if (indexHomeChoiceAdapte != null) {
                indexHomeChoiceAdapte.setData(selectedTopicList);
            }
            if (indexHomeFabricAdapte != null) {
                indexHomeFabricAdapte.setData(categoryGoodsList);
            }
            if (indexHomeNewHotAdapte != null) {
                indexHomeNewHotAdapte.setData(xinGoodsInfo);
            }
            // The forum section is updated only when the response includes show_off data.
            if (show_off != null) {
                show_off_list = show_off.getShow_off_list();
                if (indexHomeHighQualityAdapte != null) {
                    indexHomeHighQualityAdapte.setData(show_off_list);
                }
            }
        }
        // Each redraw moves the list back to its first row.
        rvHomeList.scrollToPosition(0);
    }

    /**
     * 获取循环列表更多信息设置
     *
     * @param info
     */
    @Override
    public void showAppHomeLikeInfo(HomeLike info) {
        // For the first page, it replaces likegoodsList and ends the pull-to-refresh animation.
        // For later pages, it appends through setDatas, ends load-more and clears isLoadMore.
        // isLoadMore must be cleared only after setDatas, because setDatas branches on it. A null
        // response leaves everything unchanged.
        if (info != null) {
            if (!isLoadMore) {
                likegoodsList = info.getGoods();
                setDatas(likegoodsList);
                slRefresh.finishRefresh();
            } else {
                setDatas(info.getGoods());
                slRefresh.finishLoadMore();
                isLoadMore = false;
            }
        }
    }

    /**
     * When a load-more request is pending, any error steps the page back so the next pull asks for
     * it again. Example: page 3 fails, pageindex returns to 2, and the next onLoadMore requests 3.
     */
    @Override
    public void showError(String message, boolean isTokenErro) {
        super.showError(message, isTokenErro);
        if (isLoadMore) {
            isLoadMore = false;
            pageindex--;
        }
    }

    /**
     * In replace mode the list goes to the guess adapter as it is. In append mode a non-empty page
     * is added into likegoodsList and the whole list is set again. An empty or null page only
     * shows the no-more-data toast and leaves the list unchanged.
     */
    private void setDatas(List<HomeLike.GoodsBean> likegoodslist) {
        if (!isLoadMore) {
            if (indexHomeGuessAdapte != null) {
                indexHomeGuessAdapte.setData(likegoodslist);
            }
        } else {
            if (likegoodslist != null && likegoodslist.size() > 0) {
                if (likegoodsList != null) {
                    likegoodsList.addAll(likegoodslist);
                }
                indexHomeGuessAdapte.setData(likegoodsList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    /**
     * Called when the fragment's visibility to the user changes. The isAdded check stops it from
     * working before the fragment is attached, when getContext() has nothing to return. Becoming
     * visible while online refreshes seckill data and, for logged-in users, the message count.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        this.isVisibleToUser = visible;
        if (this.isVisibleToUser && isAdded() && NetWorkUtils.isNetConnected(getContext())) {//显示自己时，加载数据
            mPresenter.requestSeckillData(AppConstants.T);//秒杀
            if (GlobalUtils.isLogin()) {
                //获取消息条数
                mPresenter.requestMessageCount(AppConstants.T);
            }
        }
    }

    /**
     * After the first load, each resume refreshes seckill data and the message count when online,
     * and shows the retry view and a toast when offline.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isShowLoading) {
            if (NetWorkUtils.isNetConnected(getContext())) {
                mPresenter.requestSeckillData(AppConstants.T);//秒杀
                if (GlobalUtils.isLogin()) {
                    //获取消息条数
                    mPresenter.requestMessageCount(AppConstants.T);
                }
            } else {
                stateView.showRetry(false);
                ReminderUtils.showMessage(getResources().getString(R.string.no_net));
            }
        }
    }

    /**
     * 首页公告点击新闻
     */
    @Override
    public void OnNesTopicClick(int id, String iconId) {
        //id公告id
        Bundle bundle = new Bundle();
        // Opens the tapped announcement in the web screen with its id and the current language;
        // iconId becomes the page title.
        bundle.putInt("shareType", 2);//跳转h5页面已确定分享类型
        //跳转至web
        bundle.putString("title", iconId);
        bundle.putString("urlLink", "https://wap.shop.example/Festival/Information/index.html#/?informationid=" + id + "&lang=" + languageType);
        ARouterUtil.goActivity("/base/web_activity", bundle);
    }

    /**
     * Id of the last closed announcement, read from GlobalUtils in sethomeData and compared with
     * the current announcement's ad_id.
     */
    private int placardId;

    /**
     * 首页公告关闭
     */
    @Override
    public void OnNesTopicCloseClick(int closeId) {
        //closeId公告id
        GlobalUtils.put("placardId", closeId);
        // Saves the closed id so later redraws pass 0 for the same announcement, and applies 0 at
        // once without waiting for new data.
        if (indexHomeNewsAdapte != null) {
            indexHomeNewsAdapte.setData(topAdInfo, 0);
        }
    }

    /**
     * Logs the activity id together with the user id from refreshPortrait, then hands the action
     * to JumpRouterUtils.
     */
    @Override
    public void onHotAcitveClick(int actionId, JumpValueBean jumpValue, String hotActiveId) {
        //热门活动
        Bundle bundle = new Bundle();
        bundle.putString("activity_id", hotActiveId + "");
        bundle.putString("use_id", userId);
        firebaseAnalytics.logEvent("Home_click_activity", bundle);//用户点击首页活动
        JumpRouterUtils.jumpType(actionId, jumpValue);
    }

    /**
     * Logs the same event as a hot-activity tap, then opens the seckill screen for that activity
     * id.
     */
    @Override
    public void onHotSpikeClick(String activityId) {
        //热门活动秒杀
        Bundle bundle = new Bundle();
        bundle.putString("activity_id", activityId + "");
        bundle.putString("use_id", userId);
        firebaseAnalytics.logEvent("Home_click_activity", bundle);//用户点击首页活动
        Bundle params = new Bundle();
        params.putString("activity_id", activityId);
        ARouterUtil.goActivity("/app/homespike_activity", params);
    }

    /**
     * Raised by the seckill adapter. The flag makes the next sethomeData update only the seckill
     * section and stops initContent from reloading recommendations until then.
     */
    @Override
    public void reFreshAcitive() {
        isRefreshSpike = true;
        mPresenter.requestSeckillData(AppConstants.T);//秒杀刷新
    }

    /**
     * 首页秒杀
     *
     * @param info
     */
    @Override
    public void showHomeSeckill(SecKillInfo info) {
        // count_time is stored whatever its value, but the seckill adapter is updated only when it
        // is positive, using the footActive list from the last home response.
        if (info != null) {
            count_time = info.getCount_time();
            if (count_time > 0) {
                if (indexHomeDactionAdapte != null) {
                    indexHomeDactionAdapte.setData(footActive, true, count_time);//秒杀
                }
            }
        }
    }

    /**
     * Picks the page title from the section label ("资讯", "公告", anything else) and uses a fallback
     * when the label is empty; the analytics event records the label and the id.
     */
    @Override
    public void OnNewsClick(String id, String image, String titles) {
        Bundle bundle = new Bundle();
        if (!FormatUtil.isNull(titles)) {
            if (TextUtils.equals("资讯", titles)) {
                bundle.putString("title", "小店资讯");
            } else if (TextUtils.equals("公告", titles)) {
                bundle.putString("title", "小店公告");
            } else {
                bundle.putString("title", "小店活动");
            }
        } else {
            bundle.putString("title", "资讯详情");
        }
        Bundle params = new Bundle();
        params.putString("announcement_name", titles);
        params.putString("announcement_id", id);
        firebaseAnalytics.logEvent("Home_click_announcement", params);//用户点击首页公告资讯
        bundle.putString("urlLink", "https://wap.shop.example/Festival/Information/index.html#/?informationid=" + id + "&lang=" + languageType);
        ARouterUtil.goActivity("/base/web_activity", bundle);
    }

    /**
     * Opens the full news list without parameters.
     */
    @Override
    public void OnNewsListClick() {
        //新闻公告列表
        ARouterUtil.goActivity("/app/homenews_activity");
    }

    /**
     * 新人礼包
     */
    @Override
    public void OnNewComerClick() {
        //新人礼包
        firebaseAnalytics.logEvent("Home_click_newuser", null);
        // Opens the newcomer screen for everyone; no login check happens here.
        ARouterUtil.goActivity("/app/new_comer_activity");
    }

    /**
     * A null rank is ignored. Otherwise the share fields and the title come from its consumer
     * list. Logged-out users go to login, and logged-in users open the ranking url with lang
     * appended.
     */
    @Override
    public void OnNewRankClick(HomeRankingInfo.RankBeanX shareInfo) {
        //消费排名
        Bundle bundle = new Bundle();
        if (shareInfo != null) {
            HomeRankingInfo.RankBeanX.ConsumerListBean consumerListBean = shareInfo.getConsumer_list();
            String share_desc = consumerListBean.getShare_desc();
            String share_image = consumerListBean.getShare_image();
            String share_title = consumerListBean.getShare_title();
            String share_url = consumerListBean.getShare_url();
            bundle.putString("share_desc", share_desc);
            bundle.putString("share_image", share_image);
            bundle.putString("share_url", share_url);
            bundle.putString("share_title", share_title);
            bundle.putBoolean("showShare", true);
            HomeRankingInfo.RankBeanX.ConsumerListBean.JumpValueBeanXXX h5bean = consumerListBean.getJump_value();
            String title = h5bean.getTitle();
            String url = h5bean.getUrl();
            bundle.putString("title", title);
            if (!GlobalUtils.isLogin()) {
                ARouterUtil.goActivity("/login/login_activity");
            } else {
                bundle.putString("urlLink", url + "?lang=" + languageType);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        }
    }

    /**
     * 刷新
     */
    @Override
    public void OnRefreshRedClick() {
        // Requests fresh red-packet data with the argument "2".
        mPresenter.requestRedrainData("2");
    }

    /**
     * Builds the red-packet share bundle, including the logo and big image, and opens its url with
     * lang when logged in; otherwise it goes to login. A null bean does nothing.
     */
    @Override
    public void OnRedMainClick(HomeRankingInfo.RedPacketBean shareBean) {
        //红包雨
        Bundle bundle = new Bundle();
        if (shareBean != null) {
            HomeRankingInfo.RedPacketBean.ShareBean shareInfo = shareBean.getShare();
            String share_desc = shareInfo.getShare_desc();
            String share_image = shareInfo.getShare_image();
            String share_logo = shareInfo.getShare_logo();
            String share_title = shareInfo.getShare_title();
            String share_url = shareInfo.getShare_url();
            String share_big_image = shareInfo.getShare_big_image();
            String title = shareBean.getTitle();
            String url = shareBean.getUrl();

            bundle.putString("share_desc", share_desc);
            bundle.putString("share_image", share_image);
            bundle.putString("share_url", share_url);
            bundle.putString("share_title", share_title);
            bundle.putString("share_logo", share_logo);
            bundle.putString("share_big_image", share_big_image);
            bundle.putBoolean("showShare", true);

            bundle.putString("title", title);
            if (!GlobalUtils.isLogin()) {
                ARouterUtil.goActivity("/login/login_activity");
            } else {
                bundle.putString("urlLink", url + "?lang=" + languageType);
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        }

    }

    /**
     * Requires login; once logged in, it logs the item name and id as an announcement tap and
     * dispatches the action.
     */
    @Override
    public void OnNewGoodsClick(int actionId, JumpValueBean jumpValue, int id, String itemName) {
        //新品上架
        if (!GlobalUtils.isLogin()) {
            //未登录
            //跳转至登录
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("announcement_name", itemName);
            bundle.putString("announcement_id", id + "");
            firebaseAnalytics.logEvent("Home_click_announcement", bundle);//用户点击首页公告活动
            JumpRouterUtils.jumpType(actionId, jumpValue);
        }
    }

    /**
     * The title is used only for analytics; the listing screen opens with an empty bundle.
     */
    @Override
    public void OnNewListingClick() {
        //新品上架更多
        Bundle bundle = new Bundle();
        bundle.putString("title_name", "新品上市");
        firebaseAnalytics.logEvent("Home_click_title", bundle);//用户点击首页分类更多
        ARouterUtil.goActivity("/app/new_listing_activity", new Bundle());
    }

    /**
     * Two analytics events mark a tap on a new item and a product-detail visit from "xin", then
     * the product detail opens.
     */
    @Override
    public void OnNewListingGoodsClick(String goodId, String goodsName) {
        //点击新品上市中的商品 进入详情
        Bundle bundle1 = new Bundle();
        bundle1.putString("xin_goods_id", goodId);
        firebaseAnalytics.logEvent("Home_click_xingoods", bundle1);//首页新品商品点击
        Bundle bundle2 = new Bundle();
        bundle2.putString("from", "xin");
        firebaseAnalytics.logEvent("Detail_to_details_from", bundle2);//shop_details界面点击来源

        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    /**
     * Logs which section's "more" was tapped, then opens the gift-pack screen.
     */
    @Override
    public void OnGiftPacMoreClick() {
        Bundle bundle = new Bundle();
        bundle.putString("Home_click_title", "小店礼包");
        firebaseAnalytics.logEvent("Home_click_title", bundle);//用户点击首页分类更多
        ARouterUtil.goActivity("/app/home_giftpac_activity");
    }

    /**
     * Opens the same gift-pack screen as OnGiftPacMoreClick but logs a different event.
     */
    @Override
    public void OnGiftGoodsClick() {
        //底部礼包
        firebaseAnalytics.logEvent("Home_click_gift", null);
        ARouterUtil.goActivity("/app/home_giftpac_activity");
    }

    /**
     * Opens the ranking screen for one hot activity, passing its id as activity_id.
     */
    @Override
    public void onRankingClick(String hotActiveId) {
        //点击热销榜
        Bundle bundle = new Bundle();
        bundle.putString("hot_activity_id", hotActiveId);
        firebaseAnalytics.logEvent("Home_click_goodslist", bundle);//点击首页分类商品
        Bundle bundle2 = new Bundle();
        bundle2.putString("activity_id", hotActiveId);
        ARouterUtil.goActivity("/app/home_rangking_activity", bundle2);
    }

    /**
     * Opens a topic screen with stopic_type 1 for the chosen category; OnTopicMoreClick uses type
     * 2.
     */
    @Override
    public void OnCategoryClick(String categoryId, String categoryName) {
        //优选 点击更多
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", categoryId);
        firebaseAnalytics.logEvent("Home_click_topic", bundle);//用户点击专题商品
        Bundle params = new Bundle();
        params.putString("special_name", categoryName);
        params.putString("special_topic_id", categoryId);
        params.putInt("stopic_type", 1);
        ARouterUtil.goActivity("/base/topic_activity", params);
    }

    /**
     * Opens the category list with stopic_type 1.
     */
    @Override
    public void OnCategoryListClick() {
        //优选列表
        Bundle bundle = new Bundle();
        bundle.putString("title_name", "专题精选");
        firebaseAnalytics.logEvent("Home_click_title", bundle);//用户点击首页分类更多
        Bundle params = new Bundle();
        params.putInt("stopic_type", 1);
        ARouterUtil.goActivity("/app/home_categoryList_activity", params);
    }

    /**
     * 首页banner
     */
    @Override
    public void OnBanerClick(int actionId, int bannerId, String bannerName, JumpValueBean jumpValue) {
        // Logged-out users go to login; action 22 opens the UnicornManager screen, and every other
        // action goes through JumpRouterUtils. The analytics event and the banner click count
        // report run whether or not the user is logged in.
        if (!GlobalUtils.isLogin()) {
            //未登录
            //跳转至登录
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            if (actionId == 22) {
                //在线客服
                UnicornManager.setUiCustomization();
                UnicornManager.inToUnicorn(getActivity());
            } else {
                JumpRouterUtils.jumpType(actionId, jumpValue);
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("home_banner_name", bannerName);
        firebaseAnalytics.logEvent("Home_click_banner", bundle);//用户点击首页banner
        Map<String, Object> map = new HashMap<>();
        map.put("banner_id", bannerId);
        map.put("t", "2");
        mPresenter.collectBannerClickCount(map);
    }

    /**
     * 九宫格功能键
     *
     * @param actionId
     * @param jumpValue
     * @param iconNameId
     */
    @Override
    public void onFunctionKeyClick(int actionId, JumpValueBean jumpValue, String iconNameId) {
        // Needs login. Action 22 opens the UnicornManager screen, 35 sends a merchant request, 42
        // sends a customer whitelist request, and any other id goes through JumpRouterUtils. The
        // analytics event is logged in every case.
        if (!GlobalUtils.isLogin()) {
            //未登录
            //跳转至登录
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            if (actionId == 22) {
                //在线客服
                UnicornManager.setUiCustomization();
                UnicornManager.inToUnicorn(getActivity());
            } else if (actionId == 35) {
                Map<String, String> maps = new ArrayMap<>();
                maps.put("t", AppConstants.T);
                //大商入驻经营
                mPresenter.requestMerchantData(maps);
            } else if (actionId == 42) {
                //检测客户白名单申请
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                mPresenter.requestCustomerWhiteData(map);
            } else {
                //其他
                JumpRouterUtils.jumpType(actionId, jumpValue);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("home_icon_name", iconNameId);
        firebaseAnalytics.logEvent("Home_click_activity", bundle);
    }

    /**
     * Opens product detail directly, without logging an analytics event.
     */
    @Override
    public void OnGoodsClick(String goodsId) {
        //热销商品
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    /**
     * Opens the ranking screen with no activity; the activityId argument is not passed on.
     */
    @Override
    public void OnRankingClick(int activityId) {
        //热销榜更多
        Bundle bundle = new Bundle();
        bundle.putString("title_name", getActivity().getResources().getString(R.string.home_hot_list));
        firebaseAnalytics.logEvent("Home_click_title", bundle);//用户点击首页分类更多
        ARouterUtil.goActivity("/app/home_rangking_activity");
    }

    /**
     * Logs the product id, then opens the general ranking screen rather than a product page.
     */
    @Override
    public void OnRankingGoodsClick(String hotGoodsId) {
        //商品进入榜单页面
        Bundle bundle = new Bundle();
        bundle.putString("hot_goods_id", hotGoodsId);
        firebaseAnalytics.logEvent("Home_click_goodslist", bundle);//点击首页分类商品
        ARouterUtil.goActivity("/app/home_rangking_activity");
    }

    /**
     * Logs the product and category, then opens product detail.
     */
    @Override
    public void OnTopicGoodsClick(String goodsId, String categoryName) {
        //优质穿搭 点击商品
        Bundle bundle = new Bundle();
        bundle.putString("category_goods_id", goodsId);
        bundle.putString("category_name", categoryName);
        firebaseAnalytics.logEvent("Home_click_optimal", bundle);//点击首页分类商品
        Bundle params = new Bundle();
        params.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", params);
    }

    /**
     * 优质穿搭更多
     *
     * @param categoryId
     * @param titles
     */
    @Override
    public void OnTopicMoreClick(String categoryId, String titles) {
        // Opens the topic screen with stopic_type 2 for this category.
        Bundle bundle = new Bundle();
        bundle.putString("category_goods_id", categoryId);
        firebaseAnalytics.logEvent("Home_click_optimal", bundle);//点击首页分类商品
        Bundle params = new Bundle();
        params.putString("special_name", titles);
        params.putString("special_topic_id", categoryId);
        params.putInt("stopic_type", 2);
        ARouterUtil.goActivity("/base/topic_activity", params);
    }

    /**
     * 查看更多猜你喜欢
     *
     * @param actionId
     * @param jumpValue
     */
    @Override
    public void OnActiveMoreClick(int actionId, JumpValueBean jumpValue) {
        // Logs a guess-section tap with an empty bundle, then dispatches the action.
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("Home_click_guess", bundle);//点击猜你喜欢商品
        JumpRouterUtils.jumpType(actionId, jumpValue);
    }

    /**
     * Logs both the "like" origin and the product id, then opens product detail.
     */
    @Override
    public void onHotClick(String hotGoodsId) {
        //猜你喜欢 热销商品
        Bundle bundle = new Bundle();
        bundle.putString("from", "like");
        firebaseAnalytics.logEvent("Detail_to_details_from", bundle);//shop_details界面点击来源
        Bundle params = new Bundle();
        params.putString("like_goods_id", hotGoodsId);
        firebaseAnalytics.logEvent("Home_click_guess", params);//点击猜你喜欢商品

        Bundle bundle1 = new Bundle();
        bundle1.putString("goods_id", hotGoodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle1);
    }

    /**
     * Logs a guess-section tap, then dispatches the action; no login check happens here.
     */
    @Override
    public void onHotActivityClick(int actionId, JumpValueBean jumpValueBean) {
        //猜你喜欢热销活动点击
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("Home_click_guess", bundle);//点击猜你喜欢商品

        JumpRouterUtils.jumpType(actionId, jumpValueBean);
    }
}
