/*
 * Shows a product's reviews as a paged list with a "with pictures" filter, plus a bottom bar for
 * the shop, customer service, collecting, adding to cart and buying now. initData reads the
 * product from the launching Intent's extras and asks for page 1. Refresh, load-more, the filter
 * checkbox and the retry button each set pageIndex, isLoadMore and picType before getEvaluateData.
 * The presenter replies through showEvaluateInfo, showError, showCollectionGoods, showJoinToCar or
 * showSingleBalance, which read those same fields. Cart and purchase go through showSku's spec
 * dialog, which stores the chosen option id and quantity for setCarData or setSigleData.
 */
package com.peldetec.modulegoods.ui.evaluate_list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.Unicorn.UnicornManager;
import com.peldetec.libdata.bean.goods.EvaluateListBean;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.libdata.dialog.skuDialog.SpecSelectDialog;
import com.peldetec.libdata.event.CarNumEvent;
import com.peldetec.libdata.request_bean.RequestGoodsSureBean;
import com.peldetec.libdata.sku.ProductModel;
import com.peldetec.libdata.sku.listener.ShowGoodImgListener;
import com.peldetec.libdata.sku.listener.SubmitSpecCombListener;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.adapter.EvaluateAdapter2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the evaluate contract's view for the presenter, and as the adapter's image-click
 * callback through OnImgClick.
 */
public class EvaluateListActivity2 extends BaseActivity<EvaluatePresenter> implements EvaluateContract.View, EvaluateAdapter2.OnTopClickLintener {
    private EvaluateAdapter2 evaluateAdapter;
    private StateView stateView;
    private SimpleToolBar toolBar;
    private RecyclerView rvEvaluate;
    private TextView tv_score_left, tv_service_line, tv_collection_type, tv_add_car, tv_buy_now;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout rl_score;
    private BCheckBox cb_score;
    /**
     * 0 asks for all reviews and 1 for reviews with pictures only; sent as "is_pic".
     */
    private int picType;
    /**
     * Sent as "limit", so each page asks for at most 10 reviews.
     */
    private int pageSize = 10;
    private String praise_rate;
    /**
     * JSON of the buy-now request, built in setSigleData and forwarded by showSingleBalance to the
     * order page.
     */
    private String singleDatas;
    /**
     * One-based page number sent as "page".
     */
    private int pageIndex = 1;
    private TextView tv_shop_bottom;
    private String shop_id;
    /**
     * goods_id and goodsId both hold the "goods_id" extra; goodsId feeds the review request, and
     * goods_id feeds the collection and cart requests.
     */
    private String goods_id;
    private String goodsId;
    /**
     * Starts from the "isCollection" extra and is flipped only by a successful collection
     * response.
     */
    private boolean isCollection;
    /**
     * The list the adapter shows: a first-page response replaces it and later pages are appended
     * to it.
     */
    private List<EvaluateListBean.CommentListBean> commentList = new ArrayList<>();
    private String shop_name;

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_list3;
    }

    private void initRecyclerView() {
        // A plain vertical list; the adapter is attached later, on the first data, in setDatas.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvEvaluate.setLayoutManager(manager);
    }


    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvEvaluate = findViewById(R.id.rv_evaluate);
        stateView = findViewById(R.id.stateView);
        cb_score = findViewById(R.id.cb_score);
        rl_score = findViewById(R.id.rl_score);
        tv_score_left = findViewById(R.id.tv_score_left);
        tv_shop_bottom = findViewById(R.id.tv_shop_bottom);
        tv_service_line = findViewById(R.id.tv_service_line);
        tv_collection_type = findViewById(R.id.tv_collection_type);
        tv_add_car = findViewById(R.id.tv_add_car);
        tv_buy_now = findViewById(R.id.tv_buy_now);

        // Dark status-bar icons, with the toolbar set as the title bar so it lines up under the
        // status bar.
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        isFirst = true;

        initRecyclerView();
    }

    /**
     * Decides how setDatas handles a response: false replaces the list, true appends to
     * commentList. It must be set before getEvaluateData, because the response is routed by its
     * value at arrival. It is cleared once that response or its failure arrives.
     */
    private boolean isLoadMore;

    @Override
    protected void initData() {
        // Without extras nothing is set and no request is made, so the screen keeps its initial
        // state.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsId = bundle.getString("goods_id");
            praise_rate = bundle.getString("praise_rate");
            shop_id = bundle.getString("shop_id");
            shop_name = bundle.getString("shop_name");
            goods_id = bundle.getString("goods_id");
            isCollection = bundle.getBoolean("isCollection");
            // For example praise_rate "98" shows as the rate label followed by "：98%".
            tv_score_left.setText(getResources().getString(R.string.goods_detail_goods_rate)+"："+praise_rate+"%");
            GoodsMainInfo goodsMainInfo = bundle.getParcelable("goods_info");
            this.goodsInfo = goodsMainInfo;
            // Reset to page 1 of all reviews in replace mode; the checkbox is unchecked when the
            // picture filter was on so it matches picType 0.
            isLoadMore = false;
            pageIndex = 1;
            if (picType == 1) {
                cb_score.setChecked(false);
            }
            picType = 0;
            // Cover and price are kept for the spec dialog; the spec and option counts are only
            // logged.
            if (goodsInfo != null) {
                GoodsMainInfo.GoodsBean goods = goodsMainInfo.getGoods();
                if (goods != null) {
                    goodsCover = goods.getCover();
                    goodPrice = goods.getPrice();
                    List<GoodsMainInfo.GoodsBean.SpecsBean> specsList = goods.getSpecs();
                    List<GoodsMainInfo.GoodsBean.OptionsBean> optionsList = goods.getOptions();
                    int size =  specsList.size();
                    int optionSize =  optionsList.size();
                    KLog.info("HomeRankingInfo", "goodsCover"+goodsCover);
                    KLog.info("HomeRankingInfo", "size"+size);
                    KLog.info("HomeRankingInfo", "size1"+optionSize);
                }
            }

            // The collect button's top icon shows the state passed in by the caller.
            Drawable iconChoose;
            if (isCollection) {
                iconChoose = getResources().getDrawable(R.drawable.icon_goods_detail_like);
                tv_collection_type.setCompoundDrawablesWithIntrinsicBounds(null, iconChoose, null, null);
            } else {
                iconChoose = getResources().getDrawable(R.drawable.icon_goods_detail_unlike);
                tv_collection_type.setCompoundDrawablesWithIntrinsicBounds(null, iconChoose, null, null);
            }
            getEvaluateData();
        }
    }


    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so "page" carries the next page number,
                // and a failure takes it back. The loading indicator is closed at once, not when
                // the response arrives.
                pageIndex++;
                isLoadMore = true;
                refreshLayout.finishLoadMore();
                getEvaluateData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh starts again from page 1 in replace mode; like load-more, the
                // indicator closes at once.
                pageIndex = 1;
                isLoadMore = false;
                refreshLayout.finishRefresh();
                getEvaluateData();
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // initData resets paging and the filter, then asks for page 1 again.
                isFirst = true;
                initData();
            }
        });

        cb_score.setOnCheckedChangeListener(new BCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(BCheckBox checkBox, boolean isChecked) {
                // Switching the filter restarts from page 1 and replaces the list, so pages with
                // different picType values are never mixed.
                pageIndex = 1;
                isLoadMore = false;
                if (isChecked) {
                    picType = 1;
                    getEvaluateData();
                } else {
                    picType = 0;
                    getEvaluateData();
                }
            }
        });

        rl_score.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The row toggles the checkbox to the opposite of the current filter, and the
                // checkbox listener above makes the request.
                if (picType == 0) {
                    cb_score.setChecked(true);
                } else {
                    cb_score.setChecked(false);
                }
            }
        });
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        tv_shop_bottom.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                // The shop page gets the shop name under "classify_name".
                bundle.putString("classify_name", shop_name);
                bundle.putString("shop_id", shop_id);
                ARouterUtil.goActivity("/goods/merchant_store", bundle);
            }
        });

        tv_service_line.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Customer service opens only for a logged-in user; otherwise the login page
                // opens.
                if (!GlobalUtils.isLogin()) {
                    ARouterUtil.goActivity("/login/login_activity");
                } else {
                    UnicornManager.setUiCustomization();
                    UnicornManager.inToUnicorn(EvaluateListActivity2.this);
                }
            }
        });

        tv_collection_type.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The request carries no wanted state, only the goods id; showCollectionGoods
                // flips the local flag when it succeeds.
                if (GlobalUtils.isLogin()) {
                    Map<String, String> params = new ArrayMap<>();
                    params.put("t", AppConstants.T);
                    params.put("goods_id", goods_id);
                    mPresenter.requestCollectionData(params);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        tv_buy_now.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (GlobalUtils.isLogin()) {
                    // joinType 2 makes the dialog's submit go to setSigleData (buy now).
                    showSku(2);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }

            }
        });
        tv_add_car.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (GlobalUtils.isLogin()) {
                    // joinType 1 makes the dialog's submit go to setCarData (add to cart).
                    showSku(1);
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });

    }

    /**
     * Reads picType, pageSize and pageIndex as they are at call time, so callers set them first;
     * for example page 3 with pictures sends is_pic "1", limit "10", page "3".
     */
    private void getEvaluateData() {
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        params.put("is_pic", "" + picType);
        params.put("limit", "" + pageSize);
        params.put("page", "" + pageIndex);
        params.put("goods_id", goodsId);
        mPresenter.requestEvaluateData(params);
    }

    @Override
    public void showError(String msg, boolean showDialog) {
        ReminderUtils.showMessage(msg);
        if (isLoadMore) {
            pageIndex--;
            isLoadMore = false;
        }
    }

    private void setDatas(List<EvaluateListBean.CommentListBean> recommendList) {
        // The adapter is created on the first data that arrives and reused after that.
        if (evaluateAdapter == null) {
            evaluateAdapter = new EvaluateAdapter2(EvaluateListActivity2.this, recommendList);
            rvEvaluate.setAdapter(evaluateAdapter);
            evaluateAdapter.setOnTopClickListener(this);
        }
        // Replace mode turns load-more back on, because an earlier empty page may have turned it
        // off.
        if (!isLoadMore) {
            refreshLayout.setEnableLoadMore(true);
            evaluateAdapter.setData(recommendList);
        } else {
            // An empty or null extra page ends the list: load-more is turned off and a no-more
            // message is shown.
            if (recommendList == null || recommendList.size() <= 0) {
                refreshLayout.setEnableLoadMore(false);//设置列表不加载了
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            } else {
                // In replace mode showEvaluateInfo stored the first page in commentList, so this
                // grows that page and hands the full list back to the adapter.
                if (commentList != null) {
                    commentList.addAll(recommendList);
                }
                evaluateAdapter.setData(commentList);
            }

        }
    }

    @Override
    public void OnImgClick(int pos, List<String> imgs) {
        // The image list is copied into an ArrayList because putStringArrayList needs one.
        ArrayList<String> urlLists = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            urlLists.add(imgs.get(i));
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urlList", urlLists);
        // The photo viewer opens at the image that was tapped.
        bundle.putInt("urlPos", pos);

        ARouterUtil.goActivity("/photo/photoview", bundle);
    }

    @Override
    public void showEvaluateInfo(EvaluateListBean evaluateListBean) {
        isFirst = false;
        if (evaluateListBean != null) {
            stateView.showContent();
            if (!isLoadMore) {
                commentList = evaluateListBean.getComment_list();
                if (commentList != null && commentList.size() > 0) {
                    setDatas(commentList);
                } else {
                    stateView.showEmpty();
                }
            } else {
                setDatas(evaluateListBean.getComment_list());
            }
        } else {
            stateView.showEmpty();
        }
        isLoadMore = false;
    }

    @Override
    public void showCollectionGoods(Object collectionGoods) {
        // Flips only after the server answers, and posts CarNumEvent so EventBus subscribers
        // elsewhere can refresh.
        isCollection = !isCollection;
        EventBus.getDefault().post(new CarNumEvent());
        if (isCollection) {
            ReminderUtils.showMessage(getResources().getString(R.string.goods_detail_collection_suc));
            Drawable iconChoose = getResources().getDrawable(R.drawable.icon_goods_detail_like);
            tv_collection_type.setCompoundDrawablesWithIntrinsicBounds(null, iconChoose, null, null);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.goods_detail_collection_fai));
            Drawable iconChoose = getResources().getDrawable(R.drawable.icon_goods_detail_unlike);
            tv_collection_type.setCompoundDrawablesWithIntrinsicBounds(null, iconChoose, null, null);
        }
    }

    @Override
    public void showJoinToCar(Object object) {
        // Posts CarNumEvent so EventBus subscribers can update the cart count.
        ReminderUtils.showMessage(getResources().getString(R.string.goods_detail_add_car_suc));
        EventBus.getDefault().post(new CarNumEvent());
    }
    /**
     * Set from the goods in initData and from the first option in showSku.
     */
    private String goodPrice;
    private String goodsCover;
    @Override
    public void showSingleBalance(GoodsBalanceInfo3 goodsBalanceInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("gooddata", singleDatas);
        bundle.putParcelable("order_goods_info", goodsBalanceInfo);
        ARouterUtil.goActivity("/order/order_sure_activity", bundle);
    }
    /**
     * Set from the "goods_info" extra; showSku and setSigleData return without doing anything
     * while it is null.
     */
    private GoodsMainInfo goodsInfo;
    /**
     * The preselected specs given to the dialog; a submit replaces it with the user's choice.
     */
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> defaultAttrList = new ArrayList<>();
    /**
     * Quantity chosen in the dialog, sent as "quantity".
     */
    private int mQuality;
    /**
     * Option id of the submitted spec combination, sent as "option_id".
     */
    private String mSpecsId;
    private boolean isFirst;
    /**
     * Becomes true once showSku has built a default selection from single-item specs.
     */
    private boolean isFisrt;

    private void showSku(final int joinType) {
        // The goods bean is read without a null check, so goodsInfo must hold goods when it is not
        // null.
        if (goodsInfo == null) return;
        GoodsMainInfo.GoodsBean data = goodsInfo.getGoods();
        goodsCover = data.getCover();
        List<GoodsMainInfo.GoodsBean.SpecsBean> specsList =data.getSpecs();
        // First call: when there is exactly one spec with exactly one item, that item is
        // preselected with the first option's name and price and quantity 1. For example, one spec
        // with a single item gives one entry that carries that item's id twice.
        if(!isFisrt){
            if(specsList!=null&&specsList.size()==1){
                List<GoodsMainInfo.GoodsBean.SpecsBean.ItemsBean> items = specsList.get(0).getItems();
                if(items!=null&&items.size()==1){
                    GoodsMainInfo.GoodsBean.OptionsBean optionsBean = data.getOptions().get(0);
                    String option_name = optionsBean.getOption_name();
                    ProductModel.AttributesEntity.AttributeMembersEntity attributeMembersEntity = new ProductModel.AttributesEntity.AttributeMembersEntity(items.get(0).getId(), items.get(0).getId(), option_name);
                    defaultAttrList.add(attributeMembersEntity);
                    isFisrt=true;
                    mQuality=1;
                    goodPrice = optionsBean.getPrice();
                }
            }
        }else {
            defaultAttrList = new ArrayList<>();
            for (int i=0;i<specsList.size();i++){
                List<GoodsMainInfo.GoodsBean.SpecsBean.ItemsBean> items = specsList.get(i).getItems();
                if(items.size()==1){
                    GoodsMainInfo.GoodsBean.OptionsBean optionsBean = data.getOptions().get(0);
                    String option_name = optionsBean.getOption_name();
                    ProductModel.AttributesEntity.AttributeMembersEntity attributeMembersEntity = new ProductModel.AttributesEntity.AttributeMembersEntity(items.get(0).getId(), items.get(0).getId(), option_name);
                    defaultAttrList.add(attributeMembersEntity);
                    isFisrt=true;
                    mQuality=1;
                    goodPrice = optionsBean.getPrice();
                }
            }
        }
        // The dialog loads product images through the Glide callback, and its submit stores the
        // choice before acting on it.
        SpecSelectDialog.showDialog(this,goodsCover,defaultAttrList,data,mQuality,true, joinType).setShowGoodImgListener(new ShowGoodImgListener() {
            @Override
            public void displayImg(ImageView ivGood, String imgUrl) {
                Glide.with(EvaluateListActivity2.this).load(imgUrl).into(ivGood);
            }
        }).setSubmitSpecCombListener(new SubmitSpecCombListener() {
            @Override
            public void onSubmit(GoodsMainInfo.GoodsBean.OptionsBean specItem, int quality, List<ProductModel.AttributesEntity.AttributeMembersEntity> selSpecId) {
                defaultAttrList = selSpecId;
                mQuality = quality;
                mSpecsId = specItem.getId();
                // 1: add to cart, 2: buy now
                if(joinType== 1){
                    setCarData();
                }else if(joinType== 2){
                    setSigleData();
                }
            }
        });
    }


    //立即结算
    private void setSigleData() {
        // Builds a list with one shop entry that holds one goods entry (goods id, the submitted
        // option id and the quantity as a string); nothing is sent without goodsInfo.
        List<RequestGoodsSureBean> datas = new ArrayList<>();
        RequestGoodsSureBean requestBean = new RequestGoodsSureBean();
        RequestGoodsSureBean.GoodsBean goodsBean = new RequestGoodsSureBean.GoodsBean();
        if(goodsInfo!=null){
            requestBean.setShop_id(goodsInfo.getGoods().getShop_id());
            goodsBean.setGoods_id(goodsInfo.getGoods().getGoods_id());
            goodsBean.setOption_id(mSpecsId);
            goodsBean.setQuantity(""+mQuality);
            List<RequestGoodsSureBean.GoodsBean> goods = new ArrayList<>();
            goods.add(goodsBean);
            requestBean.setGoods(goods);

            datas.add(requestBean);
            // Kept in singleDatas because showSingleBalance forwards the same JSON to the order
            // page.
            singleDatas = new Gson().toJson(datas);
            KLog.info("HomeRankingInfo", "singleDatas: "+singleDatas );

            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            params.put("data", singleDatas);
            mPresenter.requestSingleBalanceData(params);
        }
    }

    //购物车
    private void setCarData() {
        // Uses the option and quantity stored by the dialog's submit; for example a quantity of 2
        // is sent as "2".
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        params.put("goods_id", goods_id);
        params.put("option_id", mSpecsId);
        params.put("quantity", mQuality+"");
        mPresenter.requestJoinCarData(params);
    }

}
