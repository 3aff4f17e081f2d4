/*
 * Shows a red-bag sharing leaderboard. The header holds the user's avatar, name, group count and
 * whether they are on the board, with a three-place podium below and the remaining ranks in a
 * list. initView binds the views and sets up full-screen mode, and initData sends the detail and
 * board requests together. The detail response fills the header and podium and stores the share
 * info, rule page and activity id that the share and rule buttons read later. The board response
 * fills the list from its fourth entry onward. Sharing copies a text to the clipboard and, if
 * WeChat is installed, opens it.
 */
package com.peldetec.baozi.ui.acitive.sharered;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.acitive.sharered.adapter.RankingCusAdapter;
import com.peldetec.baozi.ui.acitive.sharered.mvp.RedActivityContract;
import com.peldetec.baozi.ui.acitive.sharered.mvp.RedActivityPresenter;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseActivity;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.NetWorkUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.state.StateView;
import com.peldetec.libdata.bean.home.RedBagBoardInfo;
import com.peldetec.libdata.bean.home.RedBagCreatlInfo;
import com.peldetec.libdata.bean.home.RedBagDetailInfo;
import com.peldetec.libdata.bean.home.RedBagHelpInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RedRankingActivity extends BaseActivity<RedActivityPresenter> implements RedActivityContract.View {
    private CircleImageView iv_user_img;
    private CircleImageView iv_rank_no1;
    private CircleImageView iv_rank_no2;
    private CircleImageView iv_rank_no3;
    private TextView tv_user_name, tv_cus_board, tv_share_friend;
    private TextView tv_rank1_name, tv_rank1_num;
    private TextView tv_rank2_name, tv_rank2_num;
    private TextView tv_rank3_name, tv_rank3_num;
    private TextView tv_state_board;
    private Toolbar toolbar;
    private ImageView iv_back;
    private TextView tv_ranking_rule;
    private RecyclerView rv_ranking_cus;
    /**
     * Appended as the lang parameter when the rule page is opened.
     */
    private String languageType;
    /**
     * Board entries after the first three; stays null until a board response has at least two
     * entries.
     */
    private List<RedBagBoardInfo.RankListBean> mRankList;
    private RankingCusAdapter rankingCusAdapter;
    /**
     * Rule page address from the detail response; until it is set, the rule button does nothing.
     */
    private String activityRule;
    private StateView stateView;
    /**
     * Null until the detail response arrives, and taps on the share button are ignored until then.
     */
    private RedBagDetailInfo.ShareInfoBean share_info;
    /**
     * Stays 0 until the detail response sets it, and is appended to the shared link.
     */
    private int activity_id;

    @Override
    protected RedActivityPresenter createPresenter() {
        return new RedActivityPresenter();
    }

    @Override
    protected void initView() {
        View topView = findViewById(R.id.top_view);
        toolbar = findViewById(R.id.toolbar);
        iv_back = findViewById(R.id.iv_back);
        tv_ranking_rule = findViewById(R.id.tv_ranking_rule);
        rv_ranking_cus = findViewById(R.id.rv_ranking_cus);
        tv_cus_board = findViewById(R.id.tv_cus_board);
        tv_share_friend = findViewById(R.id.tv_share_friend);
        tv_user_name = findViewById(R.id.tv_user_name);
        iv_user_img = findViewById(R.id.iv_user_img);
        iv_rank_no1 = findViewById(R.id.iv_rank_no1);
        iv_rank_no2 = findViewById(R.id.iv_rank_no2);
        iv_rank_no3 = findViewById(R.id.iv_rank_no3);
        tv_rank1_name = findViewById(R.id.tv_rank1_name);
        tv_rank2_name = findViewById(R.id.tv_rank2_name);
        tv_rank3_name = findViewById(R.id.tv_rank3_name);
        tv_rank1_num = findViewById(R.id.tv_rank1_num);
        tv_rank2_num = findViewById(R.id.tv_rank2_num);
        tv_rank3_num = findViewById(R.id.tv_rank3_num);
        tv_state_board = findViewById(R.id.tv_state_board);
        stateView = findViewById(R.id.stateView);
        // topView stands in for the status bar so content is not drawn under it in full-screen
        // mode.
        ImmersionBar.with(this)
                .statusBarView(topView)
                .navigationBarColor(R.color.colorPrimary)
                .fullScreen(true)
                .init();
        languageType = GlobalUtils.getLanguageType();
        iniRecyclerView();

        hideBottomUIMenu();
    }

    /**
     * 隐藏底部虚拟按键
     */
    protected void hideBottomUIMenu() {


        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from API 19. Older versions just hide the
        // navigation bar; newer ones also hide the status bar and let a swipe show both bars
        // briefly before they hide again.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void iniRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_ranking_cus.setLayoutManager(manager);

    }

    @Override
    protected void initData() {
        //网络状态判断
        if (NetWorkUtils.isNetConnected(this)) {
            // Each request gets its own map carrying only the t parameter.
            Map<String, String> map = new ArrayMap<>();
            map.put("t", AppConstants.T);
            // Loading stays visible until showRedBagDetail switches to content, or a failure to
            // the retry view. The board response does not change the state view.
            stateView.showLoading();
            //请求接口数据
            Map<String, String> boardMap = new ArrayMap<>();
            boardMap.put("t", AppConstants.T);
            // Both requests are sent without waiting on each other, so either response can come
            // first. They update separate views, and only the detail response changes the state
            // view.
            mPresenter.requestRedBagDetailData(map);
            mPresenter.requestRedBagBoardData(boardMap);
        } else {
            // showRetry is used as the offline state; its retry button calls initData again, which
            // repeats this check.
            stateView.showRetry(false);
            ReminderUtils.showMessage(getResources().getString(R.string.no_net));
        }

    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
        tv_ranking_rule.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                if (!FormatUtil.isNull(activityRule)) {
                    // For a rule address R and language en, the loaded page is R?lang=en.
                    bundle.putString("urlLink", activityRule + "?lang=" + languageType);
                    bundle.putString("title", getResources().getString(R.string.distribution_ranking_rule));
                    ARouterUtil.goActivity("/base/web_activity", bundle);
                }
            }
        });
        tv_share_friend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(null != share_info){
                    String share_url = share_info.getShare_url();
                    // For title T, share address U and activity id 12, the text is "T
                    // \nU?activity_id=12". Before a detail response arrives, the id part is 0.
                    String activityInfo = share_info.getShare_title()+" "+"\n" + share_url+"?activity_id="+activity_id;

                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("", activityInfo));
                    PackageManager packageManager = getPackageManager();
                    Intent wechat = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                    // WeChat may not be installed
                    if (null != wechat) {
                        // A new MAIN/LAUNCHER intent aimed at the same component, with
                        // FLAG_ACTIVITY_NEW_TASK, opens WeChat at its launch screen.
                        Intent wechatIntent = new Intent(Intent.ACTION_MAIN);
                        wechatIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        wechatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        wechatIntent.setComponent(wechat.getComponent());
                        startActivity(wechatIntent);
                    }
                }

            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
    }

    @Override
    public void showError(String msg, boolean isNetError) {
        // A failure while the loading view covers the page turns it into the retry view; a
        // failure on the loaded page leaves it.
        if (stateView.getVisibility() == View.VISIBLE) {
            stateView.showRetry(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_ranking;
    }

    @Override
    public void showRedBagDetail(RedBagDetailInfo detailInfo) {
        // The content is shown before the null check, so a null detail still clears the loading
        // view.
        stateView.showContent();
        if (null != detailInfo) {
            String portrait = detailInfo.getPortrait();
            String nickname = detailInfo.getNickname();
            int group_num = detailInfo.getGroup_num();
            // Any group order above 0 counts as being on the board.
            int isInTop = detailInfo.getGroup_order();
            activity_id = detailInfo.getActivity_id();
            share_info = detailInfo.getShare_info();
            activityRule = detailInfo.getRule();
            GlideUtils.displaywithErr(this, portrait, iv_user_img, R.drawable.icon_sign_erro);
            tv_user_name.setText(nickname);
            // For example, 8 gives "8人".
            tv_cus_board.setText(group_num + "人");
            if (isInTop > 0) {
                tv_state_board.setText("已上榜");
            } else {
                tv_state_board.setText("未上榜");
            }
            List<RedBagDetailInfo.GroupBillboardBean> group_billboard = detailInfo.getGroup_billboard();
            // The podium is filled only when at least three entries arrive; with fewer, the three
            // slots keep whatever they showed before.
            if (null != group_billboard && group_billboard.size() >= 3) {
                for (int i = 0; i < group_billboard.size(); i++) {
                    RedBagDetailInfo.GroupBillboardBean groupBillboardBean = group_billboard.get(i);
                    //微信头像 昵称 领取的红包格式
                    int group_order = groupBillboardBean.getGroup_num();
                    String name = groupBillboardBean.getNickname();
                    String img = groupBillboardBean.getPortrait();
                    // A null name or one shorter than 2 characters skips its slot without shifting
                    // later entries up, so that slot keeps its previous content.
                    if (FormatUtil.isNull(name) || name.length() < 2) {
                        continue;
                    } else {
                        // Names are passed through FormatUtil.hideCardNo before display.
                        String shortName = FormatUtil.hideCardNo(name);
                        if (i == 0) {
                            // Each place shows a fixed amount under the name: $500 first, $200
                            // second, $100 third. Entries past index 2 are read but never shown.
                            tv_rank1_name.setText(shortName + "\n" + "$500");
                            tv_rank1_num.setText(group_order + "人");
                            GlideUtils.displaywithErr(this, img, iv_rank_no1, R.drawable.icon_sign_erro);
                        } else if (i == 1) {
                            tv_rank2_name.setText(shortName + "\n" + "$200");
                            tv_rank2_num.setText(group_order + "人");
                            GlideUtils.displaywithErr(this, img, iv_rank_no2, R.drawable.icon_sign_erro);
                        } else if (i == 2) {
                            tv_rank3_name.setText(shortName + "\n" + "$100");
                            tv_rank3_num.setText(group_order + "人");
                            GlideUtils.displaywithErr(this, img, iv_rank_no3, R.drawable.icon_sign_erro);

                        }
                    }


                }
            }

        }

    }

    /**
     * This and the other empty callbacks below are required by RedActivityContract.View but have
     * no effect on this screen.
     */
    @Override
    public void showRedBagCreate(RedBagCreatlInfo creatlInfo) {

    }

    @Override
    public void showRedBagStartInfo(Object startInfo) {

    }

    @Override
    public void showRedBagChanceInfo(Object changeInfo) {

    }

    @Override
    public void showRedBagBoardInfo(RedBagBoardInfo boardInfo) {
        if (null != boardInfo) {
            List<RedBagBoardInfo.RankListBean> rank_list = boardInfo.getRank_list();
            // Only entries from index 3 onward are copied, since the podium shows the first three.
            // Ten entries give a list of seven, and two or three give an empty list. With fewer
            // than two entries mRankList is left as it was, which may still be null.
            if (null != rank_list && rank_list.size() >= 2) {
                mRankList = new ArrayList<>();
                for (int i = 0; i < rank_list.size(); i++) {
                    RedBagBoardInfo.RankListBean rankListBean = rank_list.get(i);
                    if (i > 2) {
                        mRankList.add(rankListBean);
                    }
                }
            }
            // The adapter is created on the first board response and reused for later ones through
            // setData.
            if (null == rankingCusAdapter) {
                rankingCusAdapter = new RankingCusAdapter(this, mRankList);
                rv_ranking_cus.setAdapter(rankingCusAdapter);
            } else {
                rankingCusAdapter.setData(mRankList);
            }
        }

    }

    @Override
    public void showJoinErro(String erro_msg) {

    }

    @Override
    public void showRedBagJoin(RedBagHelpInfo helpInfo) {

    }
}
