/*
 * Shows a success screen after a withdrawal or exchange, then opens the matching record page. It
 * opens the page either when the user taps the jump link or when a five-second countdown ends.
 * initData fills the title, text and icon from the intent extras and starts the countdown. The
 * handler then ticks once a second through countNum, which updates the label and navigates at
 * zero. sucType picks the destination in both paths, and onDestroy drops any pending tick.
 */
package com.peldetec.modulepersonal.ui.mine_team.MineTeam;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetec.lib.api.BankCardEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.event.DrawMoneyEvent;
import com.peldetec.modulepersonal.R;

import org.greenrobot.eventbus.EventBus;

public class SuccesActivity extends BaseActivity {
    private SimpleToolBar toolBar;
    private TextView tvContent,tvTime,tvJump;
    private ImageView ivContent;
    /**
     * 1 selects the draw record page and draw icon; any other value selects the exchange ones. It
     * stays 0, so exchange, when the intent carries no extras at all.
     */
    private int sucType;
    /**
     * Seconds left; countNum decrements before displaying, so starting from 5 the label shows 4,
     * 3, 2, 1, 0 and navigation happens on the fifth tick, when it equals initTimeCount.
     */
    private int timeCount=5;
    /**
     * Cleared on the final tick so the handler stops re-posting itself.
     */
    private boolean continueCount=true;
    private int initTimeCount=0;

    @Override
    public void showError(String message, boolean isNetError) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_succes;
    }

    @Override
    protected void initView() {
        toolBar=findViewById(R.id.toolbar);
        tvContent=findViewById(R.id.tv_content);
        ivContent=findViewById(R.id.iv_content);
        tvTime=findViewById(R.id.tv_time);
        tvJump=findViewById(R.id.tv_jump);
        tvJump.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Drops the pending tick so the countdown cannot navigate a second time after this
                // manual jump.
                handler.removeMessages(-1);
                if (sucType==1){
                    finish();
                    ARouterUtil.goActivity("/team/drawrecording_activity");
                }else {
                    ARouterUtil.goActivity("/team/exchangecording_activity");
                    finish();
                }
            }
        });

        // Posts a DrawMoneyEvent on the EventBus as soon as the view is built, for any subscribers
        // listening for it.
        EventBus.getDefault().post(new DrawMoneyEvent());
        ImmersionBar.with(this).titleBar(toolBar).statusBarDarkFont(true).init();
    }
    // Counts down once per second until the record page is opened
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countNum();
            if (continueCount){
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
            }
        }
    };
    /**
     * Relies on tvTime, assigned in initView, already being set when the first tick arrives one
     * second after initData.
     */
    private int countNum(){
        timeCount--;
        tvTime.setText("("+timeCount+"秒)后跳转记录页面");
        if (timeCount==initTimeCount){
            continueCount=false;
            if (sucType==1){
                finish();
                ARouterUtil.goActivity("/team/drawrecording_activity");
            }else {
                ARouterUtil.goActivity("/team/exchangecording_activity");
                finish();
            }
        }
        return timeCount;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("title");
            String content = bundle.getString("content");
            // Defaults to 1 when the bundle has no sucType entry.
            sucType= bundle.getInt("sucType",1);
            // String concatenation turns a missing extra into the text "null" instead of passing
            // null to setText.
            tvContent.setText(content+"");

            toolBar.setTitle(title+"");
            if (sucType==1){
                GlideUtils.displayFile(this,R.drawable.icon_draw,ivContent);
            }else {
                GlideUtils.displayFile(this,R.drawable.icon_exchange,ivContent);
            }
        }
        tvJump.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        RxBus.getDefault().post(new BankCardEvent(AppConstants.SUC_TAKE_CARD));
        // Starts the countdown; each tick re-posts the same message one second later until
        // continueCount is cleared.
        handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
    }

    @Override
    protected void initListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending tick so no countdown navigation or finish runs after the activity
        // is destroyed.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }
}
