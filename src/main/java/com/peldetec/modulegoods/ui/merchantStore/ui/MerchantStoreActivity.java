/*
 * Shows one shop's storefront: a collapsing header with the shop's cover, icon, name, description,
 * follower count and free-shipping note, a search box, share and cart buttons, and four tabbed
 * pages in a pager. initView finds the views, registers for EventBus events and reads the language
 * and user name, and initData (which needs those views) builds the tabs, binds two tab strips to
 * the one pager and, when online, asks the presenter for hot words, shop header info and the cart
 * count. Results come back through the show* callbacks, which fill the fields that the share and
 * follow handlers later read. A follow result posts a CarNumEvent, which this activity also
 * receives, so it reloads the cart badge.
 */
package com.peldetec.modulegoods.ui.merchantStore.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gyf.barlibrary.ImmersionBar;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterAnimUtil;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.widget.NoScrollViewPager;
import com.peldetec.libdata.bean.ShareGoodsBean;
import com.peldetec.libdata.bean.goods.BrandListBean;
import com.peldetec.libdata.bean.goods.SearchGoodsBean;
import com.peldetec.libdata.bean.goods.ShopCollarCouponInfo;
import com.peldetec.libdata.bean.goods.ShopCouponInfo;
import com.peldetec.libdata.bean.goods.ShopFlollowInfo;
import com.peldetec.libdata.bean.goods.ShopNewGoodsInfo;
import com.peldetec.libdata.bean.goods.ShopTopInfo;
import com.peldetec.libdata.databean.CarNumInfo;
import com.peldetec.libdata.databean.HotSearchInfo;
import com.peldetec.libdata.databean.SellerCategoryInfo;
import com.peldetec.libdata.databean.ShopDecorationInfo;
import com.peldetec.libdata.dialog.share.ShareDialog;
import com.peldetec.libdata.dialog.share.ShareUtil;
import com.peldetec.libdata.event.CarNumEvent;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.merchantStore.adapter.CouponPagerAdapter;
import com.peldetec.modulegoods.ui.merchantStore.mvp.ShopSearchContract;
import com.peldetec.modulegoods.ui.merchantStore.mvp.ShopSearchPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 店铺首页  包含首页，全部商品，最新上架
 */
public class MerchantStoreActivity extends BaseActivity<ShopSearchPresenter> implements ShopSearchContract.View, View.OnClickListener {

    private AppBarLayout appbar;
    private Toolbar toolbar;
    private ImageView ivBg;
    private NoScrollViewPager viewpager;
    private ImageView ivBack;
    private ImageView ivShareShop;
    private ImageView ivJoinCar;
    private TextView tv_car_number;

    private TextView tvShopName, tvAttentionNumber, tvAttention, tvShopDes, tv_shop_coupon;
    private CircleImageView ivShopIcon;
    private LinearLayout llBack;

    /**
     * Tab titles in page order; the pager adapter and both tab strips all read this one list, so
     * an index here is also the page index.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Two tab strips over the same pager: the first (gray and red) shows only when the header is
     * fully collapsed, the second (all white) shows otherwise.
     */
    private MagicIndicator magicIndicator, magic_indicator2;
    private TextView tv_content;
    /**
     * First hot search word from showHotSearch, passed as the search screen's keyword; it stays
     * null until that result arrives.
     */
    private String hotWords;
    /**
     * Read from the "shop_id" intent extra in initData and sent with every shop request; a missing
     * extra is sent as null.
     */
    private String shopId;
    private String languageType;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Header info from showShopTopInfo; showShopFollow later changes its follower count in place.
     */
    private ShopTopInfo.InfoBean shopTopInfo;
    /**
     * Set in showShopTopInfo and read when sharing; while share_url is empty or null the share
     * button does nothing.
     */
    private String shopName, shopDes, shopCover, share_url, share_pic, share_small_image, shopIcon;
    private int fans_count;
    private ShareDialog mShareDialog;
    private boolean isAttention;
    /**
     * Stored user name (empty when none is saved), URL-encoded into the share link.
     */
    private String userName;

    /**
     * Returns the presenter that the requests in initData and onClick go through as mPresenter.
     */
    @Override
    protected ShopSearchPresenter createPresenter() {
        return new ShopSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_store;
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        ivBg = (ImageView) findViewById(R.id.iv_bg);
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        tv_content = (TextView) findViewById(R.id.tv_content);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        tvAttentionNumber = (TextView) findViewById(R.id.tv_attention_number);
        tvAttention = (TextView) findViewById(R.id.tv_attention);
        tvShopDes = (TextView) findViewById(R.id.tv_shop_des);
        ivShopIcon = (CircleImageView) findViewById(R.id.iv_shop_icon);
        tv_shop_coupon = (TextView) findViewById(R.id.tv_shop_coupon);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivJoinCar = (ImageView) findViewById(R.id.iv_join_car);
        tv_car_number = (TextView) findViewById(R.id.tv_car_number);
        ivShareShop = (ImageView) findViewById(R.id.iv_share_shop);
        llBack.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        ivShareShop.setOnClickListener(this);
        ivJoinCar.setOnClickListener(this);
        tv_content.setOnClickListener(this);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magic_indicator2 = (MagicIndicator) findViewById(R.id.magic_indicator2);
        // Makes the status bar immersive over the toolbar with dark icons, so the header image can
        // sit behind it.
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true)
                .barColorTransform(R.color.colorPrimaryDark).init();
        // Must follow the findViewById calls, since the offset listener changes ivBack,
        // ivShareShop, ivJoinCar, tv_content and both indicators.
        setAvatorChange();
        // Needed for onOrderEvent to receive CarNumEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Every language check in this class only tests whether this value contains "zh" to choose
        // Chinese or English text.
        languageType = GlobalUtils.getLanguageType();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        userName = GlobalUtils.get("userName", "");
    }

    /**
     * Builds the tab strip used in the collapsed state: gray titles, red selected title and red
     * underline, with adjust mode spreading the titles across the full width.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator asks for the count when it is attached, so mDataList must already
                // hold its titles by then.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#363634"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#D81D40"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the page; bind() below sends pager scrolling
                        // back to the strip, so the selection follows swipes too.
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#D81D40"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * Same as initMagicIndicator but all white, for the expanded header over the cover image;
     * since both strips are bound to the same pager, whichever is visible shows the current page.
     */
    private void initMagicIndicator2() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });
        magic_indicator2.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator2, viewpager);
    }

    /**
     * Restyles the header as the app bar scrolls: dark icons and the gray strip once fully
     * collapsed, white icons and the white strip at any other position, and a white background
     * whose opacity follows the scroll.
     */
    private void setAvatorChange() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //滚动比例：0 为完全展开，1 为完全收起
                float offset = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // Only a full collapse reaches 1, so any partial scroll keeps the white icons and
                // white strip.
                if (offset >= 1) {
                    ivBack.setBackgroundResource(R.drawable.icon_back_black_left);
                    ivShareShop.setBackgroundResource(R.drawable.icon_black_share);
                    ivJoinCar.setBackgroundResource(R.drawable.icon_black_car);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_search_black);
                    tv_content.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv_content.setCompoundDrawablePadding(5);
                    magicIndicator.setVisibility(View.VISIBLE);
                    magic_indicator2.setVisibility(View.GONE);
                    tv_content.setTextColor(Color.parseColor("#333333"));

                } else {
                    tv_content.setTextColor(Color.parseColor("#ffffff"));
                    magicIndicator.setVisibility(View.GONE);
                    magic_indicator2.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_search_white);
                    tv_content.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv_content.setCompoundDrawablePadding(5);
                    ivBack.setBackgroundResource(R.drawable.icon_back_white_left);
                    ivShareShop.setBackgroundResource(R.drawable.icon_white_share);
                    ivJoinCar.setBackgroundResource(R.drawable.icon_white_car);
                }
                //返回当前 toolbar 透明度
                int color = changeAlpha(Color.WHITE, offset);
                appbar.setBackgroundColor(color);//设置 toolbar 颜色
            }
        });
    }

    /**
     * Toolbar 自定义透明度
     *
     * @param fraction 透明值
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    protected void initData() {
        // The order of these four adds sets the order of the tabs and of the pages the adapter
        // builds from the same list.
        mDataList.add(getResources().getString(R.string.mearchant_store_home));
        mDataList.add(getResources().getString(R.string.mearchant_store_goods));
        mDataList.add(getResources().getString(R.string.mearchant_store_new));
        mDataList.add(getResources().getString(R.string.tab2));

        shopId = getIntent().getStringExtra("shop_id");
        // The adapter is given the title list and shopId, so it must be built after shopId is
        // read.
        CouponPagerAdapter pageAdapter = new CouponPagerAdapter(getSupportFragmentManager(), mDataList, shopId);
        // An adapter that is already set is kept, and the new one is then unused.
        if (viewpager.getAdapter() == null) {
            viewpager.setAdapter(pageAdapter);
            // A limit of 3 with four pages keeps every page alive, so switching tabs does not
            // rebuild their fragments.
            viewpager.setOffscreenPageLimit(3);
        }

        // Called after mDataList is filled so both strips report four titles.
        initMagicIndicator();
        initMagicIndicator2();
        // 判断有无网络
        if (NetWorkUtils.isNetConnected(this)) {
            // 请求所有热词
            mPresenter.requesHotSearch(AppConstants.T);
            // The same "t" and "shop_id" pair is sent again by the follow request in onClick.
            Map<String, String> params = new HashMap<>();
            params.put("t", "2");
            params.put("shop_id", shopId);
            mPresenter.requesShopTopInfo(params);
            refreshCar();
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * Asks for the cart count, which comes back in showCusCartsNum; called from initData and from
     * each CarNumEvent.
     */
    private void refreshCar() {
        mPresenter.requestCarNumData("2");
    }

    @Override
    protected void initListener() {

    }

    /**
     * Shows the message whatever the value of isReLogin.
     */
    @Override
    public void showError(String msg, boolean isReLogin) {
        ReminderUtils.showMessage(msg);
    }

    /**
     * Sends each tap to its action by view id; taps on any other view do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            // Hides the keyboard first so it does not stay up over the previous screen.
            KeyboardUtils.hideSoftInput(this);
            onBackPressed();
        } else if (id == R.id.tv_attention) {
            // The event is logged on every tap, even when the user is then sent to log in.
            mFirebaseAnalytics.logEvent("Shop_click_follow", null);
            // Logged-out users go to the login screen and no follow request is made; the result of
            // a request arrives in showShopFollow.
            if (GlobalUtils.isLogin()) {
                if (NetWorkUtils.isNetConnected(this)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("t", "2");
                    params.put("shop_id", shopId);
                    mPresenter.requesShopFollow(params);
                } else {
                    ReminderUtils.showMessage(getResources().getString(R.string.no_net));
                }
            } else {
                ARouterUtil.goActivity("/login/login_activity");
            }
        } else if (id == R.id.tv_content) {
            mFirebaseAnalytics.logEvent("Shop_click_search", null);
            // hotWords may still be null if the hot search result has not arrived; shopId and
            // isShop=true go with it to the search screen.
            Bundle bundle = new Bundle();
            bundle.putString("keyword", hotWords);
            bundle.putString("shopId", shopId);
            bundle.putBoolean("isShop", true);
            ARouterAnimUtil.goActivity("/goods/search_activity", bundle, this);
        } else if (id == R.id.iv_share_shop) {
            OnforumsharClick();
        } else if (id == R.id.iv_join_car) {
            ARouterUtil.goActivity("/base/act_shopcar");
        }
    }

    /**
     * Shares the shop: it needs a stored token (else it opens login) and a share_url from
     * showShopTopInfo (else it returns quietly). It then adds the user's id, name and language to
     * that URL and hands the filled ShareGoodsBean to ShareUtil.
     */
    public void OnforumsharClick() {
        String token = GlobalUtils.getToken();
        // Defaults to an empty string, so without a stored id customer_id and pid go out empty.
        String customer_id = GlobalUtils.get("userId", "");
        if (FormatUtil.isNull(token)) {
            ARouterUtil.goActivity("/login/login_activity");
            return;
        }

        if (FormatUtil.isNull(share_url)) {
            return;
        }
        ShareGoodsBean mShareGoodsBean = new ShareGoodsBean();
        mShareGoodsBean.setShare_desc(shopDes);
        mShareGoodsBean.setShare_logo(shopIcon);
        mShareGoodsBean.setShare_small_image(share_small_image);
        mShareGoodsBean.setShare_image(share_pic);
        if (!FormatUtil.isNull(share_url)) {
            // The parameters are joined with & when the URL already has a query and start one with
            // ? otherwise; for example "…/shop/9" with id "5" becomes
            // "…/shop/9?customer_id=5&name=<encoded name>&lang=<language>&pid=5".
            if (share_url.contains("?")) {
                mShareGoodsBean.setUrl(share_url + "&customer_id=" + customer_id + "&name=" +
                        Uri.encode(userName) + "&lang=" + languageType + "&pid=" + customer_id);
            } else {
                mShareGoodsBean.setUrl(share_url + "?customer_id=" + customer_id + "&name=" +
                        Uri.encode(userName) + "&lang=" + languageType + "&pid=" + customer_id);
            }
        }
        mShareGoodsBean.setShare_title(shopName);
        ShareUtil.share(this, 1, mShareGoodsBean);
    }


    /**
     * Required by ShopSearchContract.View; the callbacks left empty in this class ignore whatever
     * they receive.
     */
    @Override
    public void showBrandNewList(BrandListBean brandListBean) {

    }

    @Override
    public void showHomeShopMall(ShopCouponInfo shopCouponInfo) {

    }

    @Override
    public void showCategotyInfo(List<SellerCategoryInfo> sellerCategoryInfoList) {

    }


    @Override
    public void showShopDecorationDetail(ShopDecorationInfo shopDecorationInfo) {

    }

    @Override
    public void showSearchGoodsInfo(SearchGoodsBean searchGoodsBean) {

    }

    @Override
    public void showSearchFormGoodsInfo(SearchGoodsBean searchGoodsBean) {

    }

    /**
     * 热门搜索
     */
    @Override
    public void showHotSearch(HotSearchInfo hotSearchInfo) {
        if (hotSearchInfo != null) {
            List<String> hotSearchs = hotSearchInfo.getRemind();
            if (hotSearchs != null && hotSearchs.size() > 0) {
                hotWords = hotSearchs.get(0);
            } else {
                hotWords = getResources().getString(R.string.search_hint);
            }
            tv_content.setText("" + hotWords);
        }
    }

    @Override
    public void showShopTopInfo(ShopTopInfo shopTopInfo) {
        if (shopTopInfo != null) {
            this.shopTopInfo = shopTopInfo.getInfo();
            shopDes = this.shopTopInfo.getAbout_us();
            shopCover = this.shopTopInfo.getCover();
            shopName = this.shopTopInfo.getName();
            // The description line shows about_us, the same text stored in shopDes, with a stock
            // message when it is empty.
            String shopType = this.shopTopInfo.getAbout_us();
            shopIcon = this.shopTopInfo.getIcon();
            int is_fans = this.shopTopInfo.getIs_fans();
            fans_count = this.shopTopInfo.getFans_count();
            String total_price = this.shopTopInfo.getTotal_price();
            // The free-shipping note is hidden when total_price is empty or exactly "0"; INVISIBLE
            // keeps its space in the layout.
            if (FormatUtil.isNull(total_price) || TextUtils.equals("0", total_price)) {
                tv_shop_coupon.setVisibility(View.INVISIBLE);
            } else {
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    tv_shop_coupon.setText("满$" + total_price + "包邮");
                } else {
                    tv_shop_coupon.setText("Free shipping  over $" + total_price);
                }
                tv_shop_coupon.setVisibility(View.VISIBLE);

            }


            // For example, 12 fans shows "12人关注" for a zh language and "12 follower" otherwise.
            if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                tvAttentionNumber.setText(fans_count + "人关注");
            } else {
                tvAttentionNumber.setText(fans_count + " follower");
            }
            // Once these are set, the share button can build a link.
            share_url = this.shopTopInfo.getShare_url();
            share_pic = this.shopTopInfo.getShare_pic();
            share_small_image = this.shopTopInfo.getShare_small_image();

            tvShopName.setText("" + shopName);

            if (FormatUtil.isNull(shopType)) {
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    tvShopDes.setText("这个商家很懒，什么也没有说");
                } else {
                    tvShopDes.setText("Didn't say anything");
                }
            } else {
                tvShopDes.setText(shopType);
            }

            // Loads the shop icon with a corner radius of 10 and the cover as the header
            // background.
            GlideUtils.displayRadios(this, shopIcon, ivShopIcon, 10);
            GlideUtils.display(this, shopCover, ivBg);
            // is_fans 0 means the user does not follow the shop, so a pink "+ follow" button
            // shows; any other value shows the gray followed state.
            if (is_fans == 0) {

                tvAttention.setText("" + "+ " + getResources().getString(R.string.mearchant_store_following));
                tvAttention.setTextColor(Color.parseColor("#FFFFFF"));
                tvAttention.setBackgroundResource(R.drawable.shape_pink_form_15);
            } else {
                tvAttention.setText("" + getResources().getString(R.string.mearchant_store_followinged));
                tvAttention.setBackgroundResource(R.drawable.shape_gray_white_2);
                tvAttention.setTextColor(Color.parseColor("#9a9a9a"));
            }


        }
    }

    @Override
    public void showShopNewGoods(ShopNewGoodsInfo shopNewGoodsInfo) {

    }

    @Override
    public void showcollarCoupon(ShopCollarCouponInfo shopCollarCouponInfo) {

    }

    /**
     * 关注店铺
     */
    @Override
    public void showShopFollow(ShopFlollowInfo shopFollowInfo) {
        // Posted before the null check, so every result, even a null one, also reaches this
        // activity's onOrderEvent and reloads the cart count.
        EventBus.getDefault().post(new CarNumEvent());
        if (shopFollowInfo != null) {
            int is_follow = shopFollowInfo.getIs_follow();
            // Without header info there is no count to adjust, but the button state below is still
            // updated.
            if (shopTopInfo != null) {
                // Counts from shopTopInfo, not the fans_count field, and writes the new value back
                // so repeated taps build on it; for example 12 becomes 13 after a follow and
                // returns to 12 after an unfollow.
                int count = shopTopInfo.getFans_count();
                if (is_follow == 0) {//取消关注
                    count--;
                    shopTopInfo.setFans_count(count);
                    tvAttentionNumber.setText(count + (!FormatUtil.isNull(languageType) && languageType.contains("zh") ? "人关注" : " follower"));
                } else {
                    count++;
                    shopTopInfo.setFans_count(count);
                    tvAttentionNumber.setText(count + (!FormatUtil.isNull(languageType) && languageType.contains("zh") ? "人关注" : " follower"));
                }
            }

            // is_follow 0 means the shop is now unfollowed, so the "+ follow" look comes back.
            if (is_follow == 0) {//加号
                tvAttention.setText("+ " + getResources().getString(R.string.mearchant_store_following));
                tvAttention.setTextColor(Color.parseColor("#FFFFFF"));
                tvAttention.setBackgroundResource(R.drawable.shape_pink_form_15);
            } else {//取消关注
                tvAttention.setText("" + getResources().getString(R.string.mearchant_store_followinged));
                tvAttention.setTextColor(Color.parseColor("#333333"));
                tvAttention.setBackgroundResource(R.drawable.shape_gray_radius_2);
            }
        }
    }

    @Override
    public void showShopYGoods(SearchGoodsBean searchGoodsBean) {

    }

    @Override
    public void showShopSearch(SearchGoodsBean searchGoodsBean) {

    }

    /**
     * Shows the cart count on the badge when it is above zero and hides the badge otherwise; a
     * null result is ignored.
     */
    @Override
    public void showCusCartsNum(CarNumInfo data) {
        if (data == null) {
            return;
        }
        int nums = data.getCount();
        if (tv_car_number != null) {
            if (nums > 0) {
                tv_car_number.setVisibility(View.VISIBLE);
                tv_car_number.setText(nums + "");
            } else {
                tv_car_number.setVisibility(View.GONE);
                tv_car_number.setText("0");
            }
        }
    }

    /**
     * Any CarNumEvent posted while this activity is registered, including its own from
     * showShopFollow, triggers a fresh cart count request.
     */
    @Subscribe
    public void onOrderEvent(CarNumEvent mEvent) {
        refreshCar();
    }

    @Override
    public void showJoinCar(Object object) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in initView, so events stop reaching this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
