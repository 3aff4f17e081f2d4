/*
 * Shows the outcome of a merchant registration for the status passed in the launching Intent. For
 * status 0, 1, 2 or 5 it picks the headline, the description, the image and whether the confirm
 * button shows. initData reads the extras and fills the views; initListener then wires the clicks
 * and reads status, so it has to run after initData. For status 1 a link is copied to the
 * clipboard and can be tapped to open in the in-app web page. For status 2 the confirm button asks
 * the presenter for the saved registration, and showSettledInfo forwards it to one of two form
 * screens.
 */
package com.peldetec.baozi.ui.merchantsSettled;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.merchantsSettled.mvp.MerChantContract;
import com.peldetec.baozi.ui.merchantsSettled.mvp.MerchantPresenter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.utils.statebar.ImmersionBar;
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

import java.util.HashMap;
import java.util.List;

/*
入驻审核成功
 */
public class MerchantsSucActivity extends BaseActivity<MerchantPresenter> implements MerChantContract.View {

    private SimpleToolBar toolBar;
    private TextView tv_confirm,tv_state,tv_state_des;
    /**
     * Status code from the Intent extras; 0, 1, 2 and 5 each get their own look in initData, and
     * any other value leaves the views as the layout defines them.
     */
    private int status;
    private ImageView iv_state;
    /**
     * Language code from GlobalUtils, added as the lang query parameter of the copied and opened
     * link and used to choose the language of the copy toast.
     */
    private String languageType;
    private  String email;

    @Override
    protected MerchantPresenter createPresenter() {
        return new MerchantPresenter();
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.tool_bar);
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarDarkFont(true)
                .init();
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_state = findViewById(R.id.tv_state);
        tv_state_des = findViewById(R.id.tv_state_des);
        iv_state = findViewById(R.id.iv_state);
        languageType = GlobalUtils.getLanguageType();
    }

    @Override
    protected void initData() {
        // Absent keys fall back to the defaults given to each getter: status 0 and empty reason
        // and email strings.
        Bundle bundle = getIntent().getExtras();
        status = bundle.getInt("status", 0);
        KLog.info("HomeRankingInfo","status "+status);
        String reaseon = bundle.getString("reason","");
        email = bundle.getString("email","");
        toolBar.setTitle(getResources().getString(R.string.personal_merchant_registration));
        // Each branch sets the headline, description and image; only the status 2 branch makes the
        // confirm button visible.
        if (status==0){
            tv_state.setText(getResources().getString(R.string.personal_merchant_review));
            tv_confirm.setVisibility(View.GONE);
            GlideUtils.displayFile(this, R.drawable.ic_merchant_wait, iv_state);
            tv_state_des.setText(getResources().getString(R.string.personal_merchant_review_ing));
        }else if (status ==1){
            tv_confirm.setVisibility(View.GONE);
            // The headline joins two strings with a line break between them.
            tv_state.setText(getResources().getString(R.string.personal_merchant_passed)+"\n"+getResources().getString(R.string.personal_merchant_go_passed));
            // The description becomes the link text and is coloured like a link; its tap handler
            // is added in initListener.
            tv_state_des.setText("https://seller.marketplace.example");
            tv_state_des.setTextColor(Color.parseColor("#0031FF"));
            // After the image is set, the link with the lang parameter is copied to the system
            // clipboard as soon as the screen opens with status 1, with no tap needed.
            GlideUtils.displayFile(this, R.drawable.ic_merchant_success, iv_state);
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText(null, "https://seller.marketplace.example?lang="+languageType);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            // The toast is in English when the language code contains "en" and in Chinese
            // otherwise.
            ReminderUtils.showMessage(languageType.contains("en")?"Successfully copied！":"网址已复制成功");

        }else if (status==2){
            tv_state.setText(getResources().getString(R.string.personal_merchant_rejected));
            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm.setText(getResources().getString(R.string.personal_merchant_replay));
            // Shows the reason text from the extras, which is empty if none was passed.
            tv_state_des.setText(reaseon);
            GlideUtils.displayFile(this, R.drawable.ic_merchant_review, iv_state);
        }else if (status==5){
            tv_state.setText(getResources().getString(R.string.personal_merchant_submit_suc));
            tv_confirm.setVisibility(View.GONE);
            tv_state_des.setText(getResources().getString(R.string.personal_merchant_submited));
            GlideUtils.displayFile(this, R.drawable.ic_merchant_success, iv_state);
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
        // Reads the status set in initData; if this ran first, status would still be 0 and no link
        // handler would be attached.
        if (status ==1){
            tv_state_des.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Marketplace");
                    bundle.putString("urlLink", "https://seller.marketplace.example?lang="+languageType);
                    // Opens the same link, with the lang parameter, in the in-app web page through
                    // its router path.
                    ARouterUtil.goActivity("/base/web_activity", bundle);
                }
            });
        }
        tv_confirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Status 2 asks the presenter for the saved registration with an empty parameter
                // map, and the answer comes back through showSettledInfo; for any other status the
                // button just closes the screen.
                if (status==2){
                    mPresenter.requestSettledInfo(new HashMap<>());
                }else {
                    finish();
                }
            }
        });
    }

    /**
     * Left empty, like the other contract callbacks below except showSettledInfo, so a failed
     * request shows nothing on this screen.
     */
    @Override
    public void showError(String message, boolean isShow) {

    }

    @Override
    public void showCountryAreaList(CountryInfo bean) {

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
    protected int getLayoutId() {
        return R.layout.activity_merchants_suc;
    }

    @Override
    public void showSettledInfo(SettledInfoBean bean) {
        // A null bean does nothing, and the screen stays open.
        if (bean!=null){
            int type = bean.getType();
            Bundle bundle  = new Bundle();
            bundle.putSerializable("bean", bean);
            // Type 0 goes to the merchants_person form and any other type to the merchants_home
            // form; both get the bean under the key "bean", and this screen finishes so that back
            // does not return to it.
            if (type==0){
                ARouterUtil.goActivity("/app/merchants_person_activity",bundle);
            }else {
                ARouterUtil.goActivity("/app/merchants_home_activity",bundle);
            }
            finish();
        }
    }
}
