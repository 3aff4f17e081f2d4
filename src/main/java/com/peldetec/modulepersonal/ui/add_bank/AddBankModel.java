/*
 * View model for the data-bound add card screen that stores the entered card fields. It turns the
 * picked MM/yyyy expiry into separate month and year values and formats the chosen address into a
 * bindable display string. requestAddBankWithDialog shows a loading dialog and then posts the
 * form. On success it shows a message, broadcasts a BankCardEvent over RxBus and finishes the
 * activity. On failure it dismisses the dialog and shows the server message or a network error.
 */
package com.peldetec.modulepersonal.ui.add_bank;

import androidx.collection.ArrayMap;
import androidx.databinding.Bindable;

import com.peldetec.lib.api.BankCardEvent;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.lib.http.NetUtils;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.LoadingDialog;
import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulepersonal.BR;
import com.peldetec.modulepersonal.R;

import java.util.Map;

public class AddBankModel extends BaseViewModel {
    private String bankNumber;
    private String name;
    private String cvc;
    /**
     * pastDueTime and chooseAddress are bindable; their setters call notifyPropertyChanged with
     * the generated BR id so that bound views refresh.
     */
    @Bindable
    private String pastDueTime;
    private AddressListBean.AddressBean mAddressBean;

    @Bindable
    private String chooseAddress;
    /**
     * Epoch seconds of the picked expiry, written by the activity's picker callback.
     */
    private String secondTime;
    private String exp_month;
    private String exp_year;

    public AddBankModel(BaseActivity activity) {
        super(activity);
    }

    /**
     * Sends the card number, the name under the key net_config, the expiry month, the two-digit
     * year and the credit type. exp_month and exp_year are set only by setPastDueTime, so they
     * stay null if no expiry was picked.
     */
    private void requestAddBank() {
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("number", bankNumber);
        map.put("net_config", name);
        map.put("exp_month", exp_month);
        map.put("type", AppConstants.GIFT_TYPE_CREDIT);
        map.put("exp_year", exp_year);
        // Both callbacks dismiss mDialog, so requestAddBankWithDialog has to assign it before this
        // request starts.
        mNetRequest.requestWithDialog((ServiceInject.PERSONAL_SERVICE.addBank(map)), (body) -> {
            ReminderUtils.showMessage(mActivity.getResources().getString(R.string.personal_add_bank_sure_success));
            RxBus.getDefault().post(new BankCardEvent(AppConstants.ADD_BANK_CREDIT_CARD));
            mDialog.dismiss();
            mActivity.finish();
        }, (response)->{
            mDialog.dismiss();
            // When there is no response object, the generic network error text is shown in its
            // place.
            if (response!=null){
                ReminderUtils.showMessage(response.getMessage());
            }else {
                ReminderUtils
                        .showMessage(mActivity.getResources().getString(R.string.net_error));
            }
        }, false);
    }
    private LoadingDialog mDialog;
    public void requestAddBankWithDialog() {
        // Passes the current dialog to NetUtils and stores the dialog it returns. That dialog is
        // given to the request helper and shown before the request is sent.
        mDialog = NetUtils.getDialog(mDialog, mActivity);
        mNetRequest.setmDialog(mDialog);
        mDialog.show();
        requestAddBank();
    }

    public void setSecondTime(String secondTime) {
        this.secondTime = secondTime;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCvc() {
        return cvc;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public String getPastDueTime() {
        return pastDueTime;
    }

    public void setPastDueTime(String pastDueTime) {
        // Expects MM/yyyy. For "04/2022" the index is 2, so exp_month is "04" and substring(5)
        // gives exp_year "22".
        int index = pastDueTime.indexOf("/");
        this.exp_year = pastDueTime.substring(index + 3);
        this.exp_month = pastDueTime.substring(0, index);
        this.pastDueTime = pastDueTime;
        notifyPropertyChanged(BR.pastDueTime);
    }

    public void setAddressBean(AddressListBean.AddressBean addressBean) {
        mAddressBean=addressBean;
        // The display text is address1, city and the status field joined by commas, and it is
        // pushed to the binding through setChooseAddress.
        setChooseAddress(mAddressBean.getAddress1()+","+mAddressBean.getCity()+","+mAddressBean.getStatus());
    }
    public AddressListBean.AddressBean getAddressBean() {
        return mAddressBean;
    }

    public String getChooseAddress() {
        return chooseAddress;
    }

    public void setChooseAddress(String chooseAddress) {
        this.chooseAddress = chooseAddress;
        notifyPropertyChanged(BR.chooseAddress);
    }
}
