/*
 * Shows the message overview screen. On each resume it asks MessageModel for data when online, or
 * shows a retry state when offline. Once the model reports GET_DATA_SUCCESS through update, it
 * binds the model to the layout and reveals the content.
 */
package com.peldetec.baozi.ui.message;

import com.peldetec.baozi.R;
import com.peldetec.baozi.databinding.ActivityMessageBinding;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;

public class MessageActivity extends BaseActivity<ActivityMessageBinding> {

    @Inject
    MessageModel mMessageModel;
    /**
     * Set on the first connected resume so the loading state appears only once; later resumes
     * reload quietly over the content already shown.
     */
    private boolean isFist;
    private StateView stateView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected boolean useImmersion() {
        return true;
    }

    @Override
    protected void start() {
        SimpleToolBar toolbarHead = mDataBinding.toolbarHead;
        ImmersionBar.with(this)
                .titleBar(toolbarHead)
                .statusBarDarkFont(true)
                .init();

        stateView = mDataBinding.stateView;

        toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtils.isConnected(this)) {
            if (!isFist) {
                isFist = true;
                stateView.showLoading();
            }
            // Runs on every connected resume, so returning to this screen always refetches the
            // data.
            mMessageModel.requestGetMessage();
        } else {
            stateView.showRetry(false);
        }
    }

    @Override
    public void update(int type, Object data) {
        // Other update types are ignored here.
        if (type == MessageModel.GET_DATA_SUCCESS) {
            mDataBinding.setModel(mMessageModel);
            stateView.showContent();
        }
    }
}
