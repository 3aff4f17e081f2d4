/*
 * A right-side, full-height dialog fragment for filtering goods by a price range from two text
 * fields, a checkbox flag and brands multi-selected from a BrandListBean in a three-column grid.
 * setBrandBean must be called before the view is created, since onCreateView reads the bean's
 * brand list and echoes the stored values into the fields. The adapter flips brand flags on the
 * shared beans and calls back onChoseClick, which rebuilds the comma-separated id string. The
 * reset button clears everything, and the confirm button parses the fields, reports all four
 * values through OnChooseBrandListener and closes.
 */
package com.peldetec.modulegoods.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.goods.BrandListBean;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.adapter.GoodsBrandAdapte;

import java.util.List;

/**
 * 商城品牌选择
 */

public class GoodsBrandDialogFragment extends DialogFragment implements GoodsBrandAdapte.ChoseClickListener {

    /**
     * Set in onAttach and used for inflating and for the grid layout manager, so it is valid only
     * while attached.
     */
    public  Context    mContext;
    private View       rootView;
    private TextView   tv_cancle;
    private TextView   tv_ok;
    private EditText   etRight;
    private EditText   etLeft;
    private BCheckBox  cbChoose;
    private ImageView  ivBrand;
    private RelativeLayout rlCheck;
    private RelativeLayout rlBrand;
    private GoodsBrandAdapte goodsBrandAdapte;
    private OnChooseBrandListener mListener;

    private BrandListBean      mBrandListBean;
    /**
     * Checkbox state: taken from setBrandBean, shown in onCreateView and reported from checkData.
     */
    private boolean mChecked;
    private int     maxMoney;
    /**
     * Lower price bound; like maxMoney, 0 stands for an empty field both when echoing it and when
     * reporting it.
     */
    private int     limitMoney;
    /**
     * Comma-separated ids of the checked brands, e.g. "3,7"; rebuilt by onChoseClick and emptied
     * by the reset button.
     */
    private String mChooseFootId;

    /**
     * 是否展开品牌列表，初始不展开
     */
    private boolean       isOpen = false;
    /**
     * The same list object the bean holds, so flags set by the adapter are seen by onChoseClick
     * and the reset loop.
     */
    private List<BrandListBean.BrandBean> brandlist;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Only stores the values. Call it before the dialog is shown, since onCreateView reads them
     * once and a null bean makes getBrand() throw.
     */
    public void setBrandBean(BrandListBean brandListBean, boolean checked, int limitMoney, int maxMoney, String chooseFootId) {
        this.mBrandListBean = brandListBean;
        this.mChecked = checked;
        this.maxMoney = maxMoney;
        this.limitMoney = limitMoney;
        this.mChooseFootId = chooseFootId;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // etRight is null until onCreateView has run; the check covers a dismissal before the view
        // exists.
        if (etRight != null) {
            KeyboardUtils.hideSoftInput(etRight);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window exists by now: content sits at the right edge at full height and wrapped
        // width, with the slide style and half dimming behind.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //软键盘不自动弹出
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.RIGHT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.ShowPopAnim;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        params.dimAmount = 0.5f;
        window.setAttributes(params);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which
        // DialogFragment does after this method returns.
        Window window = getDialog().getWindow();
        //去标题
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));


        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_brand, null);
        RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
        tv_cancle = rootView.findViewById(R.id.tv_cancle);
        ll_shadow = rootView.findViewById(R.id.view_shadow);
        etRight = rootView.findViewById(R.id.et_right);
        etLeft = rootView.findViewById(R.id.et_left);
        tv_ok = rootView.findViewById(R.id.tv_ok);
        rlCheck = rootView.findViewById(R.id.rl_check);
        cbChoose = rootView.findViewById(R.id.cb_choose);
        ivBrand = rootView.findViewById(R.id.iv_brand);
        rlBrand = rootView.findViewById(R.id.rl_brand);

        //回显最低价格
        if (limitMoney > 0) {
            // Only positive values are echoed, so a stored 0 leaves the field empty.
            etLeft.setText(limitMoney + "");
            etLeft.clearFocus();
        }
        //回显最高价格
        if (maxMoney > 0) {
            etRight.setText(maxMoney + "");
            etRight.clearFocus();
        }

        rvContent.setLayoutManager(new GridLayoutManager(mContext, 3));
        brandlist = mBrandListBean.getBrand();
        // With more than nine brands the grid starts collapsed and the row toggles it: 15 brands
        // give a count of 9 collapsed and 15 expanded to the adapter. With nine or fewer the full
        // count is used, the arrow is hidden and no toggle listener is set.
        if (brandlist.size() > 9) {
            ivBrand.setVisibility(View.VISIBLE);
            mGoogsType = 9;
            rlBrand.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    isOpen = !isOpen;
                    if (isOpen) {
                        mGoogsType = brandlist.size();
                        ivBrand.setBackgroundResource(R.drawable.icon_top_gray);
                    } else {
                        mGoogsType = 9;
                        ivBrand.setBackgroundResource(R.drawable.icon_down_gray);
                    }
                    if (goodsBrandAdapte != null) {
                        goodsBrandAdapte.setData(brandlist, mGoogsType);
                    }
                }
            });
        } else {
            mGoogsType = brandlist.size();
            ivBrand.setVisibility(View.GONE);
        }
        // The adapter is created after the count is settled; the toggle listener reaches it only
        // through this field.
        goodsBrandAdapte = new GoodsBrandAdapte(mContext, brandlist, mGoogsType);
        rvContent.setAdapter(goodsBrandAdapte);
        // The fragment receives onChoseClick from the adapter, which keeps mChooseFootId in step
        // with the flags.
        goodsBrandAdapte.setOnChosecListener(GoodsBrandDialogFragment.this);

        //是否有权分店价格
        cbChoose.setChecked(mChecked);


        rlCheck.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // mChecked follows each tap, though checkData reads the box again before
                // reporting.
                cbChoose.setChecked(!cbChoose.isChecked(), true);
                mChecked = cbChoose.isChecked();
            }
        });

        //清空操作
        tv_cancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // This button resets rather than closes. It clears all brand flags, the ids, both
                // prices and the checkbox, then refreshes the grid with the current count so it
                // keeps its collapsed or expanded state.
                List<BrandListBean.BrandBean> brandList = mBrandListBean.getBrand();
                for (int i = 0; i < brandList.size(); i++) {
                    BrandListBean.BrandBean brandBean = brandList.get(i);
                    brandBean.setChecked(false);
                }
                mChooseFootId = "";
                etLeft.setText("");
                etRight.setText("");
                if (goodsBrandAdapte != null) {
                    goodsBrandAdapte.setData(brandList, mGoogsType);
                }
                cbChoose.setChecked(false, true);
            }
        });

        tv_ok.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                checkData();
            }
        });

        return rootView;
    }

    private void checkData() {

        //判断最低起售价格
        String left = etLeft.getText().toString().trim();
        String right = etRight.getText().toString().trim();
        // Blank fields count as 0; Integer.parseInt throws NumberFormatException on text that is
        // not a whole number within int range.
        if (!FormatUtil.isNull(left)) {
            limitMoney = Integer.parseInt(left);
        } else {
            limitMoney = 0;
        }

        //判断最高起售价格
        if (!FormatUtil.isNull(right)) {
            maxMoney = Integer.parseInt(right);
        } else {
            maxMoney = 0;
        }

        // The box may also be ticked by its own tap or cleared by the reset, so it is read here.
        mChecked = cbChoose.isChecked();

        //判断品牌Id
        if (FormatUtil.isNull(mChooseFootId)) {
            // Anything FormatUtil.isNull treats as empty, including null, is reported as "".
            mChooseFootId = "";
        }

        if (mListener != null) {
            // The log line is written only when a listener is set.
            mListener.onChooseOk(mChecked, limitMoney, maxMoney, mChooseFootId);
            KLog.info("HomeRankingInfo", "mChecked：" + mChecked + " limitMoney：" + limitMoney + " maxMoney:" + maxMoney + "mChooseFootId:" + mChooseFootId);
        }

        dismiss();
    }

    @Override
    public void dismiss() {
        // Hides the keyboard from the right price field so it does not stay up after the dialog
        // goes.
        KeyboardUtils.hideSoftInput(etRight);
        super.dismiss();
    }

    /**
     * 存储点击
     */
    private int mGoogsType;
    private View      ll_shadow;

    public void setOnChoseListener(OnChooseBrandListener onChooseBrandListener) {
        mListener = onChooseBrandListener;
    }

    @Override
    public void onChoseClick(String footId) {
        StringBuilder stringBuilder = new StringBuilder();
        List<BrandListBean.BrandBean> brandList = mBrandListBean.getBrand();
        for (int i = 0; i < brandList.size(); i++) {
            BrandListBean.BrandBean brandBean = brandList.get(i);
            String brand_id = brandBean.getBrand_id();
            boolean checked = brandBean.isChecked();
            if (checked){
                stringBuilder.append(brand_id + ",");
            }
        }
        if (stringBuilder.length() > 0) {
            mChooseFootId = stringBuilder.substring(0, stringBuilder.length() - 1);
        } else {
            mChooseFootId = "";
        }
    }

    public interface OnChooseBrandListener {
        /**
         * Receives the checkbox state, the lower and upper prices (0 meaning blank) and the
         * comma-separated brand ids, which are empty when none are checked.
         */
        void onChooseOk(boolean mChecked, int limit, int max, String footId);

    }
}
