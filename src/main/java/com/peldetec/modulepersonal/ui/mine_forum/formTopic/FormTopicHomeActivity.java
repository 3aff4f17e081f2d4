/*
 * Shows one forum topic: a header with cover image, description, view and comment counts, a follow
 * button and a horizontal customer list, above a two-page pager of topic posts. initData reads the
 * topic id and title from the launching intent, sends the detail request through the presenter and
 * installs the pager. showTopicDetail fills the header and passes the customer list to the strip
 * adapter. A follow tap sends the topic id to the presenter, and showFollowTopic restyles the
 * button from the state it is given. Tab labels and pager pages are kept in step whether the user
 * swipes or taps a tab.
 */
package com.peldetec.modulepersonal.ui.mine_forum.formTopic;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.NumberUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.statebar.ImmersionBar;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.ForumAttionBean;
import com.peldetec.libdata.bean.forum.ForumTopicDetailBean;
import com.peldetec.libdata.bean.forum.ForumTopicMoreBean;
import com.peldetec.libdata.widget.helper.RCImageView;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.adapter.IndexFormTopicFansAdapte;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.mvp.ForumTopicContract;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.mvp.ForumTopicPresenter;

import java.util.List;
import java.util.Map;

/**
 * Description:  话题主页
 */
public class FormTopicHomeActivity extends BaseActivity<ForumTopicPresenter> implements ForumTopicContract.View {

    private LinearLayout ll_back;
    private LinearLayout ll_follow;
    private ViewPager2 vp_content;
    private RecyclerView rv_fans;
    private TextView tv_follow_state;
    private RCImageView iv_content;
    private TextView tv_content;
    private TextView tv_title;
    private TextView tv_tab_1;
    private TextView tv_tab_2;
    private TextView tv_flow_num;
    /**
     * Topic id from the intent extras; sent with the detail and follow requests and passed to both
     * pager fragments.
     */
    private String topic_id;
    /**
     * Follow state as last read from the detail response; 1 means followed, any other value not
     * followed.
     */
    private int isFollowed;
    private String topicTitle;
    /**
     * Null until the detail arrives; the strip adapter is built before any data exists and gets
     * the real list later through setData.
     */
    private List<String> customerList;
    private DelegateAdapter delegateAdapter;
    private IndexFormTopicFansAdapte indexFormTopicFansAdapte;
    private ForumTopicDetailBean.TopicInfoDTO topicInfo;

    @Override
    protected ForumTopicPresenter createPresenter() {
        return new ForumTopicPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_form_topic_home;
    }

    @Override
    protected void initView() {
        // Binds every header view before initRecyclerView runs, because that method uses rv_fans;
        // initData also relies on tv_title being bound here.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_tab_1 = (TextView) findViewById(R.id.tv_tab_1);
        rv_fans = (RecyclerView) findViewById(R.id.rv_fans);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_tab_2 = (TextView) findViewById(R.id.tv_tab_2);
        vp_content = (ViewPager2) findViewById(R.id.vp_content);
        tv_flow_num = (TextView) findViewById(R.id.tv_flow_num);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_follow_state = (TextView) findViewById(R.id.tv_follow_state);
        iv_content = (RCImageView) findViewById(R.id.iv_content);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_follow = (LinearLayout) findViewById(R.id.ll_follow);
        // Attaches the toolbar to ImmersionBar with dark status-bar font for the light header.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
        //初始化头部粉丝列表
        initRecyclerView();
    }

    @Override
    protected void initData() {
        //传过来的话题id
        Bundle extras = getIntent().getExtras();
        // A missing topic_id falls back to "1" and a missing title to an empty string, so the
        // title then reads just "#".
        topic_id = extras.getString("topic_id", "1");
        topicTitle = extras.getString("topicTitle", "");
        tv_title.setText("#" + topicTitle);
        //检测网络并请求接口
        if (NetWorkUtils.isNetConnected(this)) {
            // Detail parameters: the constant t, the topic id and page fixed at "1"; offline, no
            // request is sent and the header keeps its layout defaults.
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("topic_id", topic_id);
            map.put("page", "1");
            mPresenter.requestTopicDetailData(map);
        } else {
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }

        // The pager is installed even when offline, so both tabs still get their fragments.
        vp_content.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 builds a type-1 TopicFragment and every other position, here only 1,
                // a type-2 one, both for the same topic id.
                if (position == 0) {
                    return TopicFragment.getFragment(1, topic_id);
                }
                return TopicFragment.getFragment(2, topic_id);
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
    }

    private void initRecyclerView() {
        // Horizontal layout so the customer row scrolls sideways; the DelegateAdapter holds just
        // this one adapter.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.HORIZONTAL);
        rv_fans.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rv_fans.setAdapter(delegateAdapter);

        // customerList is still null at this point; showTopicDetail later replaces it through
        // setData.
        indexFormTopicFansAdapte = new IndexFormTopicFansAdapte(this, customerList);
        delegateAdapter.addAdapter(indexFormTopicFansAdapte);
    }

    @Override
    protected void initListener() {
        // The tap sends only t and topic_id, with no wanted state; the button changes only when
        // showFollowTopic is called with the result.
        ll_follow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (NetWorkUtils.isNetConnected(FormTopicHomeActivity.this)) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("t", AppConstants.T);
                    map.put("topic_id", topic_id);
                    mPresenter.requestFollwoTopicListData(map);
                } else {
                    ReminderUtils.showMessage(getResources().getString(R.string.no_net));
                }

            }
        });
        ll_back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
        // Swipes restyle the tabs: the selected label becomes size 15 in #333333 and the other
        // size 12 in #666666.
        vp_content.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    tv_tab_1.setTextSize(15);
                    tv_tab_2.setTextSize(12);
                    tv_tab_1.setTextColor(Color.parseColor("#333333"));
                    tv_tab_2.setTextColor(Color.parseColor("#666666"));
                } else {
                    tv_tab_1.setTextColor(Color.parseColor("#666666"));
                    tv_tab_2.setTextColor(Color.parseColor("#333333"));
                    tv_tab_1.setTextSize(12);
                    tv_tab_2.setTextSize(15);
                }
            }
        });
        // Taps restyle directly as well as switching the page, because tapping the tab already
        // shown selects no new page and the page callback then does not run.
        tv_tab_1.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                tv_tab_1.setTextSize(15);
                tv_tab_2.setTextSize(12);
                tv_tab_1.setTextColor(Color.parseColor("#333333"));
                tv_tab_2.setTextColor(Color.parseColor("#666666"));
                vp_content.setCurrentItem(0);
            }
        });
        tv_tab_2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                vp_content.setCurrentItem(1);
                tv_tab_1.setTextColor(Color.parseColor("#666666"));
                tv_tab_2.setTextColor(Color.parseColor("#333333"));
                tv_tab_1.setTextSize(12);
                tv_tab_2.setTextSize(15);
            }
        });
    }

    /**
     * Only the message is shown; the header keeps whatever it last displayed.
     */
    @Override
    public void showError(String errMsg, boolean flag) {
        ReminderUtils.showMessage(errMsg);
    }

    @Override
    public void showForumHotTopicList(ForumTopicMoreBean listBean) {

    }

    @Override
    public void showTopicDetail(ForumTopicDetailBean bean) {
        // A null bean or null topic info leaves the header untouched.
        if (bean != null) {
            topicInfo = bean.getTopicInfo();
            if (topicInfo != null) {
                customerList = topicInfo.getCustomerList();
                if (indexFormTopicFansAdapte != null) {
                    indexFormTopicFansAdapte.setData(customerList);
                }
                isFollowed = topicInfo.getIsFollowed();
                String content = topicInfo.getContent();
                String cover = topicInfo.getCover();
                int commentNumber = topicInfo.getCommentNumber();
                int browseNumber = topicInfo.getBrowseNumber();
                // Both counts are formatted by NumberUtils with "en"; the line then reads browse
                // count, view label, three spaces, comment count, comment label.
                String intCommon = NumberUtils.intChange2Str(commentNumber, "en");
                String int2Str = NumberUtils.intChange2Str(browseNumber, "en");
                tv_content.setText(content);
                tv_flow_num.setText(int2Str + getResources().getString(R.string.form_center_view) + "   " + intCommon + getResources().getString(R.string.forum_detail_comments));
                GlideUtils.display(this, cover, iv_content);
                // Only 1 counts as followed: grey text on shape_gray_white_2. Any other value
                // shows "+ " and the follow label in white on shape_pink_18.
                if (isFollowed == 1) {
                    tv_follow_state.setText(getResources().getString(R.string.mearchant_store_followinged));
                    tv_follow_state.setTextColor(Color.parseColor("#9a9a9a"));
                    ll_follow.setBackgroundResource(R.drawable.shape_gray_white_2);
                } else {
                    tv_follow_state.setText("+ " + getResources().getString(R.string.mearchant_store_following));
                    tv_follow_state.setTextColor(Color.parseColor("#ffffff"));
                    ll_follow.setBackgroundResource(R.drawable.shape_pink_18);
                }
            }
        }
    }

    @Override
    public void showFollowTopic(ForumAttionBean bean) {
        // Same styling rule as showTopicDetail, keyed on getIs_follow() equal to 1.
        if (bean.getIs_follow() == 1) {
            tv_follow_state.setText(getResources().getString(R.string.mearchant_store_followinged));
            tv_follow_state.setTextColor(Color.parseColor("#9a9a9a"));
            ll_follow.setBackgroundResource(R.drawable.shape_gray_white_2);
        } else {
            tv_follow_state.setText("+ " + getResources().getString(R.string.mearchant_store_following));
            tv_follow_state.setTextColor(Color.parseColor("#ffffff"));
            ll_follow.setBackgroundResource(R.drawable.shape_pink_18);
        }
    }
}
