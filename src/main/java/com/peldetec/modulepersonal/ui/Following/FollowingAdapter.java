/*
 * Binds followed shops to swipeable rows that show each shop's icon and name. The list reference
 * comes from the caller and is replaced wholesale by setData. The delete button passes the row's
 * shop_id to the registered FollowingClickListener, which here is the activity. Tapping the row
 * content opens the merchant store route, passing the shop's name and id in a Bundle.
 */
package com.peldetec.modulepersonal.ui.Following;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.SwipeMenuLayout;
import com.peldetec.libdata.bean.personal.FollowAllInfo;
import com.peldetec.modulepersonal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 描述:  关注的店铺
 */
public class FollowingAdapter extends RecyclerView.Adapter<FollowingAdapter.ViewHolder> {
    private Context mContext;
    private List<FollowAllInfo.FollowListBean> mFollow_list;
    private LayoutInflater inflater;
    private FollowingClickListener mListener;

    public FollowingAdapter(Context context, List<FollowAllInfo.FollowListBean> follow_list ) {
        this.mContext = context;
        this.mFollow_list = follow_list;
        if(context!=null){
            inflater = LayoutInflater.from(context);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the inflater created in the constructor from the given context.
        View convertView = inflater.inflate(R.layout.item_following, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FollowAllInfo.FollowListBean listBean =mFollow_list.get(position);
        String picUrl = listBean.getIcon();
        String name = listBean.getName();
        String shop_id = listBean.getShop_id();
        holder.tv_name.setText(name);
        GlideUtils.display(mContext,picUrl,holder.ivUserImg);
        // Click listeners are set again on every bind because holders are reused; the captured
        // shop_id is that of the item now bound, so a recycled row reports the right shop.
        holder.tv_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mListener!=null){
                    // Without a registered listener, the delete tap does nothing.
                    mListener.onDelListener(shop_id);
                }
            }
        });

        //点击进入关注的商家
        holder.ll_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classify_name", name);
                bundle.putString("shop_id", shop_id);
                // The name is sent under "classify_name" and the id under "shop_id"; the target
                // screen reads these keys.
                ARouterUtil.goActivity("/goods/merchant_store", bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data is set.
        return mFollow_list ==null?0: mFollow_list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivUserImg;
        LinearLayout ll_content;
        TextView tv_name;
        TextView tv_delete;
        SwipeMenuLayout swipeMenuLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivUserImg = itemView.findViewById(R.id.iv_user_img);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            swipeMenuLayout=itemView.findViewById(R.id.swipeMenuLayout);
        }
    }
    /**
     * Keeps the reference it is given (the activity passes its own list on load-more) and redraws
     * every row, with no per-item change notifications.
     */
    public void setData( List<FollowAllInfo.FollowListBean> follow_list){
        this.mFollow_list =follow_list;
        notifyDataSetChanged();
    }
    public void setOnFollowingListener(FollowingClickListener listener) {
        this.mListener = listener;
    }
    public interface FollowingClickListener{
        void onDelListener(String shop_id);
    }
}
