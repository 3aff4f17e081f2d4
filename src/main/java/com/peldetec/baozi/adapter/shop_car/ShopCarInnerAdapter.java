/*
 * Binds one goods row of the cart: its price, a check box, a marker for empty stock, and a
 * quantity editor made of minus and plus buttons and a text field. Each change the user makes to
 * the check state or the quantity updates the bound GoodsBean and then calls the registered
 * OnShopChooseListener. A shared isOnBind flag makes the check-box and text-watcher callbacks
 * return early while the code sets view state itself. That happens during binding and during its
 * own quantity writes, and the outer adapter also raises the flag through setOnBind when it sets
 * check boxes in bulk. Each bound check box is kept by adapter position, exposed through
 * getBCheckBoxMap and removed when its row detaches.
 */
package com.peldetec.baozi.adapter.shop_car;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetec.baozi.R;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.adapter.callback.DiffCallBack;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.app.ShopCarBean;

import java.util.List;

/**
 * @desc : 购物车商品Adapter
 */
public class ShopCarInnerAdapter extends BaseAdapter<ShopCarBean.CartBean.GoodsBean> {

    /**
     * Lowest quantity the minus button will reduce to; at this value a tap changes nothing and
     * does not notify.
     */
    private static final int MIN_NUMBER = 1;
    private OnShopChooseListener mShopChooseListener;
    /**
     * Check boxes of bound rows keyed by adapter position; the outer adapter reads this same map
     * to set them all at once.
     */
    private SparseArray<BCheckBox> mBCheckBoxMap = new SparseArray<>();
    /**
     * Chooses whether the quantity controls or the read-only quantity text are shown, applied in
     * setEditState at each bind.
     */
    private boolean isEdit;
    private boolean isInEdit;
    /**
     * While true, the check-box listener and the quantity watcher return without touching the bean
     * or calling the listener.
     */
    private boolean isOnBind;

    /**
     * Lets the outer adapter raise the guard around its bulk setChecked calls so each box change
     * does not fire onChoose.
     */
    public void setOnBind (boolean onBind) {
        isOnBind = onBind;
    }

    public void setEdit (boolean edit) {
        isEdit = edit;
    }

    public void setShopChooseListener (OnShopChooseListener shopChooseListener) {
        mShopChooseListener = shopChooseListener;
    }

    public SparseArray<BCheckBox> getBCheckBoxMap () {
        return mBCheckBoxMap;
    }

    public ShopCarInnerAdapter (List<ShopCarBean.CartBean.GoodsBean> list, int layoutId,
                                int variableId) {
        // Default diff: items match on cart id, and contents match when goods id, name and option
        // name are all equal; quantity, price and check state are not compared.
        this(list, layoutId, variableId, new DiffCallBack<ShopCarBean.CartBean.GoodsBean>() {
            @Override
            public boolean areItemsTheSame (ShopCarBean.CartBean.GoodsBean oldItem,
                                            ShopCarBean.CartBean.GoodsBean newItem) {
                return oldItem.getCart_id()
                               .equals(newItem.getCart_id());
            }

            @Override
            public boolean areContentsTheSame (ShopCarBean.CartBean.GoodsBean oldItem,
                                               ShopCarBean.CartBean.GoodsBean newItem) {
                boolean equalsId = oldItem.getGoods_id()
                                          .equals(newItem.getGoods_id());
                boolean equalsName = oldItem.getName()
                                            .equals(newItem.getName());
                boolean equalsOptionName = oldItem.getOption_name()
                                                  .equals(newItem.getOption_name());
                return equalsId && equalsName && equalsOptionName;
            }
        });
    }

    public ShopCarInnerAdapter (List<ShopCarBean.CartBean.GoodsBean> list, int layoutId,
                                int variableId, DiffCallBack<ShopCarBean.CartBean.GoodsBean> diffCallBack) {
        super(list, layoutId, variableId, diffCallBack);
    }

    @Override
    protected void runEnterAnimation (View itemView, int position) {
        //do nothing
    }

    /**
     * The guard goes up first so the setChecked and setText calls made while binding do not reach
     * the listeners, and it is lowered at the end.
     */
    @Override
    protected void onBindViewListener (BaseViewHolder holder, int position) {
        isOnBind = true;
        ShopCarBean.CartBean.GoodsBean goodsBean = getItem(position);
        if (null == goodsBean) {
            return;
        }

        // A tap on the row opens the goods detail page with the goods id, unless the bean is in
        // edit state.
        holder.getBinding()
              .getRoot()
              .setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick (View view) {
                      if (goodsBean.isEdit()) {
                          return;
                      }
                      Bundle bundle = new Bundle();
                      bundle.putString("goods_id", goodsBean.getGoods_id());
                      ARouterUtil.goActivity("/goods/goods_detail", bundle);
                  }
              });

        FrameLayout flChoose = (FrameLayout) holder.getView(R.id.fl_choose);
        ImageView ivEmpty = (ImageView) holder.getView(R.id.iv_goods_empty);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_goods_price);
        String price = goodsBean.getPrice_exchange();
        // The currency symbol is placed directly in front of the exchanged price string.
        tvPrice.setText(goodsBean.getSymbol() + price);

        BCheckBox cbChoose = (BCheckBox) holder.getView(R.id.cb_choose);
        // Restores the check state from the bean; with the guard raised, the change listener
        // ignores this.
        cbChoose.setChecked(goodsBean.isChecked(), true);
        // Registered so the outer adapter can set this box when the shop box or select-all
        // changes.
        mBCheckBoxMap.put(holder.getAdapterPosition(), cbChoose);

        // The frame around the box acts as a larger tap target; toggling the box fires the change
        // listener below.
        flChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                cbChoose.setChecked(!cbChoose.isChecked());
            }
        });

        cbChoose.setOnCheckedChangeListener(new BCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (BCheckBox cb, boolean isChecked) {
                // Only changes made outside binding and bulk updates reach this point, write to
                // the bean and notify.
                if (isOnBind) {
                    return;
                }

                goodsBean.setChecked(isChecked);
                if (mShopChooseListener != null) {
                    mShopChooseListener.onChoose();
                }
            }
        });

        ImageView ivSub = (ImageView) holder.getView(R.id.iv_sub);
        ImageView ivAdd = (ImageView) holder.getView(R.id.iv_add);
        EditText etNumber = (EditText) holder.getView(R.id.et_number);

        //最大库存
        int stock = goodsBean.getStock();

        // The empty-stock marker is shown only when stock is exactly zero.
        if (0 == stock) {
            ivEmpty.setVisibility(View.VISIBLE);
        } else {
            ivEmpty.setVisibility(View.GONE);
        }

        // A recycled row still carries the watcher of the item it showed before.
        Object oldWatcher = etNumber.getTag(R.id.et_number);
        // Without this, later typing would also fire the old watcher and change the bean of the
        // item the row showed before.
        if (oldWatcher instanceof TextWatcher) {
            etNumber.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher numberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged (Editable s) {
                if (isOnBind) {
                    return;
                }
                // Raised so the setText below does not re-enter this watcher.
                isOnBind = true;
                String number = s.toString();
                // Clamps the typed value into 1..stock. With stock 5: empty or "0" becomes 1, "8"
                // becomes 5, and "3" stays 3. The clamped value is written back and the cursor is
                // moved to the end.
                if (TextUtils.isEmpty(number)) {
                    goodsBean.setQuantity("1");
                } else {
                    int intNumber = Integer.parseInt(number);
                    if (intNumber < 1) {
                        goodsBean.setQuantity("1");
                    } else if (intNumber > stock) {
                        goodsBean.setQuantity(stock + "");
                    } else {
                        goodsBean.setQuantity(intNumber + "");
                    }
                }

                etNumber.setText(goodsBean.getQuantity());
                etNumber.setSelection(etNumber.getText()
                                              .length());
                if (null != mShopChooseListener) {
                    mShopChooseListener.onChoose();
                }
                isOnBind = false;
            }
        };
        etNumber.addTextChangedListener(numberWatcher);
        // Tagged on the field so the next bind of this row can find and remove it.
        etNumber.setTag(R.id.et_number, numberWatcher);

        ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // Guard raised so setText below does not trigger the quantity watcher.
                isOnBind = true;

                String quantity = goodsBean.getQuantity();
                int number = Integer.parseInt(quantity);
                if (number > MIN_NUMBER) {
                    String sub = (number - 1) + "";
                    goodsBean.setQuantity(sub);
                    etNumber.setText(sub);
                    if (null != mShopChooseListener) {
                        mShopChooseListener.onChoose();
                    }
                }
                isOnBind = false;
            }
        });

        // Increments only while the quantity is below both stock and limit. Stock is checked
        // first: with stock 2 and quantity 2 the stock message shows, and with stock 10, limit 3
        // and quantity 3 the limit message shows.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                isOnBind = true;

                int limitNum = goodsBean.getLimit_num();
                String quantity = goodsBean.getQuantity();
                int number = Integer.parseInt(quantity);
                if (number < stock) {
                    if (number < limitNum) {
                        String add = (number + 1) + "";
                        goodsBean.setQuantity(add);
                        etNumber.setText(add);
                        if (null != mShopChooseListener) {
                            mShopChooseListener.onChoose();
                        }
                    } else {
                        ReminderUtils.showMessage("该商品限购" + limitNum + "件");
                    }
                } else {
                    ReminderUtils.showMessage("该商品最大库存量" + stock + "件");
                }
                isOnBind = false;
            }
        });

        setEditState(holder, goodsBean);
        isOnBind = false;
    }

    /**
     * Outside edit mode the quantity appears as read-only "x n" text; in edit mode the buttons and
     * the field are shown and the field is enabled. It runs only during binding, so a setEdit
     * change needs a rebind to show.
     */
    public void setEditState (BaseViewHolder holder, ShopCarBean.CartBean.GoodsBean goodsBean) {
        ImageView ivSub = (ImageView) holder.getView(R.id.iv_sub);
        ImageView ivAdd = (ImageView) holder.getView(R.id.iv_add);
        EditText etNumber = (EditText) holder.getView(R.id.et_number);
        TextView tvNumberHint = (TextView) holder.getView(R.id.tv_number_hint);
        if (!isEdit) {
            ivSub.setVisibility(View.GONE);
            ivAdd.setVisibility(View.GONE);
            tvNumberHint.setVisibility(View.VISIBLE);
            tvNumberHint.setText("x " + goodsBean.getQuantity());
            etNumber.setVisibility(View.GONE);
            etNumber.setEnabled(false);
        } else {
            ivSub.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.VISIBLE);
            etNumber.setVisibility(View.VISIBLE);
            tvNumberHint.setVisibility(View.GONE);
            etNumber.setEnabled(true);
        }
    }

    /**
     * Drops the box of a detached row so bulk updates skip rows that are not on screen.
     */
    @Override
    public void onViewDetachedFromWindow (BaseViewHolder holder) {
        mBCheckBoxMap.remove(holder.getAdapterPosition());
    }
}
