/*
 * A tag picker: the user types a keyword and presses the keyboard action, getGoods asks
 * ForumReleasePresenter for matching goods one page at a time, and showSearchForWord fills the
 * result list. Picking a history chip, the typed-text row or a result ends the screen with
 * RESULT_OK and a "goodsName" extra, plus "goodsId" for the typed-text row and results. The fields
 * pageIndex, isLoadMore and goodsBeanList are shared by the request and response paths. Each
 * trigger sets isLoadMore and pageIndex before calling getGoods. The response handlers then read
 * them to choose between replacing and appending, or to undo a failed page step.
 */
package com.peldetec.modulepersonal.ui.photoView;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.forum.ForumAddBean;
import com.peldetec.libdata.databean.ForumOrderGoodsInfo;
import com.peldetec.libdata.databean.SearchForWordInfo;
import com.peldetec.libdata.local.LocalSource;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.photoView.adapter.ForumGoodsHotAdapter;
import com.peldetec.modulepersonal.ui.photoView.mvp.ForumReleaseContract;
import com.peldetec.modulepersonal.ui.photoView.mvp.ForumReleasePresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Map;

public class SearchTagActivity extends BaseActivity<ForumReleasePresenter> implements ForumReleaseContract.View, ForumGoodsHotAdapter.OnGoodsClickListener {
    private RelativeLayout rl_tag_input;
    private TextView tvSearch,tv_input_content;
    private LinearLayout llback,ll_history;
    private EditText etSearch;
    private LinearLayout ll_delete;
    private RecyclerView rv_search_hot;
    private ForumGoodsHotAdapter forumGoodsSearchAdapter;
    private TagFlowLayout flow_history;
    private TextView tv_clear;
    private SmartRefreshLayout refreshLayout;
    /**
     * Search history, newest first; the same list object backs the history chip adapter, so
     * changing it and calling notifyDataChanged redraws the chips.
     */
    private List<String> mHistoryList;
    /**
     * Holds the goods of the latest first-page response; load-more pages are appended into this
     * same list, which is then handed back to the adapter.
     */
    private List<SearchForWordInfo.GoodsBean> goodsBeanList;
    /**
     * True after a load-more trigger until the next refresh or keyboard search; it chooses append
     * over replace and tells showError to roll back pageIndex.
     */
    private boolean isLoadMore;
    /**
     * One-based page number sent as "page"; with pageSize 10, page 3 asks for items 21 to 30.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private StateView stateView;
    private TextView tv_tag_hot;

    @Override
    protected ForumReleasePresenter createPresenter() {
        return new ForumReleasePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_tag;
    }

    @Override
    protected void initView() {
        tvSearch = findViewById(R.id.tv_right);
        refreshLayout = findViewById(R.id.refreshLayout);
        ll_history = findViewById(R.id.ll_history);
        tv_clear = findViewById(R.id.tv_clear);
        llback = findViewById(R.id.ll_back);
        etSearch = findViewById(R.id.et_search_content);
        ll_delete = findViewById(R.id.ll_delete);
        flow_history = findViewById(R.id.flow_history);
        tv_tag_hot = findViewById(R.id.tv_tag_hot);
        rv_search_hot = findViewById(R.id.rv_search_hot);
        rl_tag_input = findViewById(R.id.rl_tag_input);
        tv_input_content = findViewById(R.id.tv_input_content);
        stateView = findViewById(R.id.stateView);
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        tv_tag_hot.setVisibility(View.GONE);
        mHistoryList = LocalSource.getTagHistoryList();
        // The history block is shown only when at least one saved keyword exists.
        if (mHistoryList != null && mHistoryList.size() > 0) {
            ll_history.setVisibility(View.VISIBLE);
        } else {
            ll_history.setVisibility(View.GONE);
        }
        flow_history.setAdapter(new TagAdapter<String>(mHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position,final String content) {
                // Each chip returns its own text as "goodsName" with no "goodsId" extra, unlike
                // the other exits.
                TextView view = (TextView) LayoutInflater.from(SearchTagActivity.this).inflate(R.layout.item_goods_hot_search, parent, false);
                view.setText(content);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SearchTagActivity.this, PhotoViewActivity.class);
                        // The extra added after setResult still reaches the caller, because the
                        // same Intent object is delivered when finish runs.
                        setResult(RESULT_OK, intent);
                        intent.putExtra("goodsName", content);
                        finish();
                    }
                });
                return view;
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_search_hot.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right-hand text button closes the screen without a result, the same as the
                // back area.
                onBackPressed();
            }
        });
        llback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // On gaining focus, the clear button appears only if the field already has
                    // text.
                    if ("".equals(etSearch.getText().toString()) || etSearch.length() == 0) {
                        ll_delete.setVisibility(View.GONE);
                    } else {
                        ll_delete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Emptying the field resets to the history view: the typed-text row, results
                    // and hot label are hidden.
                    if ("".equals(editable.toString()) || etSearch.length() == 0) {
                        ll_delete.setVisibility(View.GONE);
                        rl_tag_input.setVisibility(View.GONE);
                        ll_history.setVisibility(View.VISIBLE);
                        rv_search_hot.setVisibility(View.GONE);
                        tv_tag_hot.setVisibility(View.GONE);
                    } else {
                        ll_delete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any editor action starts a fresh search from page 1 and records the keyword.
                // Returning false does not consume the action.
                ll_history.setVisibility(View.GONE);
                tv_input_content.setText(textView.getText().toString());
                isLoadMore = false;
                pageIndex = 1;
                getGoods(true);
                return false;
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(SearchTagActivity.this)
                        .setMessage(R.string.goods_search_clear_message)
                        .setPositiveButton(R.string.goods_search_clear_sure, (dialog, which) -> {
                            // Clears the shared list in place and saves the empty list; the chips
                            // themselves are not redrawn, only their container is hidden.
                            mHistoryList.clear();
                            LocalSource.saveTagHistory(mHistoryList);
                            ll_history.setVisibility(View.GONE);
                        }).setNegativeButton(R.string.goods_search_clear_cancel, null).show();

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails, showError steps it back.
                // The loading indicator is closed at once, not on response.
                pageIndex++;
                isLoadMore = true;
                refreshLayout.finishLoadMore();
                getGoods(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 inside a post to the layout. It passes false so
                // the keyword is not added to history again.
                SearchTagActivity.this.refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        pageIndex = 1;
                        refreshlayout.finishRefresh();
                        getGoods(false);
                    }
                });
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });
        rl_tag_input.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Returns the raw typed text with an empty "goodsId", so the caller gets a
                // free-text tag instead of a picked item.
                String s = etSearch.getText().toString();
                Intent intent = new Intent(SearchTagActivity.this, PhotoViewActivity.class);
                setResult(RESULT_OK, intent);
                intent.putExtra("goodsName", s);
                intent.putExtra("goodsId", "");
                finish();
            }
        });
    }

    /**
     * @param requestHistorySearch 是否记录搜索字符串
     */
    private void getGoods(boolean requestHistorySearch) {
        // The keyword is read from the field at call time, so load-more and refresh search
        // whatever text is there now. Blank input shows a message and sends no request.
        String keyword = etSearch.getText().toString();
        if (FormatUtil.isNull(keyword)) {
            ReminderUtils.showMessage(getResources().getString(R.string.personal_add_new_address_input));
            return;
        }
        if (requestHistorySearch) {
            // 记录搜索字符串
            if (mHistoryList != null) {
                // Duplicates are skipped and new keywords go to the front: history [a, b] becomes
                // [c, a, b] after searching "c", and stays the same after searching "a".
                if (!mHistoryList.contains(keyword)) {
                    mHistoryList.add(0, keyword);
                    LocalSource.saveTagHistory(mHistoryList);
                    flow_history.getAdapter().notifyDataChanged();
                }
            }
            // Shows the row that offers the typed text itself as the tag.
            rl_tag_input.setVisibility(View.VISIBLE);
        }
        //请求搜索
        Map<String, String> params = new ArrayMap<>();
        // The request carries the fixed "t" value, the keyword, the current page and the page size
        // as strings.
        params.put("t", AppConstants.T);
        params.put("keyword", keyword + "");
        params.put("page", pageIndex + "");
        params.put("limit", pageSize + "");
        mPresenter.requestSearchForWordData(params);
    }


    @Override
    public void showError(String msg, boolean isShowError) {
        ReminderUtils.showMessage(msg);
        // A failed load-more undoes the increment, so the next attempt asks for the same page. For
        // example, page 2 becomes 3 and, on failure, goes back to 2.
        if (isLoadMore) {
            pageIndex--;
        }
    }


    /**
     * Required by the contract; this screen does nothing with order goods.
     */
    @Override
    public void showForumOrderGoods(ForumOrderGoodsInfo possessInfo) {

    }

    @Override
    public void showSearchForWord(SearchForWordInfo data) {
        // The result list is made visible even when the response is null.
        rv_search_hot.setVisibility(View.VISIBLE);
        if (data != null) {
            // isLoadMore picks replace or append. It is set by the load-more, refresh and
            // keyboard search callbacks.
            if (!isLoadMore) {
                // On a fresh search the response list replaces the stored one; an empty or missing
                // list shows the empty state and hides the hot label.
                goodsBeanList = data.getGoods();
                stateView.showContent();
                if (goodsBeanList != null && goodsBeanList.size() > 0) {
                    tv_tag_hot.setVisibility(View.VISIBLE);
                    setDatas(goodsBeanList);
                } else {
                    stateView.showEmpty();
                    tv_tag_hot.setVisibility(View.GONE);
                }
                refreshLayout.finishRefresh();
            } else {
                // A load-more response goes to setDatas, which appends it to the stored list.
                setDatas(data.getGoods());
                refreshLayout.finishLoadMore();
            }
        }
    }

    private void setDatas(List<SearchForWordInfo.GoodsBean> goodsBeanList) {
        // The first result creates the adapter and registers this activity for item clicks; later
        // searches only swap in the new list.
        if (!isLoadMore) {
            if (forumGoodsSearchAdapter == null) {
                forumGoodsSearchAdapter = new ForumGoodsHotAdapter(this, goodsBeanList);
                rv_search_hot.setAdapter(forumGoodsSearchAdapter);
                forumGoodsSearchAdapter.setOnGoodsClickListener(this);
            } else {
                forumGoodsSearchAdapter.setData(goodsBeanList);
            }
        } else {
            // An empty load-more page shows a "no more" message and leaves the list as it is.
            if (goodsBeanList != null && goodsBeanList.size() > 0) {
                if (this.goodsBeanList != null) {
                    // Appends into the field list rather than the parameter, so the adapter
                    // receives every loaded page together.
                    this.goodsBeanList.addAll(goodsBeanList);
                }
                forumGoodsSearchAdapter.setData(this.goodsBeanList);
            } else {
                ReminderUtils.showMessage(getResources().getString(R.string.load_normore));
            }
        }
    }

    @Override
    public void OnGodosClickListener(String goodsId, String goodsName) {
        // Picking a result returns both its id and name to the caller.
        Intent intent = new Intent(this, PhotoViewActivity.class);
        setResult(RESULT_OK, intent);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("goodsId", goodsId);
        finish();
    }

    /**
     * Required by the contract; this screen never releases posts.
     */
    @Override
    public void showReleasePost(ForumAddBean forumAddBean) {

    }
}
