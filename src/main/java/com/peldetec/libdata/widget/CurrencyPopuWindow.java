/*
 * Shows a drop-down list of currencies under an anchor view and passes the tapped currency back to
 * the caller. The constructor inflates the layout, wraps it in an inner PopupWindow and styles it.
 * When the list is non-empty, it also binds a CurrencylAdapte and shows the popup at once. The
 * adapter calls back into this class, which forwards the choice to the registered listener and
 * dismisses the popup.
 */
package com.peldetec.libdata.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.R;
import com.peldetec.libdata.databean.CurrencyInfo;

import java.util.List;

//需要自己去管理PopuWindow的生命周期
    public class CurrencyPopuWindow extends PopupWindow implements CurrencylAdapte.OnRecommendListener{
        protected Context context;
        //包装PopupWindow
        protected PopupWindow mInstance;
    //弹窗内容布局
        protected View contentView;

        private final RecyclerView rvCurrency;

        private List<CurrencyInfo> mList;

        public CurrencyPopuWindow(Context context, List<CurrencyInfo> mList, View view,int id) {

            this.context = context;
            this.mList = mList;
            // The id is stored before initData because the adapter reads it to highlight the saved
            // currency.
            this.mCurrencyId=id;

            contentView= LayoutInflater.from(context).inflate(R.layout.item_pop_money, null);
            rvCurrency = contentView.findViewById(R.id.rv_currency);
            // The inner popup, not this object, is the one shown and dismissed; the final true
            // makes it focusable.
            mInstance = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
            mInstance.setBackgroundDrawable(new ColorDrawable());
            //初始化popuWindow
            initWindow();
            initData(view);
        }

        private void initData(View view) {
            // With a null or empty list nothing is bound and the popup is never shown.
            if(mList==null||mList.size()==0){
                return;
            }
            //设置recycleView的效果
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rvCurrency.setLayoutManager(layoutManager);


            CurrencylAdapte adapte = new CurrencylAdapte(context, mList,mCurrencyId);
            rvCurrency.setAdapter(adapte);
            adapte.setOnCListener(this);

            // The offsets 18 and 1 are in pixels, to the right of and below the anchor.
            mInstance.showAsDropDown(view,18,1);

        }
        private int mCurrencyId;//保存的币种id

        //初始化PopuWindow
        protected void initWindow() {
            mInstance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mInstance.setOutsideTouchable(true);
            //设置可触摸
            mInstance.setTouchable(true);
        }

        public interface OnCurrencycListener {
            void onCurrencyClick(int currencyId, String name,String symbol);
        }
        private OnCurrencycListener mCurrencycListener;
        public void setOnCurrencycListener(OnCurrencycListener listener) {
            this.mCurrencycListener= listener;
        }

        @Override
        public void onRecomendClick(int currencyid, String name,String symbol) {

            // Without a listener the tap is ignored and the popup stays open.
            if (mCurrencycListener != null) {
                mCurrencycListener.onCurrencyClick(currencyid, name,symbol);
                mInstance.dismiss();
            }
        }
}
