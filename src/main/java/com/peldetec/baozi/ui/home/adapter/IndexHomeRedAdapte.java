/*
 * Builds one home-page row with two optional panels: a consumer ranking and a red-packet rain
 * countdown. Bind first sets the row background. It then shows the ranking panel only when ranking
 * is open and has at least four entries, filling three fixed slots and passing entries ranked
 * above three to a nested IndexHomeRanklAdapte that is kept across binds. Next it sets up the
 * red-packet panel from its open flag, show state and times, starting the countdown and asking the
 * listener to refresh when the countdown ends. onViewAttachedToWindow restarts the countdown from
 * the end time given to setData, and every tap goes through OnNewRedClickLintener.
 */
package com.peldetec.baozi.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.baozi.ui.home.adapter.childAdpter.IndexHomeRanklAdapte;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.BannerLayoutManager;
import com.peldetec.lib.widget.CountdownView.CountdownView;
import com.peldetec.libdata.bean.home.HomeRankingInfo;
import com.peldetec.libdata.widget.helper.RCImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页红包雨与排行榜布局
 */
public class IndexHomeRedAdapte extends DelegateAdapter.Adapter<IndexHomeRedAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private HomeRankingInfo.RedPacketBean mRedPacketInfo;
    private HomeRankingInfo.RankBeanX mRankInfo;
    /**
     * Entries ranked below the top three. The list is rebuilt on each ranking bind and handed to
     * the nested adapter.
     */
    private List<HomeRankingInfo.RankBeanX.RankBean> mRankList;
    private OnNewRedClickLintener mListener;
    /**
     * Language tag set only in the constructor, since setData does not change it. Any value
     * containing zh selects the Chinese wording.
     */
    private String mLanguageType;
    /**
     * Red-packet end time in seconds since the epoch, set only by setData. Its default of 0 stops
     * the restart in onViewAttachedToWindow from running.
     */
    private long mEndTime;
    /**
     * Show state copied from the red-packet bean on each bind: 0 counts down to the start, and any
     * other value counts down to the end.
     */
    private int is_show;
    private int mHomeType;
    /**
     * Created on a bind that shows the ranking in a list not holding it yet. Later binds only
     * push new data into it.
     */
    private IndexHomeRanklAdapte indexHomeRanklAdapte;
    /**
     * Colour string applied only when mHomeType is 1. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private String mActivityColor;


    public IndexHomeRedAdapte(Context context, HomeRankingInfo.RedPacketBean redPacketInfo, HomeRankingInfo.RankBeanX rankInfo, String  type, String activityColor, int homeType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mRedPacketInfo = redPacketInfo;
        this.mRankInfo = rankInfo;
        this.mLanguageType = type;
        this.mActivityColor = activityColor;
        this.mHomeType = homeType;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_red_rain, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        //如果是活动模版
        if (!FormatUtil.isNull(mActivityColor) && mHomeType==1){
            // The activity colour is used only for home type 1 with a non-empty colour. Every
            // other case resets the background to white, so a reused view does not keep an earlier
            // colour.
            holder.ll_content.setBackgroundColor(Color.parseColor(mActivityColor));
        }else{
            holder.ll_content.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        //排行榜
        if (mRankInfo != null) {
            final List<HomeRankingInfo.RankBeanX.RankBean> rankList = mRankInfo.getRank();

            // The ranking panel needs both the open flag at 1 and at least four entries, three of
            // which fill the fixed top slots. In every other case, including a null mRankInfo, the
            // panel is hidden.
            if (mRankInfo.getConsumer_list().getIs_open() == 1) {
                if (rankList != null && rankList.size() >= 4) {

                    //启用这些颜色
                    holder.tv_top_consum.setTextColor(Color.parseColor("#FEDFAD"));
                    // Whenever the panel is shown, the header, slot name, price and extra labels
                    // all get this same light colour, and the nested adapter is given the same
                    // value.
                    holder.tv_top_ranking.setTextColor(Color.parseColor("#FEDFAD"));
                    holder.tv_top_user.setTextColor(Color.parseColor("#FEDFAD"));
                    holder.tv_user_name1.setTextColor(Color.parseColor("#FEDFAD"));
                    holder.tv_user_name2.setTextColor(Color.parseColor("#FEDFAD"));
                    holder.tv_user_name3.setTextColor(Color.parseColor("#FEDFAD"));
                    holder.tv_user_price1.setTextColor(Color.parseColor("#FEDFAD"));
                    holder.tv_user_price2.setTextColor(Color.parseColor("#FEDFAD"));
                    holder.tv_user_price3.setTextColor(Color.parseColor("#FEDFAD"));
                    holder.tv_user_s1.setTextColor(Color.parseColor("#FEDFAD"));
                    holder.tv_user_s2.setTextColor(Color.parseColor("#FEDFAD"));
                    holder.tv_user_s3.setTextColor(Color.parseColor("#FEDFAD"));

                    holder.fl_ranking.setVisibility(View.VISIBLE);

                    final String pic = mRankInfo.getConsumer_list().getPic();
                    //设置前三名
                    if (rankList != null && rankList.size() >= 3) {
                        // The first three list positions fill slots 1 to 3 by index, not by their
                        // paiming value. Prices get a dollar-sign prefix, so total_price 12.50
                        // shows as $12.50.
                        for (int i = 0; i < 3; i++) {
                            HomeRankingInfo.RankBeanX.RankBean rankBean = rankList.get(i);
                            String nickname = rankBean.getNickname();
                            String portrait = rankBean.getPortrait();
                            String totalPrice = rankBean.getTotal_price();
                            if (i == 0) {
                                holder.tv_user_name1.setText(nickname);
                                holder.tv_user_price1.setText("$"+totalPrice);
                                GlideUtils.display(context, portrait, holder.iv_user_1);
                            } else if (i == 1) {
                                holder.tv_user_name2.setText(nickname);
                                holder.tv_user_price2.setText("$"+totalPrice);
                                GlideUtils.display(context, portrait, holder.iv_user_2);
                            } else if (i == 2) {
                                holder.tv_user_name3.setText(nickname);
                                holder.tv_user_price3.setText("$"+totalPrice);
                                GlideUtils.display(context, portrait, holder.iv_user_3);
                            }
                        }
                    }
                    //前三以外的项添加
                    mRankList = new ArrayList<>();
                    // A fresh list keeps, in list order, every entry whose paiming is above 3. For
                    // example, paiming values 1 to 6 give the three entries ranked 4, 5 and 6.
                    for (int i = 0; i < rankList.size(); i++) {
                        HomeRankingInfo.RankBeanX.RankBean rankBean = rankList.get(i);
                        int paiming = rankBean.getPaiming();
                        if (paiming > 3) {
                            mRankList.add(rankBean);
                            KLog.info("test", "remove: " + paiming);
                        }
                    }

                    KLog.info("test", "rankList: " + rankList.size());

                    //设置排名信息
                    if (indexHomeRanklAdapte == null || holder.rv_ranking.getAdapter() != indexHomeRanklAdapte) {
                        // A new nested adapter and banner layout manager are created when none
                        // exists yet or when this holder's RecyclerView holds a different adapter,
                        // as with a newly created holder. Otherwise the existing adapter only gets
                        // the new list, and the layout manager made with the earlier list size
                        // stays in place.
                        indexHomeRanklAdapte = new IndexHomeRanklAdapte(context, mRankList, "#FEDFAD");
                        final BannerLayoutManager bannerLayoutManager = new BannerLayoutManager(context, holder.rv_ranking, mRankList.size(), 1);
                        bannerLayoutManager.setTimeSmooth(200);
                        holder.rv_ranking.setLayoutManager(bannerLayoutManager);
                        holder.rv_ranking.setAdapter(indexHomeRanklAdapte);
                    } else {
                        indexHomeRanklAdapte.setData(mRankList);
                    }

                    //排行榜的点击事件
                    holder.fl_ranking.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // mRankInfo is read when the tap happens, so the listener gets the
                            // bean from the latest setData, not the one from the bind that set
                            // this handler.
                            if (mListener != null) {
                                //查看新的排行榜页面
                                mListener.OnNewRankClick(mRankInfo);
                            }
                        }
                    });

                    GlideUtils.display(context, pic, holder.iv_ranking);



                } else {
                    holder.fl_ranking.setVisibility(View.GONE);
                }
            } else {
                holder.fl_ranking.setVisibility(View.GONE);

            }
        } else {
            holder.fl_ranking.setVisibility(View.GONE);
        }

        //红包雨
        if(mRedPacketInfo==null){
            // A null bean hides the panel, but the tap handler below is still set.
            holder.rl_red_top.setVisibility(View.GONE);
        }else{
            // Made visible first, then hidden again below when the open flag is not 1 or both
            // times are 0.
            holder.rl_red_top.setVisibility(View.VISIBLE);
            int isOpen = mRedPacketInfo.getIs_open();
            is_show = mRedPacketInfo.getIs_show();
            int countdown = mRedPacketInfo.getCountdown();
            int nextTime = mRedPacketInfo.getNext_time();
            String backgroundImg = mRedPacketInfo.getBackground_img();

            if (isOpen == 1) {
                // With both times at 0 there is nothing to count, so the panel is hidden.
                if (countdown == 0 && nextTime == 0) {
                    holder.rl_red_top.setVisibility(View.GONE);
                } else {
                    // Show state 0 counts down nextTime seconds to the start. Any other state
                    // counts down countdown seconds to the end. The wording is Chinese when the
                    // language tag contains zh and English otherwise.
                    holder.rl_red_top.setVisibility(View.VISIBLE);
                    //显示背景
                    GlideUtils.LoadImgToBackground(context,backgroundImg,holder.rl_red_top);

                    //现在的状态
                    if (is_show == 0) {
                        //转换语言
                        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                            //显示中文
                            holder.tv_red_des.setText("后红包雨开始");
                            holder.tv_red_english.setVisibility(View.GONE);
                        } else {
                            //显示英文
                            holder.tv_red_english.setVisibility(View.VISIBLE);
                            holder.tv_red_des.setText("later");
                            holder.tv_red_english.setText("Start in");
                        }
                        // nextTime is in seconds and start takes milliseconds, so 90 becomes
                        // 90000.
                        holder.cv_count_red.start(1000 * nextTime);//毫秒
                    } else {

                        //转换语言
                        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                            //显示中文
                            holder.tv_red_des.setText("后红包雨结束");
                            holder.tv_red_english.setVisibility(View.GONE);
                        } else {
                            //显示英文
                            holder.tv_red_des.setText("later");
                            holder.tv_red_english.setText("End in");
                            holder.tv_red_english.setVisibility(View.VISIBLE);
                        }

                        // Same conversion as above, applied to the time left until the end, e.g.
                        // countdown 45 becomes 45000 ms.
                        holder.cv_count_red.start(1000 * countdown);//毫秒
                    }
                }
            } else {
                holder.rl_red_top.setVisibility(View.GONE);
            }

            // The end handler is set whenever the bean is non-null, even when the panel was hidden
            // above. The listener is read when the countdown finishes.
            holder.cv_count_red.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    if (mListener != null) {
                        //通知刷新页面
                        mListener.OnRefreshRedClick();
                    }
                }
            });
        }

        //页面各个点击item事件监听隔开
        holder.rl_red_top.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    // This handler is set on every bind, including when the panel is hidden. It
                    // passes the field's value at tap time, which can be null.
                    mListener.OnRedMainClick(mRedPacketInfo);
                }
            }
        });

    }

    /**
     * When the row is attached again, the countdown restarts from mEndTime minus the current time
     * in seconds. For example, an end time 120 s ahead restarts it at 120000 ms. An end time that
     * is past or unset leaves the countdown as bind left it.
     */
    @Override
    public void onViewAttachedToWindow(MyHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.cv_count_red != null) {
            long nowTime = System.currentTimeMillis() / 1000;
            Long timeStart = mEndTime - nowTime;
            if(timeStart>0){
                holder.cv_count_red.start(timeStart * 1000);//毫秒
            }
        }
    }

    /**
     * Replaces every display input except the language tag, then refreshes. endTime only affects
     * the restart on attach; the countdown started during bind uses the bean's own nextTime or
     * countdown.
     */
    public void setData(HomeRankingInfo.RedPacketBean redPacketInfo, HomeRankingInfo.RankBeanX rankInfo, long endTime, String activityColor, int HomeType) {
        this.mRedPacketInfo = redPacketInfo;
        this.mRankInfo = rankInfo;
        this.mEndTime = endTime;
        this.mHomeType = HomeType;
        this.mActivityColor = activityColor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one row. Each panel hides itself when its data is missing or closed, so the row
        // can show nothing but its background.
        return 1;
    }

    /**
     * 创建LayoutHelper
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Looks up every view that bind touches. tv_red_english holds the English lead-in text, and
     * iv_ranking shows the consumer list's pic.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_red_top;
        FrameLayout fl_ranking;
        RCImageView iv_ranking;
        RecyclerView rv_ranking;
        CountdownView cv_count_red;
        TextView tv_red_des, tv_red_english;

        CircleImageView iv_user_1, iv_user_2, iv_user_3;
        TextView tv_user_name1, tv_user_name2, tv_user_name3, tv_user_price1, tv_user_price2, tv_user_price3;

        TextView tv_top_user,tv_top_consum, tv_top_ranking, tv_user_s1, tv_user_s2, tv_user_s3;

        LinearLayout ll_content;


        public MyHolder(View itemView) {
            super(itemView);
            rl_red_top=itemView.findViewById(R.id.rl_red_top);
            fl_ranking=itemView.findViewById(R.id.fl_ranking);
            rv_ranking=itemView.findViewById(R.id.rv_ranking);
            cv_count_red=itemView.findViewById(R.id.cv_count_red);
            tv_red_des=itemView.findViewById(R.id.tv_red_des);
             iv_user_1=itemView.findViewById(R.id.iv_user_1);
            iv_user_2=itemView.findViewById(R.id.iv_user_2);
            iv_user_3=itemView.findViewById(R.id.iv_user_3);

            tv_user_name1=itemView.findViewById(R.id.tv_user_name1);
            tv_user_name2=itemView.findViewById(R.id.tv_user_name2);
            tv_user_name3=itemView.findViewById(R.id.tv_user_name3);

            tv_user_price1=itemView.findViewById(R.id.tv_user_price1);
            tv_user_price2=itemView.findViewById(R.id.tv_user_price2);
            tv_user_price3=itemView.findViewById(R.id.tv_user_price3);

            tv_red_english=itemView.findViewById(R.id.tv_red_english);
            tv_top_ranking=itemView.findViewById(R.id.tv_top_ranking);

            tv_top_user=itemView.findViewById(R.id.tv_top_user);
            tv_top_consum=itemView.findViewById(R.id.tv_top_consum);

            tv_user_s1=itemView.findViewById(R.id.tv_user_s1);
            tv_user_s2=itemView.findViewById(R.id.tv_user_s2);
            tv_user_s3=itemView.findViewById(R.id.tv_user_s3);

            ll_content=itemView.findViewById(R.id.ll_content);
            iv_ranking=itemView.findViewById(R.id.iv_ranking);
        }
    }


    /**
     * The listener is read at tap time and when a countdown ends, so setting it after binding
     * still takes effect.
     */
    public void setOnNewComerClickListener(OnNewRedClickLintener listener) {
        this.mListener = listener;
    }

    public interface OnNewRedClickLintener {

        void OnRefreshRedClick();

        void OnRedMainClick(HomeRankingInfo.RedPacketBean redPacketInfo);

        void OnNewRankClick(HomeRankingInfo.RankBeanX rankInfo);

    }
}
