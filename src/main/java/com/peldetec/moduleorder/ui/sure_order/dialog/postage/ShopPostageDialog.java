/*
 * Bottom sheet for picking a shop's free-shipping coupon, with two tabs: usable coupons in a
 * selectable list and unusable ones in a read-only list. The caller must supply data through
 * setPostageBean and setPostageData before the view is created, because initData reads both while
 * onCreateView builds the lists. Row taps arrive through OnPostageClick, which records the tapped
 * coupon, toggles its choose flag and refreshes PostageAdapter, while isChecked tracks whether a
 * coupon is currently selected. Commit hands the result to the hosting activity through
 * onPostageListener and dismisses, and close dismisses without reporting.
 */
package com.peldetec.moduleorder.ui.sure_order.dialog.postage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.order.PostageInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

/**
 * 免邮券选择弹窗
 */
public class ShopPostageDialog extends DialogFragment implements View.OnClickListener, PostageAdapter.OnPostageClickListener {

    public Context mContext;
    private FrameLayout flLeft;

    private FrameLayout flRight;
    private LinearLayout llColse;
    private RecyclerView rvUsedCoupon;
    private RecyclerView rvUnusedCoupon;
    private TextView tvChose;
    private TextView tvCommit;
    private PostageAdapter couponAdapter;
    /**
     * True only while a row in the usable list is toggled on, and commit sends the chosen coupon
     * only then. It is also set when setPostageData supplied a coupon, so committing without a
     * tap keeps that coupon.
     */
    private boolean isChecked;
    /**
     * Position of the last tapped row. It stays -1 when commit happens without any tap, including
     * when a coupon was preselected.
     */
    private int mPosition = -1;
    /**
     * Id of the selected coupon. It is seeded by setPostageData and passed to PostageAdapter so
     * that the matching row starts checked.
     */
    private int mPostageId;
    private String mPostageDes;
    private TextView tvUsedCoupon;
    private TextView tvUnusedCoupon;
    private View viewLeft;
    private View viewRight;
    private StateView stateViewLeft;
    private StateView stateViewRight;
    private List<PostageInfo.CouponBean.Coupons> couponsList;
    private List<PostageInfo.CouponBean.UnCouponsBean> unCouponsList;
    /**
     * Kept as a string and parsed with Double.parseDouble on commit. A tap stores the int limit
     * through String.valueOf, so 99 becomes "99" and commits as 99.0.
     */
    private String mPostageMoney;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, leaving the SkuDialog style and the
        // window setup in onStart to shape the sheet.
        setStyle(STYLE_NO_FRAME, R.style.SkuDialog);
    }

    /**
     * Either list may be null: initData then shows the empty state with a count of 0, and the
     * adapter reports no items.
     */
    public void setPostageBean(PostageInfo.CouponBean couponBean) {
        couponsList = couponBean.getCoupons();
        unCouponsList = couponBean.getUnCoupons();
    }

    public void setPostageData(int postageId,String postageDes,String postageMoney) {
        mPostageId = postageId;
        mPostageDes = postageDes;
        mPostageMoney = postageMoney;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested here, before the dialog's content is set, because window
        // features cannot be requested after that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_shop_postage, container);

        llColse = (LinearLayout) view.findViewById(R.id.ll_close);
        tvUsedCoupon = (TextView) view.findViewById(R.id.tv_used_coupon);
        tvUnusedCoupon = (TextView) view.findViewById(R.id.tv_unused_coupon);
        flLeft = (FrameLayout) view.findViewById(R.id.fl_left);
        tvChose = (TextView) view.findViewById(R.id.tv_chose);
        rvUsedCoupon = (RecyclerView) view.findViewById(R.id.rv_used_coupon);
        tvCommit = (TextView) view.findViewById(R.id.tv_commit);
        stateViewLeft = (StateView) view.findViewById(R.id.stateView_left);
        flRight = (FrameLayout) view.findViewById(R.id.fl_right);
        rvUnusedCoupon = (RecyclerView) view.findViewById(R.id.rv_unused_coupon);
        stateViewRight = (StateView) view.findViewById(R.id.stateView_right);
        viewLeft = view.findViewById(R.id.view_left);
        viewRight = view.findViewById(R.id.view_right);
        tvUsedCoupon.setOnClickListener(this);
        tvUnusedCoupon.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        llColse.setOnClickListener(this);

        // initRecyclerView runs before initData, so both lists already have layout managers when
        // the adapters are set.
        initListener();
        initRecyclerView();
        initData();
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvUsedCoupon.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        rvUnusedCoupon.setLayoutManager(linearLayoutManager1);
    }

    private void initData() {
        // A missing or empty list shows the empty state on the left tab. Otherwise the tab title
        // carries the count; for example, three coupons give 可使用免邮券(3).
        if (couponsList == null || couponsList.size() == 0){
            stateViewLeft.showEmpty(R.drawable.ic_coupon_empty, "你还没有可用的免邮券呢");
            tvUsedCoupon.setText("可使用免邮券(0)");

        }else {
            tvUsedCoupon.setText("可使用免邮券(" + couponsList.size() + ")");
            stateViewLeft.showContent();
        }

        // The adapter is created even for an empty list, and mPostageId marks the preselected row.
        couponAdapter = new PostageAdapter(getActivity(), couponsList,mPostageId);
        rvUsedCoupon.setAdapter(couponAdapter);
        couponAdapter.setOnPostageClickListener(this);

        // A description from setPostageData counts as an existing selection, so isChecked starts
        // true and a commit without any tap resends it.
        if (FormatUtil.isNull(mPostageDes)){
            tvChose.setText("请选择免邮券");
        }else {
            tvChose.setText("已选择  " + mPostageDes);
            isChecked = true;
        }

        if (unCouponsList == null || unCouponsList.size() == 0){
            stateViewRight.showEmpty(R.drawable.ic_coupon_empty, "你还没有可用的免邮券呢");
            tvUnusedCoupon.setText("不可使用免邮券(0)");
        }else {
            tvUnusedCoupon.setText("不可使用免邮券(" + unCouponsList.size() + ")");
            stateViewRight.showContent();
        }

        UnPostageAdapter unPostageAdapter = new UnPostageAdapter(getActivity(), unCouponsList);
        rvUnusedCoupon.setAdapter(unPostageAdapter);

    }

    @Override
    public void onStart() {
        super.onStart();

        // The sheet takes the full width and 80% of the screen height; for example, a 2000 px
        // screen gives 1600 px. It is set here because the dialog window exists by onStart.
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        double percent = 0.8;
        int percentHeight = (int) (screenHeight * percent);
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, percentHeight);
        // 从底部弹出
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_commit) {
            // The hosting activity must implement onPostageListener, since the result is delivered
            // through this cast.
            onPostageListener onPostageListener= (ShopPostageDialog.onPostageListener)getActivity();
            if (isChecked){
                // With a selection, the stored id, description and money are sent. mPosition is
                // still -1 when the selection came only from setPostageData.
                onPostageListener.onPostageComplete(mPosition,mPostageId,mPostageDes,Double.parseDouble(mPostageMoney));
            }else {
                // No selection is reported as id 0, an empty description and zero money.
                onPostageListener.onPostageComplete(mPosition,0,"",0d);
            }
            dismiss();
        } else if (id == R.id.tv_used_coupon) {
            // Tab switch: the active tab gets the red text color and its indicator view, and only
            // its FrameLayout stays visible.
            viewLeft.setVisibility(View.VISIBLE);
            viewRight.setVisibility(View.GONE);
            tvUsedCoupon.setTextColor(Color.parseColor("#D81D40"));
            tvUnusedCoupon.setTextColor(Color.parseColor("#363634"));
            flLeft.setVisibility(View.VISIBLE);
            flRight.setVisibility(View.GONE);
        } else if (id == R.id.tv_unused_coupon) {
            viewLeft.setVisibility(View.GONE);
            viewRight.setVisibility(View.VISIBLE);
            tvUsedCoupon.setTextColor(Color.parseColor("#363634"));
            tvUnusedCoupon.setTextColor(Color.parseColor("#D81D40"));
            flLeft.setVisibility(View.GONE);
            flRight.setVisibility(View.VISIBLE);
        } else if (id == R.id.ll_close) {
            dismiss();
        }
    }

    @Override
    public void OnPostageClick(int position, int coupon_id, String namePostage, int amount) {
        // The id, description and money are updated even when the tap deselects. isChecked decides
        // whether commit uses them.
        mPosition = position;
        mPostageDes = namePostage;
        mPostageId = coupon_id;
        mPostageMoney = String.valueOf(amount);
        // setDefSelect runs before the refresh, so the rebind treats this row as the only one that
        // can stay checked.
        couponAdapter.setDefSelect(position);
        // The choose flag in the shared list decides the toggle direction, so a second tap on the
        // same row deselects it.
        if (couponsList.get(position).isChoose()){
            isChecked = false;
            couponsList.get(position).setChoose(false);
            couponAdapter.notifyDataSetChanged();
            tvChose.setText("请选择免邮券");
        }else {
            isChecked = true;
            tvChose.setText("已选择  " + namePostage);
            couponsList.get(position).setChoose(true);
            couponAdapter.notifyDataSetChanged();
        }

    }

    private void initListener() {

    }

    public interface onPostageListener {
        void onPostageComplete(int position,int postageId,String postageDes,double postageMoney);
    }
}
