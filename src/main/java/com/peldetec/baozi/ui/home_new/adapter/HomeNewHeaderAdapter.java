/*
 * Shows one header row with an address line and, for signed-out users, login and create-account
 * buttons. setData stores both values and rebinds, and the row is dropped entirely when there is
 * nothing to show.
 */
package com.peldetec.baozi.ui.home_new.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;

public class HomeNewHeaderAdapter extends DelegateAdapter.Adapter<HomeNewHeaderAdapter.ViewHolder> {

    private String mAddress;
    private boolean mIsLogin;

    private OnItemClickListener mOnItemClickListener;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_new_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A blank address hides its line instead of showing empty text.
        if (FormatUtil.isNull(mAddress)) {
            holder.tvAddress.setVisibility(View.GONE);
        } else {
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(mAddress);
        }

        // Logged-in users get no login area, so its buttons only get handlers while it is visible.
        if (mIsLogin) {
            holder.llLogin.setVisibility(View.GONE);
        } else {
            holder.llLogin.setVisibility(View.VISIBLE);

            // Both buttons call the same callback with their own view, so the receiver tells them
            // apart by view.
            holder.tvLogin.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view);
                    }
                }
            });
            holder.tvCreateAccount.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row is removed only when the address is blank and the user is logged in. For
        // example, an empty address with isLogin true gives 0, while an empty address with isLogin
        // false gives 1 for the login buttons.
        return FormatUtil.isNull(mAddress) && mIsLogin ? 0 : 1;
    }

    public void setData(String address, boolean isLogin) {
        mAddress = address;
        mIsLogin = isLogin;

        notifyDataSetChanged();
    }

    /**
     * Looks up the header views once per inflated item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvAddress;
        private final LinearLayout llLogin;
        private final TextView tvLogin;
        private final TextView tvCreateAccount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvAddress = itemView.findViewById(R.id.tv_address);
            llLogin = itemView.findViewById(R.id.ll_login);
            tvLogin = itemView.findViewById(R.id.tv_login);
            tvCreateAccount = itemView.findViewById(R.id.tv_create_account);
        }
    }

    /**
     * 登录注册事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped view, either the login button or the create-account button.
         */
        void onItemClick(View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
