/*
 * Shows each goods bean of a shopping-cart list as a row with picture, name, price, quantity,
 * option label and a selection checkbox, and turns taps on that row into bean changes or host
 * callbacks. The list comes from the constructor or setData, and onBindViewHolder reads the bean's
 * fields into final locals, styles the row from the saved-for-later, stock and edit-mode flags,
 * and installs fresh click handlers. Those handlers change the bean itself (checked state and
 * quantity) and report to the host through OnInnerClickListener for options, cart moves and
 * details, and through OnShopChooseListener so totals can be recomputed. The isOnBind flag is
 * shared state: while it is true, checkbox changes are not written back to the bean.
 */
package com.peldetec.baozi.ui.shop_car.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.adapter.shop_car.OnShopChooseListener;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.app.ShopCarBean2;

import java.util.List;

public class ShopCarGoodsDetailAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<ShopCarBean2.CartBean.GoodsBean> mGoodsBeanList;
    /**
     * Edit mode shows the plus and minus controls and the checkbox frame. setData and setEdit
     * change it and then rebind every row.
     */
    private boolean mIsedite;

    /**
     * Used only to compare with "en" when choosing the sold-out badge image.
     */
    private String mLanguageType;
    /**
     * The only value getItemViewType returns, so every row is built as a HeadViewHolder.
     */
    private static final int HEAD_VIEWTYPE = 0;//头部
    /**
     * Created only when the constructor gets a non-null context; onCreateViewHolder uses it
     * without a null check.
     */
    private LayoutInflater inflater;
    private static final int MIN_NUMBER = 1; //初始化数量


    /**
     * Both listeners may be null; each place that uses them checks first.
     */
    private OnInnerClickListener mlistener;
    private OnShopChooseListener mShopChooseListener;

    public void setShopChooseListener(OnShopChooseListener shopChooseListener) {
        mShopChooseListener = shopChooseListener;
    }

    public ShopCarGoodsDetailAdapte(Context context, List<ShopCarBean2.CartBean.GoodsBean> mGoodsBeanList,boolean isEdite, String languageType) {
        this.mContext = context;
        this.mGoodsBeanList = mGoodsBeanList;
        this.mLanguageType = languageType;
        this.mIsedite = isEdite;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }


    }


    /**
     * Each bind stores the row's checkbox under the holder's adapter position, and a later bind at
     * the same position replaces that entry. The map is exposed to the host through
     * getBCheckBoxMap.
     */
    private SparseArray<BCheckBox> mBCheckBoxMap = new SparseArray<>();

    public SparseArray<BCheckBox> getBCheckBoxMap() {
        return mBCheckBoxMap;
    }


    /**
     * While true, the checkbox change listener does not update the bean or call onChoose. The plus
     * and minus handlers set it for their duration, and the host can also set it through
     * setOnBind.
     */
    private boolean isOnBind;
    public void setOnBind(boolean onBind) {
        isOnBind = onBind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same row layout is used for every view type. attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_shop_car_goods, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // position must be inside mGoodsBeanList. If the price string below is null or not a
        // number, Double.parseDouble throws and the bind fails.
        ShopCarBean2.CartBean.GoodsBean goodsBean = mGoodsBeanList.get(position);
        //商品id
        final String goods_id = goodsBean.getGoods_id();
        //商品名称
        String name = goodsBean.getName();
        //商品规格id
        final String option_id = goodsBean.getOption_id();
        //商品规格名
        final String option_name = goodsBean.getOption_name();
        //商品图片
        String cover = goodsBean.getCover();
        //商品库存
        final int stock = goodsBean.getStock();

        //0 无规格 1 有规格
        final int is_stock_has = goodsBean.getIs_stock_has();
        //0 加入购物车 1 保存以后
        final int temporary = goodsBean.getTemporary();
        //加入购物车id
        final String cart_id = goodsBean.getCart_id();
        //0 下架 1 上架
        final int on_sale = goodsBean.getOn_sale();
        //商品数量
        final int quantity = goodsBean.getQuantity();
        //商品价格
        double price = Double.parseDouble(goodsBean.getPrice());


        // Always true here, because onCreateViewHolder creates only HeadViewHolder instances.
        if (holder instanceof HeadViewHolder) {

            // For goods without options, the arrow and the click listener are cleared, so a
            // recycled row does not keep the previous item's option picker.
            if (is_stock_has == 0) {
                //无规格
                ((HeadViewHolder) holder).tvGoodsClassify.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                ((HeadViewHolder) holder).tvGoodsClassify.setOnClickListener(null);
                ((HeadViewHolder) holder).tvGoodsClassify.setCompoundDrawablePadding(5);
            } else {
                //有规格

                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_down_choose);
                ((HeadViewHolder) holder).tvGoodsClassify.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                ((HeadViewHolder) holder).tvGoodsClassify.setCompoundDrawablePadding(5);

                ((HeadViewHolder) holder).tvGoodsClassify.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {

                        if (mlistener != null) {
                            // A value of 1 means the item is saved for later, so the option picker
                            // is refused with a hint until the item is moved back to the cart.
                            if (temporary == 1) {
                                ReminderUtils.showMessage("" + mContext.getResources().getString(R.string.shop_car_add_des));
                            } else {

                                // Passes the live quantity from goodsBean, so +/- clicks made
                                // since the last bind are included.
                                mlistener.onInnerClassifyClick(goods_id, goodsBean.getQuantity(), option_id, cart_id);
                            }
                        }
                    }
                });



            }


            // Both branches set the text, icon, padding, text colour and background. A recycled
            // row therefore never keeps the other state's styling: saved items get a grey
            // background with a red "move to cart" label, and cart items get white with a dark
            // "save for later" label.
            if (temporary == 1) {
                //1 加入购物车
                ((HeadViewHolder) holder).tvBuyLater.setText("" + mContext.getResources().getString(R.string.shop_car_move_to_cart));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_car_join_red);
                ((HeadViewHolder) holder).tvBuyLater.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                ((HeadViewHolder) holder).tvBuyLater.setCompoundDrawablePadding(10);
                ((HeadViewHolder) holder).clDetail.setBackgroundColor(Color.parseColor("#E6E6E6"));
                ((HeadViewHolder) holder).tvBuyLater.setTextColor(Color.parseColor("#D81D40"));


            } else {
                //0 保存稍后
                ((HeadViewHolder) holder).tvBuyLater.setText("" + mContext.getResources().getString(R.string.shop_car_save_for_later));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_car_join_black);
                ((HeadViewHolder) holder).tvBuyLater.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                ((HeadViewHolder) holder).tvBuyLater.setCompoundDrawablePadding(10);
                ((HeadViewHolder) holder).tvBuyLater.setTextColor(Color.parseColor("#333333"));
                ((HeadViewHolder) holder).clDetail.setBackgroundColor(Color.parseColor("#FFFFFF"));


            }


            //商品图片
            GlideUtils.displayCircle(mContext, cover, ((HeadViewHolder) holder).ivGoodsPic);
            //设置名称
            ((HeadViewHolder) holder).tvGoodsName.setText(name);
            //数量
            ((HeadViewHolder) holder).tvGoodsNum.setText("" + quantity);
            //价格
            ((HeadViewHolder) holder).tvGoodsPrice.setText("$" + price);
            ((HeadViewHolder) holder).tvEditNumber.setText(""+quantity);


            // Edit mode swaps the read-only quantity for the plus/minus editor and shows the tap
            // area around the checkbox. Normal mode hides all of these again.
            if (mIsedite) {
                //编辑模式下 显示加减
                ((HeadViewHolder) holder).ivAdd.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).ivSub.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tvEditNumber.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tvGoodsNum.setVisibility(View.GONE);

                ((HeadViewHolder) holder).flChoose.setVisibility(View.VISIBLE);

            } else {
                //非编辑模式下 隐藏加减
                ((HeadViewHolder) holder).tvGoodsNum.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tvEditNumber.setVisibility(View.GONE);
                ((HeadViewHolder) holder).ivSub.setVisibility(View.GONE);
                ((HeadViewHolder) holder).ivAdd.setVisibility(View.GONE);

                ((HeadViewHolder) holder).flChoose.setVisibility(View.GONE);
            }

            // Only a positive stock shows the option name in a grey chip. A stock of zero or below
            // replaces it with the sold-out text in a red chip.
            if (stock > 0) {
                //还有库存
                //如果还有库存 表示数量就能动 规格就能点击
                ((HeadViewHolder) holder).tvGoodsClassify.setText(option_name);
                ((HeadViewHolder) holder).tvGoodsClassify.setTextColor(Color.parseColor("#999999"));
                ((HeadViewHolder) holder).tvGoodsClassify.setBackgroundResource(R.drawable.shape_gray_radius_5);

            } else {
                //没有库存
                //这时 tvGoodsClassify 提示商品已经卖完

                ((HeadViewHolder) holder).tvGoodsClassify.setText("" + mContext.getResources().getString(R.string.shop_car_goods_out));
                ((HeadViewHolder) holder).tvGoodsClassify.setBackgroundResource(R.drawable.shape_red_d1_radius_5);
                ((HeadViewHolder) holder).tvGoodsClassify.setTextColor(Color.parseColor("#FFFFFF"));

            }



            ((HeadViewHolder) holder).bCheckBox.setChecked(goodsBean.isChecked(),false);
            // Keyed by the adapter position at bind time, which is the same index used to read the
            // bean above.
            mBCheckBoxMap.put(holder.getAdapterPosition(), ((HeadViewHolder) holder).bCheckBox);


            ((HeadViewHolder) holder).flChoose.setOnClickListener(new View.OnClickListener() {
                // Toggling the checkbox here fires the change listener below, which does the bean
                // update and notification.
                @Override
                public void onClick(View v) {
                    ((HeadViewHolder) holder).bCheckBox.setChecked(!((HeadViewHolder) holder).bCheckBox.isChecked());
                }
            });
            ((HeadViewHolder) holder).bCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Skipped while isOnBind is true, so changes made in that window leave the bean's
                // checked flag as it was.
                if(!isOnBind) {

                    // The bean is updated first so that the host sees the new selection when
                    // onChoose makes it recount.
                    goodsBean.setChecked(isChecked);
                    if (mShopChooseListener != null) {
                        mShopChooseListener.onChoose();
                    }
                }
            });



            ((HeadViewHolder) holder).tvBuyLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mlistener != null) {


                        // Out of stock (exactly zero) or off sale blocks the move between cart and
                        // saved-for-later. All values here were captured at bind time.
                        if (stock == 0 || on_sale == 0) {
                                ReminderUtils.showMessage(""+mContext.getResources().getString(R.string.shop_car_specification_wrong));
                        } else {
                            // An option id that FormatUtil.isNull treats as present but that has
                            // fewer than two characters, e.g. "7", is treated as a bad option and
                            // refused.
                            if (!FormatUtil.isNull(option_id) && option_id.length() < 2) {

                                ReminderUtils.showMessage(""+mContext.getResources().getString(R.string.shop_car_specification_wrong));

                            } else {
                                // The only path to onInnerGoodsClick. It passes the cart id
                                // captured when the row was bound.
                                mlistener.onInnerGoodsClick(cart_id);
                            }

                        }
                    }
                }
            });

            ((HeadViewHolder) holder).ivGoodsPic.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (mlistener != null) {

                        // Tapping the picture asks the host to open the goods detail for this id.
                        mlistener.onGoodsDetailClick(goods_id);
                    }
                }
            });

            //没有库存 展示背景框
            if (stock == 0) {


                // Only the exact language "en" gets the English sold-out badge. Any other or
                // missing language uses the default image.
                if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
                    ((HeadViewHolder) holder).ivGoodsEmpty.setBackgroundResource(R.drawable.icon_en_sold_out);

                } else {
                    ((HeadViewHolder) holder).ivGoodsEmpty.setBackgroundResource(R.drawable.ic_goods_empty);
                }
                ((HeadViewHolder) holder).ivGoodsEmpty.setVisibility(View.VISIBLE);


            } else {
                ((HeadViewHolder) holder).ivGoodsEmpty.setVisibility(View.GONE);


            }
            ((HeadViewHolder) holder).tvEditNumber.setText(""+goodsBean.getQuantity());
            // Called on every bind, not only on user changes, so the host recomputes whenever rows
            // are bound, including during scrolling.
            if(mShopChooseListener!=null){
                mShopChooseListener.onChoose();
            }
            ((HeadViewHolder) holder).ivSub.setOnClickListener(view -> {
                // Raised for the whole handler and lowered at the end, so any checkbox event
                // during it is not written to the bean.
                isOnBind = true;
                // Uses the same stock, sale and option checks as the cart-move button, with the
                // same message.
                if (stock == 0 || on_sale == 0) {
                    ReminderUtils.showMessage(""+mContext.getResources().getString(R.string.shop_car_specification_wrong));
                } else {
                    if (!FormatUtil.isNull(option_id) && option_id.length() < 2) {
                        ReminderUtils.showMessage(""+mContext.getResources().getString(R.string.shop_car_specification_wrong));
                    } else {
                        if (temporary == 1) {
                            ReminderUtils.showMessage("" + mContext.getResources().getString(R.string.shop_car_add_des));
                        } else {
                            // Reads the bean's live quantity, not the bound value, so repeated
                            // clicks build on one another.
                            int mQuantity = goodsBean.getQuantity();
                            // The quantity never goes below 1: 3 becomes 2 and 2 becomes 1, and at
                            // 1 a click changes nothing and shows no message.
                            if(mQuantity>1) {
                                mQuantity--;
                                goodsBean.setQuantity(mQuantity);
                                ((HeadViewHolder) holder).tvEditNumber.setText(""+mQuantity);

                                if(mShopChooseListener!=null){
                                    mShopChooseListener.onChoose();
                                }
                            }

                        }
                    }
                }
                // Restores normal checkbox handling once the click has been handled.
                isOnBind = false;
            });

            ((HeadViewHolder) holder).ivAdd.setOnClickListener(view -> {
                isOnBind = true;
                // Unlike the minus handler, every refusal in the first two checks shows the
                // sold-out message.
                if (stock == 0 || on_sale == 0) {
                    ReminderUtils.showMessage(""+mContext.getResources().getString(R.string.shop_car_goods_out));
                } else {
                    // `<= 1` on a length accepts the same ids as `< 2` elsewhere.
                    if (!FormatUtil.isNull(option_id) && option_id.length() <= 1) {
                        ReminderUtils.showMessage(""+mContext.getResources().getString(R.string.shop_car_goods_out));

                    } else {

                        if (temporary == 1) {
                            ReminderUtils.showMessage("" + mContext.getResources().getString(R.string.shop_car_add_des));
                        } else {


                            // Both caps are read when clicked; stock is the bound value. For
                            // example, with stock 10, limit 3 and quantity 3 the click shows the
                            // limit message; with quantity 10 it shows the stock message first. A
                            // limit of 0 refuses every increase.
                            int limit_num = goodsBean.getLimit_num();
                            int mQuantity = goodsBean.getQuantity();

                            if(mQuantity<stock){
                                if(mQuantity < limit_num) {
                                    mQuantity++;
                                    goodsBean.setQuantity(mQuantity);

                                    ((HeadViewHolder) holder).tvEditNumber.setText(""+mQuantity);

                                    if(mShopChooseListener!=null){
                                        mShopChooseListener.onChoose();
                                    }
                                }else{
                                    // Builds the message as a prefix string, then the limit
                                    // number, then the items suffix.
                                    ReminderUtils.showMessage(mContext.getResources().getString(R.string.shop_order_limited)+limit_num+mContext.getResources().getString(R.string.goods_goods_spec_items));

                                }
                            }else{
                                // Builds the message as a prefix, then the stock count, then a
                                // suffix.
                                ReminderUtils.showMessage(mContext.getResources().getString(R.string.order_order_goodslimit)+stock+mContext.getResources().getString(R.string.order_order_stock_limit));
                            }
                        }
                    }
                }
                // Lowered on every path, because each branch above falls through to this line.
                isOnBind = false;

            });
        }

    }

    /**
     * Keeps the caller's list object, so beans changed by row clicks are the caller's own objects.
     * The whole list is rebound.
     */
    public void setData(List<ShopCarBean2.CartBean.GoodsBean> goodsBeanList, boolean mIsedite) {

        this.mGoodsBeanList = goodsBeanList;
        this.mIsedite = mIsedite;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the plus/minus controls and the checkbox frame switch together.
     */
    public void setEdit(boolean mIsedite) {

        this.mIsedite = mIsedite;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list of rows instead of an exception.
        return mGoodsBeanList == null ? 0 : mGoodsBeanList.size();
    }

    /**
     * Looks up the row's child views once, so binds do not repeat findViewById.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {


        ImageView ivGoodsPic;
        ImageView ivGoodsEmpty;
        TextView tvGoodsName;
        TextView tvGoodsClassify;
        TextView tvGoodsPrice;
        TextView tvBuyLater;
        ImageView ivAdd;
        ImageView ivSub;
        TextView tvEditNumber;
        TextView tvGoodsNum;
        BCheckBox bCheckBox;
        FrameLayout flChoose;
        ConstraintLayout clDetail;

        /**
         * The inflated layout must contain each of these ids with the matching view class, or the
         * casts fail.
         */
        public HeadViewHolder(View itemView) {
            super(itemView);
            ivGoodsPic = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            ivGoodsEmpty = (ImageView) itemView.findViewById(R.id.iv_goods_empty);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsClassify = (TextView) itemView.findViewById(R.id.tv_goods_classify);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvBuyLater = (TextView) itemView.findViewById(R.id.tv_buy_later);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            ivSub = (ImageView) itemView.findViewById(R.id.iv_sub);
            tvEditNumber = (TextView) itemView.findViewById(R.id.tv_edit_number);
            tvGoodsNum = (TextView) itemView.findViewById(R.id.tv_goods_num);
            flChoose = (FrameLayout) itemView.findViewById(R.id.fl_choose);
            bCheckBox = (BCheckBox) itemView.findViewById(R.id.cb_choose);
            clDetail = (ConstraintLayout) itemView.findViewById(R.id.cl_detail);

        }
    }

    /**
     * 参数 0 商品id
     * 参数 1 数量
     * 参数 2 规格id
     */
    public interface OnInnerClickListener {

        /**
         * quantity is the bean's value at click time, including plus and minus changes made since
         * the bind.
         */
        void onInnerClassifyClick(String goods_id, int quantity, String option_id, String cart_id);

        /**
         * Receives the cart id when the cart/saved-for-later button passes its checks.
         */
        void onInnerGoodsClick(String cart_id);

        void onGoodsDetailClick(String goods_id);


    }

    /**
     * Passing null turns off the option, cart-move and detail callbacks; the handlers check before
     * calling.
     */
    public void setOnInnerListener(OnInnerClickListener listener) {
        mlistener = listener;
    }

    /**
     * Returns the single type for every position, matching the one layout built in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

}
