/*
 * Lists purchase codes, each row showing the code text and the portrait from one PurchaseCodeInfo.
 * Rows have no click handling. The list comes from the constructor or from setData, which redraws
 * all rows.
 */
package com.peldetec.modulegoods.ui.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.goods.PurchaseCodeInfo;
import com.peldetec.modulegoods.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PurchaseShareAdapter extends RecyclerView.Adapter<PurchaseShareAdapter.ViewHolder>{
    /**
     * Only set when the constructor gets a non-null context; onCreateViewHolder inflates rows with
     * it.
     */
    private LayoutInflater inflater;
    private Context mContext;
    private List<PurchaseCodeInfo> mGoodCodeList;


    public PurchaseShareAdapter(Context context, List<PurchaseCodeInfo> codeInfoList){
        mContext = context;
        mGoodCodeList = codeInfoList;
        if (context != null){
            inflater = LayoutInflater.from(context);
        }
    }

    @NonNull
    @Override
    public PurchaseShareAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_purchase_mine_code, parent, false);
        return new PurchaseShareAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseShareAdapter.ViewHolder holder, int position) {

        // The entry at this position supplies both the code text and the portrait address loaded
        // by GlideUtils.
        PurchaseCodeInfo purchaseCodeInfo = mGoodCodeList.get(position);
        String code = purchaseCodeInfo.getCode();
        String icon = purchaseCodeInfo.getPortrait();

        holder.tv_goods_code.setText(code);
        GlideUtils.display(mContext, icon, holder.iv_user_img);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        return mGoodCodeList == null ? 0 : mGoodCodeList.size();
    }

    /**
     * Swaps in the new list reference and rebinds every row; passing null empties the view.
     */
    public void setData(List<PurchaseCodeInfo> codeInfoList){
        this.mGoodCodeList = codeInfoList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the portrait and the code views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView iv_user_img;
        TextView tv_goods_code;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_user_img = itemView.findViewById(R.id.iv_user_img);
            tv_goods_code = itemView.findViewById(R.id.tv_goods_code);
        }
    }
}
