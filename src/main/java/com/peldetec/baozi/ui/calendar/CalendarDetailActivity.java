/*
 * Shows one calendar activity's detail. It reads the activity id from the launching intent, asks
 * CalendarPresenter for the detail, and renders the banner, the text, a column of screen-width
 * images and a bottom action button styled by status. On click, the same button acts on the stored
 * status: 2 opens goods detail, 3 cancels the reminder and 4 sets one, with 3 and 4 sending a
 * logged-out user to login instead. After either reminder request succeeds, the detail is
 * requested again so the button restyles from the fresh status.
 */
package com.peldetec.baozi.ui.calendar;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.drawable.DrawableCreator;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.calendar.contract.CalendarContract;
import com.peldetec.baozi.ui.calendar.presenter.CalendarPresenter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.calendar.CalendarBean;
import com.peldetec.libdata.bean.calendar.CalendarDetailBan;

import java.util.List;

/**
 * @Description: Calendar算活详情
 */
public class CalendarDetailActivity extends BaseActivity<CalendarPresenter> implements CalendarContract.View {

    private SimpleToolBar mToolBar;

    private ImageView mIvCover;
    private TextView mTvDesc;
    private FlexboxLayout mFlexboxLayout;

    private TextView mTvState;

    /**
     * Holds the last non-null detail, which is what the click handler reads; it stays null until
     * the first successful load.
     */
    private CalendarDetailBan mBean;
    private StateView mStateView;
    /**
     * Comes from the intent extra activity_id and defaults to 0 when absent; 0 is still sent to
     * the presenter as is.
     */
    private int mActivityId;

    @Override
    protected CalendarPresenter createPresenter() {
        return new CalendarPresenter();
    }

    @Override
    protected int getLayoutId() {
        // The id is set only once getLayoutId has run. initData and both reminder calls read it.
        mActivityId = getIntent().getIntExtra("activity_id", 0);
        return R.layout.activity_calendar_detail;
    }

    @Override
    protected void initView() {
        mToolBar = findViewById(R.id.title_bar);
        ImmersionBar.with(this)
                .titleBar(mToolBar)
                .statusBarDarkFont(true)
                .init();

        mIvCover = findViewById(R.id.iv_cover);

        mTvDesc = findViewById(R.id.tv_desc);

        mFlexboxLayout = findViewById(R.id.flex_box_layout);

        mTvState = findViewById(R.id.tv_state);

        mStateView = findViewById(R.id.state_view);
        // Loading stays visible until showCalendarDetail gets non-null data or the request fails. A
        // null response never switches it to content.
        mStateView.showLoading();
    }

    @Override
    protected void initData() {
        mPresenter.requestCalendarDetail(mActivityId);
    }

    @Override
    protected void initListener() {
        mToolBar.setLeftClickListener(this::finish);

        mTvState.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View view) {
                // Taps before any detail has arrived are ignored.
                if (mBean == null) {
                    return;
                }
                if (mBean.getStatus() == 2) {
                    String goodsId = mBean.getGoods_id();
                    // An empty id or the string "0" counts as no goods: a goods_id of "0" shows
                    // the empty-goods tip instead of navigating.
                    if (!TextUtils.isEmpty(goodsId) && !"0".equals(goodsId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", goodsId);
                        ARouterUtil.goActivity("/goods/goods_detail", bundle);
                    } else {
                        // showError is reused only to show the tip; it also switches the state
                        // view to content.
                        showError(getResources().getString(R.string.calendar_empty_goods_id_tip), false);
                    }
                } else if (mBean.getStatus() == 3) {
                    // Calendar提醒
                    if (GlobalUtils.isLogin()) {
                        // Status 3 is the state whose button reads as cancel-reminder. On success,
                        // showCalendarCancelNotice reloads the detail.
                        mPresenter.requestCalendarCancelNotice(mActivityId);
                    } else {
                        ARouterUtil.goActivity("/login/login_activity");
                    }
                } else if (mBean.getStatus() == 4) {
                    // Calendar提醒
                    if (GlobalUtils.isLogin()) {
                        // On success, showCalendarSendNotice reloads the detail and shows a
                        // confirmation.
                        mPresenter.requestCalendarSendNotice(mActivityId);
                    } else {
                        ARouterUtil.goActivity("/login/login_activity");
                    }
                }
            }
        });
    }

    @Override
    public void showError(String msg, boolean showRetry) {
        // Any error replaces the loading view with content, even when no detail has loaded yet, so
        // the screen may show empty fields. showRetry is ignored.
        mStateView.showContent();
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showCalendarList(CalendarBean data) {

    }

    @Override
    public void showCalendarDetail(CalendarDetailBan data) {

        // A null detail changes nothing: mBean and the current views stay, and so does the loading
        // view if nothing has loaded yet.
        if (data != null) {
            mStateView.showContent();

            mBean = data;
            GlideUtils.display(this, data.getBanner_pic(), mIvCover);
            mTvDesc.setText(data.getContent());

            // 详情图片按屏幕宽度等比显示
            mFlexboxLayout.removeAllViews();
            // The container was cleared just above, so the reload after a reminder change does not
            // append a second set of images.
            List<String> pics = data.getPics();
            if (pics != null && !pics.isEmpty()) {
                for (String item : pics) {
                    // Each image loads asynchronously and is added when ready, so the on-screen
                    // order is completion order, which may differ from list order.
                    Glide.with(CalendarDetailActivity.this).asBitmap().load(item).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // Bitmaps with a zero dimension are skipped, which also keeps the
                            // ratio below from dividing by zero.
                            if (width > 0 && height > 0) {
                                int dw = ScreenUtils.getScreenWidth();
                                ImageView imageView = new ImageView(CalendarDetailActivity.this);
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                                layoutParams.width = dw;
                                // Keeps the aspect ratio at screen width. On a 1080-wide screen a
                                // 750x1500 bitmap gets 1080*1500/750 = 2160. The float factor
                                // stops integer division from truncating before the multiply.
                                layoutParams.height = (int) (dw * 1.0f * height / width);
                                imageView.setLayoutParams(layoutParams);

                                imageView.setImageBitmap(resource);

                                mFlexboxLayout.addView(imageView);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
            }

            // 设置底部动作按钮状态
            if (data.getStatus() == 1) {
                // Calendar时间
                mTvState.setBackground(null);
                // Status 1 gets no background and has no branch in the click listener, so taps do
                // nothing. Any status outside 1 to 4 matches no branch here, and the button keeps
                // whatever styling it had.
                mTvState.setText(getString(R.string.calendar_forward_to));
                mTvState.setTextColor(ContextCompat.getColor(this, R.color.base_333333));
            } else if (data.getStatus() == 2) {
                // 马上抢
                Drawable drawable = new DrawableCreator.Builder()
                        .setSolidColor(Color.parseColor("#F66F6A"))
                        .setCornersRadius(getResources().getDimension(R.dimen.dp5))
                        .build();
                // Filled red, rounded button; status 2 is the only status whose click navigates to
                // goods detail.
                mTvState.setBackground(drawable);
                mTvState.setText(getString(R.string.calendar_buy_now));
                mTvState.setTextColor(Color.WHITE);
            } else if (data.getStatus() == 3) {
                // 取消提醒
                Drawable drawable = new DrawableCreator.Builder()
                        .setStrokeColor(ContextCompat.getColor(this, R.color.base_333333))
                        .setStrokeWidth(getResources().getDimension(R.dimen.dp1))
                        .setCornersRadius(getResources().getDimension(R.dimen.dp5))
                        .build();
                // Outlined instead of filled, so the cancel state differs from the set-reminder
                // state.
                mTvState.setBackground(drawable);
                mTvState.setText(getString(R.string.calendar_cancel_tip));
                mTvState.setTextColor(ContextCompat.getColor(this, R.color.base_333333));
            } else if (data.getStatus() == 4) {
                // 开售提醒
                Drawable drawable = new DrawableCreator.Builder()
                        .setSolidColor(ContextCompat.getColor(this, R.color.base_333333))
                        .setCornersRadius(getResources().getDimension(R.dimen.dp5))
                        .build();
                mTvState.setBackground(drawable);
                mTvState.setText(getString(R.string.calendar_sale_tip));
                mTvState.setTextColor(Color.WHITE);
            }
        }
    }

    @Override
    public void showCalendarSendNotice() {
        // Reloads the detail so the button picks up the new status, then shows a success message.
        mPresenter.requestCalendarDetail(mActivityId);
        ReminderUtils.showMessage(getString(R.string.calendar_sale_tip_success));
    }

    @Override
    public void showCalendarCancelNotice() {
        // Same reload as after setting a reminder, but with no message.
        mPresenter.requestCalendarDetail(mActivityId);
    }
}
