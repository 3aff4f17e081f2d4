/*
 * Lists AppInfo entries in a RecyclerView, each row a TextView built in code with the app's icon
 * drawn above its name. Rows are created once per holder and filled again on each bind, and a
 * click calls the optional listener with the entry, the clicked view and the holder's current
 * position.
 */
package com.peldetec.libdata.dialog.share;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.bean.goods.AppInfo;

import java.util.List;

/**
 * The apps that can take a share, each as its icon over its name.
 */
public class AppInfoAdapter extends RecyclerView.Adapter<AppInfoAdapter.AppHolder> {
    private final Context mContext;
    private final List<AppInfo> mAppInfos;
    private OnItemClickLitener mOnItemClickLitener;

    public AppInfoAdapter(Context context, List<AppInfo> appInfos) {
        mContext = context;
        mAppInfos = appInfos;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Converts 8dp to pixels by the screen density, so 8 times 2.0 gives 16 px on a density-2
        // screen; the cast drops any fraction.
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // Half the padding separates icon and text, so 8 px at density 2.
        textView.setCompoundDrawablePadding(padding / 2);
        return new AppHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        AppInfo appInfo = mAppInfos.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText(appInfo.getAppName());
        if (appInfo.getAppIcon() != null) {
            int size = (int) (40 * mContext.getResources().getDisplayMetrics().density);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // first; 40dp gives 80 px at density 2.
            appInfo.getAppIcon().setBounds(0, 0, size, size);
            textView.setCompoundDrawables(null, appInfo.getAppIcon(), null, null);
        } else {
            // Holders are reused, so without clearing, a recycled row would keep the previous
            // app's icon.
            textView.setCompoundDrawables(null, null, null, null);
        }
        textView.setOnClickListener(v -> {
            if (mOnItemClickLitener != null) {
                // The position is read at click time, so it follows moves made after binding and
                // can be NO_POSITION once the row is removed.
                mOnItemClickLitener.onItemClick(appInfo, v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAppInfos == null ? 0 : mAppInfos.size();
    }

    static class AppHolder extends RecyclerView.ViewHolder {
        AppHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(AppInfo appInfo, android.view.View view, int position);
    }
}
