/*
 * Shows the questions asked about one goods item, with a header for that item, pages through them
 * with pull-to-refresh and load-more, and lets the user submit a new question. initData hands the
 * goods id from the intent and the current page to QuestionPresenter, which calls back
 * showGoodsQuestionInfo or showError. mPage is the shared state: refresh resets it to 1, load-more
 * increments it, a failed load-more takes it back one, and showGoodsQuestionInfo uses it to choose
 * between replacing and appending rows. A successful submission shows a confirmation and closes
 * the screen.
 */
package com.peldetec.modulegoods.ui.question;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.goods.QuestionBean;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.adapter.QuestionAdapter;

public class QuestionActivity extends BaseActivity<QuestionPresenter> implements QuestionContract.View {
    private SimpleToolBar mSimpleToolBar;
    /**
     * 商品id
     */
    private String mGoodsId;
    /**
     * 商品信息栏
     */
    private ConstraintLayout mClGoodsInfo;
    /**
     * 商品图片
     */
    private ImageView mIvCover;
    /**
     * 商品标题
     */
    private TextView mTvGoodsName;
    /**
     * 段落Recycler
     */
    private RecyclerView mRecyclerView;
    /**
     * 刷新layout
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 咨询内容
     */
    private EditText mEtContent;
    /**
     * 提交
     */
    private TextView mTvCommit;
    /**
     * 问题适配器
     */
    private QuestionAdapter mQuestionAdapter;
    /**
     * 页码数
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        // The id is kept for the whole screen and sent with every page request and every submitted
        // question; it is null if the launching intent has no "goods_id" extra.
        mGoodsId = getIntent().getStringExtra("goods_id");
        return R.layout.goods_activity_question;
    }

    @Override
    protected void initView() {
        mSimpleToolBar = findViewById(R.id.title_bar);
        ImmersionBar.with(this).titleBar(mSimpleToolBar).statusBarDarkFont(true).keyboardEnable(true).init();
        mClGoodsInfo = findViewById(R.id.cl_goods_info_container);
        mIvCover = findViewById(R.id.iv_cover);
        mTvGoodsName = findViewById(R.id.tv_goods_name);
        mRecyclerView = findViewById(R.id.recycler_view);
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mEtContent = findViewById(R.id.et_question);
        mTvCommit = findViewById(R.id.tv_question);
        mQuestionAdapter = new QuestionAdapter();
        mRecyclerView.setAdapter(mQuestionAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before fetching, so initData asks for the next page; e.g.
                // after page 2 is shown, the request is for page 3 and its rows are appended.
                mPage++;
                initData();
                // The argument is a delay in milliseconds, so the loading indicator closes 1500 ms
                // later whether or not the response has arrived.
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showGoodsQuestionInfo replace the adapter contents instead
                // of appending.
                mPage = 1;
                initData();
                refreshLayout.finishRefresh(1500);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getGoodsQuestionInfo(mGoodsId, mPage);
    }

    @Override
    protected void initListener() {
        mSimpleToolBar.setLeftClickListener(this::finish);
        mTvCommit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Input that is empty or only whitespace after trimming is ignored without a
                // message, and nothing is sent.
                String s = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                mPresenter.pushGoodsQuestion(mGoodsId, s);
            }
        });
    }

    @Override
    public void showError(String errorMsg, boolean isHttpError) {
        ReminderUtils.showMessage(errorMsg);
        // Only a failed load-more is undone: the increment from onLoadMore is reversed so the next
        // load-more asks for the same page again. This happens only while the layout still reports
        // Loading, which the 1500 ms delayed finish keeps it in.
        if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mPage--;
        }
    }

    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter();
    }

    @Override
    public void showPushGoodsQuestion() {
        // The confirmation text depends on whether the app's language type contains "zh"; any
        // other language gets the English text.
        if (GlobalUtils.getLanguageType().contains("zh")){
            ReminderUtils.showMessage("提问成功");
        }else{
            ReminderUtils.showMessage("submitted！");
        }
        finish();
    }

    @Override
    public void showGoodsQuestionInfo(QuestionBean questionBean) {
        // Without goods data the header row is hidden, while the question list below is still
        // updated.
        if (questionBean.getGoods() != null) {
            mClGoodsInfo.setVisibility(View.VISIBLE);
            GlideUtils.display(this, questionBean.getGoods().getCover(), mIvCover);
            mTvGoodsName.setText(questionBean.getGoods().getName());
        } else {
            mClGoodsInfo.setVisibility(View.GONE);
        }
        if (questionBean.getList() != null) {
            if (mPage == 1) {
                mQuestionAdapter.setList(questionBean.getList().getData());
            } else {
                mQuestionAdapter.addList(questionBean.getList().getData());
            }
            // Load-more stays enabled only while pages remain: with current_page 2 and last_page 5
            // it is on, with 5 and 5 it is turned off.
            mSmartRefreshLayout.setEnableLoadMore(questionBean.getList().getCurrent_page() >= questionBean.getList().getLast_page() ? false : true);
        }
    }
}
