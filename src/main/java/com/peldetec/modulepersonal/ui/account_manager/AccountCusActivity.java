/*
 * Shows and edits the signed-in user's profile: portrait, nickname, gender, birthday and country.
 * The screen is filled either from intent extras, when a "userName" extra is present, or from
 * PersonPresenter.requestPersonalData, which answers through showPersonInfo or showError. Each
 * edit opens a picker, the gallery or the nickname screen, stores the chosen value in a field and
 * asks the presenter to save it. The matching show* callback then toasts success and, for most
 * fields, copies that stored value into its view. The portrait skips the presenter: NetRequest
 * uploads the cropped file, then saves the returned value and posts a LoginEvent.
 */
package com.peldetec.modulepersonal.ui.account_manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.peldetec.lib.api.LoginEvent;
import com.peldetec.lib.http.NetRequest;
import com.peldetec.lib.http.callback.CallBack;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.choose_pic.ChoosePicDialog;
import com.peldetec.lib.utils.choose_pic.GlideEngine;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.personal.ThirdLoginInfo;
import com.peldetec.libdata.databean.PersonInfo;
import com.peldetec.libdata.event.LanguageEvent;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.account_manager.mvp.PersonContract;
import com.peldetec.modulepersonal.ui.account_manager.mvp.PersonPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 账户信息页面
 */
public class AccountCusActivity extends BaseActivity<PersonPresenter> implements PersonContract.View {
    /**
     * Created in initData and released in onDestroy; only the portrait upload in onActivityResult
     * uses it.
     */
    private NetRequest netRequest;
    private ChoosePicDialog mChoosePicDialog;
    /**
     * Tells showError whether content has been shown yet; while true, an error swaps the screen to
     * the retry view.
     */
    private boolean isFirst;
    /**
     * Holds raw epoch seconds when loaded, but a formatted date after a picker pick, because
     * showBirthday puts it straight into the view.
     */
    private String userBirthday;
    private String userName;
    /**
     * Holds a code from the extras, or the localized label picked from the sex list, which showSex
     * then displays.
     */
    private String userGender;
    private String userImg;
    private String country;
    private StateView stateView;
    private TextView tvNickName, tvBirthday, tvGender, tvUerCounty;
    private LinearLayout llUerCounty;
    /**
     * Localized label for the country code; only codes "1" to "5" assign it, so any other code
     * leaves the earlier value in place.
     */
    private String countryType;

    private CircleImageView ivPortrait;
    //男
    private static final String TYPE_MAN = "1";
    //女
    private static final String TYPE_WOMAN = "2";

    private OptionsPickerView mChooseCountryPicker;//国家选择器
    private OptionsPickerView mChooseSexPicker;//性别选择器
    private TimePickerView mBirthdayPicker;//生日选择器
    /**
     * Request codes matched in onActivityResult; chageName starts the nickname screen with
     * NICKNAME_REQUEST.
     */
    private static final int LANGUAGE_REQUEST=0x000B;
    public static final int NICKNAME_REQUEST = 0x000A;
    private SimpleToolBar toolbar;

    @Override
    protected PersonPresenter createPresenter() {
        return new PersonPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_cus;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        stateView = findViewById(R.id.stateView);
        ivPortrait = findViewById(R.id.iv_portrait);
        tvNickName = findViewById(R.id.sv_nickname);
        tvBirthday = findViewById(R.id.sv_birthday);
        tvGender = findViewById(R.id.sv_gender);
        llUerCounty = findViewById(R.id.ll_user_country);
        tvUerCounty = findViewById(R.id.tv_user_country);
        // Title is the localized "mine" string; ImmersionBar treats the toolbar as the title bar
        // and uses dark status-bar text.
        toolbar.setTitle(getResources().getString(R.string.personal_center_mine));
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        // Set before initNet so that a failed first network load ends on the retry view.
        isFirst = true;
        netRequest = new NetRequest(this);
        initNet();


    }

    private void initNet() {
        Bundle bundle=getIntent().getExtras();
        // Extras count as complete only when "userName" is present; otherwise the profile is
        // fetched from the server.
        if (bundle!=null&&bundle.getString("userName")!=null){
            // Filled from the extras, so no first load is pending for showError to replace.
            isFirst=false;
            userImg=bundle.getString("userImg");
            userName=bundle.getString("userName");
            userGender=bundle.getString("userGender");
            userBirthday=bundle.getString("userBirthday");
            country=bundle.getString("country");
            tvNickName.setText(userName);
            // Example: code "1" shows the male label, while "2", null or any code without a "1"
            // shows the female label.
            if (userGender!=null&&userGender.contains("1")){
                tvGender.setText(""+ getResources().getString(R.string.personal_account_male));
            }else {
                tvGender.setText(""+getResources().getString(R.string.personal_account_female));
            }
            // Maps the stored code to its label, e.g. "3" gives the Canada string; the same codes
            // are sent back by the country picker.
            if (!FormatUtil.isNull(country)){
                if (TextUtils.equals("1",country)){
                    countryType=""+getResources().getString(R.string.personal_country_united_tates);
                }else if (TextUtils.equals("2",country)){
                    countryType=""+getResources().getString(R.string.personal_country_australia);
                }else if (TextUtils.equals("3",country)){
                    countryType=""+getResources().getString(R.string.personal_country_canada);
                }else if (TextUtils.equals("4",country)){
                    countryType=""+getResources().getString(R.string.personal_country_eu);
                }else if (TextUtils.equals("5",country)){
                    countryType=""+getResources().getString(R.string.personal_country_united_ingdom);
                }
                tvUerCounty.setText(countryType);
            }
            if (!TextUtils.isEmpty(userBirthday)){
                // Long.valueOf requires a numeric string of seconds; a non-numeric value throws
                // NumberFormatException.
                String time=DataUtils.getTimeBuySecond(""+Long.valueOf(userBirthday));
                tvBirthday.setText(time);
            }
            // Falls back to icon_sign_erro when the image URL cannot be loaded.
            GlideUtils.displaywithErr(AccountCusActivity.this, userImg, ivPortrait, R.drawable.icon_sign_erro);
        }else {
            // Without a connection no request is made; the retry view's click handler issues it
            // later.
            if (NetWorkUtils.isNetConnected(this)) {
                stateView.showLoading();
                //获取个人信息
                mPresenter.requestPersonalData(AppConstants.T);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.no_net));
                stateView.showRetry(false);
            }
        }
    }

    @Override
    protected void initListener() {
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retries without a network check; a new failure comes back through showError,
                // which shows retry again while isFirst is still true.
                mPresenter.requestPersonalData(AppConstants.T);
            }
        });
        tvBirthday.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The picker is built once, on first click, and reused, so its date range is fixed
                // at that moment.
                if (mBirthdayPicker == null) {
                    //1949年
                    Calendar startDate = Calendar.getInstance();
                    // Calendar.set(YEAR) keeps today's month and day, so if first opened on 5
                    // March the earliest selectable date is 5 March 1949; the end date stays at
                    // now.
                    startDate.set(Calendar.YEAR, 1949);
                    //当前时间
                    Calendar endDate = Calendar.getInstance();
                    endDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
                    mBirthdayPicker = new TimePickerBuilder(AccountCusActivity.this, (date, v1) -> {
                        // Date.getTime is in milliseconds and the server takes seconds, e.g.
                        // 1000000000000 ms becomes 1000000000; the formatted form is kept for
                        // showBirthday.
                        long second=date.getTime()/1000;
                        userBirthday=DataUtils.getTimeBuySecond(""+second);
                        mPresenter.requestBirthday(AppConstants.T, "" + second);
                    }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                            .setRangDate(startDate, endDate).build();
                }
                mBirthdayPicker.show();
            }
        });
        tvGender.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mChooseSexPicker == null) {
                    // Choices come from the personal_perfect_sex array, and the picked label
                    // itself is stored, not a code.
                    List<String> sexList = Arrays.asList(getResources().getStringArray(R.array.personal_perfect_sex));
                    mChooseSexPicker = new OptionsPickerBuilder(AccountCusActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            userGender = sexList.get(options1);
                            // Only a label equal to the male string sends TYPE_MAN; every other
                            // label sends TYPE_WOMAN.
                            mPresenter.requestSex(AppConstants.T, userGender.equals(""+getResources().getString(R.string.personal_account_male)) ? TYPE_MAN : TYPE_WOMAN);
                        }
                    }).build();

                    mChooseSexPicker.setPicker(sexList);
                }
                mChooseSexPicker.show();
            }
        });
        tvNickName.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                chageName();
            }
        });
        tvBirthday.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Same lazy construction as above; both listeners share the mBirthdayPicker field,
                // so the first one built is reused.
                if (mBirthdayPicker == null) {
                    //1949年
                    Calendar startDate = Calendar.getInstance();
                    startDate.set(Calendar.YEAR, 1949);
                    //当前时间
                    Calendar endDate = Calendar.getInstance();
                    endDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
                    mBirthdayPicker = new TimePickerBuilder(AccountCusActivity.this, (date, v1) -> {
                        long second=date.getTime()/1000;
                        userBirthday=DataUtils.getTimeBuySecond(""+second);
                        mPresenter.requestBirthday(AppConstants.T, "" + second);
                    }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                            .setRangDate(startDate, endDate).build();
                }
                mBirthdayPicker.show();
            }
        });
        llUerCounty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mChooseCountryPicker == null) {
                    // Labels are turned back into codes by comparing with the country strings, so
                    // array order does not matter.
                    List<String> contryList = Arrays.asList(getResources().getStringArray(R.array.personal_contry));
                    mChooseCountryPicker = new OptionsPickerBuilder(AccountCusActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            String country = contryList.get(options1);
                            // A label matching none of the five strings sends no request but is
                            // still shown in the view.
                            if (!FormatUtil.isNull(country)){
                                if (country.equals(""+getResources().getString(R.string.personal_country_united_tates))){
                                    mPresenter.requestCountry(AppConstants.T, "1");
                                }else if (country.equals(""+getResources().getString(R.string.personal_country_australia))){
                                    mPresenter.requestCountry(AppConstants.T, "2");
                                }else if (country.equals(""+getResources().getString(R.string.personal_country_canada))){
                                    mPresenter.requestCountry(AppConstants.T, "3");
                                }else if (country.equals(""+getResources().getString(R.string.personal_country_eu))){
                                    mPresenter.requestCountry(AppConstants.T, "4");
                                }else if (country.equals(""+getResources().getString(R.string.personal_country_united_ingdom))){
                                    mPresenter.requestCountry(AppConstants.T, "5");
                                }
                                // The label is displayed at once, before the server answers;
                                // showCounty only shows a toast.
                                tvUerCounty.setText(country);
                            }
                        }
                    }).build();

                    mChooseCountryPicker.setPicker(contryList);
                }
                mChooseCountryPicker.show();
            }
        });
     
        ivPortrait.setOnClickListener(new OnMultiClickListener() {
            // Recomputed on every click from the current app language.
            private int languageType;
            @Override
            public void onMultiClick(View v) {
                String language = GlobalUtils.getLanguageType();
                // Any language containing "zh" passes 1 to setLanguage, everything else passes 2.
                if (!FormatUtil.isNull(language) && language.contains("zh")){
                    languageType= 1;
                }
                else {
                    languageType= 2;
                }
                // One image from gallery or camera, cropped 1:1 with a circular dimmed layer; the
                // result returns under request code 188.
                PictureSelector.create(AccountCusActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .showCropFrame(false)
                        .setLanguage(languageType)
                        .showCropFrame(true)
                        .hideBottomControls(false) //显示下面的裁剪控制栏
                        .freeStyleCropEnabled(true) //裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .isFormImg(false)
                        .forResult(188);
            }
        });
    }

    /**
     * 修改姓名
     */
    private void chageName() {
        // The current name is passed in, and the returned name arrives in onActivityResult under
        // NICKNAME_REQUEST; tvNickName is the shared element of the transition named "nickname".
        Intent intent=new Intent(this,ChangeNicknameActivity.class);
        intent.putExtra("nickname",userName);
        startActivityForResult(intent,NICKNAME_REQUEST, ActivityOptionsCompat.makeSceneTransitionAnimation(this,tvNickName,"nickname").toBundle());
    }

    @Override
    public void showError(String error, boolean isSystemError) {
        // Every error shows a toast; the retry view replaces the screen only before the first
        // content has appeared.
        ReminderUtils.showMessage(error);
        if (isFirst) {
            stateView.showRetry(false);
        }
    }

    @Override
    public void showPortrait(Object data) {
        ReminderUtils.showMessage(""+getResources().getString(R.string.personal_account_modified));
    }

    @Override
    public void showNickName(Object data) {
        ReminderUtils.showMessage(""+getResources().getString(R.string.personal_account_modified));
        // userName was set in onActivityResult before the request, so this shows the name that was
        // sent.
        tvNickName.setText(userName);
    }

    @Override
    public void showBirthday(Object data) {
        ReminderUtils.showMessage(""+getResources().getString(R.string.personal_account_modified));
        // Shows the formatted date stored by the picker callback.
        tvBirthday.setText(userBirthday);
    }

    @Override
    public void showSex(Object data) {
        ReminderUtils.showMessage(""+getResources().getString(R.string.personal_account_modified));
        // Shows the label chosen in the gender picker.
        if (userGender!=null){
            tvGender.setText(userGender);
        }
    }

    @Override
    public void showCounty(Object data) {
        ReminderUtils.showMessage(""+getResources().getString(R.string.personal_account_modified));
    }

    @Override
    public void showPersonInfo(PersonInfo personInfo) {
        // Content is shown and isFirst cleared even when personInfo is null, so later errors only
        // toast.
        stateView.showContent();
        isFirst = false;
        if (personInfo != null) {
            PersonInfo.CustomerBean customer = personInfo.getCustomer();
            userName = customer.getNickname();
            // This local userImg shadows the field, which keeps any value from the extras.
            String userImg = customer.getPortrait();
            userBirthday = customer.getBirthday();
            // Sex uses the same contains("1") rule as initNet; country is not read here, so its
            // view keeps its current text.
            String userSex = customer.getSex();
            tvNickName.setText(userName);
            if (!TextUtils.isEmpty(userBirthday)){
                String time=DataUtils.getTimeBuySecond(""+Long.valueOf(userBirthday));
                tvBirthday.setText(""+time);
            }

            if (userSex!=null&&userSex.contains("1")){
                tvGender.setText(""+getResources().getString(R.string.personal_account_male));
            }else {
                tvGender.setText(""+getResources().getString(R.string.personal_account_female));
            }
            GlideUtils.displaySquare(AccountCusActivity.this, userImg, ivPortrait);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the data intent is checked: a null intent skips the update, and resultCode is not
        // examined.
        if (requestCode==NICKNAME_REQUEST){
            if (data!=null){
                // Stored before the request so that showNickName can display the new name.
                userName=data.getExtras().getString("nickname");
                mPresenter.requestNickName(AppConstants.T, userName);
            }
        }else if (requestCode==LANGUAGE_REQUEST){
            // recreate rebuilds the screen with the current resources, and LanguageEvent tells
            // EventBus subscribers about the change.
            recreate();
            EventBus.getDefault().post(new LanguageEvent());
        }else if (requestCode == 188) {//相册或拍照
            // An empty selection returns without changes.
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result.isEmpty()) {
                return;
            }
            // With cropping on, the cropped file path is the one uploaded.
            String path = result.get(0).getCutPath();
            // The preview appears before the upload finishes and is not reverted if the upload
            // fails.
            Glide.with(this).load(path).into(ivPortrait);
            NetRequest mNetRequest = netRequest;
            // The upload's response string is passed to savePortrait; on success the local path is
            // stored under "portrait" and a USER_IMG_CHANGE LoginEvent is posted.
            mNetRequest.uploadSingleFile(path, new CallBack<String>() {
                @Override
                public void onResponse(String response) {
                    mNetRequest.requestWithDialog(ServiceInject.PERSONAL_SERVICE.savePortrait(AppConstants.T, response), o -> {
                        GlobalUtils.put("portrait", path);
                        RxBus.getDefault().post(new LoginEvent(AppConstants.USER_IMG_CHANGE));
                    }, true);
                }
            }, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // netRequest stays null if initData never ran, hence the check.
        if (netRequest != null) {
            netRequest.onDestroy();
        }
    }

    /**
     * Needed by PersonContract.View; this screen does nothing with bind, unbind or feedback
     * results.
     */
    @Override
    public void showEmailBindOauth(ThirdLoginInfo thirdLoginInfo) {

    }

    @Override
    public void showUnBindOauth(Object unBindBean) {

    }

    @Override
    public void showSuggestionFeedBack(Object feedBackBean) {

    }
}
