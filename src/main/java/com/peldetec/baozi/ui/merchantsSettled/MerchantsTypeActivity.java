/*
 * Lets a user choose a country and a merchant type before registering, then submits the choice and
 * moves on to the merchants_person form. initData asks the presenter for the country list with
 * is_select 1, and showCountryAreaList builds the list adapter from the answer. Picking a row
 * comes back through OnContryClick, while tapping the other-country row switches to a typed
 * country name and a person or company choice. The confirm button needs the agreement box ticked;
 * checkInputData then validates, sets isupdate and sends the same request with is_select 0.
 * showCountryAreaList uses isupdate to tell the second answer from the first, and navigates
 * instead of redrawing the list.
 */
package com.peldetec.baozi.ui.merchantsSettled;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.merchantsSettled.adapter.MerchantsTypeAdapter;
import com.peldetec.baozi.ui.merchantsSettled.mvp.MerChantContract;
import com.peldetec.baozi.ui.merchantsSettled.mvp.MerchantPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BCheckBBox;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.SettledInfoBean;
import com.peldetec.libdata.bean.personal.CountryInfo;
import com.peldetec.libdata.bean.personal.DocumentTypeInfo;
import com.peldetec.libdata.bean.personal.RegionInfo;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.MerchantStateInfo;
import com.peldetec.libdata.databean.ShopDeliveryTimeTemplatesInfo;

import java.util.List;
import java.util.Map;

/*
入驻类型页面
 */
public class MerchantsTypeActivity extends BaseActivity<MerchantPresenter> implements MerchantsTypeAdapter.OntTypeClickListener, MerChantContract.View {
    private SimpleToolBar toolBar;
    /**
     * Countries from the last list answer, handed to the adapter.
     */
    private List<CountryInfo.CountryListBean> country_list;
    private LinearLayout ll_company, ll_person, ll_merchants_type;
    private RecyclerView rvContryContent;
    private MerchantsTypeAdapter merchantsTypeAdapter;
    private RadioButton rb_contry;
    /**
     * contryId is -1 until a row is picked; merchantsType is 1 for person and 2 for company and is
     * sent as is_individual; isOtherContry is 0 for a listed country and 1 for a typed one.
     */
    private int contryId = -1, merchantsType = 1, isOtherContry,is_read;
    private RelativeLayout rlcontent;
    private TextView tv_confirm,tv_agreement;
    /**
     * Set just before the submit request goes out; from then on showCountryAreaList treats any
     * list answer as the submit result.
     */
    private boolean isupdate;
    private EditText et_country;
    private BCheckBBox cbAgree;
    private String country,languageType;

    @Override
    protected MerchantPresenter createPresenter() {
        return new MerchantPresenter();
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.tool_bar);
        rvContryContent = findViewById(R.id.rv_contry_content);
        rlcontent = findViewById(R.id.rl_content);
        tv_confirm = findViewById(R.id.tv_confirm);
        et_country = findViewById(R.id.et_country);
        ll_company = findViewById(R.id.ll_company);
        ll_person = findViewById(R.id.ll_person);
        cbAgree = findViewById(R.id.cb_agree);
        ll_merchants_type = findViewById(R.id.ll_merchants_type);
        rb_contry = findViewById(R.id.rb_contry);
        tv_agreement = findViewById(R.id.tv_agreement);
        StatusColorUtils.setStatusColor(this, R.color.white);
        toolBar.setTitle(getResources().getString(R.string.merchant_store_type));
        initRecyclerView();
        languageType = GlobalUtils.getLanguageType();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvContryContent.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // The first request uses is_select 1 to load the selectable list; its answer arrives in
        // showCountryAreaList while isupdate is still false.
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("is_select", "1");
        mPresenter.requestMerchantData(map);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        tv_confirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The agreement box is checked before any other validation; the message joins two
                // strings.
                if (!cbAgree.isChecked()) {
                    ReminderUtils.showMessage(getResources().getString(R.string.personal_merchants_please) + getResources().getString(R.string.personal_merchants_agreement));
                    return;
                }
                checkInputData();
            }
        });
        rlcontent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Does nothing until the list answer has created the adapter. Passing -1 clears
                // the adapter's selected row, and the screen then switches to the typed-country
                // mode.
                if (merchantsTypeAdapter != null) {
                    merchantsTypeAdapter.setData(-1);
                    et_country.setVisibility(View.VISIBLE);
                    rb_contry.setChecked(true);
                    ll_merchants_type.setVisibility(View.VISIBLE);
                    // contryId keeps any earlier pick, but checkInputData ignores it while
                    // isOtherContry is 1.
                    isOtherContry = 1;
                }
            }
        });
        ll_company.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Company choice stores 2 and moves the highlight to the company box; the person
                // handler below does the reverse with 1.
                merchantsType = 2;
                ll_company.setBackgroundResource(R.drawable.shape_pink_white_5);
                ll_person.setBackgroundResource(R.drawable.shape_tra_radius_0);
            }
        });
        ll_person.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                merchantsType = 1;
                ll_company.setBackgroundResource(R.drawable.shape_tra_radius_0);
                ll_person.setBackgroundResource(R.drawable.shape_pink_white_5);
            }
        });
        tv_agreement.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                // The agreement page address carries the app's language code as lang and opens in
                // the in-app web page.
                bundle.putString("urlLink", "https://wap.marketplace.example/rule/Businessmenstationed.html?lang="+languageType);
                bundle.putString("title", getResources().getString(R.string.login_register_agreement));
                ARouterUtil.goActivity("/base/web_activity", bundle);

            }
        });
    }

    /**
     * Validates the current mode, then builds the submit parameters. For example, listed country
     * id 12 as a person gives country "12", is_other_country "0" and is_individual "1"; a typed
     * "Peru" as a company gives country "Peru", is_other_country "1" and is_individual "2".
     */
    private void checkInputData() {
        if (isOtherContry == 0) {
            if (contryId == -1) {
                ReminderUtils.showMessage(getResources().getString(R.string.merchant_remind_country_s));
                return;
            }
        } else {
            // Typed mode needs only a non-empty trimmed name, checked through FormatUtil.isNull.
            if (FormatUtil.isNull(et_country.getText().toString().trim())) {
                ReminderUtils.showMessage(getResources().getString(R.string.merchant_input_country));
                return;
            }
        }
        // Set before the request so that its answer leads to navigation in showCountryAreaList
        // rather than a rebuilt list.
        isupdate = true;
        String countryname = et_country.getText().toString().trim();
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        if (isOtherContry == 0) {
            map.put("country", contryId + "");
        } else {
            map.put("country", countryname + "");
        }
        map.put("is_other_country", isOtherContry + "");
        map.put("is_individual", merchantsType + "");
        map.put("is_read", "1");
        map.put("is_select", "0");
        mPresenter.requestMerchantData(map);
    }

    @Override
    public void showError(String message, boolean isShow) {
        // Shows the presenter's error text as a toast; the isShow flag is not read.
        ReminderUtils.showMessage(message);
    }

    @Override
    public void showCountryAreaList(CountryInfo bean) {
        // Null answers are ignored.
        if (bean != null) {
            if (isupdate) {
                Bundle bundle = new Bundle();
                bundle.putInt("contryType", merchantsType);
                // Both person and company go to the same merchants_person route, and the chosen
                // type travels under the key contryType.
                ARouterUtil.goActivity("/app/merchants_person_activity", bundle);
            } else {
                country_list = bean.getCountry_list();
                // Restores the typed-country mode if it was already on when the list arrives.
                if (isOtherContry == 1) {
                    rb_contry.setChecked(true);
                    ll_merchants_type.setVisibility(View.VISIBLE);
                }
                // The adapter gets the current selection, the type and -1 as its starting state,
                // and reports row taps back to OnContryClick.
                merchantsTypeAdapter = new MerchantsTypeAdapter(this, country_list, contryId, merchantsType, -1);
                rvContryContent.setAdapter(merchantsTypeAdapter);
                merchantsTypeAdapter.setOntTypeClickListener(this);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchants_type;
    }

    /**
     * A row tap from the adapter supplies both the country id and the merchant type, so list mode
     * hides the typed-name field and the type chooser and leaves other-country mode.
     */
    @Override
    public void OnContryClick(int contryid, int merchantstype) {
        merchantsType = merchantstype;
        contryId = contryid;
        rb_contry.setChecked(false);
        isOtherContry = 0;
        et_country.setVisibility(View.GONE);
        ll_merchants_type.setVisibility(View.GONE);
    }

    @Override
    public void showCategoryInfo(ClassifyCateoryInfo bean) {

    }

    @Override
    public void showCountryRegionList(RegionInfo bean) {

    }

    @Override
    public void showMerchantsSettled(MerchantNewInfo bean) {

    }

    @Override
    public void showShopDeliveryTimeTemplates(List<ShopDeliveryTimeTemplatesInfo> bean) {

    }

    @Override
    public void showPaperworkTypeList(DocumentTypeInfo bean) {

    }

    @Override
    public void showNewMerchantsSettled(MerchantStateInfo bean) {

    }

    @Override
    public void showSettledInfo(SettledInfoBean bean) {

    }

}
