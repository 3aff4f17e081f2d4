/*
 * Shows the cart's buy-later goods as one vlayout block: a header with the count, a group
 * checkbox, an add-all button, and a nested RecyclerView driven by a ShopLaterDetailAdapte built
 * from the same list. Each bind replaces that inner adapter, forwards its detail, option,
 * add-to-cart and delete events to the OnGoodsLaterClickLintener, and links the group checkbox to
 * the inner adapter's item checkboxes. The group box pushes its state onto every bean and inner
 * box, and an inner choice recomputes the group box from the beans. The isOnBind flag keeps the
 * two paths from feeding each other, and OnShopChooseListener is told after either one finishes.
 * The group state is derived from the item flags on each bind rather than stored on a bean.
 */
package com.peldetec.baozi.ui.shop_car.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.adapter.shop_car.OnShopChooseListener;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.libdata.bean.app.ShopCarNewBean;

import java.util.List;

public class ShopCarLaterAdapte2 extends DelegateAdapter.Adapter<ShopCarLaterAdapte2.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private boolean mIsedite;
    private List<ShopCarNewBean.LaterGoodsBean> mShopCarList;
    private String mLanguageType;
    private OnShopChooseListener mShopChooseListener;
    /**
     * Raised while binding or while boxes are set from code; initChooseListener does nothing while
     * it is true, so only user-driven group changes reach the beans.
     */
    private boolean isOnBind;
    /**
     * Replaced on every bind; chooseAll and the group listeners use the instance from the latest
     * bind.
     */
    private ShopLaterDetailAdapte carGoodsDetailAdapte;
    private OnGoodsLaterClickLintener mListener = null;
    /**
     * Group checkboxes keyed by adapter position; only key 0 is filled, since getItemCount never
     * exceeds 1.
     */
    private SparseArray<BCheckBox> mBCheckBoxMap = new SparseArray<>();
    /**
     * Inner item checkbox maps from the inner adapter, under the same keys as mBCheckBoxMap.
     */
    private SparseArray<SparseArray<BCheckBox>> mSubBCheckBoxMap = new SparseArray<>();

    public ShopCarLaterAdapte2(Context context, List<ShopCarNewBean.LaterGoodsBean> mShopCarList
            , boolean mIsedite, String mLanguageType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mIsedite = mIsedite;
        this.mLanguageType = mLanguageType;
        this.mShopCarList = mShopCarList;
    }

    public void setShopChooseListener(OnShopChooseListener mShopChooseListener) {
        this.mShopChooseListener = mShopChooseListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_car_later, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        isOnBind = true;
        // The header is the resource string plus the count in full-width brackets, e.g. two later
        // goods give the string followed by "（2）".
        holder.tv_shop_num.setText(context.getResources().getString(R.string.shoppin_car_later_buy)+"（"+mShopCarList.size()+"）");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        //设置内层RecyclerView的适配器
        carGoodsDetailAdapte = new ShopLaterDetailAdapte(context, mShopCarList, mIsedite, mLanguageType);
        holder.rvContent.setLayoutManager(layoutManager);
        holder.rvContent.setAdapter(carGoodsDetailAdapte);
        holder.rvContent.setFocusableInTouchMode(false);

        //内层点击事件回调
        carGoodsDetailAdapte.setOnLaterGoodsListener(new ShopLaterDetailAdapte.OnLaterGoodsClickListener() {
            @Override
            public void onGoodsDetailClick(String goodsId) {
                if (mListener != null) {
                    mListener.onGoodsDetailClick(goodsId);
                }
            }

            @Override
            public void onInnerClassifyClick(String goodsId, int position, String goodsName, String goodsUrl, int rushType) {
                if (mListener != null) {
                    mListener.onGoodsCarOpitionClick(goodsId, position, goodsName, goodsUrl, rushType);
                }
            }

            @Override
            public void onAddCarClick(String goodsId, int position, String goodsName, int rushType) {
                if (mListener != null) {
                    mListener.onAddCarClick(goodsId, position, goodsName, rushType);
                }
            }

            @Override
            public void onGoodsDeleteClick(String goodsId, int position, String goodsName, int rushType) {
                if (mListener != null) {
                    mListener.onGoodsDeleteClick(goodsId, position, goodsName, rushType);
                }
            }
        });
        //第一层 的组CheckBox是否被选中
        boolean chekedAll = true;
        // The group box is checked only if every bean is checked: flags [true, true, false] stop
        // at the third and give false. An empty list would leave true, but then getItemCount is 0
        // and nothing is bound.
        for (ShopCarNewBean.LaterGoodsBean bean : mShopCarList) {
            if (!bean.isChecked()) {
                chekedAll = false;
                break;
            }
        }
        // Set while isOnBind is true and before this bind attaches its listener, so showing the
        // derived state does not rewrite the beans.
        holder.bCheckBox.setChecked(chekedAll);
        //将第一层 的组BCheckBox 在mBCheckBoxMap中做标记
        mBCheckBoxMap.put(0, holder.bCheckBox);
        // A tap toggles the box after binding has ended, so the change listener spreads the new
        // state to every item.
        holder.flChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当组CheckBox设置为需要判断选中状态无误后（无论是否选中变为未选中），将属于组 的所有子项全选或全不选
                holder.bCheckBox.setChecked(!holder.bCheckBox.isChecked());
            }
        });
        //设置内层Adapter_inner的选中事件监听器
        initInnerAdapter(mShopCarList, holder.bCheckBox);
        //监听第一层组 的BCheckBox的选中状态
        holder.bCheckBox.setOnCheckedChangeListener((bCheckBox, checked) -> {
            initChooseListener(mShopCarList, checked, position, carGoodsDetailAdapte);
        });
        // Posted to run after layout, when the parent's bounds are known; touches in the parent's
        // hit rectangle then go to the checkbox.
        holder.bCheckBox.post(() -> {
            Rect rect = new Rect();
            View parent = ((View) holder.bCheckBox.getParent());
            parent.getHitRect(rect);
            parent.setTouchDelegate(new TouchDelegate(rect, holder.bCheckBox));
        });

        // Only notifies the host; adding the goods is left to the listener.
        holder.tv_add_all.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onGoodsAddAllClick();
                }
            }
        });
        //单独控制稍后再买显示隐藏
        if (mIsedite) {
            holder.flChoose.setVisibility(View.VISIBLE);
        } else {
            //清空复选框数据
            mSubBCheckBoxMap.clear();
            holder.flChoose.setVisibility(View.GONE);
        }

        isOnBind = false;
    }

    /**
     * Registers the inner adapter's checkbox map under group key 0 and installs the inner choose
     * callback, which recomputes the group box from the beans and then notifies
     * OnShopChooseListener.
     */
    private void initInnerAdapter(List<ShopCarNewBean.LaterGoodsBean> beansInner, BCheckBox bCheckBox) {
        SparseArray<BCheckBox> mBCheckBoxMapInner = carGoodsDetailAdapte.getBCheckBoxMap();
        //将内层Item的选中修改保存到外层SparseArray中
        mSubBCheckBoxMap.put(0, mBCheckBoxMapInner);
        //设置内层Adapter_inner的选中事件监听器
        carGoodsDetailAdapte.setShopChooseListener(() -> {
            // Raised so that, if setting the group box reaches its change listener,
            // initChooseListener returns instead of pushing the state back onto every item.
            isOnBind = true;
            //内层商品选中后的回调 设置外层商品组件的选中状态
            int i = 0;
            for (ShopCarNewBean.LaterGoodsBean bean : beansInner) {
                if (!bean.isChecked()) {
                    bCheckBox.setChecked(false, false);
                    break;
                } else {
                    i++;
                }
            }
            if (i == beansInner.size()) {//必须所有商品选中才整体选中
                bCheckBox.setChecked(true, false);
            }
            if (mShopChooseListener != null) {
                mShopChooseListener.onChoose();
            }
            isOnBind = false;
        });
    }

    /**
     * Handles a group box change: every bean takes the new state, then, if inner boxes are
     * registered for this position, each is set and OnShopChooseListener is told; no group flag is
     * stored on a bean here.
     */
    private void initChooseListener(List<ShopCarNewBean.LaterGoodsBean> beans, boolean ischeck
            , int position, ShopLaterDetailAdapte carGoodsDetailAdapte) {
        if (!isOnBind) {
            //外层组Checkbox 属于子项都全选或全不选 同时内层商品修改
            for (ShopCarNewBean.LaterGoodsBean bean : beans) {
                bean.setChecked(ischeck);
            }
            //屏蔽内层商品事件回调
            carGoodsDetailAdapte.setOnBind(true);
            //遍历所有组控件
            if (mBCheckBoxMap != null && mBCheckBoxMap.size() != 0) {
                // position is always 0 here, the same key initInnerAdapter used.
                SparseArray<BCheckBox> mBCheckBoxesSub = mSubBCheckBoxMap.get(position);
                //获取每个组内部子项的选中状态
                if (mBCheckBoxesSub != null && mBCheckBoxesSub.size() != 0) {
                    int size = mBCheckBoxesSub.size();
                    for (int i = 0; i < size; i++) {
                        BCheckBox mBox = mBCheckBoxesSub.get(i);
                        mBox.setChecked(ischeck, false);
                    }
                    //打开内层商品事件
                    carGoodsDetailAdapte.setOnBind(false);
                    //组件选中回调
                    if (mShopChooseListener != null)
                        mShopChooseListener.onChoose();
                }
            }
        }
    }

    /**
     * Sets the group box and every registered inner box to one state while isOnBind is raised;
     * only checkboxes change, not the beans' flags, and OnShopChooseListener is not called.
     */
    public void chooseAll(boolean ischeckAll) {
        isOnBind = true;
        //遍历所有组控件
        int i = 0;
        // The loop body runs only after a bind has stored a group box, so carGoodsDetailAdapte has
        // been created by then.
        for (int size = mBCheckBoxMap.size(); i < size; i++) {
            if (mShopCarList == null) {
                return;
            }
            //屏蔽内层商品事件回调
            carGoodsDetailAdapte.setOnBind(true);
            //获取每个组内部子项的选中状态
            int j = 0;
            SparseArray<BCheckBox> mBCheckBoxesSub = mSubBCheckBoxMap.get(i);
            if (mBCheckBoxesSub != null && mBCheckBoxesSub.size() > 0) {
                int size1 = mBCheckBoxesSub.size();
                for (; j < size1; j++) {
                    BCheckBox mBox = mBCheckBoxesSub.get(j);
                    mBox.setChecked(ischeckAll, false);
                }
            }
            //修改内外数据
            mBCheckBoxMap.get(i).setChecked(ischeckAll, false);
            //打开内层商品事件
            carGoodsDetailAdapte.setOnBind(false);
        }
        isOnBind = false;
    }

    public void setEdit(boolean isedite) {
        mIsedite = isedite;
        // Rebinding rebuilds the inner adapter with the new flag and shows or hides the checkbox
        // frame.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list is shown as one block: 1 for a non-empty list, 0 for a null or empty one, which
        // also hides the header and add-all button.
        return mShopCarList != null && mShopCarList.size() > 0 ? 1 : 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //创建Item布局
        return new LinearLayoutHelper();
    }

    /**
     * @param mShopCarList 设置 mShopCarList
     */
    public void setData(List<ShopCarNewBean.LaterGoodsBean> mShopCarList, boolean isedite, String type) {
        // Keeps the list reference as given; the rebind builds a new inner adapter from it.
        this.mShopCarList = mShopCarList;
        mIsedite = isedite;
        mLanguageType = type;
        notifyDataSetChanged();
    }

    public void setOnLaterClickListener(OnGoodsLaterClickLintener mListener) {
        this.mListener = mListener;
    }

    /**
     * Host callbacks; the first four carry the inner adapter's item events unchanged, and
     * onGoodsAddAllClick comes from the header's add-all button.
     */
    public interface OnGoodsLaterClickLintener {
        //商品详情
        void onGoodsDetailClick(String goodsId);

        void onGoodsCarOpitionClick(String goodsId, int position, String goodsName, String goodsUrl, int rushType);

        //单个删除
        void onGoodsDeleteClick(String goodsId, int position, String goodsName, int rushType);

        //加入购物车
        void onAddCarClick(String goodsId, int position, String goodsName, int rushType);

        //全部加入购物车
        void onGoodsAddAllClick();

    }

    /**
     * Holds the header views and nested list of the single buy-later group item.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        RecyclerView rvContent;
        TextView tv_shop_num;
        FrameLayout flChoose;
        BCheckBox bCheckBox;
        TextView tv_add_all;

        public MyHolder(View itemView) {
            super(itemView);
            rvContent = itemView.findViewById(R.id.rv_content);
            tv_shop_num = itemView.findViewById(R.id.tv_shop_num);
            flChoose = itemView.findViewById(R.id.fl_choose);
            bCheckBox = itemView.findViewById(R.id.cb_choose);
            tv_add_all = itemView.findViewById(R.id.tv_add_all);

        }
    }
}
