/*
 * Backs the search screen through data binding. It fetches hot keywords into a tag cloud, loads
 * and saves search history, and turns a tapped tag or an editor submit into navigation to a result
 * screen. getData stores the mode flags and the shop and category ids that goSearchResultPage
 * branches on, then starts the hot-keyword request and the history load, so it should run before
 * any search is made. Each @Bindable field has a setter that calls notifyPropertyChanged with its
 * BR id, so the bound layout refreshes. Results from requestAutoKeyword are not stored here but
 * pushed to observers under GET_SEARCH_SUCCESS.
 */
package com.peldetec.modulegoods.ui.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.orhanobut.logger.Logger;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseViewModel;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.local.LocalSource;
import com.peldetec.libdata.net.ServiceInject;
import com.peldetec.modulegoods.BR;
import com.peldetec.modulegoods.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchModel extends BaseViewModel {

    @Bindable
    private BaseAdapter mHistoryAdapter;
    @Bindable
    private TagAdapter<String> mTagAdapter;
    /**
     * Event code sent with notifyObservers in requestAutoKeyword, so observers can tell
     * automatic-search results apart from other notifications.
     */
    public static final int GET_SEARCH_SUCCESS = 1;
    @Bindable
    private boolean showHotSearch;
    /**
     * In-memory history with the newest entry at index 0. It is written back through
     * LocalSource.saveHistory after each change.
     */
    private List<String> mHistoryList = new ArrayList<>();
    @Bindable
    private boolean showHistory;
    /**
     * Mode flag from getData that says whether this screen uses history at all. showHistory,
     * above, is the bound visibility of the history section.
     */
    private boolean isShowHistory;
    private boolean isSearchShop;
    private String shopId;
    private boolean isForm;
    private String category_id;

    public SearchModel(BaseActivity ba) {
        super(ba);
    }

    public void getData(boolean isShowHistory,
                        boolean isSearchShop, String shopId, boolean isForm, String category_id) {
        this.isShowHistory = isShowHistory;
        this.isSearchShop = isSearchShop;
        this.shopId = shopId;
        this.isForm = isForm;
        this.category_id = category_id;
        requestGetKeyword();
        localGetHistory();
    }

    private void requestGetKeyword() {
        mNetRequest.requestWithDialog(ServiceInject.GOODS_SERVICE.getKeyword("2"),
                data -> {
                    List<String> list = data.getHot();
                    // An empty hot list leaves the old tag adapter in place and only hides the
                    // section, through the setter call after this block.
                    showHotSearch = !list.isEmpty();
                    if (showHotSearch) {
                        setTagAdapter(new TagAdapter<String>(list) {

                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                // Each tag is its own inflated view, so the root of
                                // goods_item_goods_hot_search must be a TextView or this cast
                                // fails.
                                TextView tv = (TextView) LayoutInflater.from(mContext)
                                        .inflate(R.layout.goods_item_goods_hot_search, parent, false);
                                tv.setText(s);
                                tv.setOnClickListener(new OnMultiClickListener() {
                                    @Override
                                    public void onMultiClick(View v) {
                                        goSearchResultPage(s);
                                    }
                                });
                                return tv;
                            }
                        });
                    }
                    // Called whether or not tags were built, so the bound section is shown or
                    // hidden to match the latest response.
                    setShowHotSearch(showHotSearch);
                }, false);
    }

    public void requestAutoKeyword(String keyword) {
        mNetRequest.requestWithDialog(ServiceInject.GOODS_SERVICE.getAutomaticSearch("2", keyword),
                data -> {
                    // The goods list is forwarded as is; nothing is cached, so each call notifies
                    // observers again.
                    notifyObservers(GET_SEARCH_SUCCESS, data.getGoods());
                }, false);
    }

    private void localGetHistory() {
        // History is reloaded from LocalSource on every getData call, replacing any in-memory
        // entries.
        mHistoryList = BaseAdapter.getNewRegisterList(LocalSource.getHistoryList());
        if (isShowHistory) {
            // When history mode is on, the section is visible only if at least one entry exists.
            // For example, an empty store gives setShowHistory(false).
            setShowHistory(!mHistoryList.isEmpty());
        }
    }

    public TextView.OnEditorActionListener getOnSearchListener() {
        return (v, actionId, event) -> {
            // Runs on any editor action, even ones that are not a submit. It reveals the history
            // section and refreshes the historyAdapter binding.
            if (!showHistory) {
                setShowHistory(true);
                notifyPropertyChanged(BR.historyAdapter);
            }
            // && binds tighter than ||, so this matches either the SEND action or, when a key
            // event exists, the Enter key.
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // soft keyboard actions arrive without a key event
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    // The hint is the fallback keyword. If the typed text is reported null or
                    // empty by FormatUtil.isNull, the search uses the trimmed hint instead.
                    String hiint = v.getHint().toString().trim();
                    String text = v.getText().toString();
                    if (FormatUtil.isNull(text)) {
                        goSearchResultPage(hiint);
                    } else {
                        goSearchResultPage(text);
                    }
                }
                // Returning true for both the Enter key-down and key-up consumes the key. Only the
                // key-up, or an action with no event, starts a search, so one press searches once.
                return true;
            }
            return false;
        };
    }

    /**
     * Hides the keyboard first, then takes one of three routes by mode: shop search, form pick, or
     * general search. Home history and category search fall under the general route.
     */
    private void goSearchResultPage(String keyword) {
        KeyboardUtils.hideSoftInput(mActivity);
        // Shop mode always opens /goods/search_store with isShop true and the stored shopId. A
        // blank keyword is replaced by the hint of et_search_content.
        if (isSearchShop) {
            if (FormatUtil.isNull(keyword)) {
                mActivity.onBackPressed();
                EditText search_content = mActivity.findViewById(R.id.et_search_content);
                Logger.d("keyword ==>> hint ==>> " + search_content);
                String hiint = search_content.getHint().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", hiint);
                bundle.putString("shopId", shopId);
                bundle.putBoolean("isShop", true);
                ARouterUtil.goActivity("/goods/search_store", bundle);
            } else {
                String search = keyword.toString().trim();
                // Prepends without removing an earlier copy, so searching the same term twice
                // stores it twice.
                mHistoryList.add(0, search);
                LocalSource.saveHistory(mHistoryList);

                Bundle bundle = new Bundle();
                bundle.putString("keyword", search);
                bundle.putString("shopId", shopId);
                bundle.putBoolean("isShop", true);

                Logger.d("keyword ==>> keyword ==>> " + bundle);
                ARouterUtil.goActivity("/goods/search_store", bundle);
            }
            mActivity.onBackPressed();
        } else {
            // Form mode starts the result screen for a result with REQUEST_FORM_GOODS_TAG and does
            // not call onBackPressed. This screen stays below the result screen and receives the
            // outcome.
            if (isForm) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isForm", isForm);
                if (FormatUtil.isNull(keyword)) {
                    EditText editText = mActivity.findViewById(R.id.et_search_content);
                    String hint = editText.getHint().toString().trim();
                    bundle.putString("keyword", hint);


                } else {
                    bundle.putString("keyword", keyword);

                }
                bundle.putBoolean("isForm", isForm);
                bundle.putString("category_id", category_id);
                ARouter.getInstance().build("/goods/search_store").with(bundle)
                        .navigation(mActivity, AppConstants.REQUEST_FORM_GOODS_TAG);
            } else {
                // In history mode, results go to /goods/result_activity flagged isHome. Typed
                // keywords are saved to history; a blank keyword falls back to the hint and is not
                // saved.
                if (isShowHistory) {
                    if (FormatUtil.isNull(keyword)) {
                        mActivity.onBackPressed();
                        EditText search_content1 = mActivity.findViewById(R.id.et_search_content);
                        String hint = search_content1.getHint().toString().trim();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isHome", true);
                        bundle.putString("keyword", hint);
                        ARouterUtil.goActivity("/goods/result_activity", bundle);
                    } else {
                        mActivity.onBackPressed();
                        String search1 = keyword.toString().trim();
                        mHistoryList.add(0, search1);
                        LocalSource.saveHistory(mHistoryList);


                        Bundle bundle = new Bundle();
                        bundle.putString("keyword", search1);
                        bundle.putBoolean("isHome", true);
                        ARouterUtil.goActivity("/goods/result_activity", bundle);
                    }

                } else {
                    // Without history mode, the keyword is passed as given, together with
                    // category_id. Nothing is saved to history and no hint fallback applies.
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", keyword);
                    bundle.putString("category_id", category_id);
                    ARouterUtil.goActivity("/goods/search_store", bundle);
                }
                mActivity.onBackPressed();
            }
        }

    }


    /**
     * Only the positive button clears the history: it empties the list, saves the empty list, and
     * hides the section. The negative button just closes the dialog.
     */
    public View.OnClickListener getOnClearHistoryListener() {
        return v -> new AlertDialog.Builder(mContext)
                .setMessage(R.string.goods_search_clear_message)
                .setPositiveButton(R.string.goods_search_clear_sure, (dialog, which) -> {
                    mHistoryList.clear();
                    LocalSource.saveHistory(mHistoryList);
                    setShowHistory(false);
                })
                .setNegativeButton(R.string.goods_search_clear_cancel, null)
                .show();
    }

    public TagAdapter<String> getTagAdapter() {
        return mTagAdapter;
    }

    /**
     * The new adapter reaches the FlowLayout through the tagAdapter binding, not by direct
     * assignment to a view.
     */
    public void setTagAdapter(TagAdapter<String> tagAdapter) {
        mTagAdapter = tagAdapter;
        notifyPropertyChanged(BR.tagAdapter);
    }

    /**
     * Returns null until setHistoryAdapter is called; nothing in this class builds the adapter
     * itself.
     */
    public RecyclerView.Adapter getHistoryAdapter() {
        return mHistoryAdapter;
    }

    public void setHistoryAdapter(BaseAdapter adapter) {
        mHistoryAdapter = adapter;
        notifyPropertyChanged(BR.historyAdapter);
    }

    public boolean isShowHotSearch() {
        return showHotSearch;
    }

    public void setShowHotSearch(boolean showHotSearch) {
        this.showHotSearch = showHotSearch;
        notifyPropertyChanged(BR.showHotSearch);
    }

    public boolean isShowHistory() {
        return showHistory;
    }

    /**
     * This is the bound visibility, separate from the isShowHistory mode flag.
     */
    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
        notifyPropertyChanged(BR.showHistory);
    }
}
