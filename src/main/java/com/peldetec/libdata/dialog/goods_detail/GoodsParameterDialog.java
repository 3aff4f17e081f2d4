/*
 * Presents a goods item's parameters as a bottom sheet covering 85% of the screen height, with one
 * name/value row per entry, closed by its confirm button or a touch outside. The caller hands the
 * list in with setContentInfo before the fragment builds its view. onCreateView inflates the
 * layout, and initRecycleview wires a vertical list to NormalAdapter over that list. onAttach
 * stores the context that onStart later uses to size and place the window.
 */
package com.peldetec.libdata.dialog.goods_detail;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;

import java.util.List;

public class GoodsParameterDialog extends DialogFragment {

    private Context mContext;
    private View rootview;
    private RecyclerView rv_goods_service;
    private TextView tv_ok;
    private List<GoodsMainInfo.GoodsBean.ParamsBean> mParamsList;


    /**
     * Must run before onCreateView, because the adapter captures the list reference when the view
     * is built, so a later call does not reach the rows shown. The list lives only in this field,
     * so a recreated fragment starts with null and shows no rows.
     */
    public void setContentInfo(List<GoodsMainInfo.GoodsBean.ParamsBean> params) {
        this.mParamsList = params;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SkuDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();    //获取界面信息
        // Example: a 2000 px tall display gives a window 1700 px high; the cast drops any
        // fraction.
        double height = dm.heightPixels * 0.85D;
        Window dialogWindow = getDialog().getWindow();                    //获取Dialog信息
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) height);        //设置界面
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();        //获取参数
        lp.gravity = Gravity.BOTTOM;                                        //设置位置
        dialogWindow.setAttributes(lp);                                        //设置参数
        getDialog().setCanceledOnTouchOutside(true);                        //点击外围可关闭
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requesting no title has to come before the dialog's content is set, which is why it is
        // done here rather than in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootview = View.inflate(getActivity(), R.layout.dialog_goods_parameter, null);
        rv_goods_service = rootview.findViewById(R.id.rv_goods_service);
        tv_ok = rootview.findViewById(R.id.tv_ok);
        initRecycleview();
        return rootview;
    }

    private void initRecycleview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_goods_service.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        NormalAdapter normalAdapter = new NormalAdapter(mParamsList);
        rv_goods_service.setAdapter(normalAdapter);
        // The confirm button only dismisses; it reports nothing back to the caller.
        tv_ok.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Holds the same list reference the fragment had when the view was built; a null list yields
     * zero rows instead of a crash.
     */
    public class NormalAdapter extends RecyclerView.Adapter<NormalAdapter.VH> {
        private List<GoodsMainInfo.GoodsBean.ParamsBean> mParamsList;

        public NormalAdapter(List<GoodsMainInfo.GoodsBean.ParamsBean> mParamsList) {
            this.mParamsList = mParamsList;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            GoodsMainInfo.GoodsBean.ParamsBean paramsBean = mParamsList.get(position);
           String name = paramsBean.getName();
           String value = paramsBean.getValue();
           holder.tv_params_content.setText(value);
           holder.tv_params_title.setText(name);
        }

        @Override
        public int getItemCount() {
            return mParamsList == null ? 0 : mParamsList.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_params, parent, false);
            return new VH(view);
        }

        public class VH extends RecyclerView.ViewHolder {
            public final TextView tv_params_title,tv_params_content;

            public VH(View view) {
                super(view);
                tv_params_title = view.findViewById(R.id.tv_params_title);
                tv_params_content = view.findViewById(R.id.tv_params_content);
            }
        }
    }
}
