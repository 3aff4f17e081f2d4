/*
 * Runs a merchant-application form: it gathers the applicant's name, office country and address,
 * contact details, shop names, shop country and address, delivery time, category and four document
 * images, then sends them through the presenter. initView binds the views and pre-fills every
 * field from the intent's "bean" extra via showSettledInfo, and initData asks the presenter for
 * delivery-time templates, categories and countries. The presenter answers through the show*
 * callbacks, which fill the shared lists and turn stored ids back into labels. Picker dialogs
 * report back through onDialog. Each image slot goes picker → onActivityResult → upload → stored
 * server path, and submitData checks the required fields in order before posting them.
 */
package com.peldetec.baozi.ui.merchantsSettled;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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

public class NewPersonMerchantActivity extends BaseActivity<MerchantPresenter> implements MerChantContract.View,
        SingleDataDialog.OnDialogCallback {
    private SimpleToolBar mToolBar;
    private EditText mEtFirstName, mEtLastName, mEtCompanyAddress, mEtWebsite,
            mEtSecurityCode, mEtCompanyContact, mEtEmail, mEtPhone, mEtWechat, mEtFacebook, mEtLine,
            mEtMerchantNameZh, mEtMerchantNameEn, mEtAddress, mEtBrand;
    private TextView mTvCompanyCountry, mTvCountry, mTvShipTime, mTvCancel, mTvSubmit;
    private ImageView mIvPersonBusinessClear, mIvCTableClear, mIvIdCardFrontClear, mIvIdCardFBackClear;
    private ImageView mIvPersonBusiness, mIvTable, mIvIdCardFront, mIvIdCardFBack;
    private FlexboxLayout mFlexboxLayout;
    /**
     * Language code from GlobalUtils. contains("en") picks the placeholder images and messages,
     * while contains("zh") drives the header state and the picker language, so a code with neither
     * gets the Chinese placeholder but the non-Chinese header.
     */
    private String mLanguage;
    /**
     * Office country id as a string, set by the "country" dialog or pre-fill and compared with
     * String.valueOf(country_id) when the country list arrives.
     */
    private String mCompanyCountryId;
    /**
     * Shop country id, set by the "shop_country" dialog or pre-fill; it is matched against the
     * same country list as the office country.
     */
    private String mCountryId;
    /**
     * The two ID-image fields hold server paths returned by the upload, not local files;
     * mCategoryId is the chosen category's id, which submitData requires.
     */
    private String mIdCardFrontUrl, mIdCardBackUrl, mCategoryId;
    /**
     * Delivery-time template id as a string, matched against String.valueOf(getId()) of each
     * template.
     */
    private String mShipTimeId;
    /**
     * Server path of the table document. A value containing ".pdf" is treated as a PDF: it shows a
     * PDF icon, tapping it downloads and opens it, and clearing it asks for confirmation.
     */
    private String mTableUrl;
    /**
     * Index of the selected category chip in the flexbox, or -1 when none is selected; used to
     * unselect the old chip when another is tapped.
     */
    private int mCategoryIndex = -1;
    /**
     * Written just before selectImage and read in onActivityResult; the value picks which slot
     * receives the uploaded path.
     */
    private int mSelectImageType = 0; // 1商业登记 2 W9 3 护照正面 4 护照反面
    /**
     * mPDFPath is the local copy of the downloaded table PDF; once set, later taps open it without
     * downloading again.
     */
    private String mPDFPath, mPersonBusinessUrl;
    private ProgressDialog mProgressDialog;
    /**
     * One list backs both the office-country and shop-country dialogs. It is final and refilled in
     * place, so a dialog opened after the data arrives sees the current entries.
     */
    private final List<CountryInfo.CountryListBean> mCountryList = new ArrayList<>();
    /**
     * Backing list for the delivery-time dialog; it is empty until showShopDeliveryTimeTemplates
     * fills it.
     */
    private final List<ShopDeliveryTimeTemplatesInfo> mShipTimeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_person_merchant;
    }

    @Override
    protected void initView() {
        mToolBar = findViewById(R.id.tool_bar);
        ImmersionBar.with(this).titleBar(mToolBar).statusBarDarkFont(true).init();
        mLanguage = GlobalUtils.getLanguageType();
        ImageView ivHeader = findViewById(R.id.iv_header);
        // The header is selected unless the language contains "zh"; a null or empty language
        // counts as non-Chinese.
        ivHeader.setSelected(FormatUtil.isNull(mLanguage) || !mLanguage.contains("zh"));
        mEtFirstName = findViewById(R.id.et_first_name);
        mEtLastName = findViewById(R.id.et_last_name);
        mTvCompanyCountry = findViewById(R.id.tv_company_country);
        mEtCompanyAddress = findViewById(R.id.et_company_address);
        mIvPersonBusiness = findViewById(R.id.iv_personal_business);
        mIvPersonBusinessClear = findViewById(R.id.iv_personal_business_clear);
        mIvTable = findViewById(R.id.iv_table);
        mIvCTableClear = findViewById(R.id.iv_table_clear);
        mEtWebsite = findViewById(R.id.et_website);
        mIvIdCardFront = findViewById(R.id.iv_id_card_front);
        mIvIdCardFrontClear = findViewById(R.id.iv_id_card_front_clear);
        mIvIdCardFBack = findViewById(R.id.iv_id_card_back);
        mIvIdCardFBackClear = findViewById(R.id.iv_id_card_back_clear);
        mEtSecurityCode = findViewById(R.id.et_security_code);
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

        // Every slot starts on the placeholder for its language; clearing a slot later restores
        // the same placeholder using the same test.
        if (mLanguage.contains("en")) {
            mIvPersonBusiness.setImageResource(R.drawable.ic_select_photo_en);
            mIvIdCardFront.setImageResource(R.drawable.ic_select_photo_en);
            mIvIdCardFBack.setImageResource(R.drawable.ic_select_photo_en);
            mIvTable.setImageResource(R.drawable.ic_select_photo_en);
        } else {
            mIvPersonBusiness.setImageResource(R.drawable.ic_select_photo_zh);
            mIvIdCardFront.setImageResource(R.drawable.ic_select_photo_zh);
            mIvIdCardFBack.setImageResource(R.drawable.ic_select_photo_zh);
            mIvTable.setImageResource(R.drawable.ic_select_photo_zh);
        }

        // Pre-fill runs here, so the stored ids are already set when the list callbacks try to
        // match them to labels; a missing extra leaves the form blank.
        SettledInfoBean bean = (SettledInfoBean) getIntent().getSerializableExtra("bean");
        showSettledInfo(bean);
    }

    @Override
    protected void initData() {
        // Nothing is requested while offline, so the country and delivery-time dialogs open with
        // empty lists and no category chips are built.
        if (NetworkUtils.isConnected(this)) {
            Map<String, String> params = new ArrayMap<>();
            params.put("t", AppConstants.T);
            mPresenter.requestShopDeliveryTimeData(params);
            // The category request takes AppConstants.T and 1 as plain arguments; the answer
            // arrives in showCategoryInfo.
            mPresenter.requestClassifyData(AppConstants.T, 1);
            // The country request uses the platform ArrayMap rather than the androidx one; both
            // are Maps, so the presenter receives the same data.
            Map<String, String> maps = new android.util.ArrayMap<>();
            maps.put("t", AppConstants.T);
            maps.put("type", "1");
            mPresenter.requestCountryData(maps);
        }
    }

    @Override
    protected void initListener() {
        mToolBar.setLeftClickListener(this::onBackPressed);

        mTvCompanyCountry.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The tag "country" tells onDialog to store the choice as the office country
                // rather than the shop country.
                SingleDataDialog dialog = SingleDataDialog.newInstance("country", mCountryList);
                dialog.setOnDialogCallback(NewPersonMerchantActivity.this);
                dialog.show(getSupportFragmentManager(), "");
            }
        });

        mIvPersonBusiness.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // An empty slot opens the picker as slot 1; a filled slot only shows a preview, so
                // a new image can be chosen only after clearing the slot.
                if (TextUtils.isEmpty(mPersonBusinessUrl)) {
                    mSelectImageType = 1;
                    selectImage();
                } else {
                    showLargeImageDialog(mPersonBusinessUrl);
                }
            }
        });

        mIvPersonBusinessClear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clearing the image request first stops a pending load from drawing over the
                // placeholder set below.
                Glide.with(v).clear(mIvPersonBusiness);
                mPersonBusinessUrl = null;
                if (mLanguage.contains("en")) {
                    mIvPersonBusiness.setImageResource(R.drawable.ic_select_photo_en);
                } else {
                    mIvPersonBusiness.setImageResource(R.drawable.ic_select_photo_zh);
                }
                mIvPersonBusinessClear.setVisibility(View.GONE);
            }
        });

        mIvTable.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Three cases: no table yet opens the picker as slot 2; a PDF path downloads or
                // opens the file; any other path shows an image preview. The ".pdf" test matches
                // anywhere in the string, so "a.pdf?x=1" also counts as a PDF.
                if (TextUtils.isEmpty(mTableUrl)) {
                    mSelectImageType = 2;
                    selectImage();
                } else if (mTableUrl.lastIndexOf(".pdf") != -1) {
                    // The first tap on a PDF needs storage permission and a download, which then
                    // opens the viewer; later taps reuse mPDFPath.
                    if (TextUtils.isEmpty(mPDFPath)) {
                        requestPermission();
                    } else {
                        Intent intent = new Intent(NewPersonMerchantActivity.this, PdfActivity.class);
                        intent.putExtra("path", mPDFPath);
                        startActivity(intent);
                    }
                } else {
                    showLargeImageDialog(mTableUrl);
                }
            }
        });

        mIvCTableClear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The picker only offers images, so a removed PDF cannot be chosen again here;
                // that is why a PDF needs the confirmation dialog and an image does not.
                if (mTableUrl.lastIndexOf(".pdf") != -1) {
                    int language;
                    String title, content;
                    if (mLanguage.contains("en")) {
                        // The dialog takes 0 for English text and 1 otherwise, matching the title
                        // and content chosen in each branch.
                        language = 0;
                        title = "System prompt";
                        content = "Confirm to delete? Pdf only can be uploaded on PC";
                    } else {
                        language = 1;
                        title = "系统提示";
                        content = "是否确认删除？pdf仅可pc端上传";
                    }

                    new ConfirmLanguageDialog(NewPersonMerchantActivity.this, title, content, language)
                            .show(new ConfirmLanguageDialog.onClick() {
                                @Override
                                public void commit(ConfirmLanguageDialog dialog) {
                                    // Runs only on confirm; cancel just closes the dialog and
                                    // keeps the PDF.
                                    Glide.with(v).clear(mIvTable);
                                    mTableUrl = null;
                                    if (mLanguage.contains("en")) {
                                        mIvTable.setImageResource(R.drawable.ic_select_photo_en);
                                    } else {
                                        mIvTable.setImageResource(R.drawable.ic_select_photo_zh);
                                    }
                                    mIvCTableClear.setVisibility(View.GONE);
                                    dialog.dismiss();
                                }

                                @Override
                                public void cancel(ConfirmLanguageDialog dialog) {
                                    dialog.dismiss();
                                }
                            });

                } else {
                    // Image tables are cleared at once with no confirmation, the same way the
                    // other slots are reset.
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

        mIvIdCardFront.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (TextUtils.isEmpty(mIdCardFrontUrl)) {
                    // Slot 3 receives the uploaded path into mIdCardFrontUrl in onActivityResult.
                    mSelectImageType = 3;
                    selectImage();
                } else {
                    showLargeImageDialog(mIdCardFrontUrl);
                }
            }
        });

        mIvIdCardFrontClear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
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

        mIvIdCardFBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (TextUtils.isEmpty(mIdCardBackUrl)) {
                    // Slot 4 receives the uploaded path into mIdCardBackUrl.
                    mSelectImageType = 4;
                    selectImage();
                } else {
                    showLargeImageDialog(mIdCardBackUrl);
                }
            }
        });

        mIvIdCardFBackClear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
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

        mTvCountry.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The tag "shop_country" routes the choice to mCountryId and mTvCountry in
                // onDialog.
                SingleDataDialog dialog = SingleDataDialog.newInstance("shop_country", mCountryList);
                dialog.setOnDialogCallback(NewPersonMerchantActivity.this);
                dialog.show(getSupportFragmentManager(), "");
            }
        });

        mTvShipTime.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The tag "ship_time" makes onDialog cast the choice to a delivery-time template.
                SingleDataDialog dialog = SingleDataDialog.newInstance("ship_time", mShipTimeList);
                dialog.setOnDialogCallback(NewPersonMerchantActivity.this);
                dialog.show(getSupportFragmentManager(), "");
            }
        });

        mTvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Closes the form without submitting; whatever was entered or uploaded is
                // discarded.
                finish();
            }
        });

        mTvSubmit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                submitData();
            }
        });
    }

    @Override
    protected MerchantPresenter createPresenter() {
        return new MerchantPresenter();
    }

    @Override
    protected void onDestroy() {
        // Deletes the picker's cache files, including the compressed copies that the slot previews
        // were loaded from.
        PictureFileUtils.deleteAllCacheDirFile(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 188 is the same request code that selectImage passes to forResult.
            case 188:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    // A cancelled or empty pick leaves the slot as it was.
                    if (medias.isEmpty()) {
                        return;
                    }
                    LocalMedia media = medias.get(0);
                    boolean isCompressed = media.isCompressed();
                    // Only compressed results are uploaded. selectImage turns compression on, and
                    // a result without a compressed copy changes nothing.
                    if (isCompressed) {
                        String compressPath = medias.get(0).getCompressPath();
                        NetRequest request = new NetRequest(this);
                        // The target slot is taken from mSelectImageType when the picker result
                        // arrives, not when the upload answers. The slot keeps the server path for
                        // submission, while the preview shows the local compressed file.
                        final int selectType = mSelectImageType;
                        request.uploadSingleFile(compressPath, path -> {
                            // Slot numbers map to fields: 1 business document, 2 table, 3 ID
                            // front, 4 ID back. Any other value uploads the file but stores
                            // nothing.
                            if (selectType == 1) {
                                mPersonBusinessUrl = path;
                                Glide.with(this).load(compressPath).into(mIvPersonBusiness);
                                mIvPersonBusinessClear.setVisibility(View.VISIBLE);
                            } else if (selectType == 2) {
                                // An image upload here replaces whatever table path was stored,
                                // including a pre-filled PDF path.
                                mTableUrl = path;
                                Glide.with(this).load(compressPath).into(mIvTable);
                                mIvCTableClear.setVisibility(View.VISIBLE);
                            } else if (selectType == 3) {
                                mIdCardFrontUrl = path;
                                Glide.with(this).load(compressPath).into(mIvIdCardFront);
                                mIvIdCardFrontClear.setVisibility(View.VISIBLE);
                            } else if (selectType == 4) {
                                mIdCardBackUrl = path;
                                Glide.with(this).load(compressPath).into(mIvIdCardFBack);
                                mIvIdCardFBackClear.setVisibility(View.VISIBLE);
                            }
                        }, false);
                    }
                }
                break;
        }
    }

    private void requestPermission() {
        // Only the granted case is handled; if permission is refused, nothing happens and no PDF
        // opens.
        XXPermissions.with(this).permission(Permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                downloadPdf();
            }
        });
    }

    private void downloadPdf() {
        // Guards against a table that was cleared while permission was being asked.
        if (TextUtils.isEmpty(mTableUrl)) return;
        PersonalService service = RxManager.getInstance().createApi(PersonalService.class, "https://api.shop.example/app4_0/");
        // The download runs on the I/O scheduler and its result is delivered on the main thread.
        service.download(mTableUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                InputStream is = responseBody.byteStream();
                // Files go under the app's external Downloads directory in a "pdf" subfolder; both
                // folders are created if they are absent.
                File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (!externalFilesDir.exists()) {
                    externalFilesDir.mkdirs();
                }
                File pdf = new File(externalFilesDir, "pdf");
                if (!pdf.exists()) {
                    pdf.mkdirs();
                }
                // Each file is named by the current time in milliseconds, so every download makes
                // a new file instead of overwriting an earlier one.
                String savePath = pdf.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".pdf";
                File file = new File(savePath);
                // A failed createNewFile is ignored; opening the FileOutputStream below then
                // creates the file or throws into the catch.
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException ignored) {
                    }
                }
                //输出流
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    // Copies in 1 KB chunks until read returns -1, writing only the len bytes each
                    // read filled.
                    while ((len = is.read(buffer)) != -1) {
                        //将每次读取到的数据转化后写入到文件中
                        fos.write(buffer, 0, len);
                    }
                    // mPDFPath is set only after the whole body is written, so a failed copy is
                    // never remembered and the next tap tries again.
                    runOnUiThread(() -> {
                        mPDFPath = savePath;
                        Intent intent = new Intent(NewPersonMerchantActivity.this, PdfActivity.class);
                        intent.putExtra("path", mPDFPath);
                        startActivity(intent);
                    });
                } catch (Exception e) {
                    //下载file写入失败
                    file.delete();
                    if (mLanguage.contains("en")) {
                        showToast("Failed to save the PDF");
                    } else {
                        showToast("PDF保存失败");
                    }
                } finally {
                    try {
                        // Both streams are closed in finally whether the copy succeeded or failed;
                        // a close error on the output is ignored.
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a network error only the progress dialog is dismissed if one exists; no
                // message is shown.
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

    private void selectImage() {
        // Reads the language again, so a change since initView reaches the picker; 2 is passed for
        // non-Chinese and 1 for Chinese.
        mLanguage = GlobalUtils.getLanguageType();
        int language;
        if (FormatUtil.isNull(mLanguage) || !mLanguage.contains("zh")) {
            language = 2;
        } else {
            language = 1;
        }

        // Opens the gallery for a single image with compression on and no crop frame. The result
        // returns to onActivityResult under code 188, and mSelectImageType must already name the
        // slot.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .maxSelectNum(1)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .showCropFrame(false)
                .setLanguage(language)
                .forResult(188);
    }

    private void showLargeImageDialog(String url) {
        // Receives the stored path, which after an upload is the server path rather than the local
        // compressed file.
        LargeImageDialog.newInstance(url).show(getSupportFragmentManager(), "");
    }

    /**
     * Checks required fields in form order and stops at the first gap with a message naming that
     * field, so only one problem is reported per tap. Website, company contact, WeChat, Facebook,
     * Line and brand are optional and are sent even when empty.
     */
    private void submitData() {
        String firstName = mEtFirstName.getText().toString().trim();
        if (TextUtils.isEmpty(firstName)) {
            // The message comes from the settled_empty_tip template filled with the missing
            // field's title string.
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_first_name_title)));
            return;
        }
        String lastName = mEtLastName.getText().toString().trim();
        if (TextUtils.isEmpty(lastName)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_last_name_title)));
            return;
        }
        // Picker fields are checked by their stored id, not by the label shown on screen.
        if (TextUtils.isEmpty(mCompanyCountryId)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_office_country_title)));
            return;
        }
        String companyAddress = mEtCompanyAddress.getText().toString().trim();
        if (TextUtils.isEmpty(companyAddress)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_company_address_title)));
            return;
        }
        // Image slots count as filled only once an upload has returned a server path; a slot still
        // uploading counts as empty.
        if (TextUtils.isEmpty(mPersonBusinessUrl)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_personal_business_title)));
            return;
        }
        String website = mEtWebsite.getText().toString().trim();
        if (TextUtils.isEmpty(mIdCardFrontUrl)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_id_card_front_title)));
            return;
        }
        if (TextUtils.isEmpty(mIdCardBackUrl)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_id_card_back_title)));
            return;
        }
        String securityCode = mEtSecurityCode.getText().toString().trim();
        if (TextUtils.isEmpty(securityCode)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_personal_security_code_title)));
            return;
        }
        if (TextUtils.isEmpty(mTableUrl)) {
            showToast(getString(R.string.settled_empty_tip, getString(R.string.settled_table)));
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
        String address = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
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
        String sales = mEtBrand.getText().toString().trim();

        // Keys map fields as follows: last name → "surname", first name → "name", office country →
        // "country_address", table → "w9", brand field → "brand". The "fackbook" key is sent as
        // spelled, and "type" "0" and "t" "2" are fixed values.
        Map<String, String> params = new android.util.ArrayMap<>();
        params.put("type", "0");
        params.put("business_license", mPersonBusinessUrl);
        params.put("surname", lastName);
        params.put("name", firstName);
        params.put("country_address", mCompanyCountryId);
        params.put("full_address", companyAddress);
        params.put("email", email);
        params.put("company_url", website);
        params.put("passport_front", mIdCardFrontUrl);
        params.put("passport_back", mIdCardBackUrl);
        params.put("security_code", securityCode);
        params.put("w9", mTableUrl);
        params.put("company_contact", companyContact);
        params.put("shop_name_zh", shopNameZh);
        params.put("shop_name_en", shopNameEn);
        params.put("category", mCategoryId);
        params.put("country", mCountryId);
        params.put("shop_address", address);
        params.put("tel", phone);
        params.put("wechat", wechat);
        params.put("line", line);
        params.put("fackbook", facebook);
        params.put("delivery_time_id", mShipTimeId);
        params.put("brand", sales);
        params.put("t", "2");

        // The outcome arrives in showNewMerchantsSettled.
        mPresenter.requestNewMerchantData(params);
    }

    private void showToast(String msg) {
        // Validation messages and presenter errors are shown the same way.
        showError(msg, false);
    }

    @Override
    public void showError(String msg, boolean needLogin) {
        // needLogin is ignored; every error only shows its message.
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showCountryRegionList(RegionInfo result) {

    }

    @Override
    public void showCountryAreaList(CountryInfo result) {
        // A null or empty answer returns early, so the previous list and labels stay.
        if (result == null || result.getCountry_list() == null || result.getCountry_list().size() <= 0) {
            return;
        }

        mCountryList.clear();
        mCountryList.addAll(result.getCountry_list());
        // Resolves labels for both stored ids against the same list; ids compare as strings, so
        // country_id 86 becomes "86" and matches a stored "86".
        for (int i = 0; i < result.getCountry_list().size(); i++) {
            CountryInfo.CountryListBean bean = result.getCountry_list().get(i);
            String shopArea = String.valueOf(bean.getCountry_id());
            if (TextUtils.equals(mCompanyCountryId, shopArea)) {
                mTvCompanyCountry.setText(bean.getName());
            }
            if (TextUtils.equals(mCountryId, shopArea)) {
                mTvCountry.setText(bean.getName());
            }
        }
    }

    @Override
    public void showCategoryInfo(ClassifyCateoryInfo result) {
        if (result == null) {
            return;
        }
        // Removing the old chips first means a repeated answer rebuilds the row instead of adding
        // duplicates.
        mFlexboxLayout.removeAllViews();
        List<ClassifyCateoryInfo.CategoryListBean> categoryList = result.getCategory_list();
        int size = categoryList.size();
        for (int i = 0; i < size; i++) {
            int finalI = i;
            TextView textView = new TextView(this);
            // Each chip has a fixed size (dp100 by dp29) with a dp10 top margin; the text size is
            // read in pixels from the sp12 dimension and applied as pixels.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp100), getResources().getDimensionPixelSize(R.dimen.dp29));
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp10);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp12));
            //状态颜色选择器
            ColorStateList colorStateList = new DrawableCreator.Builder()
                    .setSelectedTextColor(ContextCompat.getColor(this, R.color.white))
                    .setUnSelectedTextColor(ContextCompat.getColor(this, R.color.color_a3a3a3))
                    .buildTextColor();
            // The selected state drives both the text colour and the stroke or fill below, so
            // setSelected alone restyles a chip.
            textView.setTextColor(colorStateList);
            textView.setText(categoryList.get(i).getName());
            //描边状态背景选择器
            Drawable strokeDrawable = new DrawableCreator.Builder()
                    .setStrokeWidth(getResources().getDimension(R.dimen.dp0_5))
                    .setSelectedStrokeColor(ContextCompat.getColor(this, R.color.color_c9190c), ContextCompat.getColor(this, R.color.color_a3a3a3)) // 描边颜色 .
                    .setSelectedSolidColor(ContextCompat.getColor(this, R.color.color_c9190c), 0) // 选中实心颜色
                    .build();
            textView.setBackground(strokeDrawable);
            textView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Tapping the chip that is already chosen changes nothing. Otherwise the old
                    // chip is found by index, which works because chips are added in list order.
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
            // Pre-selects the chip whose id matches a pre-filled mCategoryId and records its index
            // so a later tap can unselect it.
            if (TextUtils.equals(mCategoryId, categoryList.get(i).getCategory_id())) {
                textView.setSelected(true);
                mCategoryIndex = i;
            }
            mFlexboxLayout.addView(textView);
        }
    }

    @Override
    public void showNewMerchantsSettled(MerchantStateInfo result) {
        if (result == null) {
            return;
        }
        String reason = result.getReason();
        // On success (is_success 1) the app opens the finished screen with status 5, closes this
        // form and posts "finish_merchant_settled" on the default event bus; otherwise the
        // server's reason is shown.
        if (result.getIs_success() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", 5);
            ARouterUtil.goActivity("/app/merchants_finished_activity", bundle);
            finish();
            EventBus.getDefault().post("finish_merchant_settled");
        } else {
            ReminderUtils.showMessage(reason);
        }
    }

    @Override
    public void showMerchantsSettled(MerchantNewInfo result) {

    }

    @Override
    public void showShopDeliveryTimeTemplates(List<ShopDeliveryTimeTemplatesInfo> datas) {
        // Null is ignored; an empty list clears the dialog's entries.
        if (datas == null) {
            return;
        }
        mShipTimeList.clear();
        mShipTimeList.addAll(datas);
        // Matches the stored delivery-time id to a template by String.valueOf(getId()) and shows
        // that template's name.
        for (int i = 0; i < datas.size(); i++) {
            ShopDeliveryTimeTemplatesInfo bean = datas.get(i);
            String shopDeliveryTimeID = String.valueOf(bean.getId());
            if (TextUtils.equals(mShipTimeId, shopDeliveryTimeID)) {
                mTvShipTime.setText(bean.getName());
            }
        }
    }

    @Override
    public void showPaperworkTypeList(DocumentTypeInfo result) {

    }

    @Override
    public void showSettledInfo(SettledInfoBean bean) {
        // Copies every stored value into the form. Server "name" fills first name and "surname"
        // fills last name; shop_name and shop_english_name fill the two shop-name fields.
        if (bean == null) {
            return;
        }

        mEtFirstName.setText(bean.getName());
        mEtLastName.setText(bean.getSurname());
        // country_address and delivery_time_id are turned into strings so they compare equal to
        // the String.valueOf ids used when the lists arrive.
        mCompanyCountryId = bean.getCountry_address().toString();
        mEtCompanyAddress.setText(bean.getFull_address());
        mPersonBusinessUrl = bean.getBusiness_license();
        mEtWebsite.setText(bean.getCompany_url());
        mIdCardFrontUrl = bean.getPassport_front();
        mIdCardBackUrl = bean.getPassport_back();
        mEtSecurityCode.setText(bean.getSecurity_code());
        mTableUrl = bean.getW9();
        mEtCompanyContact.setText(bean.getCompany_contact());
        mEtEmail.setText(bean.getEmail());
        mEtPhone.setText(bean.getTel());
        mEtWechat.setText(bean.getWechat());
        mEtFacebook.setText(bean.getFackbook());
        mEtLine.setText(bean.getLine());
        mEtMerchantNameZh.setText(bean.getShop_name());
        mEtMerchantNameEn.setText(bean.getShop_english_name());
        mCountryId = bean.getCountry();
        mEtAddress.setText(bean.getShop_address());
        mShipTimeId = bean.getDelivery_time_id().toString();
        mCategoryId = bean.getCategory();
        mEtBrand.setText(bean.getBrand());

        // Each filled slot loads its stored server path and shows its clear button. A PDF table
        // shows the PDF icon instead, because that path is not an image.
        if (!TextUtils.isEmpty(mPersonBusinessUrl)) {
            Glide.with(this).load(mPersonBusinessUrl).into(mIvPersonBusiness);
            mIvPersonBusinessClear.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mTableUrl)) {
            if (mTableUrl.lastIndexOf(".pdf") != -1) {
                mIvTable.setImageResource(R.drawable.ic_pdf);
            } else {
                Glide.with(this).load(mTableUrl).into(mIvTable);
            }
            mIvCTableClear.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mIdCardFrontUrl)) {
            Glide.with(this).load(mIdCardFrontUrl).into(mIvIdCardFront);
            mIvIdCardFrontClear.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mIdCardBackUrl)) {
            Glide.with(this).load(mIdCardBackUrl).into(mIvIdCardFBack);
            mIvIdCardFBackClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDialog(Object obj, String tag) {
        // A null choice is ignored. The tag decides the cast, so each tag must match the list type
        // passed to SingleDataDialog.newInstance.
        if (obj == null) return;
        if ("shop_country".equals(tag)) {
            CountryInfo.CountryListBean bean = (CountryInfo.CountryListBean) obj;
            mCountryId = String.valueOf(bean.getCountry_id());
            mTvCountry.setText(bean.getName());
        } else if ("country".equals(tag)) {
            CountryInfo.CountryListBean bean = (CountryInfo.CountryListBean) obj;
            mCompanyCountryId = String.valueOf(bean.getCountry_id());
            mTvCompanyCountry.setText(bean.getName());
        } else if ("ship_time".equals(tag)) {
            ShopDeliveryTimeTemplatesInfo bean = (ShopDeliveryTimeTemplatesInfo) obj;
            mShipTimeId = String.valueOf(bean.getId());
            mTvShipTime.setText(bean.getName());
        }
    }
}
