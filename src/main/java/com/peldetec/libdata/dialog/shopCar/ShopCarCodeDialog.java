/*
 * Shows a bottom dialog of cart coupon codes for a shop, with available, unavailable and invalid
 * codes as stacked sections of one vlayout DelegateAdapter. The caller supplies data with
 * setContentInfo before the view exists, or with setCodesData after it, which rebuilds the
 * sections at once. A typed code is passed to the listener for exchange. When the user picks an
 * available code, OnShopCodeCheckClick stores it as shopCode and rebuilds. dismiss reports the
 * chosen shopCode, is_overlay and codeMap to the listener before closing.
 */
package com.peldetec.libdata.dialog.shopCar;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.CartShopCouponCodeInfo;
import com.peldetec.libdata.dialog.shopCar.childAdapter.ShopAvailableCodeAdapter;
import com.peldetec.libdata.dialog.shopCar.childAdapter.ShopInvalidCodeAdapter;
import com.peldetec.libdata.dialog.shopCar.childAdapter.ShopUnavailableCodeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCarCodeDialog extends DialogFragment implements ShopAvailableCodeAdapter.OnCodeClickLintener {
    private View rootview;
    private RecyclerView rv_goods_code;
    private RelativeLayout rl_close;
    private EditText et_car_code;
    private TextView tv_exchange_code;
    private Context mContext;
    private OnCouponCodeClick mlistener;
    private CartShopCouponCodeInfo mShopCodeInfo;
    private String mLanguageType;
    private List<CartShopCouponCodeInfo.AvailableListBean> available_list;
    private ShopAvailableCodeAdapter shopAvailableCodeAdapter;
    private ShopUnavailableCodeAdapter shopUnavailableCodeAdapter;
    private ShopInvalidCodeAdapter shopInvalidCodeAdapter;

    private List<String> mplatformCodeList = new ArrayList<>();//已加的平台优惠券
    private DelegateAdapter delegateAdapter;
    /**
     * The currently chosen code. It is passed to the available adapter, replaced by
     * OnShopCodeCheckClick, and reported by dismiss.
     */
    private String shopCode;
    /**
     * Passed to the available adapter on each rebuild; it is set to false once the user picks a
     * code in this dialog.
     */
    private boolean isOnShopCodeClick;
    /**
     * Sent as-is to onCouponCodeCommitClick in dismiss.
     */
    private boolean is_overlay;
    private Map<String, Boolean> codeMap = new HashMap<>();//店铺选择的优惠券
    private String use_code;
    private List<String> mCouponlist = new ArrayList<>();//选中店铺优惠券
    private List<String> mOutlist = new ArrayList<>();//取消的优惠券

    /**
     * Only stores the data and does not refresh, so it suits a call before the view is created.
     * The language set here reaches the adapters only when they are constructed.
     */
    public void setContentInfo(CartShopCouponCodeInfo info, String languageType,
                               boolean isClick, String shopCode) {
        mShopCodeInfo = info;
        mLanguageType = languageType;
        isOnShopCodeClick = isClick;
        this.shopCode = shopCode;
    }

    /**
     * Rebuilds at once through initData, which uses delegateAdapter, so onCreateView must already
     * have run.
     */
    public void setCodesData(CartShopCouponCodeInfo info, boolean isClick, String shopCode) {
        mShopCodeInfo = info;
        isOnShopCodeClick = isClick;
        this.shopCode = shopCode;
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SkuDialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the display metrics read in onStart.
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();

        Resources resources = mContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        double heightPixels = dm.heightPixels;

        // 设置宽度为屏宽、位置靠近屏幕底部
        Window window = getDialog().getWindow();
        // The height is 85% of the screen; for example, 2000 px gives a 1700 px window.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (heightPixels * 0.85));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM; // 紧贴底部
        window.setAttributes(params);

        // Taps outside do not close the dialog; the close button goes through the dismiss
        // override.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootview = View.inflate(getActivity(), R.layout.dialog_shop_car_code, null);

        rv_goods_code = rootview.findViewById(R.id.rv_goods_code);
        rl_close = rootview.findViewById(R.id.rl_close);
        et_car_code = rootview.findViewById(R.id.et_car_code);
        tv_exchange_code = rootview.findViewById(R.id.tv_exchange_code);
        initRecycleview();
        initListener();
        // Each new view gets a fresh DelegateAdapter from initRecycleview, so initData creates and
        // adds new section adapters.
        initData();

        return rootview;
    }

    private void initData() {
        for (String use : mOutlist) {
        }

        // With no info nothing is changed, and any existing sections keep their old data.
        if (null != mShopCodeInfo) {
            //可用优惠券
            available_list = mShopCodeInfo.getAvailable_list();

            //不可用优惠券
            List<CartShopCouponCodeInfo.UnavailableListBean> unavailable_list = mShopCodeInfo.getUnavailable_list();

            //无效优惠券
            List<CartShopCouponCodeInfo.InvalidListBean> unreceived_list = mShopCodeInfo.getUnreceived_list();

            if (null != available_list) {
                // Each section adapter is created and added once per view; later calls only swap its data.
                // A list that was null at first and arrives later is appended after the existing
                // sections.
                if (null == shopAvailableCodeAdapter) {
                    shopAvailableCodeAdapter = new ShopAvailableCodeAdapter(getActivity(), available_list,
                            mLanguageType, shopCode, mOutlist, isOnShopCodeClick);
                    delegateAdapter.addAdapter(shopAvailableCodeAdapter);
                    shopAvailableCodeAdapter.setOnCodeClickListener(this);
                } else {
                    shopAvailableCodeAdapter.setData(available_list, shopCode, mOutlist, isOnShopCodeClick);
                }
            }

            // Same create-once-then-setData pattern as the available section. The language is
            // given only at construction.
            if (null != unavailable_list) {
                if (null == shopUnavailableCodeAdapter) {
                    shopUnavailableCodeAdapter = new ShopUnavailableCodeAdapter(getActivity(), unavailable_list, mLanguageType);
                    delegateAdapter.addAdapter(shopUnavailableCodeAdapter);
                } else {
                    shopUnavailableCodeAdapter.setData(unavailable_list);
                }
            }

            // The unreceived list is shown by the invalid-code adapter.
            if (null != unreceived_list) {
                if (null == shopInvalidCodeAdapter) {
                    shopInvalidCodeAdapter = new ShopInvalidCodeAdapter(getActivity(), unreceived_list, mLanguageType);
                    delegateAdapter.addAdapter(shopInvalidCodeAdapter);
                } else {
                    shopInvalidCodeAdapter.setData(unreceived_list);
                }
            }
        }
    }

    private void initListener() {
        rl_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        tv_exchange_code.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The trimmed text is checked: an empty code shows a prompt, and any other code is
                // passed to the listener while the dialog stays open.
                String trim = et_car_code.getText().toString().trim();
                if (FormatUtil.isNull(trim)) {
                    ReminderUtils.showMessage(getResources().getString(R.string.coupon_code_input));
                } else {
                    if (mlistener != null) {
                        mlistener.onCouponCodeExchangeClick(trim);
                    }
                }
            }
        });
    }

    private void initRecycleview() {
        //创建VirtualLayoutManager对象
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);

        //设置recycleView的LayoutManager
        rv_goods_code.setLayoutManager(layoutManager);

        //创建对应的委托Adapter
        delegateAdapter = new DelegateAdapter(layoutManager);
        // Reset because the DelegateAdapter was just recreated. Otherwise initData would only call
        // setData on adapters that are not part of the new DelegateAdapter.
        shopAvailableCodeAdapter = null;
        shopUnavailableCodeAdapter = null;
        shopInvalidCodeAdapter = null;

        //然后添加Adapter给RecyclerView
        rv_goods_code.setAdapter(delegateAdapter);
    }

    @Override
    public void dismiss() {
        if (mlistener != null) {
            KeyboardUtils.hideSoftInput(et_car_code);

            if (mlistener != null) {
                mlistener.onCouponCodeCommitClick(shopCode, is_overlay, codeMap);
            }
        }

        super.dismiss();
    }

    public void setOnCouponClickListener(OnCouponCodeClick listener) {
        mlistener = listener;
    }

    public interface OnCouponCodeClick {
        void onCouponCodeExchangeClick(String coupon_code);

        /**
         * use_code receives the dialog's shopCode.
         */
        void onCouponCodeCommitClick(String use_code, boolean is_overlay, Map<String, Boolean> codeMap);
    }

    @Override
    public void OnShopCodeCheckClick(String useCode) {
        if (mlistener != null) {
            isOnShopCodeClick = false;
            shopCode = useCode;
            initData();
        }
    }
}
