/*
 * Shows one product's detail page and runs every buying path that starts from it. initView binds
 * the views, wires the listeners and reads goods_id and goods_type from the launching intent.
 * initData then asks the presenter for normal or distribution goods data, and showMainGoodsData
 * fills the banner, price blocks, sales, promotion, reviews, shop card and coupon bar from the
 * GoodsMainInfo it receives. Buying goes through showSku, whose spec dialog feeds setCarData or
 * setSigleData, and the matching show* callback either refreshes the cart or opens order
 * confirmation. Flags such as isAddCarSuccess, is_collage_price and is_reserve are shared between
 * these steps, and an add-to-cart posts a CarNumEvent that this activity also receives, which
 * starts a lighter reload.
 */
package com.peldetec.modulegoods.ui.goods;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.peldetec.lib.api.ShopCarEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.CalendarUtils;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.AutoFixImageView;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.lib.widget.GoodsScrollView;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.Unicorn.UnicornManager;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.goods.GoodsRecommendInfo;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.goods.ShopFlollowInfo;
import com.peldetec.libdata.bean.order.CollageDetailBean;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.libdata.dialog.ShopDayDesDialog;
import com.peldetec.libdata.dialog.coupon.ShopCouponDialog;
import com.peldetec.libdata.dialog.goods_detail.GoodsParameterDialog;
import com.peldetec.libdata.dialog.goods_detail.GoodsServiceDialog;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.dialog.skuDialog.SpecSelectDialog;
import com.peldetec.libdata.event.CarNumEvent;
import com.peldetec.libdata.request_bean.RequestGoodsSureBean;
import com.peldetec.libdata.sku.ProductModel;
import com.peldetec.libdata.sku.listener.ShowGoodImgListener;
import com.peldetec.libdata.sku.listener.SubmitSpecCombListener;
import com.peldetec.libdata.widget.helper.RCImageView;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.adapter.IntroduceAdapter;
import com.peldetec.modulegoods.dialog.GoodsIntroduceDialog;
import com.peldetec.modulegoods.dialog.JoinGroupDialog;
import com.peldetec.modulegoods.dialog.JoinGroupListDialog;
import com.peldetec.modulegoods.dialog.JoinGroupRuleDialog;
import com.peldetec.modulegoods.ui.goods.adapter.DryingOrderAdapter;
import com.peldetec.modulegoods.ui.goods.adapter.GoodsJoinGroupAdapter;
import com.peldetec.modulegoods.ui.goods.adapter.GoodsRecommendAdapter;
import com.peldetec.modulegoods.ui.goods.adapter.ShopGoodsPagerAdapter;
import com.peldetec.modulegoods.ui.goods.mvp.GoodsContract;
import com.peldetec.modulegoods.ui.goods.mvp.GoodsPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The show* overrides are the contract's view side: each one receives the result of one kind of
 * mPresenter request sent from this class. They write most of the screen state that the click
 * handlers read later, such as shopBean, goodsInfo, shop_id and default_option.
 */
public class GoodsDetailActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {
    private Toolbar toolbar;
    private RadioGroup radioGroup;
    private RadioButton radioButton1, radioButton2, radioButton3, radioButton4;
    private TextView lineradio1, lineradio2, lineradio3, lineradio4;

    private GoodsScrollView nestedScrollView;
    /**
     * checkView and checkRadio name the tab that is highlighted now. Both start on the first tab.
     * clickRadio moves them to another tab, and the app bar offset listener recolours them with
     * its fading alpha.
     */
    private TextView checkView;
    private RadioButton checkRadio;
    /**
     * Index of the banner page last reported by onPageScrolled. The touch listener and
     * onPageScrollStateChanged compare it with bannerImages.size() - 1 to tell that the user is on
     * the final photo.
     */
    private int currPosition;
    /**
     * Y positions of the four section anchors ll_top_one to ll_top_four. They stay 0 until the
     * first scroll event, which reads all four at once. Until then a tab tap scrolls to the top,
     * and onOverScrolled's range checks cannot pick any tab.
     */
    private int scrollViewH1 = 0, scrollViewH2 = 0, scrollViewH3 = 0, scrollViewH4 = 0;
    private ImageView iv_back_arrow, iv_good_share, iv_good_car;
    private TextView tv_banner_num, tv_kh_money;
    private ImageAdapter imageAdapter;

    private String goods_id;
    private String shop_id;
    private String shop_name;
    private String category_id;
    private LinearLayout ll_top_one, ll_top_two, ll_top_three, ll_top_four;
    private RelativeLayout rl_evaluation_content;
    private RecyclerView rv_detail_recommend, rv_shop_goods, rv_introduce;
    private AppCompatRatingBar rb_evaluation_score, rb_shop;
    private TextView tv_goods_tag, tvNowPrice, tv_shop_coupon, tv_shop_tag, tv_enter_shop, tv_price_tag, tv_collection_type;
    private ViewPager vp_goods, vp_pager;
    private TextView tv_collection_type_collage;
    private TextView tv_shop_bottom_collage, tv_service_line_collage, tv_msg_number_collage;
    private MagicIndicator magic_indicator;
    private CircleImageView iv_evaluation_img;
    private RelativeLayout rl_evaluation, rl_coupon_get, rl_coupon_more;
    private RecyclerView rv_drying_orders;
    private RelativeLayout rl_drying_order;
    private TextView tv_drying_count, tv_question, tv_reduce_day, tv_evaluation_content, tv_goods_bar_name, tv_coupon_des, tv_msg_number, tv_no_content, tv_evaluation_score, tv_evaluation_count, tv_local_content, tv_delivery_time, tv_logistic_price, tv_prohibit;
    private ConstraintLayout rl_service, cl_question, cl_introduce;
    private ImageView iv_drying_right, iv_close_coupondes, iv_shop_img;

    /**
     * Replaced by the goods image list on each full load. ImageAdapter and the page listener read
     * this field directly, so its size sets both the page count and the "n/N" counter.
     */
    private List<String> bannerImages = new ArrayList<String>();
    private RelativeLayout rl_sensitive, rl_dis_goods;
    /**
     * Local copy of the favourite state. It is set from the response's collection flag, and
     * showCollectionGoods flips it after each favourite request succeeds.
     */
    private boolean isCollection;
    private String praise_rate;
    private TextView tv_evaluation_name;
    private TextView tv_service_content;
    private TextView tv_service_line;
    private TextView tv_shop_bottom;

    private LinearLayout ll_normal_goods, ll_collage, ll_dis_goods, ll_dis_service, ll_dis_car, ll_dis_buy, ll_normal_container;
    private TextView tv_shop_name, tv_logistic_score, tv_service_score, tv_goods_score, tv_shop_state, tv_shop_detail;
    private LinearLayout ll_content, ll_tab;
    private FrameLayout fl_banner;
    private LinearLayout ll_kh_day, ll_join_group;
    private TextView tv_see_more;
    private RecyclerView recycler_view;
    private FrameLayout fl_join_group_rule;
    private TextView tv_join_group_desc;
    private TextView tv_join_group_expand;
    private LinearLayout ll_collage_self;
    private TextView tv_collage_self_price;
    private LinearLayout ll_start_collage;
    private TextView tv_start_collage_price;
    private TextView tv_shop_name_top;
    private TextView tv_entry_shop;
    private FlexboxLayout flex_box_question;
    private TextView tv_parameter_content;
    private RelativeLayout rl_goods_parameter;
    private TextView tv_shop_float;
    private FrameLayout fl_pre_sale_introduce;
    private TextView tv_pre_sale_introduce;
    private ConstraintLayout cl_pre_sale_price;
    private TextView tv_pre_sale_price;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail2;
    }

    private GoodsMainInfo.CouponBean couponInfo;
    private GoodsMainInfo.ShopBean.InfoBean shopBean;

    private GoodsRecommendAdapter goodsRecommendAdapter;
    /**
     * True while the pending recommendation request is for a next page. showGoodsRecommend and
     * setDatas use it to choose between appending and replacing.
     */
    private boolean isLoadMore;

    private SmartRefreshLayout refreshLayout;
    /**
     * Page number sent as "page" to the recommendation request. It is 0 for the first automatic
     * request, becomes 1 on pull-to-refresh, and goes up by one before each load-more. showError
     * steps it back when a load-more fails.
     */
    private int pageIndex;
    /**
     * The last full goods response. showSku and setSigleData read specs, options and the shop id
     * from it, and both do nothing while it is still null.
     */
    private GoodsMainInfo goodsInfo;


    private AppBarLayout appBarLayout;
    private TextView tv_add_car, tv_buy_now, tv_coupon_get;
    private TextView tv_car_number;

    /**
     * Price string that is displayed and sent with a direct purchase. It starts as the goods price
     * from the response. showSku's first preselection replaces it with the chosen option's
     * deposit, collage or plain price.
     */
    private String goodPrice;
    /**
     * Whether the floating coupon bar may appear. It is true only when the response carries a
     * coupon, and it is cleared when the user closes the bar.
     */
    private boolean showCouponTag;
    private String languageType;
    /**
     * JSON order payload built by setSigleData. The three order-confirmation callbacks pass it on
     * unchanged as "gooddata".
     */
    private String singleDatas;
    private StateView stateView;
    private GoodsMainInfo.ShareBean shareInfo;
    /**
     * Hour text cut from a multi-slot sale's start time. The English caption uses it to choose
     * between a.m. and p.m.
     */
    private String hourTime;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set the first time showSku preselects an option for a single-item spec. It keeps that
     * preselection and its price override from running again on later openings of the dialog.
     */
    private boolean isFisrt;

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        View view_sta = findViewById(R.id.view);
        stateView = findViewById(R.id.stateView);
        //设置状态栏的高度
        ViewGroup.LayoutParams params = view_sta.getLayoutParams();
        // The placeholder view above the toolbar is given the real status bar height, so the page
        // content begins below the bar. ImmersionBar then switches the status bar to dark icons.
        params.height = getStatusBarHeight();
        //设置状态栏黑色字体
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // isFirst makes initData show the full-screen loading state only on the first load and
        // after a retry, not on later reloads such as countdown ends or cart events.
        isFirst = true;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        nestedScrollView = findViewById(R.id.gooddetailNestedScrollView);
        refreshLayout = findViewById(R.id.refreshLayout);

        iv_back_arrow = findViewById(R.id.iv_back_arrow);
        iv_good_share = findViewById(R.id.iv_good_share);

        radioGroup = findViewById(R.id.radiogroup);
        radioButton1 = findViewById(R.id.radiotest1);
        radioButton2 = findViewById(R.id.radiotest2);
        radioButton3 = findViewById(R.id.radiotest3);
        radioButton4 = findViewById(R.id.radiotest4);

        lineradio1 = findViewById(R.id.lineradio1);
        lineradio2 = findViewById(R.id.lineradio2);
        lineradio3 = findViewById(R.id.lineradio3);
        lineradio4 = findViewById(R.id.lineradio4);

        //服务保障的布局
        rl_service = findViewById(R.id.rl_service);
        tv_prohibit = findViewById(R.id.tv_prohibit);
        //产品参数
        rl_goods_parameter = findViewById(R.id.rl_goods_parameter);
        wv_goods = findViewById(R.id.wv_goods);

        // The first tab starts out highlighted. clickRadio and the offset listener both recolour
        // whatever these two fields point to.
        checkRadio = radioButton1;
        checkView = lineradio1;

        ll_top_one = findViewById(R.id.ll_top_one);
        tv_msg_number = findViewById(R.id.tv_msg_number);
        ll_top_two = findViewById(R.id.ll_top_two);
        ll_top_three = findViewById(R.id.ll_top_three);
        ll_top_four = findViewById(R.id.ll_top_four);

        rv_detail_recommend = findViewById(R.id.rv_detail_recommend);
        rv_shop_goods = findViewById(R.id.rv_shop_goods);
        vp_goods = findViewById(R.id.vp_goods);
        magic_indicator = findViewById(R.id.magic_indicator);
        rl_evaluation = findViewById(R.id.rl_evaluation);
        iv_good_car = findViewById(R.id.iv_good_car);

        ll_goods_top = findViewById(R.id.ll_goods_top);
        iv_close_coupondes = findViewById(R.id.iv_close_coupondes);

        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_shop_coupon = findViewById(R.id.tv_shop_coupon);
        tv_shop_tag = findViewById(R.id.tv_shop_tag);
        tv_enter_shop = findViewById(R.id.tv_enter_shop);

        tv_goods_tag = findViewById(R.id.tv_goods_tag);
        tvNowPrice = findViewById(R.id.tv_price_interval);

        tv_banner_num = findViewById(R.id.tv_banner_num);
        tv_kh_money = findViewById(R.id.tv_kh_money);

        tv_goods_views = findViewById(R.id.tv_goods_views);
        tv_local_content = findViewById(R.id.tv_local_content);
        tv_delivery_time = findViewById(R.id.tv_delivery_time);
        tv_logistic_price = findViewById(R.id.tv_logistic_price);
        tv_coupon_des = findViewById(R.id.tv_coupon_des);
        tv_goods_bar_name = findViewById(R.id.tv_goods_bar_name);
        ll_tab = findViewById(R.id.ll_tab);
        rl_coupon_more = findViewById(R.id.rl_coupon_more);
        tv_price_tag = findViewById(R.id.tv_price_tag);
        tv_reduce_day = findViewById(R.id.tv_reduce_day);

        //商家信息
        iv_shop_img = findViewById(R.id.iv_shop_img);
        tv_shop_name = findViewById(R.id.tv_shop_name);
        rb_shop = findViewById(R.id.rb_shop);
        tv_logistic_score = findViewById(R.id.tv_logistic_score);
        tv_service_score = findViewById(R.id.tv_service_score);
        tv_goods_score = findViewById(R.id.tv_goods_score);
        tv_shop_state = findViewById(R.id.tv_shop_state);
        tv_shop_detail = findViewById(R.id.tv_shop_detail);

        tv_no_content = findViewById(R.id.tv_no_content);

        vp_pager = findViewById(R.id.vp_pager);
        fl_banner = findViewById(R.id.fl_banner);

        ll_content = findViewById(R.id.ll_content);


        //敏感品
        rl_sensitive = findViewById(R.id.rl_sensitive);


        tv_service_content = findViewById(R.id.tv_service_content);

        //商品评价
        tv_evaluation_count = findViewById(R.id.tv_evaluation_count);
        tv_evaluation_score = findViewById(R.id.tv_evaluation_score);
        rl_evaluation_content = findViewById(R.id.rl_evaluation_content);
        iv_evaluation_img = findViewById(R.id.iv_evaluation_img);
        tv_evaluation_name = findViewById(R.id.tv_evaluation_name);
        rb_evaluation_score = findViewById(R.id.rb_evaluation_score);
        tv_evaluation_content = findViewById(R.id.tv_evaluation_content);

        //晒单
        rl_drying_order = findViewById(R.id.rl_drying_order);
        tv_drying_count = findViewById(R.id.tv_drying_count);
        rv_drying_orders = findViewById(R.id.rv_drying_orders);
        iv_drying_right = findViewById(R.id.iv_drying_right);

        ll_no_web = findViewById(R.id.ll_no_web);


        appBarLayout = findViewById(R.id.appBarLayout);

        tv_shop_bottom = findViewById(R.id.tv_shop_bottom);
        tv_service_line = findViewById(R.id.tv_service_line);
        tv_collection_type = findViewById(R.id.tv_collection_type);
        tv_add_car = findViewById(R.id.tv_add_car);
        tv_buy_now = findViewById(R.id.tv_buy_now);

        //优惠券标签
        rl_coupon_get = findViewById(R.id.rl_coupon_get);
        tv_coupon_get = findViewById(R.id.tv_coupon_get);


        tv_car_number = findViewById(R.id.tv_car_number);


        //限量抢购
        ll_spike_verb = findViewById(R.id.ll_spike_verb);
        tv_des_verb = findViewById(R.id.tv_des_verb);
        tv_nprice_verb = findViewById(R.id.tv_nprice_verb);
        tv_oprice_verb = findViewById(R.id.tv_oprice_verb);
        tv_countdown_verb = findViewById(R.id.tv_countdown_verb);
        cv_countdown_verb = findViewById(R.id.cv_countdown_verb);
        iv_day_img = findViewById(R.id.iv_day_img);
        ll_cd_verb = findViewById(R.id.ll_cd_verb);
        tv_pb_des_verb = findViewById(R.id.tv_pb_des_verb);
        pb_sell_verb = findViewById(R.id.pb_sell_verb);
        ll_kh_day = findViewById(R.id.ll_kh_day);

        ll_cd_limit = findViewById(R.id.ll_cd_limit);
        tv_des_limit = findViewById(R.id.tv_des_limit);
        fl_tag = findViewById(R.id.fl_tag);
        cv_tag_limit = findViewById(R.id.cv_tag_limit);
        iv_goods_tag = findViewById(R.id.iv_goods_tag);
        cv_countdown_limit = findViewById(R.id.cv_countdown_limit);

        //当前参加的活动
        ll_goods_activity = findViewById(R.id.ll_goods_activity);
        tv_act_price = findViewById(R.id.tv_act_price);
        tv_ago_price = findViewById(R.id.tv_ago_price);
        tv_activity_top = findViewById(R.id.tv_activity_top);
        tv_activity_bottom = findViewById(R.id.tv_activity_bottom);
        tv_des_activity = findViewById(R.id.tv_des_activity);
        cv_countdown_reduce = findViewById(R.id.cv_countdown_reduce);
        cv_countdown_discount = findViewById(R.id.cv_countdown_discount);


        //预计送达时间
        ll_arrive = findViewById(R.id.ll_arrive);
        tv_local_arrive = findViewById(R.id.tv_local_arrive);

        ll_normal_goods = findViewById(R.id.ll_normal_goods);

        //分销商品
        ll_dis_goods = findViewById(R.id.ll_dis_goods);
        ll_dis_service = findViewById(R.id.ll_dis_service);
        ll_dis_car = findViewById(R.id.ll_dis_car);
        ll_dis_buy = findViewById(R.id.ll_dis_buy);
        tv_save_money = findViewById(R.id.tv_save_money);
        tv_earn_money = findViewById(R.id.tv_earn_money);
        rl_dis_goods = findViewById(R.id.rl_dis_goods);
        iv_dis_bg = findViewById(R.id.iv_dis_bg);
        tv_dis_nowprice = findViewById(R.id.tv_dis_nowprice);
        tv_dis_oldprice = findViewById(R.id.tv_dis_oldprice);

        //拼团
        ll_join_group = findViewById(R.id.ll_join_group);
        tv_see_more = findViewById(R.id.tv_see_more);
        recycler_view = findViewById(R.id.recycler_view);
        fl_join_group_rule = findViewById(R.id.fl_join_group_rule);
        tv_join_group_desc = findViewById(R.id.tv_join_group_desc);
        tv_join_group_expand = findViewById(R.id.tv_expand);

        ll_collage = findViewById(R.id.ll_collage);
        tv_shop_bottom_collage = findViewById(R.id.tv_shop_bottom_collage);
        tv_service_line_collage = findViewById(R.id.tv_service_line_collage);
        tv_msg_number_collage = findViewById(R.id.tv_msg_number_collage);
        tv_collection_type_collage = findViewById(R.id.tv_collection_type_collage);
        ll_collage_self = findViewById(R.id.ll_collage_self);
        tv_collage_self_price = findViewById(R.id.tv_collage_self_price);
        ll_start_collage = findViewById(R.id.ll_start_collage);
        tv_start_collage_price = findViewById(R.id.tv_start_collage_price);

        tv_shop_name_top = findViewById(R.id.tv_shop_name_top);
        tv_entry_shop = findViewById(R.id.tv_entry_shop);
        cl_introduce = findViewById(R.id.cl_introduce);
        rv_introduce = findViewById(R.id.rv_introduce);
        cl_question = findViewById(R.id.cl_question);
        flex_box_question = findViewById(R.id.flex_box_question);
        tv_question = findViewById(R.id.tv_question);
        tv_parameter_content = findViewById(R.id.tv_parameter_content);

        tv_shop_float = findViewById(R.id.tv_shop_float);

        //预售介绍
        fl_pre_sale_introduce = findViewById(R.id.fl_pre_sale_introduce);
        tv_pre_sale_introduce = findViewById(R.id.tv_pre_sale_introduce);

        //普通商品/预售商品
        ll_normal_container = findViewById(R.id.ll_normal_container);

        cl_pre_sale_price = findViewById(R.id.cl_pre_sale_price);
        tv_pre_sale_price = findViewById(R.id.tv_pre_sale_price);

        //添加监听
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);

        //轮播图的宽高
        int screenWidth = MeasureUtil.getScreenWidth(GoodsDetailActivity.this);
        // The banner frame is made square, using the screen width for both sides, so photos of any
        // size get the same box.
        ViewGroup.LayoutParams params1 = fl_banner.getLayoutParams();
        params1.width = screenWidth;
        params1.height = screenWidth;

        // Both calls must come after the lookups above. initListener attaches handlers to nearly
        // every view found here, and initRecyclerView configures wv_goods and the three lists.
        initListener();
        initRecyclerView();
        languageType = GlobalUtils.getLanguageType();
        EventBus.getDefault().register(this);

        // goods_id and goods_type come from the launching intent. With no extras, mGoodsId stays
        // null and goodsType stays at its default of 0, which means normal goods.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mGoodsId = bundle.getString("goods_id");
            goodsType = bundle.getInt("goods_type", 0);
        }
        // goodsType 0 shows the normal bottom bar and any other value shows the distribution bar.
        // The same flag later chooses between the main and distribution data requests, between the
        // two add-to-cart endpoints and between the promotion and distribution headers.
        if (goodsType == 0) {
            ll_normal_goods.setVisibility(View.VISIBLE);
            ll_dis_goods.setVisibility(View.GONE);
        } else {
            ll_normal_goods.setVisibility(View.GONE);
            ll_dis_goods.setVisibility(View.VISIBLE);
        }
        // Registers for customer-service unread-count changes; onDestroy removes the listener
        // again. The current count is painted right away so the badge is correct before the first
        // callback arrives.
        Unicorn.addUnreadCountChangeListener(mUnreadCountListener, true);
        updateUnreadCount(Unicorn.getUnreadCount());
    }

    private void initRecyclerView() {
        // The description WebView gets JavaScript and DOM storage. MyWebViewClient then stops any
        // link inside it from navigating.
        WebSettings settings = wv_goods.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);

        wv_goods.setWebViewClient(new MyWebViewClient());
        // Recommendations use a two-column grid, and shop goods and photo posts scroll
        // horizontally. Each list gets its own manager, because a LayoutManager can belong to only
        // one RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        rv_detail_recommend.setLayoutManager(gridLayoutManager);
        rv_shop_goods.setLayoutManager(linearLayoutManager);
        rv_drying_orders.setLayoutManager(linearLayoutManager2);
    }

    @Override
    protected void initData() {
        // Reads the language again on every load. Besides startup, this method runs from retry,
        // from countdown ends and from cart events.
        languageType = GlobalUtils.getLanguageType();
        // With no network the page shows the retry state and hides every content section. Retry
        // comes back here with isFirst set again.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            // After an add-to-cart the content stays visible so the page does not flash while only
            // the badge refreshes. A normal load hides the sections until showMainGoodsData shows
            // them again.
            if (!isAddCarSuccess) {
                fl_banner.setVisibility(View.GONE);
                ll_tab.setVisibility(View.GONE);
                ll_content.setVisibility(View.GONE);
            }
            // Both branches send the same map, t and the intent's goods_id. They differ only in
            // which presenter request runs.
            if (goodsType == 0) {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("goods_id", mGoodsId);
                mPresenter.requestMianGoodsData(map);
            } else {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("goods_id", mGoodsId);
                mPresenter.requestDistributionGoodsData(map);
            }
        } else {
            stateView.showRetry(false);
            fl_banner.setVisibility(View.GONE);
            ll_tab.setVisibility(View.GONE);
            ll_content.setVisibility(View.GONE);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    protected void initListener() {
        // Retry marks the load as a first load again, so the loading state comes back while the
        // request runs.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                isFirst = true;
                initData();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves the page forward before the request goes out. showError moves it
                // back if the request fails while the layout is still loading.
                pageIndex++;
                isLoadMore = true;
                getRecommentGoods();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over at page 1 and turns load-more back on, because setDatas
                // turns it off after an empty page.
                pageIndex = 1;
                isLoadMore = false;
                refreshLayout.setEnableLoadMore(true);
                getRecommentGoods();
            }
        });
        // A tap and a programmatic setChecked from onOverScrolled both end here. This listener
        // only recolours the tabs; scrolling happens in the click listeners below.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radiotest1) {
                    clickRadio(radioButton1, lineradio1);
                } else if (checkedId == R.id.radiotest2) {
                    clickRadio(radioButton2, lineradio2);
                } else if (checkedId == R.id.radiotest3) {
                    clickRadio(radioButton3, lineradio3);
                } else if (checkedId == R.id.radiotest4) {
                    clickRadio(radioButton4, lineradio4);
                }
            }
        });
        // Tab taps jump the scroll view to the stored anchor. The tabs only respond once the app
        // bar is more than half collapsed, because the offset listener turns clickability on and
        // off.
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nestedScrollView.scrollTo(0,scrollViewH1);
            }
        });
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nestedScrollView.scrollTo(0,scrollViewH2);


            }
        });
        radioButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nestedScrollView.scrollTo(0,scrollViewH3);

            }
        });
        radioButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nestedScrollView.scrollTo(0,scrollViewH4);

            }
        });

        nestedScrollView.setOnScrollListener(new GoodsScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // A zero scrollViewH2 means the anchors have not been measured yet. The first
                // scroll event after layout reads all four Y positions, and they are not read
                // again while H2 is non-zero.
                if (scrollViewH2 == 0) {
                    scrollViewH1 = (int) ll_top_one.getY();
                    scrollViewH2 = (int) ll_top_two.getY();
                    scrollViewH3 = (int) ll_top_three.getY();
                    scrollViewH4 = (int) ll_top_four.getY();
                }
            }

            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                // Maps the scroll position to a tab, using exclusive bounds, so a scrollY exactly
                // on an anchor leaves the tab as it was. Example with anchors 0, 800, 1500 and
                // 2600: scrollY 1000 selects tab 2 and hides the coupon bar, and scrollY 3000
                // selects tab 4 and shows the bar if showCouponTag is set.
                if (scrollY > scrollViewH1 && scrollY < scrollViewH2) {
                    rl_coupon_get.setVisibility(View.GONE);
                    radioButton1.setChecked(true);
                } else if (scrollY > scrollViewH2 && scrollY < scrollViewH3) {
                    radioButton2.setChecked(true);
                    rl_coupon_get.setVisibility(View.GONE);
                } else if (scrollY > scrollViewH3 && scrollY < scrollViewH4) {
                    radioButton3.setChecked(true);
                    if (showCouponTag) {
                        rl_coupon_get.setVisibility(View.VISIBLE);
                    }
                } else if (scrollY > scrollViewH4) {
                    if (showCouponTag) {
                        rl_coupon_get.setVisibility(View.VISIBLE);
                    }
                    radioButton4.setChecked(true);
                }
            }
        });
        // The rule dialog is offered only when memberDay came with the response. The title is a
        // fixed string resource and the body is the rule sent by the server.
        ll_kh_day.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (memberDay == null) {
                    return;
                }
                ShopDayDesDialog shopDayDesDialog = new ShopDayDesDialog();
                shopDayDesDialog.setShareBean(getResources().getString(R.string.goods_kh_rule), memberDay.getRule());
                shopDayDesDialog.show(getSupportFragmentManager(),"1");
            }
        });
        // The service dialog opens only when the response listed at least one basic service; an
        // empty or missing list makes the tap do nothing.
        rl_service.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (basicsServerList == null || basicsServerList.size() <= 0) {
                    return;
                }
                GoodsServiceDialog goodsServiceDialog = new GoodsServiceDialog();
                goodsServiceDialog.setContentInfo(basicsServerList);
                goodsServiceDialog.show(getSupportFragmentManager(),"goodservice");
            }
        });
        // The parameter dialog gets the full paramsList, while the row itself shows at most four
        // names.
        rl_goods_parameter.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (paramsList == null || paramsList.size() <= 0 ) {
                    return;
                }
                GoodsParameterDialog goodsParameterDialog = new GoodsParameterDialog();
                goodsParameterDialog.setContentInfo(paramsList);
                goodsParameterDialog.show(getSupportFragmentManager(),"goodservice");
            }
        });
        // Sends everything the evaluation screen needs to draw the goods header and favourite
        // state without another request, including the whole GoodsMainInfo as a Parcelable.
        // showMainGoodsData disables this row when there is no comment data.
        rl_evaluation.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                mFirebaseAnalytics.logEvent("Detail_click_Evaluation", null);
                Bundle bundle = new Bundle();
                bundle.putString("praise_rate", praise_rate);
                bundle.putString("shop_id", shop_id);
                bundle.putString("shop_name", shop_name);
                bundle.putString("goods_id", mGoodsId);
                bundle.putString("goods_cover", goodsCover);
                bundle.putBoolean("isCollection", isCollection);
                bundle.putParcelable("goods_info", goodsInfo);
                bundle.putString("goods_id", mGoodsId);
                ARouterUtil.goActivity("/goods/evlauate_detail", bundle);

            }
        });
        iv_back_arrow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });

        // Opens only when the goods carry a prohibit message. Its title and content lines fill the
        // same dialog used for the member-day rule.
        rl_sensitive.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (prohibit_message != null) {
                    List<String> content = prohibit_message.getContent();
                    String title = prohibit_message.getTitle();
                    ShopDayDesDialog shopDayDesDialog = new ShopDayDesDialog();
                    shopDayDesDialog.setShareBean(title, content);
                    shopDayDesDialog.show(getSupportFragmentManager(),"1");
                }
            }
        });

        // Every store entry (bottom bar, header link, shop detail, collage bar, top name and
        // floating button) builds the same bundle from shopBean. None of them does anything until
        // showMainGoodsData has set shopBean.
        tv_shop_bottom.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (shopBean != null) {
                    String shop_id = shopBean.getShop_id();
                    String shop_name = shopBean.getShop_name();
                    Bundle bundle = new Bundle();
                    bundle.putString("classify_name", shop_name);
                    bundle.putString("shop_id", shop_id);
                    ARouterUtil.goActivity("/goods/merchant_store", bundle);
                }
            }
        });

        tv_enter_shop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (shopBean != null) {
                    String shop_id = shopBean.getShop_id();
                    String shop_name = shopBean.getShop_name();
                    Bundle bundle = new Bundle();
                    bundle.putString("classify_name", shop_name);
                    bundle.putString("shop_id", shop_id);
                    ARouterUtil.goActivity("/goods/merchant_store", bundle);
                }
            }
        });

        // Customer service needs a login. When logged in, the UI customisation is applied again
        // before each session is opened.
        tv_service_line.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!GlobalUtils.isLogin()) {
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                UnicornManager.setUiCustomization();
                UnicornManager.inToUnicorn(GoodsDetailActivity.this);
            }
        });
        ll_dis_service.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!GlobalUtils.isLogin()) {
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                UnicornManager.setUiCustomization();
                UnicornManager.inToUnicorn(GoodsDetailActivity.this);
            }
        });
        // Favourite toggling needs a login. Success comes back in showCollectionGoods, which flips
        // the local state.
        tv_collection_type.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (GlobalUtils.isLogin()) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("goods_id", mGoodsId);
                    mPresenter.requestCollectionData(map);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        // In the distribution bar this button opens the spec dialog in add-to-cart mode (joinType
        // 1). The analytics bundle reads mSpecsId before the dialog returns, so it carries the
        // previous selection, or null before the first one.
        ll_dis_buy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (GlobalUtils.isLogin()) {
                    showSku(1);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", mGoodsId);
                    bundle.putString("goods_option_sku_id", mSpecsId);
                    mFirebaseAnalytics.logEvent("Detial_click_add_cart", bundle);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        // Opens the spec dialog in buy mode (joinType 2). After submit, setSigleData picks the
        // order endpoint from is_reserve, is_collage and is_collage_price.
        tv_buy_now.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (GlobalUtils.isLogin()) {
                    showSku(2);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", mGoodsId);
                    bundle.putString("goods_option_sku_id", mSpecsId);
                    mFirebaseAnalytics.logEvent("立即购买按钮", bundle);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        // Opens the distribution share screen with the default option and the self-distribution
        // amount. It does nothing until the response has set default_option, and it uses goods_id
        // from the response rather than the intent's mGoodsId.
        ll_dis_car.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (FormatUtil.isNull(default_option)) {
                    return;
                }
                if (GlobalUtils.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", goods_id);
                    bundle.putString("distribution_price", "" + selfdistribution_buy);
                    bundle.putString("option_id", "" + default_option);
                    ARouterUtil.goActivity("/app/distribution_share_activity", bundle);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });

        // Normal bar add-to-cart: opens the spec dialog with joinType 1, so the submit goes to
        // setCarData.
        tv_add_car.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (GlobalUtils.isLogin()) {
                    showSku(1);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", mGoodsId);
                    bundle.putString("goods_option_sku_id", mSpecsId);
                    mFirebaseAnalytics.logEvent("加入购物车按钮", bundle);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });

        // Both coupon entries fetch the shop's coupon list, using t "2" and the shop id from the
        // response. showShopCouponList then opens the picking dialog.
        tv_coupon_get.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (GlobalUtils.isLogin()) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("shop_id", shop_id);
                    mPresenter.requestShopCouponData(map);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });

        // Closing the bar also clears showCouponTag, so scrolling and banner swipes will not show
        // the bar again until a full reload with a coupon sets the flag.
        iv_close_coupondes.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showCouponTag = false;
                rl_coupon_get.setVisibility(View.GONE);
            }
        });

        // Follow or unfollow needs no login check here. The new label is set in showLikeShop from
        // the is_follow value the request returns.
        tv_shop_state.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("t", "2");
                map.put("shop_id", shop_id);
                mPresenter.requestLikeShopData(map);
            }
        });

        tv_shop_detail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (shopBean != null) {
                    String shop_id = shopBean.getShop_id();
                    String shop_name = shopBean.getShop_name();
                    Bundle bundle = new Bundle();
                    bundle.putString("classify_name", shop_name);
                    bundle.putString("shop_id", shop_id);
                    ARouterUtil.goActivity("/goods/merchant_store", bundle);
                }
            }
        });
        rl_coupon_more.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (GlobalUtils.isLogin()) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", "2");
                    map.put("shop_id", shop_id);
                    mPresenter.requestShopCouponData(map);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }

            }
        });
        // Sharing needs a token. The dialog object is created first, but nothing is shown when the
        // response had no share info.
        iv_good_share.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (FormatUtil.isNull(GlobalUtils.getToken())) {
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                mShareDialog = new ShareDialog();
                if (shareInfo == null) {
                    return;
                }
                String userId = (String) GlobalUtils.get("userId");
                mShareDialog.setShareType(2, GoodsDetailActivity.this);
                mShareDialog.setShowCode(true);

                ShareGoodsBean shareGoodsBean = new ShareGoodsBean();
                shareGoodsBean.setShare_title(shareInfo.getShare_title());
                shareGoodsBean.setShare_desc(shareInfo.getShare_desc());
                shareGoodsBean.setShare_image(shareInfo.getShare_image());
                shareGoodsBean.setMarket_price_exchange("$");
                shareGoodsBean.setPrice_exchange(goodPrice);
                String share_url = shareInfo.getUrl();
                // Language and the user id (as pid) are added with "&" when the share URL already
                // has a query string, and with "?" otherwise. Example: a URL ending in "?id=5"
                // gets "&lang=en&pid=" plus the user id. With an empty URL the bean gets no URL at
                // all.
                if (!FormatUtil.isNull(share_url)) {
                    if (share_url.contains("?")) {
                        shareGoodsBean.setUrl(share_url + "&lang=" + languageType + "&pid=" + userId);
                    } else {
                        shareGoodsBean.setUrl(share_url + "?lang=" + languageType + "&pid=" + userId);
                    }
                }
                mShareDialog.setShareBean(shareGoodsBean);
                mShareDialog.show(getSupportFragmentManager(),"1");
            }
        });

        iv_good_car.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!GlobalUtils.isLogin()) {
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                ARouterUtil.goActivity("/base/act_shopcar");
            }
        });

        // Opens the photo-post list for the goods id from the response; no login is needed.
        rl_drying_order.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goods_id);
                ARouterUtil.goActivity("/app/forum_goods_activity", bundle);
            }
        });
        // Fetches the full list of open groups for this goods with type 2. showCollageList shows
        // the result in a dialog.
        tv_see_more.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("t", "2");
                map.put("goods_id", goods_id);
                map.put("type", 2);
                mPresenter.requestCollageList(map);
            }
        });

        tv_shop_bottom_collage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (shopBean != null) {
                    String shop_id = shopBean.getShop_id();
                    String shop_name = shopBean.getShop_name();
                    Bundle bundle = new Bundle();
                    bundle.putString("classify_name", shop_name);
                    bundle.putString("shop_id", shop_id);
                    ARouterUtil.goActivity("/goods/merchant_store", bundle);
                }
            }
        });
        tv_service_line_collage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!GlobalUtils.isLogin()) {
                    ARouterUtil.goActivity("/login/login_activity");
                    return;
                }
                UnicornManager.setUiCustomization();
                UnicornManager.inToUnicorn(GoodsDetailActivity.this);
            }
        });

        tv_collection_type_collage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (GlobalUtils.isLogin()) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("goods_id", mGoodsId);
                    mPresenter.requestCollectionData(map);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });

        // Buying alone from a collage item: collage_id and is_collage_price are both set to 0, so
        // setSigleData sends the single-balance request at the option's plain price.
        ll_collage_self.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (GlobalUtils.isLogin()) {
                    collage_id = 0;
                    is_collage_price = 0;
                    showSku(2);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        // Starting a new group: collage_id 0 with is_collage_price 1 is passed to the spec dialog,
        // and setSigleData then calls requestStartCollage.
        ll_start_collage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (GlobalUtils.isLogin()) {
                    collage_id = 0;
                    is_collage_price = 1;
                    showSku(2);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        // The expand link opens the rule image dialog only when the collage description came with
        // an image.
        tv_join_group_expand.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (FormatUtil.isNull(collage_rule_img)) {
                    return;
                }
                JoinGroupRuleDialog dialog = JoinGroupRuleDialog.newInstance(collage_rule_img);
                dialog.show(getSupportFragmentManager(), "");
            }
        });
        // Pre-sale purchase clears collage_id and opens the dialog in buy mode. Because is_reserve
        // is 1 for such goods, setSigleData sends the reserve request.
        cl_pre_sale_price.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (GlobalUtils.isLogin()) {
                    collage_id = 0;
                    showSku(2);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        // The inline list shows at most three entries; the dialog gets the full introduce_list.
        cl_introduce.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (introduce_list == null || introduce_list.isEmpty()) {
                    return;
                }
                GoodsIntroduceDialog.newInstance(introduce_list).show(getSupportFragmentManager(), "");
            }
        });
        // Asking a question needs a login; this link and the section container below open the same
        // screen.
        tv_question.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (GlobalUtils.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", goods_id);
                    ARouterUtil.goActivity("/goods/question_activity", bundle);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        cl_question.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (GlobalUtils.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", goods_id);
                    ARouterUtil.goActivity("/goods/question_activity", bundle);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        tv_entry_shop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                if (shopBean != null) {
                    String shop_id = shopBean.getShop_id();
                    String shop_name = shopBean.getShop_name();
                    Bundle bundle = new Bundle();
                    bundle.putString("classify_name", shop_name);
                    bundle.putString("shop_id", shop_id);
                    ARouterUtil.goActivity("/goods/merchant_store", bundle);
                }
            }
        });
        tv_shop_float.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                if (shopBean != null) {
                    String shop_id = shopBean.getShop_id();
                    String shop_name = shopBean.getShop_name();
                    Bundle bundle = new Bundle();
                    bundle.putString("classify_name", shop_name);
                    bundle.putString("shop_id", shop_id);
                    ARouterUtil.goActivity("/goods/merchant_store", bundle);
                }
            }
        });
    }

    /**
     * Goods id from the intent, used for the data, cart, favourite and recommendation requests.
     * goods_id (declared above) is the id sent back in the response, used by the distribution
     * share, photo-post, group list and question screens.
     */
    private String mGoodsId;

    /**
     * Sends the chosen option and quantity to the cart. goodsType picks the normal or distribution
     * endpoint; success comes back in showJoinToCar or showDisAddCar. isCurrentPage is set on both
     * paths.
     */
    private void setCarData() {
        if (goodsType == 0) {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("goods_id", mGoodsId);
            map.put("option_id", mSpecsId);
            // Quantity chosen in the dialog, or 1 after a preselection, sent as a string.
            map.put("quantity", mQuality + "");
            mPresenter.requestJoinCarData(map);
            isCurrentPage = true;
        } else {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("goods_id", mGoodsId);
            map.put("option_id", mSpecsId);
            map.put("quantity", mQuality + "");
            mPresenter.requestDisAddCarData(map);
            isCurrentPage = true;
        }
    }

    /**
     * 0 for normal goods, any other value for distribution goods. It comes from the intent and is
     * fixed for the life of the screen.
     */
    private int goodsType;
    /**
     * Set by the add-to-cart callbacks and by onOrderEvent. While it is set, initData keeps the
     * content visible, and the next goods response only refreshes the badge, follow and favourite
     * state, then clears the flag.
     */
    private boolean isAddCarSuccess;
    /**
     * Option id last confirmed in the spec dialog. It is null until the first submit and is sent
     * with both the cart and the order requests.
     */
    private String mSpecsId;
    private boolean isCurrentPage;
    /**
     * Quantity last confirmed in the spec dialog, or 1 after a preselection. It starts at 0 and is
     * passed back to the dialog on each opening.
     */
    private int mQuality;
    /**
     * Attribute choices handed back to the spec dialog so it reopens with the last selection.
     * showSku's preselection seeds it, and each submit replaces it with the dialog's list.
     */
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> defaultAttrList = new ArrayList<>();
    private String goodsCover;
    private List<String> introduce_list = new ArrayList<>();//宝贝介绍
    private TextView tv_act_price;
    private TextView tv_ago_price;
    private TextView tv_des_activity;
    private TextView tv_activity_top;
    private TextView tv_activity_bottom;
    private CountdownView cv_countdown_reduce;
    private CountdownView cv_countdown_discount;
    private CountdownView cv_countdown_limit;
    private CountdownView cv_countdown_verb;
    private CountdownView cv_tag_limit;
    private TextView tv_des_verb, tv_nprice_verb, tv_oprice_verb, tv_countdown_verb, tv_pb_des_verb, tv_des_limit;
    private ProgressBar pb_sell_verb;
    private TextView tv_save_money, tv_earn_money;
    private TextView tv_goods_name, tv_local_arrive;
    private WebView wv_goods;
    private LinearLayout ll_no_web;
    /**
     * Cart count for the badge. It is capped at 99 before display, so the badge shows at most two
     * digits.
     */
    private int carCount;
    /**
     * Group to join, or 0 when starting a group or buying alone. showStartCollage passes it to
     * order confirmation.
     */
    private int collage_id;
    private double self_buy;
    private double selfdistribution_buy;
    /**
     * Option id from the response, replaced by showSku's preselection. The distribution share
     * button needs it before it will open.
     */
    private String default_option;
    private double discount_price;
    private List<GoodsRecommendInfo.GoodsListBean> recommendGoodsList;
    private GoodsMainInfo.MemberDayBean memberDay;
    private LinearLayout ll_goods_top;
    private List<GoodsMainInfo.BasicsServerBean> basicsServerList;
    private List<GoodsMainInfo.GoodsBean.ParamsBean> paramsList;
    private GoodsMainInfo.GoodsBean.ProhibitMessageBean prohibit_message;
    private AutoFixImageView iv_dis_bg, iv_goods_tag;
    private TextView tv_dis_nowprice, tv_dis_oldprice;
    private LinearLayout ll_cd_limit, ll_cd_verb, ll_spike_verb, ll_goods_activity, ll_arrive;
    private RCImageView iv_day_img;
    private FrameLayout fl_tag;
    /**
     * Number of three-item pages in the shop goods pager. It is also the number of dots in the
     * indicator.
     */
    private int fragmentSize;
    /**
     * Rule image URL from the collage description. The expand link stays inactive while it is
     * empty.
     */
    private String collage_rule_img;

    /**
     * Fades the toolbar in as the app bar collapses and swaps the icon set at the halfway point.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
//           i 代表AppBar竖直方向上的偏移量，而appBarLayout.getTotalScrollRange()是代表AppBar可以减少的总范围。
//          因此他们的比值是从0到1的，以此作为透明度变化的参考。
            float percentage = Math.abs(i) / (float) appBarLayout.getTotalScrollRange();
            // Example: with a total range of 400 px and an offset of -300, percentage is 0.75 and
            // alpha is 191 (0.75 × 255 = 191.25, truncated). The toolbar background, the tab texts
            // and the bar title all fade in together, and the selected tab and its underline fade
            // in red.
            int alpha = (int) (percentage * 255);
            toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            radioButton1.setTextColor(Color.argb(alpha, 0, 0, 0));
            radioButton2.setTextColor(Color.argb(alpha, 0, 0, 0));
            radioButton3.setTextColor(Color.argb(alpha, 0, 0, 0));
            radioButton4.setTextColor(Color.argb(alpha, 0, 0, 0));
            tv_goods_bar_name.setTextColor(Color.argb(alpha, 0, 0, 0));
            checkRadio.setTextColor(Color.argb(alpha, 255, 0, 0));
            checkView.setBackgroundColor(Color.argb(alpha, 255, 0, 0));
            // Past half collapse, the white icons fade in with the percentage and the tabs become
            // tappable. At or below half, the gray icons fade out with 1 - percentage and tab taps
            // are blocked. Exactly 0.5 counts as the expanded side.
            if (percentage > 0.5) {
                //当滚动到一定距离的时候
                iv_back_arrow.setBackgroundResource(R.drawable.icon_goods_back_white);
                iv_good_car.setBackgroundResource(R.drawable.icon_goods_car_white);
                iv_good_share.setBackgroundResource(R.drawable.icon_goods_share_white);
                iv_back_arrow.setAlpha(percentage);
                iv_good_car.setAlpha(percentage);
                iv_good_share.setAlpha(percentage);

                tv_goods_bar_name.setAlpha(percentage);
                radioButton1.setClickable(true);
                radioButton2.setClickable(true);
                radioButton3.setClickable(true);
                radioButton4.setClickable(true);
            } else {
                //还可以展开的时候
                radioButton1.setClickable(false);
                radioButton2.setClickable(false);
                radioButton3.setClickable(false);
                radioButton4.setClickable(false);

                iv_back_arrow.setBackgroundResource(R.drawable.icon_goods_back_gray);
                iv_good_car.setBackgroundResource(R.drawable.icon_goods_car_gray);
                iv_good_share.setBackgroundResource(R.drawable.icon_goods_share_gray);
                iv_back_arrow.setAlpha(1 - percentage);
                iv_good_car.setAlpha(1 - percentage);
                iv_good_share.setAlpha(1 - percentage);
                tv_goods_bar_name.setAlpha(1 - percentage);
                radioGroup.setEnabled(false);
            }
        }
    };
    private ShareDialog mShareDialog;
    private boolean isFirst;
    private TextView tv_goods_views;
    private IntroduceAdapter mIntroduceAdapter;

    /**
     * Ends both refresh and load-more indicators whatever the request was.
     */
    @Override
    public void showError(String message, boolean needLogin) {
        refreshLayout.finishRefresh();
        // Checked before finishLoadMore changes the state. If the failure came from a load-more,
        // the page counter is stepped back so the next pull asks for the same page again.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageIndex--;
        }
        refreshLayout.finishLoadMore();
        // A login-required error clears the stored login state and token before opening login. Any
        // other error is only shown as a message.
        if (needLogin) {
            GlobalUtils.putLoginState(false);
            GlobalUtils.putToken("");
            ARouterUtil.goActivity("/login/login_activity");
        } else {
            ReminderUtils.showMessage(message);
        }
    }

    /**
     * Renders a goods response in one of two modes. After an add-to-cart (isAddCarSuccess) it
     * updates only the cart badge, the shop follow label and the favourite icons, then clears the
     * flag. Otherwise it rebuilds the whole page and asks for the recommendations again.
     */
    @Override
    public void showMainGoodsData(GoodsMainInfo baseInfo) {
        // The next initData after this point no longer shows the full-screen loading state.
        isFirst = false;
        if (isAddCarSuccess) {
            isAddCarSuccess = false;
            if (baseInfo != null) {

                // Badge update: 0 hides it and larger counts are capped at 99, so 130 shows "99".
                // With no cart object the badge keeps its previous state.
                GoodsMainInfo.CartBean cart = baseInfo.getCart();
                if (cart != null) {
                    carCount = cart.getCount();
                    if (carCount == 0) {
                        tv_car_number.setVisibility(View.GONE);
                    } else {
                        if (carCount > 99) {
                            carCount = 99;
                        }
                        tv_car_number.setText("" + carCount);
                        tv_car_number.setVisibility(View.VISIBLE);
                    }
                }
                if (baseInfo.getShop().getInfo().getIs_follow() == 0) {
                    tv_shop_state.setText(getResources().getString(R.string.goods_detail_follow_shop));
                } else {
                    tv_shop_state.setText(getResources().getString(R.string.goods_detail_followed_shop));
                }

                if (baseInfo.getGoods().getCollection() == 1) {
                    isCollection = true;
                    @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable1 = ContextCompat.getDrawable(this, R.drawable.icon_goods_detail_like);
                    tv_collection_type.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                    tv_collection_type_collage.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                } else {
                    isCollection = false;
                    //        未喜欢
                    @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable1 = ContextCompat.getDrawable(this, R.drawable.icon_goods_detail_unlike);
                    tv_collection_type.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                    tv_collection_type_collage.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                }
            }
        } else {
            // Full render: shows the sections that initData hid, then starts the recommendation
            // request while the rest of the page is filled.
            stateView.showContent();
            tv_shop_float.setVisibility(View.VISIBLE);
            fl_banner.setVisibility(View.VISIBLE);
            ll_tab.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.VISIBLE);
            if (baseInfo != null) {
                getRecommentGoods();
                goodsInfo = baseInfo;
                shareInfo = baseInfo.getShare();
                GoodsMainInfo.GoodsBean goodsBean = baseInfo.getGoods();
                String continuity_price = goodsBean.getMarket_price();
                String sales_price = goodsBean.getActivity_price();
                // Default option from the response. showSku may later replace it with option 0's
                // id.
                default_option = goodsBean.getDefault_option();
                String desc = goodsBean.getDesc();
                // When distribution pricing is present, its self-buy, share and discount amounts
                // are kept for the distribution bar and header. Otherwise the market price is
                // shown struck through in the price tag.
                GoodsMainInfo.DefalutDistributionBean defalut_distribution = baseInfo.getDefalut_distribution();
                if (defalut_distribution != null) {
                    self_buy = defalut_distribution.getSelf_buy();
                    selfdistribution_buy = defalut_distribution.getSelfdistribution_buy();
                    discount_price = defalut_distribution.getDiscount_price();
                    setDistributionPice();
                } else {
                    if (!FormatUtil.isNull(continuity_price)) {
                        tv_goods_tag.setText("$" + continuity_price);
                        tv_goods_tag.getPaint().setFlags(tv_goods_tag.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
                //处理商品详情信息
                is_collage = goodsBean.getIs_collage();
                is_reserve = goodsBean.getIs_scheduled();
                // Pre-sale takes priority over collage. is_scheduled 1 shows the deposit button
                // and the pre-sale introduction and hides the collage bar and the normal buttons.
                // is_collage 1 shows the collage bar with the solo and group prices. Any other
                // goods hide every collage and pre-sale part.
                if (is_reserve == 1) {
                    ll_normal_goods.setVisibility(View.VISIBLE);
                    ll_collage.setVisibility(View.GONE);
                    ll_normal_container.setVisibility(View.GONE);
                    cl_pre_sale_price.setVisibility(View.VISIBLE);
                    fl_pre_sale_introduce.setVisibility(View.VISIBLE);
                    // Two-line label: the deposit price on the first line, then the deposit
                    // caption in a small fixed font size of 8.
                    tv_pre_sale_price.setText(new SpanUtils().appendLine("$" + goodsBean.getScheduled_price())
                            .append(getString(R.string.goods_pre_sale_deposit))
                            .setFontSize(8, true).create());
                } else if (goodsBean.getIs_collage() == 1) {
                    ll_collage.setVisibility(View.VISIBLE);
                    tv_collage_self_price.setText("$" + goodsBean.getPrice());
                    tv_start_collage_price.setText("$" + goodsBean.getCollage_price());
                    // Open groups from the response fill the inline join list. Tapping a row's
                    // join button stores its collage_id and asks for that group's countdown before
                    // any dialog is shown.
                    List<GoodsMainInfo.CollageBean> collage_list = baseInfo.getCollage_list();
                    if (collage_list != null && !collage_list.isEmpty()) {
                        ll_join_group.setVisibility(View.VISIBLE);
                        GoodsJoinGroupAdapter adapter = new GoodsJoinGroupAdapter(collage_list, 0);
                        recycler_view.setAdapter(adapter);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                        recycler_view.setLayoutManager(layoutManager);
                        adapter.setOnItemClickListener((view, position) -> {
                            if (view.getId() == R.id.tv_join_group) {
                                GoodsMainInfo.CollageBean collageBean = collage_list.get(position);
                                collage_id = collageBean.getCollage_id();
                                showJoinGroupDialog(collageBean);
                            }
                        });

                    } else {
                        ll_join_group.setVisibility(View.GONE);
                    }

                    // The rule block appears only when the description has content; the rule image
                    // is stored for the expand link.
                    GoodsMainInfo.CollageDescBean collage_desc = baseInfo.getCollage_desc();
                    if (collage_desc == null || FormatUtil.isNull(collage_desc.getContent())) {
                        fl_join_group_rule.setVisibility(View.GONE);
                    } else {
                        collage_rule_img = collage_desc.getImg();
                        fl_join_group_rule.setVisibility(View.VISIBLE);
                        tv_join_group_desc.setText(collage_desc.getContent());
                    }
                } else {
                    ll_join_group.setVisibility(View.GONE);
                    ll_collage.setVisibility(View.GONE);
                    cl_pre_sale_price.setVisibility(View.GONE);
                    fl_pre_sale_introduce.setVisibility(View.GONE);
                }

                // Only the first three entries are shown inline, while introduce_list keeps the
                // full copy for GoodsIntroduceDialog. Example: five entries show items 0 to 2
                // inline and all five in the dialog.
                List<String> old_introduce_list = goodsBean.getBewrite();
                if (old_introduce_list != null && !old_introduce_list.isEmpty()) {
                    cl_introduce.setVisibility(View.VISIBLE);
                    introduce_list.clear();
                    introduce_list.addAll(old_introduce_list);
                    List<String> data = introduce_list.size() > 3 ? introduce_list.subList(0, 3) : introduce_list;
                    mIntroduceAdapter = new IntroduceAdapter(false);
                    rv_introduce.setAdapter(mIntroduceAdapter);
                    mIntroduceAdapter.setList(data);
                } else {
                    cl_introduce.setVisibility(View.GONE);
                }

                // Each question becomes a single-line, ellipsized TextView with a tip icon and is
                // added to the flexbox after whatever views the box already holds.
                List<GoodsMainInfo.ReplayBean> replayList = baseInfo.getReplay();
                if (replayList == null || replayList.isEmpty()) {
                    flex_box_question.setVisibility(View.GONE);
                } else {
                    flex_box_question.setVisibility(View.VISIBLE);
                    for (GoodsMainInfo.ReplayBean replayBean : replayList) {
                        TextView textView = new TextView(this);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin = DensityUtil.dp2px(15);
                        layoutParams.topMargin = DensityUtil.dp2px(5);
                        layoutParams.rightMargin = DensityUtil.dp2px(15);
                        textView.setLayoutParams(layoutParams);
                        @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_tip_goods_detail);
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        textView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp5));
                        textView.setMaxLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextColor(ContextCompat.getColor(this, R.color.base_333333));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp12));
                        textView.setText(replayBean.getQuestion());
                        flex_box_question.addView(textView);
                    }
                }

                // The description field is a URL loaded into the WebView; MyWebViewClient blocks
                // navigation away from it.
                wv_goods.loadUrl(desc);
                String goods_name = goodsBean.getName();
                shop_id = goodsBean.getShop_id();
                goodsCover = goodsBean.getCover();
                goodPrice = goodsBean.getPrice();
                String prohibit = goodsBean.getProhibit();
                goodsBean.getClick_count();
                String shipper_country = goodsBean.getShipper_country();
                goodsBean.getTotal_sale_count();
                couponInfo = baseInfo.getCoupon();
                shop_name = goodsBean.getShop_name();
                category_id = goodsBean.getCategory_id();
                goods_id = goodsBean.getGoods_id();
                // Free-shipping threshold, used further down only when free_shipping is non-zero
                // and this value is positive.
                double package_price = goodsBean.getPackage_price();
                KLog.info("test", "package_price " + package_price);

                GoodsMainInfo.ShopBean shop = baseInfo.getShop();
                GoodsMainInfo.CommentBean comment = baseInfo.getComment();
                basicsServerList = baseInfo.getBasics_server();
                prohibit_message = goodsBean.getProhibit_message();

                int show_count = goodsBean.getGoods_show_status();
                int show_count_number = goodsBean.getGoods_show_number();
                long reach_time = goodsBean.getReach_time();
                int free_shipping = goodsBean.getFree_shipping();
                //服务时间
                if (reach_time == 0) {
                    // A zero reach_time means no estimate, so the arrival row is hidden.
                    ll_arrive.setVisibility(View.GONE);
                } else {
                    ll_arrive.setVisibility(View.VISIBLE);
                    String timeBuyIntle = DataUtils.getTimeBuyIntle(reach_time, languageType);
                    String whatDay = CalendarUtils.getWhatDay(reach_time, languageType);
                    if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                        tv_local_arrive.setText("预计" + timeBuyIntle + "（" + whatDay + "）送达");
                    } else {
                        // For non-Chinese text the formatted time loses the two characters at
                        // positions length-4 and length-3, and the weekday is put in front.
                        // Example: a 10-character string keeps characters 0 to 5 and 8 to 9.
                        if (!FormatUtil.isNull(timeBuyIntle) && timeBuyIntle.length() > 0) {
                            CharSequence subSequence = timeBuyIntle.subSequence(0, timeBuyIntle.length() - 4);
                            CharSequence subSequence1 = timeBuyIntle.subSequence(timeBuyIntle.length() - 2, timeBuyIntle.length());
                            tv_local_arrive.setText(" Scheduled delivery ：" + whatDay + subSequence.toString() + subSequence1.toString());
                        } else {
                            tv_local_arrive.setText(" Scheduled delivery ：" + whatDay + timeBuyIntle);
                        }
                    }
                }
                // Display mode 1 shows a sales count with a language prefix. Mode 2 shows an eye
                // icon with the number. Any other mode leaves the text empty.
                if (show_count == 1) {
                    if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                        tv_goods_views.setText("Sold：" + show_count_number);
                    } else {
                        tv_goods_views.setText("销量：" + show_count_number);
                    }
                } else if (show_count == 2) {
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_goods_look);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_goods_views.setCompoundDrawables(drawable, null, null, null);
                        tv_goods_views.setText("" + show_count_number);
                    }
                } else {
                    tv_goods_views.setText("");
                }

                int collection = goodsBean.getCollection();

                //处理前面优惠标签
                memberDay = baseInfo.getMemberDay();
                if (memberDay != null) {
                    int open = memberDay.getIs_open();
                    if (open == 1) {
                        ll_kh_day.setVisibility(View.VISIBLE);
                        GlideUtils.display(this, memberDay.getLabel_icon(), iv_day_img);
                    } else {
                        ll_kh_day.setVisibility(View.GONE);
                    }
                }

                // This is checked after memberDay, so when both are present goods_detail_jump's
                // is_show decides whether ll_kh_day is visible, and its picture replaces the
                // member-day icon.
                GoodsMainInfo.GoodsDetailJumpBean goods_detail_jump = baseInfo.getGoods_detail_jump();
                if (goods_detail_jump != null) {
                    int is_show = goods_detail_jump.getIs_show();
                    String pic = goods_detail_jump.getPic();
                    if (is_show == 1) {
                        ll_kh_day.setVisibility(View.VISIBLE);
                        GlideUtils.display(this, pic, iv_day_img);
                    } else {
                        ll_kh_day.setVisibility(View.GONE);
                    }
                }

                // Same badge rule as the cart refresh above, except that a missing cart object
                // resets the count to 0 and hides the badge.
                GoodsMainInfo.CartBean cart = baseInfo.getCart();
                if (cart != null) {
                    carCount = cart.getCount();
                    if (carCount > 0) {
                        if (carCount > 99) {
                            carCount = 99;
                        }
                        tv_car_number.setText("" + carCount);
                        tv_car_number.setVisibility(View.VISIBLE);
                    } else {
                        tv_car_number.setVisibility(View.GONE);
                    }
                } else {
                    carCount = 0;
                    tv_car_number.setVisibility(View.GONE);
                }

                // Builds the one-line service summary by joining each entry's title, or its
                // content when the title is empty, with no separator: titles "A" and "B" give
                // "AB". With no services the earlier text stays.
                if (basicsServerList != null && basicsServerList.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();

                    for (int i = 0; i < basicsServerList.size(); i++) {
                        GoodsMainInfo.BasicsServerBean basicsServerBean = basicsServerList.get(i);
                        String title = basicsServerBean.getTitle();
                        String content = basicsServerBean.getContent();
                        if (!FormatUtil.isNull(title)) {
                            stringBuilder.append(title);
                        } else {
                            stringBuilder.append(content);
                        }
                    }
                    String basicsServerStr = stringBuilder.toString();
                    tv_service_content.setText(basicsServerStr);
                }

                // Sets the favourite icon on both the normal and the collage bars from the
                // response's collection flag.
                if (collection == 1) {
                    isCollection = true;
                    @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable1 = ContextCompat.getDrawable(this, R.drawable.icon_goods_detail_like);
                    tv_collection_type.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                    tv_collection_type_collage.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                } else {
                    isCollection = false;
                    //        未喜欢
                    @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable1 = ContextCompat.getDrawable(this, R.drawable.icon_goods_detail_unlike);
                    tv_collection_type.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                    tv_collection_type_collage.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                }

                // Shows up to four parameter names, each followed by a space; six params show only
                // the first four. The full list stays in paramsList for the dialog.
                paramsList = goodsBean.getParams();
                if (paramsList != null && !paramsList.isEmpty()) {
                    List<GoodsMainInfo.GoodsBean.ParamsBean> temp_list = paramsList.size() > 4 ? paramsList.subList(0, 4) : paramsList;
                    StringBuilder stringBuilder = new StringBuilder();
                    for (GoodsMainInfo.GoodsBean.ParamsBean paramsBean : temp_list) {
                        stringBuilder.append(paramsBean.getName());
                        stringBuilder.append(" ");
                    }
                    tv_parameter_content.setText(stringBuilder);
                } else {
                    tv_parameter_content.setText("");
                }

                //判断是否是敏感品
                if (!FormatUtil.isNull(prohibit) && prohibit.contains("1")) {
                    // Any "1" anywhere in the prohibit string marks the goods as sensitive. The
                    // row is only ever made visible here.
                    rl_sensitive.setVisibility(View.VISIBLE);
                }

                GoodsMainInfo.GoodsBean.ProhibitMessageBean prohibit_message = baseInfo.getGoods().getProhibit_message();
                if (prohibit_message != null) {
                    String title = prohibit_message.getTitle();
                    tv_prohibit.setText("" + title);
                }

                GoodsMainInfo.ShowOrderBean show_order = baseInfo.getShow_order();
                // Without comment data the score and sample review are hidden and the row is
                // disabled. With it, the praise rate, the count and one sample review (avatar,
                // name, stars, text) are shown.
                if (comment == null) {
                    tv_evaluation_score.setVisibility(View.GONE);
                    rl_evaluation_content.setVisibility(View.GONE);
                    rl_evaluation.setEnabled(false);
                    tv_evaluation_count.setText(getResources().getString(R.string.goods_detail_no_comment));
                } else {
                    tv_evaluation_score.setVisibility(View.VISIBLE);
                    rl_evaluation_content.setVisibility(View.VISIBLE);

                    praise_rate = comment.getPraise_rate();
                    String comments_count = comment.getComments_count();
                    GoodsMainInfo.CommentBean.CommentListBean comment_list = comment.getComment_list();
                    if (comment_list != null) {
                        String content = comment_list.getContent();
                        String portrait = comment_list.getPortrait();
                        String nickname = comment_list.getNickname();
                        float commodity_score = comment_list.getCommodity_score();

                        tv_evaluation_content.setText(content);
                        tv_evaluation_name.setText(nickname);
                        tv_evaluation_name.setText(nickname);

                        rb_evaluation_score.setRating((commodity_score));
                        GlideUtils.display(this, portrait, iv_evaluation_img);
                    }
                    tv_evaluation_score.setText(getResources().getString(R.string.goods_detail_goods_rate) + "：" + praise_rate + "%");
                    tv_evaluation_count.setText(getResources().getString(R.string.goods_detail_tab2) + "（" + comments_count + "）");
                }

                // Without photo posts the list and arrow are hidden and the row is disabled.
                // Otherwise the post count and the horizontal list of posts are shown.
                if (show_order == null) {
                    tv_drying_count.setText("" + getResources().getString(R.string.goods_detail_no_post));
                    rv_drying_orders.setVisibility(View.GONE);
                    iv_drying_right.setVisibility(View.GONE);
                    rl_drying_order.setEnabled(false);
                } else {
                    iv_drying_right.setVisibility(View.VISIBLE);
                    rv_drying_orders.setVisibility(View.VISIBLE);
                    String forum_count = show_order.getForum_count();
                    tv_drying_count.setText(getResources().getString(R.string.goods_detail_goods_dryorder) + "（" + forum_count + "）");

                    List<GoodsMainInfo.ShowOrderBean.ForumPostBean> forum_post = show_order.getForum_post();
                    DryingOrderAdapter orderAdapter = new DryingOrderAdapter(this, forum_post);
                    rv_drying_orders.setAdapter(orderAdapter);
                }

                // When reviews and photo posts are both missing, the evaluation row is hidden
                // entirely and the photo-post row stays as a disabled "no reviews" placeholder.
                if (show_order == null && comment == null) {
                    rl_drying_order.setVisibility(View.VISIBLE);
                    iv_drying_right.setVisibility(View.GONE);
                    rl_evaluation.setVisibility(View.GONE);
                    rl_evaluation_content.setVisibility(View.GONE);
                    tv_drying_count.setText(getResources().getString(R.string.goods_detail_no_review));
                    rl_evaluation.setEnabled(false);
                    rl_drying_order.setEnabled(false);
                }

                // A coupon in the response turns on the floating coupon bar, which is shown later
                // by scrolling or a banner swipe. The tag text and the bar text are both built
                // from use_restrictions and preferential_amount, in a Chinese or an English
                // wording.
                if (couponInfo != null) {
                    showCouponTag = true;
                    String preferential_amount = couponInfo.getPreferential_amount();
                    String use_restrictions = couponInfo.getUse_restrictions();
                    if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                        tv_coupon_des.setText("满$" + use_restrictions + "减$" + preferential_amount);
                        String simpleName = "<font color='#333333'>" + "当前店铺可使用 " + "</font>" + "<font color='#E7392A'>" + "满$" + use_restrictions + "减$" + preferential_amount + "</font>";
                        tv_coupon_get.setText(Html.fromHtml(simpleName));
                    } else {
                        tv_coupon_des.setText("Enjoy $" + use_restrictions + "off your" + "$" + preferential_amount + "purchanse");
                        String simpleName = "<font color='#333333'>" + "Available in current store " + "</font>" + "<font color='#E7392A'>" + "Enjoy$" + use_restrictions + "off your" + "$" + preferential_amount + "</font>";
                        tv_coupon_get.setText(Html.fromHtml(simpleName));
                    }
                    tv_coupon_des.setBackgroundResource(R.drawable.icon_coupon_bg);
                    rl_coupon_more.setVisibility(View.VISIBLE);
                } else {
                    showCouponTag = false;
                    rl_coupon_get.setVisibility(View.GONE);
                    rl_coupon_more.setVisibility(View.GONE);
                }
                // free_shipping 0 hides the row. Otherwise the threshold is shown only when
                // package_price is positive; 49.0 gives "Free shipping at $49.0" in English.
                if (free_shipping == 0) {
                    tv_logistic_price.setText("");
                    tv_logistic_price.setVisibility(View.GONE);
                } else {
                    tv_logistic_price.setVisibility(View.VISIBLE);
                    if (package_price > 0) {
                        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                            tv_logistic_price.setText("满$" + package_price + "包邮");
                        } else {
                            tv_logistic_price.setText("Free shipping at $" + package_price);
                        }
                    } else {
                        tv_logistic_price.setText("");
                    }
                }

                // Everything in this block needs the shop object; shopBean set here is what all
                // the store links read.
                if (shop != null) {
                    shopBean = shop.getInfo();
                    float commodity_score = shopBean.getCommodity_score();
                    float service_score = shopBean.getService_score();
                    float logistics_score = shopBean.getLogistics_score();
                    float comprehensive_score = shopBean.getComprehensive_score();
                    String icon = shopBean.getIcon();
                    String shop_name = shopBean.getShop_name();
                    tv_shop_name.setText(shop_name);
                    tv_shop_name_top.setText(shop_name);
                    rb_shop.setRating(comprehensive_score);
                    String delivery_time_name = shopBean.getDelivery_time_name();
                    int delivery_time_id = shopBean.getDelivery_time_id();
                    // Ids above 3 show the delivery name as sent. Ids up to 3 wrap it in a
                    // language-specific "ships within" phrase. Nothing is set when the name is
                    // empty.
                    if (!FormatUtil.isNull(delivery_time_name)) {
                        if (delivery_time_id > 3) {
                            tv_delivery_time.setText("" + delivery_time_name);
                        } else {
                            if (!FormatUtil.isNull(languageType) && languageType.contains("en")) {
                                tv_delivery_time.setText("Shipped with " + delivery_time_name);
                            } else {
                                tv_delivery_time.setText(delivery_time_name + "内发货");
                            }
                        }

                    }
                    if (shopBean.getIs_follow() == 0) {
                        tv_shop_state.setText(getResources().getString(R.string.goods_detail_follow_shop));
                    } else {
                        tv_shop_state.setText(getResources().getString(R.string.goods_detail_followed_shop));
                    }
                    // Each score picks one of three icons: 2.9 or below uses icon_service_three,
                    // above 2.9 up to 4.0 uses icon_service_two, and above 4.0 uses
                    // icon_service_one. Example: 3.5 gets the middle icon and 4.8 the last. The
                    // same bands are repeated for the service and logistics scores.
                    if (commodity_score <= 2.9) {
                        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_service_three);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_goods_score.setCompoundDrawables(null, null, drawable, null);
                    } else if (commodity_score > 2.9 && commodity_score <= 4.0) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_service_two);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_goods_score.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_service_one);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_goods_score.setCompoundDrawables(null, null, drawable, null);
                    }

                    if (service_score <= 2.9) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_service_three);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_service_score.setCompoundDrawables(null, null, drawable, null);
                    } else if (service_score > 2.9 && service_score <= 4.0) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_service_two);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_service_score.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_service_one);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_service_score.setCompoundDrawables(null, null, drawable, null);
                    }

                    if (logistics_score <= 2.9) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_service_three);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_logistic_score.setCompoundDrawables(null, null, drawable, null);
                    } else if (logistics_score > 2.9 && logistics_score <= 4.0) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_service_two);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_logistic_score.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_service_one);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_logistic_score.setCompoundDrawables(null, null, drawable, null);
                    }

                    tv_goods_score.setText(getResources().getString(R.string.goods_detail_goods_star) + commodity_score);
                    tv_service_score.setText(getResources().getString(R.string.goods_detail_service_star) + service_score);
                    tv_logistic_score.setText(getResources().getString(R.string.goods_detail_transaction_star) + logistics_score);

                    //加载图片
                    GlideUtils.display(this, icon, iv_shop_img);

                    // Shop goods are paged three to a page, so the page count is size / 3 rounded
                    // up: 7 goods give 2 + 1 = 3 pages and 6 give exactly 2. The indicator gets
                    // the same count and is bound to the pager, so dots and pages move together.
                    List<GoodsMainInfo.ShopBean.GoodsListBean> goods_list = shop.getGoods_list();
                    int size = goods_list.size();
                    int i = size / 3;
                    if (size % 3 == 0) {
                        fragmentSize = i;
                    } else {
                        fragmentSize = i + 1;
                    }

                    ShopGoodsPagerAdapter goodsPagerAdapter = new ShopGoodsPagerAdapter(getSupportFragmentManager(), goods_list, fragmentSize);
                    vp_goods.setAdapter(goodsPagerAdapter);
                    vp_goods.setCurrentItem(0);

                    CircleNavigator circleNavigator = new CircleNavigator(this);
                    circleNavigator.setCircleCount(fragmentSize);
                    circleNavigator.setCircleColor(Color.parseColor("#E5E5E5"));
                    circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
                        @Override
                        public void onClick(int index) {
                            vp_goods.setCurrentItem(index);
                        }
                    });

                    magic_indicator.setNavigator(circleNavigator);
                    ViewPagerHelper.bind(magic_indicator, vp_goods);
                }

                tv_goods_name.setText(goods_name);
                tv_goods_bar_name.setText(goods_name);
                tv_local_content.setText("" + shipper_country);

                // The counter starts at "1/N" for N photos. onPageSelected updates it, and the
                // extra "more" page added by ImageAdapter is not counted.
                bannerImages = goodsBean.getImages();
                tv_banner_num.setText("1/" + bannerImages.size());

                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    tv_kh_money.setText("可获得" + goodPrice + "起口嗨币");
                } else {
                    tv_kh_money.setText("Get at least " + goodPrice + "kouhigh points");
                }

                // ImageAdapter reads bannerImages directly, so the list has to be assigned before
                // the adapter is set.
                imageAdapter = new ImageAdapter();
                vp_pager.setAdapter(imageAdapter);
                vp_pager.addOnPageChangeListener(new ViewPagerOnPageChangeListener());
                // Lifting a finger while already on the last photo jumps to the detail section
                // through showLast. Returning false lets the ViewPager still handle the gesture.
                vp_pager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP && bannerImages != null && bannerImages.size() > 0 && currPosition == bannerImages.size() - 1) {
                            showLast();
                        }
                        return false;
                    }
                });

                int limit_time = goodsBean.getLimit_time();

                //商品标签
                GoodsMainInfo.GoodsBean.GoodsLabel goods_label = goodsBean.getGoods_label();
                // The label image goes over the banner for normal goods and over the distribution
                // header otherwise. Its countdown is in seconds and is multiplied by 1000 for the
                // view.
                if (goods_label != null) {
                    long countdown = goods_label.getCountdown();
                    String goods_label1 = goods_label.getGoods_label();
                    if (goodsType == 0) {
                        fl_tag.setVisibility(View.VISIBLE);
                        GlideUtils.display(this, goods_label1, iv_goods_tag);
                    } else {
                        fl_tag.setVisibility(View.GONE);
                        GlideUtils.display(this, goods_label1, iv_dis_bg);
                    }
                    cv_tag_limit.start(countdown * 1000);
                } else {
                    fl_tag.setVisibility(View.GONE);
                }
                // Price shown in the header: the deposit for pre-sale goods, the group price for
                // collage goods, otherwise goodPrice.
                if (goodsBean.getIs_scheduled() == 1) {
                    tvNowPrice.setText(goodsBean.getScheduled_price());
                } else if (goodsBean.getIs_collage() == 1) {
                    tvNowPrice.setText("$" + goodsBean.getCollage_price());
                } else {
                    tvNowPrice.setText("" + goodPrice);
                }
                // limit_time 0 means no flash sale. Normal goods show the normal header, and
                // distribution goods show the struck-through old price next to the discount price.
                // Any other value shows the spike block instead.
                if (limit_time == 0) {
                    //设置分销状态
                    if (goodsType == 0) {
                        ll_goods_top.setVisibility(View.VISIBLE);
                        rl_dis_goods.setVisibility(View.GONE);
                    } else {
                        ll_goods_top.setVisibility(View.GONE);
                        rl_dis_goods.setVisibility(View.VISIBLE);
                        tv_dis_oldprice.setText("$" + goodPrice);
                        tv_dis_nowprice.setText("" + discount_price);
                        tv_dis_oldprice.getPaint().setFlags(tv_dis_oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    ll_spike_verb.setVisibility(View.GONE);

                } else {

                    ll_goods_top.setVisibility(View.GONE);
                    String want_buy = goodsBean.getWant_buy();
                    ll_spike_verb.setVisibility(View.VISIBLE);
                    int rest = goodsBean.getRest();
                    int total = goodsBean.getTotal();
                    // Progress is the share of stock still left, in percent and truncated: rest 30
                    // of total 120 gives 25.
                    float v = rest * 1.0f / total * 100;
                    pb_sell_verb.setProgress((int) v);


                    long start_time = goodsBean.getStart_time();
                    long end_time = goodsBean.getEnd_time();
                    long time_news = goodsBean.getTime_news();
                    String activity_icon = goodsBean.getActivity_icon();

                    String timeCircle = DataUtils.getTimeBuyCircleH(start_time);
                    // Type 1 sale: once the server time time_news reaches start_time, the
                    // countdown runs to end_time; before that it runs to start_time. All three are
                    // seconds, multiplied by 1000 for the view. Example: start 1000 and now 900
                    // give a countdown of 100 000 ms to the start.
                    if (limit_time == 1) {
                        //限时抢购
                        if (time_news >= start_time) {
                            //1 活动抢购中
                            tv_oprice_verb.setVisibility(View.VISIBLE);
                            tv_oprice_verb.setText("$" + continuity_price);
                            tv_nprice_verb.setText("$" + sales_price);

                            tv_oprice_verb.getPaint().setFlags(tv_oprice_verb.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            if (!FormatUtil.isNull(languageType) && TextUtils.equals("zh", languageType)) {
                                tv_des_verb.setText("已抢" + (total - rest) + "限" + total);
                                tv_des_limit.setText("距离结束还有");
                            } else {
                                tv_des_verb.setText("sold " + (total - rest) + "in stock" + total);
                                tv_des_limit.setText("Ends in ");
                            }
                            // Remaining sale time in seconds; the countdown view takes
                            // milliseconds.
                            long countdown = end_time - time_news;
                            cv_countdown_limit.start(countdown * 1000);
                            ll_goods_top.setVisibility(View.GONE);
                        } else {
                            if (!FormatUtil.isNull(languageType) && TextUtils.equals("zh", languageType)) {
                                tv_nprice_verb.setText("$" + sales_price + "起");
                                tv_des_limit.setText("距离开始还有");
                                tv_des_verb.setText(want_buy + "人想买");
                            } else {
                                tv_nprice_verb.setText("$" + sales_price + "and up");
                                tv_des_limit.setText("Start in");
                                tv_des_verb.setText(want_buy + "people want");
                            }

                            ll_goods_top.setVisibility(View.GONE);
                            tv_oprice_verb.setVisibility(View.GONE);
                            cv_countdown_limit.start((start_time - time_news) * 1000);
                        }
                        // When the countdown ends, the page reloads so the block shows the next
                        // state of the sale.
                        cv_countdown_limit.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                initData();
                            }
                        });
                        ll_cd_verb.setVisibility(View.GONE);
                        ll_cd_limit.setVisibility(View.VISIBLE);
                    } else {
                        ll_goods_top.setVisibility(View.GONE);
                        // Other non-zero values are multi-slot sales. hourTime is cut from the
                        // formatted start time after its first space. A part such as " 15:00"
                        // starts with " 1", so characters 1 and 2 give "15". Anything else is kept
                        // whole, leading space included.
                        String substring = timeCircle.substring(timeCircle.indexOf(" "), timeCircle.length());
                        if (substring.startsWith(" 1")) {
                            hourTime = substring.substring(1, 3);
                            KLog.info("HomeRankingInfo", "hourTime:" + hourTime);
                        } else {
                            hourTime = substring;
                            KLog.info("HomeRankingInfo", "xiahourTime:" + hourTime);
                        }

                        if (time_news >= start_time) {
                            if (!FormatUtil.isNull(languageType) && TextUtils.equals("zh", languageType)) {
                                tv_pb_des_verb.setText("仅剩" + rest);
                                tv_des_verb.setText("已抢" + (total - rest) + "限" + total);
                                tv_des_limit.setText("距结束");
                            } else {
                                tv_pb_des_verb.setText("Only " + rest + "left");
                                tv_des_verb.setText("sold " + (total - rest) + "in stock" + total);
                                tv_des_limit.setText("Ends in");
                            }
                            tv_oprice_verb.setVisibility(View.VISIBLE);
                            tv_oprice_verb.setText("$" + continuity_price);
                            tv_nprice_verb.setText("$" + goodPrice);

                            tv_oprice_verb.getPaint().setFlags(tv_oprice_verb.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            cv_countdown_limit.start((end_time - time_news) * 1000);
                        } else {
                            //多时段活动
                            if (!FormatUtil.isNull(languageType) && TextUtils.equals("zh", languageType)) {
                                tv_pb_des_verb.setText("限量" + total);
                                tv_countdown_verb.setText("距开始");
                                tv_des_verb.setText(want_buy + "人想买");
                                tv_des_verb.setText(timeCircle + "点开抢");
                                KLog.info("HomeRankingInfo", "ssss");
                                tv_nprice_verb.setText("$" + goodPrice + "起");
                            } else {
                                tv_pb_des_verb.setText("Sol" + total);
                                tv_des_limit.setText("Start in");
                                tv_des_verb.setText(want_buy + "People want");
                                // The English caption uses p.m. when hourTime starts with "1". A
                                // value kept whole above begins with a space and so gets a.m.
                                if (!FormatUtil.isNull(hourTime) && hourTime.startsWith("1")) {
                                    tv_des_verb.setText("Start at" + hourTime + "p.m");
                                } else {
                                    tv_des_verb.setText("Start at" + hourTime + "a.m");
                                }
                                tv_nprice_verb.setText("$" + goodPrice + "and up");
                            }
                            tv_oprice_verb.setVisibility(View.GONE);
                            cv_countdown_limit.start((start_time - time_news) * 1000);
                        }
                        cv_countdown_verb.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                initData();
                            }
                        });
                        // The slot countdown follows the same rule as the limit countdown: to
                        // end_time while the sale runs, to start_time before it. Its end also
                        // reloads the page.
                        if (time_news >= start_time) {
                            cv_countdown_verb.start((end_time - time_news) * 1000);
                        } else {
                            cv_countdown_verb.start((start_time - time_news) * 1000);

                        }
                        ll_cd_verb.setVisibility(View.VISIBLE);
                        ll_cd_limit.setVisibility(View.GONE);
                    }
                    //当前运营位
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The operation-slot icon is fetched on a plain background thread
                                // as a Drawable and set back on the UI thread. An IOException is
                                // only logged, and the block keeps its earlier background.
                                InputStream in = (InputStream) new URL(activity_icon).getContent();
                                Drawable d = Drawable.createFromStream(in, "src");
                                in.close();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ll_spike_verb.setBackground(d);
                                    }
                                });


                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();
                }

                // A promotion is shown only when there is no flash sale (limit_time <= 0). Its
                // background image loads the same way as the sale icon above.
                GoodsMainInfo.PromotionBean promotion = baseInfo.getPromotion();
                if (promotion != null && limit_time <= 0) {
                    ll_goods_top.setVisibility(View.GONE);

                    String background_img = promotion.getBackground_img();
                    ll_goods_activity.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                InputStream in = (InputStream) new URL(background_img).getContent();
                                Drawable d = Drawable.createFromStream(in, "src");
                                in.close();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ll_goods_activity.setBackground(d);
                                    }
                                });

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();
                    // countdown is in seconds; l is the same value in milliseconds, used for the
                    // countdown views and for the day text from DataUtils.formatAutoDay.
                    long countdown = promotion.getCountdown();
                    int type = promotion.getType();
                    double type_number = promotion.getType_number();
                    tv_ago_price.setText("" + continuity_price);
                    tv_act_price.setText("" + goodPrice);
                    long l = countdown * 1000L;
                    String all_day = DataUtils.formatAutoDay(l);
                    tv_reduce_day.setText("" + all_day);
                    tv_ago_price.getPaint().setFlags(tv_ago_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Type 2 shows the price reduction amount. The reduce countdown is visible,
                    // the discount countdown is hidden, and the end of the countdown reloads the
                    // page.
                    if (type == 2) {
                        //直降
                        tv_reduce_day.setTextColor(Color.parseColor("#FC632D"));
                        cv_countdown_reduce.setVisibility(View.VISIBLE);
                        cv_countdown_discount.setVisibility(View.GONE);
                        tv_des_activity.setTextColor(Color.parseColor("#FC632D"));

                        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                            tv_activity_top.setText("直降");
                            tv_activity_top.setTextSize(15);
                            tv_activity_bottom.setTextSize(15);
                            tv_activity_bottom.setText("$" + type_number);
                        } else {
                            tv_activity_top.setTextSize(11);
                            tv_activity_bottom.setTextSize(11);
                            tv_activity_top.setText("Discount\nto");
                            tv_activity_bottom.setText("$" + type_number);
                        }

                        cv_countdown_reduce.start(l);
                        cv_countdown_reduce.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                initData();
                            }
                        });
                    } else if (type == 1) {
                        // Type 1 is a discount. In English, type_number is read as a rate in
                        // tenths and turned into percent off: 8.5 gives 100 - 85 = 15 "percent
                        // off". The Chinese text shows the rate as it is. This type uses the
                        // discount countdown view.
                        tv_reduce_day.setTextColor(Color.parseColor("#FF3C66"));
                        tv_des_activity.setTextColor(Color.parseColor("#FF3C66"));

                        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                            tv_activity_top.setText("限时");
                            tv_activity_bottom.setText(type_number + "折");
                            tv_activity_top.setTextSize(15);
                            tv_activity_bottom.setTextSize(15);
                        } else {
                            tv_activity_top.setText("Time limit \n" + (100 - (int) (type_number * 10)));
                            tv_activity_bottom.setText("percent off");
                            tv_activity_top.setTextSize(11);
                            tv_activity_bottom.setTextSize(11);
                        }

                        cv_countdown_reduce.setVisibility(View.GONE);
                        cv_countdown_discount.start(l);
                        cv_countdown_discount.setVisibility(View.VISIBLE);
                        cv_countdown_discount.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                initData();
                            }
                        });
                    } else if (type == 3) {
                        //一口价
                        tv_reduce_day.setTextColor(Color.parseColor("#FFFFFF"));

                        // Type 3, fixed price: only the texts change, with white text and the
                        // reduce countdown view reused. Its end reloads the page like the other
                        // types.
                        if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                            tv_activity_top.setText("限时");
                            tv_activity_bottom.setText("一口价");
                            tv_activity_top.setTextSize(15);
                            tv_activity_bottom.setTextSize(15);
                        } else {
                            tv_activity_top.setText("Time limit \nthe");
                            tv_activity_bottom.setText("last price");
                            tv_activity_top.setTextSize(11);
                            tv_activity_bottom.setTextSize(11);
                        }
                        cv_countdown_reduce.start(l);
                        cv_countdown_reduce.setVisibility(View.VISIBLE);
                        cv_countdown_discount.setVisibility(View.GONE);
                        tv_des_activity.setTextColor(Color.parseColor("#FFFFFF"));
                        cv_countdown_reduce.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                initData();
                            }
                        });
                    }
                } else {
                    ll_goods_activity.setVisibility(View.GONE);
                }
                // Distribution goods never show the promotion block, even when the branch above
                // made it visible.
                if (goodsType == 1) {
                    ll_goods_activity.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Writes the distribution bar's save and earn amounts as a label followed by the stored
     * number.
     */
    private void setDistributionPice() {
        tv_save_money.setText(getResources().getString(R.string.distribution_goods_province) + self_buy);
        tv_earn_money.setText(getResources().getString(R.string.distribution_goods_earn) + selfdistribution_buy);
    }

    /**
     * A first-page result replaces the list, and an empty first page switches the state view to
     * its empty screen. A next-page result goes to setDatas, which appends it. A null info leaves
     * the indicators running.
     */
    @Override
    public void showGoodsRecommend(GoodsRecommendInfo info) {
        if (info != null) {
            if (!isLoadMore) {
                refreshLayout.finishRefresh();
                recommendGoodsList = info.getGoods_list();
                if (recommendGoodsList != null && recommendGoodsList.size() > 0) {
                    setDatas(recommendGoodsList);
                } else {
                    stateView.showEmpty();
                }
            } else {
                setDatas(info.getGoods_list());
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * is_collar 0 shows the success message, and any other value shows the second message.
     */
    @Override
    public void showShopcollarCouponInfo(ShopCollarCouponInfo info) {
        if (info != null) {
            int is_collar = info.getIs_collar();
            if (is_collar == 0) {
                ReminderUtils.showMessage(getResources().getString(R.string.shop_car_coupon_suc));
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.shop_car_coupon_more));
            }
        }
    }

    /**
     * Ignores the result and only flips the local state, so every favourite request is taken as a
     * toggle. The icons on both bars and a message follow the new state.
     */
    @Override
    public void showCollectionGoods(Object result) {
        isCollection = !isCollection;
        Drawable drawable1;
        if (isCollection) {
            ReminderUtils.showMessage(getResources().getString(R.string.goods_detail_collection_suc));
            drawable1 = getResources().getDrawable(R.drawable.icon_goods_detail_like);
            tv_collection_type.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
            tv_collection_type_collage.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.goods_detail_collection_fai));
            drawable1 = getResources().getDrawable(R.drawable.icon_goods_detail_unlike);
            tv_collection_type.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
            tv_collection_type_collage.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
        }
    }

    private int is_collage;
    private int is_collage_price;
    private int is_reserve;

    /**
     * Marks the next reload as a cart refresh, then posts CarNumEvent. This activity is itself
     * subscribed, so onOrderEvent runs and calls initData, which updates only the badge, follow
     * and favourite state. A ShopCarEvent is posted on RxBus as well.
     */
    @Override
    public void showJoinToCar(Object result) {
        isAddCarSuccess = true;
        isCurrentPage = true;
        isCurrentPage = false;
        EventBus.getDefault().post(new CarNumEvent());
        RxBus.getDefault().post(new ShopCarEvent(1));
        ReminderUtils.showCarMessage();
    }

    /**
     * Opens order confirmation with the payload built by setSigleData and the returned balance
     * info.
     */
    @Override
    public void showSingleBalance(GoodsBalanceInfo3 info) {
        Bundle bundle = new Bundle();
        bundle.putString("gooddata", singleDatas);
        bundle.putParcelable("order_goods_info", info);
        ARouterUtil.goActivity("/order/order_sure_activity", bundle);
    }

    /**
     * Sets the follow label from the returned is_follow: 0 shows the follow text, anything else
     * the followed text.
     */
    @Override
    public void showLikeShop(ShopFlollowInfo info) {
        if (info != null) {
            if (info.getIs_follow() == 0) {
                tv_shop_state.setText(getResources().getString(R.string.goods_detail_follow_shop));
            } else {
                tv_shop_state.setText(getResources().getString(R.string.goods_detail_followed_shop));
            }
        }
    }

    /**
     * Opens the coupon dialog. Picking a coupon sends a claim request with type "1" and source
     * "2".
     */
    @Override
    public void showShopCouponList(ShopCouponInfo info) {
        if (info != null) {
            List<ShopCouponInfo.CouponsBean> couponBeanList = info.getCoupons();

            ShopCouponDialog shopCouponDialog = new ShopCouponDialog();
            shopCouponDialog.setPostageBean(couponBeanList, languageType);
            shopCouponDialog.show(getSupportFragmentManager(),"posatge");
            shopCouponDialog.setOnCouponClickListener(new ShopCouponDialog.OnCouponClickLintener() {
                @Override
                public void OnGoodsClick(String coupon_id) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("coupon_id", coupon_id);
                    map.put("type", "1");
                    map.put("source", "2");
                    mPresenter.requestGetShopCouponData(map);
                }
            });
        }
    }

    /**
     * Shown when the goods cannot be displayed: a message plus an empty-state picture with an
     * error text.
     */
    @Override
    public void showErroGoods(String msg) {
        ReminderUtils.showMessage(msg);
        stateView.showEmpty(R.drawable.icon_goods_erro, getResources().getString(R.string.goods_detail_goods_erro));
    }

    /**
     * Same flow as showJoinToCar, for the distribution endpoint.
     */
    @Override
    public void showDisAddCar(Object result) {
        isAddCarSuccess = true;
        isCurrentPage = true;
        isCurrentPage = false;
        EventBus.getDefault().post(new CarNumEvent());
        RxBus.getDefault().post(new ShopCarEvent(1));
        ReminderUtils.showCarMessage();
    }

    /**
     * Picking a row needs a token. It then stores the group's collage_id and fetches its
     * countdown, the same as a row in the inline list.
     */
    @Override
    public void showCollageList(List<GoodsMainInfo.CollageBean> data) {
        JoinGroupListDialog joinGroupListDialog = JoinGroupListDialog.newInstance((ArrayList<GoodsMainInfo.CollageBean>) data);
        joinGroupListDialog.setOnDialogCallback(position -> {
            if (FormatUtil.isNull(GlobalUtils.getToken())) {
                ARouterUtil.goActivity("/login/login_activity");
                return;
            }
            GoodsMainInfo.CollageBean collageBean = data.get(position);
            collage_id = collageBean.getCollage_id();
            showJoinGroupDialog(collageBean);
        });
        joinGroupListDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Only groups with a positive end_time get the join dialog. Confirming sets is_collage_price
     * to 1 and opens the buy dialog, and the collage_id stored earlier goes on to order
     * confirmation.
     */
    @Override
    public void showCollageCountDownTimer(CollageDetailBean data) {
        if (data.getEnd_time() > 0) {
            JoinGroupDialog joinGroupDialog = JoinGroupDialog.newInstance(data.getNickname(), data.getPortrait(), data.getEnd_time());
            joinGroupDialog.setOnDialogCallback(() -> {
                if (GlobalUtils.isLogin()) {
                    is_collage_price = 1;
                    showSku(2);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            });
            joinGroupDialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Adds is_collage and collage_id to the order bundle, so confirmation can tell joining an
     * existing group (non-zero id) from starting a new one.
     */
    @Override
    public void showStartCollage(GoodsBalanceInfo3 info) {
        Bundle bundle = new Bundle();
        bundle.putString("gooddata", singleDatas);
        bundle.putInt("is_collage", is_collage);
        bundle.putInt("collage_id", collage_id);
        bundle.putParcelable("order_goods_info", info);
        ARouterUtil.goActivity("/order/order_sure_activity", bundle);
    }

    /**
     * Pre-sale confirmation: same payload with an is_reserve flag of 1.
     */
    @Override
    public void showReserveGoods(GoodsBalanceInfo3 info) {
        Bundle bundle = new Bundle();
        bundle.putString("gooddata", singleDatas);
        bundle.putInt("is_reserve", 1);
        bundle.putParcelable("order_goods_info", info);
        ARouterUtil.goActivity("/order/order_sure_activity", bundle);
    }

    /**
     * Only asks for the group's countdown by its collage_no, after checking for a token; the
     * dialog is opened later by showCollageCountDownTimer.
     */
    private void showJoinGroupDialog(GoodsMainInfo.CollageBean collageBean) {
        if (FormatUtil.isNull(GlobalUtils.getToken())) {
            ARouterUtil.goActivity("/login/login_activity");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("collage_no", collageBean.getCollage_no());
        mPresenter.requestCollageCountDownTimer(map);
    }

    /**
     * Builds a one-shop, one-item order payload from the current goods, the chosen option, the
     * quantity and goodPrice, then turns it into JSON with Gson. Nothing is sent before goodsInfo
     * exists.
     */
    private void setSigleData() {
        List<RequestGoodsSureBean> requestGoodsSureBeanList = new ArrayList<>();
        RequestGoodsSureBean requestGoodsSureBean = new RequestGoodsSureBean();
        RequestGoodsSureBean.GoodsBean goodsBean = new RequestGoodsSureBean.GoodsBean();
        GoodsMainInfo goodsMainInfo = goodsInfo;
        if (goodsMainInfo != null) {
            requestGoodsSureBean.setShop_id(goodsMainInfo.getGoods().getShop_id());
            goodsBean.setGoods_id(goodsInfo.getGoods().getGoods_id());
            goodsBean.setOption_id(mSpecsId);
            goodsBean.setQuantity(mQuality + "");
            goodsBean.setPrice(goodPrice);
            List<RequestGoodsSureBean.GoodsBean> goodsBeanList = new ArrayList<>();
            goodsBeanList.add(goodsBean);
            requestGoodsSureBean.setGoods(goodsBeanList);
            requestGoodsSureBeanList.add(requestGoodsSureBean);
            singleDatas = new Gson().toJson(requestGoodsSureBeanList);
            KLog.info("HomeRankingInfo", "singleDatas: " + singleDatas);

            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("data", singleDatas);
            // Endpoint choice: the reserve request for pre-sale goods, start-collage when both
            // is_collage and is_collage_price are 1, otherwise the plain single balance. Each one
            // returns through its own show* callback.
            if (is_reserve == 1) {
                mPresenter.requestReserveGoods(map);
            } else {
                if (is_collage == 1 && is_collage_price == 1) {
                    mPresenter.requestStartCollage(map);
                } else {
                    mPresenter.requestSingleBalanceData(map);
                }
            }
        }
    }

    /**
     * Requests one recommendation page for the intent's goods id at the current pageIndex.
     */
    private void getRecommentGoods() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("page", pageIndex + "");
        map.put("goods_id", mGoodsId + "");
        mPresenter.requestGoodsRecommentData(map);
    }

    private void setDatas(List<GoodsRecommendInfo.GoodsListBean> list) {
        if (!isLoadMore) {
            // The adapter is created only once, from the first page. Later first-page responses
            // update its data.
            if (goodsRecommendAdapter == null) {
                goodsRecommendAdapter = new GoodsRecommendAdapter(this, list, languageType);
                rv_detail_recommend.setAdapter(goodsRecommendAdapter);
            } else {
                goodsRecommendAdapter.setData(list);
            }
        } else {
            // Pages are appended to recommendGoodsList, the list received with the first page, and
            // the adapter is reset with it. An empty page stops further load-more and shows the
            // end-of-list text.
            if (list != null && list.size() > 0) {
                if (recommendGoodsList != null) {
                    recommendGoodsList.addAll(list);
                }
                goodsRecommendAdapter.setData(recommendGoodsList);
            } else {
                refreshLayout.setEnableLoadMore(false);
                tv_no_content.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Swaps the highlight: the old tab goes back to opaque black with a transparent underline, and
     * the new one turns opaque red. Choosing the current tab again returns early.
     */
    public void clickRadio(RadioButton tv, TextView lineradio) {
        if (checkRadio == tv) {
            return;
        } else {
            checkRadio.setTextColor(Color.rgb(0, 0, 0));
            checkView.setBackgroundColor(Color.argb(0, 0, 0, 0));
            checkRadio = tv;
            checkView = lineradio;
            checkRadio.setTextColor(Color.rgb(255, 0, 0));
            checkView.setBackgroundColor(Color.rgb(255, 0, 0));
        }
    }

    /**
     * Any CarNumEvent, including the one this screen posts after adding to cart, starts a light
     * reload in isAddCarSuccess mode.
     */
    @Subscribe
    public void onOrderEvent(CarNumEvent event) {
        isAddCarSuccess = true;
        initData();
    }


    /**
     * Undoes what initView registered: the offset listener, the EventBus subscription and the
     * unread-count listener (false removes it).
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
        nestedScrollView.removeAllViews();
        nestedScrollView = null;
        appBarLayout = null;
        EventBus.getDefault().unregister(this);
        Unicorn.addUnreadCountChangeListener(mUnreadCountListener, false);
    }

    /**
     * Pages the banner photos plus one trailing "more" page, so getCount is the number of photos +
     * 1. Example: 4 photos give 5 pages, and index 4 is the "more" view.
     */
    public class ImageAdapter extends PagerAdapter {
        private TextView slideText;
        private ImageView arrowImage;

        @Override
        public int getCount() {
            return bannerImages.size() + 1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Positions below the photo count inflate a photo page; the last position inflates the
            // "more" page instead.
            if (position < bannerImages.size()) {
                View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.item_goods_banner, container, false);
                container.addView(inflate);
                iv_banner = inflate.findViewById(R.id.iv_banner);
                if (bannerImages != null && bannerImages.size() > 0) {
                    Glide.with(GoodsDetailActivity.this).load(bannerImages.get(position)).into(iv_banner);
                }
                // Opens the photo viewer on a copy of the full list, starting at the tapped index.
                // An empty list makes the tap do nothing.
                iv_banner.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (bannerImages == null || bannerImages.size() == 0) {
                            return;
                        }
                        ArrayList<String> arrayList = new ArrayList<>();
                        for (String s : bannerImages) {
                            arrayList.add(s);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("urlList", arrayList);
                        bundle.putInt("urlPos", position);
                        ARouterUtil.goActivity("/photo/photoview", bundle);
                    }
                });
                return inflate;
            } else {
                // The "more" page has no photo. Tapping it jumps to the detail section, the same
                // as showLast, and also shows the coupon bar when allowed.
                View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.more_view, container, false);
                slideText = inflate.findViewById(R.id.tv);
                arrowImage = inflate.findViewById(R.id.iv);
                LinearLayout ll_content = inflate.findViewById(R.id.ll_content);
                ll_content.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Posting runs the jump after the current click has finished. It selects
                        // the third tab, scrolls to its anchor, collapses the app bar by its full
                        // height and moves the pager back to the last real photo.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                radioButton3.setChecked(true);
                                if (showCouponTag) {
                                    rl_coupon_get.setVisibility(View.VISIBLE);
                                }
                                ll_top_two.getY();
                                float h3 = ll_top_three.getY();

                                nestedScrollView.scrollTo(0, (int) h3);
                                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                                if (behavior instanceof AppBarLayout.Behavior) {
                                    AppBarLayout.Behavior behavior1 = (AppBarLayout.Behavior) behavior;
                                    int hight = appBarLayout.getHeight();
                                    behavior1.setTopAndBottomOffset(-hight);
                                }
                                vp_pager.setCurrentItem(bannerImages.size() - 1);
                                tv_service_line.setText(getResources().getString(R.string.goods_goods_service));
                                tv_service_line_collage.setText(getResources().getString(R.string.goods_goods_service));
                            }
                        });
                    }
                });
                container.addView(inflate);
                return inflate;
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    private ImageView iv_banner;

    /**
     * The same jump as the "more" page's tap, without the coupon bar: select the third tab, scroll
     * to ll_top_three, collapse the app bar by setting its offset to minus its height, and return
     * the pager to the last photo so the "more" page is not left on screen.
     */
    public void showLast() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                radioButton3.setChecked(true);
                float h3 = ll_top_three.getY();
                nestedScrollView.scrollTo(0, (int) h3);
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior behavior1 = (AppBarLayout.Behavior) behavior;
                    int hight = appBarLayout.getHeight();
                    KLog.info("HomeRankingInfo", "hight:" + hight);
                    behavior1.setTopAndBottomOffset(-hight);
                }
                vp_pager.setCurrentItem(bannerImages.size() - 1);
                tv_service_line.setText(getResources().getString(R.string.goods_goods_service));
                tv_service_line_collage.setText(getResources().getString(R.string.goods_goods_service));
            }
        });
    }

    /**
     * Returning true from shouldOverrideUrlLoading handles every link click, so the description
     * page never navigates away.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Reads the platform status_bar_height dimension in pixels. It returns 0 when the id is not
     * found, which leaves the spacer with no height.
     */
    public int getStatusBarHeight() {
        int result = 0;
        getResources().getDisplayMetrics();
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Tracks swipes past the last photo. canLeft is false while on the last photo or the "more"
     * page, and canJump becomes true once the drag goes more than a quarter page beyond the last
     * photo.
     */
    public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currPosition = position;
            if (position == bannerImages.size() - 1) {
                KLog.info("HomeRankingInfo", "positionOffset " + positionOffset);
                KLog.info("HomeRankingInfo", "positionOffsetPixels " + positionOffsetPixels);
                // positionOffset is the fraction of the next page in view. Dragging the "more"
                // page 30% into view gives 0.3, which sets canJump.
                if (positionOffset > 0.25) {
                    canJump = true;
                }
                canLeft = false;
            } else {
                canLeft = true;
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (position < bannerImages.size()) {
                tv_banner_num.setText((position + 1) + "/" + bannerImages.size());
            } else {
                canLeft = false;
            }

        }

        /**
         * Both flags belong to this listener instance and are shared between its three callbacks.
         */
        boolean canLeft = true;
        boolean canJump = false;

        /**
         * State 2 is ViewPager's settling state, after the finger lets go. canJump is cleared, so
         * the coupon bar is offered once for each swipe that qualifies.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            //滑到最后一张并松手时，显示优惠券标签
            if (currPosition == bannerImages.size() - 1 && !canLeft && state == 2 && canJump) {
                canJump = false;
                if (showCouponTag) {
                    rl_coupon_get.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Only changes the visibility of the two badges, never their text. The null checks cover calls
     * made before the views are found.
     */
    private void updateUnreadCount(int count) {
        KLog.info("test", "消息数量" + count);

        if (tv_msg_number != null) {
            tv_msg_number.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        if (tv_msg_number_collage != null) {
            tv_msg_number_collage.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Forwards unread-count changes from the customer-service SDK to the two badges.
     */
    private UnreadCountChangeListener mUnreadCountListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            updateUnreadCount(count);
        }
    };

    /**
     * Opens the spec dialog in add-to-cart mode (1) or buy mode (2). It does nothing until
     * goodsInfo has arrived.
     */
    private void showSku(int joinType) {
        if (goodsInfo == null) {
            return;
        }
        GoodsMainInfo.GoodsBean goodsBean = goodsInfo.getGoods();
        String cover = goodsBean.getCover();
        List<GoodsMainInfo.GoodsBean.SpecsBean> specs = goodsBean.getSpecs();
        // Runs once per activity (isFisrt). A single spec with a single item preselects option 0,
        // sets quantity 1 and chooses the price by mode: deposit for pre-sale, group price when
        // starting a group, otherwise the option price.
        if (!isFisrt) {
            if (specs != null && specs.size() == 1) {
                List<GoodsMainInfo.GoodsBean.SpecsBean.ItemsBean> items = specs.get(0).getItems();
                if (items != null && items.size() == 1) {
                    GoodsMainInfo.GoodsBean.OptionsBean optionsBean = goodsBean.getOptions().get(0);
                    String option_name = optionsBean.getOption_name();
                    default_option = optionsBean.getId();
                    ProductModel.AttributesEntity.AttributeMembersEntity attributeMembersEntity = new ProductModel.AttributesEntity.AttributeMembersEntity(items.get(0).getId(), items.get(0).getId(), option_name);
                    defaultAttrList.add(attributeMembersEntity);
                    isFisrt = true;
                    mQuality = 1;
                    if (is_reserve == 1) {
                        goodPrice = optionsBean.getScheduled_deposit_price();
                    } else {
                        goodPrice = optionsBean.getPrice();
                        if (is_collage == 1 && is_collage_price == 1) {
                            goodPrice = optionsBean.getCollage_price();
                        }
                    }
                }
            } else if (specs != null) {
                // With several specs, each spec that has a single item adds an entry built from
                // that spec's item id and option 0's name. The price and default option come from
                // option 0 each time.
                for (int i = 0; i < specs.size(); i++) {
                    List<GoodsMainInfo.GoodsBean.SpecsBean.ItemsBean> items = specs.get(i).getItems();
                    if (items.size() == 1) {
                        GoodsMainInfo.GoodsBean.OptionsBean optionsBean = goodsBean.getOptions().get(0);
                        String option_name = optionsBean.getOption_name();
                        ProductModel.AttributesEntity.AttributeMembersEntity attributeMembersEntity = new ProductModel.AttributesEntity.AttributeMembersEntity(items.get(0).getId(), items.get(0).getId(), option_name);
                        defaultAttrList.add(attributeMembersEntity);

                        isFisrt = true;
                        default_option = optionsBean.getId();
                        mQuality = 1;
                        if (is_reserve == 1) {
                            goodPrice = optionsBean.getScheduled_deposit_price();
                        } else {
                            goodPrice = optionsBean.getPrice();
                            if (is_collage == 1 && is_collage_price == 1) {
                                goodPrice = optionsBean.getCollage_price();
                            }
                        }
                    }
                }
            }
        }
        Logger.d("detail price ==>> " + goodPrice);
        SpecSelectDialog.showDialog(GoodsDetailActivity.this, cover, defaultAttrList, goodsBean, mQuality, true, joinType).setShowGoodImgListener(new ShowGoodImgListener() {
            @Override
            public void displayImg(ImageView im, String url) {
                Glide.with(GoodsDetailActivity.this).load(url).into(im);
            }
        }).setIsCollagePrice(is_collage_price).setIsReserve(is_reserve)
                .setSubmitSpecCombListener(new SubmitSpecCombListener() {
                    @Override
                    public void onSubmit(GoodsMainInfo.GoodsBean.OptionsBean specsId, int quality, List<ProductModel.AttributesEntity.AttributeMembersEntity> optionIds) {
                        // Stores the choice so the dialog reopens with it, then dispatches:
                        // joinType 1 adds to the cart and joinType 2 builds the order payload. The
                        // visible price becomes the option's plain price and the price tag is
                        // hidden.
                        defaultAttrList = optionIds;
                        mQuality = quality;
                        mSpecsId = specsId.getId();
                        String price = specsId.getPrice();

                        // 1 加入购物车，2 立即购买
                        if (joinType == 1) {
                            setCarData();
                        } else if (joinType == 2) {
                            setSigleData();
                        }
                        tvNowPrice.setText("" + price);
                        tv_price_tag.setVisibility(View.GONE);
                    }
                });
    }
}
