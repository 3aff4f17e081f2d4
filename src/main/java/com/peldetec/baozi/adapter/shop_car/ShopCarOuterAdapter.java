/*
 * Binds each shop group of the cart: a shop name that opens the store, a shop check box, and a
 * nested ShopCarInnerAdapter that is created once per CartBean and stored on it. Shop check boxes
 * are tracked by shop position together with each inner adapter's box map, so a shop toggle or
 * chooseAll can set every bound goods box directly. Check state flows both ways: a shop change
 * marks all its goods, and any goods change recomputes the shop box. The isOnBind flag here and
 * setOnBind on the inner adapter stop these updates from triggering each other, and each user
 * change ends with one call to the outer listener.
 */
package com.peldetec.baozi.adapter.shop_car;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peldetec.baozi.R;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.adapter.callback.DiffCallBack;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.app.ShopCarBean;

import java.util.List;

/**
 * @desc : 购物车商品
 */

public class ShopCarOuterAdapter extends BaseAdapter<ShopCarBean.CartBean> {

    private OnShopChooseListener mShopChooseListener;
    /**
     * Shop check boxes keyed by the adapter position of the shop row.
     */
    private SparseArray<BCheckBox> mBCheckBoxMap = new SparseArray<>();
    //key:shopPosition，value：inner checkboxMap
    private SparseArray<SparseArray<BCheckBox>> mSubBCheckBoxMap = new SparseArray<>();
    /**
     * Passed down to each inner adapter when its shop row is bound.
     */
    private boolean isEdit;
    /**
     * While true, initChooseListener ignores shop box changes, so goods changes and select-all can
     * set the shop box without cascading back to the goods.
     */
    private boolean isOnBind;

    public void setEdit (boolean edit) {
        isEdit = edit;
    }

    public void setShopChooseListener (OnShopChooseListener shopChooseListener) {
        mShopChooseListener = shopChooseListener;
    }

    public ShopCarOuterAdapter (List<ShopCarBean.CartBean> list, int layoutId,
                                int variableId) {
        // Default diff: items match on shop id, and contents match when the goods lists have the
        // same size with pairwise equal goods ids in order and the shop names are equal; check
        // state and quantities are not compared.
        this(list, layoutId, variableId, new DiffCallBack<ShopCarBean.CartBean>() {
            @Override
            public boolean areItemsTheSame (ShopCarBean.CartBean oldItem,
                                            ShopCarBean.CartBean newItem) {
                return oldItem.getShop_id()
                              .equals(newItem.getShop_id());
            }

            @Override
            public boolean areContentsTheSame (ShopCarBean.CartBean oldItem,
                                               ShopCarBean.CartBean newItem) {
                List<ShopCarBean.CartBean.GoodsBean> oldGoodsBeans = oldItem.getGoods();
                List<ShopCarBean.CartBean.GoodsBean> newGoodsBeans = newItem.getGoods();
                if (oldGoodsBeans.size() != newGoodsBeans.size()) {
                    return false;
                }

                int size = oldGoodsBeans.size();
                for (int i = 0; i < size; i++) {
                    if (!oldGoodsBeans.get(i)
                                      .getGoods_id()
                                      .equals(newGoodsBeans.get(i)
                                                           .getGoods_id())) {
                        return false;
                    }
                }

                boolean equalsShopName = oldItem.getShop_name()
                                                .equals(newItem.getShop_name());

                return equalsShopName;
            }
        });
    }

    public ShopCarOuterAdapter (List<ShopCarBean.CartBean> list, int layoutId, int variableId,
                                DiffCallBack<ShopCarBean.CartBean> diffCallBack) {
        super(list, layoutId, variableId, diffCallBack);
    }

    @Override
    protected void runEnterAnimation (View itemView, int position) {
        //do nothing
    }

    @Override
    protected void onBindViewListener (BaseViewHolder holder, final int position) {
        isOnBind = true;
        final ShopCarBean.CartBean cartBean = getItem(position);
        if (null == cartBean) {
            return;
        }

        TextView tvShopName = (TextView) holder.getView(R.id.tv_shop_name);
        // A tap on the shop name opens the store page with the shop name and id.
        tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                Bundle bundle = new Bundle();
                bundle.putString("classify_name", cartBean.getShop_name());
                bundle.putString("shop_id", cartBean.getShop_id());
                ARouterUtil.goActivity("/goods/merchant_store", bundle);
            }
        });

        // Binding from the top drops entries past the end of the list, so entries from an earlier
        // pass do not linger.
        if (0 == position) {
            removeKeysPastEnd(mBCheckBoxMap);
        }

        FrameLayout flChoose = (FrameLayout) holder.getView(R.id.fl_choose);
        final BCheckBox cbChoose = (BCheckBox) holder.getView(R.id.cb_choose);
        // Restores the shop check state from the bean; the guard is up, so the shop listener
        // ignores it.
        cbChoose.setChecked(cartBean.isChecked());
        mBCheckBoxMap.put(holder.getAdapterPosition(), cbChoose);

        flChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                cbChoose.setChecked(!cbChoose.isChecked());
            }
        });

        //初始化内部Adapter
        initInnerAdapter(cartBean, cbChoose, holder.getAdapterPosition());

        // The bind position captured here is later used as the key into mSubBCheckBoxMap.
        cbChoose.setOnCheckedChangeListener(new BCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (BCheckBox cb, boolean isChecked) {
                //设置店铺及店铺下所有商品选中
                initChooseListener(cartBean, isChecked, position);
            }
        });

        // Rebinding a shop row pushes the current edit mode down and refreshes all its goods rows.
        ShopCarInnerAdapter innerAdapter = cartBean.getGoodsAdapter();
        if (null != innerAdapter) {
            innerAdapter.setEdit(isEdit);
            innerAdapter.notifyDataSetChanged();
        }

        // Posted so it runs after layout, when the parent's hit rect is known; touches anywhere on
        // the parent are then forwarded to the check box.
        cbChoose.post(new Runnable() {
            @Override
            public void run () {
                Rect delegateArea = new Rect();
                View parent = (View) cbChoose.getParent();
                parent.getHitRect(delegateArea);
                TouchDelegate touchDelegate = new TouchDelegate(delegateArea, cbChoose);
                parent.setTouchDelegate(touchDelegate);
            }
        });
        isOnBind = false;
    }

    /**
     * Copies the shop state to the shop bean and to every goods bean, then sets each bound goods
     * box with the inner guard raised so none of them calls onChoose; the outer listener is called
     * once at the end. For a shop with 3 goods and 2 rows on screen, all 3 beans change and 2
     * boxes are set.
     */
    private void initChooseListener (ShopCarBean.CartBean cartBean, boolean isChecked,
                                     int shopPosition) {
        if (isOnBind) {
            return;
        }

        cartBean.setChecked(isChecked);
        List<ShopCarBean.CartBean.GoodsBean> goodsBeans = cartBean.getGoods();
        for (ShopCarBean.CartBean.GoodsBean goodsBean : goodsBeans) {
            goodsBean.setChecked(isChecked);
        }

        ShopCarInnerAdapter innerAdapter = cartBean.getGoodsAdapter();
        innerAdapter.setOnBind(true);
        // No goods box is set when no shop boxes are registered or the shop has no inner map.
        SparseArray<BCheckBox> array = null == mBCheckBoxMap || 0 == mBCheckBoxMap.size()
                ? null : mSubBCheckBoxMap.get(shopPosition);

        int size = null == array ? 0 : array.size();
        for (int i = 0; i < size; i++) {
            // Inner map entries are read by index, since their keys need not start at 0.
            array.valueAt(i)
                 .setChecked(isChecked, true);
        }

        innerAdapter.setOnBind(false);

        if (mShopChooseListener != null) {
            mShopChooseListener.onChoose();
        }
    }

    /**
     * The inner adapter is kept on the CartBean, so it outlives recycling of the shop row and is
     * only created on first bind.
     */
    private void initInnerAdapter (ShopCarBean.CartBean cartBean, final BCheckBox cbChoose,
                                   final int holderAdapterPosition) {
        final List<ShopCarBean.CartBean.GoodsBean> goodsBeans
                = cartBean.getGoods();
        ShopCarInnerAdapter goodsAdapter = cartBean.getGoodsAdapter();
        if (null == goodsAdapter) {
            goodsAdapter = new ShopCarInnerAdapter(goodsBeans, R.layout.item_shop_car_inner, 43);
            cartBean.setGoodsAdapter(goodsAdapter);
        }

        // Same cleanup as the shop map, done when position 0 is bound.
        if (holderAdapterPosition == 0) {
            removeKeysPastEnd(mSubBCheckBoxMap);
        }
        // Stores the inner adapter's own map object, so goods rows bound later show up here too.
        mSubBCheckBoxMap.put(holderAdapterPosition, goodsAdapter.getBCheckBoxMap());

        // Recomputes the shop box from its goods. It stops at the first unchecked goods and clears
        // the box, and checks the box only if every goods is checked. With 3 goods all checked the
        // count is 3 and the box is checked; with the second unchecked the count stops at 1. An
        // empty goods list gives 0 == 0, so the box is checked. The guard keeps initChooseListener
        // from pushing state back to the goods.
        goodsAdapter.setShopChooseListener(new OnShopChooseListener() {
            @Override
            public void onChoose () {
                isOnBind = true;
                //店铺选中状态
                int shopChecked = 0;
                for (ShopCarBean.CartBean.GoodsBean chooseGoodsBean : goodsBeans) {
                    if (!chooseGoodsBean.isChecked()) {
                        cbChoose.setChecked(false, true);
                        break;
                    } else {
                        shopChecked++;
                    }
                }

                if (shopChecked == goodsBeans.size()) {
                    cbChoose.setChecked(true, true);
                }

                if (mShopChooseListener != null) {
                    mShopChooseListener.onChoose();
                }

                isOnBind = false;
            }
        });
    }

    /**
     * Walks the positions of the bound shop boxes. Each shop's goods
     * boxes are set first, then the shop box, with both callback guards raised so nothing
     * cascades. A null item ends the loop.
     */
    public void chooseAll (final boolean isChecked) {
        // With both guards up the change listeners return early, so this sets only the box views
        // and none of the beans.
        isOnBind = true;
        int size = mBCheckBoxMap.size();
        for (int i = 0; i < size; i++) {
            int shopPosition = mBCheckBoxMap.keyAt(i);
            // A position at or past the item count yields null and ends the loop.
            ShopCarBean.CartBean item = shopPosition < getItemCount() ? getItem(shopPosition) : null;
            if (null == item) {
                break;
            }
            ShopCarInnerAdapter innerAdapter = item.getGoodsAdapter();
            innerAdapter.setOnBind(true);
            SparseArray<BCheckBox> array = mSubBCheckBoxMap.get(shopPosition);
            int subSize = array.size();
            for (int x = 0; x < subSize; x++) {
                array.valueAt(x)
                     .setChecked(isChecked, true);
            }
            //设置店铺选中
            mBCheckBoxMap.valueAt(i)
                         .setChecked(isChecked, true);
            innerAdapter.setOnBind(false);
        }
        isOnBind = false;
    }

    /**
     * Walks backwards so removeAt does not shift entries not yet visited. With 2 items and keys 0,
     * 1 and 3, only 3 is removed.
     */
    private void removeKeysPastEnd (SparseArray<?> map) {
        for (int i = map.size() - 1; i >= 0; i--) {
            if (map.keyAt(i) >= getItemCount()) {
                map.removeAt(i);
            }
        }
    }

    /**
     * A detached shop row loses both its box and its inner map, so bulk updates skip it.
     */
    @Override
    public void onViewDetachedFromWindow (BaseViewHolder holder) {
        mBCheckBoxMap.remove(holder.getAdapterPosition());
        mSubBCheckBoxMap.remove(holder.getAdapterPosition());
    }
}
