/*
 * Collects identity details for merchant settlement in either a personal mode or a company
 * legal-person mode, chosen by the "contryType" intent extra, and submits them through
 * MerchantPresenter. On start it asks the presenter for merchant data and for the card type list.
 * showPaperworkTypeList turns that list into spinner entries, and the spinner's selection sets the
 * card type fields. Each of the three photo views opens a single-image picker, previews the image
 * with Glide and uploads it, storing the returned string in the person_ or legal_person_ field
 * that matches the mode. checkInputData then reads the text fields, fills missing values with
 * empty strings and sends one parameter map with is_select set to "0".
 */
package com.peldetec.baozi.ui.merchantsSettled;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.merchantsSettled.mvp.MerChantContract;
import com.peldetec.baozi.ui.merchantsSettled.mvp.MerchantPresenter;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.http.callback.CallBack;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.utils.choose_pic.ChoosePicDialog;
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
import java.util.List;
import java.util.Map;

/**
 * Describe:商家入驻法人认证填写页面
 */
public class LegalCfActivity extends BaseActivity<MerchantPresenter> implements MerChantContract.View {

    /**
     * Inputs read by checkInputData; et_firstname and et_lastname feed the name and surname keys
     * of whichever mode is active.
     */
    private EditText et_lastname, et_firstname, et_credit_code, et_phone;
    private TextView tvConfirm, tvCertificationType;
    private Spinner snDocument;
    private ImageView iv_pic_positive, iv_pic_negative, iv_pic_hold;
    private SimpleToolBar toolBar;
    private ArrayAdapter<SpinnerDocument> mAdapter;
    /**
     * Backing list of the spinner adapter; DocumentSelectedListener indexes it by spinner
     * position, so it must stay in the same order as the adapter's items.
     */
    private List<SpinnerDocument> mDoumentList = new ArrayList<>();
    /**
     * A value of 1 selects personal mode; any other value, including the default 0 when the extra
     * is absent, selects company mode.
     */
    private int contryType;
    private boolean isupdate;
    /**
     * Personal-mode values sent on submit; the picture fields hold the strings returned by
     * uploadSingleFile, not the local image paths.
     */
    private String person_name,person_surname,person_card_number,person_card_type,person_card_pic_front,person_card_pic_behind,person_hold_card_pic;
    /**
     * Company-mode counterparts of the fields above, filled the same way.
     */
    private String legal_person_card_pic_front,legal_person_card_pic_behind,legal_person_card_type,legal_person_hold_card_pic;

    /**
     * Created in initData and released in onDestroy; performs the three image uploads.
     */
    private NetRequest mNetRequest;

    /**
     * Raw card type list from the latest showPaperworkTypeList call.
     */
    private List<DocumentTypeInfo.SellerApplyPaperworkTypeListBean> seller_apply_paperwork_type_list;

    @Override
    protected MerchantPresenter createPresenter() {
        return new MerchantPresenter();
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.tool_bar);
        snDocument = findViewById(R.id.sn_document);
        tvConfirm = findViewById(R.id.tv_confirm);
        et_firstname = findViewById(R.id.et_firstname);
        et_lastname = findViewById(R.id.et_lastname);
        et_lastname = findViewById(R.id.et_lastname);
        et_credit_code = findViewById(R.id.et_credit_code);
        et_phone = findViewById(R.id.et_phone);
        tvCertificationType = findViewById(R.id.tv_certification_type);
        iv_pic_hold = findViewById(R.id.iv_pic_hold);
        iv_pic_positive = findViewById(R.id.iv_pic_positive);
        iv_pic_negative = findViewById(R.id.iv_pic_negative);
        StatusColorUtils.setStatusColor(this, R.color.white);
    }

    @Override
    protected void initData() {
        mNetRequest = new NetRequest(this);
        contryType = getIntent().getIntExtra("contryType", 0);
        // Example: launched with contryType 1 the page shows the personal label and title;
        // launched without the extra, contryType is 0 and the company texts are used.
        if (contryType == 1) {//个人
            tvCertificationType.setText(getResources().getString(R.string.merchant_shop_lr_pname));
            toolBar.setTitle(getResources().getString(R.string.merchant_shop_lr_pp));
        } else {//企业
            tvCertificationType.setText(getResources().getString(R.string.merchant_shop_lr_verp));
            toolBar.setTitle(getResources().getString(R.string.merchant_shop_lr_ver));
        }
        // Both requests are made only when a connection is present; offline, the page shows a
        // message and never loads card types, so the spinner stays empty and no card type gets
        // selected.
        if (NetworkUtils.isConnected(this)) {
            Map<String, String> paramenv = new ArrayMap<>();
            paramenv.put("t", AppConstants.T);
            // The same presenter call is used later for submission with is_select "0"; here it is
            // sent with "1" and no form fields.
            paramenv.put("is_select", "1");
            mPresenter.requestMerchantData(paramenv);//初始化
            Map<String, String> validDocumentParam = new ArrayMap<>();//请求验证枚举证件类型
            validDocumentParam.put("t", AppConstants.T);
            mPresenter.requestPaperworkTypeData(validDocumentParam);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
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
        // checkInputData never blocks submission; it only fills gaps with empty strings before
        // sending.
        tvConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                checkInputData();
            }
        });
        //证件照正面
        iv_pic_positive.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The picker allows one compressed image, so the callback reads only list.get(0).
                // The preview shows the local path at once, but the field is set only when the
                // upload responds; submitting before that sends an empty string for this picture.
                ChoosePicDialog dialog = new ChoosePicDialog.Builder(list -> {
                    String url = list.get(0);
                    Glide.with(LegalCfActivity.this).load(url).into(iv_pic_positive);
                    mNetRequest.uploadSingleFile(url, new CallBack<String>() {
                        @Override
                        public void onResponse(String data) {
                            // The mode is read when the upload returns, and it picks which of the
                            // two front-image fields receives the returned string.
                            if (contryType == 1) {
                                person_card_pic_front = data;
                            }else{
                                legal_person_card_pic_front = data;
                            }
                        }
                    }, true);
                }).setChooseMax(1).setCompress(true).create();
                dialog.show(getSupportFragmentManager(), "1");
            }
        });
        //证件照背面
        iv_pic_negative.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Same flow as the front image, writing the back-image field of the active mode.
                ChoosePicDialog dialog = new ChoosePicDialog.Builder(list -> {
                    String url = list.get(0);
                    Glide.with(LegalCfActivity.this).load(url).into(iv_pic_negative);
                    mNetRequest.uploadSingleFile(url, new CallBack<String>() {
                        @Override
                        public void onResponse(String data) {
                            if (contryType == 1) {
                                person_card_pic_behind = data;
                            }else{
                                legal_person_card_pic_behind = data;
                            }
                        }
                    }, true);
                }).setChooseMax(1).setCompress(true).create();
                dialog.show(getSupportFragmentManager(), "1");
            }
        });
        //手持证件拍照
        iv_pic_hold.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Same flow again, for the photo of the holder with the card.
                ChoosePicDialog dialog = new ChoosePicDialog.Builder(list -> {
                    String url = list.get(0);
                    Glide.with(LegalCfActivity.this).load(url).into(iv_pic_hold);
                    mNetRequest.uploadSingleFile(url, new CallBack<String>() {
                        @Override
                        public void onResponse(String data) {
                            if (contryType == 1) {
                                person_hold_card_pic = data;
                            }else{
                                legal_person_hold_card_pic = data;
                            }
                        }
                    }, true);
                }).setChooseMax(1).setCompress(true).create();
                dialog.show(getSupportFragmentManager(), "1");
            }
        });

        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // The right toolbar text opens another screen by its route path.
                ARouterUtil.goActivity("/app/merchants_acounts_activity");
            }
        });
    }


    /**
     * 校验数据
     */
    private void checkInputData() {
        // Trimmed text of each input; nothing is rejected here, so empty fields are still sent.
        String lastname = et_lastname.getText().toString().trim();
        String firstname = et_firstname.getText().toString().trim();
        String credit_code = et_credit_code.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();

        // Values that FormatUtil.isNull flags are replaced with empty strings so the map never
        // receives a null name or phone.
        if(FormatUtil.isNull(lastname)){
            lastname = "";
        }
        if(FormatUtil.isNull(firstname)){
            firstname = "";
        }
        if(FormatUtil.isNull(phone)){
            phone = "";
        }

        if(contryType == 1){//个人
            // In personal mode the card number is kept only when the selected type key contains
            // "4". For example, key "4" or "14" keeps it, while key "2" or no selection clears it,
            // and the check before person_card_number then leaves that key out of the map.
            if(person_card_type == null || !person_card_type.contains("4")){
                credit_code = "";
            }
            // Upload results that never arrived are sent as empty strings.
            if(FormatUtil.isNull(person_card_pic_front)){
                person_card_pic_front = "";
            }
            if(FormatUtil.isNull(person_card_pic_behind)){
                person_card_pic_behind = "";
            }
            if(FormatUtil.isNull(person_hold_card_pic)){
                person_hold_card_pic = "";
            }
        }else{
            // Company mode clears the number only when it is already null-like and the type lacks
            // "4", so a typed number is sent whatever type is chosen.
            if((legal_person_card_type == null || !legal_person_card_type.contains("4")) && FormatUtil.isNull(credit_code)){
                credit_code = "";
            }
            if(FormatUtil.isNull(legal_person_card_pic_front)){
                legal_person_card_pic_front = "";
            }
            if(FormatUtil.isNull(legal_person_card_pic_behind)){
                legal_person_card_pic_behind = "";
            }
            if(FormatUtil.isNull(legal_person_hold_card_pic)){
                legal_person_hold_card_pic = "";
            }
        }

        isupdate = true;//是否修改数据，false为不修改，true为修改
        // Keys depend on the mode: personal mode uses person_ keys and company mode uses
        // legal_person_ keys, while phone, t and is_select "0" are common to both.
        Map<String,String> paramenv = new ArrayMap<>();
        paramenv.put("t",AppConstants.T);
        paramenv.put("is_select","0");
        paramenv.put("phone",phone);
        if(contryType == 1){//个人
            paramenv.put("person_name",""+firstname);
            paramenv.put("person_surname",""+lastname);
            if(!FormatUtil.isNull(credit_code)){
                paramenv.put("person_card_number",credit_code);
            }
            // The card type is put even when no spinner item was ever selected, in which case its
            // value is null.
            paramenv.put("person_card_type",person_card_type);
            paramenv.put("person_card_pic_front",person_card_pic_front);
            paramenv.put("person_card_pic_behind",person_card_pic_behind);
            paramenv.put("person_hold_card_pic",person_hold_card_pic);
        }else{//企业
            paramenv.put("legal_person_name",""+firstname);
            paramenv.put("legal_person_surname",""+lastname);
            if(!FormatUtil.isNull(credit_code)){
                paramenv.put("legal_person_card_number",credit_code);
            }
            // As in personal mode, this holds null if the spinner never reported a selection.
            paramenv.put("legal_person_card_type",legal_person_card_type);
            paramenv.put("legal_person_card_pic_front",legal_person_card_pic_front);
            paramenv.put("legal_person_card_pic_behind",legal_person_card_pic_behind);
            paramenv.put("legal_person_hold_card_pic",legal_person_hold_card_pic);
        }

        // Submission goes through the same presenter request used in initData; this method does
        // not handle its outcome.
        mPresenter.requestMerchantData(paramenv);
    }

    @Override
    public void showPaperworkTypeList(DocumentTypeInfo data) {
        // A null result leaves the spinner without an adapter.
        if(data!= null){
            //证件类型
            seller_apply_paperwork_type_list = data.getSeller_apply_paperwork_type_list();
            // Each server entry becomes a SpinnerDocument keyed by its card type id and labelled
            // with its name; entries are appended to mDoumentList, which the adapter shows in the
            // same order.
            for(DocumentTypeInfo.SellerApplyPaperworkTypeListBean type : seller_apply_paperwork_type_list){
                String name = type.getName();
                String id = type.getCard_type_id();
                SpinnerDocument spinnerCountry = new SpinnerDocument(id, name);
                mDoumentList.add(spinnerCountry);
            }
            mAdapter = new ArrayAdapter<SpinnerDocument>(this, android.R.layout.simple_spinner_item, mDoumentList);
            mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Once the adapter is set, the spinner reports its first item through this listener,
            // so both card type fields get that item's key without a tap.
            snDocument.setOnItemSelectedListener(new DocumentSelectedListener(this));
            snDocument.setAdapter(mAdapter);
            if(contryType == 1){//个人
                if(!FormatUtil.isNull(person_card_type)){
                    int count = mAdapter.getCount();
                    for (int index = 0; index < count; index++) {
                        String id = mAdapter.getItem(index).getKey();
                        if (TextUtils.equals(legal_person_card_type, id)) {
                            snDocument.setSelection(index,true);
                            break;
                        }
                    }
                }
            }else{//企业
                // If a company card type is already known, the loop looks for the adapter position
                // whose key equals it and selects that position; with no match the default
                // selection stays.
                if(!FormatUtil.isNull(legal_person_card_type)){
                    int count = mAdapter.getCount();
                    for (int index = 0; index < count; index++) {
                        String id = mAdapter.getItem(index).getKey();
                        if (TextUtils.equals(legal_person_card_type, id)) {
                            snDocument.setSelection(index,true);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Spinner listener that copies the chosen entry's key into both card type fields, so whichever
     * mode is active reads the current choice.
     */
    class DocumentSelectedListener implements AdapterView.OnItemSelectedListener {
        Context context;

        public DocumentSelectedListener(Context context) {
            this.context = context;
        }

        @Override
        public void onItemSelected(AdapterView<?> view, View arg1, int position, long id) {
            // The position indexes mDoumentList directly, which relies on the adapter being built
            // from that same list.
            SpinnerDocument document = mDoumentList.get(position);
            legal_person_card_type = document.getKey();
            person_card_type = document.getKey();
        }

        /**
         * Nothing is cleared here, so the previous card type keys stay in place.
         */
        @Override
        public void onNothingSelected(AdapterView<?> view) {

        }


    }

    @Override
    public void showError(String errorMsg, boolean pullToRefresh) {
        // Presenter errors are shown as a message and leave the form as it is.
        ReminderUtils.showMessage(errorMsg);
    }

    /**
     * This and the following contract callbacks have no effect on this page.
     */
    @Override
    public void showMerchantsSettled(MerchantNewInfo data) {

    }

    @Override
    public void showNewMerchantsSettled(MerchantStateInfo data) {

    }

    @Override
    public void showCountryAreaList(CountryInfo data) {

    }

    @Override
    public void showCountryRegionList(RegionInfo data) {

    }

    @Override
    public void showCategoryInfo(ClassifyCateoryInfo data) {

    }

    @Override
    public void showShopDeliveryTimeTemplates(List<ShopDeliveryTimeTemplatesInfo> datas) {

    }

    @Override
    public void showSettledInfo(SettledInfoBean datas) {

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mNetRequest is only created in initData, so the check covers a destroy that happens
        // before it ran.
        if (mNetRequest != null) {
            mNetRequest.onDestroy();
        }
    }



    /**
     * The layout must contain every view id looked up in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_legal_cf;
    }


}
