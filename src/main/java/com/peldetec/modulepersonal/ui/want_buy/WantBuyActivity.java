/*
 * Runs the form for submitting a want-to-buy request through data binding; the layout is bound to
 * WantBuyModel and to this activity. Typing in the content field updates a character counter held
 * in the model. When the model's goods name or advice changes, it calls back into update, which
 * turns canInput on only when both are filled. The submit listener checks both fields and then
 * calls WantBuyModel.requestWantBuy. The toolbar's right text opens the history screen.
 */
package com.peldetec.modulepersonal.ui.want_buy;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.databinding.PersonalActivityWantBuyBinding;

/**
 * 文件描述：想购买界面
 */
public class WantBuyActivity extends BaseActivity<PersonalActivityWantBuyBinding> {

    @Inject
    WantBuyModel mWantBuyModel;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_activity_want_buy;
    }

    @Override
    protected boolean useImmersion() {
        // Inverts the base class's default for immersion, because this screen sets up its own
        // status bar in start.
        return !super.useImmersion();
    }

    @Override
    protected void start() {
        ImmersionBar.with(this)
                .titleBar(mDataBinding.viewStatus)
                .statusBarDarkFont(true)
                .init();
        SimpleToolBar toolbar = mDataBinding.toolbarHead;
        toolbar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        mDataBinding.setModel(mWantBuyModel);
        // Gives the layout this activity, so the layout can reach the public getOnInputListener.
        mDataBinding.setWantBuy(this);
        toolbar.setTitle(getResources().getString(R.string.personal_want_buy_title));
        mDataBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is the text length over 150: typing "abc" gives "3/150", and
                // clearing the field gives "0/150".
                if (TextUtils.isEmpty(editable)){
                    mWantBuyModel.setTvNumber("0/150");
                }else{
                    mWantBuyModel.setTvNumber(editable.toString().length()+"/"+"150");
                }

            }
        });

        toolbar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ARouterUtil.goActivity("/personal/want_history_activity");
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void update(int code, Object data) {
        // Reacts only to CHECK_CAN_INPUT. For example, a name of "shoes" with empty advice leaves
        // canInput false; once both are set it becomes true.
        if (code == WantBuyModel.CHECK_CAN_INPUT) {
            mWantBuyModel.setCanInput(!TextUtils.isEmpty(mWantBuyModel.getGoodsName())
                    && !TextUtils.isEmpty(mWantBuyModel.getAdvice()));
        }
    }

    public View.OnClickListener getOnInputListener() {
        return v -> {
            // The name is checked first, so with both fields empty only the name prompt appears,
            // and nothing is sent until both pass.
            String goodsSize = mWantBuyModel.getAdvice();
            if (FormatUtil.isNull(mWantBuyModel.getGoodsName())) {
                ReminderUtils.showMessage(getResources().getString(R.string.personal_want_buy_inputcontent));
                return;
            }
            if (FormatUtil.isNull(goodsSize)) {
                ReminderUtils.showMessage(getResources().getString(R.string.personal_want_buy_advice));
                return;
            }

            mWantBuyModel.requestWantBuy();

        };
    }
}
