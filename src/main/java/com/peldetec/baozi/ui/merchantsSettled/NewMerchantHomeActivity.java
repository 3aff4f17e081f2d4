/*
 * Drives a merchant application form made of company details, legal-person details, contact
 * fields, shop details, five document images and one category choice. initView binds the views and
 * fills them from a serializable "bean" extra through showSettledInfo. initData then asks the
 * presenter for delivery-time templates, categories and countries, and the matching show callbacks
 * fill the picker lists and match labels and the selected category chip against IDs already
 * restored. Image slots go through the picture selector, a single-file upload and
 * onActivityResult, keyed by mSelectImageType, and a W9 entry containing .pdf is downloaded after
 * a storage-permission grant and opened in PdfActivity. submitData checks required fields in a
 * fixed order, builds one request map and passes it to the presenter, and a success result routes
 * to the finished screen.
 */
package com.peldetec.baozi.ui.merchantsSettled;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.noober.background.drawable.DrawableCreator;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.merchantsSettled.mvp.MerChantContract;
import com.peldetec.baozi.ui.merchantsSettled.mvp.MerchantPresenter;
import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.choose_pic.GlideEngine;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.api.PersonalService;
import com.peldetec.libdata.bean.SettledInfoBean;
import com.peldetec.libdata.bean.personal.CountryInfo;
import com.peldetec.libdata.bean.personal.DocumentTypeInfo;
import com.peldetec.libdata.bean.personal.RegionInfo;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;
import com.peldetec.libdata.databean.MerchantNewInfo;
import com.peldetec.libdata.databean.MerchantStateInfo;
import com.peldetec.libdata.databean.ShopDeliveryTimeTemplatesInfo;
import com.peldetec.libdata.dialog.ConfirmLanguageDialog;
import com.peldetec.libdata.dialog.LargeImageDialog;
import com.peldetec.libdata.dialog.SingleDataDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the contract's view and as the callback for every SingleDataDialog it opens. onDialog
 * tells the three dialogs apart only by the tag string given to newInstance.
 */
public class NewMerchantHomeActivity extends BaseActivity<MerchantPresenter> implements MerChantContract.View, SingleDataDialog.OnDialogCallback
{

    private SimpleToolBar mToolBar;
    private EditText mEtCompany, mEtCompanyAddress, mEtWebsite, mEtLegalPerson, mEtLegalPersonAddress;
    private EditText mEtCompanyContact, mEtEmail, mEtPhone, mEtWechat, mEtFacebook, mEtLine;
    private EditText mEtMerchantNameZh, mEtMerchantNameEn, mEtAddress, mEtBrand;
    private ImageView mIvRegisterFile, mIvRegisterFileClear;
    private ImageView mIvCompanyBusiness, mIvCompanyBusinessClear;
    private ImageView mIvTable, mIvCTableClear;
    private ImageView mIvIdCardFront, mIvIdCardFrontClear;
    private ImageView mIvIdCardFBack, mIvIdCardFBackClear;
    private TextView mTvCompanyCountry, mTvCountry, mTvShipTime;
    private FlexboxLayout mFlexboxLayout;
    private TextView mTvCancel, mTvSubmit;

    /**
     * Selected IDs and uploaded URLs are kept as strings, and a null or empty value means the slot
     * is unset, which submitData reports as missing. Country IDs are stored as strings so they can
     * be compared with String.valueOf(getCountry_id()) in showCountryAreaList and onDialog.
     */
    private String mCompanyCountryId, mRegisterFileUrl;
    /**
     * mPDFPath holds the local path of the last downloaded W9 PDF. Once it is set, tapping the W9
     * image opens that file directly instead of downloading again.
     */
    private String mCompanyBusinessUrl, mTableUrl, mPDFPath;
    private String mIdCardFrontUrl, mIdCardBackUrl, mShipTimeId;
    private String mCountryId, mCategoryId;
    /**
     * -1 means no category chip is selected. Otherwise it is the child index in mFlexboxLayout of
     * the selected chip, which equals the position in the category list because chips are added in
     * list order after removeAllViews.
     */
    private int mCategoryIndex = -1;
    /**
     * Language code from GlobalUtils. Checks throughout the class look for an "en" or "zh"
     * substring to choose placeholder drawables and messages, and selectImage re-reads it before
     * each pick.
     */
    private String mLanguage;

    /**
     * The picker result and the upload callback carry no slot of their own, so this field is the
     * only link between the tapped image and where the uploaded result is stored. Each image click
     * handler sets it just before selectImage(), and it is read again only when the picker result
     * arrives.
     */
    private int mSelectImageType = 0;//0、注册资料；1、营业执照；2、w9表格；3、法人身份证正面；4、法人身份证反面

    /**
     * Backing lists handed to the dialogs. They start empty and are filled in place by the
     * presenter callbacks, so a dialog opened before the data arrives is given the list while it
     * is still empty.
     */
    private final List<CountryInfo.CountryListBean> mCountryList = new ArrayList<>();
    private final List<ShopDeliveryTimeTemplatesInfo> mShipTimeList = new ArrayList<>();
    /**
     * Created in onSubscribe only when null, and reset to null in onError or onComplete, so this
     * field tracks at most one download dialog at a time.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_new_merchant_home;
    }

    @Override
    protected void initView()
    {
        mToolBar = findViewById(R.id.tool_bar);
        // Pads the toolbar for the status bar and switches the status-bar icons to dark.
        ImmersionBar.with(this)
                .titleBar(mToolBar)
                .statusBarDarkFont(true)
                .init();

        mLanguage = GlobalUtils.getLanguageType();
        ImageView ivHeader = findViewById(R.id.iv_header);
        // The header image is selected for any language code that lacks "zh", including an unset
        // one as judged by FormatUtil.isNull.
        ivHeader.setSelected(FormatUtil.isNull(mLanguage) || !mLanguage.contains("zh"));

        mEtCompany = findViewById(R.id.et_company);
        mTvCompanyCountry = findViewById(R.id.tv_company_country);
        mEtCompanyAddress = findViewById(R.id.et_company_address);

        mIvRegisterFile = findViewById(R.id.iv_register_file);
        mIvRegisterFileClear = findViewById(R.id.iv_register_file_clear);
        mIvCompanyBusiness = findViewById(R.id.iv_company_business);
        mIvCompanyBusinessClear = findViewById(R.id.iv_company_business_clear);
        mIvTable = findViewById(R.id.iv_table);
        mIvCTableClear = findViewById(R.id.iv_table_clear);

        mEtWebsite = findViewById(R.id.et_website);

        mEtLegalPerson = findViewById(R.id.et_legal_person);
        mEtLegalPersonAddress = findViewById(R.id.et_legal_person_address);

        mIvIdCardFront = findViewById(R.id.iv_id_card_front);
        mIvIdCardFrontClear = findViewById(R.id.iv_id_card_front_clear);
        mIvIdCardFBack = findViewById(R.id.iv_id_card_back);
        mIvIdCardFBackClear = findViewById(R.id.iv_id_card_back_clear);

        mEtCompanyContact = findViewById(R.id.et_company_contact);
        mEtEmail = findViewById(R.id.et_email);
        mEtPhone = findViewById(R.id.et_phone);
        mEtWechat = findViewById(R.id.et_wechat);
        mEtFacebook = findViewById(R.id.et_facebook);
        mEtLine = findViewById(R.id.et_line);

        mEtMerchantNameZh = findViewById(R.id.et_merchant_name_zh);
        mEtMerchantNameEn = findViewById(R.id.et_merchant_name_en);
        mTvCountry = findViewById(R.id.tv_country);
        mEtAddress = findViewById(R.id.et_address);
        mTvShipTime = findViewById(R.id.tv_ship_time);

        mFlexboxLayout = findViewById(R.id.flex_box_layout);

        mEtBrand = findViewById(R.id.et_brand);

        mTvCancel = findViewById(R.id.tv_cancel);
        mTvSubmit = findViewById(R.id.tv_submit);

        // The placeholder for each of the five upload slots depends on the language. Each clear
        // handler repeats the same choice so that a cleared slot returns to this placeholder.
        if (mLanguage.contains("en")) {
            mIvRegisterFile.setImageResource(R.drawable.ic_select_photo_en);
            mIvCompanyBusiness.setImageResource(R.drawable.ic_select_photo_en);
            mIvTable.setImageResource(R.drawable.ic_select_photo_en);
            mIvIdCardFront.setImageResource(R.drawable.ic_select_photo_en);
            mIvIdCardFBack.setImageResource(R.drawable.ic_select_photo_en);
        } else {
            mIvRegisterFile.setImageResource(R.drawable.ic_select_photo_zh);
            mIvCompanyBusiness.setImageResource(R.drawable.ic_select_photo_zh);
            mIvTable.setImageResource(R.drawable.ic_select_photo_zh);
            mIvIdCardFront.setImageResource(R.drawable.ic_select_photo_zh);
            mIvIdCardFBack.setImageResource(R.drawable.ic_select_photo_zh);
        }

        // The saved application arrives as a Serializable under "bean". When it is absent,
        // showSettledInfo returns at once and the form starts empty. This call must come after
        // every findViewById above, because showSettledInfo writes into those views.
        SettledInfoBean infoBean = (SettledInfoBean) getIntent().getSerializableExtra("bean");
        showSettledInfo(infoBean);
    }

    @Override
    protected void initData()
    {
        // When offline, all three requests are skipped, which leaves the pickers empty and shows
        // no category chips; nothing here retries them.
        if (NetworkUtils.isConnected(this)) {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            mPresenter.requestShopDeliveryTimeData(map);
            // Results come back through showShopDeliveryTimeTemplates, showCategoryInfo and
            // showCountryAreaList. Each of those callbacks matches the incoming data against IDs
            // already set by showSettledInfo, so labels and the selected chip appear whichever
            // result arrives first.
            mPresenter.requestClassifyData(AppConstants.T, 1);
            //请求国家地区列表
            Map<String, String> areaMap = new android.util.ArrayMap<>();
            areaMap.put("t", AppConstants.T);
            areaMap.put("type", "1");
            mPresenter.requestCountryData(areaMap);
        }
    }

    @Override
    protected void initListener()
    {
        // The toolbar's back arrow behaves like the system back button.
        mToolBar.setLeftClickListener(this::onBackPressed);

        // Company country and shop country share mCountryList. Only the tag ("country" or
        // "shop_country") decides in onDialog which ID and label receive the pick.
        mTvCompanyCountry.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                SingleDataDialog dialog = SingleDataDialog.newInstance("country", mCountryList);
                dialog.setOnDialogCallback(NewMerchantHomeActivity.this);
                dialog.show(getSupportFragmentManager(), "");
            }
        });

        // Image-slot tap: an empty URL opens the picker for slot 0, and a present URL is shown
        // enlarged instead. Replacing an image therefore requires clearing it first.
        mIvRegisterFile.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                if (TextUtils.isEmpty(mRegisterFileUrl)) {
                    mSelectImageType = 0;
                    selectImage();
                } else {
                    showLargeImageDialog(mRegisterFileUrl);
                }
            }
        });

        // Clearing first cancels any pending Glide load into the view, so a late load cannot
        // overwrite the placeholder restored below. Setting the URL to null makes the next tap
        // open the picker again and makes submitData reject the form until a new image is
        // uploaded.
        mIvRegisterFileClear.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                Glide.with(v).clear(mIvRegisterFile);
                mRegisterFileUrl = null;
                if (mLanguage.contains("en")) {
                    mIvRegisterFile.setImageResource(R.drawable.ic_select_photo_en);
                } else {
                    mIvRegisterFile.setImageResource(R.drawable.ic_select_photo_zh);
                }
                mIvRegisterFileClear.setVisibility(View.GONE);
            }
        });

        // Same pick-or-view rule as the registration file, for slot 1.
        mIvCompanyBusiness.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                if (TextUtils.isEmpty(mCompanyBusinessUrl)) {
                    mSelectImageType = 1;
                    selectImage();
                } else {
                    showLargeImageDialog(mCompanyBusinessUrl);
                }
            }
        });

        // Same clearing steps as the registration file, applied to the business licence slot.
        mIvCompanyBusinessClear.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                Glide.with(v).clear(mIvCompanyBusiness);
                mCompanyBusinessUrl = null;
                if (mLanguage.contains("en")) {
                    mIvCompanyBusiness.setImageResource(R.drawable.ic_select_photo_en);
                } else {
                    mIvCompanyBusiness.setImageResource(R.drawable.ic_select_photo_zh);
                }
                mIvCompanyBusinessClear.setVisibility(View.GONE);
            }
        });

        // The W9 tap has three cases. An empty URL picks an image for slot 2. A URL containing
        // ".pdf" is opened as a PDF, downloading it first when no local copy exists. Any other URL
        // is shown enlarged. The lastIndexOf check is a contains test, so ".pdf" anywhere in the
        // URL counts.
        mIvTable.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                if (TextUtils.isEmpty(mTableUrl)) {
                    mSelectImageType = 2;
                    selectImage();
                } else {
                    if (mTableUrl.lastIndexOf(".pdf") != -1) {
                        if (TextUtils.isEmpty(mPDFPath)) {
                            // On the first tap on a PDF, this only requests permission and
                            // downloads; downloadPdf itself opens PdfActivity once the file is
                            // written.
                            requestPermission();
                        } else  {
                            Intent intent = new Intent(NewMerchantHomeActivity.this, PdfActivity.class);
                            intent.putExtra("path", mPDFPath);
                            startActivity(intent);
                        }
                    } else {
                        showLargeImageDialog(mTableUrl);
                    }
                }
            }
        });

        mIvCTableClear.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                // A PDF W9 entry is cleared only after the confirm dialog's commit, whose message
                // warns that PDFs can only be uploaded on PC; selectImage offers images only.
                // codeLanguage is 0 for English and 1 otherwise, and is passed to the dialog
                // together with the matching texts.
                if (mTableUrl.lastIndexOf(".pdf") != -1) {
                    String title, message;
                    int codeLanguage;
                    if (mLanguage.contains("en")) {
                        title = "System prompt";
                        message = "Confirm to delete? Pdf only can be uploaded on PC";
                        codeLanguage = 0;
                    } else {
                        title = "系统提示";
                        message = "是否确认删除？pdf仅可pc端上传";
                        codeLanguage = 1;
                    }
                    new ConfirmLanguageDialog(NewMerchantHomeActivity.this, title, message, codeLanguage).show(new ConfirmLanguageDialog.onClick()
                    {
                        @Override
                        public void commit(ConfirmLanguageDialog mDialog)
                        {
                            Glide.with(v).clear(mIvTable);
                            mTableUrl = null;
                            if (mLanguage.contains("en")) {
                                mIvTable.setImageResource(R.drawable.ic_select_photo_en);
                            } else {
                                mIvTable.setImageResource(R.drawable.ic_select_photo_zh);
                            }
                            mIvCTableClear.setVisibility(View.GONE);
                            mDialog.dismiss();
                        }

                        @Override
                        public void cancel(ConfirmLanguageDialog mDialog)
                        {
                            mDialog.dismiss();
                        }
                    });
                } else {
                    // A non-PDF W9 entry clears at once, exactly like the other slots.
                    Glide.with(v).clear(mIvTable);
                    mTableUrl = null;
                    if (mLanguage.contains("en")) {
                        mIvTable.setImageResource(R.drawable.ic_select_photo_en);
                    } else {
                        mIvTable.setImageResource(R.drawable.ic_select_photo_zh);
                    }
                    mIvCTableClear.setVisibility(View.GONE);
                }
            }
        });

        // Same pick-or-view rule, for slot 3, the legal person's ID card front.
        mIvIdCardFront.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                if (TextUtils.isEmpty(mIdCardFrontUrl)) {
                    mSelectImageType = 3;
                    selectImage();
                } else {
                    showLargeImageDialog(mIdCardFrontUrl);
                }
            }
        });

        // Same clearing steps, for the ID card front.
        mIvIdCardFrontClear.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                Glide.with(v).clear(mIvIdCardFront);
                mIdCardFrontUrl = null;
                if (mLanguage.contains("en")) {
                    mIvIdCardFront.setImageResource(R.drawable.ic_select_photo_en);
                } else {
                    mIvIdCardFront.setImageResource(R.drawable.ic_select_photo_zh);
                }
                mIvIdCardFrontClear.setVisibility(View.GONE);
            }
        });

        // Same pick-or-view rule, for slot 4, the ID card back.
        mIvIdCardFBack.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                if (TextUtils.isEmpty(mIdCardBackUrl)) {
                    mSelectImageType = 4;
                    selectImage();
                } else {
                    showLargeImageDialog(mIdCardBackUrl);
                }
            }
        });

        // Same clearing steps, for the ID card back.
        mIvIdCardFBackClear.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                Glide.with(v).clear(mIvIdCardFBack);
                mIdCardBackUrl = null;
                if (mLanguage.contains("en")) {
                    mIvIdCardFBack.setImageResource(R.drawable.ic_select_photo_en);
                } else {
                    mIvIdCardFBack.setImageResource(R.drawable.ic_select_photo_zh);
                }
                mIvIdCardFBackClear.setVisibility(View.GONE);
            }
        });

        // Opens the shared country list under the "shop_country" tag, so the pick lands in
        // mCountryId and mTvCountry.
        mTvCountry.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                SingleDataDialog dialog = SingleDataDialog.newInstance("shop_country", mCountryList);
                dialog.setOnDialogCallback(NewMerchantHomeActivity.this);
                dialog.show(getSupportFragmentManager(), "");
            }
        });

        // The delivery-time dialog gets mShipTimeList, which stays empty until
        // showShopDeliveryTimeTemplates has filled it.
        mTvShipTime.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                SingleDataDialog dialog = SingleDataDialog.newInstance("ship_time", mShipTimeList);
                dialog.setOnDialogCallback(NewMerchantHomeActivity.this);
                dialog.show(getSupportFragmentManager(), "");
            }
        });

        // Cancel closes the screen without sending or keeping any entered data.
        mTvCancel.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                finish();
            }
        });

        // All checks and the request are done in submitData; OnMultiClickListener wraps the tap
        // like every other click here.
        mTvSubmit.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                submitData();
            }
        });
    }

    @Override
    protected MerchantPresenter createPresenter()
    {
        return new MerchantPresenter();
    }

    @Override
    protected void onDestroy()
    {
        // Removes the picture selector's cached files, including the compressed copies produced by
        // isCompress(true), before the activity is destroyed.
        PictureFileUtils.deleteAllCacheDirFile(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results are handled here, and a cancelled pick (anything other than
        // RESULT_OK) leaves every slot unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection returns without uploading, so the tapped slot keeps its
                // placeholder.
                if (selectList.isEmpty()) {
                    return;
                }
                // Only compressed media are uploaded. selectImage asks for compression, and a
                // result without a compressed copy is ignored here.
                if (selectList.get(0).isCompressed()) {
                    String localMedia = selectList.get(0).getCompressPath();
                    final int selectImageType = mSelectImageType;
                    // The upload callback's value is stored as the slot's URL and later sent by
                    // submitData, while the preview loads the local compressed file rather than
                    // the uploaded copy.
                    new NetRequest(this).uploadSingleFile(localMedia, jsonObject -> {
                        // The slot is taken when the upload starts, so a later image tap cannot
                        // change which URL field and preview receive this result.
                        if (selectImageType == 0) {
                            mRegisterFileUrl = jsonObject;
                            Glide.with(NewMerchantHomeActivity.this).load(localMedia).into(mIvRegisterFile);
                            mIvRegisterFileClear.setVisibility(View.VISIBLE);
                        } else if (selectImageType == 1) {
                            mCompanyBusinessUrl = jsonObject;
                            Glide.with(NewMerchantHomeActivity.this).load(localMedia).into(mIvCompanyBusiness);
                            mIvCompanyBusinessClear.setVisibility(View.VISIBLE);
                        } else if (selectImageType == 2) {
                            mTableUrl = jsonObject;
                            Glide.with(NewMerchantHomeActivity.this).load(localMedia).into(mIvTable);
                            mIvCTableClear.setVisibility(View.VISIBLE);
                        } else if (selectImageType == 3) {
                            mIdCardFrontUrl = jsonObject;
                            Glide.with(NewMerchantHomeActivity.this).load(localMedia).into(mIvIdCardFront);
                            mIvIdCardFrontClear.setVisibility(View.VISIBLE);
                        } else if (selectImageType == 4) {
                            mIdCardBackUrl = jsonObject;
                            Glide.with(NewMerchantHomeActivity.this).load(localMedia).into(mIvIdCardFBack);
                            mIvIdCardFBackClear.setVisibility(View.VISIBLE);
                        }
                    },false);
                }
            }
        }
    }

    // 选择图片
    private void selectImage()
    {
        // The language is re-read so the picker follows the current setting: 1 when the code
        // contains "zh", otherwise 2, which also covers an unset language.
        mLanguage = GlobalUtils.getLanguageType();
        int language = 2;
        if (!FormatUtil.isNull(mLanguage) && mLanguage.contains("zh")) {
            language = 1;
        }
        PictureSelector.create(NewMerchantHomeActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .maxSelectNum(1)// 最大图片选择数量
                .isCompress(true)// 是否压缩
                .imageEngine(GlideEngine.createGlideEngine())
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .setLanguage(language)//设置语言
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    // 查看图片
    private void showLargeImageDialog(String url)
    {
        // Shows a URL full-size. It is called only from slots that already hold a non-empty URL.
        LargeImageDialog dialog = LargeImageDialog.newInstance(url);
        dialog.show(getSupportFragmentManager(),"");
    }

    /**
     * Asks for write access to external storage before downloading. Only the granted callback is
     * handled, so a denial does nothing and the W9 tap can be tried again.
     */
    private void requestPermission() {
        XXPermissions.with(this)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        downloadPdf();
                    }
                });
    }

    /*
     * 下载pdf文件
     */
    private void downloadPdf() {
        // Returns early if the W9 URL was cleared between the tap and the permission grant.
        if (TextUtils.isEmpty(mTableUrl)) {
            return;
        }

        // Downloads the W9 URL through PersonalService on the io scheduler, and the Observer
        // callbacks run on the main thread.
        RxManager.getInstance()
                .createApi(PersonalService.class, "https://api.shop.example/app4_0/")
                .download(mTableUrl)
                .subscribeOn(Schedulers.io())  // 将异步网络请求，事件一系列操作，放在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 将结果返回，回调方法，放在主线程
                .subscribe(new Observer<ResponseBody>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The progress dialog is created only when none is showing; its message
                        // follows mLanguage, and it is dismissed in onError or onComplete.
                        if (mProgressDialog == null) {
                            mProgressDialog = new ProgressDialog(NewMerchantHomeActivity.this, 0);
                            if (mLanguage.contains("en")) {
                                mProgressDialog.setMessage("Download...");
                            } else {
                                mProgressDialog.setMessage("正在下载...");
                            }
                            mProgressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        InputStream is = responseBody.byteStream();
                        File downloadFile;
                        // Files go to the app-specific external Downloads directory, in a pdf
                        // subfolder that is created when missing.
                        downloadFile = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        if (!downloadFile.exists()) {
                            downloadFile.mkdirs();
                        }
                        File pdfDir = new File(downloadFile, "pdf");
                        if (!pdfDir.exists()) {
                            pdfDir.mkdirs();
                        }
                        File file = null;
                        // Each download gets a new name built from System.currentTimeMillis() plus
                        // ".pdf". Repeated downloads therefore add new files rather than reuse an
                        // old one, unless two start in the same millisecond.
                        String path = pdfDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".pdf";
                        file = new File(path);
                        if (!file.exists()) {
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                            }
                        }
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
                            // Copies the body in 1024-byte chunks until read returns -1 at end of
                            // stream. Only as many bytes as were read are written each time.
                            byte buf[] = new byte[1024];
                            while (true) {
                                int len = is.read(buf);
                                if (len == -1) {
                                    break;
                                }
                                fos.write(buf, 0, len);
                            }
                            // The path is stored and PdfActivity is opened only after the whole
                            // copy succeeds. On failure the partial file is deleted, a localized
                            // message is shown, and mPDFPath stays unset so the next tap downloads
                            // again.
                            String finalPath = path;
                            runOnUiThread(() -> {
                                mPDFPath = finalPath;
                                Intent intent = new Intent(NewMerchantHomeActivity.this, PdfActivity.class);
                                intent.putExtra("path", mPDFPath);
                                startActivity(intent);
                            });
                        } catch (Exception e) {
                            file.delete();
                            ReminderUtils.showMessage(mLanguage.contains("en") ? "Download failed" : "下载失败");
                        } finally {
                            // The two streams are closed in separate try blocks, so a failure
                            // closing the input still lets the output be closed.
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException e) {

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only dismisses the dialog and shows no message. Write
                        // failures are reported by onNext's own catch block.
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                    }
                });
    }

    private void submitData()
    {
        // Checks stop at the first missing required field and name it through settled_empty_tip.
        // Website, legal-person address, contact, WeChat, Facebook, Line and brand are optional
        // and are sent even when empty.
        String companyName = mEtCompany.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_company_name_title)));
            return;
        }

        // Company country, shop country, shipping time and category are checked through their
        // stored IDs, not their labels, because a restored ID can exist before its label has been
        // matched.
        if (TextUtils.isEmpty(mCompanyCountryId)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_company_country_title)));
            return;
        }

        String companyAddress = mEtCompanyAddress.getText().toString().trim();
        if (TextUtils.isEmpty(companyAddress)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_company_address_title)));
            return;
        }

        // All five image slots are required and must hold an uploaded or restored URL. W9 accepts
        // either an image URL or a PDF URL restored from the bean.
        if (TextUtils.isEmpty(mRegisterFileUrl)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_company_register_file_title)));
            return;
        }

        if (TextUtils.isEmpty(mCompanyBusinessUrl)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_company_business_title)));
            return;
        }

        if (TextUtils.isEmpty(mTableUrl)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_table)));
            return;
        }

        String companyUrl = mEtWebsite.getText().toString().trim();

        String legalPerson = mEtLegalPerson.getText().toString().trim();
        if (TextUtils.isEmpty(legalPerson)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_company_legal_person_title)));
            return;
        }

        String legalPersonAddress = mEtLegalPersonAddress.getText().toString().trim();

        if (TextUtils.isEmpty(mIdCardFrontUrl)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_id_card_front_title)));
            return;
        }

        if (TextUtils.isEmpty(mIdCardBackUrl)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_id_card_back_title)));
            return;
        }

        String companyContact = mEtCompanyContact.getText().toString().trim();

        String email = mEtEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_email_title)));
            return;
        }

        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_phone_title)));
            return;
        }

        String wechat = mEtWechat.getText().toString().trim();

        String facebook = mEtFacebook.getText().toString().trim();

        String line = mEtLine.getText().toString().trim();

        String shopNameZh = mEtMerchantNameZh.getText().toString().trim();
        if (TextUtils.isEmpty(shopNameZh)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_merchant_name_zh_title)));
            return;
        }

        String shopNameEn = mEtMerchantNameEn.getText().toString().trim();
        if (TextUtils.isEmpty(shopNameEn)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_merchant_name_en_title)));
            return;
        }

        if (TextUtils.isEmpty(mCountryId)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_merchant_ship_country_title)));
            return;
        }

        String shopAddress = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(shopAddress)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_merchant_address_title)));
            return;
        }

        if (TextUtils.isEmpty(mShipTimeId)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_merchant_ship_date_title)));
            return;
        }

        if (TextUtils.isEmpty(mCategoryId)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_merchant_category_title)));
            return;
        }

        String brand = mEtBrand.getText().toString().trim();

        // Keys are sent exactly as written. The ID card images go under passport_front and
        // passport_back, and the shop names under shop_name_zh and shop_name_en, while
        // showSettledInfo reads the names back from getShop_name and getShop_english_name.
        android.util.ArrayMap<String, String> map = new android.util.ArrayMap<>();
        map.put("type", "1");
        //营业执照
        map.put("business_license", mCompanyBusinessUrl);
        //注册资料
        map.put("register_file", mRegisterFileUrl);
        //公司名称
        map.put("name", companyName);
        //公司所在国家/地区
        map.put("country_address", mCompanyCountryId);
        //详细地址
        map.put("full_address", companyAddress);
        //公司邮箱
        map.put("email", email);
        //公司网址
        map.put("company_url", companyUrl);
        //护照正面
        map.put("passport_front", mIdCardFrontUrl);
        //护照反面
        map.put("passport_back", mIdCardBackUrl);
        //W9表格
        map.put("w9", mTableUrl);
        //公司法人姓名
        map.put("company_person", legalPerson);
        //公司法人地址
        map.put("cp_address", legalPersonAddress);
        //公司联系人
        map.put("company_contact", companyContact);
        //商家名称（中文）
        map.put("shop_name_zh", shopNameZh);
        //商家名称（英文）
        map.put("shop_name_en", shopNameEn);
        //商家类别id
        map.put("category", mCategoryId);
        //商家发货所在国家/地区id
        map.put("country", mCountryId);
        //商家发货地详细地址
        map.put("shop_address", shopAddress);
        //联系电话
        map.put("tel", phone);
        //微信
        map.put("wechat", wechat);
        //Line
        map.put("line", line);
        //fackbook
        map.put("fackbook", facebook);
        //商家城市发货时间id
        map.put("delivery_time_id", mShipTimeId);
        //品牌
        map.put("brand", brand);
        // t is sent as the fixed string "2" here, unlike the AppConstants.T value used for the
        // lookup requests in initData.
        map.put("t", "2");
        // showNewMerchantsSettled is the method in this class that handles a MerchantStateInfo
        // result.
        mPresenter.requestNewMerchantData(map);
    }

    private void showToast(String text)
    {
        // Check messages reuse the contract's showError path. That method only shows the message
        // and ignores the boolean.
        showError(text, false);
    }

    @Override
    public void showError(String errorMsg, boolean isLandingFailure)
    {
        ReminderUtils.showMessage(errorMsg);
    }

    /**
     * Left empty, so this screen does nothing when a MerchantNewInfo result arrives.
     */
    @Override
    public void showMerchantsSettled(MerchantNewInfo infoBean)
    {

    }

    @Override
    public void showCountryAreaList(CountryInfo infoBean)
    {
        // Null or empty country data leaves the previous list and labels untouched.
        if (infoBean == null ||
                infoBean.getCountry_list() == null ||
                infoBean.getCountry_list().size() <= 0) {
            return;
        }
        mCountryList.clear();
        mCountryList.addAll(infoBean.getCountry_list());
        // Matches restored IDs with names. For each country, the company and shop labels are set
        // when its ID string equals the stored one, so a bean restored before this list arrives
        // still gets readable labels. Picks made later through onDialog set their labels directly.
        for (int i = 0; i < infoBean.getCountry_list().size(); i++) {
            CountryInfo.CountryListBean listBean = infoBean.getCountry_list().get(i);
            String countryId = String.valueOf(listBean.getCountry_id());
            if (TextUtils.equals(mCompanyCountryId, countryId)) {
                mTvCompanyCountry.setText(listBean.getName());
            }
            if (TextUtils.equals(mCountryId, countryId)) {
                mTvCountry.setText(listBean.getName());
            }
        }
    }

    /**
     * Left empty, so this screen does nothing when a DocumentTypeInfo result arrives.
     */
    @Override
    public void showPaperworkTypeList(DocumentTypeInfo infoBean)
    {

    }

    /**
     * Left empty, so this screen does nothing when a RegionInfo result arrives.
     */
    @Override
    public void showCountryRegionList(RegionInfo infoBean)
    {

    }

    @Override
    public void showCategoryInfo(ClassifyCateoryInfo infoBean)
    {
        // A null result returns early; otherwise every chip is rebuilt from the new list.
        if (infoBean == null) {
            return;
        }
        // Old chips are removed, but mCategoryIndex is not reset here. It is set again below only
        // when a chip's ID matches mCategoryId.
        mFlexboxLayout.removeAllViews();
        List<ClassifyCateoryInfo.CategoryListBean> categoryList = infoBean.getCategory_list();
        int size = categoryList.size();
        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(this);
            // Each chip is a TextView sized from the dp100 and dp29 dimensions, with a dp10 top
            // margin and sp12 text given in pixels. FrameLayout.LayoutParams serve here as
            // margin-bearing params for the flexbox child.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.dp100),
                    getResources().getDimensionPixelSize(R.dimen.dp29));
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp10);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp12));
            // Text and background follow the selected state: white text on a filled color_c9190c
            // background when selected, and color_a3a3a3 text and stroke on a transparent fill
            // when not. Toggling setSelected is therefore all the click handler has to do.
            textView.setTextColor(new DrawableCreator.Builder().setSelectedTextColor(ContextCompat.getColor(this, R.color.white))
                    .setUnSelectedTextColor(ContextCompat.getColor(this, R.color.color_a3a3a3))
                    .buildTextColor());
            textView.setText(categoryList.get(i).getName());
            textView.setBackground(new DrawableCreator.Builder()
                    .setStrokeWidth(getResources().getDimension(R.dimen.dp0_5))
                    .setSelectedStrokeColor(ContextCompat.getColor(this, R.color.color_c9190c),
                            ContextCompat.getColor(this, R.color.color_a3a3a3))
                    .setSelectedSolidColor(ContextCompat.getColor(this, R.color.color_c9190c),
                            0)
                    .build());
            int finalI = i;
            textView.setOnClickListener(new OnMultiClickListener()
            {
                @Override
                public void onMultiClick(View v)
                {
                    // Keeps a single choice. Tapping the current chip does nothing; otherwise the
                    // chip at mCategoryIndex is deselected, this one is selected and its ID
                    // stored. Example: with chip 2 selected, tapping chip 5 deselects child 2,
                    // selects child 5 and sets mCategoryIndex to 5.
                    if (mCategoryIndex == finalI) {
                        return;
                    }

                    if (mCategoryIndex != -1) {
                        mFlexboxLayout.getChildAt(mCategoryIndex).setSelected(false);
                    }
                    v.setSelected(true);
                    mCategoryId = categoryList.get(finalI).getCategory_id();
                    mCategoryIndex = finalI;
                }
            });
            // Restores the selection for a category ID loaded from the bean, so a chip list that
            // arrives after showSettledInfo still shows the saved choice.
            if (TextUtils.equals(mCategoryId, categoryList.get(i).getCategory_id())) {
                textView.setSelected(true);
                mCategoryIndex = i;
            }
            mFlexboxLayout.addView(textView);
        }
    }

    @Override
    public void showNewMerchantsSettled(MerchantStateInfo infoBean)
    {
        // is_success 1 opens the finished screen with status 5, finishes this activity and then
        // posts the string "finish_merchant_settled" to EventBus subscribers. Any other code shows
        // the returned reason, and a null result does nothing.
        if (infoBean != null) {
            String text = infoBean.getReason();
            int code = infoBean.getIs_success();
            if (code == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("status", 5);
                ARouterUtil.goActivity("/app/merchants_finished_activity", bundle);
                finish();
                EventBus.getDefault().post("finish_merchant_settled");
            } else {
                ReminderUtils.showMessage(text);
            }
        }
    }

    @Override
    public void showShopDeliveryTimeTemplates(List<ShopDeliveryTimeTemplatesInfo> infoBeans)
    {
        // Null keeps the old list, while an empty list clears it and leaves the label unchanged.
        if (infoBeans == null) {
            return;
        }

        mShipTimeList.clear();
        mShipTimeList.addAll(infoBeans);

        // Sets the shipping-time label when a template's ID string matches the restored
        // mShipTimeId, the same matching that showCountryAreaList does for countries.
        for (int i = 0; i < infoBeans.size(); i++) {
            ShopDeliveryTimeTemplatesInfo infoBean = infoBeans.get(i);
            String timeId = String.valueOf(infoBean.getId());
            if (TextUtils.equals(mShipTimeId, timeId)) {
                mTvShipTime.setText(infoBean.getName());
            }
        }
    }

    @Override
    public void showSettledInfo(SettledInfoBean infoBean)
    {
        // Every ID and URL field is assigned before any preview loads, so each visibility check
        // below sees its final value.
        if (infoBean == null) {
            return;
        }
        mEtCompany.setText(infoBean.getName());
        // The country address and delivery time ID are turned into strings with toString, which
        // matches the string IDs compared elsewhere. For example, a delivery time ID of 3 becomes
        // "3", which showShopDeliveryTimeTemplates compares with String.valueOf(getId()).
        mCompanyCountryId = infoBean.getCountry_address().toString();
        mEtCompanyAddress.setText(infoBean.getFull_address());

        mRegisterFileUrl = infoBean.getRegister_file();
        mCompanyBusinessUrl = infoBean.getBusiness_license();
        mTableUrl = infoBean.getW9();

        mEtWebsite.setText(infoBean.getCompany_url());

        mIdCardFrontUrl = infoBean.getPassport_front();
        mIdCardBackUrl = infoBean.getPassport_back();

        mEtLegalPerson.setText(infoBean.getCompany_person());
        mEtLegalPersonAddress.setText(infoBean.getCp_address());

        mEtCompanyContact.setText(infoBean.getCompany_contact());

        mEtEmail.setText(infoBean.getEmail());
        mEtPhone.setText(infoBean.getTel());
        mEtWechat.setText(infoBean.getWechat());
        mEtFacebook.setText(infoBean.getFackbook());
        mEtLine.setText(infoBean.getLine());

        mEtMerchantNameZh.setText(infoBean.getShop_name());
        mEtMerchantNameEn.setText(infoBean.getShop_english_name());

        mCountryId = infoBean.getCountry();
        mEtAddress.setText(infoBean.getShop_address());

        mShipTimeId = infoBean.getDelivery_time_id().toString();

        mCategoryId = infoBean.getCategory();

        mEtBrand.setText(infoBean.getBrand());

        // Restored slots load their remote URL directly and show their clear button. Empty slots
        // keep the placeholder set in initView.
        if (!TextUtils.isEmpty(mCompanyBusinessUrl)) {
            Glide.with(NewMerchantHomeActivity.this).load(mCompanyBusinessUrl).into(mIvCompanyBusiness);
            mIvCompanyBusinessClear.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mRegisterFileUrl)) {
            Glide.with(NewMerchantHomeActivity.this).load(mRegisterFileUrl).into(mIvRegisterFile);
            mIvRegisterFileClear.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mTableUrl)) {
            // A W9 URL containing ".pdf" gets the ic_pdf drawable rather than a Glide load, and
            // tapping it then goes through the download path.
            if (mTableUrl.lastIndexOf(".pdf") != -1) {
                mIvTable.setImageResource(R.drawable.ic_pdf);
            } else {
                Glide.with(NewMerchantHomeActivity.this).load(mTableUrl).into(mIvTable);
            }

            mIvCTableClear.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mIdCardFrontUrl)) {
            Glide.with(NewMerchantHomeActivity.this).load(mIdCardFrontUrl).into(mIvIdCardFront);
            mIvIdCardFrontClear.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mIdCardBackUrl)) {
            Glide.with(NewMerchantHomeActivity.this).load(mIdCardBackUrl).into(mIvIdCardFBack);
            mIvIdCardFBackClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDialog(Object object, String tag)
    {
        // Dispatches by dialog tag. The cast must match what the dialog with that tag was given:
        // country beans for "country" and "shop_country", delivery templates for "ship_time". An
        // unknown tag is ignored.
        if (object == null) {
            return;
        }

        if ("shop_country".equals(tag)) {
            CountryInfo.CountryListBean infoBean = (CountryInfo.CountryListBean) object;
            // Storing String.valueOf of the numeric ID keeps the same format that
            // showCountryAreaList compares against.
            mCountryId = String.valueOf(infoBean.getCountry_id());
            mTvCountry.setText(infoBean.getName());
        } else if ("country".equals(tag)) {
            CountryInfo.CountryListBean infoBean = (CountryInfo.CountryListBean) object;
            mCompanyCountryId = String.valueOf(infoBean.getCountry_id());
            mTvCompanyCountry.setText(infoBean.getName());
        } else if ("ship_time".equals(tag)) {
            ShopDeliveryTimeTemplatesInfo infoBean = (ShopDeliveryTimeTemplatesInfo) object;
            mShipTimeId = String.valueOf(infoBean.getId());
            mTvShipTime.setText(infoBean.getName());
        }
    }
}
