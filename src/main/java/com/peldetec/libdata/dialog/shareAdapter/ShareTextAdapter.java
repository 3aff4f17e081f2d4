/*
 * Shows the same row of share buttons as the image version, but with a copy icon at position 4 and
 * a slot at position 5 that depends on the share type passed to the constructor. The list supplies
 * only label text, while the icon and the reported number are fixed per position, so the list
 * order must follow the chosen layout. The number sent to the callback is not always the position.
 * The "more" button reports 6 whether it sits at position 5 (share type 0) or at position 6 (any
 * other share type), so a listener can handle "more" with a single case.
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

public class ShareTextAdapter extends RecyclerView.Adapter<ShareTextAdapter.ViewHolder> {

    /**
     * Exists only when a non-null context was given, and onCreateViewHolder depends on it to
     * inflate items.
     */
    private LayoutInflater inflater;
    private List<String> mshareTypeList;
    private Context mContext;
    /**
     * Read when a tap happens, so replacing it later also changes where taps from already bound
     * items go.
     */
    private onShapeTypeClickListener mlistener;
    // 0: position 5 shows "more", otherwise position 5 shows the code button
    private int mShareType;
    public ShareTextAdapter(Context context,int ShareType, List<String> shareTypeList){
        this.mContext = context;
        this.mShareType = ShareType;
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

        // Each item is 0.177 of the screen width, truncated. For example, 720 px gives (int)
        // 127.44, which is 127 px. The value is written into the item's current layout params.
        int widthPixels = MeasureUtil.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = holder.ll_content.getLayoutParams();
        layoutParams.width = (int) (widthPixels * 0.177);
        String shareType = mshareTypeList.get(position);
        // Only the first and last items show the divider. With seven labels (share type not 0)
        // those are positions 0 and 6; with six labels they are 0 and 5.
        if (position == 0){
            holder.view_line.setVisibility(View.VISIBLE);
        }else if (position == mshareTypeList.size() - 1){
            holder.view_line.setVisibility(View.VISIBLE);
        }else {
            holder.view_line.setVisibility(View.GONE);
        }

        // Positions 0 to 3 report their own position. Position 4 shows the copy icon here instead
        // of the download icon, and still reports 4.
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
            holder.iv_share_img.setBackgroundResource(R.drawable.ic_share_copy);
            holder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mlistener != null) {
                        mlistener.onShareTypeClicklistener(4);
                    }
                }
            });
        }else if (position == 5){
            // Share type 0 turns slot 5 into the "more" button and reports 6, not 5, so the
            // listener sees the same number as the position 6 button in the other layout. This
            // lets six labels be used with no code button.
            if (mShareType == 0){
                holder.iv_share_img.setBackgroundResource(R.drawable.ic_share_more);
                holder.ll_content.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if(mlistener != null) {
                            mlistener.onShareTypeClicklistener(6);
                        }
                    }
                });
            }else {
                // With any nonzero share type, slot 5 is the code button reporting 5, and "more"
                // moves to position 6, so the list needs a seventh label.
                holder.iv_share_img.setBackgroundResource(R.drawable.ic_share_code);
                holder.ll_content.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if(mlistener != null) {
                            mlistener.onShareTypeClicklistener(5);
                        }
                    }
                });
            }
        }else if (position == 6){
            // Only reached when the list has at least seven labels. Its icon and reported number
            // are the same as slot 5 under share type 0.
            holder.iv_share_img.setBackgroundResource(R.drawable.ic_share_more);
            holder.ll_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mlistener != null) {
                        mlistener.onShareTypeClicklistener(6);
                    }
                }
            });
        }
        // The text always comes from the list at this position, whatever icon was chosen.
        holder.tv_content.setText(shareType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        LinearLayout ll_content;
        View view_line;
        ImageView iv_share_img;
        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            this.ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            this.view_line = itemView.findViewById(R.id.view_line);
            iv_share_img = (ImageView) itemView.findViewById(R.id.iv_share_img);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so binding never reads from it.
        return mshareTypeList == null ? 0 : mshareTypeList.size();
    }


    public void setOnshareClickListener(onShapeTypeClickListener listener){
        this.mlistener = listener;
    }
    /**
     * Receives 0 to 6, where 5 means the code button and 6 means "more".
     */
    public interface onShapeTypeClickListener{
        public void onShareTypeClicklistener(int position);
    }
}
