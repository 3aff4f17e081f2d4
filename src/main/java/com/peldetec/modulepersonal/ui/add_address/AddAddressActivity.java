/*
 * Edits or creates a shipping address. start() reads the intent extras to choose between edit mode
 * (an "address" parcelable, plus a delete action when "isChose" is set) and add mode, copies any
 * existing address into AddAddressModel, binds the model, and asks it to load the country and
 * region lists. Replies come back through update(), which stores the lists that the country picker
 * and the state dialog read from. The model's setters call update() with CHECK_CAN_INPUT so the
 * canInput flag follows the required fields. The confirm listener validates the fields in a fixed
 * order before the model submits.
 */
package com.peldetec.modulepersonal.ui.add_address;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.contryInfo;
import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.libdata.bean.personal.CountryAllInfo;
import com.peldetec.libdata.bean.personal.CountryInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.databinding.PersonalActivityAddAddressBinding;
import com.peldetec.modulepersonal.dialog.AddressDelDialog;
import com.peldetec.modulepersonal.dialog.ChooseStateDialog;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity<PersonalActivityAddAddressBinding> {
    private String country = "";

    private String country_name;
    /**
     * Id of the selected country, passed to the state dialog. It starts from the edited address,
     * may be replaced by the first listed country for a new address, and is then replaced by each
     * picker choice.
     */
    private int country_id;

    private ChooseStateDialog mChooseStateDialog;

    /**
     * Countries from the server. contryList holds their names at the same indexes, so a picker
     * position maps straight back to an entry here. Stays null until the country reply arrives.
     */
    private List<CountryInfo.CountryListBean> country_list;
    /**
     * Region list from the second request, handed unchanged to ChooseStateDialog; null until that
     * reply arrives.
     */
    private List<CountryAllInfo.CountryAreaListBean> aeaList;
    private List<String> contryList;
    private ArrayList<contryInfo> mcontryinfo;

    /**
     * Non-null only when an existing address was passed in; update() uses it to tell edit mode
     * from add mode.
     */
    private String addressId;

    @Inject
    AddAddressModel mAddAddressModel;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_activity_add_address;
    }

    private TextView tvUserCounty;

    @Override
    protected void start() {
        ToggleButton cbChoose = mDataBinding.cbChoose;
        SimpleToolBar simpleToolBar = findViewById(R.id.tool_bar);
        RelativeLayout rlDefault = findViewById(R.id.rl_default);
        simpleToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // Must be assigned before initEditAddress() and update() run, since both write the country
        // text into it.
        tvUserCounty = findViewById(R.id.tv_contry);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isChose = bundle.getBoolean("isChose", false);
            boolean isManager = bundle.getBoolean("isManager", false);
            KLog.info("HomeRankingInfo", "is:" + isManager);
            // The default-address row is shown only when the caller passes isManager as true;
            // without a bundle its visibility stays as laid out.
            if (isManager) {
                rlDefault.setVisibility(View.VISIBLE);
            } else {
                rlDefault.setVisibility(View.GONE);
            }
            AddressListBean.AddressBean address = bundle.getParcelable("address");
            // The ids arrive as strings and are parsed here, so a non-numeric country or region id
            // throws NumberFormatException and start() stops. Seeding the model's ids lets an
            // unchanged edit resubmit the stored country and region.
            if (address != null) {
                addressId = address.getAddress_id();
                country_id = Integer.parseInt(address.getCountry_id());
                String area_id = address.getRegion_id();
                mAddAddressModel.setAreaId(Integer.parseInt(area_id));
                mAddAddressModel.setCountryId(country_id);
            }
            // With isChose the toolbar becomes an edit screen whose right-hand text deletes the
            // address after the user confirms in AddressDelDialog; deleteAdd receives the
            // addressId taken from the bundle.
            if (isChose) {
                simpleToolBar.setRightText(getResources().getString(R.string.personal_address_manager_del));
                simpleToolBar.setRightColor(Color.parseColor("#D81D40"));
                simpleToolBar.setTitle(getResources().getString(R.string.personal_address_manager_edit));
                simpleToolBar.setRightTextClickListener(new SimpleFuncListener() {
                    @Override
                    public void run() {
                        AddressDelDialog addressDelDialog = new AddressDelDialog();
                        addressDelDialog.show(getSupportFragmentManager(), "1");
                        addressDelDialog.setAddressClickListener(new AddressDelDialog.AddressClickListener() {
                            @Override
                            public void onDelListener() {
                                mAddAddressModel.deleteAdd(addressId);
                            }
                        });
                    }
                });
            } else {
                simpleToolBar.setTitle(getResources().getString(R.string.personal_address_only_add));
            }
        }
        // Fields are copied into the model before it is bound, so the first binding already shows
        // the stored values. The lists are requested only after binding because their replies
        // update views.
        initEditAddress();
        mDataBinding.setModel(mAddAddressModel);
        mDataBinding.setAddAddress(this);
        mAddAddressModel.requestAddAddressInfo();
        // Attached after initEditAddress(), so the setChecked call made there does not echo back
        // into the model.
        cbChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mAddAddressModel.setDefaultAddress(isChecked);
            }
        });

        tvUserCounty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The picker opens only once the country reply has filled country_list; tapping
                // earlier does nothing.
                if (country_list != null && country_list.size() > 0) {
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(AddAddressActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                            CountryInfo.CountryListBean contryBean = country_list.get(options1);
                            country_name = contryBean.getName();
                            country_id = contryBean.getCountry_id();
                            mAddAddressModel.setCountryId(country_id);
                            // When the picked name is non-blank it becomes the shown country and
                            // the state text is cleared, because a region chosen for the previous
                            // country no longer applies.
                            if (!FormatUtil.isNull(country_name)) {
                                country = country_name;
                                tvUserCounty.setText(country_name);
                                mAddAddressModel.setCountry(country_name);
                                mAddAddressModel.setState("");
                            }
                        }
                    }).build();
                    pvOptions.setPicker(contryList);
                    pvOptions.show();
                }
            }
        });

    }

    /**
     * Copies an existing address from the intent into the model. Each setter also triggers
     * update() with CHECK_CAN_INPUT, so canInput is recomputed after every field and ends true
     * only when all required ones are filled. Does nothing in add mode.
     */
    private void initEditAddress() {
        AddressListBean.AddressBean address = getIntent().getParcelableExtra("address");
        if (address != null) {
            mAddAddressModel.setSurname(address.getLast_name());
            mAddAddressModel.setName(address.getFirst_name());
            mAddAddressModel.setAddress1(address.getAddress1());
            mAddAddressModel.setCity(address.getCity());
            mAddAddressModel.setState(address.getRegion_name());
            mAddAddressModel.setPostcard(address.getZipcode());
            mAddAddressModel.setPhone(address.getPhone());
            mAddAddressModel.setEmail(address.getEmail());
            mAddAddressModel.setAddress_id(address.getAddress_id());
            tvUserCounty.setText(address.getCountry_name());
            mDataBinding.cbChoose.setChecked(mAddAddressModel.isDefaultAddress());
        }
    }

    @Override
    public void update(int checkIndex, Object object) {
        // Only surname, name, address1, city, state, postcode and phone are required; email and
        // address2 may be blank. TextUtils.isEmpty treats " " as filled. For example, with
        // everything filled but phone "", canInput becomes false.
        if (checkIndex == AddAddressModel.CHECK_CAN_INPUT) {
            mAddAddressModel.setCanInput(isNotEmpty(mAddAddressModel.getSurname()) && isNotEmpty(mAddAddressModel.getName())
                    && isNotEmpty(mAddAddressModel.getAddress1()) && isNotEmpty(mAddAddressModel.getCity()) && isNotEmpty(mAddAddressModel.getState())
                    && isNotEmpty(mAddAddressModel.getPostcard()) && isNotEmpty(mAddAddressModel.getPhone()));
        } else if (checkIndex == AddAddressModel.CHECK_AREA_COUNTRY) {
            // 获取配送国国家列表
            country_list = (List<CountryInfo.CountryListBean>) object;
            // For a new address, a non-empty list makes its first country the current selection,
            // replacing the text and id shown so far; an edited address keeps its own country. A
            // null or empty reply leaves the previous names and selection untouched.
            if (country_list != null && country_list.size() > 0) {
                // Rebuilt on each reply so the names stay index-aligned with country_list.
                contryList = new ArrayList<>();
                for (int i = 0; i < country_list.size(); i++) {
                    String name = country_list.get(i).getName();
                    contryList.add(name);
                    if (addressId == null) {
                        CountryInfo.CountryListBean contryBean = country_list.get(0);
                        country_id = contryBean.getCountry_id();
                        country_name = contryBean.getName();
                        tvUserCounty.setText(country_name);
                        mAddAddressModel.setCountryId(country_id);
                    }
                }
            }
        } else if (checkIndex == AddAddressModel.CHECK_AREA_REGION) {
            // 获取州列表
            aeaList = (List<CountryAllInfo.CountryAreaListBean>) object;

        }
    }

    private boolean isNotEmpty(String string) {
        return !TextUtils.isEmpty(string);
    }

    /**
     * Builds the click handler for the state field. It refuses to open the region dialog until a
     * country is shown, then passes the current country_id together with aeaList, which is still
     * null if the region reply has not arrived.
     */
    public View.OnClickListener getOnChooseStateListener() {
        return (v) -> {
            // Checks the visible country text, not country_id, so an edited address counts as
            // having a country as soon as its name is displayed.
            String country = tvUserCounty.getText().toString().trim();

            if (FormatUtil.isNull(country)) {
                ReminderUtils.showMessage(getResources().getString(R.string.personal_add_new_address_choose) + getResources().getString(R.string.personal_account_add_country));
                return;
            }
            KeyboardUtils.hideSoftInput(this);
            new ChooseStateDialog(this, new ChooseStateDialog.OnSelectListener() {
                @Override
                public void onOptionsSelect(String options1Items, int id) {
                    // Both the display name and the region id are stored; the id is what
                    // requestAddAddress() sends as "state".
                    mAddAddressModel.setState(options1Items);
                    mAddAddressModel.setAreaId(id);
                }
            }, country_id, aeaList).show();
        };
    }


    /**
     * Tapping the row flips the toggle. That fires the checked-change listener from start(), so
     * the model is updated the same way as by a direct tap.
     */
    public View.OnClickListener getOnChooseDefaultListener() {
        return (v) -> {
            mDataBinding.cbChoose.setChecked(!mDataBinding.cbChoose.isChecked());
        };
    }

    /**
     * Validates the input and submits the address.
     */
    public View.OnClickListener getOnSureListener() {
        // Checks run in a fixed order and stop at the first failure, so each tap shows only one
        // message. The order is surname, name, phone, email (present and, after trimming, matching
        // RegexUtils.isEmail), country, state, city, address1 and postcode. Address2 is never
        // checked here.
        return (v) -> {
            KeyboardUtils.hideSoftInput(this);

            String surName = mAddAddressModel.getSurname();
            String name = mAddAddressModel.getName();
            String phone = mAddAddressModel.getPhone();
            String email = mAddAddressModel.getEmail();
            String state = mAddAddressModel.getState();
            String city = mAddAddressModel.getCity();
            String address1 = mAddAddressModel.getAddress1();
            String postard = mAddAddressModel.getPostcard();
            if (FormatUtil.isNull(surName)) {
                ReminderUtils.showMessage(getResources().getString(R.string.order_fill_express_input) + getResources().getString(R.string.personal_add_new_address_surname));
                return;
            }
            if (FormatUtil.isNull(name)) {
                ReminderUtils.showMessage(getResources().getString(R.string.order_fill_express_input) + getResources().getString(R.string.personal_add_new_address_name));
                return;
            }
            if (FormatUtil.isNull(phone)) {
                ReminderUtils.showMessage(getResources().getString(R.string.order_fill_express_input) + getResources().getString(R.string.personal_add_new_address_phone));
                return;
            }
            if (FormatUtil.isNull(email)) {
                ReminderUtils.showMessage(getResources().getString(R.string.order_fill_express_input) + getResources().getString(R.string.personal_add_new_address_email));
                return;
            }
            if (!RegexUtils.isEmail(email.trim())) {
                ReminderUtils.showMessage(getResources().getString(R.string.order_fill_express_input) + getResources().getString(R.string.personal_add_new_address_email));
                return;
            }
            // Country is judged from the TextView, so either a picked country or the stored name
            // of an edited address satisfies it.
            if (FormatUtil.isNull(tvUserCounty.getText().toString())) {
                ReminderUtils.showMessage(getResources().getString(R.string.personal_add_new_address_input) + getResources().getString(R.string.personal_add_new_address_contry));
                return;
            }
            if (FormatUtil.isNull(state)) {
                ReminderUtils.showMessage(getResources().getString(R.string.personal_add_new_address_input) + getResources().getString(R.string.personal_add_new_address_state));
                return;
            }
            if (FormatUtil.isNull(city)) {
                ReminderUtils.showMessage(getResources().getString(R.string.order_fill_express_input) + getResources().getString(R.string.personal_add_new_address_city));
                return;
            }
            if (FormatUtil.isNull(address1)) {
                ReminderUtils.showMessage(getResources().getString(R.string.order_fill_express_input) + getResources().getString(R.string.personal_add_new_address_address1));
                return;
            }
            if (FormatUtil.isNull(postard)) {
                ReminderUtils.showMessage(getResources().getString(R.string.order_fill_express_input) + getResources().getString(R.string.personal_add_new_address_postcard));
                return;
            }
            // Submission goes through the model, which shows the success message and finishes this
            // activity itself.
            mAddAddressModel.requestAddAddress();
        };
    }

}
