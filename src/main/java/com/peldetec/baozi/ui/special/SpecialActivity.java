/*
 * Shows the goods of one special topic in a two-column grid with load-more paging. The title,
 * topic id and a flag to hide the description all come from the launching intent. The injected
 * SpecialModel sends the requests and reports back through update with its GET_DATA_SUCCESS,
 * FINISH_LOAD_MORE or FINISH_REFRESH codes. On the first data, the model and this activity are
 * bound into the layout, and on each update the topic text is copied into tv_special_content.
 */
package com.peldetec.baozi.ui.special;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.baozi.R;
import com.peldetec.baozi.databinding.ActivitySpecialBinding;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.app.TopicBean;

public class SpecialActivity extends BaseActivity<ActivitySpecialBinding>  {

    @Inject
    SpecialModel mSpecialModel;

    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        // The base class's state view is switched off before the layout id is returned.
        setShowStateView(false);
        return R.layout.activity_special;
    }

    /**
     * These listener factories run the same model calls as the listeners set in start. Refresh
     * starts again at page 1, and load-more asks for the model's current page.
     */
    public OnRefreshListener onRefreshListener() {
        return refreshlayout -> {
            mSpecialModel.initGetGoods();
        };
    }

    public OnLoadMoreListener onLoadmoreListener() {
        return refreshlayout -> {
            mSpecialModel.requestGetGoods();
        };
    }

    @Override
    protected void start() {
        String title = getIntent().getStringExtra("special_name");
        SimpleToolBar toolBar = mDataBinding.toolbarHead;
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        toolBar.setTitle(title);
        // Topics flagged as limit-goods hide the description text view.
        boolean limitGoods = getIntent().getBooleanExtra("is_limit_goods", false);
        if (limitGoods) {
            findViewById(R.id.tv_special_content).setVisibility(View.GONE);
        }
        mDataBinding.rvSpecical.setLayoutManager(new GridLayoutManager(this, 2));
        // finishLoadMore returns the layout itself, which is kept here for the listeners and for
        // closing the header and footer in update.
        refreshLayout = mDataBinding.refresh.finishLoadMore();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mSpecialModel.requestGetGoods();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mSpecialModel.initGetGoods();
            }
        });
        refreshLayout.setEnableNestedScroll(true);
        // Load-more fires only on a pull gesture, not when the list reaches its end.
        refreshLayout.setEnableAutoLoadMore(false);
        // The topic id is set before the first request because every request sends it.
        mSpecialModel.setTopicId(getIntent().getStringExtra("special_topic_id"));
        mSpecialModel.initGetGoods();

        ((SmartRefreshLayout) mDataBinding.getRoot().findViewById(R.id.refresh)).setEnableRefresh(false);
    }

    @Override
    public void update(int what, Object arg) {
        // On the first page, the model and this activity are set as layout variables.
        if (what == SpecialModel.GET_DATA_SUCCESS) {
            // 49 is the generated data-binding id of the special model variable
            mDataBinding.setVariable(49, mSpecialModel);
            mDataBinding.setSpecial(this);
        } else if (what == SpecialModel.FINISH_LOAD_MORE) {
            refreshLayout.finishLoadMore();
        } else if (what == SpecialModel.FINISH_REFRESH) {
            refreshLayout.finishRefresh();
        }
        // arg is cast to the reply's TopicBean, and its content text is shown for every code.
        TopicBean bean = (TopicBean)arg;
        TextView textView = findViewById(R.id.tv_special_content);
        textView.setText(bean.getContent());
    }
}
