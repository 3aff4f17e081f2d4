/*
 * Collects a company name, a credit code and two licence images, then sends them through
 * MerchantPresenter. Each image is uploaded as soon as it is picked, and the upload callback
 * stores the returned string in business_license_front or business_license_behind. On confirm,
 * checkInputData puts into one map only the values that FormatUtil.isNull does not flag and calls
 * requestMerchantData with is_select 0. initData first sends the same call with is_select 1 and
 * builds the NetRequest that onDestroy releases.
 */
package com.peldetec.baozi.ui.merchantsSettled;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.utils.choose_pic.ChoosePicDialog;
import com.peldetec.lib.utils.klog.KLog;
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

import java.util.List;
import java.util.Map;

/**
 * 公司认证
 */
public class FirmCfActivity extends BaseActivity<MerchantPresenter> implements MerChantContract.View {
    private EditText et_company;
    private EditText et_credit_code;
    private SimpleToolBar toolBar;

    private TextView tvconfirm;
    /**
     * Created in initData and shared by both image listeners for uploads, then released in
     * onDestroy.
     */
    private NetRequest mNetRequest;
    private ImageView iv_pic_negative;
    private ImageView iv_pic_positive;
    /**
     * Both hold the strings returned by uploadSingleFile. They stay null until the matching upload
     * calls onResponse, and a later pick overwrites them.
     */
    private String business_license_behind;
    private String business_license_front;
    /**
     * Set to true on each confirm tap, before checkInputData runs.
     */
    private boolean isUpdate;

    @Override
    protected MerchantPresenter createPresenter() {
        return new MerchantPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firm_cf;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.tool_bar);
        tvconfirm = findViewById(R.id.tv_confirm);
        et_company = findViewById(R.id.et_company);
        et_credit_code = findViewById(R.id.et_credit_code);

        iv_pic_positive = findViewById(R.id.iv_pic_positive);
        iv_pic_negative = findViewById(R.id.iv_pic_negative);

        StatusColorUtils.setStatusColor(this, R.color.white);
    }

    @Override
    protected void initData() {
        toolBar.setTitle(getResources().getString(R.string.merchant_shop_company_ver));
        // Both image listeners upload through this instance, so it has to exist before an image is
        // picked.
        mNetRequest = new NetRequest(this);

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

        tvconfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The flag is set on every confirm tap, whatever the input holds.
                isUpdate = true;
                checkInputData();
            }
        });

        iv_pic_negative.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // setChooseMax(1) below limits the picker to one image, so list.get(0) is the
                // chosen path. The preview loads from the local path at once, before the upload
                // has finished.
                ChoosePicDialog.Builder builder = new ChoosePicDialog.Builder(list -> {
                    String picPath = list.get(0);
                    Glide.with(FirmCfActivity.this).load(picPath).into(iv_pic_negative);
                    // business_license_behind changes only when onResponse runs. A submit made
                    // before the upload answers sends whatever value was stored at that moment.
                    mNetRequest.uploadSingleFile(picPath, new CallBack<String>() {
                        @Override
                        public void onResponse(String s) {
                            business_license_behind = s;
                            KLog.info("HomeRankingInfo", "picPath  neg" + picPath);
                        }
                    }, true);
                });
                builder.setChooseMax(1)
                        .setCompress(true)
                        .create().show(getSupportFragmentManager(), "1");
            }
        });
        iv_pic_positive.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Same flow as the other image, but the result goes into business_license_front.
                ChoosePicDialog.Builder builder = new ChoosePicDialog.Builder(list -> {
                    String picPath = list.get(0);
                    Glide.with(FirmCfActivity.this).load(picPath).into(iv_pic_positive);
                    mNetRequest.uploadSingleFile(picPath, new CallBack<String>() {
                        @Override
                        public void onResponse(String s) {
                            business_license_front = s;
                            KLog.info("HomeRankingInfo", "picPath  pos" + s);
                        }
                    }, true);
                });
                builder.setChooseMax(1)
                        .setCompress(true)
                        .create().show(getSupportFragmentManager(), "1");
            }
        });

        // The toolbar's right text opens another screen through ARouterUtil by its route path.
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ARouterUtil.goActivity("/app/merchants_Legalcf_activity");
            }
        });
    }



    /// 提交结果
    private void checkInputData() {
        //获取输入的值
        String company = et_company.getText().toString().trim();
        String credit = et_credit_code.getText().toString().trim();

        //准备上传
        Map<String, String> map = new ArrayMap<>();

        map.put("t", AppConstants.T);
        map.put("is_select", "0");
        // Each value is put only when FormatUtil.isNull does not flag it, so unlike the account
        // screen no empty strings are sent. A submit with nothing filled sends just t and
        // is_select.
        if (!FormatUtil.isNull(credit)) {
            map.put("china_unified_code", credit);

        }
        if (!FormatUtil.isNull(company)) {
            map.put("company_name", "" + company);
        }
        if (!FormatUtil.isNull(business_license_front)) {
            map.put("business_license_front", business_license_front);
        }
        if (!FormatUtil.isNull(business_license_behind)) {
            map.put("business_license_behind", business_license_behind);
        }

        // Same presenter call as initData, told apart by is_select being 0.
        mPresenter.requestMerchantData(map);
    }

    @Override
    public void showCountryAreaList(CountryInfo info) {
    }

    @Override
    public void showCountryRegionList(RegionInfo info) {
    }

    @Override
    public void showError(String message, boolean errorCode) {
        // Shows the message as given; errorCode is ignored.
        ReminderUtils.showMessage(message);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against mNetRequest never having been created, in case initData did not run
        // before the activity is destroyed.
        if (mNetRequest != null) {
            mNetRequest.onDestroy();
        }
    }
}
