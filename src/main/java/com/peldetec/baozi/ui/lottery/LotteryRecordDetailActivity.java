/*
 * Shows the details of one lottery record, named by the "activity_sign_id" intent extra. initData
 * requests the detail, and showLotteryDetail fills the views and stores the bean. The share button
 * and the win dialog both build their share content from that stored bean through showShareDialog.
 * When the record is a win, the win dialog opens each time the detail is shown.
 */
package com.peldetec.baozi.ui.lottery;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.lottery.contract.LotteryRecordContract;
import com.peldetec.baozi.ui.lottery.dialog.LotteryShareDialog;
import com.peldetec.baozi.ui.lottery.dialog.LotteryWinDialog;
import com.peldetec.baozi.ui.lottery.presenter.LotteryRecordPresenter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.app.ShareBean;
import com.peldetec.libdata.bean.lottery.LotteryRecordBean;
import com.peldetec.libdata.bean.lottery.LotteryRecordDetailBean;

/**
 * <p>Description:    抽奖记录详情 </p>
 */
public class LotteryRecordDetailActivity extends BaseActivity<LotteryRecordPresenter> implements LotteryRecordContract.View {

    private SimpleToolBar mToolBar;

    private TextView mTvLotteryState;
    private ImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvPrice;
    private ImageView mIvState;
    private TextView mTvShare;

    private StateView mStateView;

    /**
     * This stays null until the detail arrives, and showShareDialog does nothing while it is null.
     */
    private LotteryRecordDetailBean mLotteryRecordDetailBean;
    private String mActivitySignId;
    private String mLanguageType;

    @Override
    protected LotteryRecordPresenter createPresenter() {
        return new LotteryRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_record_detail;
    }

    @Override
    protected void initView() {
        mToolBar = findViewById(R.id.tool_bar);
        ImmersionBar.with(this).titleBar(mToolBar).statusBarDarkFont(true).init();

        mLanguageType = GlobalUtils.getLanguageType();
        Intent intent = getIntent();
        // The key matches the bundle key that LotteryRecordFragment sets when it opens this
        // screen; the value is a string.
        mActivitySignId = intent.getStringExtra("activity_sign_id");

        mTvLotteryState = findViewById(R.id.tv_lottery_state);
        mIvCover = findViewById(R.id.iv_cover);
        mTvTitle = findViewById(R.id.tv_title);
        mTvPrice = findViewById(R.id.tv_price);
        mIvState = findViewById(R.id.iv_state);
        mTvShare = findViewById(R.id.tv_share);
        mStateView = findViewById(R.id.state_view);

        mStateView.showLoading();
    }

    @Override
    protected void initData() {
        mPresenter.requestLotteryRecordDetail(mActivitySignId);
    }

    @Override
    protected void initListener() {
        mToolBar.setLeftClickListener(this::finish);
        mTvShare.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Sharing needs a signed-in user because the link carries the user id as pid.
                if (GlobalUtils.isLogin()) {
                    showShareDialog();
                } else {
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
    }

    private void showShareDialog() {
        if (mLotteryRecordDetailBean != null) {
            ShareBean shareBean = new ShareBean();
            shareBean.setShare_image(mLotteryRecordDetailBean.getShare_image());
            shareBean.setShare_title(mLotteryRecordDetailBean.getShare_title());
            shareBean.setShare_desc(mLotteryRecordDetailBean.getShare_desc());
            shareBean.setShare_logo(mLotteryRecordDetailBean.getShare_logo());
            String url = mLotteryRecordDetailBean.getUrl();
            if (!FormatUtil.isNull(mLotteryRecordDetailBean.getUrl())) {
                String userId = (String) GlobalUtils.get("userId");
                // Same separator rule as in the goods list: "page" gains "?lang=…&pid=…", and a
                // URL that already has "?" gains "&lang=…&pid=…".
                if (url.contains("?")) {
                    shareBean.setShare_url(url + "&lang=" + mLanguageType + "&pid=" + userId);
                } else {
                    shareBean.setShare_url(url + "?lang=" + mLanguageType + "&pid=" + userId);
                }
            }
            // Unlike the goods list, this passes false and the record's real is_win value to the
            // dialog.
            LotteryShareDialog.newInstance(shareBean, false, mLotteryRecordDetailBean.getStatus(), mLotteryRecordDetailBean.getIs_win()).show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void showError(String message, boolean isData) {
        // The loading state is cleared before the error message is shown.
        mStateView.showContent();
        ReminderUtils.showErrorMessage(message);
    }

    @Override
    public void showLotteryRecordList(LotteryRecordBean lotteryRecordBean) {

    }

    @Override
    public void showLotteryDetail(LotteryRecordDetailBean lotteryRecordDetailBean) {
        if (lotteryRecordDetailBean != null) {
            mStateView.showContent();
            mLotteryRecordDetailBean = lotteryRecordDetailBean;
            GlideUtils.display(this, lotteryRecordDetailBean.getCover(), mIvCover);
            mTvTitle.setText(lotteryRecordDetailBean.getName());
            // setFontSize applies to the span appended just before it, so only the "$ " prefix is
            // drawn at 13sp and the price keeps the view's own size.
            mTvPrice.setText(new SpanUtils().append("$ ").setFontSize(13, true).append(lotteryRecordDetailBean.getPrice()).create());
            // Statuses 2 and 3 both show the upcoming text, and only 3 reveals the state image,
            // which keeps its layout drawable. With any status other than 2, 3 or 4, the state
            // views stay as the layout sets them.
            if (lotteryRecordDetailBean.getStatus() == 2) {
                mIvState.setVisibility(View.GONE);
                mTvLotteryState.setText(getString(R.string.lottery_record_upcoming));
            } else if (lotteryRecordDetailBean.getStatus() == 3) {
                mIvState.setVisibility(View.VISIBLE);
                mTvLotteryState.setText(getString(R.string.lottery_record_upcoming));
            } else if (lotteryRecordDetailBean.getStatus() == 4) {
                mIvState.setVisibility(View.VISIBLE);
                // is_win 1 counts as a win, and any other value counts as a loss. A language type
                // containing "zh" picks the Chinese artwork; any other value picks the English
                // artwork.
                if (lotteryRecordDetailBean.getIs_win() == 1) {
                    mTvLotteryState.setText(getString(R.string.lottery_record_win_state));
                    if (mLanguageType.contains("zh")) {
                        mIvState.setImageResource(R.drawable.ic_lottery_win_zh);
                    } else {
                        mIvState.setImageResource(R.drawable.ic_lottery_win_en);
                    }
                    LotteryWinDialog lotteryWinDialog = LotteryWinDialog.newInstance(lotteryRecordDetailBean.getShare_image(), lotteryRecordDetailBean.getShare_title());
                    // The dialog's share button goes straight to showShareDialog and skips the
                    // sign-in check used by the share text view.
                    lotteryWinDialog.setOnLotteryWinShareCallback(()->{
                        showShareDialog();
                    });
                    lotteryWinDialog.show(getSupportFragmentManager(), "");
                } else {
                    mTvLotteryState.setText(getString(R.string.lottery_record_lose));
                    if (mLanguageType.contains("zh")) {
                        mIvState.setImageResource(R.drawable.ic_lottery_lose_zh);
                    } else {
                        mIvState.setImageResource(R.drawable.ic_lottery_lose_en);
                    }
                }
            }
        }
    }
}
