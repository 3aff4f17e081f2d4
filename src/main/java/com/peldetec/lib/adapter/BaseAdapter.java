/*
 * Binds each RecyclerView row through data binding. Every holder inflates the one layout given at
 * construction, and each bind sets the row's item on the binding variable brId. When the list is
 * an ObservableList the adapter listens to it, so adding, removing or changing items updates the
 * rows without further calls. setListData moves that listener from the old list to the new one,
 * and a DiffCallBack, if given, lets it refresh only the rows that changed.
 */
package com.peldetec.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.adapter.callback.DiffCallBack;

import java.util.Collections;
import java.util.List;

/**
 * 数据绑定列表适配器: 每个条目把数据绑到布局的 brId 变量上
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> mListData;
    protected Context mContext;
    private final int mLayoutId;
    protected final int brId;
    private final DiffCallBack<T> mDiffCallBack;
    /**
     * Highest position animated so far. Rows at or below it skip the fade, so scrolling back does
     * not replay it. It is never reset, not even by setListData.
     */
    private int mLastAnimatedPosition = -1;
    /**
     * 注册列表的增删改通知到本适配器; 增删之后的条目重新绑定, 让条目里记下的 position 跟上
     */
    private final ObservableList.OnListChangedCallback<ObservableList<T>> mListCallback = new ObservableList.OnListChangedCallback<ObservableList<T>>() {
        @Override
        public void onChanged(ObservableList<T> sender) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
            // Rows after the insertion are rebound too, because their positions grew by itemCount.
            // Example: inserting 2 at position 3, giving size 10, rebinds rows 5 to 9.
            notifyItemRangeChanged(positionStart + itemCount, sender.size() - positionStart - itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            // A move is reported as a full refresh, not as a move, so every row is rebound.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
            // sender.size() is already the new size, so the rows from positionStart to the end,
            // which have shifted up, are rebound. Example: removing 2 at position 3 from 10 leaves
            // 8 and rebinds rows 3 to 7.
            notifyItemRangeChanged(positionStart, sender.size() - positionStart);
        }
    };

    public BaseAdapter(List<T> listData, int layoutId, int brId) {
        // With no DiffCallBack, every setListData call refreshes the whole list.
        this(listData, layoutId, brId, null);
    }

    public BaseAdapter(List<T> listData, int layoutId, int brId, DiffCallBack<T> diffCallBack) {
        mListData = listData;
        mLayoutId = layoutId;
        this.brId = brId;
        mDiffCallBack = diffCallBack;
        // Only an ObservableList is watched. Changes to a plain List show only after a notify call
        // or setListData.
        register(listData, true);
    }

    /**
     * 返回新的注册列表: 显示它的适配器会收到它的每次增删; 也用于 setListData 与旧数据比较
     */
    public static <T> List<T> getNewRegisterList(List<T> list) {
        // The items go into a new ObservableArrayList, so later changes to the argument list do
        // not affect it. A null argument gives an empty list.
        List<T> registerList = new ObservableArrayList<>();
        if (list != null) {
            registerList.addAll(list);
        }
        return registerList;
    }

    @SuppressWarnings("unchecked")
    private void register(List<T> list, boolean add) {
        // Lists that are not observable, and null, are skipped without error.
        if (list instanceof ObservableList) {
            if (add) {
                ((ObservableList<T>) list).addOnListChangedCallback(mListCallback);
            } else {
                ((ObservableList<T>) list).removeOnListChangedCallback(mListCallback);
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the first parent that asks for a holder, so mContext is null
        // until then.
        mContext = parent.getContext();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false);
        return new BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Delegates to the payload overload with no payloads. Both paths bind the whole row,
        // because payloads are not read.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        holder.getBinding().setVariable(brId, getItem(position));
        // Runs the pending bindings now rather than on the next frame, so the row is measured with
        // its new data.
        holder.getBinding().executePendingBindings();
        // Called after the data is bound, so listeners are set on views that are already filled
        // in.
        onBindViewListener(holder, position);
        runEnterAnimation(holder.itemView, position);
    }

    /**
     * 条目绑定后设置监听
     */
    protected void onBindViewListener(BaseViewHolder holder, int position) {
    }

    /**
     * 条目第一次出现时淡入
     */
    protected void runEnterAnimation(View view, int position) {
        // Example: after rows 0 to 5 have faded in, binding row 3 again shows it at once, while
        // row 6 fades in over 300 ms.
        if (position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(300).start();
        }
    }

    public T getItem(int position) {
        // Throws if mListData is null. getItemCount reports 0 in that case, so there are no rows
        // to bind.
        return mListData.get(position);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    /**
     * 换成新数据; 有 DiffCallBack 时只刷新变化的条目
     */
    public void setListData(List<T> listData) {
        List<T> oldList = mListData;
        // The listener leaves the old list before joining the new one, so later edits to the old
        // list no longer reach this adapter. Passing the same list again leaves it registered
        // once.
        register(oldList, false);
        register(listData, true);
        mListData = listData;
        // Without a DiffCallBack, or when either list is null, there is nothing to compare, so the
        // whole list is refreshed.
        if (mDiffCallBack == null || oldList == null || listData == null) {
            notifyDataSetChanged();
            return;
        }
        // The diff is computed on the calling thread and then dispatched as inserts, removals,
        // moves and changes. If the same list object is passed again after being edited in place,
        // old and new are one list and the diff finds no change.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return listData.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return mDiffCallBack.areItemsTheSame(oldList.get(oldPosition), listData.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return mDiffCallBack.areContentsTheSame(oldList.get(oldPosition), listData.get(newPosition));
            }
        }).dispatchUpdatesTo(this);
    }
}
