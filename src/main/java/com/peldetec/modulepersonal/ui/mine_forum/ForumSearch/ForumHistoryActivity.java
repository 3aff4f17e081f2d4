/*
 * Shows the saved forum search history as tappable tags and takes new search text. Both paths open
 * the forum search screen with the chosen text under "tagContent", then close this screen.
 * initData loads the history from LocalSource into historyForumList. The tag adapter, the clear
 * button, the tag click and the editor listener all read that same list. A search by the enter key
 * appends new, non-repeated text to the list and saves it back. Clearing empties the list after a
 * confirm dialog and saves the empty list.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumSearch;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.libdata.local.LocalSource;
import com.peldetec.modulepersonal.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * description: 搜索历史界面
 */
public class ForumHistoryActivity extends BaseActivity {
    private EditText etSearch;
    private ImageView ivClean;
    private TagFlowLayout tagFlowLayout;
    private List<String> historyForumList;
    /**
     * Reassigned for every tag the adapter inflates, so it only ever holds the most recently built
     * tag view.
     */
    private TextView tvTag;
    private TextView tvCancle;
    /**
     * Set in initView together with tagFlowLayout; localGetHistory needs both, so the views must
     * be found before the history is loaded.
     */
    private LayoutInflater mInflater;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_history;
    }
    @Override
    protected void initView() {
        StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        etSearch = findViewById(R.id.et_search);
        ivClean = findViewById(R.id.iv_clean);
        tagFlowLayout = findViewById(R.id.flow_history);
        tvCancle = findViewById(R.id.tv_cancel);
        mInflater = LayoutInflater.from(ForumHistoryActivity.this);
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // Focus is requested here and the window is told to always show the soft keyboard, so
        // typing can start as soon as the screen opens.
        etSearch.requestFocus();
        //强制显示键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    
    @Override
    protected void initData() {
        localGetHistory();
    }
    private void localGetHistory() {
        historyForumList = LocalSource.getHistoryForumList();
        // Each tag shows its history entry trimmed, while clicks and duplicate checks use the
        // untrimmed stored text.
        tagFlowLayout.setAdapter(new TagAdapter(historyForumList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                tvTag = (TextView) mInflater.inflate(R.layout.item_tag_forum,
                        tagFlowLayout, false);
                String tag = o.toString().trim();
                tvTag.setText(tag);
                return tvTag;
            }
        });
    }
    @Override
    protected void initListener() {
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null or empty history the button does nothing and no dialog appears.
                if (historyForumList != null && historyForumList.size() > 0) {
                    new AlertDialog.Builder(ForumHistoryActivity.this)
                            .setMessage(getResources().getString(R.string.forum_delete_history))
                            .setPositiveButton(getResources().getString(R.string.forum_delete_ok), (dialog, which) -> {
                                // The list is cleared in place, so the tag click and search
                                // listeners see the emptied list. The tags are then hidden instead
                                // of the adapter being refreshed, and the empty list is saved.
                                historyForumList.clear();
                                tagFlowLayout.setVisibility(View.GONE);
                                LocalSource.saveForumHistory(historyForumList);
                            })
                            .setNegativeButton(getResources().getString(R.string.forum_delete_cancle), null)
                            .show();
                }
            }
        });
        tvCancle.setOnClickListener(view -> {
            //取消隐藏键盘
            KeyboardUtils.hideSoftInput(ForumHistoryActivity.this);
            finish();
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes historyForumList, the same list the adapter was built from.
                String name = historyForumList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("tagContent", name);
                ARouterUtil.goActivity("/team/forum_search_activity", bundle);
                finish();
                return true;
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String text = v.getText().toString();
                //属于回车事件
                if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // For a hardware enter key, the key-down event is consumed here, so the search
                    // runs once, on key up.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    if (!FormatUtil.isNull(text)) {
                        // Duplicates are skipped by exact text match, and new entries go to the
                        // end. If the list is null the search still proceeds, only without saving.
                        if (historyForumList != null && !historyForumList.contains(text)) {
                            historyForumList.add(text);
                            LocalSource.saveForumHistory(historyForumList);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("tagContent", text);
                        ARouterUtil.goActivity("/team/forum_search_activity", bundle);
                        //搜索成功隐藏键盘
                        KeyboardUtils.hideSoftInput(ForumHistoryActivity.this);
                        finish();
                    } else {
                        //提示输入为空
                        ReminderUtils.showMessage(getResources().getString(R.string.forum_search_empty));
                    }
                    return false;
                }
                return false;
            }
        });
    }
    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter; it works only with LocalSource and routing.
        return null;
    }
    @Override
    public void showError(String msg, boolean useSuperInfo) {
    }
}
