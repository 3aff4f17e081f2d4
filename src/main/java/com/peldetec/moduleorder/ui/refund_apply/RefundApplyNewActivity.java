/*
 * Collects a refund request for one order item and submits it through OrderPresenter. initData
 * fills the item header from intent extras and builds the reason and type spinners from string
 * arrays. Typing a quantity asks the server for the refund amount, and showRefundPrice stores it
 * for submission. The toolbar's right text runs checkData, which validates the form and submits
 * right away when there are no pictures, or first uploads them with NetRequest and then submits.
 * The picture list keeps a trailing null as the add slot, which the adapter callbacks and
 * checkData add or strip. On success showRefundBefor posts OrderEvent(8) and closes the screen.
 */
package com.peldetec.moduleorder.ui.refund_apply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.SpinnerDocument;
import com.peldetec.libdata.bean.order.OrderDetailInfo;
import com.peldetec.libdata.bean.order.OrderListInfo;
import com.peldetec.libdata.bean.order.OrderNewDetailInfo;
import com.peldetec.libdata.bean.order.PayBean2;
import com.peldetec.libdata.bean.order.RefundDataInfo;
import com.peldetec.libdata.bean.order.RefundDetailInfo;
import com.peldetec.libdata.bean.order.RefundPriceInfo;
import com.peldetec.libdata.event.OrderEvent;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.ui.order_list.mvp.OrderContract;
import com.peldetec.moduleorder.ui.order_list.mvp.OrderPresenter;
import com.peldetec.moduleorder.ui.refund_apply.adapter.RefundCertificateAdapte;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请售后的activity
 */
public class RefundApplyNewActivity extends BaseActivity<OrderPresenter> implements OrderContract.View, RefundCertificateAdapte.ForumListener {
    private SimpleToolBar toolBar;
    private Spinner provinceSpinner;
    private Spinner spinner_sale_type;
    private RecyclerView rv_refund_pic;
    private RefundCertificateAdapte refundContentAdapte;
    private ImageView iv_goods_img;
    private TextView tv_goods_name;
    private TextView tv_goods_price;
    private TextView tv_goods_quantity;
    private TextView tv_refund_money;
    private EditText et_refund_content;
    private EditText et_refund_quantity;
    private ArrayAdapter<SpinnerDocument> mAdapter;
    private ArrayAdapter<SpinnerDocument> mTypeAdapter;
    private String goods_id;
    /**
     * Parsed from the "goods_price" string extra and only used for display.
     */
    private double goods_price;
    /**
     * Set only by showRefundPrice; until a price reply arrives it stays 0.0 and is sent as "0.0"
     * in the submit map.
     */
    private double refund_price;
    /**
     * Upper bound for the typed refund quantity.
     */
    private int goods_quantity;
    private List<String> imgList;
    /**
     * Key of the selected reason item, which is its index as a string, e.g. "0" for the first
     * entry.
     */
    private String reasonId;
    private  String typeId;
    /**
     * Last parsed quantity; 0 until the user types a number.
     */
    private int quantity;
    /**
     * False when the last typed quantity exceeded goods_quantity; checkData refuses to submit
     * while it is false.
     */
    private boolean isTurequantity;
    private String order_id;
    private String order_goods_id;
    private List<String> reasionList;
    private List<String> refundTypeList;
    private List<SpinnerDocument> mTypeList = new ArrayList<>();
    private List<SpinnerDocument> mDoumentList = new ArrayList<>();
    /**
     * Starts as a single null entry that stands for the add-picture slot.
     */
    private List<String> mTagInfoList = new ArrayList<>();
    /**
     * Used by checkData to upload the chosen pictures before submitting.
     */
    protected NetRequest mNetRequest;

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_new_apply;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        provinceSpinner = findViewById(R.id.spinnerprovince);
        spinner_sale_type = findViewById(R.id.spinner_sale_type);
        rv_refund_pic = findViewById(R.id.rv_refund_pic);
        iv_goods_img = findViewById(R.id.iv_goods_img);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_goods_quantity = findViewById(R.id.tv_goods_quantity);
        et_refund_content = findViewById(R.id.et_refund_content);
        et_refund_quantity = findViewById(R.id.et_refund_quantity);
        tv_refund_money = findViewById(R.id.tv_refund_money);
        toolBar.setTitle(getResources().getString(R.string.order_apply_request_refund));
        toolBar.setRightText(getResources().getString(R.string.order_apply_detail_commit));
        toolBar.setRightColor(Color.parseColor("#E7392A"));
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        initRecyclerView();
        mNetRequest = new NetRequest(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            String goods_name = bundle.getString("goods_name");
            // goods_price is passed as a string and parsed, e.g. "12.5" becomes 12.5 and is shown
            // as "$12.5".
            goods_price = Double.parseDouble(bundle.getString("goods_price"));
            goods_quantity = bundle.getInt("goods_quantity");
            String goods_cover = bundle.getString("goods_cover");
            goods_id = bundle.getString("goods_id");
            order_id = bundle.getString("order_id");
            order_goods_id = bundle.getString("order_goods_id");
            KLog.info("test", "order_goods_id :" + order_goods_id);
            GlideUtils.display(this,goods_cover,iv_goods_img);
            tv_goods_name.setText(goods_name);
            tv_goods_price.setText("$" + goods_price);
            tv_goods_quantity.setText("x " + goods_quantity);
            // The form starts with no quantity, a valid flag and a zero amount until the user
            // types.
            quantity = 0;
            isTurequantity = true;
            tv_refund_money.setText("$0");
        }

        reasionList = Arrays.asList(getResources().getStringArray(R.array.refund_reason));
        refundTypeList = Arrays.asList(getResources().getStringArray(R.array.refund_type));
        // Each entry's key is its array index, so the first reason gets "0". checkData rejects
        // keys containing "0", so the first entry works as the not-selected choice.
        for (int i = 0; i < reasionList.size(); i++) {
            String reson = reasionList.get(i);
            SpinnerDocument sp = new SpinnerDocument(i + "", reson);
            mDoumentList.add(sp);
        }

        for (int i = 0; i < refundTypeList.size(); i++) {
            String type = refundTypeList.get(i);
            SpinnerDocument sp = new SpinnerDocument(i + "", type);
            mTypeList.add(sp);
        }


        // Both spinners show SpinnerDocument items directly, so what each one displays depends on
        // that class's toString.
        mAdapter = new ArrayAdapter<SpinnerDocument>(this, android.R.layout.simple_spinner_item, mDoumentList);
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(mAdapter);
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mDoumentList because the adapter was built on that same list.
                SpinnerDocument sp = mDoumentList.get(position);
                reasonId = sp.getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        mTypeAdapter = new ArrayAdapter<SpinnerDocument>(this, android.R.layout.simple_spinner_item, mTypeList);
        mTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_sale_type.setAdapter(mTypeAdapter);
        spinner_sale_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mTypeList because the adapter was built on that same list.
                SpinnerDocument sp = mTypeList.get(position);
                typeId= sp.getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_refund_pic.setLayoutManager(layoutManager);
        //初始化默认第添加图片
        mTagInfoList.add(null);
        // The adapter is given mTagInfoList itself, and onChangeImgeListener later replaces its
        // data via setData.
        refundContentAdapte = new RefundCertificateAdapte(this,mTagInfoList);
        rv_refund_pic.setAdapter(refundContentAdapte);
        refundContentAdapte.setOnForumListener(this);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                checkData();
            }
        });
        et_refund_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty or whitespace input only resets the shown amount; quantity keeps its last
            // parsed value. A number above goods_quantity clears isTurequantity and shows a
            // message without asking for a price. Otherwise the flag is set and a price request is
            // sent; e.g. with goods_quantity 3, typing "5" is refused while "2" requests a price
            // for quantity "2", answered in showRefundPrice.
            @Override
            public void afterTextChanged(Editable s) {
                String quantityStr = s.toString();
                if (StringUtils.isSpace(quantityStr)) {
                    tv_refund_money.setText("$0");
                    return;
                }
                quantity = Integer.parseInt(quantityStr);
                if (quantity > goods_quantity) {
                    isTurequantity = false;
                    ReminderUtils.showMessage(getResources().getString(R.string.order_apply_request_input_outnum));
                }else {
                    isTurequantity = true;
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("quantity", quantity + "");
                    map.put("order_id", order_id);
                    map.put("order_goods_id", order_goods_id);
                    mPresenter.requesRefundPrice(map);
                }
            }
        });

    }

    /**
     * Checks run in order: reason chosen, quantity non-zero, type chosen, quantity within limit,
     * then pictures. The first failure shows a message and returns without submitting.
     */
    private void checkData() {
        String contentStr = et_refund_content.getText().toString().trim(); //除去头尾的空格
        if (FormatUtil.isNull(reasonId) || reasonId.contains("0")) {
            ReminderUtils.showMessage(getResources().getString(R.string.order_apply_request_select_reason));
            return;
        }
        if (quantity==0){
            ReminderUtils.showMessage(getResources().getString(R.string.order_apply_request_redund_num));
            return;
        }

        if (FormatUtil.isNull(typeId)  || typeId.contains("0")) {
            ReminderUtils.showMessage(getResources().getString(R.string.order_apply_type));
            return;
        }

        if (!isTurequantity){
            ReminderUtils.showMessage(getResources().getString(R.string.order_apply_request_redund_num));
            return;
        }

        // The trailing null add slot is removed so only real picture paths are counted and
        // uploaded.
        List<String> picPathList = refundContentAdapte.getPicPathList();
        int picIndex = picPathList.size()-1;
        if(picIndex!=-1){
            if(picPathList.get(picIndex)==null){
                picPathList.remove(picIndex);
            }
        }
        int picSize = picPathList.size();
        // A reason key containing "2" requires at least one picture.
        if (!FormatUtil.isNull(reasonId) && reasonId.contains("2") && picSize == 0) {
            ReminderUtils.showMessage(getResources().getString(R.string.order_apply_upload_ing));
            return;
        }
        // Without pictures the request is sent at once with "images" set to an empty string.
        if (picSize == 0) {
            //点击提交按钮提交退款
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("order_id", order_id);
            map.put("order_goods_id", order_goods_id);
            map.put("quantity", quantity+"");
            map.put("price", refund_price+"");
            map.put("type", typeId);
            map.put("refund_reason", reasonId);
            map.put("reason", contentStr);
            map.put("images", "");
            mPresenter.requestRefundBeforData(map);
        }else {
            // With pictures, the upload runs first, and the callback's result, turned into a
            // string, is sent as "images" with the same fields as the direct path.
            mNetRequest.uploadMultiFile(picPathList, datas -> {
                String images = datas.toString();
                //点击提交按钮提交退款
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("order_id", order_id);
                map.put("order_goods_id", order_goods_id);
                map.put("quantity", quantity+"");
                map.put("price", refund_price+"");
                map.put("type", typeId);
                map.put("refund_reason", reasonId);
                map.put("reason", contentStr);
                map.put("images", images);
                mPresenter.requestRefundBeforData(map);
            });
        }



    }



    @Override
    public void showError(String msg, boolean isNetError) {
        ReminderUtils.showMessage(msg);
    }

    /**
     * Called when a picture is tapped: the trailing null slot is dropped, entries that
     * FormatUtil.isNull flags are skipped, and the remaining paths are passed with the tapped
     * position to the "/photo/photoview" route under "urlList" and "urlPos".
     */
    @Override
    public void onChangeListener(List<String> realPath, int position) {
        if (realPath!=null&&realPath.size()>0){
            int index = realPath.size() - 1;
            if(realPath.get(index)==null){
                realPath.remove(index);
            }
        }

        ArrayList<String> picList = new ArrayList<String>();
        for (int i = 0; i < realPath.size(); i++) {
            String url = realPath.get(i);
            if (FormatUtil.isNull(url))
                continue;
            picList.add(url);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urlList",picList);
        bundle.putInt("urlPos",position);
        ARouterUtil.goActivity("/photo/photoview",bundle);
    }

    /**
     * Appends the null add slot only while fewer than 5 pictures are held, which caps the list at
     * 5. For example, 4 pictures become 5 entries with the slot, while 5 pictures get no slot.
     */
    @Override
    public void onChangeImgeListener(List<String> realPath, int position) {
        if(realPath.size()<5){
            realPath.add(null);
        }
        refundContentAdapte.setData(realPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The order-list callbacks with empty bodies here are ones this form never acts on.
     */
    @Override
    public void showMineOrderList(OrderListInfo data) {

    }

    @Override
    public void showMineOrderDetail(OrderDetailInfo data) {

    }

    @Override
    public void showOrderPay(PayBean2 payBean2) {

    }

    @Override
    public void showAddOrder(Object data) {

    }

    @Override
    public void showCancelScheduledOrder(Object data) {

    }

    @Override
    public void showOrderRecive(Object data) {

    }

    @Override
    public void showDelOrder(Object data) {

    }

    @Override
    public void showReturnExpress(Object data) {

    }

    @Override
    public void showRefreshOrder(Object data) {

    }

    @Override
    public void showCloseOrderStateTwo(Object data) {

    }

    @Override
    public void showtCancelOrder(Object data) {

    }

    @Override
    public void showUnpayOrderDeatil(OrderNewDetailInfo orderNewDetailInfo) {

    }

    @Override
    public void showsubmitRefund(Object data) {

    }

    @Override
    public void showRefundDetail(RefundDetailInfo data) {

    }

    @Override
    public void showRefundAgain(RefundDataInfo data) {

    }

    @Override
    public void showCancelRefund(Object data) {

    }

    /**
     * Success reply of the submit request from checkData: shows a message, posts OrderEvent(8) on
     * the default EventBus for subscribers elsewhere, then closes the form.
     */
    @Override
    public void showRefundBefor(Object data) {
        ReminderUtils.showMessage(getResources().getString(R.string.order_apply_request_write_suc));
        EventBus.getDefault().post(new OrderEvent(8));
        finish();
    }

    @Override
    public void showRefundPrice(RefundPriceInfo data) {
        // Stores the server amount used as "price" on submit and shows it, e.g. 25.0 is displayed
        // as "$25.0".
        refund_price= data.getRefund_price();
        tv_refund_money.setText("$"+refund_price);
    }


}
