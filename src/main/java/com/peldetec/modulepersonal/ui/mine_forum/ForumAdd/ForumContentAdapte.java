/*
 * Shows the images picked for a forum post as a vertical list, where a null entry in the list
 * stands for the add-picture tile rather than an image. Binding turns each row into either that
 * tile or a picture with a delete badge. Taps on pictures and on the tile go to an optional
 * ForumListener. Deleting a picture edits the list in place, puts the tile back at the end if it
 * is missing, and redraws every row. The list is kept by reference from the constructor and
 * setData, and getPicPathList hands the same list back, so edits here and in the caller's list are
 * the same edits.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.yalantis.ucrop.model.CutInfo;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.modulepersonal.R;

import java.util.ArrayList;
import java.util.Collections;

public class ForumContentAdapte extends DelegateAdapter.Adapter<ForumContentAdapte.MyHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Entries in display order, with null used as the add-tile marker; the constructor replaces
     * this initial list, and getItemCount and hasNull also cope with a null list passed to
     * setData.
     */
    private ArrayList<CutInfo> mTagInfoList = new ArrayList<>();
    private boolean isDelete;
    /**
     * Set during binding to the add tile's position whenever the list has more than one entry.
     */
    private int mPositon;

    public ForumContentAdapte(Context context, ArrayList<CutInfo> mTagInfoList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mTagInfoList = mTagInfoList;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this one layout; onBindViewHolder switches between tile mode and picture
        // mode by changing visibility.
        View view = inflater.inflate(R.layout.item_forum_add, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        final CutInfo info = mTagInfoList.get(position);
        // Visibility is set in both branches because recycled holders may come from the other kind
        // of row.
        if (info == null) {
            holder.ivPic.setVisibility(View.GONE);
            holder.ivPicDel.setVisibility(View.GONE);
            holder.llpicAdd.setVisibility(View.VISIBLE);
            // With only the tile present it shows the add_pic text; otherwise it shows
            // "position/9", and because the tile sits after the pictures its position equals the
            // picture count, e.g. three pictures put the tile at 3 and show "3/9".
            if (mTagInfoList.size() == 1) {
                holder.tvPicNumer.setText(context.getResources().getString(R.string.add_pic));
            } else {
                mPositon = position;
                holder.tvPicNumer.setText(position + "/9");
            }
            // The listener receives the position captured at bind time.
            holder.llpicAdd.setOnClickListener((v) -> {
                if (this.mListener != null) {
                    this.mListener.onAddChangeListener(position);
                }
            });

        } else {
            String picture = info.getCutPath();
            Log.i("test", "picture = " + picture);
            // The cropped file path from CutInfo is what gets loaded into the picture view.
            GlideUtils.displayRadios(context,picture,holder.ivPic, 5);
            holder.ivPic.setVisibility(View.VISIBLE);
            holder.ivPicDel.setVisibility(View.VISIBLE);
            holder.llpicAdd.setVisibility(View.GONE);
            holder.ivPicDel.setOnClickListener((v) -> {
                // Removes the entry at the position captured when this row was bound.
                mTagInfoList.remove(position);
                if (position < 0) {
                    return;
                }
                // Adding the tile back when the list is empty or its last item is a picture keeps
                // exactly one trailing tile; for example, deleting one of nine pictures when no
                // tile was shown leaves eight pictures plus the tile.
                if (mTagInfoList.size() == 0 || mTagInfoList.get(mTagInfoList.size() - 1) != null) {
                    mTagInfoList.add(null);//最后一项添加null 标记其为添加按钮
                }
                isDelete = true;
                // A full refresh rebinds every row, so each listener captures its new position and
                // the counter text is updated.
                notifyDataSetChanged();
            });
            // A tap on the picture itself reports its position to onBrowseChangeListener.
            holder.ivPic.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.onBrowseChangeListener(position);
                    }
                }
            });
        }
    }

    /**
     * Moves an entry by adjacent swaps and then notifies one move. Both loops return early,
     * without notifying, when the next swap would pass either end of the list.
     */
    public void itemMove(int fromPosition, int toPosition) {
        // Moving forward swaps neighbours one step at a time, e.g. from 1 to 3 swaps (1,2) then
        // (2,3), so the item ends at 3 and items 2 and 3 shift down by one.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                if (i + 1 >= mTagInfoList.size()) {
                    return;
                }
                Collections.swap(mTagInfoList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                if ((i - 1) < 0) {
                    return;
                }
                Collections.swap(mTagInfoList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * True while the add tile is present anywhere in the list; false for a null list.
     */
    public boolean hasNull() {
        return mTagInfoList != null && mTagInfoList.contains(null);
    }

    /**
     * The listener is optional; taps are ignored while it is null.
     */
    public void setOnForumListener(ForumListener listener) {
        this.mListener = listener;
    }

    /**
     * Stores the caller's list by reference and redraws every row.
     */
    public void setData(ArrayList<CutInfo> list) {
        this.mTagInfoList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no rows.
        return mTagInfoList == null ? 0 : mTagInfoList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout places the rows in a single linear column.
        return new LinearLayoutHelper();
    }


    /**
     * Strips a trailing add tile from the adapter's own list and returns that same list, so the
     * adapter shows no tile afterwards; only the last element is checked. A null or empty list
     * returns a new empty list that is not linked to the adapter.
     */
    public ArrayList<CutInfo> getPicPathList() {
        if (mTagInfoList == null || mTagInfoList.size() == 0) {
            return new ArrayList<>();
        }
        int index = mTagInfoList.size() - 1;
        if (index >= 0 && mTagInfoList.get(index) == null) {
            mTagInfoList.remove(index);
        }
        return mTagInfoList;
    }

    /**
     * Looks up the row's views once so binding can toggle them without searching the view tree.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        ImageView ivPicDel;
        LinearLayout llpicAdd;
        TextView tvPicNumer;
        ImageView ivAddimg;


        public MyHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            ivPicDel = itemView.findViewById(R.id.ic_pic_del);
            llpicAdd = itemView.findViewById(R.id.ll_pic_add);
            ivAddimg = itemView.findViewById(R.id.iv_add_img);
            tvPicNumer = itemView.findViewById(R.id.tv_pic_number);
        }
    }

    /**
     * Null until setOnForumListener is called.
     */
    private ForumListener mListener;

    /**
     * Callbacks from the adapter: picture taps go to onBrowseChangeListener and add-tile taps go
     * to onAddChangeListener, each with the adapter position.
     */
    public interface ForumListener {
        void onChangeListener(int position);

        void onBrowseChangeListener(int position);

        void onAddChangeListener(int position);
    }
}
