/*
 * Screen for entering a credit card through data binding, where the injected AddBankModel holds
 * the entered fields. start() passes both this activity and the model to the binding, and the
 * public listener factories return click handlers that read and write that model. The expiry
 * picker writes the chosen month and year into the model, and the address chooser sends its
 * selection back through onActivityResult. The confirm handler runs the local checks and only then
 * asks the model to submit with a loading dialog.
 */
package com.peldetec.modulepersonal.ui.add_bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.databinding.PersonalActivityAddBankBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddBankActivity extends BaseActivity<PersonalActivityAddBankBinding> {
    /**
     * Filled by the base class's injection. start() and every listener use it without a null
     * check.
     */
    @Inject
    AddBankModel mAddBankModel;
    /**
     * Built on the first expiry tap and reused afterwards, so the starting date of its wheels is
     * set only once.
     */
    private TimePickerView mTimePickerView;
    /**
     * Id of the last address returned by the chooser. It is null until one is picked and is sent
     * back to the chooser on its next launch.
     */
    private String address_id;
    public static final int REQUEST_CODE_ADDRESS = 1;
    @Override
    protected int getLayoutId() {
        // Turns off the base class's state view before the layout id is returned.
        setShowStateView(false);
        return R.layout.personal_activity_add_bank;
    }

    @Override
    protected void start() {
        SimpleToolBar toolbarHead=mDataBinding.toolbarHead;
        toolbarHead.setLeftClickListener(new SimpleFuncListener(){
            @Override
            public void run() {
                KeyboardUtils.hideSoftInput(AddBankActivity.this);
                onBackPressed();
            }
        });
        // Gives the binding this activity, whose listener factories it can call, and then the
        // model whose fields it displays and edits.
        mDataBinding.setAddBank(this);
        toolbarHead.setTitle(getResources().getString(R.string.personal_add_bank_title));
        mDataBinding.setModel(mAddBankModel);
    }
    public View.OnClickListener onChooseTimeListener(){
        return (v)->{
            KeyboardUtils.hideSoftInput(this);
            if (mTimePickerView == null) {
                // The picker shows only the year and month columns, the first two flags. On
                // confirm the date is formatted as MM/yyyy for the model, which splits it into
                // exp_month and exp_year. secondTime gets epoch seconds as text, so a date of
                // 1650000000000 ms becomes "1650000000".
                mTimePickerView = new TimePickerBuilder(this, (date, v1) -> {
                    String dateStr = TimeUtils.date2String(date, new SimpleDateFormat("MM/yyyy"));
                    mAddBankModel.setPastDueTime(dateStr);
                    mAddBankModel.setSecondTime(date.getTime()/1000 + "");
                }).setType(new boolean[]{true, true, false, false, false, false}).build();
                // Starts the wheels at the current month.
                mTimePickerView
                        .setDate(Calendar.getInstance());
            }
            mTimePickerView.show();
        };
    }
    public View.OnClickListener onChooseAddressListener(){
        return (v)->{
            Bundle bundle=new  Bundle();
            // Opens the address manager in choosing mode with the current selection. The pick
            // comes back to onActivityResult under REQUEST_CODE_ADDRESS.
            bundle.putBoolean("isChose",true);
            bundle.putString("address_id",address_id);
            ARouter
                    .getInstance()
                    .build("/personal/address_manager_activity")
                    .with(bundle)
                    .navigation(this,REQUEST_CODE_ADDRESS);
        };
    }
    public View.OnClickListener onSureListener(){
        return (v)->{
            if (checkCanChooseAll()) {
                KeyboardUtils.hideSoftInput(this);
                // Sending, dismissing the dialog and finishing the screen all happen inside the
                // model.
                mAddBankModel.requestAddBankWithDialog();
            }
        };
    }
    /**
     * Checks the card number, the name and then the expiry, in that order. The first failure shows
     * its hint and returns false. A number such as "4111", 4 characters long, fails the
     * 16-character minimum. A name made only of spaces passes, because TextUtils.isEmpty does not
     * trim.
     */
    private boolean checkCanChooseAll(){
        if (FormatUtil.isNull(mAddBankModel.getBankNumber())||mAddBankModel.getBankNumber().length()<16){
            ReminderUtils.showMessage(getResources().getString(R.string.personal_add_bank_number_hint));
            return false;
        }
        if (TextUtils.isEmpty(mAddBankModel.getName())){
            ReminderUtils.showMessage(getResources().getString(R.string.personal_add_bank_name_hint));
            return false;
        }
        if (TextUtils.isEmpty(mAddBankModel.getPastDueTime())){
            ReminderUtils.showMessage(getResources().getString(R.string.personal_add_bank_time_hint));
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries an Intent is handled, whatever its resultCode.
        if (data==null){
            return;
        }
        switch (requestCode){
            case REQUEST_CODE_ADDRESS:
                // The selected address arrives as a Parcelable. Its id is kept for the next
                // chooser launch, and the model rebuilds the displayed address text from it.
                AddressListBean.AddressBean addressBean=data.getParcelableExtra("order_choose_address");
                address_id=addressBean.getAddress_id();
                mAddBankModel.setAddressBean(addressBean);
                break;
        }
    }
}
