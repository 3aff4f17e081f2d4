/*
 * Loads the order's reviewable items, prepares them for display and submits the typed comments
 * with uploaded pictures. requestGetCommentInfo stores the response, and initData then builds the
 * image viewer, the per-item picture adapters and the list adapter before notifying observers with
 * GET_DATA_SUCCESS. Text watchers on every row recompute the bindable canInput flag, which gates
 * submission. requestAddEvaluate starts one picture upload per item and sends a single addComment
 * request only after every upload callback has arrived. Both checkCanInput and requestAddEvaluate
 * read mOrderComments, so they depend on the load having succeeded.
 */
package com.peldetec.moduleorder.ui.add_evaluate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.collection.ArrayMap;
import androidx.databinding.Bindable;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.adapter.AddPicAdapter;
import com.peldetec.libdata.adapter.LookPicSubAdapter;
import com.peldetec.libdata.bean.order.OrderComments;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.libdata.request_bean.RequestAddEvaluateBean;
import com.peldetec.moduleorder.BR;
import com.peldetec.moduleorder.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddEvaluateModel extends BaseViewModel {

    /**
     * The state value passed to notifyObservers once initData has built the adapter.
     */
    public static final int GET_DATA_SUCCESS = 1;
    //评论要介绍的订单编号
    private String orderSn;
    //请求返回的评论列表
    private OrderComments mOrderComments;
    //查看图片
    private ImageWatcher mVImageWatcher;
    //评论列表
    private BaseAdapter<OrderComments.CommentBean> addEvaluateAdapter;
    //是否可以输入判断按钮
    @Bindable
    private boolean canInput;

    public AddEvaluateModel(BaseActivity mActivity) {
        super(mActivity);
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    //请求获取评论信息
    public void requestGetCommentInfo() {
        // The callback parameter shadows the field name; its value is stored before initData reads
        // it.
        mNetRequest.requestWithState(ServiceInject.ORDER_SERVICE.getOrderComments(AppConstants.T, orderSn)
                , mOrderComments -> {
                    this.mOrderComments = mOrderComments;
                    initData();
                });
    }

    //初始化数据
    private void initData() {
        // The viewer must exist first because each item's LookPicSubAdapter is handed this
        // instance.
        initImageWatcher();
        List<OrderComments.CommentBean> comment = mOrderComments.getComment();
        for (OrderComments.CommentBean commentBean : comment) {
            // Price, option name and quantity are overwritten in place with formatted resource
            // strings, so from here on the beans hold display text, not raw values.
            commentBean.setPrice(mContext.getString(R.string.money_unit,commentBean.getPrice()));
            commentBean.setOption_name(mContext.getString(R.string.number_option,commentBean.getOption_name()));
            commentBean.setQuantity(mContext.getString(R.string.number_unit,commentBean.getQuantity()));
            LookPicSubAdapter lookPicAdapter = new LookPicSubAdapter(commentBean.getImages(), R.layout.item_look_pic, BR.picPath);
            lookPicAdapter.setVImageWatcher(mVImageWatcher);
            commentBean.setLookPicAdapter(lookPicAdapter);
            List<String> addPicData = new ArrayList<>();
            // Each item's add-picture list starts with one null element rather than empty;
            // requestAddEvaluate later uploads whatever getPicPathList returns.
            addPicData.add(null);
            AddPicAdapter addPicAdapter = new AddPicAdapter(addPicData, R.layout.item_add_pic, BR.picPath);
            commentBean.setAddPicAdapter(addPicAdapter);
        }

        addEvaluateAdapter = new BaseAdapter<OrderComments.CommentBean>(comment,
                R.layout.order_item_add_evaluate, BR.comment) {
            @Override
            protected void onBindViewListener(BaseViewHolder viewHolder, int position) {
                EditText editText = (EditText) viewHolder.getView(R.id.et_goods_evaluate);
                // A text change in any row re-runs checkCanInput over all items. That check reads
                // each bean's getComment(), not this EditText.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        checkCanInput();
                    }
                });
                viewHolder.getView(R.id.cl_goods).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The item is looked up by the bound position at click time, and a null item
                    // makes the click a no-op.
                    OrderComments.CommentBean mItem = getItem(position);
                    //点击的对应的商品无法获取。退出
                    if (mItem == null){
                        return;
                    }
                    bundle.putString("goods_id", mItem.getGoods_id());
                    ARouterUtil.goActivity("/goods/goods_detail", bundle);
                });
            }
        };
        notifyObservers(GET_DATA_SUCCESS);
    }

    //初始化查看图片
    private void initImageWatcher() {
        // The cast requires mContext to be an Activity.
        mVImageWatcher = ImageWatcher.Helper.with((Activity) mContext)
                .setLoader((context, url, lc) -> {
                    // Glide decodes the URL to a bitmap, and only the ready callback is forwarded
                    // to the viewer's loader callback.
                    Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    lc.onResourceReady(resource);
                                }
                            });
                }).create();
    }

    public BaseAdapter<OrderComments.CommentBean> getAddEvaluateAdapter() {
        return addEvaluateAdapter;
    }

    //判断是否能点击输入
    private void checkCanInput() {
        // With three items where the second has empty text, the loop stops at the second and sets
        // false. If all have text, or the list is empty, it falls through to true.
        for (OrderComments.CommentBean commentBean : mOrderComments.getComment()) {
            if (TextUtils.isEmpty(commentBean.getComment())) {
                setCanInput(false);
                return;
            }
        }
        setCanInput(true);
    }

    public boolean isCanInput() {
        return canInput;
    }

    public void setCanInput(boolean canInput) {
        this.canInput = canInput;
        // Without this notification, bound views would keep showing the old enabled state.
        notifyPropertyChanged(BR.canInput);
    }

    //添加评论
    public void requestAddEvaluate() {
        Map<String, String> params = new ArrayMap<>();
        params.put("order_sn", orderSn);
        params.put("t", AppConstants.T);
        // Beans are added in item order before any upload starts, so the JSON keeps item order.
        // Each upload callback later fills in images on its own bean.
        List<RequestAddEvaluateBean> evaluateBeans = new ArrayList<>();
        List<Integer> isOkPosition = new ArrayList<>();
        List<OrderComments.CommentBean> comment = mOrderComments.getComment();
        int size = comment.size();
        for (int i = 0; i < size; i++) {
            int position = i;
            OrderComments.CommentBean commentBean = comment.get(i);
            RequestAddEvaluateBean addEvaluateBean = new RequestAddEvaluateBean();
            addEvaluateBean.setComment(commentBean.getComment());
            addEvaluateBean.setComment_id(commentBean.getComment_id());
            evaluateBeans.add(addEvaluateBean);
            //上传图片
            mNetRequest.uploadMultiFile(commentBean.getAddPicAdapter().getPicPathList(), uploadFileResult -> {
                String result = uploadFileResult;
                addEvaluateBean.setImages(result);
                //记录已回调的位置，全部上传回调后再提交评论
                isOkPosition.add(position);
                if (isOkPosition.size() == size) {
                    // The whole array of beans is serialized under "comment", alongside order_sn
                    // and t.
                    params.put("comment", new Gson().toJson(evaluateBeans));
                    mNetRequest.requestWithDialog(ServiceInject.ORDER_SERVICE.addComment(params)
                            , result1 -> {
                                ReminderUtils.showMessage(R.string.order_evaluate_input_success);
                                // The screen closes only after the server confirms.
                                mActivity.finish();
                            },true);
                }
            });
        }
    }

    //判断是否处理了点击事件，由页面处理activity
    public boolean onBackPressed() {
        // Before the data loads there is no viewer, so the activity handles back itself.
        if (mVImageWatcher != null) {
            return mVImageWatcher.handleBackPressed();
        } else {
            return false;
        }
    }
}
