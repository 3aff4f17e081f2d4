/*
 * Runs the goods search entry screen. It reads a mode from the launching extras (home, shop, form
 * or, by default, store search), shows locally saved history as tappable tags, and asks
 * SearchModel for initial data and, while the user types in home or shop mode, for keyword
 * suggestions. SearchModel answers through update, which fills the suggestion list. Tapping a tag,
 * a suggestion or the right-hand button sends the keyword to the result or store-search screen
 * chosen by the mode flags. In form mode the store search is opened for a result, and the picked
 * goods name and id are passed back to this screen's caller.
 */
package com.peldetec.modulegoods.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.annotation.Inject;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.local.LocalSource;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.databinding.GoodsActivitySearchBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity<GoodsActivitySearchBinding> implements SearchGoodsAdapte.SearchClickListener {

    private EditText etSearch;
    private LinearLayout llback, ll_delete, ll_content, ll_search_result;
    private TagFlowLayout flowHistory;
    private List<String> mHistoryList;
    private TextView tvRight;
    /**
     * Keyword from the extras; it is shown as the search field's hint, and the right-hand button
     * searches for the hint when the field is empty.
     */
    private String keyWords;
    /**
     * Home mode flag; tags and suggestions then open the result screen with isHome set.
     */
    private boolean isHome;

    @Inject
    SearchModel mSearchModel;
    /**
     * Latest suggestion list delivered by update; emptied again when the field is cleared.
     */
    private List<String> mSearchList;
    private RecyclerView rv_search_goods;
    private SearchGoodsAdapte searchGoodsAdapte;
    private StateView stateView;
    /**
     * Shop mode: searches carry shopId to the result screen; together with home mode, it is the
     * only mode that requests suggestions while typing.
     */
    private boolean isShop;
    /**
     * Form mode: the store search is opened for a result instead of this screen finishing, so the
     * chosen goods can come back through onActivityResult and addTag.
     */
    private boolean isForm;
    private String shopId;
    private String category_id, category_name;

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_search;
    }

    @Override
    protected void start() {
        View view = findViewById(R.id.tool_bar);
        ImmersionBar.with(this).titleBar(view).statusBarDarkFont(true).init();
        mDataBinding.setModel(mSearchModel);
        etSearch = findViewById(R.id.et_search_content);
        llback = findViewById(R.id.ll_back);
        flowHistory = findViewById(R.id.flow_history);
        tvRight = findViewById(R.id.tv_right);
        ll_delete = findViewById(R.id.ll_delete);
        ll_content = findViewById(R.id.ll_content);
        ll_search_result = findViewById(R.id.ll_search_result);
        rv_search_goods = findViewById(R.id.rv_search_goods);
        stateView = findViewById(R.id.stateView);
        initListener();
        initRecyclerView();
        initData();
    }

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_search_goods.setLayoutManager(llm);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Defaults apply only when extras exist: shopId and category_id fall back to "1" and
            // the flags to false; without any extras keyWords, shopId and category_id stay null.
            keyWords = bundle.getString("keyword", "");
            isHome = bundle.getBoolean("isHome", false);
            isShop = bundle.getBoolean("isShop", false);
            isForm = bundle.getBoolean("isForm", false);
            shopId = bundle.getString("shopId", "1");
            category_id = bundle.getString("category_id", "1");
            category_name = bundle.getString("category_name");
            if (!FormatUtil.isNull(keyWords)) {
                etSearch.setHint(keyWords + "");
            }
            // Home mode hides the back row and turns the right-hand button into a cancel button;
            // other modes show the back row and a search button.
            if (isHome) {
                llback.setVisibility(View.GONE);
                tvRight.setText(getResources().getString(R.string.choose_pic_cancel));
            } else {
                tvRight.setText(getResources().getString(R.string.search_hint));
                llback.setVisibility(View.VISIBLE);
            }
        }
        // History comes from local storage through BaseAdapter.getNewRegisterList; each tag is a
        // TextView inflated per keyword with its own click handler.
        mHistoryList = BaseAdapter.getNewRegisterList(LocalSource.getHistoryList());
        flowHistory.setAdapter(new TagAdapter<String>(mHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, final String keyword) {
                TextView tvKeyword = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.goods_item_goods_hot_search, parent, false);
                tvKeyword.setText(keyword);
                tvKeyword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tag routing checks form mode first, then home, then shop, and otherwise
                        // opens store search with the category id. The right-hand button checks
                        // shop before form, so with both flags set a tag goes to store search and
                        // the button goes to the result screen.
                        if (isForm) {
                            Bundle bundle = new Bundle();
                            bundle.putString("keyword", keyword);
                            bundle.putBoolean("isForm", isForm);
                            bundle.putString("category_id", category_id);
                            ARouter.getInstance().build("/goods/search_store").with(bundle).navigation(SearchActivity.this, AppConstants.REQUEST_FORM_GOODS_TAG);
                        } else {
                            if (isHome) {
                                Bundle home = new Bundle();
                                home.putString("keyword", keyword);
                                home.putBoolean("isHome", true);
                                KeyboardUtils.hideSoftInput(SearchActivity.this);
                                ARouterUtil.goActivity("/goods/result_activity", home);
                            } else if (isShop) {
                                Bundle shop = new Bundle();
                                shop.putString("keyword", keyword);
                                shop.putString("shopId", shopId);
                                shop.putBoolean("isShop", true);
                                KeyboardUtils.hideSoftInput(SearchActivity.this);
                                ARouterUtil.goActivity("/goods/result_activity", shop);
                            } else {
                                Bundle store = new Bundle();
                                store.putString("keyword", keyword);
                                store.putString("category_id", category_id);
                                ARouterUtil.goActivity("/goods/search_store", store);
                            }
                        }
                        // Every mode but form closes this screen after navigating; form mode stays
                        // open to receive the picked goods in onActivityResult.
                        if (!isForm) {
                            finish();
                        }
                    }
                });
                return tvKeyword;
            }
        });
        // Initial data is requested only when online; offline, a no-network message is shown and
        // the history tags are the only content.
        if (NetWorkUtils.isNetConnected(this)) {
            mSearchModel.getData(isHome, isShop, shopId, isForm, category_id);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    private void initListener() {
        // Focus is requested at once, and the window is set below to always show the keyboard, so
        // typing can start immediately.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // On gaining focus, the clear button is shown only if the field already holds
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    String trim = s.toString().trim();
                    // An empty or whitespace-only field switches back to the history view, hides
                    // the suggestions and empties the suggestion list so the adapter shows
                    // nothing.
                    if ("".equals(trim) || etSearch.length() == 0) {
                        ll_delete.setVisibility(View.GONE);
                        ll_content.setVisibility(View.VISIBLE);
                        ll_search_result.setVisibility(View.GONE);
                        if (mSearchList != null && mSearchList.size() > 0) {
                            mSearchList.clear();
                            if (searchGoodsAdapte != null) {
                                searchGoodsAdapte.setData(mSearchList);
                            }
                        }
                    } else {
                        //发起网络请求获取联想关键词
                        if (isHome || isShop) {
                            // Suggestions are requested only in home or shop mode and only when
                            // online; in store and form modes, typing never shows the clear
                            // button.
                            ll_delete.setVisibility(View.VISIBLE);
                            if (NetWorkUtils.isNetConnected(SearchActivity.this)) {
                                mSearchModel.requestAutoKeyword(trim);
                            }
                        }
                    }
                }
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which restores the history view.
                etSearch.setText("");
                ll_delete.setVisibility(View.GONE);
            }
        });
        llback.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Closing through the back row reports RESULT_OK with an "isCancle" flag rather
                // than RESULT_CANCELED, so the caller has to read the flag to recognise a cancel.
                bundle.putBoolean("isCancle", true);
                intent.putExtras(bundle);
                KeyboardUtils.hideSoftInput(SearchActivity.this);
                SearchActivity.this.setResult(RESULT_OK, intent);
                SearchActivity.this.finish();
            }
        });
        tvRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                KeyboardUtils.hideSoftInput(SearchActivity.this);
                if (isHome) {
                    onBackPressed();
                } else {
                    String content = etSearch.getText().toString().trim();
                    // When the field is empty the hint stands in as the keyword, e.g. a hint
                    // "shoes" with no typed text searches for "shoes". With both empty, a message
                    // is shown and the screen stays open.
                    String hint = etSearch.getHint().toString().trim();
                    if (!FormatUtil.isNull(content) || !FormatUtil.isNull(hint)) {
                        if (FormatUtil.isNull(content)) {
                            content = hint;
                        }
                        //跳转到搜索结果界面
                        if (isShop) {
                            Bundle data = new Bundle();
                            data.putString("keyword", content);
                            data.putString("shopId", shopId);
                            data.putBoolean("isShop", true);
                            ARouterUtil.goActivity("/goods/result_activity", data);
                        } else if (isForm) {
                            Bundle bundle = new Bundle();
                            bundle.putString("keyword", content);
                            bundle.putBoolean("isForm", isForm);
                            bundle.putString("category_id", category_id);
                            ARouter.getInstance().build("/goods/search_store").with(bundle).navigation(SearchActivity.this, AppConstants.REQUEST_FORM_GOODS_TAG);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("keyword", content);
                            bundle.putString("category_id", category_id);
                            ARouterUtil.goActivity("/goods/search_store", bundle);
                        }
                    } else {
                        ReminderUtils.showMessage(getResources().getString(R.string.forum_search_empty));
                        return;
                    }
                    if (!isForm) {
                        finish();
                    }
                }
            }
        });
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void update(int what, Object obj) {
        // Only GET_SEARCH_SUCCESS is handled; obj is cast unchecked to a list of strings, and any
        // other code is ignored.
        if (what == SearchModel.GET_SEARCH_SUCCESS) {
            mSearchList = (List<String>) obj;
            ll_content.setVisibility(View.GONE);
            ll_search_result.setVisibility(View.VISIBLE);
            stateView.showContent();
            // The adapter is created on the first result and registers this screen as its click
            // listener; later results only replace its data.
            if (searchGoodsAdapte == null) {
                searchGoodsAdapte = new SearchGoodsAdapte(this, mSearchList);
                rv_search_goods.setAdapter(searchGoodsAdapte);
                searchGoodsAdapte.setOnSearchListener(this);
            } else {
                searchGoodsAdapte.setData(mSearchList);
            }
            // A null or empty list still switches to the result view, but with the empty state
            // shown.
            if (mSearchList == null || mSearchList.size() == 0) {
                stateView.showEmpty();
            }
        }
    }

    @Override
    public void onSearchListener(String content) {
        // Suggestion taps follow the tag routing, except that home mode also passes shopId, and
        // store mode adds "is_automatic" set to true and hides the keyboard.
        if (isForm) {
            Bundle bundle = new Bundle();
            bundle.putString("keyword", content);
            bundle.putBoolean("isForm", isForm);
            bundle.putString("category_id", category_id);
            ARouter.getInstance().build("/goods/search_store").with(bundle).navigation(SearchActivity.this, AppConstants.REQUEST_FORM_GOODS_TAG);
        } else {
            if (isHome) {
                Bundle bundle = new Bundle();
                bundle.putString("keyword", content);
                bundle.putString("shopId", shopId);
                bundle.putBoolean("isHome", true);
                ARouterUtil.goActivity("/goods/result_activity", bundle);
            } else if (isShop) {
                //跳转到搜索结果界面
                Bundle bundle = new Bundle();
                bundle.putString("keyword", content);
                bundle.putString("shopId", shopId);
                bundle.putBoolean("isShop", true);
                ARouterUtil.goActivity("/goods/result_activity", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("keyword", content);
                bundle.putBoolean("is_automatic", true);
                bundle.putString("category_id", category_id);
                KeyboardUtils.hideSoftInput(this);
                ARouterUtil.goActivity("/goods/search_store", bundle);
            }
        }
        if (!isForm) {
            finish();
        }
    }
    @Override
    protected boolean useImmersion() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the form-mode request code is handled, and resultCode is not checked; the extras
        // are read directly from data, which is expected to carry goodsName and goodsId.
        if (requestCode == AppConstants.REQUEST_FORM_GOODS_TAG) {
            if (data != null) {
                addTag(data.getExtras().getString("goodsName"), data.getExtras().getString("goodsId"));
            }
        }
    }

    private void addTag(String goodsName, String goodsId) {
        // Passes the picked goods on to whichever screen opened this one, with RESULT_OK, and
        // closes this screen so that screen receives them directly.
        Intent intent = new Intent();
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("goodsId", goodsId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
