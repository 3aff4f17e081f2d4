/*
 * Loads pages of money or points records, 15 per request, formatting each record's price and
 * timestamp before feeding one list adapter. getData() picks the endpoint from the mode flag, and
 * both callbacks go through initDetail, which builds the adapter and notifies observers on the
 * first page and appends to the same list afterwards. The page counter advances only when a page
 * is non-empty, and an optional listener runs after every processed page.
 */
package com.peldetec.modulepersonal.ui.detail;

import com.blankj.utilcode.util.TimeUtils;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.DiffCallBack;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.libdata.bean.personal.FinanceBean;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.adapter.BalanceAdapter;
import com.peldetec.modulepersonal.adapter.IntegerAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class DetailModel extends BaseViewModel {

    public static final int GET_DATA_SUCCESS = 1;
    private BaseAdapter<FinanceBean> mDetailAdapter;
    private boolean isMoneyDetail;
    /**
     * Next page to request, starting at 1; it stays the same after an empty page, so the next load
     * asks for that page again.
     */
    private int page = 1;
    /**
     * The list from getNewRegisterList that the adapter is built with; later pages are appended to
     * it.
     */
    private List<FinanceBean> mFinanceBeanList;
    private OnGetDataListener mOnGetDataListener;

    public DetailModel(BaseActivity activity) {
        super(activity);
        // Sets the empty layout on the request helper's state view.
        mNetRequest.getModeStateView().setEmptyLayout(R.layout.personal_view_integral_empty);
    }

    public void setMoneyDetail(boolean moneyDetail) {
        isMoneyDetail = moneyDetail;
    }

    public void setOnGetDataListener(OnGetDataListener onGetDataListener) {
        mOnGetDataListener = onGetDataListener;
    }

    public void getData() {
        if (isMoneyDetail) {
            requestGetMoneyDetail();
        } else {
            requestGetIntegralDetail();
        }
    }

    private void requestGetMoneyDetail() {
        mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.getMoneyDetail("2", page, 15),
                moneyDetail -> {
                    initDetail(moneyDetail.getFinance());
                }, false);
    }

    private void requestGetIntegralDetail() {
        mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.getIntegralDetail("2", page, 15),
                integralListBean -> {
                    initDetail(integralListBean.getIntegral());
                }, false);
    }

    private void initDetail(List<FinanceBean> financeBeanList) {
        for (FinanceBean financeBean : financeBeanList) {
            if (isMoneyDetail) {
                String price = financeBean.getPrice();
                // Money prices are wrapped with the money_unit format string; points records copy
                // the integral value into price instead.
                financeBean.setPrice(mContext.getString(R.string.money_unit, price));
            } else {
                financeBean.setPrice(financeBean.getIntegral());
            }
            String date_add = financeBean.getDate_add();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // date_add holds seconds, so it is multiplied by 1000 for milliseconds, e.g. 60
            // becomes 60000, then formatted as year-month-day hours:minutes.
            date_add = TimeUtils.millis2String(Long.parseLong(date_add) * 1000, format);
            financeBean.setDate_add(date_add);
        }

        // Only the first page builds the adapter, choosing its type by reading the is_money extra
        // again.
        if (mDetailAdapter == null) {
            mFinanceBeanList = BaseAdapter.getNewRegisterList(financeBeanList);
            if (mActivity.getIntent().getBooleanExtra("is_money", false)) {
                mDetailAdapter = new BalanceAdapter(mFinanceBeanList,
                        R.layout.personal_item_money_detail, BR.bean);
            } else {
                mDetailAdapter = new IntegerAdapter(mFinanceBeanList, R.layout.personal_item_money_detail,
                        BR.bean, new DiffCallBack<FinanceBean>() {
                    @Override
                    public boolean areItemsTheSame(FinanceBean oldBean, FinanceBean newBean) {
                        return false;
                    }

                    @Override
                    public boolean areContentsTheSame(FinanceBean oldBean, FinanceBean newBean) {
                        return false;
                    }
                });
            }
            notifyObservers(GET_DATA_SUCCESS);
        } else {
            // Later pages append to the list the adapter was built with.
            mFinanceBeanList.addAll(financeBeanList);
        }
        if (!financeBeanList.isEmpty()) {
            page++;
        }
        // Called after every page, empty ones included, so a pending load-more is always finished.
        if (mOnGetDataListener != null) {
            mOnGetDataListener.onGetData();
        }
    }

    public BaseAdapter<FinanceBean> getDetailAdapter() {
        return mDetailAdapter;
    }

    /**
     * Callback run after each processed page.
     */
    public interface OnGetDataListener {
        public void onGetData();
    }
}
