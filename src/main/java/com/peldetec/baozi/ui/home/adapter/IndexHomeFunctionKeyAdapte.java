/*
 * Shows a grid of shortcut icons, each an image with a name, in five columns inside a vlayout
 * DelegateAdapter. The list given to the constructor or to setData is the only data source. Each
 * bind reads one entry and wires its cell so that a tap forwards that entry's action_id, jump
 * value and name to the registered listener. Where the tap leads is left to the listener set
 * through setOnonFunctionKeyClickListener.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.home.HomeInfo;
import com.peldetec.libdata.bean.home.JumpValueBean;

import java.util.List;

/**
 * @desc   功能按钮
 */
public class IndexHomeFunctionKeyAdapte extends DelegateAdapter.Adapter<IndexHomeFunctionKeyAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<HomeInfo.IconBean> mIconList;
    private String mSymbol ;
    /**
     * Null until a listener is registered; taps made before that are dropped by the null check in
     * the click handler.
     */
    private onFunctionKeyClickLintener mListener = null;

    public IndexHomeFunctionKeyAdapte(Context context, List<HomeInfo.IconBean> iconList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mIconList = iconList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_function_key, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // Guards a bind that arrives while the list is null or empty; getItemCount reports zero in
        // that state, so normally no bind reaches this point.
        if (mIconList == null || mIconList.size() == 0) return;
        HomeInfo.IconBean iconBean = mIconList.get(position);
        // Captured as final locals so the click handler keeps the values of the entry bound at
        // that time; a later rebind installs a new handler with the new entry's values.
        final int action_id = iconBean.getAction_id();
        final JumpValueBean jumpValue = iconBean.getJump_value();
        final String name = iconBean.getName();
        String icon = iconBean.getIcon();
        holder.tv_function_name.setText(name);
        GlideUtils.display(context, icon, holder.iv_function_img);
        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.onFunctionKeyClick(action_id, jumpValue, name);
                }
            }
        });

    }

    public void setData(List<HomeInfo.IconBean> iconList) {
        this.mIconList = iconList;
        // Replaces the list reference and redraws every cell, since no finer-grained change is
        // reported.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mIconList == null ? 0 : mIconList.size();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(5);
        // With auto-expand off, a last row with fewer than five icons keeps the normal cell width
        // instead of stretching its cells.
        layoutHelper.setAutoExpand(false);
        return layoutHelper;
    }

    /**
     * 将点击逻辑交给业务处理
     */
    public interface onFunctionKeyClickLintener {
        void onFunctionKeyClick(int type, JumpValueBean jumpValue, String name);
    }

    public void setOnonFunctionKeyClickListener(onFunctionKeyClickLintener listener) {
        this.mListener = listener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        ImageView iv_function_img;
        TextView tv_function_name ;

        public MyHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_function_name = itemView.findViewById(R.id.tv_function_name);
            iv_function_img =  itemView.findViewById(R.id.iv_function_img);
        }
    }

}
