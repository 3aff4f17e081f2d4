/*
 * Lets the user enter or edit a postal address and submit it through AddressPresenter after a
 * confirmation dialog. initData reads the launch Bundle: is_edite picks the title, an optional
 * address Parcelable pre-fills the form, and when online the state list is requested. That list
 * feeds the state picker, while typing a five-character postal code with an empty city asks the
 * server for a lookup that fills in the state. checkData sends the stored state id, not the
 * visible state text, and a successful save closes the screen in showAddAddress.
 */
package com.peldetec.modulepersonal.ui.address;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.collection.ArrayMap;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.address.AddressCountryCountryInfo;
import com.peldetec.libdata.bean.address.AddressCountryPlaceInfo;
import com.peldetec.libdata.bean.address.AddressCountryPostalcodeInfo;
import com.peldetec.libdata.bean.address.AddressCountryRegionInfo;
import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.libdata.dialog.AddressSureDialog;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.address.mvp.AddressContract;
import com.peldetec.modulepersonal.ui.address.mvp.AddressPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddAddressActivity2 extends BaseActivity<AddressPresenter> implements AddressContract.View {

    private SimpleToolBar tool_bar;
    private EditText et_first_name;
    private EditText et_second_name;
    private EditText et_phone;
    private EditText et_email;
    private EditText et_postal_code;
    private EditText et_detailel_address;
    private EditText et_city_name;
    private TextView tv_commit;
    private RelativeLayout rl_province;
    private RelativeLayout rl_city;
    private RelativeLayout rl_district;
    private RelativeLayout rl_contry;
    private TextView tv_province_name;
    private TextView tv_district_name;
    private TextView tv_contry_name;
    private TextView tv_automatic_address;
    /**
     * Id of the chosen state, set from the launch address, the picker or a postal-code lookup,
     * whichever came last; checkData sends it as the state parameter.
     */
    private String contry_province_id;
    private String country_county_id;
    private String country_place_id;
    private String languageType;
    private String countyName;
    private String placeName;
    private String codeName;
    private String state_name;
    private ToggleButton tb_choose;
    /**
     * Id of the address being edited, taken from the launch address; it is sent only when is_edite
     * is true.
     */
    private String address_id;
    /**
     * True when the launch Bundle carries is_edite; it controls the title, whether address_id is
     * sent, and whether a lookup may fill the city field.
     */
    private boolean is_edite;
    /**
     * State entries from the server, replaced (possibly by null) when the region list arrives; the
     * province picker's first option indexes into it.
     */
    private List<AddressCountryRegionInfo.CountryAreaListBean> country_area_list=new ArrayList<>();
    private String postalcode;
    /**
     * Mirror of the default toggle, changed only by its change listener; checkData turns it into
     * status 1 or 0.
     */
    private boolean isDefailt;
    private OptionsPickerView mProvincePicker;
    private OptionsPickerView mDistrictPicker;
    /**
     * Names shown in the state picker, rebuilt from country_area_list so that picker index i maps
     * to entry i.
     */
    private ArrayList<String> mOptionsProvinceItems = new ArrayList<>();
    private ArrayList<String> mOptionsDistrictItems = new ArrayList<>();
    private ArrayList<String> mOptionsCityItems = new ArrayList<>();
    private OptionsPickerView mCityPicker;
    private boolean isFirst;

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_activity_add_address2;
    }

    @Override
    protected void initView() {
        tool_bar = findViewById(R.id.tool_bar);
        ImmersionBar.with(this)
                .titleBar(tool_bar)
                .statusBarDarkFont(true)
                .init();
        et_first_name = findViewById(R.id.et_first_name);
        et_second_name = findViewById(R.id.et_second_name);
        et_phone = findViewById(R.id.et_phone);
        et_email = findViewById(R.id.et_email);
        et_postal_code = findViewById(R.id.et_postal_code);
        rl_city = findViewById(R.id.rl_city);
        et_detailel_address = findViewById(R.id.et_detailel_address);
        rl_contry = findViewById(R.id.rl_contry);
        rl_province = findViewById(R.id.rl_province);
        rl_district = findViewById(R.id.rl_district);
        tv_contry_name = findViewById(R.id.tv_contry_name);
        tv_province_name = findViewById(R.id.tv_province_name);
        tv_district_name = findViewById(R.id.tv_district_name);
        et_city_name = findViewById(R.id.et_city_name);
        tv_automatic_address = findViewById(R.id.tv_automatic_address);
        tb_choose = findViewById(R.id.tb_choose);
        tv_commit = findViewById(R.id.tv_commit);
        isFirst = true;
        // Read once here; showAddressCountryPostalcodeDetail checks it for zh to pick the language
        // of the state name.
        languageType = GlobalUtils.getLanguageType();
    }

    @Override
    protected void initData() {
        // Nothing else on this screen changes this label, and checkData always sends country 1
        // whatever it shows.
        tv_contry_name.setText(getResources().getString(R.string.merchant_receipt_us));
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen keeps its default title, loads no state list and pre-fills
        // nothing.
        if (bundle != null) {
            is_edite = bundle.getBoolean("is_edite", false);
            if (is_edite) {
                tool_bar.setTitle(getResources().getString(R.string.personal_address_manager_edit));
            } else {
                tool_bar.setTitle(getResources().getString(R.string.personal_address_only_add));
            }

            // When offline the state list is not requested, so the province picker opens with no
            // items until a later load.
            if (NetworkUtils.isConnected()) {
                Map<String, String> map = new ArrayMap<>();
                map.put("t", "2");
                mPresenter.requestAddressCountryRegionListData(map);
            }
            // Runs whether or not the request was made; the Bundle is known to be non-null at this
            // point.
            setLocalData();
        }
    }

    /**
     * Copies the launch address into the form and into the id fields used on submit; with no
     * address Parcelable nothing changes, which is the add case.
     */
    private void setLocalData() {
        Bundle bundle = getIntent().getExtras();
        AddressListBean.AddressBean addressBean = bundle.getParcelable("address");
        if (addressBean != null) {
            String first_name = addressBean.getFirst_name();
            String last_name = addressBean.getLast_name();
            String phone = addressBean.getPhone();
            String email = addressBean.getEmail();
            postalcode = addressBean.getZipcode();
            String city = addressBean.getCity();
            address_id = addressBean.getAddress_id();
            int status = addressBean.getStatus();
            // Only status 1 pre-checks the toggle; isDefailt changes only through the toggle's
            // listener, so this affects the submitted status only if initListener has already
            // registered it.
            if (status==1) {
                tb_choose.setChecked(true);
            }
            country_county_id = addressBean.getCounty_id();
            country_place_id = addressBean.getPlacename_id();
            String region_name = addressBean.getRegion_name();
            // The region id is kept so that an edited address resubmits its old state unless the
            // picker or a lookup replaces it.
            contry_province_id = addressBean.getRegion_id();
            String address1 = addressBean.getAddress1();
            et_first_name.setText(first_name);
            et_second_name.setText(last_name);
            et_phone.setText(phone);
            et_email.setText(email);
            et_postal_code.setText(postalcode);
            tv_province_name.setText(region_name);
            et_city_name.setText(city);
            et_detailel_address.setText(address1);
        }
    }

    @Override
    protected void initListener() {
        tool_bar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
               onBackPressed();
            }
        });
        tv_commit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                checkData();
            }
        });
        rl_province.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A new picker is built on every tap, so its select listener always reads the
                // current country_area_list.
                mProvincePicker = new OptionsPickerBuilder(AddAddressActivity2.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Guards against a null or shorter list: with an empty list size() - 1 is
                        // -1, so option 0 returns without changing the state.
                        if (country_area_list == null || options1 > country_area_list.size() - 1) {
                            return;
                        }
                        AddressCountryRegionInfo.CountryAreaListBean countryAreaListBean = country_area_list.get(options1);
                        String name = countryAreaListBean.getName();
                        // The id is stored for submission and the name is only displayed.
                        contry_province_id = countryAreaListBean.getRegion_id();
                        tv_province_name.setText(name);
                        mProvincePicker.setSelectOptions(options1);

                    }
                }).build();
                // With a null or empty list the items are left as they were, and any selection
                // from them is rejected by the index guard above.
                if (country_area_list!=null && country_area_list.size()>0) {
                    // rebuild the item list so repeated opens don't duplicate entries
                    mOptionsProvinceItems.clear();
                    for (int i = 0; i < country_area_list.size(); i++) {
                        AddressCountryRegionInfo.CountryAreaListBean countryAreaListBean = country_area_list.get(i);
                        String name = countryAreaListBean.getName();
                        mOptionsProvinceItems.add(name);
                    }
                }
                mProvincePicker.setPicker(mOptionsProvinceItems);
                mProvincePicker.show();
            }
        });

        tb_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDefailt = isChecked;
            }
        });

        // Watches the postal code so the state, and for new addresses the city, can be filled from
        // the server.
        et_postal_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Counts the untrimmed text and needs exactly 5: typing 1234 does nothing, the
                // fifth character fires the lookup, and a sixth does not fire it again.
                if (s.length()==5) {
                    String postalCode = et_postal_code.getText().toString().trim();
                    String cityName = et_city_name.getText().toString();
                    // Looks up only while the city field is empty, so a typed or pre-filled city
                    // never triggers a request.
                    if (!FormatUtil.isNull(postalCode) &&FormatUtil.isNull(cityName)) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", "2");
                        map.put("postalcode", postalCode);
                        mPresenter.requestAddressCountryPostalcodeDetailData(map);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Validates the fields in screen order, shows the message for the first empty one and stops;
     * only when every field passes is the map built and the confirmation dialog shown.
     */
    private void checkData() {
        String first_name = et_first_name.getText().toString().trim();
        String second_name = et_second_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String email = et_email.getText().toString().trim();
        // Overwrites any place name a postal-code lookup stored, so the typed city is what gets
        // sent.
        placeName = et_city_name.getText().toString().trim();
        String postalCode = et_postal_code.getText().toString().trim();
        String province_name = tv_province_name.getText().toString().trim();
        String detailel_address = et_detailel_address.getText().toString().trim();
        if (FormatUtil.isNull(first_name)) {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_card_first_name_p));
            return;
        }
        if (FormatUtil.isNull(second_name)) {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_card_last_name_p));
            return;
        }
        if (FormatUtil.isNull(phone)) {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_card_phone));
            return;
        }
        if (FormatUtil.isNull(email)) {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_card_email));
            return;
        }
        if (FormatUtil.isNull(postalCode)) {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_card_zip_code_p));
            return;
        }
        // Checks only the visible state text; the id sent as state comes separately from
        // contry_province_id.
        if (FormatUtil.isNull(province_name)) {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_card_state_p));
            return;
        }
        if (FormatUtil.isNull(placeName)) {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_card_city_p));
            return;
        }

        if (FormatUtil.isNull(detailel_address)) {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_card_street_address_p));
            return;
        }

        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("first_name", first_name);
        map.put("last_name", second_name);
        map.put("phone", phone);
        map.put("email", email + "");
        map.put("country", "1");
        map.put("city", placeName);
        map.put("state", contry_province_id);
        map.put("address1", detailel_address);
        map.put("zipcode", postalCode);
        // Only edits carry address_id; an add sends the same map without it.
        if (is_edite) {
            map.put("address_id", address_id);
        }
        if (isDefailt) {
            map.put("status", "1");
        } else {
            map.put("status", "0");
        }

        // Nothing is sent until the dialog's right button is pressed; the left button only closes
        // the dialog and keeps the form as it is.
        new AddressSureDialog(this).show(new AddressSureDialog.onClick() {
            @Override
            public void onLeft(AddressSureDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRight(AddressSureDialog dialog) {
                // Success comes back through showAddAddress and failure through showError.
                mPresenter.requestAddressData(map);
                dialog.dismiss();
            }
        });
    }


    /**
     * Every failed request, including a submit, clears a postal code that is five characters after
     * trimming, so the user must enter it again; the watcher then sees length 0 and sends nothing.
     */
    @Override
    public void showError(String errorMag, boolean isShowLayout) {
        String zipCode = et_postal_code.getText().toString().trim();
        if (!FormatUtil.isNull(zipCode) && zipCode.length() == 5) {
            et_postal_code.setText("");
        }
        ReminderUtils.showMessage(errorMag + "");
    }

    /**
     * Called after a successful save; finishing returns to the screen that launched this one.
     */
    @Override
    public void showAddAddress(Object addressCommitBean) {
        finish();
    }


    /**
     * This screen needs no handling for this callback, the ones for county and place-name lists,
     * or delete and default results; they are empty only to satisfy AddressContract.View.
     */
    @Override
    public void showPersonAddress(AddressListBean data) {

    }

    /**
     * Stores the server list for the picker; the picker items are cleared so the next tap rebuilds
     * them from the new list.
     */
    @Override
    public void showAddressCountryRegionList(AddressCountryRegionInfo addressCountryRegionInfo) {
        isFirst = false;
        if (addressCountryRegionInfo != null) {
            country_area_list = addressCountryRegionInfo.getCountry_area_list();
            if (country_area_list!=null && country_area_list.size()>0) {
                mOptionsProvinceItems.clear();
            }
        }
    }

    @Override
    public void showAddressCountryCountyList(AddressCountryCountryInfo addressCountryCountyInfo) {

    }

    @Override
    public void showAddressCountryPlacenameList(AddressCountryPlaceInfo addressCountryPlaceInfo) {

    }

    /**
     * Fills the state from a lookup result and stores its ids and postal code; a null result
     * leaves the form unchanged.
     */
    @Override
    public void showAddressCountryPostalcodeDetail(AddressCountryPostalcodeInfo addressCountryPostalcodeInfo) {
        if (addressCountryPostalcodeInfo != null) {
            KeyboardUtils.hideSoftInput(this);
            AddressCountryPostalcodeInfo.PostalcodeDetailBean postalcode_detail = addressCountryPostalcodeInfo.getPostalcode_detail();
            countyName = postalcode_detail.getCounty();
            placeName = postalcode_detail.getPlacename();
            codeName = postalcode_detail.getName();
            // Any language code that contains zh picks the Chinese state name, and a null or empty
            // code falls back to English.
            if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                state_name = postalcode_detail.getState_zh();
            } else {
                state_name = postalcode_detail.getState_en();
            }
            // Replaces any state chosen in the picker, so whichever of picker or lookup ran last
            // decides the submitted state.
            contry_province_id = postalcode_detail.getState();
            country_place_id = postalcode_detail.getPlacename_id();
            postalcode = postalcode_detail.getPostalcode();
            tv_province_name.setText(state_name);
            // When editing, the city is left as loaded; only a new address gets the looked-up
            // place name.
            if (!is_edite) {
                et_city_name.setText(placeName);
            }
        }

    }

    @Override
    public void showDelAddress(String data) {

    }

    @Override
    public void showDefaultAddress(String data) {

    }
}
