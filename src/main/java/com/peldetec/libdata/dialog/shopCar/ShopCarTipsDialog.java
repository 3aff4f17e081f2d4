/*
 * A centered, content-sized dialog that lists cart goods and offers two buttons. The caller
 * supplies the goods with setContentInfo and a callback with setOnGoodsTipsClickListener before
 * showing it. onCreateView builds the list once, and both buttons fire the same OnGoodsClick
 * callback and then close the dialog.
 */
package com.peldetec.libdata.dialog.shopCar;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.order.GoodsBalanceInfo3;
import com.peldetec.libdata.dialog.shopCar.adapter.ShopCarGoodsTipsAdapter;

import java.util.List;

/**
 * @category 提示弹窗
 */

public class ShopCarTipsDialog extends DialogFragment {
    private View rootview;
    /**
     * Saved in onAttach; this dialog does not read it afterwards.
     */
    private Context mContext;
    private RecyclerView rv_car_goods;


    /**
     * Read once in initRecycleview, so it must be set before the view is created.
     */
    private List<GoodsBalanceInfo3.GoodsListBean> mGoodsList;
    private TextView tv_back_home;
    private TextView tv_buy_continue;
    /**
     * While null, neither button responds and the dialog stays open.
     */
    private OnGoodsTipsClickListener mListener;

    public void setContentInfo(List<GoodsBalanceInfo3.GoodsListBean> goodslist) {
        this.mGoodsList = goodslist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.SkuDialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Unlike the bottom sheets, this window wraps its content and is centered on screen; an
        // outside tap closes it.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootview = View.inflate(getActivity(), R.layout.dialog_shop_car_tips, null);
        rv_car_goods = rootview.findViewById(R.id.rv_car_goods);
        tv_back_home = rootview.findViewById(R.id.tv_back_home);
        tv_buy_continue = rootview.findViewById(R.id.tv_buy_continue);
        initRecycleview();
        return rootview;
    }

    private void initRecycleview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_car_goods.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为纵向排列

        // The goods list is passed to the adapter as given, including when it is null.
        ShopCarGoodsTipsAdapter shopCarGoodsTipsAdapter = new ShopCarGoodsTipsAdapter(getActivity(), mGoodsList);
        rv_car_goods.setAdapter(shopCarGoodsTipsAdapter);
        // Both buttons share the same callback, so the caller cannot tell which one was pressed.
        // The dialog closes only when a listener is set.
        tv_back_home.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.OnGoodsClick();
                    dismiss();
                }
            }
        });
        tv_buy_continue.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mListener != null) {
                    mListener.OnGoodsClick();
                    dismiss();
                }
            }
        });
    }

    /**
     * Register this before the user can press either button.
     */
    public void setOnGoodsTipsClickListener(OnGoodsTipsClickListener listener) {
        this.mListener = listener;
    }

    public interface OnGoodsTipsClickListener {
        void OnGoodsClick();
    }
}
