/*
 * Right-side filter dialog for choosing brands plus price and commission ranges. The caller passes
 * the brand list, the current bounds and the comma-joined selected brand ids through setBrandBean
 * before showing it. onCreateView fills the fields from those values, builds a three-column brand
 * grid and wires the reset, confirm and expand controls. Each brand tap arrives at onChoseClick,
 * which rebuilds the id string from the checked flags. Confirm turns the four fields into ints,
 * with blank read as 0, passes them with the ids to OnChooseBrandListener, and closes the dialog.
 */
package com.peldetec.baozi.ui.distribution.recommendation;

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
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.distribution.recommendation.adapter.GoodsBrandAdapte;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.databean.DisBrandsInfo;

import java.util.List;

public class DisBrandDialogFragment extends DialogFragment implements GoodsBrandAdapte.ChoseClickListener {
    /**
     * Set in onAttach; used to inflate the layout and to build the grid and adapter.
     */
    public Context mContext;
    private View rootView;
    private TextView tv_cancle, tv_ok;
    private List<DisBrandsInfo> mBrandlist;
    private GoodsBrandAdapte goodsSortAdapte;
    private EditText etRight, et_commission_left, et_commission_right, etLeft;
    private View ll_shadow;
    /**
     * Selected brand ids joined by commas; an empty string means no brand is chosen.
     */
    private String mChooseFootId;
    private OnChooseBrandListener mListener;
    /**
     * Whole-number bounds where 0 means unset; a field stays empty unless its value is positive.
     */
    private int minMoney, maxMoney, minCommission, maxCommission;
    /**
     * How many brands the grid adapter is told to show: 9 when collapsed, or the full list size
     * when expanded or short.
     */
    private int mGoogsType;
    private ImageView ivBrand;
    private RelativeLayout rlBrand;
    /**
     * Expand state of the brand grid; it starts collapsed.
     */
    private boolean isOpen = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;

    }

    /**
     * Must be called before the view is created, because onCreateView reads mBrandlist and the
     * four bounds directly.
     */
    public void setBrandBean(List<DisBrandsInfo> temList, int minMoney, int maxMoney, int minCommission, int maxCommission, String mChooseFootId) {
        this.mBrandlist = temList;
        this.minMoney = minMoney;
        this.maxMoney = maxMoney;
        this.minCommission = minCommission;
        this.maxCommission = maxCommission;
        this.mChooseFootId = mChooseFootId;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // etRight is null until onCreateView has run.
        if (etRight != null) {
            KeyboardUtils.hideSoftInput(etRight);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the dialog window exists. It becomes a full-height,
        // content-width panel on the right edge that animates in, dims behind it and closes on an
        // outside touch.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.RIGHT);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.ShowPopAnim;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.5f;  //设置背景暗度
        window.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Window features must be requested before content is attached, which is why this happens
        // here rather than in onActivityCreated.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dis_goods_brand, null);
        RecyclerView rv_content = rootView.findViewById(R.id.rv_content);
        tv_cancle = rootView.findViewById(R.id.tv_cancle);
        ll_shadow = rootView.findViewById(R.id.view_shadow);
        etRight = rootView.findViewById(R.id.et_right);
        etLeft = rootView.findViewById(R.id.et_left);
        et_commission_left = rootView.findViewById(R.id.et_commission_left);
        et_commission_right = rootView.findViewById(R.id.et_commission_right);
        tv_ok = rootView.findViewById(R.id.tv_ok);
        ivBrand = rootView.findViewById(R.id.iv_brand);
        rlBrand = rootView.findViewById(R.id.rl_brand);

        // When both bounds are positive and min is greater than max, the two fields swap so the
        // left one holds the smaller value. For example, min 50 and max 20 give left "20" and
        // right "50". With min 50 and max 0, left shows "50" and right stays empty.
        if (minMoney > 0) {
            if (maxMoney > 0 && minMoney > maxMoney) {
                etLeft.setText(maxMoney + "");

            } else {
                etLeft.setText(minMoney + "");
            }
            etLeft.clearFocus();
        }
        if (maxMoney > 0) {
            if (minMoney > maxMoney) {
                etRight.setText(minMoney + "");
            } else {
                etRight.setText(maxMoney + "");

            }
            etRight.clearFocus();
        }
        // Same swap rule for the commission bounds. For example, min 8 and max 5 give left "5" and
        // right "8".
        if (minCommission > 0) {
            if (maxCommission > 0 && minCommission > maxCommission) {
                et_commission_left.setText(maxCommission + "");
            } else {
                et_commission_left.setText(minCommission + "");
            }
            et_commission_left.clearFocus();
        }
        if (maxCommission > 0) {
            if (minCommission > maxCommission) {
                et_commission_right.setText(minCommission + "");
            } else {
                et_commission_right.setText(maxCommission + "");
            }
            et_commission_right.clearFocus();
        }
        // Three columns, so the collapsed count of 9 fills three rows.
        rv_content.setLayoutManager(new GridLayoutManager(mContext, 3));
        // More than nine brands starts the grid collapsed at 9 and shows the arrow. Tapping
        // rlBrand toggles between 9 and the full list.
        if (mBrandlist.size() > 9) {
            ivBrand.setVisibility(View.VISIBLE);
            mGoogsType = 9;

            rlBrand.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    isOpen = !isOpen;
                    if (isOpen) {
                        // Expanded shows every brand; setData redraws the grid with the new count.
                        mGoogsType = mBrandlist.size();
                        ivBrand.setBackgroundResource(R.drawable.icon_top_gray);

                    } else {
                        mGoogsType = 9;
                        ivBrand.setBackgroundResource(R.drawable.icon_down_gray);

                    }
                    if (goodsSortAdapte != null) {
                        goodsSortAdapte.setData(mBrandlist, mGoogsType);

                    }

                }


            });
        } else {
            // Nine or fewer brands are all shown, with no arrow and no toggle.
            mGoogsType = mBrandlist.size();
            ivBrand.setVisibility(View.GONE);
        }

        goodsSortAdapte = new GoodsBrandAdapte(mContext, mBrandlist, mGoogsType);
        rv_content.setAdapter(goodsSortAdapte);
        // Routes brand taps to onChoseClick, which keeps mChooseFootId in step with the checked
        // flags.
        goodsSortAdapte.setOnChosecListener(this);
        tv_cancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reset clears the checked flag on every brand, the id string and all four fields,
                // then redraws the grid at its current count. It does not notify the listener or
                // close the dialog.
                for (int i = 0; i < mBrandlist.size(); i++) {
                    DisBrandsInfo lsoGoodsBrand = mBrandlist.get(i);
                    lsoGoodsBrand.setChecked(false);
                }
                mChooseFootId= "";
                etLeft.setText("");
                etRight.setText("");
                et_commission_left.setText("");
                et_commission_right.setText("");
                if (goodsSortAdapte != null) {
                    goodsSortAdapte.setData(mBrandlist, mGoogsType);

                }
            }


        });
        tv_ok.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                checkData();
            }
        });
        return rootView;
    }

    private void checkData() {
        String minMoneyStr = etLeft.getText().toString().trim();
        String maxMoneyStr = etRight.getText().toString().trim();
        String minCommissionStr = et_commission_left.getText().toString().trim();
        String maxCommissionStr = et_commission_right.getText().toString().trim();

        // Blank text becomes 0, the same unset marker used when filling the fields.
        // Integer.parseInt throws on text that is not a whole number within int range.
        if (!FormatUtil.isNull(minMoneyStr)) {
            minMoney = Integer.parseInt(minMoneyStr);
        } else {
            minMoney = 0;
        }
        // Bounds are not reordered here. Typed min 50 and max 20 reach the listener as 50 and 20.
        if (!FormatUtil.isNull(maxMoneyStr)) {
            maxMoney = Integer.parseInt(maxMoneyStr);
        } else {
            maxMoney = 0;

        }
        if (!FormatUtil.isNull(minCommissionStr)) {
            minCommission = Integer.parseInt(minCommissionStr);
        } else {
            minCommission = 0;

        }
        if (!FormatUtil.isNull(maxCommissionStr)) {
            maxCommission = Integer.parseInt(maxCommissionStr);
        } else {
            maxCommission = 0;

        }

        // Makes sure the listener gets an empty string when FormatUtil.isNull reports no ids.
        if (FormatUtil.isNull(mChooseFootId)) {
            mChooseFootId = "";
        }
        // The listener is optional; without one, confirm only closes the dialog, and logging only
        // happens when a listener exists.
        if (mListener != null) {
            mListener.onChooseOk(minMoney, maxMoney, minCommission, maxCommission, mChooseFootId);
            KLog.info("HomeRankingInfo", " minMoney：" + minMoney +
                    " maxMoney:" + maxMoney +
                    "minCommission :" + minCommission +
                    "maxCommission :" + maxCommission +
                    "mChooseFootId:" + mChooseFootId);
        }

        // Closes only after the listener has been called, so the caller gets the values before
        // dismissal.
        dismiss();

    }


    @Override
    public void dismiss() {
        // Hides the keyboard through the right price field before closing; onDismiss does the same
        // when the dialog closes another way.
        KeyboardUtils.hideSoftInput(etRight);
        super.dismiss();
    }

    public void setOnChoseListener(OnChooseBrandListener listener) {
        this.mListener = listener;

    }

    /**
     * The id argument is not used; the string is rebuilt from every checked brand in list order.
     * For example, brands 3, 7 and 9 with 3 and 9 checked give "3,9". The trailing comma is cut
     * off by substring, and no checked brands give "".
     */
    @Override
    public void onChoseClick(String id) {
        StringBuilder sb = new StringBuilder();
        String footId;
        for (int i = 0; i < mBrandlist.size(); i++) {
            DisBrandsInfo lsoGoodsBrand = mBrandlist.get(i);
            footId = lsoGoodsBrand.getBrand_id();
            if (lsoGoodsBrand.isChecked()) {
                sb.append(footId + ",");
            }

        }
        if (sb.length() > 0) {
            mChooseFootId = sb.substring(0, sb.length() - 1);
        } else {
            mChooseFootId = "";
        }


    }

    /**
     * Receives the confirmed bounds, with 0 meaning unset, and the comma-joined brand ids, which
     * are empty when none are chosen.
     */
    public interface OnChooseBrandListener {
        void onChooseOk(int minMoney, int maxMoney, int minCommission, int maxCommission, String mChooseFootId);
    }
}
