/*
 * Shows a bottom-sheet dialog that lists gift-box goods, totals their quantity and price, and uses
 * that quantity to pick a gift-box price tier and decide whether buying is allowed. showDialog
 * stores the goods list, the tier list and the language in static fields before the fragment is
 * added, so each instance reads the same shared lists. After layout, initData binds the list to
 * the adapter and initMoney computes the figures; adapter callbacks re-run initMoney or delete
 * items from that same list. Tapping buy sends the goods and the matched tier in one add-to-cart
 * request. The listener gets the count and the list after a purchase and again on every dismiss.
 */
package com.peldetec.libdata.dialog.shopCar;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.http.callback.ErrorBack;
import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.bean.home.GiftBoxShopsInfo;
import com.peldetec.libdata.bean.order.GiftGoodsBean;
import com.peldetec.libdata.dialog.shopCar.adapter.GiftCarAdapter;
import com.peldetec.libdata.net.ServiceInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//赠品车dialog
public class GiftCarDialog extends DialogFragment implements GiftCarAdapter.OnCarClickLintener {

    /**
     * Used by showDialog both to find an existing instance and to add a new one, so a second call
     * reuses the fragment already in the manager.
     */
    public static final String TAG = "SpecSelectDialog";// 区分DialogFragment;
    private RecyclerView rvCarGoods;
    /**
     * Static so showDialog can set it before the fragment exists. showDialog assigns the caller's
     * list object itself, so the deletions and the clear after purchase also change the caller's
     * list.
     */
    private static List<GoodsMainInfo.GoodsBean> mgoodsList;
    /**
     * Gift-box tiers; initMoney uses the first tier whose limit_num equals the total quantity.
     */
    private static List<GiftBoxShopsInfo.GiftBoxBean> mGiftBoxBeanList;
    private GiftCarAdapter giftCarAdapter;
    private OnCarClickLintener mListener;
    private TextView tvBuy;
    private NetRequest mNetRequest;
    /**
     * Total item count from initMoney. It is reset to 0 after a purchase or when the last item is
     * deleted, and onDismiss reports it to the listener.
     */
    private int mQuality;
    private int screenHeight;//屏幕高度
    /**
     * The ids of the last matched tier, sent as the top-level goods_id and option_id in
     * getGoodList. Both are 0 until a tier matches.
     */
    private int goods_id;
    private int option_id;
    private TextView tv_goods_activity_price;//活动价格
    private TextView tv_goods_market_price;//商品原价
    private static String mLanguageType;
    private TextView tv_offer_money;

    static {
        // Empty defaults, so the loops in initMoney and getGoodList have a list to read if they
        // run before showDialog has supplied one.
        mgoodsList = new ArrayList<GoodsMainInfo.GoodsBean>();
        mGiftBoxBeanList = new ArrayList<>();
    }

    /**
     * Only showDialog calls this factory, and it passes no arguments in the bundle.
     */
    private static GiftCarDialog newInstance() {
        Bundle args = new Bundle();
        GiftCarDialog fragment = new GiftCarDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content view is built first because the layout listener and the deferred initData
        // both need it and its child views.
        View mView = initView();

        AlertDialog.Builder build = new AlertDialog.Builder(getActivity(), R.style.dialog_check);

        build.setView(mView);

        AlertDialog dialog = build.create();

        Window dialogWindow = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸密度信息
        m.getDefaultDisplay().getMetrics(d);
        // Saved for the height cap in the layout listener below.
        screenHeight = d.heightPixels;
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.gravity = Gravity.BOTTOM;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setWindowAnimations(R.style.BottomDialog);
        dialogWindow.setAttributes(p);

        // 内容过高时限制为屏幕高度的0.75
        mView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            private int needHeight;
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int height = mView.getHeight();
                // If the screen height is not known (0), the cap falls back to a fixed 1500 px.
                // Example: on a 2000 px screen the cap is 1500, so a 1800 px view is given a fixed
                // height of 1500.
                if (0 < screenHeight) {
                    needHeight = (int) (screenHeight * 0.75);
                } else {
                    needHeight = 1500;
                }

                if (height > needHeight) {
                        mView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, needHeight));
                }
            }
        });

        // Posted so the adapter is bound after the view is attached. It reads mgoodsList when it
        // runs, so it uses whatever list showDialog stored last.
        mView.post(new Runnable() {
            @Override
            public void run() {
                initData(mgoodsList);
            }
        });

        return dialog;
    }

    private View initView() {
        View view = View.inflate(getActivity(), R.layout.dialog_gift_car, null);
        rvCarGoods = view.findViewById(R.id.rv_car_goods);
        tvBuy = view.findViewById(R.id.tv_buy);
        tv_goods_activity_price = view.findViewById(R.id.tv_goods_activity_price);
        tv_goods_market_price = view.findViewById(R.id.tv_goods_market_price);
        tv_offer_money = view.findViewById(R.id.tv_offer_money);
        mNetRequest = new NetRequest(getActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCarGoods.setLayoutManager(linearLayoutManager);

        tvBuy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Tapping buy submits the whole gift car through getGoodList.
                getGoodList();
            }
        });
        return view;
    }

    /**
     * Builds one entry per goods item with its default option and its current quantity, and sends
     * them as a JSON array in "data". The matched tier goes in the top-level fields, and quantity
     * is always "1". Example: two items with quantities 2 and 1 give a two-element array.
     */
    private void getGoodList() {
        List<GiftGoodsBean> list = new ArrayList<>();
        for (int i = 0; i < mgoodsList.size(); i++) {
            GoodsMainInfo.GoodsBean goodsBean = mgoodsList.get(i);
            String goods_id = goodsBean.getGoods_id();
            String default_option = goodsBean.getDefault_option();
            int goodsNumer = goodsBean.getGoodsNumer();

            GiftGoodsBean info = new GiftGoodsBean();
            info.setGoods_id(goods_id);
            info.setOption_id(default_option);
            info.setQuantity(goodsNumer);
            list.add(info);
        }

        Gson gson = new Gson();
        String data = gson.toJson(list);

        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("goods_id", "" + goods_id);
        map.put("option_id", "" + option_id);
        map.put("quantity", "1");
        map.put("data", data);

        // On success the shared list is cleared, the count is reset, the listener is told 0 with
        // the emptied list, and the dialog closes; onDismiss then reports 0 a second time. On
        // failure only the server message is shown, if there is one, and the dialog stays open.
        mNetRequest.requestWithDialog(ServiceInject.GOODS_SERVICE.getaddBoxCart(map), result -> {
            mgoodsList.clear();
            mQuality = 0;

            if (mListener != null) {
                mListener.OnCarListClick(0, mgoodsList);
            }
            ReminderUtils.showMessage(R.string.goods_goods_add_car_success);
            dismiss();

        }, new ErrorBack<Object>() {
            @Override
            public void onFailure(BaseResponse<Object> msg) {
                if (msg != null) {
                    ReminderUtils.showMessage(msg.getMessage());
                }
            }
        }, true);

    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Each time the dialog starts, its width is set to the full screen and its height to
            // fit the content. The layout listener can still cap the height of the view inside.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initData(List<GoodsMainInfo.GoodsBean> list) {
        // The adapter wraps the same list object that initMoney reads and that OnCarDeleteClick
        // changes.
        giftCarAdapter = new GiftCarAdapter(getActivity(), list);
        rvCarGoods.setAdapter(giftCarAdapter);
        giftCarAdapter.setOnCarClickListener(this);

        initMoney();
    }

    //设置金额
    private void initMoney() {
        // Every figure is recomputed from the start on each call: total quantity, total market
        // price, then the matching tier.
        mQuality = 0;
        double totlePrice = 0;
        double paymoney = 0;
        for (int i = 0; i < mgoodsList.size(); i++) {
            GoodsMainInfo.GoodsBean goodsBean = mgoodsList.get(i);
            int goodsNumer = goodsBean.getGoodsNumer();//数量
            // Double.parseDouble throws if the price string is null or not numeric.
            double shopPrice = Double.parseDouble(goodsBean.getPrice());//商品价格
            mQuality = mQuality + goodsNumer;
            // Example: two items at "10.50" and one at "5" give mQuality 3 and totlePrice 26.0.
            totlePrice += goodsNumer * shopPrice;//所有商品价格
        }

        // Each tier that does not match disables the button and turns it grey. The first tier that
        // matches sets the price and ids, enables the button in red, and stops the loop. If no
        // tier matches, the button ends up disabled and paymoney stays 0. If the tier list is
        // empty, the button state is left as it was.
        if (null != mGiftBoxBeanList && mGiftBoxBeanList.size() > 0) {
            for (int i = 0; i < mGiftBoxBeanList.size(); i++) {
                GiftBoxShopsInfo.GiftBoxBean giftBoxBean = mGiftBoxBeanList.get(i);
                int limit_num = giftBoxBean.getLimit_num();//限制加购数量
                if (limit_num == mQuality) {
                    paymoney = giftBoxBean.getPrice();
                    goods_id = giftBoxBean.getGoods_id();
                    option_id = giftBoxBean.getOption_id();
                    tvBuy.setEnabled(true);
                    tvBuy.setBackgroundColor(Color.parseColor("#D81D40"));
                    break;
                } else {
                    tvBuy.setEnabled(false);
                    tvBuy.setBackgroundColor(Color.parseColor("#CCCCCC"));
                }
            }
        }
        // Example: a total of 26.0 and a matched tier price of 20 give a discount of 6.0. With no
        // match the discount is the whole total.
        double giftMoney = totlePrice - paymoney;//优惠价格
        // "en" gets the "$… Off" format; any other value, including null, gets the Chinese label.
        if (!FormatUtil.isNull(mLanguageType) && TextUtils.equals("en", mLanguageType)) {
            tv_offer_money.setText("$" + NumberUtils.keep2money(giftMoney) + " Off");
        } else {
            tv_offer_money.setText("优惠：" + NumberUtils.keep2money(giftMoney));
        }
        // paymoney is shown without keep2money, unlike the two other amounts.
        tv_goods_activity_price.setText("$" + paymoney);//设置真实的活动价格
        tv_goods_market_price.setText(getResources().getString(R.string.goods_detail_original_price) + "：$" + NumberUtils.keep2money(totlePrice));//设置商品价格
    }

    /**
     * 外部调用该方法显示dialog
     */
    public static GiftCarDialog showDialog(final FragmentActivity activity, List<GoodsMainInfo.GoodsBean> goodsList,
                                           List<GiftBoxShopsInfo.GiftBoxBean> GiftBoxBeanList, String languageType) {
        // The statics are set before the fragment is looked up, so both a new and a reused
        // instance read these lists. If the fragment is already added, nothing is committed and
        // only the lists are replaced.
        mgoodsList = goodsList;
        mGiftBoxBeanList = GiftBoxBeanList;
        mLanguageType = languageType;
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        GiftCarDialog giftCarDialog = (GiftCarDialog) fragmentManager.findFragmentByTag(TAG);
        if (giftCarDialog == null)
            giftCarDialog = newInstance();
        // The fragment is not added while the activity is finishing. commitAllowingStateLoss
        // allows the add even after the activity state has been saved.
        if (!activity.isFinishing() && giftCarDialog != null && !giftCarDialog.isAdded())
            fragmentManager
                    .beginTransaction()
                    .add(giftCarDialog, TAG)
                    .commitAllowingStateLoss();
        return giftCarDialog;
    }


    @Override
    public void OnCarAddClick(String goods_id) {
        // A quantity change only triggers a full recompute; goods_id is not used.
        initMoney();
    }

    @Override
    public void OnCarSubClick(String goods_id) {
        initMoney();
    }

    /**
     * Removes the item by position from the shared list; a position out of range throws. If the
     * list becomes empty, the count is reset and the dialog closes, otherwise the figures are
     * recomputed. Either way the adapter is then refreshed.
     */
    @Override
    public void OnCarDeleteClick(int position, String goods_id) {
        if (null != mgoodsList && mgoodsList.size() > 0) {
            mgoodsList.remove(position);
            if (mgoodsList.size() == 0) {
                mQuality = 0;
                dismiss();
            } else {
                initMoney();
            }
            if (null != giftCarAdapter) {
                giftCarAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Receives the item count and the current goods list, both after a purchase and on dismiss.
     */
    public interface OnCarClickLintener {
        void OnCarListClick(int size, List<GoodsMainInfo.GoodsBean> goodsBeanList);
    }

    /**
     * Returns this, so it can be chained onto the result of showDialog.
     */
    public GiftCarDialog setShowGoodListener(
            OnCarClickLintener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismiss, including after a purchase or after the last item is deleted, so
        // the caller always gets the final count and list. mNetRequest is created in initView.
        if (mListener != null) {
            mListener.OnCarListClick(mQuality,mgoodsList);
        }
        mNetRequest.onDestroy();
        super.onDismiss(dialog);
    }
}
