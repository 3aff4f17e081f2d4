/*
 * Network side of the withdraw screen: requestGetWithdrawInfo fetches balance and cards and passes
 * a result that has info to observers under GET_DATA_SUCCESS, while requestWithdraw posts the
 * withdrawal and on success shows a message, hides the keyboard and finishes the activity.
 */
package com.peldetec.modulepersonal.ui.deposit;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulepersonal.R;

public class DepositModel extends BaseViewModel {

    public static final int GET_DATA_SUCCESS = 1;

    public DepositModel(BaseActivity activity) {
        super(activity);
    }

    public void requestGetWithdrawInfo() {
        mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.getWithdrawInfo("2"),
                withdrawInfoBean -> {
                    // Results without info never reach update(), which casts and dereferences info
                    // without checks.
                    if (withdrawInfoBean != null && withdrawInfoBean.getInfo() != null) {
                        notifyObservers(GET_DATA_SUCCESS, withdrawInfoBean);
                    }
                }, false);
    }

    public void requestWithdraw(String type, String amount, String cardId) {
        mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.withdraw(type, amount, cardId),
                baseResponse -> {
                    ReminderUtils.showMessage(R.string.take_money_success);
                    KeyboardUtils.hideSoftInput(mActivity);
                    // Finishing closes the withdraw screen without setting a result.
                    mActivity.finish();
                }, false);
    }
}
