/*
 * Binds the goods of an order into rows for adding to an evaluation. Each row shows the product's
 * cover, name, option, quantity and price, the text from getContent, a five-column picture grid
 * and an input box. Input text and the grid's picture paths are written into the row's bean. Grid
 * events also reach the listener set with setOnImgListener, along with the row position. A partial
 * bind whose first payload is a list of paths refreshes only that row's grid.
 */
package com.peldetec.moduleorder.ui.evaluate.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.libdata.bean.order.EvaluateAddOrderInfo;
import com.peldetec.moduleorder.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAddAdapter extends RecyclerView.Adapter<EvaluateAddAdapter.ViewHolder> {

    /** 上下文对象 */
    private Context mContext;
    /** 填充布局的对象 */
    private LayoutInflater inflater;
    /**
     * Beans shown one per row; entered text and picture paths are written into them, so the
     * caller's list holds the input.
     */
    private List<EvaluateAddOrderInfo.GoodsDataBean> mGoodsList;
    private ArrayList<CommentImgAdapte> commentImgAdaptes = new ArrayList<>();


    /**
     * Keeps the list by reference; the inflater exists only when a context is given.
     */
    public EvaluateAddAdapter(Context context, List<EvaluateAddOrderInfo.GoodsDataBean> goodsList) {
        this.mContext = context;
        this.mGoodsList = goodsList;

        if (mContext != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use their own layout, inflated unattached so RecyclerView can add them.
        View view = inflater.inflate(R.layout.item_evaluate_add, parent, false);
        return new ViewHolder(view);
    }

    /**
     * No payload means a full bind; otherwise the first payload is taken as the row's picture
     * paths.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            List<String> pathList = (List<String>) payloads.get(0);
            // The picture adapter is taken from this holder's own grid, set on its last full bind.
            CommentImgAdapte commentImgAdapte = (CommentImgAdapte) holder.rv_pic.getAdapter();
            // The payload is dropped if no full bind has set a grid adapter on this holder yet.
            if (commentImgAdapte != null) {
                commentImgAdapte.setData(pathList);
                holder.rv_pic.setAdapter(commentImgAdapte);
            }
            KLog.info("HomeRankingInfo", "选择的 :" + pathList.size());
        }
    }

    /**
     * Every full bind rebuilds the grid and rewires the input box against the bean and position
     * given here.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EvaluateAddOrderInfo.GoodsDataBean goodsDataBean = mGoodsList.get(position);

        String cover = goodsDataBean.getCover();
        String name = goodsDataBean.getName();
        String option_id = goodsDataBean.getOption_id();
        String quantity = goodsDataBean.getQuantity();
        String price = goodsDataBean.getPrice();

        GlideUtils.display(mContext, cover, holder.iv_goods_img);
        holder.tv_goods_name.setText(name);
        holder.tv_goods_option.setText(option_id);
        // Quantity 3 and price 4.50 read "x 3" and "$4.50".
        holder.tv_goods_quantity.setText("x "+ quantity);
        holder.tv_goods_price.setText("$"+price);

        // getContent is only displayed; the edit box reads and writes busSay instead.
        String content = goodsDataBean.getContent();
        holder.tv_content.setText(content);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        holder.rv_pic.setLayoutManager(gridLayoutManager);

        // The grid starts from a single null entry, the add slot, on every full bind, whatever
        // paths the bean already holds.
        List<String> defaultPicList = new ArrayList<>();
        defaultPicList.add(null);

        final CommentImgAdapte forumContentAdapte = new CommentImgAdapte(mContext, defaultPicList);
        holder.rv_pic.setAdapter(forumContentAdapte);
        commentImgAdaptes.add(forumContentAdapte);

        // Both callbacks copy the grid's path list into the bean and forward the paths with this
        // row's position, but only when an outer listener is set.
        forumContentAdapte.setOnImgListener(new CommentImgAdapte.CommentListener() {
            @Override
            public void onChangeListener(List<String> pathList, int size) {
                if (mListener != null) {
                    List<String> picPathList = forumContentAdapte.getPicPathList();
                    goodsDataBean.setmImgList(picPathList);
                    mListener.onChangeImgeListener(pathList, position);
                }
            }

            @Override
            public void onChangeImgeListener(List<String> pathList, int pos) {
                if (mListener != null) {
                    List<String> picPathList = forumContentAdapte.getPicPathList();
                    goodsDataBean.setmImgList(picPathList);
                    mListener.onChangeImgeListener(pathList, position);
                }
            }
        });

        // Drops the watcher left by the holder's previous row, so the setText below does not
        // overwrite that row's bean.
        if(holder.et_content.getTag() instanceof TextWatcher){
            holder.et_content.removeTextChangedListener((TextWatcher) holder.et_content.getTag());
        }
        holder.et_content.setText(goodsDataBean.getBusSay());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared text is stored as an empty string, so the bean tracks exactly what the
                // box shows.
                if(TextUtils.isEmpty(s.toString())) {
                    goodsDataBean.setBusSay("");
                }else
                    goodsDataBean.setBusSay(s.toString());
            }
        };
        holder.et_content.addTextChangedListener(textWatcher);
        // Stored on the tag so the next bind can remove it.
        holder.et_content.setTag(textWatcher);

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    /**
     * Replaces the list reference and rebinds all rows.
     */
    public void setData(List<EvaluateAddOrderInfo.GoodsDataBean> data) {
        this.mGoodsList = data;
        notifyDataSetChanged();
    }

    /**
     * 条目内部类
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_img;
        TextView tv_goods_name;
        TextView tv_goods_option;
        TextView tv_goods_price;
        TextView tv_goods_quantity;
        RecyclerView rv_pic;
        EditText et_content;
        TextView tv_content;

        /**
         * Looks up the row's views once; every bind of this holder reuses them.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_option = itemView.findViewById(R.id.tv_goods_option);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_goods_quantity = itemView.findViewById(R.id.tv_goods_quantity);
            rv_pic = itemView.findViewById(R.id.rv_pic);
            et_content = itemView.findViewById(R.id.et_content);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * May stay null; then grid events update neither the bean nor the caller.
     */
    private CommentListener mListener;

    public interface CommentListener {
        void onChangeImgeListener(List<String> pathList, int size);

    }

    /**
     * Replaces any earlier listener; bound rows read the field when their callbacks fire.
     */
    public void setOnImgListener(CommentListener listener) {
        this.mListener = listener;
    }

}
