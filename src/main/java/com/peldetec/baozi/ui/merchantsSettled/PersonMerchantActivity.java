/*
 * Collects a merchant's shop details (name, category, address, region, zip code) as a personal or
 * company form and sends them through MerchantPresenter. initData chooses the form from the
 * "contryType" extra and makes a first request with is_select set to "1". When the presenter
 * delivers data through the View callbacks, showCategoryInfo fills the category list and
 * showCountryRegionList fills the region spinner. A category comes either from a list pick
 * (OnContryClick stores it and hides the free-text field) or from the free-text field, which is
 * shown when the custom row is tapped. The confirm button runs checkInputData, which validates the
 * fields and sends them with is_select set to "0".
 */
package com.peldetec.baozi.ui.merchantsSettled;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.merchantsSettled.adapter.MerchantsCategoryAdapter;
import com.peldetec.baozi.ui.merchantsSettled.mvp.MerChantContract;
import com.peldetec.baozi.ui.merchantsSettled.mvp.MerchantPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description ： 提交个人或公司信息 TODO : Abandon 废弃
 */
@Deprecated
public class PersonMerchantActivity extends BaseActivity<MerchantPresenter> implements MerChantContract.View, MerchantsCategoryAdapter.OnCategoryListener {

    private SimpleToolBar toolBar;
    private RecyclerView rvCategory;
    private EditText et_company;
    private EditText et_category;
    private EditText et_zipcode;
    private EditText et_address;
    private EditText et_address_one;
    private EditText et_address_two;
    private TextView tvConfirm;
    /**
     * Read from the "contryType" intent extra: 1 selects the personal form, and any other value,
     * including the default 0 when the extra is absent, selects the company form.
     */
    private int contryType;
    private int is_individual;// 是否是企业 是否个人 1-个人、2-公司
    private Spinner provinceSpinner;
    String[] cityString;

    private String person_card_type;
    private ArrayAdapter<String> provinceAdapter;
    /**
     * Chosen category name, set by OnContryClick or copied from et_category at submit, and matched
     * against the list names in showCategoryInfo.
     */
    private String category;
    HashMap<String, String> provinceHash = new HashMap<>();
    String[] provinceString = new String[34];

    private boolean isUpdate;


    private ArrayAdapter<String> cityAdapter;
    HashMap<String, String> cityHash = new HashMap<>();
    String cityNo = null;
    String file;
    private RelativeLayout rlcontent;
    private MerchantsCategoryAdapter merchantsTypeAdapter;
    private List<ClassifyCateoryInfo.CategoryListBean> categoryList;
    private RadioButton rb_category;
    /**
     * When 1, checkInputData sends et_address_one's text as "region"; any other value sends
     * regionId from the spinner.
     */
    private int isOtherCountry;
    /**
     * Spinner key that showCountryRegionList tries to preselect.
     */
    private String region;
    private String legal_person_card_type;
    /**
     * Key of the SpinnerDocument currently selected in provinceSpinner, written by
     * DocumentSelectedListener.
     */
    private String regionId;

    @Override
    protected MerchantPresenter createPresenter() {
        return new MerchantPresenter();
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.tool_bar);
        rvCategory = findViewById(R.id.rv_category_content);
        provinceSpinner = findViewById(R.id.spinnerprovince);
        et_company = findViewById(R.id.et_company);
        et_category = findViewById(R.id.et_category);
        et_zipcode = findViewById(R.id.et_zipcode);
        et_address = findViewById(R.id.et_address);
        et_address_one = findViewById(R.id.et_address_one);
        et_address_two = findViewById(R.id.et_address_two);
        tvConfirm = findViewById(R.id.tv_confirm);
        rlcontent = findViewById(R.id.rl_content);
        rb_category = findViewById(R.id.rb_category);

        StatusColorUtils.setStatusColor(PersonMerchantActivity.this, R.color.white);
        initRecyclerView();
    }

    /**
     * Only sets a vertical layout; the adapter is attached later in showCategoryInfo once the
     * category list arrives.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCategory.setLayoutManager(manager);
    }


    @Override
    protected void initData() {
        contryType = getIntent().getIntExtra("contryType", 0);
        if (contryType == 1) {
            //个人表单
            toolBar.setTitle(getResources().getString(R.string.merchant_person_shop));
            is_individual = 1;
        } else {
            //公司表单
            is_individual = 2;
            toolBar.setTitle(getResources().getString(R.string.merchant_company_shop));
        }

        // Same request method as the submit path, told apart by is_select: "1" here and "0" in
        // checkInputData.
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        params.put("is_select", "1");
        mPresenter.requestMerchantData(params);
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                isUpdate = true;
                checkInputData();
            }
        });

        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        // Tapping the custom-category row checks its radio button, shows the free-text field and
        // calls setData(-1) so no list row stays checked. Nothing happens before showCategoryInfo
        // has built the adapter.
        rlcontent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (merchantsTypeAdapter != null) {
                    rb_category.setChecked(true);
                    et_category.setVisibility(View.VISIBLE);
                    merchantsTypeAdapter.setData(-1);
                }

            }
        });

        // The certification page depends on the form: the personal form passes contryType along,
        // and the company form opens its page without extras.
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                //个人表单跳转到个人认证页，否则跳转到公司认证页
                if (contryType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("contryType", contryType);
                    ARouterUtil.goActivity("/app/merchants_Legalcf_activity", bundle);
                } else {
                    ARouterUtil.goActivity("/app/merchants_firmcf_activity");
                }

            }
        });
    }

    /**
     * Builds the submit request from the form. Category is the only required field: if et_category
     * is visible its text must be non-blank and becomes category, otherwise an earlier list pick
     * must have set category. In either failing case a message is shown and nothing is sent. Blank
     * optional fields are sent as "".
     */
    private void checkInputData() {
        String company = et_company.getText().toString();
        String zipCode = et_zipcode.getText().toString();
        String categoryType = et_category.getText().toString();
        String addressOne = et_address.getText().toString();
        String addressType = et_address_one.getText().toString();
        String addressTwo = et_address_two.getText().toString();
        if (FormatUtil.isNull(company)) {
            company = "";
        }
        if (et_category.getVisibility() == View.VISIBLE) {
            if (FormatUtil.isNull(categoryType)) {
                ReminderUtils.showMessage(getResources().getString(R.string.merchant_input_category));
                return;
            }
            category = categoryType;
        } else {
            if (FormatUtil.isNull(category)) {
                ReminderUtils.showMessage(getResources().getString(R.string.merchant_input_category));
                return;
            }
        }
        // addressType is blanked only while its field is visible; when hidden, the raw text is
        // kept.
        if (et_address_one.getVisibility() == View.VISIBLE) {
            if (FormatUtil.isNull(addressType)) {
                addressType = "";
            }
        }

        if (FormatUtil.isNull(addressTwo)) {
            addressTwo = "";
        }
        if (FormatUtil.isNull(addressOne)) {
            addressOne = "";
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("t", AppConstants.T);
        params.put("shop_name", "" + company);
        params.put("address", addressOne);
        params.put("category", category);

        // Region source depends on isOtherCountry: free text from et_address_one when it is 1,
        // otherwise the spinner's regionId, which is still null if no item has been selected yet.
        if (isOtherCountry == 1) {
            params.put("region", addressType);
            params.put("city", addressTwo);
        } else {
            params.put("region", regionId);
            params.put("city", addressTwo);
        }

        params.put("is_individual", is_individual + "");
        params.put("zip_code", zipCode + "");
        params.put("is_select", "0");
        mPresenter.requestMerchantData(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_merchant;
    }

    @Override
    public void showError(String msg, boolean isShowDialog) {
        ReminderUtils.showMessage(msg);
    }


    @Override
    public void showMerchantsSettled(MerchantNewInfo merchantNewInfo) {

    }

    @Override
    public void showNewMerchantsSettled(MerchantStateInfo merchantInfo) {
    }

    @Override
    public void showSettledInfo(SettledInfoBean settledInfoBean) {

    }

    /**
     * Appends one SpinnerDocument(region_id, name) per country area to mDoumentList, builds a new
     * adapter over that list and then selects the entry whose key equals region. For example, if
     * region is "12" and the third entry's key is "12", setSelection(2, true) runs. Keys are built
     * as "" + region_id, so they are never null, and a null region preselects nothing.
     */
    @Override
    public void showCountryRegionList(RegionInfo regionInfo) {
        if (regionInfo != null) {

            final List<RegionInfo.CountryAreaListBean> list = regionInfo.getCountry_area_list();
            for (RegionInfo.CountryAreaListBean countryAreaListBean : list) {
                String name = countryAreaListBean.getName();
                String region_id = countryAreaListBean.getRegion_id();
                SpinnerDocument sd = new SpinnerDocument("" + region_id, name);
                mDoumentList.add(sd);
            }
            mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mDoumentList);
            mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // The listener is attached before the adapter so the selection made below also updates
            // regionId.
            provinceSpinner.setOnItemSelectedListener(new DocumentSelectedListener(PersonMerchantActivity.this));
            provinceSpinner.setAdapter(mAdapter);
            int size = mAdapter.getCount();
            for (int i = 0; i < size; i++) {
                SpinnerDocument item = mAdapter.getItem(i);
                String key = item.getKey();
                if (TextUtils.equals(region, key)) {
                    provinceSpinner.setSelection(i, true);
                    break;
                }
            }
        }
    }

    @Override
    public void showShopDeliveryTimeTemplates(List<ShopDeliveryTimeTemplatesInfo> shopDeliveryTimeTemplates) {

    }

    /**
     * Maps a spinner position back to mDoumentList. This works because mAdapter is built over that
     * same list, so positions match.
     */
    class DocumentSelectedListener implements AdapterView.OnItemSelectedListener {

        Context context = null;

        public DocumentSelectedListener(Context context) {
            this.context = context;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            SpinnerDocument selvalue = mDoumentList.get(pos);
            regionId = selvalue.getKey();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Shared backing list of the spinner adapter, also read by DocumentSelectedListener.
     */
    private List<SpinnerDocument> mDoumentList = new ArrayList<>();
    private ArrayAdapter<SpinnerDocument> mAdapter;


    /**
     * A list pick takes priority over free text: it unchecks the custom radio button and clears
     * and hides et_category, so checkInputData uses this stored category.
     */
    @Override
    public void OnContryClick(String category) {
        this.category = category;
        rb_category.setChecked(false);
        et_category.setText("");
        et_category.setVisibility(View.GONE);
    }

    /**
     * If the current category equals one of the returned names, the free-text field is hidden so
     * the value counts as a list choice. The adapter then gets that category for its initial
     * check, with index -1 so no row is picked by position.
     */
    @Override
    public void showCategoryInfo(ClassifyCateoryInfo classifyCateoryInfo) {
        if (classifyCateoryInfo != null) {
            categoryList = classifyCateoryInfo.getCategory_list();
            for (int i = 0; i < categoryList.size(); i++) {
                String name = categoryList.get(i).getName();
                if (TextUtils.equals(category, name)) {
                    rb_category.setChecked(false);
                    et_category.setText("");
                    et_category.setVisibility(View.GONE);
                    break;
                }
            }
            if (!FormatUtil.isNull(category)) {
                boolean contains = categoryList.contains(category);

            }
            merchantsTypeAdapter = new MerchantsCategoryAdapter(this, categoryList, category, -1);
            merchantsTypeAdapter.setOnCategoryListener(this);
            rvCategory.setAdapter(merchantsTypeAdapter);
        }


    }

    @Override
    public void showPaperworkTypeList(DocumentTypeInfo documentTypeInfo) {

    }

    @Override
    public void showCountryAreaList(CountryInfo countryInfo) {

    }


}
