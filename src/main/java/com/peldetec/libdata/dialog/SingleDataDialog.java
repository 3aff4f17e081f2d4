/*
 * A bottom wheel picker for one item out of a list of country, region, delivery-template or String
 * entries. newInstance puts the type tag and list into the fragment arguments, onCreateView reads
 * them back, and onViewCreated wires the wheel so that mObject always holds the current choice,
 * starting with the first entry. Confirm passes mObject and the type tag to the OnDialogCallback,
 * if one is set, and closes.
 */
package com.peldetec.libdata.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.personal.CountryInfo;
import com.peldetec.libdata.bean.personal.RegionInfo;
import com.peldetec.libdata.databean.ShopDeliveryTimeTemplatesInfo;

import java.io.Serializable;
import java.util.List;

public class SingleDataDialog extends DialogFragment {

    public static SingleDataDialog newInstance(String type, List<?> list) {
        SingleDataDialog dataDialog = new SingleDataDialog();
        Bundle args = new Bundle();
        args.putString("type", type);
        // The list must be a Serializable implementation such as ArrayList, or this cast throws.
        args.putSerializable("list", (Serializable) list);
        dataDialog.setArguments(args);
        return dataDialog;
    }

    private String mType;
    private List<Object> mList;
    private Object mObject;
    private OnDialogCallback mOnDialogCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mType = requireArguments().getString("type");
        // Unchecked cast back to List of Object; element types are only told apart later in
        // getItem.
        mList = (List<Object>) requireArguments().getSerializable("list");
        return inflater.inflate(R.layout.dialig_single_data, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pre-selects the first entry because the selection listener fires only when the wheel
        // moves; an empty list leaves mObject null.
        if (mList != null && mList.size() > 0) {
            mObject = mList.get(0);
        }

        view.findViewById(R.id.tv_cancel).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.tv_confirm).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnDialogCallback != null) {
                    mOnDialogCallback.onDialog(mObject, mType);
                }
                dismiss();
            }
        });
        WheelView wheelView = view.findViewById(R.id.wheel_view);
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);
        // getItem turns each entry into its display label: getName for the three bean types, the
        // text for a String, and null for any other type.
        wheelView.setAdapter(new WheelAdapter<Object>() {
            @Override
            public int getItemsCount() {
                return mList == null ? 0 : mList.size();
            }

            @Override
            public int indexOf(Object o) {
                return mList.indexOf(o);
            }

            @Override
            public Object getItem(int index) {
                Object o = mList.get(index);
                if (o instanceof CountryInfo.CountryListBean) {
                    return ((CountryInfo.CountryListBean) o).getName();
                } else if (o instanceof ShopDeliveryTimeTemplatesInfo) {
                    return ((ShopDeliveryTimeTemplatesInfo) o).getName();
                } else if (o instanceof RegionInfo.CountryAreaListBean) {
                    return ((RegionInfo.CountryAreaListBean) o).getName();
                } else if (o instanceof String) {
                    return o.toString();
                }
                return null;
            }
        });
        // The listener is attached only for a non-empty list, so an empty picker never indexes
        // into mList.
        if (mList != null && !mList.isEmpty()) {
            wheelView.setOnItemSelectedListener(index -> {
                mObject = mList.get(index);
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉背景
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, content height, pinned to the bottom edge, applied in onStart once the
        // dialog window exists.
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    public void setOnDialogCallback(OnDialogCallback onDialogCallback) {
        // Set on the instance, not in the arguments, so it has to be assigned before confirm is
        // tapped.
        mOnDialogCallback = onDialogCallback;
    }


    public interface OnDialogCallback {
        void onDialog(Object object, String type);
    }


}
