/*
 * Shows a forum user's profile page: a collapsing header with avatar, counts and bio, plus a tab
 * pager of issue, like and comment lists. The page is in one of two modes, chosen by customer_id
 * in initView: empty means the signed-in user's own page, anything else means another user's page.
 * initView wires the views, reads the extras, builds the pager and subscribes to login events.
 * initData asks the presenter for the matching profile. The presenter answers through the show*
 * callbacks, which fill the header and the follow and block controls. Follow, block and login
 * actions all end by reloading through initData or by patching the cached profile.
 */
package com.peldetec.baozi.ui.khforum.forumOther;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gyf.barlibrary.ImmersionBar;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.khforum.forumOther.mvp.ForumOtherContract;
import com.peldetec.baozi.ui.khforum.forumOther.mvp.ForumOtherPresenter;
import com.peldetec.lib.api.LoginEvent;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.nettool.rx.RxBus;
import com.peldetec.lib.nettool.utils.NetworkUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.NoScrollViewPager;
import com.peldetec.libdata.databean.CustomerCommentInfo;
import com.peldetec.libdata.databean.CustomerIssueInfo;
import com.peldetec.libdata.databean.CustomerLikeInfo;
import com.peldetec.libdata.databean.CustomerOtherPostInfo;
import com.peldetec.libdata.databean.CustomerPostInfo;
import com.peldetec.libdata.databean.FollowPostInfo;
import com.peldetec.libdata.databean.ForumHeadInfo;
import com.peldetec.libdata.databean.ForumShareOrderInfo;
import com.peldetec.libdata.databean.OrderCategoryInfo;
import com.peldetec.libdata.databean.ShareOtherOrderInfo;
import com.peldetec.libdata.dialog.BlackListDialog;
import com.peldetec.libdata.dialog.ConfirmLanguageDialog;
import com.peldetec.libdata.dialog.Report.FollowStatusDialog;
import com.peldetec.moduleorder.ui.adapter.FragmentAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Acts as the View half of the forum-other MVP contract. It only renders data and forwards user
 * actions to ForumOtherPresenter as string maps.
 */
public class ForumManagerActivity extends BaseActivity<ForumOtherPresenter> implements ForumOtherContract.View {
    private NoScrollViewPager viewpager;
    private MagicIndicator magicIndicator;
    private List<Fragment> mFragmentList;
    private FragmentAdapter mPagerAdapter;
    private List<String> titleList;
    private ImageView iv_bg;
    private ImageView iv_back;
    private CircleImageView iv_customer;
    private CircleImageView iv_customer_icon;
    private TextView tv_attention_number;
    private TextView tv_fans_number;
    private TextView tv_customer_name;
    private TextView tv_user_name;
    private TextView tv_description;
    private TextView tv_follow_state;
    private LinearLayout ll_attention;
    private LinearLayout ll_fans;
    private LinearLayout ll_follow;
    private LinearLayout ll_report;
    private LinearLayout ll_remove_black_list;
    private LinearLayout llBack;

    /**
     * 是否被关注
     */
    private int is_follow;
    /**
     * Own-profile data kept from the last showCustomerPostInfo. It stays null while viewing
     * someone else.
     */
    private CustomerPostInfo.CutomerInfoDTO customer;
    private Toolbar toolbar;
    /**
     * Id of the profile being viewed. It is empty or null for the signed-in user's own page, and
     * most branches in the class test it to choose between own and other behaviour.
     */
    private String customer_id;
    private String languageType;
    /**
     * Public so the hosted fragments or other callers can reach the same analytics instance. It is
     * created in initView.
     */
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Created on the thread that runs initView. Posting to it moves bus callbacks back onto that
     * thread before views are touched.
     */
    private Handler handler;
    /**
     * Login-event subscription created in initEvent. It is held so onDestroy can dispose it.
     */
    private Disposable subscribe;
    /**
     * Fields in this group cache the own profile for the edit screen. showOtherPostInfo overwrites
     * only portrait and nickname, because it shadows the other two with locals.
     */
    private String portrait;
    private String postIntroduce;
    private String postPic;
    private String nickname;
    /**
     * Non-empty once the other user is on the blacklist. It decides block versus unblock wording
     * and which request the confirm dialog sends.
     */
    private String black_list_id;
    private TextView tv_edit_information;
    /**
     * Other user's profile from the last showOtherPostInfo. The follow handler and the
     * follow/unfollow callbacks use its isFans flag as the current follow state.
     */
    private CustomerOtherPostInfo.CutomerInfoDTO otherCustomer;
    private AppBarLayout appbar;

    @Override
    protected ForumOtherPresenter createPresenter() {
        return new ForumOtherPresenter();
    }

    @Override
    protected void initView() {
        // All views are looked up before initEvent and setAvatorChange, because their listeners
        // touch these fields.
        toolbar = findViewById(R.id.toolbar);
        appbar = findViewById(R.id.appbar);
        viewpager = findViewById(R.id.viewpager);
        llBack = findViewById(R.id.ll_back);
        iv_bg = findViewById(R.id.iv_bg);
        iv_back = findViewById(R.id.iv_back);
        iv_customer_icon = findViewById(R.id.iv_customer_icon);

        tv_attention_number = findViewById(R.id.tv_attention_number);
        tv_fans_number = findViewById(R.id.tv_fans_number);
        tv_customer_name = findViewById(R.id.tv_customer_name);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_description = findViewById(R.id.tv_description);
        ll_fans = findViewById(R.id.ll_fans);
        ll_attention = findViewById(R.id.ll_attention);

        ll_follow = findViewById(R.id.ll_follow);
        tv_follow_state = findViewById(R.id.tv_follow_state);
        iv_customer = findViewById(R.id.iv_customer);
        ll_report = findViewById(R.id.ll_report);
        tv_edit_information = findViewById(R.id.tv_edit_information);
        ll_remove_black_list = findViewById(R.id.ll_remove_black_list);
        handler = new Handler();
        // The subscription starts here, before the pager exists, so a login event that arrives
        // early only triggers initData and touches no tab.
        initEvent();
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);

        // Starts with light status-bar icons to match the expanded header. setAvatorChange
        // switches the style as the header collapses.
        ImmersionBar.with(this).titleBar(toolbar)
                .statusBarDarkFont(false)
                .barColorTransform(R.color.base_333333)
                .init();
        setAvatorChange();
        languageType = GlobalUtils.getLanguageType();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle extras = getIntent().getExtras();
        // The stored user id, with an empty-string default when nothing is stored, is compared
        // with the requested id to find visits to one's own profile.
        String userId = GlobalUtils.get("userId", "");
        if (extras != null) {
            customer_id = extras.getString("customer_id");
            if (!FormatUtil.isNull(userId)) {
                if (TextUtils.equals(userId, customer_id)) {
                    // Opening your own profile through another user's id is treated like opening
                    // it with no id. Clearing it sends the rest of the page down the own-profile
                    // path.
                    customer_id = "";
                }
            }
            //查询自己的uid,
            if (FormatUtil.isNull(customer_id)) {
                // Own page: the follow button is hidden and the edit link and tab strip are shown.
                // Another user's page gets the reverse.
                ll_follow.setVisibility(View.GONE);
                tv_edit_information.setVisibility(View.VISIBLE);
                magicIndicator.setVisibility(View.VISIBLE);

            } else {
                ll_follow.setVisibility(View.VISIBLE);
                tv_edit_information.setVisibility(View.GONE);
                magicIndicator.setVisibility(View.GONE);
            }
        }
        // Tab titles come from a resource array. The adapter pairs them by index with the three
        // fragments, so the array order must match getInitFragmentData.
        titleList = Arrays.asList(getResources().getStringArray(R.array.forum_person_title));
        List<Fragment> initFragmentData = getInitFragmentData();
        mPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), initFragmentData, titleList);
        // The limit equals the fragment count, so every tab stays alive once created. The casts of
        // item 0 in the block callbacks rely on the posts tab being a live PersonIssueFaragment.
        viewpager.setOffscreenPageLimit(initFragmentData.size());
        viewpager.setAdapter(mPagerAdapter);
        initMagicIndicator();
    }

    @Override
    protected void initData() {
        // Both paths send t and page 1. Another user's page adds customer_id and calls
        // requestOtherPostInfo. The own page adds type 1 and calls requestCustomerPostInfo.
        if (NetworkUtils.isConnected(this)) {
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            map.put("page", "1");
            if (!FormatUtil.isNull(customer_id)) {
                map.put("customer_id", "" + customer_id);
                mPresenter.requestOtherPostInfo(map);
            } else {
                map.put("type", "1");
                mPresenter.requestCustomerPostInfo(map);
            }
        } else {
            // Offline, the user only sees a message and no request is made. The header keeps
            // whatever it showed before.
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }
    }

    /**
     * Restyles the toolbar as the app bar collapses. The status bar, back arrow, name colour and
     * small avatar flip together.
     */
    private void setAvatorChange() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero or negative while collapsing. Multiplying by 1f forces
                // floating-point division, so the scale runs from 0 (expanded) to 1 (fully
                // collapsed).
                double scale = Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange();
                // Example: offset -400 over a scroll range of 500 gives 0.8, so the collapsed
                // style applies. Offset -300 gives 0.6, which keeps the expanded style.
                if (scale >= 0.8) {
                    tv_customer_name.setTextColor(Color.parseColor("#363634"));
                    iv_customer.setVisibility(View.VISIBLE);
                    ImmersionBar.with(ForumManagerActivity.this).titleBar(toolbar)
                            .statusBarDarkFont(true)
                            .barColorTransform(R.color.base_333333)
                            .init();
                    iv_back.setBackgroundResource(R.drawable.icon_back_black_left);
                } else {
                    iv_customer.setVisibility(View.GONE);
                    ImmersionBar.with(ForumManagerActivity.this).titleBar(toolbar)
                            .statusBarDarkFont(false)
                            .barColorTransform(R.color.base_333333)
                            .init();
                    tv_customer_name.setTextColor(Color.parseColor("#FFFFFF"));
                    iv_back.setBackgroundResource(R.drawable.icon_back_white_left);
                }
            }
        });
    }

    /**
     * Builds the tab strip and binds it to the pager. With adjust mode on, the titles share the
     * strip's width evenly.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null title list yields an empty strip rather than an exception.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));

                // Normal title colour is dark on the own page and white on another user's page.
                // The selected colour is the same in both.
                if (FormatUtil.isNull(customer_id)) {
                    simplePagerTitleView.setNormalColor(Color.parseColor("#363634"));
                } else {
                    simplePagerTitleView.setNormalColor(Color.parseColor("#ffffff"));
                }
                simplePagerTitleView.setSelectedColor(Color.parseColor("#D81D40"));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches tabs only on the own page. On another user's
                        // page the strip is hidden and taps do nothing.
                        if (FormatUtil.isNull(customer_id)) {
                            viewpager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.parseColor("#D81D40"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    protected void initListener() {
        // Both counters open the same follow-list screen for this customer_id. pageIndex 0 is used
        // from the following counter and 1 from the fans counter.
        ll_attention.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("customer_id", customer_id);
                bundle.putInt("pageIndex", 0);
                bundle.putBoolean("showfans", true);
                ARouterUtil.goActivity("/app/cus_follow_activity", bundle);
            }
        });
        ll_fans.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("customer_id", customer_id);
                bundle.putBoolean("showfans", true);
                bundle.putInt("pageIndex", 1);
                ARouterUtil.goActivity("/app/cus_follow_activity", bundle);
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Follow toggle for another user's page. It needs login and the loaded profile, and it
        // reads the cached isFans flag to choose follow or unfollow.
        ll_follow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // profile data not loaded yet
                if (otherCustomer == null) {
                    return;
                }
                int isFans = otherCustomer.getIsFans();
                if (GlobalUtils.isLogin()) {
                    // Already following: a confirmation dialog is shown first, and only its top
                    // action sends requestDelFansData. Not following: requestAttentionData is sent
                    // at once.
                    if (isFans == 1) {
                        FollowStatusDialog reportPicDialog = new FollowStatusDialog();
                        reportPicDialog.show(getSupportFragmentManager(), "");
                        reportPicDialog.setOnReportClickListener(new FollowStatusDialog.OnReportClickLintener() {
                            @Override
                            public void OnTopClick() {
                                reportPicDialog.dismiss();
                                Map<String, String> map = new ArrayMap<>();
                                map.put("t", AppConstants.T);
                                map.put("customer_id", customer_id);
                                mPresenter.requestDelFansData(map);
                            }

                            @Override
                            public void OnBottomClick() {
                                reportPicDialog.dismiss();
                            }
                        });

                    } else {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("t", AppConstants.T);
                        map.put("customer_id", customer_id);
                        mPresenter.requestAttentionData(map);
                    }
                } else {
                    // A logged-out tap only opens login. If a LoginEvent is later posted on the
                    // bus, initEvent reloads the page.
                    ARouterUtil.goActivity("/login/login_activity");
                }
            }
        });
        tv_edit_information.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Passes the own-profile values cached by showCustomerPostInfo to the edit screen.
                // They are null if that data has not arrived yet.
                Bundle bundle = new Bundle();
                bundle.putString("portrait", portrait);
                bundle.putString("postPic", postPic);
                bundle.putString("nickname", nickname);
                bundle.putString("postIntroduce", postIntroduce);
                ARouter.getInstance().build("/team/forum_edit_info_activity").with(bundle).navigation(ForumManagerActivity.this);

            }
        });
        ll_report.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The dialog's mode comes from whether a blacklist id is already known. Its report
                // action leads to the block or unblock confirmation.
                BlackListDialog blackListDialog = BlackListDialog.newInstance(FormatUtil.isNull(black_list_id) ? 0 : 1);
                blackListDialog.setOnReportClickListener(() -> {
                    showConfirmDialog();
                });
                blackListDialog.show(getSupportFragmentManager(), "");
            }
        });
        ll_remove_black_list.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The remove-from-blacklist button always opens the dialog in mode 1. The
                // confirmation only follows when a blacklist id is known.
                BlackListDialog blackListDialog = BlackListDialog.newInstance(1);
                blackListDialog.setOnReportClickListener(() -> {
                    if (!FormatUtil.isNull(black_list_id)) {
                        showConfirmDialog();
                    }
                });
                blackListDialog.show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Builds a confirm dialog whose text depends on the UI language and on whether the user is
     * already blacklisted. It sends the matching request on commit.
     */
    private void showConfirmDialog() {
        String title = "";
        String content = "";
        // A local copy that shadows the field, so the check uses the current language even if it
        // changed after initView.
        String languageType = GlobalUtils.getLanguageType();
        int type = 0;
        // Any language code containing "en" gets the English texts with dialog type 0. Every other
        // language gets the Chinese texts with type 1.
        if (languageType.contains("en")) {
            if (FormatUtil.isNull(black_list_id)) {
                title = "Block";
                content = "This user's posts is hidden";
            } else {
                title = "Unblock";
                content = "This user's posts won't be hidden";
            }
            type = 0;

        } else {
            if (FormatUtil.isNull(black_list_id)) {
                title = "加入黑名单";
                content = "该用户被您加入黑名单，帖子将被隐藏";
            } else {
                title = "移除黑名单";
                content = "移除后，该用户的帖子将不再被隐藏";
            }
            type = 1;
        }
        new ConfirmLanguageDialog(ForumManagerActivity.this, title, content, type).show(new ConfirmLanguageDialog.onClick() {
            @Override
            public void commit(ConfirmLanguageDialog conn) {
                conn.dismiss();
                // Nothing is sent on the own page, where customer_id is empty. Otherwise a missing
                // blacklist id means block through requestShieldPost, and a known one means
                // unblock by that id.
                if (!FormatUtil.isNull(customer_id)) {
                    if (FormatUtil.isNull(black_list_id)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("type", "1");
                        map.put("type_id", customer_id);
                        mPresenter.requestShieldPost(map);
                    } else {
                        mPresenter.requestRemoveBlackList(black_list_id);
                    }
                }
            }

            @Override
            public void cancel(ConfirmLanguageDialog conn) {
                conn.dismiss();
            }
        });
    }

    /**
     * Each LoginEvent on the bus reloads the profile, so the follow state and counters match the
     * newly signed-in user.
     */
    private void initEvent() {
        subscribe = RxBus.getDefault().toObservable(LoginEvent.class).subscribe(new Consumer<LoginEvent>() {
            @Override
            public void accept(LoginEvent loginEvent) throws Exception {
                // The bus may emit on any thread, so the reload is posted to the handler before it
                // touches views.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        });
    }

    /**
     * Fragment order fixes the tab order: issues, likes, comments. Only the first two receive
     * customer_id, and the comment tab is created without it.
     */
    private List<Fragment> getInitFragmentData() {
        mFragmentList = new ArrayList<>();
        PersonIssueFaragment personIssueFaragment = PersonIssueFaragment.newInstance(customer_id);
        PersonLikeFaragment personLikeFaragment = PersonLikeFaragment.newInstance(customer_id);
        PersonCommentFaragment personCommentFaragment = new PersonCommentFaragment();
        mFragmentList.add(personIssueFaragment);
        mFragmentList.add(personLikeFaragment);
        mFragmentList.add(personCommentFaragment);
        return mFragmentList;
    }

    @Override
    public void showError(String msg, boolean flag) {
        ReminderUtils.showMessage(msg);
    }

    @Override
    public void showOrderCategoryInfo(OrderCategoryInfo data) {

    }

    /**
     * Follow succeeded. The cached isFans is set to 1 so the next tap offers unfollow, and the
     * button takes the same followed style as showOtherPostInfo.
     */
    @Override
    public void showfollowCustomer(Object data) {
        if (ForumManagerActivity.this.otherCustomer != null) {
            ForumManagerActivity.this.otherCustomer.setIsFans(1);
        }
        tv_follow_state.setText("" + getResources().getString(R.string.mearchant_store_followinged));
        tv_follow_state.setTextColor(Color.parseColor("#9a9a9a"));
        ll_follow.setBackgroundResource(R.drawable.shape_gray_white_2);
    }

    /**
     * Unfollow succeeded. The cached isFans is reset to 0 so the next tap follows again, and the
     * button returns to the pink follow style.
     */
    @Override
    public void showDelForumCustomerFans(Object data) {
        if (ForumManagerActivity.this.otherCustomer != null) {
            ForumManagerActivity.this.otherCustomer.setIsFans(0);
        }
        tv_follow_state.setText("+ " + getResources().getString(R.string.mearchant_store_following));
        tv_follow_state.setTextColor(Color.parseColor("#ffffff"));
        ll_follow.setBackgroundResource(R.drawable.shape_pink_18);
    }

    @Override
    public void showCustomerLikeInfo(CustomerLikeInfo data) {

    }

    @Override
    public void showCustomerIssueInfo(CustomerIssueInfo data) {

    }

    @Override
    public void showCustomerCommentInfo(CustomerCommentInfo data) {

    }

    /**
     * Own-profile response. It fills the header and stores the portrait, background, nickname and
     * intro for the edit screen.
     */
    @Override
    public void showCustomerPostInfo(CustomerPostInfo data) {
        if (data != null) {
            CustomerPostInfo.CutomerInfoDTO cutomerInfo = data.getCutomerInfo();
            customer = cutomerInfo;
            portrait = cutomerInfo.getPortrait();
            // Counts are ints turned into text by string concatenation. Zero shows as "0".
            int getFansCount = cutomerInfo.getGetFansCount();
            int followCount = cutomerInfo.getFollowCount();
            postIntroduce = cutomerInfo.getPostIntroduce();
            postPic = cutomerInfo.getPostPic();
            nickname = cutomerInfo.getNickname();
            tv_attention_number.setText("" + followCount);
            tv_fans_number.setText("" + getFansCount);
            tv_user_name.setText(nickname);
            // An empty intro falls back to a resource string in the description line.
            if (FormatUtil.isNull(postIntroduce)) {
                tv_description.setText("" + getResources().getString(R.string.mearchant_store_following));
            } else {
                tv_description.setText(postIntroduce);
            }

            // The same portrait goes into the large header avatar and the small toolbar avatar
            // shown when collapsed. The background image falls back to a default drawable if it
            // fails to load.
            GlideUtils.display(this, portrait, iv_customer_icon);
            GlideUtils.display(this, portrait, iv_customer);
            GlideUtils.displaywithErr(this, postPic, iv_bg, R.drawable.bg_form_center);
        }
    }

    /**
     * Other-user response. It stores the profile, blacklist id and follow flag, fills the header,
     * then sets the block and follow controls.
     */
    @Override
    public void showOtherPostInfo(CustomerOtherPostInfo data) {
        if (data != null) {
            CustomerOtherPostInfo.CutomerInfoDTO cutomerInfo = data.getCutomerInfo();
            otherCustomer = cutomerInfo;
            black_list_id = cutomerInfo.getBlackListId();
            is_follow = cutomerInfo.getIsFans();
            portrait = cutomerInfo.getPortrait();
            int getFansCount = cutomerInfo.getGetFansCount();
            int followCount = cutomerInfo.getFollowCount();
            // These locals shadow the fields, so another user's intro and background never reach
            // the edit-screen fields.
            String postIntroduce = cutomerInfo.getPostIntroduce();
            String postPic = cutomerInfo.getPostPic();
            nickname = cutomerInfo.getNickname();

            tv_attention_number.setText("" + followCount);
            tv_fans_number.setText("" + getFansCount);
            tv_user_name.setText(nickname);
            if (FormatUtil.isNull(postIntroduce)) {
                tv_description.setText("" + getResources().getString(R.string.mearchant_store_following));
            } else {
                tv_description.setText(postIntroduce);
            }

            GlideUtils.display(this, portrait, iv_customer_icon);
            GlideUtils.display(this, portrait, iv_customer);
            GlideUtils.displaywithErr(this, postPic, iv_bg, R.drawable.bg_form_center);

            // The block and follow controls are set only on another user's page. An isShield of 1
            // shows the remove-from-blacklist button instead of follow.
            if (!FormatUtil.isNull(customer_id)) {
                if (otherCustomer.getIsShield() == 1) {
                    ll_remove_black_list.setVisibility(View.VISIBLE);
                    ll_follow.setVisibility(View.GONE);
                    // Only the posts tab shows the block; the activity's showShieldPost reloads this head,
                    // which would come back blocked again.
                    if (mPagerAdapter != null && mPagerAdapter.getCount() > 0) {
                        ((PersonIssueFaragment) mPagerAdapter.getItem(0)).showShieldPost(null);
                    }
                } else {
                    ll_remove_black_list.setVisibility(View.GONE);
                    ll_follow.setVisibility(View.VISIBLE);
                    //查看别人的关注状态
                    if (is_follow == 1) {
                        tv_follow_state.setText("" + getResources().getString(R.string.mearchant_store_followinged));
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
    }

    @Override
    public void showfabulousForumPost(FollowPostInfo data) {

    }

    @Override
    public void showForumdDel(Object data) {

    }

    @Override
    public void showshareOrderList(ForumShareOrderInfo data) {

    }

    @Override
    public void showShareOtherOrderList(ShareOtherOrderInfo data) {

    }

    /**
     * Block succeeded. The header is reloaded to pick up the new state, and the response is passed
     * to the posts tab, which is assumed to sit at index 0.
     */
    @Override
    public void showShieldPost(Object data) {
        initData();
        if (mPagerAdapter != null && mPagerAdapter.getCount() > 0) {
            PersonIssueFaragment item = (PersonIssueFaragment) mPagerAdapter.getItem(0);
            item.showShieldPost(data);
        }
    }

    /**
     * Unblock succeeded. The header is reloaded and the posts tab refetches its list so the
     * unhidden posts return.
     */
    @Override
    public void showRemoveBlackList(Object data) {
        initData();
        if (mPagerAdapter != null && mPagerAdapter.getCount() > 0) {
            PersonIssueFaragment item = (PersonIssueFaragment) mPagerAdapter.getItem(0);
            item.initData();
        }
    }

    @Override
    public void showPersonalCenterHeadData(ForumHeadInfo data) {

    }

    /**
     * Disposing the subscription stops later login events from reloading an activity that has been
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_manager;
    }
}
