/*
 * Shows a login prompt section in a vlayout DelegateAdapter whose row count is simply mloginmode,
 * so 0 hides the prompt and 1 shows one row. Each row's tv_login view forwards taps to the
 * listener set through setOnLoginClickListener, and setData changes the count and redraws the
 * section.
 */
package com.peldetec.baozi.ui.shop_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.view.OnMultiClickListener;

public class ShopCarUnloginAdapter extends DelegateAdapter.Adapter<ShopCarUnloginAdapter.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Used directly as the row count; every row is the same prompt, so a value of 2 would show two
     * identical prompts.
     */
    private int mloginmode;


    public ShopCarUnloginAdapter(Context context, int loginmode) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mloginmode = loginmode;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_car_login, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
          // The listener is read at tap time, so it may be registered after binding; taps do
          // nothing while it is null.
          holder.tvLogin.setOnClickListener(new OnMultiClickListener() {
              @Override
              public void onMultiClick(View view) {
                  if (mListener != null) {
                      mListener.OnLoginClick();
                  }
              }
          });

    }



    //获得数量
    @Override
    public int getItemCount() {

        return mloginmode;

    }
    //设置数据
    public void setData(int loginmode) {
        // Changing the count and then notifying redraws the section; passing 0 removes every row.
        this.mloginmode = loginmode;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Rows are stacked in a single vertical column.
        return new LinearLayoutHelper();

    }


    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tvLogin;

        public MyHolder(View itemView) {
            super(itemView);
            tvLogin = (TextView) itemView.findViewById(R.id.tv_login);

        }
    }


    private OnLoginClickLintener mListener = null;

    public void setOnLoginClickListener(OnLoginClickLintener listener) {
        this.mListener = listener;
    }

    // 立即登录
    public interface OnLoginClickLintener {
        void OnLoginClick();
    }

}
