/*
 * Dialog for entering a coupon code and checking it with the server. The caller passes state
 * through setCouponBean, and onCreateView uses it to choose one of two modes. Entry mode offers
 * cancel and verify buttons. Applied mode prefills the stored code and offers re-verify and
 * cancel-use buttons. Verification sends the trimmed code plus the Gson-serialized CouponCodeInfo
 * through a NetRequest that is built in onCreateView and released in onDestroy. Results reach the
 * host activity through CouponCodeListener, which that activity must implement.
 */
package com.peldetec.moduleorder.ui.sure_order.dialog.couponCode;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.http.callback.CallBack;
import com.peldetec.lib.http.callback.ErrorBack;
import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.databean.VerifyCouponInfo;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.moduleorder.R;

public class CouponCodeDialog extends DialogFragment implements View.OnClickListener {

    private EditText etContent;
    private TextView tvLeft,tvRight;
    public Context mContext;
    private String mPromoDes;
    private String mPromoCode;
    /**
     * True when a code is already applied; onClick uses it to swap what the two buttons do.
     */
    private boolean isChecked;
    /**
     * Counts that are not used here; they are handed back unchanged to the listener on every
     * callback.
     */
    private int mCoupons_num,mMails_num;
    private NetRequest netRequest;
    /**
     * Serialized to JSON and sent with every verification request.
     */
    private CouponCodeInfo mCouponBean;

    @Override
    public void dismiss() {
        // Hides the soft keyboard before closing; etContent is null if the view was never created.
        if (etContent != null){
            KeyboardUtils.hideSoftInput(etContent);
        }

        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless dialog using the SkuDialog style.
        setStyle(STYLE_NO_FRAME, R.style.SkuDialog);
    }

    /**
     * onCreateView reads these values, so they must be set before the dialog's view is created.
     */
    public void setCouponBean(CouponCodeInfo goods_info,String PromoDes,String PromoCode, int Coupons_num,int Mails_num) {
        this.mCouponBean = goods_info;
        this.mPromoDes = PromoDes;
        this.mPromoCode = PromoCode;
        this.mCoupons_num = Coupons_num;
        this.mMails_num = Mails_num;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar, which must be requested before the content view is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_code_coupon, container);

        etContent = view.findViewById(R.id.et_content);
        tvLeft = view.findViewById(R.id.tv_left);
        tvRight = view.findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        // A description that is empty or contains the text 优惠码 counts as no code applied, which
        // gives entry mode; any other description gives applied mode.
        if (FormatUtil.isNull(mPromoDes) || mPromoDes.contains("优惠码")){
            isChecked = false;
            tvLeft.setText("取消");
            tvRight.setText("验证");
        }else{
            // String concatenation means a null mPromoCode shows as the text "null".
            etContent.setText(""+mPromoCode);
            tvLeft.setText("重新验证");
            tvRight.setText("取消使用");
            isChecked = true;
        }

        // Request helper bound to the activity; it is released in onDestroy.
        netRequest = new NetRequest(getActivity());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        // Full width, content height, centered on screen; a touch outside the dialog cancels it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;

        window.setAttributes(windowParams);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (netRequest != null) {
            netRequest.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        // Entry mode: the right button verifies and the left button closes. Applied mode: the left
        // button verifies again, and the right button clears the code by sending an empty id and
        // code, the name 请验证优惠码 and amount 0 to the activity, then closes.
        int id = v.getId();
        if (id == R.id.tv_right) {
            if(!isChecked){
                vrityCode();
            }else{
                ((CouponCodeListener)getActivity()).onCouponCode("","请验证优惠码","", 0, mCoupons_num, mMails_num);
                dismiss();
            }
        } else if (id == R.id.tv_left) {
            if(isChecked){
                vrityCode();
            }else{
                dismiss();
            }
        }
    }

    private void vrityCode(){
        // Input is trimmed; blank input shows a message and sends no request.
        String contentStr = etContent.getText().toString().trim();
        if (FormatUtil.isNull(contentStr)){
            ReminderUtils.showMessage("请输入正确的验证码");
        }else{
            verifyCouponCode(contentStr);
        }
    }

    public void verifyCouponCode(String couponIds) {
        // Serializes the order's coupon data so the server can check the code against it.
        String couponBeans = new Gson().toJson(mCouponBean);
        Log.i("HomeRankingInfo", "goodsJson " + couponBeans);

        // The request is sent with a loading dialog, and the result goes to one of the two
        // callbacks below.
        netRequest.requestWithDialog(ServiceInject.ORDER_SERVICE.verifyCouponCode(AppConstants.T,couponIds,couponBeans),
                new CallBack<VerifyCouponInfo>() {

                    @Override
                    public void onResponse(VerifyCouponInfo response) {
                        if (response != null){
                            // The discount string is parsed as a double and only a value above
                            // zero counts as success: "5" passes the code's details to the
                            // activity, while "0.00" shows the failure message. Both outcomes
                            // close the dialog, and a null response leaves it open.
                            if (Double.parseDouble(response.getCoupon_code().getTotal_discount_amount()) > 0){
                                VerifyCouponInfo.CouponCodeBean bean = response.getCoupon_code();
                                String coupon_code_id = bean.getCoupon_code_id();
                                String name = bean.getName();
                                String code = bean.getCode();
                                int amount = bean.getAmount();

                                ((CouponCodeListener)getActivity()).onCouponCode(coupon_code_id, name, code, amount, mCoupons_num, mMails_num);
                                CouponCodeDialog.this.dismiss();
                            }else{
                                ReminderUtils.showMessage(R.string.coupon_code_fail);
                                CouponCodeDialog.this.dismiss();
                            }
                        }
                    }
                },
                new ErrorBack<VerifyCouponInfo>() {

                    @Override
                    public void onFailure(BaseResponse<VerifyCouponInfo> response) {
                        // A failure shows the server's message when it is not blank and keeps the
                        // dialog open so the user can edit the code and retry.
                        if (response != null && !StringUtils.isSpace(response.getMessage())) {
                            ReminderUtils.showErrorMessage(response.getMessage());
                        }
                    }
                }, true);
    }

    /**
     * The host activity must implement this, because getActivity() is cast to it directly and any
     * other activity throws ClassCastException.
     */
    public interface CouponCodeListener{

        public void onCouponCode(String couponCodeId, String name, String code, int amount, int Coupons_num, int Mails_num);
    }
}
