/*
 * Collects a merchant sign-up form and submits it through MerchantPresenter. initData fires three
 * presenter requests, for delivery-time templates, product categories and countries, and the
 * presenter answers through the MerChantContract.View callbacks, which fill the spinner lists and
 * the category grid. Selections are kept in the fields regionCountryId, regionCityId, regionTimeId
 * and category_id. Changes to the contact and shop-name fields, the agreement box, the category
 * and the country rerun checkInputData, which recolors the confirm button. Picking a country
 * requests its regions, whose response rebuilds the city list, and pressing confirm reruns the
 * same validation with prompts and sends the new-merchant request when it passes.
 */
package com.peldetec.baozi.ui.merchantsSettled;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.merchantsSettled.adapter.MerchantsCagAdapter;
import com.peldetec.baozi.ui.merchantsSettled.mvp.MerChantContract;
import com.peldetec.baozi.ui.merchantsSettled.mvp.MerchantPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.SpaceItemDecoration;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBox;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.SettledInfoBean;
import com.peldetec.libdata.bean.SpinnerDocument;
import com.peldetec.libdata.bean.personal.CountryInfo;
import com.peldetec.libdata.bean.personal.DocumentTypeInfo;
import com.peldetec.libdata.bean.personal.RegionInfo;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.MerchantStateInfo;
import com.peldetec.libdata.databean.ShopDeliveryTimeTemplatesInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public class MerchantsHomeActivity extends BaseActivity<MerchantPresenter> implements MerChantContract.View, MerchantsCagAdapter.OnCategoryListener {

    private SimpleToolBar toolBar;
    private LinearLayout ll_city;
    private Spinner spinnercountry;
    private Spinner spinnerprovince;
    private Spinner spinner_time;
    private RecyclerView rv_category_content;
    private TextView tv_confirm;
    private BCheckBox cbAgree;
    private TextView tv_account;
    private EditText et_email;
    private EditText et_phone;
    private EditText et_wechat;
    private EditText et_line;
    private EditText et_facebook;
    private EditText et_shop_name;
    private EditText et_company_link;
    private EditText et_manager;
    private StateView stateView;
    private TextView tv_agreement;

    /**
     * Each adapter is rebuilt by setCountry, setCity or setIime whenever its list changes, and it
     * wraps that list object, so a spinner position indexes the matching entry in mCountryList,
     * mCityList or mTimeList.
     */
    private ArrayAdapter<SpinnerDocument> mCountryadapter;
    private ArrayAdapter<SpinnerDocument> mCityadapter;
    private ArrayAdapter<SpinnerDocument> mTimeAdapter;
    /**
     * The lists begin with a prompt entry whose key is empty; checkInputData treats an empty key
     * as nothing chosen.
     */
    private List<SpinnerDocument> mCityList = new ArrayList<>();
    private List<SpinnerDocument> mTimeList = new ArrayList<>();
    private List<SpinnerDocument> mCountryList = new ArrayList<>();
    /**
     * Keys copied from the spinners, where null or empty means no choice; checkInputData also
     * writes "9999" into regionCityId when no city was picked.
     */
    private String regionCityId;
    private String regionCountryId;
    private String regionTimeId;
    private List<ShopDeliveryTimeTemplatesInfo> shopDeliveryTimeList;
    /**
     * Written by the checkbox listener; the validation reads cbAgree directly.
     */
    private boolean mIschecked = true;
    private MerchantsCagAdapter merchantsCategoryAdapter;
    /**
     * True until the first country response arrives; it decides whether initData shows the loading
     * state.
     */
    private boolean isfirst;
    /**
     * Set to the first category's id when the category list first loads, then replaced on each
     * category click.
     */
    private String category_id;
    /**
     * Account email from the launching intent, sent as "email"; the contact email typed into
     * et_email is a separate value.
     */
    private String userEmail;
    /**
     * Read from the intent extra "type" with a default of 0 and sent unchanged in the submit
     * request.
     */
    private int merchantsType;
    private String languageType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchants_home;
    }

    @Override
    protected MerchantPresenter createPresenter() {
        return new MerchantPresenter();
    }

    @Override
    protected void initView() {
        // Binds views, then reads the launching intent's extras; getExtras() must be non-null and
        // carry "email", while "type" falls back to 0. The agreement box starts checked and
        // isfirst is set so the first initData shows the loading state.
        toolBar = findViewById(R.id.tool_bar);
        ll_city = findViewById(R.id.ll_city);
        spinnercountry = findViewById(R.id.spinnercountry);
        spinnerprovince = findViewById(R.id.spinnerprovince);
        spinner_time = findViewById(R.id.spinner_time);
        rv_category_content = findViewById(R.id.rv_category_content);
        tv_confirm = findViewById(R.id.tv_confirm);
        cbAgree = findViewById(R.id.cb_agree);
        tv_account = findViewById(R.id.tv_account);
        et_email = findViewById(R.id.et_email);
        et_phone = findViewById(R.id.et_phone);
        et_wechat = findViewById(R.id.et_wechat);
        et_line = findViewById(R.id.et_line);
        et_facebook = findViewById(R.id.et_facebook);
        et_shop_name = findViewById(R.id.et_shop_name);
        et_company_link = findViewById(R.id.et_company_link);
        et_manager = findViewById(R.id.et_manager);
        stateView = findViewById(R.id.stateView);
        tv_agreement = findViewById(R.id.tv_agreement);
        StatusColorUtils.setStatusColor(this,R.color.white);
        initRecyclerView();
        userEmail = getIntent().getExtras().getString("email");
        merchantsType = getIntent().getExtras().getInt("type",0);
        tv_account.setText(userEmail);

        isfirst = true;
        cbAgree.setChecked(true);
        languageType = GlobalUtils.getLanguageType();
    }

    /**
     * 初始化商品分类列表
     */
    private void initRecyclerView() {
        // Category tiles are laid out in a three-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_category_content.addItemDecoration(new SpaceItemDecoration(20, 3));
        rv_category_content.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initData() {
        // Nothing is requested when offline, so the spinners and the category grid stay empty and
        // no loading state appears.
        if (NetworkUtils.isConnected(this)) {
            // The loading state is cleared later by showCountryAreaList or by showError.
            if (isfirst)
                stateView.showLoading();

            //请求配送时间接口
            Map<String, String> shopDeliveryTimeMap = new ArrayMap<>();
            shopDeliveryTimeMap.put("t", AppConstants.T);
            mPresenter.requestShopDeliveryTimeData(shopDeliveryTimeMap);
            //获取商品分类
            mPresenter.requestClassifyData(AppConstants.T, 1);
            //请求国家接口
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("type", "1");
            mPresenter.requestCountryData(map);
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
        tv_agreement.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                // The agreement page gets the current languageType as its lang query parameter, so
                // the page follows the app language.
                bundle.putString("urlLink", "https://wap.merchant.example/rule/Businessmenstationed.html?lang="+languageType);
                bundle.putString("title", getResources().getString(R.string.login_register_agreement));
                ARouterUtil.goActivity("/base/web_activity", bundle);
            }
        });
        //提交认证
        tv_confirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // An unchecked agreement stops here with a combined prompt; otherwise
                // checkInputData(true, ...) validates with messages and submits on success. The
                // button reacts to clicks whatever its red or gray background, since checkState
                // only changes colors.
                if (!cbAgree.isChecked()) {
                    String message = getResources().getString(R.string.personal_merchants_please) +getResources().getString(R.string.personal_merchants_agreement);
                    ReminderUtils.showMessage(message);
                } else {
                    checkInputData(true, false);
                }
            }
        });
        // Watchers on the contact and shop-name fields recheck the form on every keystroke with
        // prompts off, so they only recolor the confirm button; et_company_link and et_manager
        // have no watcher and are not required by the validation.
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    checkInputData(false, false);
                } else {
                    checkInputData(false, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    checkInputData(false, false);
                } else {
                    checkInputData(false, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_wechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    checkInputData(false, false);
                } else {
                    checkInputData(false, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_line.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    checkInputData(false, false);
                } else {
                    checkInputData(false, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_facebook.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    checkInputData(false, false);
                } else {
                    checkInputData(false, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_shop_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    checkInputData(false, false);
                } else {
                    checkInputData(false, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Both branches rerun the silent check, and its last step reads cbAgree.isChecked(), so
        // unchecking turns the button gray even when every field is filled.
        cbAgree.setOnCheckedChangeListener(new BCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(BCheckBox checkBox, boolean isChecked) {
                mIschecked = isChecked;
                if (!isChecked) {
                    checkInputData(false, false);
                } else {
                    checkInputData(false, true);
                }
            }
        });
    }

    /**
     * 检查从录入是否完整
     *
     * @param tips true - 弹出提示  false -不弹出提示
     */
    private void checkInputData(boolean tips, boolean isCheckShopName) {
        // The local userEmail is the typed contact email and shadows the field; the account email
        // is read below as this.userEmail.
        String userEmail = et_email.getText().toString().trim();
        String mPhone = et_phone.getText().toString().trim();
        String mLine = et_line.getText().toString().trim();
        String mWeChat = et_wechat.getText().toString().trim();
        String mFacebook = et_facebook.getText().toString().trim();
        String mShopName = et_shop_name.getText().toString().trim();
        String mContact_link = et_company_link.getText().toString().trim();
        String mManger = et_manager.getText().toString().trim();

        // At least one of the five contact channels must be filled, so a form with only the Line
        // field set passes this step.
        if (FormatUtil.isNull(userEmail) && FormatUtil.isNull(mPhone) && FormatUtil.isNull(mWeChat) && FormatUtil.isNull(mLine) && FormatUtil.isNull(mFacebook)) {
            if (tips) {
                ReminderUtils.showMessage(getResources().getString(R.string.personal_merchant_contact_inout));
            }
            checkState(false);
            return;
        }

        // A shop name is required; whitespace alone fails because the value was trimmed.
        if ( FormatUtil.isNull(mShopName)) {
            if (tips) {
                ReminderUtils.showMessage(getResources().getString(R.string.personal_merchant_shop_name_input));
            }
            checkState(false);
            return;
        }

        // The prompt entry's empty key fails here, while a real country or the "9999" other entry
        // passes.
        if (FormatUtil.isNull(regionCountryId)){
            if (tips) {
                ReminderUtils.showMessage(getResources().getString(R.string.personal_merchant_country_select));
            }
            checkState(false);
            return;
        }

        // A missing city is not an error: the field is set to "9999" and keeps that value until a
        // city selection, a region response or the other-country branch replaces it.
        if (FormatUtil.isNull(regionCityId)){
            regionCityId = "9999";
        }

        // A delivery time is required, and this step fails without a message even when tips is
        // true.
        if (FormatUtil.isNull(regionTimeId)) {
            checkState(false);
            return;
        }
        // Every form value is logged under the "test" tag before the outcome is decided.
        KLog.info("test", "userEmail :" + this.userEmail);
        KLog.info("test", "user_email :" + userEmail);
        KLog.info("test", "user_phone :" + mPhone);
        KLog.info("test", "user_line :" + mLine);
        KLog.info("test", "user_wechat :" + mWeChat);
        KLog.info("test", "user_facebook :" + mFacebook);
        KLog.info("test", "user_company_link :" + mContact_link);
        KLog.info("test", "user_manager :" + mManger);
        KLog.info("test", "category_id :" + category_id);
        KLog.info("test", "regionCityId :" + regionCityId);
        KLog.info("test", "regionCountryId :" + regionCountryId);
        KLog.info("test", "type :" + merchantsType);

        // In prompt mode a form that passed every step is submitted and the method returns without
        // recoloring the button; the reply comes back through showNewMerchantsSettled.
        if (tips) {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("email", this.userEmail);
            map.put("shop_name", mShopName);
            map.put("category", category_id);
            map.put("country", regionCountryId + "");
            map.put("region", regionCityId + "");
            map.put("contact_email", userEmail);
            map.put("tel", mPhone);
            map.put("line", mLine);
            map.put("wechat", mWeChat);
            map.put("fackbook", mFacebook);
            map.put("company_url", mContact_link);
            map.put("leasing_manager", mManger);
            map.put("type", merchantsType + "");
            map.put("delivery_time_id",regionTimeId + "");
            mPresenter.requestNewMerchantData(map);
            return;
        }
        // In silent mode the button turns red only when the fields pass and the agreement box is
        // checked.
        if (cbAgree.isChecked()) {
            checkState(true);
        } else {
            checkState(false);
        }
    }


    /**
     * Only swaps the confirm button background, red for a complete form and gray otherwise; clicks
     * are not enabled or disabled here.
     */
    private void checkState(boolean isCheck) {
        if (isCheck) {
            tv_confirm.setBackgroundResource(R.drawable.shape_red_radius_5);
        } else {
            tv_confirm.setBackgroundResource(R.drawable.shape_gray_radius69_5);
        }

    }


    @Override
    public void showError(String errorMsg, boolean showState) {
        // Leaving the loading state here keeps the form usable after any failed request, including
        // the first one.
        ReminderUtils.showMessage(errorMsg);
        stateView.showContent();
    }

    @Override
    public void showMerchantsSettled(MerchantNewInfo info) {
    }

    @Override
    public void showPaperworkTypeList(DocumentTypeInfo info) {
    }

    @Override
    public void showSettledInfo(SettledInfoBean bean) {
    }

    @Override
    public void showCountryAreaList(CountryInfo info) {
        // Runs even when info is null, so the loading state is dismissed and isfirst cleared on
        // any country response.
        stateView.showContent();
        isfirst = false;
        if (info != null){
            // The country list becomes the prompt, one entry per returned country keyed by its
            // numeric id, then the "9999" other entry; two returned countries give four entries.
            List<CountryInfo.CountryListBean> country_list = info.getCountry_list();
            SpinnerDocument spinnerDocument1 = new SpinnerDocument("",getResources().getString(R.string.personal_merchant_country_select));
            mCountryList.add(spinnerDocument1);
            for (CountryInfo.CountryListBean countryListBean : country_list) {
                String name = countryListBean.getName();
                int id = countryListBean.getCountry_id();
                SpinnerDocument spinnerDocument = new SpinnerDocument(id + "", name);
                mCountryList.add(spinnerDocument);
            }
            SpinnerDocument spinnerDocument = new SpinnerDocument("9999",getResources().getString(R.string.personal_merchant_other));
            mCountryList.add(spinnerDocument);
            setCountry();
            // The city list is reset to just its prompt, so no region can be picked until a
            // country selection fetches regions.
            if (mCityList != null && mCityList.size() > 0){
                mCityList.clear();
            }
            SpinnerDocument spinnerDocumentDis = new SpinnerDocument("",getResources().getString(R.string.personal_merchant_city_select));
            mCityList.add(spinnerDocumentDis);
            setCity();
        }
    }

    @Override
    public void showCategoryInfo(ClassifyCateoryInfo info) {
        if (info != null){
            List<ClassifyCateoryInfo.CategoryListBean> categoryList = info.getCategory_list();
            // The adapter is created only on the first response, preselecting the first category;
            // later responses reuse it and only reattach the listener and adapter. With an empty
            // or null list category_id stays null.
            if (merchantsCategoryAdapter == null) {
                if (categoryList != null && categoryList.size() > 0)
                    category_id = categoryList.get(0).getCategory_id();
                merchantsCategoryAdapter = new MerchantsCagAdapter(this, categoryList, category_id);
            }
            merchantsCategoryAdapter.setOnCategoryListener(this);
            rv_category_content.setAdapter(merchantsCategoryAdapter);
        }
    }

    @Override
    public void showCountryRegionList(RegionInfo info) {
        // Replaces the city list with the returned regions and clears regionCityId; no prompt
        // entry is added here, so the first region heads the list. An empty region list leaves the
        // city spinner empty, and validation then falls back to "9999".
        if (info != null){
            List<RegionInfo.CountryAreaListBean> country_area_list = info.getCountry_area_list();
            regionCityId = null;
            if (mCityList != null && mCityList.size() > 0){
                mCityList.clear();
            }
            for (RegionInfo.CountryAreaListBean areaListBean : country_area_list) {
                String name = areaListBean.getName();
                String region_id = areaListBean.getRegion_id();
                SpinnerDocument spinnerDocument = new SpinnerDocument(region_id + "", name);
                mCityList.add(spinnerDocument);
            }
            setCity();
        }
    }

    @Override
    public void showNewMerchantsSettled(MerchantStateInfo info) {
        // An is_success of 1 opens the finished screen with status 5 and closes this activity; any
        // other value shows the reason, and a null info does nothing.
        if (info != null){
            String reason = info.getReason();
            int is_success = info.getIs_success();
            if (is_success == 1){
                Bundle bundle = new Bundle();
                bundle.putInt("status",5);
                ARouterUtil.goActivity("/app/merchants_finished_activity", bundle);
                finish();
            } else {
                ReminderUtils.showMessage(reason);
            }
        }
    }

    @Override
    public void showShopDeliveryTimeTemplates(List<ShopDeliveryTimeTemplatesInfo> shopDeliveryTimeTemplates) {
        // Builds the time list as a prompt plus one entry per template keyed by its id. The
        // adapter is installed only when at least one template arrived, so with an empty response
        // regionTimeId stays unset and the form cannot pass validation.
        if (shopDeliveryTimeTemplates != null){
            shopDeliveryTimeList = shopDeliveryTimeTemplates;
            SpinnerDocument spinnerDocument = new SpinnerDocument("",getResources().getString(R.string.personal_merchant_select_time));
            mTimeList.add(spinnerDocument);
            if (shopDeliveryTimeList != null && shopDeliveryTimeList.size() != 0){
                for (ShopDeliveryTimeTemplatesInfo shopDeliveryTimeTemplate : shopDeliveryTimeList) {
                    String name = shopDeliveryTimeTemplate.getName();
                    int id = shopDeliveryTimeTemplate.getId();
                    SpinnerDocument document = new SpinnerDocument(id + "", name);
                    mTimeList.add(document);
                }
                setIime();
            }
        }
    }

    @Override
    public void OnCategoryClick(String name) {
        // The value received is stored as the category id, the form is rechecked, and the adapter
        // is told which tile to mark as selected.
        this.category_id = name;
        checkInputData(false,true);
        if (merchantsCategoryAdapter != null) {
            merchantsCategoryAdapter.notifyName(name);
        }
    }

    private void setCountry() {
        // Installs a fresh adapter and selection listener over mCountryList each time the list is
        // rebuilt.
        mCountryadapter = new ArrayAdapter<SpinnerDocument>(this, android.R.layout.simple_spinner_item, mCountryList);
        mCountryadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinnercountry.setOnItemSelectedListener(new CountrySelectedListener(this));
        this.spinnercountry.setAdapter(mCountryadapter);
    }

    class CountrySelectedListener implements AdapterView.OnItemSelectedListener {

        public CountrySelectedListener(Context context) {

        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // The position maps straight into mCountryList because the adapter wraps that same
            // list.
            SpinnerDocument spinnerDocument = mCountryList.get(i);
            regionCountryId = spinnerDocument.getKey();

            // Choosing the prompt turns the button gray and resets the city spinner to its prompt;
            // a real choice rechecks the form with the new country.
            if (FormatUtil.isNull(regionCountryId)){
                checkInputData(false,false);
                if (mCityList != null && mCityList.size() > 0){
                    mCityList.clear();
                }
                SpinnerDocument spinnerDocumentCity = new SpinnerDocument("",getResources().getString(R.string.personal_merchant_city_select));
                mCityList.add(spinnerDocumentCity);
                setCity();
            }else {
                checkInputData(false,true);
            }

            // "9999" 表示其他国家，不需要选择城市
            if (FormatUtil.isNull(regionCountryId) || !regionCountryId.contains("9999")){
                // The prompt returns here, so no region request is made for it. The test uses
                // contains, so any key holding "9999" takes the else branch.
                if (FormatUtil.isNull(regionCountryId)) return;
                // A real country shows the city row and requests its regions, which arrive in
                // showCountryRegionList.
                ll_city.setVisibility(View.VISIBLE);
                Map<String, String> map = new ArrayMap<>();
                map.put("t", AppConstants.T);
                map.put("country_id", regionCountryId);
                map.put("type", "1");
                mPresenter.requestCountryRegionData(map);
            } else {
                // The other-country choice clears the city, leaves only the prompt and hides the
                // city row while keeping its space; checkInputData later fills regionCityId with
                // "9999".
                regionCityId = null;
                mCityList.clear();
                mCityList.add(new SpinnerDocument("",getResources().getString(R.string.personal_merchant_city_select)));
                setCity();
                ll_city.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    private void setCity() {
        // Called after every change to mCityList so the spinner shows the new contents; each call
        // installs a new adapter and listener.
        mCityadapter = new ArrayAdapter<SpinnerDocument>(this, android.R.layout.simple_spinner_item, mCityList);
        mCityadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinnerprovince.setOnItemSelectedListener(new CitySelectedListener(this));
        this.spinnerprovince.setAdapter(mCityadapter);
    }

    class CitySelectedListener implements AdapterView.OnItemSelectedListener {
        public CitySelectedListener(Context context) {

        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Stores the chosen region key without rechecking the form; picking the prompt stores
            // an empty key, which validation replaces with "9999".
            SpinnerDocument spinnerDocument = mCityList.get(i);
            regionCityId = spinnerDocument.getKey();

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    private void setIime() {
        // Installs the time adapter and listener over mTimeList; it runs only after at least one
        // template arrived.
        mTimeAdapter = new ArrayAdapter<SpinnerDocument>(this, android.R.layout.simple_spinner_item, mTimeList);
        mTimeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_time.setOnItemSelectedListener(new TimeSelectedListener(this));
        this.spinner_time.setAdapter(mTimeAdapter);
    }

    class TimeSelectedListener implements AdapterView.OnItemSelectedListener {
        public TimeSelectedListener(Context context) {

        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Storing the key does not rerun checkInputData, so choosing a time alone leaves the
            // button gray until another input changes.
            SpinnerDocument spinnerDocument = mTimeList.get(i);
            regionTimeId = spinnerDocument.getKey();

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
