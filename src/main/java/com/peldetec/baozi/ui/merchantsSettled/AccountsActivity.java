/*
 * Collects a merchant's payout account details and sends them through MerchantPresenter. On start
 * it requests the stored merchant data with is_select set to 1. A country dialog switches
 * contryType between 1 and 2 and shows either ll_us_content or ll_zh_content. On confirm,
 * checkInputData reads only the fields of the active form and sends one map holding both key sets,
 * with the inactive set as empty strings, plus is_select 0 and is_apply 1. Of the
 * MerChantContract.View callbacks, only showError does anything here.
 */
package com.peldetec.baozi.ui.merchantsSettled;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.merchantsSettled.mvp.MerChantContract;
import com.peldetec.baozi.ui.merchantsSettled.mvp.MerchantPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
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
import com.peldetec.libdata.dialog.Report.ContryDialog;

import java.util.List;
import java.util.Map;

public class AccountsActivity extends BaseActivity<MerchantPresenter> implements MerChantContract.View{

    private int is_examine;

    private EditText et_bank_name;
    private EditText et_zhbank_name;
    private EditText et_bank_account;
    private EditText et_zhbank_account;
    private EditText et_firstname;
    private EditText et_zhfirstname;
    private EditText et_lastname;
    private EditText et_zhlastname;
    private EditText et_bank_line;
    private EditText et_zhbank_add;
    private TextView tvConfirm;
    private SimpleToolBar toolBar;
    /**
     * Set to true by checkInputData just before each submit request is sent.
     */
    private boolean isupdate;

    private LinearLayout ll_us_content;
    private LinearLayout ll_zh_content;

    /**
     * Starts at 1, so checkInputData reads the et_bank_* fields until the dialog's bottom option
     * sets it to 2. It is also sent as accounts_receivable.
     */
    private int contryType = 1;//国家 1 是欧美 2 是中国

    private TextView tv_contry_type;
    private RelativeLayout rl_contry_type;


    @Override
    protected MerchantPresenter createPresenter() {
        return new MerchantPresenter();
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_accounts; }
    @Override
    protected void initView() {
         toolBar = findViewById(R.id.tool_bar);
         tvConfirm = findViewById(R.id.tv_confirm);

         et_bank_name = findViewById(R.id.et_bank_name);
         et_zhbank_name = findViewById(R.id.et_zhbank_name);
         et_bank_account = findViewById(R.id.et_bank_account);
         et_zhbank_account = findViewById(R.id.et_zhbank_account);
         et_firstname = findViewById(R.id.et_firstname);
         et_zhfirstname = findViewById(R.id.et_zhfirstname);
         et_lastname = findViewById(R.id.et_lastname);
         et_zhlastname = findViewById(R.id.et_zhlastname);
         et_bank_line = findViewById(R.id.et_bank_line);
         et_zhbank_add = findViewById(R.id.et_zhbank_add);

         rl_contry_type = findViewById(R.id.rl_contry_type);
         tv_contry_type = findViewById(R.id.tv_contry_type);

         ll_us_content = findViewById(R.id.ll_us_content);
         ll_zh_content = findViewById(R.id.ll_zh_content);

        // Paints the status bar white, after every view reference above has been looked up.
        StatusColorUtils.setStatusColor(this, R.color.white);
    }
    @Override
    protected void initData() {
        toolBar.setTitle(getResources().getString(R.string.merchant_receipt_method));
        // The same presenter call is reused for saving in checkInputData. Only is_select differs,
        // 1 here and 0 there, with is_apply added on save.
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("is_select", "1");
        mPresenter.requestMerchantData(map);
    }
    @Override
    protected void initListener() {
        //返回左侧按钮点击事件
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        //保存点击事件
        tvConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                checkInputData();
            }
        });

        rl_contry_type.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // A new dialog is built on every tap. Its listener is attached after show(), and
                // the callbacks reach this instance through the captured local.
                ContryDialog reportPicDialog = new ContryDialog();
                reportPicDialog.show(getSupportFragmentManager(), "");
                //点击事件
                reportPicDialog.setOnReportClickListener(new ContryDialog.OnReportClickLintener() {
                    @Override
                    public void OnTopClick() {
                        reportPicDialog.dismiss();
                        // Top choice: key set 1 with the ll_us_content form. The visibility swap
                        // keeps the shown form in step with the fields checkInputData will read.
                        contryType = 1;
                        ll_zh_content.setVisibility(View.GONE);
                        ll_us_content.setVisibility(View.VISIBLE);
                        tv_contry_type.setText(getResources().getString(R.string.merchant_receipt_us));

                    }

                    @Override
                    public void OnBottomClick() {
                        reportPicDialog.dismiss();
                        // Bottom choice: key set 2, showing the ll_zh_content form and hiding the
                        // other one.
                        ll_zh_content.setVisibility(View.VISIBLE);
                        ll_us_content.setVisibility(View.GONE);
                        contryType = 2;
                        tv_contry_type.setText(getResources().getString(R.string.merchant_receipt_china));

                    }
                });
            }
        });
    }

    /// 提交结果
    private void checkInputData() {
        //获取输入的值
        String banName = et_bank_name.getText().toString().trim();
        String zhBanName = et_zhbank_name.getText().toString().trim();

        String firname = et_firstname.getText().toString().trim();
        String zhFirname = et_zhfirstname.getText().toString().trim();

        String lastname = et_lastname.getText().toString().trim();
        String zhLastname = et_zhlastname.getText().toString().trim();

        String accountss = et_bank_account.getText().toString().trim();
        String zhAccountss = et_zhbank_account.getText().toString().trim();

        String payoneerNumber = et_bank_line.getText().toString().trim();
        String zhBankAddress = et_zhbank_add.getText().toString().trim();

        ///检查输入的值是否合法
        if(contryType == 1){
            if(FormatUtil.isNull(banName)){
                banName = "";
            }

            if(FormatUtil.isNull(firname)){
                firname = "";
            }

            if(FormatUtil.isNull(lastname)){
                lastname = "";
            }

        }else {
            if(FormatUtil.isNull(zhBanName)){
                zhBanName = "";
            }

            if(FormatUtil.isNull(zhBankAddress)){
                zhBankAddress = "";
            }

            if(FormatUtil.isNull(zhFirname)){
                zhFirname = "";
            }

            if(FormatUtil.isNull(zhAccountss)){
                zhAccountss = "";
            }

        }


        //准备上传
        Map<String, String> map = new ArrayMap<>();

        // Sent with every request, as in initData.
        map.put("t", AppConstants.T);

        if(contryType == 1) {
            // bank_name and payoneer_number are put only when FormatUtil.isNull does not flag
            // them, so these two keys can be absent from the request. Every other key in this
            // branch is always sent.
            if(!FormatUtil.isNull(banName)){
                map.put("bank_name", "" + banName);
            }

            if(!FormatUtil.isNull(payoneerNumber)){
                map.put("payoneer_number", payoneerNumber);//P口账号
            }
            // Concatenating with "" just yields the trimmed string itself.
            map.put("bank_account", "" + accountss);

            map.put("bank_user_surname" , lastname);
            map.put("bank_user_name" ,firname );
            // The keys of the other country's form are sent as empty strings, so each submit
            // always carries both key sets.
            map.put("bank_name_cn", "");
            map.put("bank_address_cn", "");
            map.put("bank_card_number_cn", "");
            map.put("bank_user_surname_cn", "");
            map.put("bank_user_name_cn", "");
        }else {
            // Mirror of the first branch: the first form's keys go out empty and the second form's
            // trimmed values fill the *_cn keys.
            map.put("bank_name", "");
            map.put("payoneer_number", "");
            map.put("bank_account", "");
            map.put("bank_user_surname", "");
            map.put("bank_user_name", "");
            map.put("bank_name_cn", zhBanName);
            map.put("bank_address_cn", zhBankAddress);
            map.put("bank_card_number_cn", zhAccountss);
            map.put("bank_user_surname_cn", zhLastname);
            map.put("bank_user_name_cn", zhFirname);
        }

        // The selected form is sent as a number string. For example, after the bottom dialog
        // option this puts "2".
        map.put("accounts_receivable", "" + contryType);
        map.put("is_select", "0");
        map.put("is_apply", "1");

        isupdate = true;

        // Same presenter entry point as the initial load; the map's is_select of 0 and is_apply of
        // 1 set it apart.
        mPresenter.requestMerchantData(map);
    }

    @Override
    public void showError(String message, boolean errorCode) {
        // Shows the message as given; errorCode is not consulted.
        ReminderUtils.showMessage(message);
    }


    /**
     * The remaining MerChantContract.View callbacks are required by the interface and do nothing
     * on this screen.
     */
    @Override
    public void showCountryAreaList(CountryInfo info) {

    }

    @Override
    public void showCountryRegionList(RegionInfo info) {

    }

    @Override
    public void showCategoryInfo(ClassifyCateoryInfo info) {

    }

    @Override
    public void showPaperworkTypeList(DocumentTypeInfo info) {

    }

    @Override
    public void showMerchantsSettled(MerchantNewInfo info) {

    }

    @Override
    public void showSettledInfo(SettledInfoBean data) {

    }

    @Override
    public void showShopDeliveryTimeTemplates(List<ShopDeliveryTimeTemplatesInfo> data) {
    }

    @Override
    public void showNewMerchantsSettled(MerchantStateInfo info) {

    }
}
