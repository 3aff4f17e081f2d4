/*
 * Lets the user page through a list of images in a ViewPager, one PostTagFragment per image,
 * attach tags or goods to the image on screen, and then return the updated list to the caller. The
 * TagCommitInfo list arrives in the intent extras under "urlList", with the starting index under
 * "urlPos". currentFragment and currentpos track the visible page, and the search and goods
 * buttons, EventBus tag events and forwarded activity results all act on that fragment. Either
 * toolbar button writes each fragment's tags back into the list and finishes with RESULT_OK after
 * a one-second delay. A two-step guide is shown until the user clicks through it.
 */
package com.peldetec.modulepersonal.ui.photoView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.StatusColorUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.toolbar.SimpleFuncListener;
import com.peldetec.lib.widget.toolbar.SimpleToolBar;
import com.peldetec.libdata.bean.forum.ForumAddBean;
import com.peldetec.libdata.databean.ForumOrderGoodsInfo;
import com.peldetec.libdata.databean.SearchForWordInfo;
import com.peldetec.libdata.databean.TagCommitInfo;
import com.peldetec.libdata.databean.TagModel;
import com.peldetec.libdata.event.FormTagEvent;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.ForumAdd.PostTagFragment;
import com.peldetec.modulepersonal.ui.mine_forum.ForumAdd.PostTagFragmentAdapter;
import com.peldetec.modulepersonal.ui.photoView.adapter.ForumGoodsBuyAdapter;
import com.peldetec.modulepersonal.ui.photoView.mvp.ForumReleaseContract;
import com.peldetec.modulepersonal.ui.photoView.mvp.ForumReleasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhotoViewActivity extends BaseActivity<ForumReleasePresenter> implements ForumReleaseContract.View, ForumGoodsBuyAdapter.OnGoodsClickListener  {

    /**
     * The fragment of the page now on screen. It is replaced on every page change and is the
     * target of all tag and goods actions.
     */
    private PostTagFragment currentFragment;
    private int currentpos;

    private RelativeLayout rl_fishpond_step1,
            rl_fishpond_step2;

    private SimpleToolBar toolBar;
    private ViewPager viewPager;
    private TextView tv_tag_left, tv_tag_right, tv_buy_goods, tv_search, tvSearch;
    /**
     * Holds one fragment per entry of mTagInfoList, in the same index order, which getTagList
     * relies on to pair tags with entries.
     */
    private ArrayList<PostTagFragment> fragments;

    private  List<TagCommitInfo> mTagInfoList;

    private boolean isLoadMore;
    private LinearLayout ll_description;

    private List<ForumOrderGoodsInfo.GoodsListBean> goodsList;
    private ForumGoodsBuyAdapter forumGoodsBuyAdapter;
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected ForumReleasePresenter createPresenter() {
        return new ForumReleasePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initView() {
        toolBar = findViewById(R.id.toolbar);

        viewPager = findViewById(R.id.vp_post_tag);
        tv_tag_left = findViewById(R.id.tv_tag_left);
        tv_tag_right = findViewById(R.id.tv_tag_right);
        tv_buy_goods = findViewById(R.id.tv_buy_goods);
        tv_search = findViewById(R.id.tv_search);
        ll_description = findViewById(R.id.ll_description);

        rl_fishpond_step1 = findViewById(R.id.rl_fishpond_step1);
        rl_fishpond_step2 = findViewById(R.id.rl_fishpond_step2);


        StatusColorUtils.setStatusColor(this, R.color.colorffffff);
        EventBus.getDefault().register(this);

        // Makes the pager a square as wide as the screen.
        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        // The guide overlay appears only while the first-view flag is unset, and the step click
        // handlers set that flag.
        if (!GlobalUtils.getFirstViewTag()) {
            ll_description.setVisibility(View.VISIBLE);
            rl_fishpond_step1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTagInfoList = extras.getParcelableArrayList("urlList");
            currentpos = extras.getInt("urlPos", 0);
            // The title is 1-based. For example, urlPos 2 with five entries shows "3/5".
            toolBar.setTitle((currentpos+1) + "/" + mTagInfoList.size());
        }
        toolBar.setRightText(getResources().getString(R.string.forum_search_done));
        setNormalAdapter();
    }

    private void setNormalAdapter() {

        fragments = new ArrayList<>();
        PostTagFragmentAdapter mAdapter;
        // Each fragment receives the whole list plus its own index i.
        for (int i = 0; i < mTagInfoList.size(); ++i) {
            currentFragment = PostTagFragment.newInstance(mTagInfoList, i);
            fragments.add(currentFragment);

        }
        mAdapter = new PostTagFragmentAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // Set directly so that the buttons and events have a target before any page-change
        // callback fires.
        currentFragment = fragments.get(currentpos);
        viewPager.setCurrentItem(currentpos);
    }

    @Override
    protected void initListener() {
        // The left and right toolbar buttons both save the tags and return them, so the caller
        // gets the edits either way.
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                getTagList();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps currentpos and the "n/total" title in step with the visible page.
                currentpos = i;
                toolBar.setTitle((i + 1) + "/" + mTagInfoList.size());
                try {
                    currentFragment = fragments.get(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        toolBar.setRightTextClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                getTagList();
            }
        });
        tv_buy_goods.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Acts on the image currently on screen, not on every page.
                currentFragment.addSearchGoods();

            }
        });
        rl_fishpond_step1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the flag on the first step already, so the guide does not show again even
                // if the second step is never clicked.
                GlobalUtils.putFirstViewTag(true);
                rl_fishpond_step1.setVisibility(View.GONE);
                rl_fishpond_step2.setVisibility(View.VISIBLE);
            }
        });
        rl_fishpond_step2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalUtils.putFirstViewTag(true);
                ll_description.setVisibility(View.GONE);
            }
        });
        tv_search.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                currentFragment.addSearchTag();
            }
        });
    }

    /**
     * Copies each fragment's tags into the list entry at the same index, using an empty list when
     * a fragment returns null, and asks the fragment to save them. It then returns the list under
     * the same "urlList" key it was read from.
     */
    private void getTagList() {
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                List<TagModel> tages = fragments.get(i).getTages();
                if (tages == null) {
                    tages = new ArrayList<>();
                }
                mTagInfoList.get(i).setTagModel(tages);
                fragments.get(i).savaTags();
            }
        }
        final Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast needs an ArrayList, which the list is when it was read with
        // getParcelableArrayList.
        bundle.putParcelableArrayList("urlList", (ArrayList<? extends Parcelable>) mTagInfoList);
        intent.putExtras(bundle);
        // Result and finish are posted one second later on this thread's looper, after the
        // fragments' saves have been started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }, 1000);
    }

    @Override
    public void OnGodosClickListener(String goodsName, String place_id) {

    }


    @Override
    public void showError(String errorMsg, boolean isMart) {
        ReminderUtils.showMessage(errorMsg);
    }

    @Override
    public void showReleasePost(ForumAddBean entry) {

    }

    @Override
    public void showSearchForWord(SearchForWordInfo entry) {

    }

    @Override
    public void showForumOrderGoods(ForumOrderGoodsInfo entry) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tag-pick and goods-tag results are handed to the visible fragment. Other request codes
        // get only the base handling.
        if (requestCode == AppConstants.REQUEST_CODE_PICK_TAG) {
            if (currentFragment != null) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == AppConstants.REQUEST_FORM_GOO_TAG) {
            if (currentFragment != null) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }


    }

    /**
     * A FormTagEvent from EventBus adds a tag with the goods name and id to the image on screen.
     */
    @Subscribe
    public void onPayBackEvent(FormTagEvent event) {
        String goods_name = event.getGoods_name();
        String googs_id = event.getGoogs_id();
        currentFragment.addTag(goods_name, googs_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so this activity stops receiving events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
