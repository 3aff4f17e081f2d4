/*
 * Shows one lottery activity's detail and runs its sign-up flow. initData requests the detail for
 * the intent's activity id, and showLotteryDetail fills the cover, title, price, times, a column
 * of activity images, the state button and a countdown that re-requests the detail when it ends.
 * Tapping the enabled button checks login and asks the presenter to verify the user;
 * showUserVerify then routes to email verification, login, an error or the sign-up dialog. Address
 * picks return through onActivityResult to that dialog and trigger a cost check. A successful
 * sign-up refreshes the detail and shows a success dialog that closes the screen.
 */
package com.peldetec.baozi.ui.lottery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.drawable.DrawableCreator;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.lottery.contract.LotteryGoodsContract;
import com.peldetec.baozi.ui.lottery.dialog.LotterySignUpDialog;
import com.peldetec.baozi.ui.lottery.dialog.LotterySignUpSuccessDialog;
import com.peldetec.baozi.ui.lottery.presenter.LotteryGoodsPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.LotteryHistoryBean;
import com.peldetec.libdata.bean.lottery.LotteryDetailBean;
import com.peldetec.libdata.bean.lottery.LotteryGoodsCostBean;
import com.peldetec.libdata.bean.lottery.UserVerifyBean;
import com.peldetec.libdata.bean.personal.AddressListBean;
import com.peldetec.libdata.dialog.ConfirmLanguageDialog;

import java.util.List;

/**
 * 抽中详情
 */
public class LotteryDetailActivity extends BaseActivity<LotteryGoodsPresenter> implements LotteryGoodsContract.View {

    private SimpleToolBar mToolBar;

    private StateView mStateView;

    private ImageView mIvCover;
    private TextView mTvTitle, mTvPrice, mTvDay, mTvHour, mTvMinute, mTvSecond;
    private FlexboxLayout mFlexboxLayout;
    private TextView mTvStartTime, mTvEndTime, mTvState;

    /**
     * Only one timer exists at a time: it is cancelled before each rebuild in showLotteryDetail
     * and again on destroy.
     */
    private CountDownTimer mCountDownTimer;

    private String mActivityId;
    /**
     * True only while the lottery is running (status 2) and the user has not joined. It starts
     * false, so taps on the state button do nothing until the first detail arrives.
     */
    private boolean mEnableSubmit;

    /**
     * Kept so that activity results and cost checks can reach the open sign-up dialog. It stays
     * null until a verify result opens one.
     */
    private LotterySignUpDialog mLotterySignUpDialog;

    @Override
    protected LotteryGoodsPresenter createPresenter() {
        return new LotteryGoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        // The id comes from the "activity_id" intent extra and is reused for every detail, cost
        // and sign-up request; a missing extra leaves it null.
        mActivityId = getIntent().getStringExtra("activity_id");
        return R.layout.activity_lottery_detail;
    }

    @Override
    protected void initView() {
        mToolBar = findViewById(R.id.title_bar);
        ImmersionBar
                .with(this)
                .titleBar(mToolBar)
                .statusBarDarkFont(true)
                .init();

        mIvCover = findViewById(R.id.iv_cover);
        mTvTitle = findViewById(R.id.tv_title);
        mTvPrice = findViewById(R.id.tv_price);
        mTvDay = findViewById(R.id.tv_day);
        mTvHour = findViewById(R.id.tv_hour);
        mTvMinute = findViewById(R.id.tv_minute);
        mTvSecond = findViewById(R.id.tv_second);
        mFlexboxLayout = findViewById(R.id.flex_box_layout);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvState = findViewById(R.id.tv_state);

        mStateView = findViewById(R.id.state_view);
        // Loading stays visible until a non-null detail arrives or the request fails. A null detail
        // leaves it showing.
        mStateView.showLoading();
    }

    @Override
    protected void initData() {
        mPresenter.requestLotteryDetail(mActivityId);
    }

    @Override
    protected void initListener() {
        mToolBar.setLeftClickListener(this::finish);

        mTvState.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mEnableSubmit) {
                    // Logged-out users are sent to the login screen and no verify request is made;
                    // AppConstants.T is passed as the verify argument as it is.
                    if (GlobalUtils.isLogin()) {
                        mPresenter.requestUserVerify(AppConstants.T);
                    } else {
                        ARouterUtil.goActivity("/login/login_activity");
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks and the onFinish refresh from touching views or the
        // presenter after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1000 is the address pick: the dialog gets the result first, then the chosen
        // address id drives a cost check whose answer returns in showGoodsCost. Code 1001 is only
        // forwarded. Results are used only while the dialog field is set, and non-OK results are
        // ignored.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (mLotterySignUpDialog != null) {
                mLotterySignUpDialog.onActivityResult(requestCode, resultCode, data);
                if (data != null) {
                    AddressListBean.AddressBean addressBean = data.getParcelableExtra("order_choose_address");
                    mPresenter.requestGoodsCost(mActivityId, addressBean.getAddress_id());
                }
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (mLotterySignUpDialog != null) {
                mLotterySignUpDialog.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void showError(String errorMsg, boolean isShowDialog) {
        // Hides the loading state first, so a failed detail request does not leave the spinner
        // showing, then shows the message as a reminder.
        mStateView.showContent();
        ReminderUtils.showErrorMessage(errorMsg);
    }

    /**
     * 显示抽中商品详情
     *
     * @param lotteryDetailBean 详情
     */
    @Override
    public void showLotteryDetail(LotteryDetailBean lotteryDetailBean) {
        if (lotteryDetailBean != null) {
            mStateView.showContent();
            GlideUtils.display(this, lotteryDetailBean.getBanner_pic(), mIvCover);
            mTvTitle.setText(lotteryDetailBean.getName());

            // Price is drawn as a "$" sign at size 13 (the true flag is SpanUtils' dp switch),
            // followed by the price text.
            mTvPrice.setText(new SpanUtils().append("$").setFontSize(13, true).append(lotteryDetailBean.getPrice()).create());
            // Start, publish and end times are shown as the strings the server sends with a PST
            // suffix; nothing is converted here.
            mTvStartTime.setText(lotteryDetailBean.getStart_time() + "  -  " + lotteryDetailBean.getPublish_time() + "  PST");
            mTvEndTime.setText(lotteryDetailBean.getEnd_time() + "  PST");
            // Cleared first because the detail is reloaded after the countdown ends and after
            // sign-up, and the old images would otherwise be appended again.
            mFlexboxLayout.removeAllViews();
            if (lotteryDetailBean.getActivity_pic() != null && !lotteryDetailBean.getActivity_pic().isEmpty()) {
                for (String url : lotteryDetailBean.getActivity_pic()) {
                    // Each view is added now so that images keep list order whatever order they
                    // load in.
                    ImageView imageView = new ImageView(LotteryDetailActivity.this);
                    // Height starts at 0, so each slot takes no space until its bitmap loads.
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            0));
                    mFlexboxLayout.addView(imageView);
                    // 使用Glide回调得到图片的宽高
                    Glide.with(this)
                            .asBitmap()
                            .load(url)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    // Zero-size bitmaps are skipped, which also avoids dividing by
                                    // a zero width; such slots stay at height 0.
                                    if (width > 0 && height > 0) {
                                        // 设置显示图片的width、height
                                        int screenWidth = ScreenUtils.getScreenWidth();
                                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                                        lp.width = screenWidth;
                                        // Height keeps the bitmap's aspect ratio at screen width.
                                        // For example, an 800x1200 image on a 1080-pixel screen
                                        // gets 1080 * 1200 / 800 = 1620 pixels.
                                        lp.height = (int) (screenWidth * 1.0F * height / width);
                                        imageView.setLayoutParams(lp);
                                        // 显示图片
                                        imageView.setImageBitmap(resource);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }
            }

            // One background with 5dp rounded corners is built, and its fill colour is picked by
            // status below.
            DrawableCreator.Builder builder = new DrawableCreator.Builder().setCornersRadius(getResources().getDimension(R.dimen.dp5));
            // 按钮状态 2已开始（进行中） 3已结束（未开奖） 4已开奖
            if (lotteryDetailBean.getStatus() == 2) {
                if (lotteryDetailBean.getIs_join() == 1) {
                    mEnableSubmit = false;
                    builder.setSolidColor(ContextCompat.getColor(this, R.color.tv_gray_999));
                    mTvState.setText(getString(R.string.lottery_detail_join_success));
                } else {
                    mEnableSubmit = true;
                    builder.setSolidColor(Color.parseColor("#F66F6A"));
                    mTvState.setText(getString(R.string.lottery_detail_join));
                }
            } else if (lotteryDetailBean.getStatus() == 3) {
                mEnableSubmit = false;
                builder.setSolidColor(ContextCompat.getColor(this, R.color.tv_gray_999));
                mTvState.setText(getString(R.string.lottery_detail_join_end));
            } else if (lotteryDetailBean.getStatus() == 4) {
                mEnableSubmit = false;
                builder.setSolidColor(ContextCompat.getColor(this, R.color.tv_gray_999));
                mTvState.setText(getString(R.string.lottery_detail_join_end));
            }

            mTvState.setBackground(builder.build());

            // Cancelling the old timer before building a new one stops a refresh from running two
            // countdowns that both write the digits and both re-request on finish.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            if (lotteryDetailBean.getCountdown() > 0) {
                // The countdown is in seconds and is multiplied by 1000L, so the product is
                // computed as a long; ticks come once a second.
                mCountDownTimer = new CountDownTimer(lotteryDetailBean.getCountdown() * 1000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The remaining whole seconds are formatted by DataUtils and split on ':'.
                        // Four or more parts fill day, hour, minute and second in that order, and
                        // anything shorter shows all zeros.
                        String countdown = DataUtils.formatDayAndTime(millisUntilFinished / 1000);
                        String[] time = countdown.split(":");
                        if (time.length < 4) {
                            mTvDay.setText("00");
                            mTvHour.setText("00");
                            mTvMinute.setText("00");
                            mTvSecond.setText("00");
                        } else {
                            mTvDay.setText(time[0]);
                            mTvHour.setText(time[1]);
                            mTvMinute.setText(time[2]);
                            mTvSecond.setText(time[3]);
                        }
                    }

                    @Override
                    public void onFinish() {
                        mTvDay.setText("00");
                        mTvHour.setText("00");
                        mTvMinute.setText("00");
                        mTvSecond.setText("00");

                        // 根据是否开奖，刷新状态
                        mPresenter.requestLotteryDetail(mActivityId);
                    }
                };
                mCountDownTimer.start();
            } else {
                mTvDay.setText("00");
                mTvHour.setText("00");
                mTvMinute.setText("00");
                mTvSecond.setText("00");
            }
        }
    }

    /**
     * 获取抽中的数据列表
     *
     * @param bean 列表数据
     */
    @Override
    public void showLotteryStart(List<LotteryHistoryBean.DataBean> bean) {

    }

    /**
     * 获取用户信息验证
     *
     * @param bean 用户信息
     */
    @Override
    public void showUserVerify(UserVerifyBean bean) {
        if (bean != null) {
            // Status 1 asks for email verification, 2 sends the user to login, 3 and 4 show the
            // server message, and any other status opens the sign-up dialog.
            if (bean.getStatus() == 1) {
                String titleValue;
                String contentValue;
                int type;
                // English is chosen when the language type contains "en". The type passed to the
                // dialog is 0 for English and 1 otherwise.
                if (GlobalUtils.getLanguageType().contains("en")) {
                    titleValue = "System prompt";
                    contentValue = "Please verify your email";
                    type = 0;
                } else {
                    titleValue = "系统提示";
                    contentValue = "请先验证邮箱";
                    type = 1;
                }
                new ConfirmLanguageDialog(this, titleValue, contentValue, type).show(new ConfirmLanguageDialog.onClick() {
                    @Override
                    public void commit(ConfirmLanguageDialog dialog) {
                        dialog.dismiss();
                        ARouterUtil.goActivity("/personal/account_email_activity", new Bundle());
                    }

                    @Override
                    public void cancel(ConfirmLanguageDialog dialog) {
                        dialog.dismiss();
                    }
                });
            } else if (bean.getStatus() == 2) {
                ARouterUtil.goActivity("/login/login_activity");
            } else if (bean.getStatus() == 3 || bean.getStatus() == 4) {
                // The message goes through showError, so it also switches the state view to
                // content.
                showError(bean.getMsg(), false);
            } else {
                // A new dialog replaces any earlier one in mLotterySignUpDialog. Its callback
                // submits name and phone with the current activity id, and success comes back
                // through showActivitySign.
                mLotterySignUpDialog = LotterySignUpDialog.newInstance();
                mLotterySignUpDialog.setOnLotterySignUpCallback((name, phone) ->
                        mPresenter.requestActivitySign(mActivityId, name, phone));
                mLotterySignUpDialog.show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * 校验商品价格
     *
     * @param goods 成交价
     */
    @Override
    public void showGoodsCost(LotteryGoodsCostBean goods) {
        // A cost result that arrives with no open dialog is dropped.
        if (goods != null) {
            if (mLotterySignUpDialog != null) {
                mLotterySignUpDialog.setGoodsCost(goods);
            }
        }
    }

    /**
     * 参与成功
     */
    @Override
    public void showActivitySign() {

        // The detail is re-requested first so the button switches to the joined state behind the
        // success dialog. Closing that dialog through its callback finishes the screen.
        mPresenter.requestLotteryDetail(mActivityId);

        LotterySignUpSuccessDialog lotterySignUpSuccessDialog = LotterySignUpSuccessDialog.newInstance();
        lotterySignUpSuccessDialog.setOnLotterySignUpCallback(() -> {
            finish();
        });
        lotterySignUpSuccessDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 限时抽奖的所有商品数据
     *
     * @param bean 商品数据（包括所有抽奖状态）
     */
    @Override
    public void showLotteryHistory(LotteryHistoryBean bean) {

    }

    @Override
    public void showLotteryHistoryFailure() {

    }
}
