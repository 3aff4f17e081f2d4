/*
 * Shows a search screen for goods names with the keyboard open and the saved search history shown
 * as tags. Tapping a tag, or submitting text from the keyboard, opens the forum goods detail route
 * with "goods_content" under request code 100. A new non-empty term that is not yet in the history
 * is appended, saved to LocalSource and shown by refreshing the tags. When that screen returns
 * result code 100, its goods_list extra is passed back to this screen's caller with result code 98
 * and this screen finishes.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.libdata.local.LocalSource;
import com.peldetec.modulepersonal.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/*
 * 搜索需要添加的商品名
 * */
public class GoodsSearchActivity extends BaseActivity {

    private EditText etSearch;
    private ImageView ivClean;
    private TagFlowLayout tagFlowLayout;
    private LayoutInflater mInflater;
    private TextView tvTag,tvCancle;
    private List<String> historyForumList;
    private RelativeLayout rl_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void initView() {
        LinearLayout titleBar=findViewById(R.id.titleBar);
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarDarkFont(true)
                .init();
        etSearch = findViewById(R.id.et_search);
        ivClean = findViewById(R.id.iv_clean);
        tagFlowLayout = findViewById(R.id.flow_history);
        tvCancle = findViewById(R.id.tv_cancel);
        rl_content= findViewById(R.id.rl_content);
        mInflater = LayoutInflater.from(this);
        etSearch.setFocusable(true);//设置输入框可聚集
        etSearch.setFocusableInTouchMode(true);//设置触摸聚焦
        etSearch.requestFocus();//请求焦点
        // The soft keyboard is forced visible so the user can type at once into the focused field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//默认显示软键盘
    }

    @Override
    protected void initData() {
        // The tags are built from this list when the adapter is set. Later additions to the list
        // are saved to LocalSource and shown by notifying the adapter.
        historyForumList = LocalSource.getHistoryForumGoodsList();
        tagFlowLayout.setAdapter(new TagAdapter(historyForumList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // Each call inflates a new tag view. tvTag only holds the most recent one.
                tvTag = (TextView) mInflater.inflate(R.layout.item_tag_forum, tagFlowLayout, false);
                String content = o.toString().trim();
                tvTag.setText(content);
                return tvTag;
            }
        });

    }

    @Override
    protected void initListener() {
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(GoodsSearchActivity.this);//隐藏键盘
                finish();
            }
        });

        //点击历史记录进行搜索
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the same list the adapter was built from, so the tag and the
                // list entry stay in step.
                String editHistory = historyForumList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("goods_content", editHistory);
                ARouter.getInstance().build("/team/forum_goods_detail_activity").with(bundle).navigation(GoodsSearchActivity.this, 100);
                return true;
            }
        });

        //软键盘发送/回车键监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String content = v.getText().toString();

                // Because && binds tighter than ||, this fires on the IME send action, or on an
                // Enter key event when one is given.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    // For a hardware Enter, the key-down is consumed and only the key-up
                    // continues, so one press searches once.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // Empty input shows a message and opens nothing.
                    if (FormatUtil.isNull(content))
                    {
                        ReminderUtils.showMessage(getResources().getString(R.string.forum_search_empty));
                        return false;
                    }

                    //记录历史记录搜索
                    if (historyForumList!=null && !historyForumList.contains(content)){
                        historyForumList.add(content);
                        LocalSource.saveForumGoodsHistory(historyForumList);
                        tagFlowLayout.getAdapter().notifyDataChanged();
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("goods_content", content);
                    ARouter.getInstance().build("/team/forum_goods_detail_activity").with(bundle).navigation(GoodsSearchActivity.this, 100);
                    KeyboardUtils.hideSoftInput(GoodsSearchActivity.this);//隐藏键盘
                }
                // After a search this also returns false, so the editor's default action handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so a 100 result from any request ends this screen.
        if (resultCode == 100) {
            if (data == null) {
                return;
            }
            // The list is passed on unchanged. If the extra is absent, a null goods_list is
            // returned.
            ArrayList goods_list = data.getParcelableArrayListExtra("goods_list");

            setResult(98, new Intent().putExtra("goods_list", goods_list));
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg, boolean isNetWorkError) {

    }

}
