/*
 * Runs the category tab: it loads the whole category tree, lists top-level categories on the left
 * and shows the selected one's children on the right. initData checks the network, shows loading
 * and asks ClassifyPresenter for the tree, and the presenter answers with showCategoryInfo or
 * showError. showCategoryInfo fills the left adapter, which reports a selection through
 * onClassify. onClassify fills the right adapter, whose clicks open either the category detail
 * route or a jump picked by action id. stateView carries the loading, content, empty and retry
 * states, and retry reruns initData.
 */
package com.peldetec.baozi.ui.classify;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.baozi.adapter.classify.ClassifyLeftAdapter;
import com.peldetec.baozi.adapter.classify.ClassifyRighAdapter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.home.JumpValueBean;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;
import com.peldetec.libdata.router.JumpRouterUtils;

import java.util.List;

/**
 * 分类（首页第二个tab）：左侧一级分类，右侧所选分类的二、三级分类
 */
public class ClassifyFragment extends BaseFragment<ClassifyPresenter> implements ClassifyContract.View,
        ClassifyLeftAdapter.OnClassifyListener, ClassifyRighAdapter.OnClassifyGoodsClickListener {

    private StateView stateView;
    private RecyclerView rvClassify, rvContent;
    private ClassifyLeftAdapter classifyLeftAdapter;
    private ClassifyRighAdapter classifyRighAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    protected void initView(View view) {
        stateView = view.findViewById(R.id.stateView);
        rvClassify = view.findViewById(R.id.rv_classify);
        rvContent = view.findViewById(R.id.rv_content);
        rvClassify.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // a view made again (the pager drops it off screen) gets its lists anew
        classifyLeftAdapter = null;
        classifyRighAdapter = null;
    }

    @Override
    public void initData() {
        if (NetWorkUtils.isNetConnected(getActivity())) {
            stateView.showLoading();
            mPresenter.requestClassifyData(AppConstants.T);
        } else {
            // No request is made offline; the retry view stays until its retry click calls
            // initData again.
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    protected void initListener() {
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
    }

    /**
     * The left adapter reports its selected row (the first one at start) through onClassify,
     * which fills the right side.
     */
    @Override
    public void showCategoryInfo(ClassifyCateoryInfo classifyCateoryInfo) {
        // Content is shown first, and an empty tree then switches to the empty state.
        stateView.showContent();
        // A null response and a null list are treated the same as an empty list.
        List<ClassifyCateoryInfo.CategoryListBean> categoryList = classifyCateoryInfo == null ? null : classifyCateoryInfo.getCategory_list();
        if (categoryList == null || categoryList.isEmpty()) {
            stateView.showEmpty();
            return;
        }
        if (classifyLeftAdapter == null) {
            classifyLeftAdapter = new ClassifyLeftAdapter(getActivity(), categoryList);
            classifyLeftAdapter.setOnClassifyListener(this);
            rvClassify.setAdapter(classifyLeftAdapter);
        } else {
            // Later answers, such as after a retry, replace the data of the adapter already on
            // screen.
            classifyLeftAdapter.setData(categoryList);
        }
    }

    @Override
    public void onClassify(String title_id, String topicPicture, String topicName, List<ClassifyCateoryInfo.CategoryListBean.ChildCategoryBeanX> childCategory, int actionId, JumpValueBean category_jump) {
        if (classifyRighAdapter == null) {
            classifyRighAdapter = new ClassifyRighAdapter(getActivity(), title_id, topicPicture, topicName, childCategory, actionId, category_jump);
            classifyRighAdapter.setOnGoodsListener(this);
            rvContent.setAdapter(classifyRighAdapter);
        } else {
            classifyRighAdapter.setData(title_id, topicPicture, topicName, childCategory, actionId, category_jump);
            // Returns to the top so a newly chosen category is not shown at the previous one's
            // scroll offset.
            rvContent.scrollToPosition(0);
        }
    }

    @Override
    public void onTopicGoodsClick(String category_id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("classify_name", name);
        // These bundle keys and the route path must match what the detail screen reads.
        bundle.putString("classify_id", category_id);
        ARouterUtil.goActivity("/goods/classify_detail", bundle);
    }

    @Override
    public void onTopicActiveClick(int action_id, JumpValueBean category_jump) {
        JumpRouterUtils.jumpType(action_id, category_jump);
    }

    @Override
    public void showError(String msg, boolean isNetWorkErro) {
        // Every failure, network or not, ends in the retry state with the message shown.
        stateView.showRetry(false);
        ReminderUtils.showMessage(msg);
    }
}
