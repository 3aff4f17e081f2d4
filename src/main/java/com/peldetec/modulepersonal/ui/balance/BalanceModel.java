/*
 * View model for a balance screen. On every onResume it requests money-manager data with the
 * argument "2". initData then stores the balance and points, rewrites each finance record's price
 * and date into display strings, and builds a new adapter. It then notifies observers with
 * GET_DATA_SUCCESS. The getters return null until the first response has arrived.
 */
package com.peldetec.modulepersonal.ui.balance;

import com.blankj.utilcode.util.TimeUtils;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.libdata.bean.personal.FinanceBean;
import com.peldetec.libdata.bean.personal.MoneyManagerBean;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class BalanceModel extends BaseViewModel {

    private BaseAdapter<FinanceBean> mDetailAdapter;
    /**
     * Code passed to notifyObservers once initData has finished, so observers know the getters
     * hold fresh values.
     */
    public static final int GET_DATA_SUCCESS = 1;
    private String mBalance;//余额
    private String mIntegral;//积分

    public BalanceModel(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning to the screen always reloads the data.
        requestGetMoneyDetail();
    }

    /**
     * 请求余额信息
     */
    private void requestGetMoneyDetail() {
        mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.getMoneyManger("2"), bean ->
                initData(bean.getManager()), false);
    }

    /**
     * 添加数据并且刷新UI
     *
     * @param bean 网络请求返回的数据
     */
    private void initData(MoneyManagerBean.ManagerBean bean) {
        mBalance = bean.getBalance();
        mIntegral = bean.getIntegral();
        List<FinanceBean> mList = bean.getFinance();
        // Records are rewritten in place. Each response formats its own fresh records exactly
        // once.
        for (FinanceBean detailBean : mList) {
            detailBean.setPrice(mContext.getString(R.string.money_unit, detailBean.getPrice()));
            // date_add is a string count of seconds, multiplied by 1000 to get milliseconds. For
            // example, "60" becomes 60000 ms, formatted as yyyy-MM-dd HH:mm. A non-numeric value
            // throws NumberFormatException.
            detailBean.setDate_add(TimeUtils.millis2String(Long.parseLong(detailBean.getDate_add()) * 1000, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        }
        // A new adapter is built on each response, so observers must fetch it again through
        // getDetailAdapter after GET_DATA_SUCCESS.
        mDetailAdapter = new com.peldetec.modulepersonal.adapter.BalanceAdapter(mList, R.layout.personal_item_money_detail, BR.bean);
        notifyObservers(GET_DATA_SUCCESS);
    }

    /**
     * 获取余额
     *
     * @return 余额
     */
    public String getBalance() {
        return mBalance;
    }

    /**
     * 获取积分
     *
     * @return 积分
     */
    public String getIntegral() {
        return mIntegral;
    }

    /**
     * 获取详细记录的adapter
     *
     * @return 余额详细记录的adapter
     */
    public BaseAdapter<FinanceBean> getDetailAdapter() {
        return mDetailAdapter;
    }
}
