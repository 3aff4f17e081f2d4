/*
 * Screen for adding or editing a credit card in the MVP style, using plain view lookups instead of
 * data binding. initData picks the mode from the launch extras: a card number means edit mode, and
 * the form is prefilled from the extras and an optional address; otherwise the screen adds a new
 * card. The expiry picker and the billing address chooser fill exp_month, exp_year and addressId.
 * checkData validates these together with the typed fields, then passes a single parameter map to
 * AddBankPresenter. The activity reacts only through the contract callbacks, which either
 * broadcast a BankCardEvent and close the screen or show an error.
 */
package com.peldetec.modulepersonal.ui.add_bank;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.peldetec.lib.api.BankCardEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.libdata.bean.personal.BankBean;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.add_bank.mvp.AddBankContract;
import com.peldetec.modulepersonal.ui.add_bank.mvp.AddBankPresenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/**
 * 添加银行卡
 */
public class AddbankCardActivity extends BaseActivity<AddBankPresenter> implements AddBankContract.View {
    /**
     * Request code that onActivityResult matches for the address chooser.
     */
    public static final int REQUEST_CODE_ADDRESS = 1;
    private EditText et_banck_number;
    private EditText et_first_name;
    private EditText et_last_name;
    private TextView tv_expiration_date;
    private RelativeLayout rl_chose_add;
    private TextView tv_choose_address;
    private ImageView iv_choose_add;
    private LinearLayout ll_address_content;
    private TextView tv_user_name;
    private TextView tv_address_content;
    private TextView tv_user_phone;
    private TextView tv_user_email;
    private TextView tv_commit;
    /**
     * Billing address id, set from the edit extras or the chooser result. checkData requires it,
     * and it is passed to the chooser on each launch.
     */
    private String addressId;
    /**
     * exp_year and exp_month hold the two-digit year and month of the expiry, set by the picker or
     * by the edit extras. exp_year is the field checked before submitting.
     */
    private String exp_year;
    private String exp_month;
    /**
     * True for a new card. It decides whether checkData sends is_edit "0" or sends "1" together
     * with card_id.
     */
    private boolean isAdd;
    /**
     * Id of the card being edited, sent only when isAdd is false.
     */
    private String card_id;
    private SimpleToolBar toolBar;

    @Override
    protected AddBankPresenter createPresenter() {
        return new AddBankPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addbank_card;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);
        // Fits the toolbar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        et_banck_number = (EditText) findViewById(R.id.et_banck_number);
        et_first_name = (EditText) findViewById(R.id.et_first_name);
        et_last_name = (EditText) findViewById(R.id.et_last_name);
        tv_expiration_date = (TextView) findViewById(R.id.tv_expiration_date);
        rl_chose_add = (RelativeLayout) findViewById(R.id.rl_chose_add);
        tv_choose_address = (TextView) findViewById(R.id.tv_choose_address);
        iv_choose_add = (ImageView) findViewById(R.id.iv_choose_add);
        ll_address_content = (LinearLayout) findViewById(R.id.ll_address_content);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_address_content = (TextView) findViewById(R.id.tv_address_content);
        tv_user_phone = (TextView) findViewById(R.id.tv_user_phone);
        tv_user_email = (TextView) findViewById(R.id.tv_user_email);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
    }

    @Override
    protected void initData() {
        // Extras are read without a null check, so the screen must be launched with a bundle.
        Bundle bundle = getIntent().getExtras();
        String number = bundle.getString("cardNum");

        if (!FormatUtil.isNull(number)) {//编辑进入
            // The prefill runs in this order: card id and expiry, then names, then the optional
            // address, then the number, text colour and edit title.
            card_id = bundle.getString("cardId");

            exp_month = bundle.getString("exp_month");
            exp_year = bundle.getString("exp_year");

            String first_name = bundle.getString("first_name");
            String last_name = bundle.getString("last_name");

            et_first_name.setText(first_name);
            et_last_name.setText(last_name);

            BankBean.CardBean.AddressDTO addressDTO= getIntent().getParcelableExtra("address");
            // Without an address extra, addressId stays null, so checkData asks for one. isAdd
            // keeps its default false, so an edit request is still sent.
            if (addressDTO!=null){
                isAdd = false;
                addressId = addressDTO.getAddressId();
                String email = addressDTO.getEmail();
                String lastName = addressDTO.getLastName();
                String firstName = addressDTO.getFirstName();
                String phone = addressDTO.getPhone();
                String address1 = addressDTO.getAddress1();
                String city = addressDTO.getCity();
                String countryName = addressDTO.getCountryName();
                String regionName = addressDTO.getRegionName();
                tv_choose_address.setText(getResources().getString(R.string.address_billing_address));
                // The name is shown last then first, and the address parts are joined with no
                // separators, the same layout onActivityResult uses.
                tv_user_name.setText(lastName+" "+firstName);
                tv_user_phone.setText("" + phone);
                tv_user_email.setText("" + email);
                tv_address_content.setText(countryName+ regionName + city + address1);
                ll_address_content.setVisibility(View.VISIBLE);
            }

            // Rebuilds the picker's display form, so month "04" and year "22" give "04/22".
            tv_expiration_date.setText(exp_month + "/" + exp_year);

            et_banck_number.setText(number);
            tv_expiration_date.setTextColor(Color.parseColor("#333333"));
            toolBar.setTitle(getResources().getString(R.string.personal_edite_bank_title));
        } else {
            isAdd = true;
            toolBar.setTitle(getResources().getString(R.string.personal_add_bank_title));
        }
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // Submitting goes only through checkData, which may stop before any request is made.
        tv_commit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                checkData();
            }
        });
        tv_expiration_date.setOnClickListener(new OnMultiClickListener() {
            // Kept inside this listener, created on the first tap and reused. It shows only the
            // year and month wheels, starting at the current month.
            private TimePickerView mTimePickerView;

            @Override
            public void onMultiClick(View v) {
                KeyboardUtils.hideSoftInput(AddbankCardActivity.this);
                if (mTimePickerView == null) {
                    mTimePickerView = new TimePickerBuilder(AddbankCardActivity.this, (date, v1) -> {
                        String dateStr = TimeUtils.date2String(date, new SimpleDateFormat("MM/yyyy"));
                        //"04/2022" mm/yyyy-->04/22
                        int index = dateStr.indexOf("/");
                        // With dateStr "04/2022" the index is 2, so substring(5) is "22" and
                        // substring(0, 2) is "04".
                        exp_year = dateStr.substring(index + 3);
                        exp_month = dateStr.substring(0, index);
                        tv_expiration_date.setText("" + dateStr);
                        //设置字体颜色 "#333333"
                        tv_expiration_date.setTextColor(Color.parseColor("#333333"));
                    }).setType(new boolean[]{true, true, false, false, false, false}).build();
                    mTimePickerView
                            .setDate(Calendar.getInstance());
                }
                mTimePickerView.show();
            }
        });
        rl_chose_add.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                // Sends the current address id to the credit address chooser, and the selection
                // comes back under REQUEST_CODE_ADDRESS.
                bundle.putString("address_id", addressId);
                ARouter
                        .getInstance()
                        .build("/personal/address_creditmanager_activity")
                        .with(bundle)
                        .navigation(AddbankCardActivity.this, REQUEST_CODE_ADDRESS);
            }
        });
    }

    /**
     * Validates the trimmed input in this order: a card number of at least 16 characters, first
     * name, last name, expiry (checked through exp_year) and address id. The first failure shows
     * its hint and returns without a request. For example, a 15-digit number stops at the first
     * check even if every other field is empty.
     */
    private void checkData() {
        String carNumber = et_banck_number.getText().toString().trim();
        String firstname = et_first_name.getText().toString().trim();
        String lastname = et_last_name.getText().toString().trim();

        if (FormatUtil.isNull(carNumber) || carNumber.length() < 16) {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_add_bank_number_hint));
            return;
        }
        if (FormatUtil.isNull(firstname)) {
            ReminderUtils.showMessage(getResources().getString(R.string.merchant_input_fname));
            return;
        }
        if (FormatUtil.isNull(lastname)) {
            ReminderUtils.showMessage(getResources().getString(R.string.merchant_input_lname));
            return;
        }
        if (FormatUtil.isNull(exp_year)) {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_add_bank_time_hint));
            return;
        }
        if (FormatUtil.isNull(addressId)) {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_add_bank_address));
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        // Edit requests send is_edit "1" and the card id. New cards send "0" and no card_id.
        if (isAdd) {
            map.put("is_edit", "0");
        } else {
            map.put("is_edit", "1");
            map.put("card_id", card_id);
        }
        map.put("t", AppConstants.T);
        // The "" prefix only turns the value into a string; after trim the values are never null
        // here.
        map.put("first_name", "" + firstname);
        map.put("last_name", "" + lastname);
        map.put("type", "1");
        map.put("number", carNumber);
        map.put("exp_month", exp_month);
        map.put("exp_year", exp_year);
        map.put("address_id", addressId);
        // Hands the completed map to the presenter, and the activity then waits for one of the
        // contract callbacks below.
        mPresenter.requestPersonalData(map);
    }

    @Override
    public void showError(String message, boolean isNetError) {
        ReminderUtils.showMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's request code with a returned Intent is handled, and resultCode is not
        // examined.
        if (requestCode == REQUEST_CODE_ADDRESS && data != null) {
            AddressListBean.AddressBean addressBean = data.getParcelableExtra("order_choose_address");
            // Storing the id lets checkData pass and sends it back to the chooser on the next
            // launch.
            addressId = addressBean.getAddress_id();
            String email = addressBean.getEmail();
            String last_name = addressBean.getLast_name();
            String first_name = addressBean.getFirst_name();
            String phone = addressBean.getPhone();
            String address1 = addressBean.getAddress1();
            String city = addressBean.getCity();
            String country_name = addressBean.getCountry_name();
            String region_name = addressBean.getRegion_name();
            tv_choose_address.setText(getResources().getString(R.string.address_billing_address));
            tv_user_name.setText(last_name+" "+first_name);
            tv_user_phone.setText("" + phone);
            tv_user_email.setText("" + email);
            tv_address_content.setText(country_name + region_name + city + address1);
            ll_address_content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAddBankInfo(Object data) {
        RxBus.getDefault().post(new BankCardEvent(AppConstants.ADD_BANK_CREDIT_CARD));
        finish();
    }

    @Override
    public void showEditeCard(Object data) {
        RxBus.getDefault().post(new BankCardEvent(AppConstants.ADD_BANK_CREDIT_CARD));
        finish();
    }
}
