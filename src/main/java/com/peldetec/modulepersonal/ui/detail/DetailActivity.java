/*
 * Shows either money or points detail as a paged list, chosen by the is_money intent extra, which
 * sets the title and the model's mode before the first load. The first successful load binds the
 * activity and model into the layout so the adapter appears, and the load-more handler fetches the
 * next page and ends the refresh animation once the model reports the page.
 */
package com.peldetec.modulepersonal.ui.detail;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.databinding.PersonalActivityDetailBinding;

public class DetailActivity extends BaseActivity<PersonalActivityDetailBinding> {

    @Inject
    DetailModel mDetailModel;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_activity_detail;
    }

    @Override
    protected void start() {
        boolean isMoney = getIntent().getBooleanExtra("is_money", false);
        SimpleToolBar toolbarHead = mDataBinding.toolbarHead;
        toolbarHead.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                DetailActivity.this.onBackPressed();
            }
        });
        if (isMoney) {
            toolbarHead.setTitle(getString(R.string.personal_money_detail));
        } else {
            toolbarHead.setTitle(getString(R.string.personal_integral_detail));
        }
        // The mode must be set before getData(), which branches on it.
        mDetailModel.setMoneyDetail(isMoney);
        mDetailModel.getData();
    }

    @Override
    public void update(int flag, Object object) {
        if (flag == DetailModel.GET_DATA_SUCCESS) {
            // Runs only for the first page; later pages are appended to the adapter's list without
            // another notification.
            mDataBinding.setDetail(this);
            mDataBinding.setModel(mDetailModel);
        }
    }

    public OnLoadMoreListener onLoadmoreListener() {
        return refreshLayout -> {
            // The listener is replaced on each load-more so the callback finishes the layout that
            // triggered it.
            mDetailModel.setOnGetDataListener(() -> refreshLayout.finishLoadMore());
            mDetailModel.getData();
        };
    }
}
