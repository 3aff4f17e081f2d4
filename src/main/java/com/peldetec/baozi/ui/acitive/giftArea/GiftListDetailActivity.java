/*
 * Shows one gift-box activity as a single vertical list: a header section, then a paged goods
 * list, each a vlayout sub-adapter inside one DelegateAdapter. initView reads the intent extras
 * and builds the adapters with empty data, and initData asks the presenter for shop, category and
 * goods data. The presenter answers through the show* callbacks, which push the results into the
 * adapters. Tapping a goods item loads its detail and opens a spec dialog. Each submitted choice
 * adds to mQuality and mGoodsList and updates the cart bar against the gift-box tiers, and the
 * cart dialog reports its edits back through OnCarListClick.
 */
package com.peldetec.baozi.ui.acitive.giftArea;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.giftArea.adapter.GiftDetaiTopAdapte;
import com.peldetec.baozi.ui.acitive.giftArea.adapter.GiftDetailBannerAdapte;
import com.peldetec.baozi.ui.acitive.giftArea.adapter.GiftDetailCenterAdapte;
import com.peldetec.baozi.ui.acitive.giftArea.adapter.GiftDetailGoodsAdapte;
import com.peldetec.baozi.ui.acitive.giftArea.mvp.GiftAreaContract;
import com.peldetec.baozi.ui.acitive.giftArea.mvp.GiftAreaPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.ToastUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.home.GiftBoxCategoryInfo;
import com.peldetec.libdata.bean.home.GiftBoxGoodsInfo;
import com.peldetec.libdata.bean.home.GiftBoxListInfo;
import com.peldetec.libdata.bean.home.GiftBoxShopsInfo;
import com.peldetec.libdata.dialog.GoodsDialogFragment;
import com.peldetec.libdata.dialog.shopCar.GiftCarDialog;
import com.peldetec.libdata.dialog.skuDialog.SpecSelectDialog;
import com.peldetec.libdata.sku.ProductModel;
import com.peldetec.libdata.sku.listener.ShowGoodImgListener;
import com.peldetec.libdata.sku.listener.SubmitSpecCombListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GiftListDetailActivity extends BaseActivity<GiftAreaPresenter> implements GiftDetailGoodsAdapte.onGoodsClickLintener, GiftAreaContract.View, GiftCarDialog.OnCarClickLintener, GiftDetailBannerAdapte.OnGiftDetailClickListener, View.OnClickListener, GiftDetailCenterAdapte.OnShopClickLintener {

    private static String TAG = "GiftListDetailActivity";
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvGiftDetail;
    private GiftDetailCenterAdapte giftDetailCenterAdapte;
    private GiftDetailGoodsAdapte giftDetailGoodsAdapte;
    private DelegateAdapter delegateAdapter;
    private List<GiftBoxCategoryInfo.ActivityBean> activityShopList;
    private List<GiftBoxGoodsInfo.SelectGoodsBean> giftgoodsList;
    /**
     * When true, the next goods response is appended to the list; when false, it replaces the
     * list. Cleared by a refresh or a shop switch.
     */
    private boolean isLoadMore;
    private String activity_id;
    private int gifttype;
    /**
     * The last goods page that was received. It goes back to 1 on refresh or shop switch and only
     * goes up when a load-more response arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private LinearLayout llcarVerb;
    private LinearLayout llshoppingCar;
    private TextView tvCarNumber;
    private TextView tvCarVerb;
    /**
     * Set in initView; initData shows the loading state only while this is true.
     */
    private boolean isFirst;
    private StateView stateView;
    private GiftDetaiTopAdapte detaiTopAdapte;
    private GiftDetailBannerAdapte bannerAdapte;
    private SimpleToolBar toolBar;
    private String languageType;
    /**
     * Null when the header adapters are built; showGiftBoxShops fills it and passes it to them.
     */
    private GiftBoxShopsInfo.ActivityBean activityBean;
    /**
     * Attribute choices from the last spec submission, passed to the next spec dialog so it can
     * start from them.
     */
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> defaultAttrList = new ArrayList<>();
    /**
     * Running total of units chosen. Each spec submission adds to it, and the cart dialog
     * overwrites it with its own total.
     */
    private int mQuality = 0;
    /**
     * Chosen goods, one entry per option id, with goodsNumer holding that option's count.
     */
    private List<GoodsMainInfo.GoodsBean> mGoodsList = new ArrayList<>();
    /**
     * Gift-box tiers from the shop response, each with limit_num and price. It stays empty until
     * showGiftBoxShops arrives, so the cart-bar loops do nothing before then.
     */
    private List<GiftBoxShopsInfo.GiftBoxBean> giftBoxBeanList = new ArrayList<>();
    private boolean hasOption;

    @Override
    protected GiftAreaPresenter createPresenter() {
        return new GiftAreaPresenter();
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        StatusColorUtils.setStatusColor(this,R.color.white);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvGiftDetail = findViewById(R.id.rv_gift_detail);
        llcarVerb = findViewById(R.id.ll_car_verb);
        llshoppingCar = findViewById(R.id.ll_shopping_car);
        tvCarNumber = findViewById(R.id.tv_car_number);
        tvCarVerb = findViewById(R.id.tv_car_verb);
        stateView = findViewById(R.id.stateView);
        llshoppingCar.setOnClickListener(this);
        llcarVerb.setOnClickListener(this);
        // Set before initData runs so the first load shows the loading view.
        isFirst = true;
        // Must come before setDelegateAdapter, which adds sections to the delegateAdapter created
        // here.
        initRecyclerView();
        Bundle extras = getIntent().getExtras();
        // gifttype chooses both the header layout and which requests initData sends. A missing key
        // falls back to 0 and an empty id.
        gifttype = extras.getInt("gifttype", 0);
        activity_id = extras.getString("activity_id", "");
        languageType = GlobalUtils.getLanguageType();
        String activityTitle = extras.getString("activity_title", "");
        //判断是否包含活动title,包含，显示活动title,不包含，显示新人专享
        if (FormatUtil.isNull(activityTitle)) {
            toolBar.setTitle(getResources().getString(R.string.goods_detail_new_user));
        } else {
            toolBar.setTitle(activityTitle);
        }

        // Runs after gifttype is read, because gifttype decides which header adapters are added.
        setDelegateAdapter();
    }

    //请求接口数据
    @Override
    protected void initData() {
        // Without a network no request is sent; the retry state and a message are shown instead.
        if (NetWorkUtils.isNetConnected(this)) {
            if (isFirst) {
                stateView.showLoading();
            }
            //新人专享
            if (gifttype == AppConstants.GIFT_TYPE_NEW) {
                Map<String, String> attrMap = new ArrayMap<>();
                attrMap.put("t", "2");
                attrMap.put("activity_id", activity_id);
                mPresenter.requestGiftShopData(attrMap);
            }
            //定制
            else {
                // The customized type also requests the category list, which feeds the shop strip
                // built only for this type.
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                map.put("activity_id", activity_id);
                mPresenter.requestGiftShopData(map);

                Map<String, String> attrMap = new ArrayMap<>();
                attrMap.put("t", "2");
                mPresenter.requestGiftCategoryData(attrMap);
            }
            // Both types request the first goods page, using pageIndex, which is 1 at this point.
            Map<String, String> goodsMap = new ArrayMap<>();
            goodsMap.put("t", "2");
            goodsMap.put("activity_id", activity_id);
            goodsMap.put("page", pageIndex + "");
            goodsMap.put("limit", pageSize + "");
            mPresenter.requestGiftGoodsData(goodsMap);
        } else {
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));

        }
    }

    @Override
    protected void initListener() {
        //返回键监听
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The next page is requested; the page number is raised once its response arrives.
                isLoadMore = true;
                Map<String, String> goodsMap = new ArrayMap<>();
                goodsMap.put("t", "2");
                goodsMap.put("activity_id", activity_id);
                goodsMap.put("page", (pageIndex + 1) + "");
                goodsMap.put("limit", pageSize + "");
                mPresenter.requestGiftGoodsData(goodsMap);
                // The load-more spinner is closed right after the request is sent;
                // showGiftBoxGoods closes it again when the page arrives.
                layout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reset is posted to the layout's view queue, so it runs after the current
                // refresh callback returns. isLoadMore is cleared first so that page 1 replaces
                // the list instead of being appended.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        pageIndex = 1;
                        refreshlayout.finishRefresh();
                        Map<String, String> goodsMap = new ArrayMap<>();
                        goodsMap.put("t", "2");
                        goodsMap.put("activity_id", activity_id);
                        goodsMap.put("page", pageIndex + "");
                        goodsMap.put("limit", pageSize + "");
                        mPresenter.requestGiftGoodsData(goodsMap);
                    }
                });
            }
        });
    }

    /**
     * @Description:添加adapter
     */
    private void setDelegateAdapter() {
        // Adapters are added in display order, header first and goods last. activityBean and
        // activityShopList are still null here; the data callbacks fill them in later with
        // setData.
        if (gifttype == AppConstants.GIFT_TYPE_NEW) {
            bannerAdapte = new GiftDetailBannerAdapte(this, activityBean);
            delegateAdapter.addAdapter(bannerAdapte);
            bannerAdapte.setOnGiftDetailClickListener(this);
        } else {
            detaiTopAdapte = new GiftDetaiTopAdapte(this, activityBean);
            delegateAdapter.addAdapter(detaiTopAdapte);
            giftDetailCenterAdapte = new GiftDetailCenterAdapte(this, activityShopList, activity_id);
            delegateAdapter.addAdapter(giftDetailCenterAdapte);
            giftDetailCenterAdapte.setOnShopClickLintener(this);
        }
        // giftgoodsList is null at this point; showGiftBoxGoods supplies the first page.
        giftDetailGoodsAdapte = new GiftDetailGoodsAdapte(this, giftgoodsList);
        delegateAdapter.addAdapter(giftDetailGoodsAdapte);
        giftDetailGoodsAdapte.setOnGoodsClickListener(this);
    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvGiftDetail.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvGiftDetail.setAdapter(delegateAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_list_detail;
    }

    @Override
    public void showError(String errorMsg, boolean fromCache) {
        // Switches to the content view so a failed first load does not stay on the loading view.
        stateView.showContent();
        ReminderUtils.showMessage(errorMsg);
    }

    /**
     * @Description:商品点击回调
     */
    @Override
    public void onGoodsClick(GiftBoxGoodsInfo.SelectGoodsBean selectGoodsBean) {
        String goodsId = selectGoodsBean.getGoods_id();
        Map<String, String> map = new ArrayMap<>();
        map.put("t", "2");
        map.put("goods_id", goodsId);
        // Only the detail request is sent here; the spec dialog opens when the response reaches
        // showCarGoodsDetail.
        mPresenter.requestCarGoods(map);
    }

    /**
     * 商品点击看看回调
     */
    @Override
    public void onGoodsLookClick(GiftBoxGoodsInfo.SelectGoodsBean selectGoodsBean) {
        GoodsDialogFragment dialogFragment = GoodsDialogFragment.newInstance(12, 8.0F, true, false);
        dialogFragment.setShareBean(selectGoodsBean);
        dialogFragment.show(getFragmentManager(), "blur_sample");
    }

    /**
     * @Description:分类数据回调
     */
    @Override
    public void showGiftBoxCategory(GiftBoxCategoryInfo giftBoxCategoryInfo) {
        stateView.showContent();
        if (giftBoxCategoryInfo != null) {
            activityShopList = giftBoxCategoryInfo.getActivity();
            // This adapter exists only for the customized type, so for the new-user type the
            // category data is stored but not shown.
            if (giftDetailCenterAdapte != null) {
                giftDetailCenterAdapte.setData(activityShopList, activity_id);
            }
        }
    }

    /**
     * @Description:礼品箱内店铺数据回调
     */
    @Override
    public void showGiftBoxShops(GiftBoxShopsInfo giftBoxShopsInfo) {
        stateView.showContent();
        if (giftBoxShopsInfo != null) {
            activityBean = giftBoxShopsInfo.getActivity();
            // Replaces the tiers used by the cart-bar loops and by the cart dialog.
            giftBoxBeanList = giftBoxShopsInfo.getGift_box();
            if (gifttype == AppConstants.GIFT_TYPE_NEW) {
                if (bannerAdapte != null) {
                    bannerAdapte.setData(activityBean);
                }
            }
            // detaiTopAdapte is created only for the customized type, so this check keeps the
            // new-user type to the banner alone.
            if (detaiTopAdapte != null) {
                detaiTopAdapte.setData(activityBean);
            }
        }
    }

    /**
     * @Description:礼品箱内商品回调
     */
    @Override
    public void showGiftBoxGoods(GiftBoxGoodsInfo giftBoxGoodsInfo) {
        if (giftBoxGoodsInfo != null) {
            // isLoadMore decides whether this page replaces the list (page 1) or is appended to
            // it. It stays true after a load-more until a refresh or shop change resets it.
            if (!isLoadMore) {
                // The list object from the response becomes giftgoodsList itself, so later pages
                // are appended to it directly.
                giftgoodsList = giftBoxGoodsInfo.getSelect_goods();
                setDatas(giftgoodsList);
                refreshLayout.finishRefresh();
            } else {
                // The page number goes up only once a page has actually arrived, so a failed
                // load-more asks for the same page again next time.
                pageIndex = pageIndex + 1;
                setDatas(giftBoxGoodsInfo.getSelect_goods());
                refreshLayout.finishLoadMore();
            }

        }
    }

    @Override
    public void showCarGoodsDetail(GoodsMainInfo goodsMainInfo) {
        GoodsMainInfo.GoodsBean goodsBean = goodsMainInfo.getGoods();
        // showSku returns without opening anything when the response has no goods.
        showSku(goodsBean);
    }

    /**
     * @Description:规格弹出框
     */
    private void showSku(GoodsMainInfo.GoodsBean goodsBean) {
        if (goodsBean == null) {
            return;
        }
        // The dialog receives the previous attribute choices and shows images through Glide with
        // this activity as the context.
        SpecSelectDialog.showDialog(this, goodsBean.getCover(), defaultAttrList, goodsBean, 1, true).setShowGoodImgListener(new ShowGoodImgListener() {
            @Override
            public void displayImg(ImageView imgView, String obj) {
                Glide.with(GiftListDetailActivity.this).load(obj).into(imgView);
            }
        }).setSubmitSpecCombListener(new SubmitSpecCombListener() {
            @Override
            public void onSubmit(GoodsMainInfo.GoodsBean.OptionsBean optionsBean, int product_quality, List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembersList) {
                defaultAttrList = attributeMembersList;
                String optionId = optionsBean.getId();
                // Quantities add up across submissions, including for different goods. For
                // example, 2 then 3 gives a total of 5.
                mQuality = mQuality + product_quality;
                String optionName = optionsBean.getOption_name();
                //选择商品
                initGoodsList(goodsBean, optionId, optionName, product_quality);

            }
        });
    }

    /**
     * @Description:规格选择
     */
    private void initGoodsList(GoodsMainInfo.GoodsBean goodsBean, String optionId, String optionName, int product_quality) {
        // The chosen option id is stored on the bean, so a later submission with the same option
        // merges into this entry.
        goodsBean.setDefault_option(optionId);
        goodsBean.setGoodsOptionDes(optionName);
        KLog.info(TAG, "quality: " + product_quality);
        // Tiers are checked in list order, and the first tier whose limit_num the total has not
        // passed sets the bar. Example with tiers 3 and 5: a total of 2 shows "Need 1 more items"
        // and 2/3. A total of 3 shows "Buy Now" and 3/3. A total of 4 skips tier 3 and shows 4/5.
        for (int i = 0; i < giftBoxBeanList.size(); i++) {
            GiftBoxShopsInfo.GiftBoxBean giftBoxBean = giftBoxBeanList.get(i);
            int limit_num = giftBoxBean.getLimit_num();
            double price = giftBoxBean.getPrice();
            if (limit_num > mQuality) {
                //切换中/英文
                if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                    tvCarVerb.setText("Need " + (limit_num - mQuality) + " more items");
                } else {
                    tvCarVerb.setText("差" + (limit_num - mQuality) + "件$" + price + "带回家");
                }
                tvCarNumber.setText(mQuality + "/" + limit_num);
                break;
            } else if (mQuality > limit_num) {
                continue;
            } else if (mQuality <= limit_num) {
                //切换中/英文
                if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                    tvCarVerb.setText("Need " + (5 - mQuality) + " more items");
                } else {
                    tvCarVerb.setText("差" + (5 - mQuality) + "件$" + price + "带回家");
                }
                tvCarNumber.setText(mQuality + "/" + limit_num);
                if (mQuality == limit_num) {
                    if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                        tvCarVerb.setText("Buy Now");
                    } else {
                        tvCarVerb.setText("满" + limit_num + "件赶快去购买吧");
                    }
                    tvCarNumber.setText(limit_num + "/" + limit_num);

                }
                break;
            }
        }
        // The cart bar is shown after any submission, even when no tier changed its text.
        llcarVerb.setVisibility(View.VISIBLE);

        hasOption = false;
        if (mGoodsList != null && mGoodsList.size() != 0) {
            for (int i = 0; i < mGoodsList.size(); i++) {
                GoodsMainInfo.GoodsBean mGoodsBean = mGoodsList.get(i);
                String default_option = mGoodsBean.getDefault_option();
                int goodsNumer = mGoodsBean.getGoodsNumer();
                //判断规格。
                if (!FormatUtil.isNull(optionId) && TextUtils.equals(optionId, default_option)) {
                    hasOption = true;
                    goodsNumer = goodsNumer + product_quality;
                    mGoodsBean.setGoodsNumer(goodsNumer);
                    // Returning here skips the add-new-entry step below once a matching option has
                    // been updated.
                    return;
                }
            }
            // No entry had this option, so the submitted bean itself is added with the chosen
            // quantity as its count.
            if (!hasOption) {
                goodsBean.setGoodsNumer(product_quality);
                mGoodsList.add(goodsBean);
            }
        } else {
            goodsBean.setGoodsNumer(product_quality);
            mGoodsList.add(goodsBean);
        }

    }

    /**
     * @Description:设置数据
     */
    private void setDatas(List<GiftBoxGoodsInfo.SelectGoodsBean> selectGoodsBeanList) {
        // For page 1 the adapter gets the new list as it is, even when that list is null or empty.
        if (!isLoadMore) {
            if (giftDetailGoodsAdapte != null) {
                giftDetailGoodsAdapte.setData(selectGoodsBeanList);
            }
        } else {
            if (selectGoodsBeanList != null && selectGoodsBeanList.size() > 0) {
                if (giftgoodsList != null) {
                    // New items are appended to the shared giftgoodsList, and the whole list is
                    // given back to the adapter.
                    giftgoodsList.addAll(selectGoodsBeanList);
                }
                giftDetailGoodsAdapte.setData(giftgoodsList);
            } else {
                // An empty or null page during load-more only shows the no-more-data toast; the
                // list stays unchanged.
                ToastUtils.showShort(getResources().getString(R.string.load_normore));
            }
        }

    }

    /**
     * This screen does not use gift-box list results, so this callback is left empty.
     */
    @Override
    public void showGiftBoxInfo(GiftBoxListInfo listInfo) {

    }


    //Banner点击回调事件
    @Override
    public void OnGoodsDetailClick(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", id);
        // A banner tap opens the goods detail page through the router, passing the tapped goods
        // id.
        ARouterUtil.goActivity("/goods/goods_detail", bundle);
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shopping_car:
                // Opening the cart with nothing chosen shows a reminder and returns.
                if (mGoodsList == null || mGoodsList.size() == 0) {
                    ReminderUtils.showMessage(getResources().getString(R.string.goods_detail_select_goods));
                    return;
                }
                if (giftBoxBeanList == null || giftBoxBeanList.size() == 0) {
                    ReminderUtils.showMessage(getResources().getString(R.string.goods_detail_select_goods));
                }
                // The dialog gets the chosen goods, the tiers and the language. This activity is
                // its listener and receives the edited list in OnCarListClick.
                GiftCarDialog.showDialog(this, mGoodsList, giftBoxBeanList,languageType).setShowGoodListener(
                        this
                );
                break;

        }
    }

    //礼品店铺点击回调
    @Override
    public void OnShopClick(String activityId) {
        KLog.info("HomeRankingInfo", "activityId:" + activityId);
        KLog.info("HomeRankingInfo", "activity_id " + activity_id);
        // Switching to a different activity id clears the chosen goods and the total, resets the
        // count text to 0/5 and hides the cart bar. Tapping the current shop or an empty id keeps
        // the cart as it is.
        if (!FormatUtil.isNull(activityId) && !TextUtils.equals(activityId, activity_id)) {
            if (mGoodsList != null && mGoodsList.size() > 0) {
                mGoodsList.clear();
                mQuality = 0;
                tvCarNumber.setText(mQuality + "/5");
                llcarVerb.setVisibility(View.GONE);
            }
        }

        // Paging is reset before the request so that page 1 of the new shop replaces the current
        // list.
        pageIndex = 1;
        isLoadMore = false;
        activity_id = activityId;
        refreshLayout.finishRefresh();
        Map<String, String> goodsMap = new ArrayMap<>();
        goodsMap.put("t", "2");
        goodsMap.put("activity_id", activity_id);
        goodsMap.put("page", pageIndex + "");
        goodsMap.put("limit", pageSize + "");
        mPresenter.requestGiftGoodsData(goodsMap);

        // The new id is passed on to the shop strip adapter, which exists only for the customized
        // type.
        if (giftDetailCenterAdapte != null) {
            giftDetailCenterAdapte.setActivityId(activity_id);
        }
    }

    @Override
    public void OnCarListClick(int quality, List<GoodsMainInfo.GoodsBean> goodsBeanList) {
        // The cart dialog's total and goods list replace the local state, so later spec
        // submissions add to what the dialog left.
        this.mQuality = quality;
        mGoodsList = goodsBeanList;
        // A non-zero total updates the bar with the same tier walk used after a spec submission.
        if (quality != 0) {
            for (int i = 0; i < giftBoxBeanList.size(); i++) {
                GiftBoxShopsInfo.GiftBoxBean giftBoxBean = giftBoxBeanList.get(i);
                int limit_num = giftBoxBean.getLimit_num();
                double price = giftBoxBean.getPrice();
                if (limit_num > mQuality) {
                    //切换中/英文
                    if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                        tvCarVerb.setText("Need " + (limit_num - mQuality) + " more items");
                    } else {
                        tvCarVerb.setText("差" + (limit_num - mQuality) + "件$" + price + "带回家");
                    }
                    tvCarNumber.setText(mQuality + "/" + limit_num);
                    break;
                } else if (mQuality > limit_num) {
                    continue;
                } else if (mQuality <= limit_num) {
                    //切换中/英文
                    if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                        tvCarVerb.setText("Need " + (5 - mQuality) + " more items");
                    } else {
                        tvCarVerb.setText("差" + (5 - mQuality) + "件$" + price + "带回家");
                    }
                    tvCarNumber.setText(mQuality + "/" + limit_num);
                    if (mQuality == limit_num) {
                        if (!FormatUtil.isNull(languageType) && TextUtils.equals("en", languageType)) {
                            tvCarVerb.setText("Buy Now");
                        } else {
                            tvCarVerb.setText("满" + limit_num + "件赶快去购买吧");
                        }
                        tvCarNumber.setText(limit_num + "/" + limit_num);

                    }
                    break;
                }
            }
            llcarVerb.setVisibility(View.VISIBLE);
        } else {
            // A total of zero resets the count to 0/5 and hides the cart bar.
            tvCarNumber.setText(mQuality + "/5");
            llcarVerb.setVisibility(View.GONE);
        }
    }
}
