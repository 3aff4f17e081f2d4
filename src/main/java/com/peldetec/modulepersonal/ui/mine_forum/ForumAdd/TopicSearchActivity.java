/*
 * Lets the user pick a forum topic, either from the list loaded on start or by searching, and
 * hands the choice back to the caller. initView wires the listeners and the list, then initData
 * requests the first page of topics. Each edit of the search field, or a press of the search key,
 * sends a keyword search through the presenter. Replies arrive in showTopicList or
 * showHotTopicList, which create the shared adapter once and later just swap its data. Tapping a
 * topic calls onHotClick, which returns the topic's id and name with result code 101 and closes
 * the screen.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.CustomerCommentPageInfo;
import com.peldetec.libdata.bean.forum.CustomerContantPageInfo;
import com.peldetec.libdata.bean.forum.CustomerLikePageInfo;
import com.peldetec.libdata.bean.forum.FormTopicSearchInfo;
import com.peldetec.libdata.bean.forum.FormationBean;
import com.peldetec.libdata.bean.forum.ForumLikeBean;
import com.peldetec.libdata.bean.forum.ForumMessageBean;
import com.peldetec.libdata.bean.forum.MessageCenterInfo;
import com.peldetec.libdata.bean.forum.MyRewardPageInfo;
import com.peldetec.libdata.databean.ForumComResultInfo;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp.ForumMessageContract;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.mvp.ForumMessagePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicSearchActivity extends BaseActivity<ForumMessagePresenter> implements ForumTopicSearchAdapter.ChoseClickListene, ForumMessageContract.View {

    private LinearLayout llback;
    private EditText etSearch;
    private RecyclerView rv_search_goods;
    /**
     * Replaced by each reply or reset to a new empty list when the field is cleared; it is the
     * list currently handed to the adapter.
     */
    private List<FormTopicSearchInfo.DataDTO> topicList;
    private ForumTopicSearchAdapter forumTopicSearchAdapter;
    /**
     * The last trimmed text from the field, passed to the adapter together with each list.
     */
    private String search_content;
    private TextView tv_cancel;

    @Override
    protected ForumMessagePresenter createPresenter() {
        return new ForumMessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_search;
    }

    @Override
    protected void initView() {
        etSearch = (EditText) findViewById(R.id.et_search_content);
        llback = (LinearLayout) findViewById(R.id.ll_back);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        rv_search_goods = (RecyclerView) findViewById(R.id.rv_search_goods);
        // initView itself runs listener setup, list setup and the first request in that order, so
        // the layout manager is in place before any reply sets the adapter.
        initListener();
        initRecyclerView();
        initData();
        StatusColorUtils.setStatusColor(this, com.peldetec.lib.R.color.colorffffff);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        rv_search_goods.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // The first page of topics is requested without a keyword; when offline, only a message is
        // shown and the list stays empty.
        if (NetWorkUtils.isNetConnected(this)) {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("page", "" + 1);
            mPresenter.requestTopicList(map);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    @Override
    protected void initListener() {
        tv_cancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onBackPressed();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit with non-blank trimmed text starts a new page-1 search, so typing a
                // word sends one request per change. Clearing the field empties the shown list,
                // but only if the adapter already exists.
                if (s != null) {
                    search_content = s.toString().trim();
                    if (!FormatUtil.isNull(search_content)) {
                        searchProduct("" + search_content);
                    } else {
                        if (forumTopicSearchAdapter != null) {
                            topicList = new ArrayList<>();
                            forumTopicSearchAdapter.setData(topicList, search_content);
                        }
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flage = false;
                //隐藏软键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key hides the keyboard and searches the raw, untrimmed text.
                    // Returning true consumes the action, while other actions return false and
                    // keep their default handling.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    flage = true;
                    String content = etSearch.getText().toString();
                    searchProduct(content);
                }
                //返回true，保持软键盘状态，
                return flage;
            }
        });
    }

    /**
     * 搜索话题列表
     */
    private void searchProduct(String content) {
        // Always asks for page 1 with the given keyword and, unlike initData, sends without
        // checking the network.
        Map<String, String> map = new ArrayMap<>();
        map.put("t", AppConstants.T);
        map.put("page", "" + 1);
        map.put("keyword", content);
        mPresenter.requestSearchTopicList(map);
    }

    @Override
    public void showForummessageList(FormationBean bean) {

    }

    @Override
    public void showMessageForFeiFei(FormationBean bean) {

    }

    @Override
    public void showfabulousList(ForumLikeBean bean) {

    }

    @Override
    public void showclearRemind(Object bean) {

    }

    @Override
    public void showforumReplyComment(ForumComResultInfo bean) {

    }

    @Override
    public void showMessageCenter(MessageCenterInfo bean) {

    }

    @Override
    public void showMyRewardPage(MyRewardPageInfo bean) {

    }

    @Override
    public void showCustomerLikePage(CustomerLikePageInfo bean) {

    }

    @Override
    public void showCustomerCommentPage(CustomerCommentPageInfo bean) {

    }

    @Override
    public void showUpdateCustomerPost(Object bean) {

    }

    @Override
    public void showCustomerContantPage(CustomerContantPageInfo bean) {

    }

    @Override
    public void showCommentNum(ForumMessageBean bean) {

    }

    @Override
    public void showLikeNum(ForumMessageBean bean) {

    }

    @Override
    public void showError(String msg, boolean pullToRefresh) {
        ReminderUtils.showMessage(msg);
    }

    //得到话题列表回调
    @Override
    public void showTopicList(FormTopicSearchInfo bean) {
        // Only a non-empty list reaches the adapter, so a reply with no topics leaves the previous
        // rows on screen; the current search_content is passed along with the list.
        if (bean != null) {
            topicList = bean.getData();
            if (topicList != null && topicList.size() > 0) {
                if (forumTopicSearchAdapter == null) {
                    forumTopicSearchAdapter = new ForumTopicSearchAdapter(TopicSearchActivity.this, topicList, search_content);
                    rv_search_goods.setAdapter(forumTopicSearchAdapter);
                    forumTopicSearchAdapter.setOnChoseClickListener(this);
                } else {
                    forumTopicSearchAdapter.setData(topicList, search_content);
                }
            }
        }
    }

    @Override
    public void showHotTopicList(FormTopicSearchInfo bean) {
        // Unlike showTopicList, the list is handed to the adapter even when it is empty or null.
        if (bean != null) {
            topicList = bean.getData();
            if (forumTopicSearchAdapter == null) {
                forumTopicSearchAdapter = new ForumTopicSearchAdapter(TopicSearchActivity.this, topicList, search_content);
                rv_search_goods.setAdapter(forumTopicSearchAdapter);
                forumTopicSearchAdapter.setOnChoseClickListener(this);
            } else {
                forumTopicSearchAdapter.setData(topicList, search_content);
            }
        }
    }

    @Override
    public void onHotClick(String name, int topic_id) {
        // The topic id is sent as a string under topic_id and the name under topic_content. The
        // keyboard is hidden before finishing, and the caller receives result code 101.
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putString("topic_id", "" + topic_id);
        mBundle.putString("topic_content", name);
        intent.putExtras(mBundle);
        KeyboardUtils.hideSoftInput(this);
        setResult(101, intent);
        finish();
    }
}
