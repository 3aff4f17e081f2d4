/*
 * Binds the goods of one order into evaluation rows. Each row shows the item's cover, name,
 * option, quantity and price, a five-column grid of chosen pictures, a comment box, and three star
 * ratings for goods, service and logistics. Everything the user enters is written back into that
 * row's bean, so the list passed in holds the entered values. Picture events from a row's grid
 * first store the grid's path list in the bean, then reach the listener set with setOnImgListener
 * along with the row position. A partial bind whose first payload is a list of paths refreshes
 * only that row's grid.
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
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.libdata.bean.order.EvaluateOrderInfo;
import com.peldetec.moduleorder.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.ViewHolder> {

    /** 上下文对象 */
    private Context mContext;
    /** 填充布局的对象 */
    private LayoutInflater inflater;
    /**
     * The beans shown, one per row; rows write ratings, comment text and picture paths into them,
     * so they are shared with whoever passed the list.
     */
    private List<EvaluateOrderInfo.GoodsDataBean> mGoodsList;
    private ArrayList<CommentImgAdapte> commentImgAdaptes = new ArrayList<>();


    /**
     * Keeps the list by reference; the inflater is only created when a context is given.
     */
    public EvaluateAdapter(Context context, List<EvaluateOrderInfo.GoodsDataBean> goodsList) {
        this.mContext = context;
        this.mGoodsList = goodsList;

        if (mContext != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent, because RecyclerView adds them
        // itself.
        View view = inflater.inflate(R.layout.item_evaluate_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     * An empty payload list means a full bind; otherwise only the first payload is used, and it is
     * treated as the row's list of picture paths.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            List<String> pathList = (List<String>) payloads.get(0);
            // The picture adapter is taken from the row's own grid, set on its last full bind.
            CommentImgAdapte commentImgAdapte = (CommentImgAdapte) holder.rv_pic.getAdapter();
            // If no full bind has put an adapter on this grid yet, the payload is dropped.
            if (commentImgAdapte != null) {
                commentImgAdapte.setData(pathList);
                holder.rv_pic.setAdapter(commentImgAdapte);
            }

            KLog.info("HomeRankingInfo", "选择的 :" + pathList.size());
        }
    }

    /**
     * A full bind fills the product fields, rebuilds the picture grid, and rewires the comment box
     * and rating bars against the bean at this position. Every listener closes over this bean and
     * position, which is why the text watcher from an earlier bind is swapped out below.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EvaluateOrderInfo.GoodsDataBean goodsDataBean = mGoodsList.get(position);

        String cover = goodsDataBean.getCover();
        String name = goodsDataBean.getName();
        String option_id = goodsDataBean.getOption_id();
        String quantity = goodsDataBean.getQuantity();
        String price = goodsDataBean.getPrice();

        GlideUtils.display(mContext, cover, holder.iv_goods_img);
        holder.tv_goods_name.setText(name);
        holder.tv_goods_option.setText(option_id);
        // Quantity and price are shown as strings with a prefix: quantity 2 and price 9.90 show as
        // "x 2" and "$9.90".
        holder.tv_goods_quantity.setText("x "+ quantity);
        holder.tv_goods_price.setText("$"+price);

        // The layout manager and picture adapter are created anew on each full bind, with five
        // pictures per grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        holder.rv_pic.setLayoutManager(gridLayoutManager);

        // The grid starts from the pictures this row already holds, kept in the bean, or from the
        // add slot alone.
        List<String> defaultPicList = goodsDataBean.getmImgList();
        if (defaultPicList == null || defaultPicList.isEmpty()) {
            defaultPicList = new ArrayList<>();
            defaultPicList.add(null);
        }
        // A full bind sets any stored rating that is still unset to 5 and keeps chosen ones.
        if (goodsDataBean.getServiceStart() == 0) goodsDataBean.setServiceStart(5);
        if (goodsDataBean.getGoodsStart() == 0) goodsDataBean.setGoodsStart(5);
        if (goodsDataBean.getLogistStart() == 0) goodsDataBean.setLogistStart(5);

        final CommentImgAdapte forumContentAdapte = new CommentImgAdapte(mContext, defaultPicList);
        holder.rv_pic.setAdapter(forumContentAdapte);
        commentImgAdaptes.add(forumContentAdapte);

        // Both grid callbacks behave the same way. They copy the grid's current path list into the
        // bean, then pass the incoming paths and this row's bound position to the outer listener.
        // With no outer listener set, the bean is not updated either.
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

        // A recycled holder still carries the watcher of the row it showed before; removing it
        // first keeps the setText below from writing this row's text into the other row's bean.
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
                // Both branches store the current text, with an empty edit stored as an empty
                // string, so the bean never keeps text the user has cleared.
                if(TextUtils.isEmpty(s.toString())) {
                    goodsDataBean.setBusSay("");
                }else
                    goodsDataBean.setBusSay(s.toString());
            }
        };
        holder.et_content.addTextChangedListener(textWatcher);
        // The watcher is kept in the view's tag so the next bind can find and remove it.
        holder.et_content.setTag(textWatcher);

        // Each bar stores its value in the bean and picks a label. Whole values 1 to 5 map to very
        // bad through very good. Any other value, such as 0 or 2.5, resets bar and bean to 1 and
        // leaves the label unchanged in that call.
        holder.rb_goods.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                rating = ratingBar.getRating();

                goodsDataBean.setGoodsStart(rating);
                if (rating == 1) {
                    holder.tv_good_des.setText(mContext.getResources().getString(R.string.goods_evlaute_very_bad));
                } else if (rating == 2) {
                    holder.tv_good_des.setText(mContext.getResources().getString(R.string.goods_evlaute_bad));
                } else if (rating == 3) {
                    holder.tv_good_des.setText(mContext.getResources().getString(R.string.goods_evlaute_average));
                } else if (rating == 4) {
                    holder.tv_good_des.setText(mContext.getResources().getString(R.string.goods_evlaute_good));
                } else if (rating == 5) {
                    holder.tv_good_des.setText(mContext.getResources().getString(R.string.goods_evlaute_very_good));
                } else {
                    holder.rb_goods.setRating(1);
                    goodsDataBean.setGoodsStart(1);
                }

            }
        });

        // Same mapping as the goods bar, applied to the service bar, its label and the bean's
        // service rating.
        holder.rb_service.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                rating = ratingBar.getRating();

                goodsDataBean.setServiceStart(rating);
                if (rating == 1) {
                    holder.tv_service_des.setText(mContext.getResources().getString(R.string.goods_evlaute_very_bad));
                } else if (rating == 2) {
                    holder.tv_service_des.setText(mContext.getResources().getString(R.string.goods_evlaute_bad));
                } else if (rating == 3) {
                    holder.tv_service_des.setText(mContext.getResources().getString(R.string.goods_evlaute_average));
                } else if (rating == 4) {
                    holder.tv_service_des.setText(mContext.getResources().getString(R.string.goods_evlaute_good));
                } else if (rating == 5) {
                    holder.tv_service_des.setText(mContext.getResources().getString(R.string.goods_evlaute_very_good));
                } else {
                    holder.rb_service.setRating(1);
                    goodsDataBean.setServiceStart(1);
                }
            }
        });

        // Same mapping again, for the logistics bar, its label and the bean's logistics rating.
        holder.rb_logist.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                rating = ratingBar.getRating();

                goodsDataBean.setLogistStart(rating);
                if (rating == 1) {
                    holder.tv_logist_des.setText(mContext.getResources().getString(R.string.goods_evlaute_very_bad));
                } else if (rating == 2) {
                    holder.tv_logist_des.setText(mContext.getResources().getString(R.string.goods_evlaute_bad));
                } else if (rating == 3) {
                    holder.tv_logist_des.setText(mContext.getResources().getString(R.string.goods_evlaute_average));
                } else if (rating == 4) {
                    holder.tv_logist_des.setText(mContext.getResources().getString(R.string.goods_evlaute_good));
                } else if (rating == 5) {
                    holder.tv_logist_des.setText(mContext.getResources().getString(R.string.goods_evlaute_very_good));
                } else {
                    holder.rb_logist.setRating(1);
                    goodsDataBean.setLogistStart(1);
                }
            }
        });

        // The bars show this row's stored ratings; the new listeners update the labels.
        holder.rb_goods.setRating(goodsDataBean.getGoodsStart());
        holder.rb_service.setRating(goodsDataBean.getServiceStart());
        holder.rb_logist.setRating(goodsDataBean.getLogistStart());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    /**
     * Swaps in the new list by reference and redraws every row; ratings still at 0 in it are set
     * to 5 as each row binds.
     */
    public void setData(List<EvaluateOrderInfo.GoodsDataBean> data) {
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
        AppCompatRatingBar rb_goods;
        AppCompatRatingBar rb_service;
        AppCompatRatingBar rb_logist;

        /**
         * Labels beside the three rating bars, written only from the rating listeners.
         */
        TextView tv_good_des;
        TextView tv_service_des;
        TextView tv_logist_des;

        /**
         * Looks up the row's views once; every later bind of this holder reuses them.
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
            rb_goods = itemView.findViewById(R.id.rb_goods);
            rb_service = itemView.findViewById(R.id.rb_service);
            rb_logist = itemView.findViewById(R.id.rb_logist);
            tv_good_des = itemView.findViewById(R.id.tv_good_des);
            tv_service_des = itemView.findViewById(R.id.tv_service_des);
            tv_logist_des = itemView.findViewById(R.id.tv_logist_des);
        }
    }

    /**
     * Receives picture changes from every row. It may stay null, in which case grid events are not
     * stored in the beans.
     */
    private CommentListener mListener;

    /**
     * The second argument receives the row position when this adapter calls it.
     */
    public interface CommentListener {
        void onChangeImgeListener(List<String> pathList, int size);

    }

    /**
     * Replaces any earlier listener; rows already bound use it too, since their callbacks read the
     * field when they fire.
     */
    public void setOnImgListener(CommentListener listener) {
        this.mListener = listener;
    }
}
