/*
 * Runs the distribution-center search screen. It loads saved search history into a tag flow and
 * watches the search box to show or hide a delete icon. On a search action or a history tap it
 * opens the distribution goods list with the term as both title and keyword, then finishes itself.
 * New terms go to the front of the in-memory history and are saved through LocalSource, and
 * clearing empties and saves that same list. No presenter is created, so nothing here makes a
 * network request.
 */
package com.peldetec.baozi.ui.distribution.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.baozi.R;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.local.LocalSource;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * des：分销中心搜索页面
 **/
public class DisSearchActivity extends BaseActivity {

    /**
     * Shows one tag per history entry; its adapter is bound once, in initData, from mHistoryList.
     */
    private TagFlowLayout flow_history;
    /**
     * Search history, newest first; it can be null, so every read and write below checks for null
     * first.
     */
    private List<String> mHistoryList;
    private LinearLayout ll_content;
    private EditText et_search_content;
    private LinearLayout ll_delete;
    private TextView tv_right,tv_clear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dis_search;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        flow_history = findViewById(R.id.flow_history);
        ll_content = findViewById(R.id.ll_content);
        et_search_content = findViewById(R.id.et_search_content);
        ll_delete = findViewById(R.id.ll_delete);
        tv_right = findViewById(R.id.tv_right);
        tv_clear = findViewById(R.id.tv_clear);
        StatusColorUtils.setStatusColor(this, R.color.white);
        initListener();
    }

    @Override
    public void initData() {
        // The loaded history passes through BaseAdapter.getNewRegisterList before use; the result
        // may be null, which the check below and the listeners guard against.
        mHistoryList = BaseAdapter.getNewRegisterList(LocalSource.getDisHistoryList());
        // With no saved history, the clear button and the history area keep the visibility the
        // layout gives them.
        if (mHistoryList != null && mHistoryList.size() > 0) {
            tv_clear.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.VISIBLE);
        }

        //搜索历史
        flow_history.setAdapter(new TagAdapter<String>(mHistoryList) {

            @Override
            public View getView(FlowLayout parent, int position, final String item) {
                TextView tv = (TextView) LayoutInflater.from(DisSearchActivity.this).inflate(R.layout.goods_item_goods_hot_search, parent, false);
                tv.setText(item);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KeyboardUtils.hideSoftInput(DisSearchActivity.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item);
                        bundle.putString("keyword", item);
                        ARouterUtil.goActivity("/app/distribution_goodslist_activity", bundle);
                        finish();
                    }
                });
                return tv;
            }
        });

    }

    @Override
    public void initListener() {
        // Focus is requested at once; with the always-visible soft input mode set at the end of
        // this method, the keyboard can open as soon as the screen appears.
        et_search_content.setFocusable(true);
        et_search_content.setFocusableInTouchMode(true);
        et_search_content.requestFocus();
        //获取焦点时，根据输入内容显示删除图标
        et_search_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Both tests mean an empty box; the text is not trimmed here, so a box holding
                    // only spaces shows the delete icon on focus.
                    if ("".equals(et_search_content.getText().toString()) || et_search_content.length() == 0) {
                        ll_delete.setVisibility(View.GONE);
                    } else {
                        ll_delete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //查看输入状态
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    //查询EditText不为空则显示删除图标，反之不显示
                    String str = s.toString().trim();
                    // Here the text is trimmed, so input of only spaces hides the icon even though
                    // the box is not empty.
                    if ("".equals(str) || et_search_content.length() == 0) {
                        ll_delete.setVisibility(View.GONE);
                    } else {
                        ll_delete.setVisibility(View.VISIBLE);
                    }

                }

            }
        });
        //搜索按钮点击事件
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden on every editor action. A search runs for the search
                // action or an Enter key-down event; other actions return false.
                KeyboardUtils.hideSoftInput(DisSearchActivity.this);
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    getGoods(true);
                    return true;
                }
                return false;
            }
        });

        //删除图标点击事件
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also triggers afterTextChanged, which hides the icon as well;
                // the explicit hide does not depend on that.
                et_search_content.setText("");
                ll_delete.setVisibility(View.GONE);
            }
        });

        //清除搜索历史
        tv_clear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The list is emptied in place and saved empty; only the history area is hidden,
                // and the clear button itself stays visible.
                if (mHistoryList != null) {
                    mHistoryList.clear();
                    LocalSource.saveDisHistory(mHistoryList);
                    ll_content.setVisibility(View.GONE);
                }
            }
        });
        //取消
        tv_right.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                KeyboardUtils.hideSoftInput(DisSearchActivity.this);
                finish();
            }
        });

        // Makes the soft keyboard show whenever this window receives input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Left empty because this screen issues no requests and has no presenter.
     */
    @Override
    public void showError(String msg, boolean networkAvailable) {

    }

    //获取搜索·商品列表数据
    private void getGoods(boolean loadData) {
        // The raw text is used untrimmed, so " tea" and "tea" become separate history entries and
        // separate searches.
        String Search = et_search_content.getText().toString();
        // Input that FormatUtil.isNull rejects starts no search and leaves the history untouched.
        if (FormatUtil.isNull(Search)) {
            return;
        } else {
            // The only caller passes true, so every accepted term reaches the history update and
            // navigation below.
            if (loadData) {
                // A term already in history is neither added again nor moved; a new term goes to
                // index 0, e.g. history [a, b] plus search c gives [c, a, b].
                if (mHistoryList != null && !mHistoryList.contains(Search)) {
                    mHistoryList.add(0, Search);
                    LocalSource.saveDisHistory(mHistoryList);
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", Search);
                bundle.putString("keyword", Search);
                ARouterUtil.goActivity("/app/distribution_goodslist_activity", bundle);
                // Finishing right after navigating removes this search screen from the back stack.
                finish();
            }
        }
    }
}
