/*
 * Shows a row of share buttons in a RecyclerView, one item per string in the supplied list, each
 * inflated from the same item layout. The list supplies only the label text; the icon and the
 * number reported on click both come from the item's position, so the list order must match the
 * fixed icon order for positions 0 to 5. Taps go through OnMultiClickListener to the callback set
 * with setOnshareClickListener, which receives that number. Each item's width is set at bind time
 * to a fixed fraction of the screen width.
 */
package com.peldetec.libdata.dialog.shareAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.libdata.R;

import java.util.List;

public class ShareImgeAdapter extends RecyclerView.Adapter<ShareImgeAdapter.ViewHolder> {

    /**
     * Created only when the constructor gets a non-null context, and onCreateViewHolder inflates
     * every item through it.
     */
    private LayoutInflater inflater;
    private List<String> mshareTypeList;
    private Context mContext;
    /**
     * Read when a tap happens, not when the item is bound, so a listener set after binding still
     * receives taps from items already on screen.
     */
    private onShapeTypeClickListener mlistener;
    public ShareImgeAdapter(Context context, List<String> shareTypeList){
        this.mContext = context;
        this.mshareTypeList = shareTypeList;
        if(mContext != null){
            this.inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View ShareTypeView = inflater.inflate(R.layout.item_purchase_share_btn,parent,false);
        return new ViewHolder(ShareTypeView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The width is recomputed on every bind as 0.177 of the screen width, truncated to an int.
        // For example, 1080 px gives (int) 191.16, which is 191 px. The value is written straight
        // into the item's existing layout params object.
        int widthPixels = MeasureUtil.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = holder.ll_content.getLayoutParams();
        layoutParams.width = (int) (widthPixels * 0.177);
        String shareType = mshareTypeList.get(position);
        // The divider shows only on the first and last items and is hidden on the ones between.
        // With six labels that is positions 0 and 5. With a single label, position 0 takes the
        // first branch.
        if (position == 0){
            holder.view_line.setVisibility(View.VISIBLE);
        }else if (position == mshareTypeList.size() - 1){
            holder.view_line.setVisibility(View.VISIBLE);
        }else {
            holder.view_line.setVisibility(View.GONE);
        }

        // The icon and the reported number are picked by position, not by the label text, and each
        // branch passes its own position as a literal. No branch matches a position above 5, so
        // for those items only the width, divider and label are set here.
        if (position == 0) {
            holder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mlistener != null) {
                        mlistener.onShareTypeClicklistener(0);
                    }
                }
            });
            holder.iv_share_img.setBackgroundResource(R.drawable.ic_share_facebook);
        }else if (position == 1) {
            holder.iv_share_img.setBackgroundResource(R.drawable.ic_share_twitter);
            holder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mlistener != null) {
                        mlistener.onShareTypeClicklistener(1);
                    }
                }
            });
        }else if (position == 2) {
            holder.iv_share_img.setBackgroundResource(R.drawable.ic_share_instagram);
            holder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mlistener != null) {
                        mlistener.onShareTypeClicklistener(2);
                    }
                }
            });
        }else if (position == 3) {
            holder.iv_share_img.setBackgroundResource(R.drawable.ic_share_wechat);
            holder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mlistener != null) {
                        mlistener.onShareTypeClicklistener(3);
                    }
                }
            });
        }else if (position == 4) {
            holder.iv_share_img.setBackgroundResource(R.drawable.ic_share_dowload);
            holder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mlistener != null) {
                        mlistener.onShareTypeClicklistener(4);
                    }
                }
            });
        }else if (position == 5){
            holder.iv_share_img.setBackgroundResource(R.drawable.ic_share_more);
            holder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mlistener != null) {
                        mlistener.onShareTypeClicklistener(5);
                    }
                }
            });
        }

        // The label always comes from the list, whichever icon branch ran.
        holder.tv_content.setText(shareType);
    }

    /**
     * Caches the four child views found by id, so binding does not look them up again on each
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        LinearLayout ll_content;
        View view_line;
        ImageView iv_share_img;
        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            this.ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            view_line = itemView.findViewById(R.id.view_line);
            iv_share_img = (ImageView) itemView.findViewById(R.id.iv_share_img);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no item is bound.
        return mshareTypeList == null ? 0 : mshareTypeList.size();
    }


    public void setOnshareClickListener(onShapeTypeClickListener listener){
        this.mlistener = listener;
    }
    /**
     * Receives the number of the tapped button, 0 to 5, one per icon this adapter assigns.
     */
    public interface onShapeTypeClickListener{
        public void onShareTypeClicklistener(int position);
    }
}
