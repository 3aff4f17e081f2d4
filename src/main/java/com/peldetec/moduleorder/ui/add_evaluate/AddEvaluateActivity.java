/*
 * Screen for writing a first review of each item in an order. It reads the order number from the
 * launching intent and has the model fetch the items. Once the model reports GET_DATA_SUCCESS, it
 * binds the model and itself into the layout, and it forwards submit clicks and back presses to
 * the model.
 */
package com.peldetec.moduleorder.ui.add_evaluate;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.moduleorder.R;
import com.peldetec.moduleorder.databinding.OrderActivityAddEvaluateBinding;

/**
 * 添加评论
 */
public class AddEvaluateActivity extends BaseActivity<OrderActivityAddEvaluateBinding> {

    @Inject
    AddEvaluateModel mAddEvaluateModel;

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_add_evaluate;
    }

    @Override
    protected void start() {
        mDataBinding.toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // The number arrives under the "unified_order_sn" extra, and it must be set before the
        // request because requestGetCommentInfo sends it.
        mAddEvaluateModel.setOrderSn(getIntent().getStringExtra("unified_order_sn"));
        mAddEvaluateModel.requestGetCommentInfo();
    }

    @Override
    public void update(int state, Object data) {
        // Binding waits for this state because the model's adapter stays null until initData has
        // built it.
        if (state == AddEvaluateModel.GET_DATA_SUCCESS) {
            mDataBinding.setModel(mAddEvaluateModel);
            mDataBinding.setAddEvaluate(this);
        }
    }

    //点击输入评论
    public View.OnClickListener onInputListener() {
        return view -> {
            // Clicks do nothing until canInput is true, meaning every item has non-empty comment
            // text.
            if (mAddEvaluateModel.isCanInput()) {
                KeyboardUtils.hideSoftInput(this);
                mAddEvaluateModel.requestAddEvaluate();
            }
        };
    }

    @Override
    public void onBackPressed() {
        // The model returns true only when its image viewer handles the press; otherwise the
        // activity closes normally.
        if (!mAddEvaluateModel.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
