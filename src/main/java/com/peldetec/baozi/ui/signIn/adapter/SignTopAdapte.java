/*
 * Renders the single header block of a daily check-in screen inside a vlayout DelegateAdapter: a
 * points balance, an expiry notice, a streak counter, a seven-day reward strip and a check-in
 * button. The host passes a language code, balance values and a SignCusInfo to the constructor,
 * and can later replace them with setData or refreshData. Both of those call notifyDataSetChanged,
 * which rebinds the one item. onBindViewHolder does all the work: it sizes three day cells from
 * the screen width, picks Chinese literals or English text by language, and paints the day strip
 * from the streak count and today's status in SignCusInfo. Taps are forwarded to an
 * OnGiftSignClickListener, which may be registered before or after binding because every handler
 * reads the field only at tap time.
 */
package com.peldetec.baozi.ui.signIn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.MeasureUtil;
import com.peldetec.libdata.bean.home.SignCusInfo;

import java.util.List;

/**
 * getItemCount returns 1, so one ViewHolder shows the whole block. Every change of state goes
 * through the fields below followed by a rebind, not through per-item data.
 */
public class SignTopAdapte extends DelegateAdapter.Adapter<SignTopAdapte.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Source of the day strip, the reward list and today's status. When it is null, binding leaves
     * the strip and reward texts untouched and wires no handler except the balance click.
     */
    private SignCusInfo mSignInfo;
    /**
     * Balance text, prepended verbatim to the unit label: "120" becomes "120Points" with no space
     * in English, or "120" followed by the Chinese unit in Chinese.
     */
    private String mPlatformCurrency;
    /**
     * Fixed at construction, since neither setData nor refreshData changes it. A value containing
     * "zh" selects the inline Chinese literals. Any other value, including one that
     * FormatUtil.isNull flags, selects English literals and string resources.
     */
    private String mLanguageType;
    /**
     * Raw expiry time handed to DataUtils.getTimeByCircleFormat. When FormatUtil.isNull flags it,
     * the expiry line is not rewritten at all during the bind.
     */
    private String mExpired_platform_currency_time;
    /**
     * Amount about to expire. Only a value above zero produces the expiry sentence; zero or a
     * negative value gives the daily reminder text instead.
     */
    private double mExpired_platform_currency;
    /**
     * Streak count shown only in the rule text. The day strip is driven by
     * SignCusInfo.getContinuous_sign_day instead, so the two numbers come from separate sources
     * and match only if the caller passes the same value.
     */
    private int mContinuous_sign_day;
    private boolean isSign;
    private int signDay;
    /**
     * Read at tap time by every handler, and each handler does nothing while it is null.
     */
    private OnGiftSignClickListener mListener;

    /**
     * Stores the initial state only; nothing is drawn until the adapter is attached and binds its
     * single item. signInfo may be null here, in which case the first bind fills in only the
     * balance, rule and expiry texts.
     */
    public SignTopAdapte(Context context, String languageType, String platformCurrency, double expired_platform_currency, int continuous_sign_day, String expired_platform_currency_time, SignCusInfo signInfo) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mSignInfo = signInfo;
        this.mLanguageType = languageType;
        this.mPlatformCurrency = platformCurrency;
        this.mContinuous_sign_day = continuous_sign_day;
        this.mExpired_platform_currency = expired_platform_currency;
        this.mExpired_platform_currency_time = expired_platform_currency_time;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets RecyclerView add the view itself, while
        // parent still resolves the layout params that onBindViewHolder resizes.
        View view = inflater.inflate(R.layout.item_sign_top, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Rebuilds the entire header from fields on every call, so the same sequence runs after
     * setData, refreshData or a recycle of the holder. A field that is not rewritten on a given
     * path keeps whatever the view showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //动态修改宽
        int screenWidth = MeasureUtil.getScreenWidth(mContext);
        // 70dp is the horizontal space subtracted from the screen width before it is shared among
        // cells. The 10dp is added back only to the wide seventh cell.
        int margin = MeasureUtil.dp2px(mContext, 70);
        int padding = MeasureUtil.dp2px(mContext, 10);
        ViewGroup.LayoutParams one_down = holder.ll_day_five.getLayoutParams();
        ViewGroup.LayoutParams one_couple = holder.ll_day_six.getLayoutParams();
        ViewGroup.LayoutParams one_single = holder.ll_day_seven.getLayoutParams();
        // The chained assignment gives day five and day six the same width: a quarter of the
        // remaining space, with integer division. For example, a 1080px screen with margin 210
        // gives (1080 - 210) / 4 = 217, after truncating 217.5.
        one_couple.width = one_down.width = (screenWidth - margin) / 4;
        // Day seven spans half of the same space plus the padding. With padding 30, that is 870 /
        // 2 + 30 = 465, roughly two normal cells. Only these three cells are resized; the other
        // four keep their layout widths.
        one_single.width = (screenWidth - margin) / 2 + padding;
        // This language test repeats throughout the method. Chinese always uses inline literals,
        // while English mixes literals with string resources.
        if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
            holder.tv_kh_money.setText(mPlatformCurrency + "口嗨币");
            holder.tv_sign_rule.setText("已连续签到" + mContinuous_sign_day + "天");
        } else {
            holder.tv_kh_money.setText(mPlatformCurrency + "Points");
            // No space is inserted before "Days", so a streak of 3 reads "Continuous Check-in For
            // 3Days".
            holder.tv_sign_rule.setText("Continuous Check-in For " + mContinuous_sign_day + "Days");
        }
        // With an empty expiry time this whole block is skipped, and tv_kh_des keeps its existing
        // text. That may be text from an earlier bind of the same holder.
        if (!FormatUtil.isNull(mExpired_platform_currency_time)) {
            // Formatted once here and shared by both language branches below.
            String timeFormatText = DataUtils.getTimeByCircleFormat(mExpired_platform_currency_time);
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                // The double is concatenated with Java's default formatting, so an amount of 5
                // appears as "5.0" and 2.5 stays "2.5" inside the message.
                if (mExpired_platform_currency > 0) {
                    holder.tv_kh_des.setText(mExpired_platform_currency + "口嗨币，将在" + timeFormatText + "过期！");
                } else {
                    holder.tv_kh_des.setText("记得每日签到赚取更多口嗨币哦！");
                }
            } else {
                if (mExpired_platform_currency > 0) {
                    // Unlike the Chinese sentence, this one ends without an exclamation mark after
                    // the formatted time.
                    holder.tv_kh_des.setText(mExpired_platform_currency + "Points, will expire on " + timeFormatText);
                } else {
                    // The English reminder comes from resources, while its Chinese counterpart
                    // above is a literal.
                    holder.tv_kh_des.setText(mContext.getResources().getString(R.string.sign_kh_remember));
                }
            }
        }
        // Everything from here to the end of this block is skipped when no SignCusInfo has been
        // supplied. That includes four of the five click handlers.
        if (mSignInfo != null) {
            // Expected to be ordered by day; the reward loop below maps indexes 0 to 6 onto the
            // seven cells.
            List<SignCusInfo.DayBean> days = mSignInfo.getDay();
            //连续签到天数
            int sign_day = mSignInfo.getContinuous_sign_day();
            //今日是否已签到
            int isSignToday = mSignInfo.getIs_sign_today();
            //添加签到状态
            if (isSignToday == 1) {
                // Reached only when the status equals 1. Any other status, not just 0, takes the
                // not-signed branch below, yet the check-in tap forwards only when the status is
                // exactly 0.
                if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                    holder.tv_sign_in.setText("已签到");
                } else {
                    holder.tv_sign_in.setText(mContext.getResources().getString(R.string.sign_checked_in));
                }
                //设置连续签到标志
                if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                    // In this branch the visible tag sits on cell sign_day + 1, the first day not
                    // yet covered by the streak, and uses the tommorow drawable. Backgrounds are
                    // swapped only for Chinese; other languages never set them, so the tags keep
                    // the background inflated from the layout.
                    holder.iv_tag_day_1.setBackgroundResource(R.drawable.tag_kh_sign_tommorow);
                    holder.iv_tag_day_2.setBackgroundResource(R.drawable.tag_kh_sign_tommorow);
                    holder.iv_tag_day_3.setBackgroundResource(R.drawable.tag_kh_sign_tommorow);
                    holder.iv_tag_day_4.setBackgroundResource(R.drawable.tag_kh_sign_tommorow);
                    holder.iv_tag_day_5.setBackgroundResource(R.drawable.tag_kh_sign_tommorow);
                    holder.iv_tag_day_6.setBackgroundResource(R.drawable.tag_kh_sign_tommorow);
                    holder.iv_tag_day_7.setBackgroundResource(R.drawable.tag_kh_sign_tommorow);
                }
                // Each case shows one tag on cell sign_day + 1 and marks cells 1 to sign_day as
                // done, with text color #FBE1D0 and background alpha 145. The remaining cells get
                // #FF7E2B at full opacity 255. A sign_day of 0, negative or above 7 matches no
                // case here, so tags, colors and alpha keep their previous state.
                if (sign_day == 1) {
                    // Streak 1, signed today: only day one is marked done and the tag moves to day
                    // two.
                    holder.iv_tag_day_1.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_2.setVisibility(View.VISIBLE);
                    holder.iv_tag_day_3.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_4.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_5.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_6.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_7.setVisibility(View.INVISIBLE);
                    //签到赚口嗨币文本颜色
                    holder.tv_day_one.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_two.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_three.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_four.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_five.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_six.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_seven.setTextColor(Color.parseColor("#FF7E2B"));
                    //设置背景透明度
                    holder.ll_day_one.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_one.getBackground().mutate().setAlpha(145);
                    holder.ll_day_two.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_two.getBackground().mutate().setAlpha(255);
                    holder.ll_day_three.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_three.getBackground().mutate().setAlpha(255);
                    holder.ll_day_four.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_four.getBackground().mutate().setAlpha(255);
                    holder.ll_day_five.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_five.getBackground().mutate().setAlpha(255);
                    holder.ll_day_six.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_six.getBackground().mutate().setAlpha(255);
                    holder.ll_day_seven.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_seven.getBackground().mutate().setAlpha(255);
                } else if (sign_day == 2) {
                    holder.iv_tag_day_1.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_2.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_3.setVisibility(View.VISIBLE);
                    holder.iv_tag_day_4.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_5.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_6.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_7.setVisibility(View.INVISIBLE);
                    //签到赚口嗨币文本颜色
                    holder.tv_day_one.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_two.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_three.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_four.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_five.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_six.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_seven.setTextColor(Color.parseColor("#FF7E2B"));
                    //设置背景透明度
                    holder.ll_day_one.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_one.getBackground().mutate().setAlpha(145);
                    holder.ll_day_two.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_two.getBackground().mutate().setAlpha(145);
                    holder.ll_day_three.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_three.getBackground().mutate().setAlpha(255);
                    holder.ll_day_four.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_four.getBackground().mutate().setAlpha(255);
                    holder.ll_day_five.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_five.getBackground().mutate().setAlpha(255);
                    holder.ll_day_six.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_six.getBackground().mutate().setAlpha(255);
                    holder.ll_day_seven.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_seven.getBackground().mutate().setAlpha(255);
                } else if (sign_day == 3) {
                    holder.iv_tag_day_1.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_2.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_3.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_4.setVisibility(View.VISIBLE);
                    holder.iv_tag_day_5.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_6.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_7.setVisibility(View.INVISIBLE);
                    //签到赚口嗨币文本颜色
                    holder.tv_day_one.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_two.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_three.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_four.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_five.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_six.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_seven.setTextColor(Color.parseColor("#FF7E2B"));
                    //设置背景透明度
                    holder.ll_day_one.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_one.getBackground().mutate().setAlpha(145);
                    holder.ll_day_two.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_two.getBackground().mutate().setAlpha(145);
                    holder.ll_day_three.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_three.getBackground().mutate().setAlpha(145);
                    holder.ll_day_four.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_four.getBackground().mutate().setAlpha(255);
                    holder.ll_day_five.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_five.getBackground().mutate().setAlpha(255);
                    holder.ll_day_six.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_six.getBackground().mutate().setAlpha(255);
                    holder.ll_day_seven.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_seven.getBackground().mutate().setAlpha(255);
                } else if (sign_day == 4) {
                    holder.iv_tag_day_1.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_2.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_3.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_4.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_5.setVisibility(View.VISIBLE);
                    holder.iv_tag_day_6.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_7.setVisibility(View.INVISIBLE);
                    //签到赚口嗨币文本颜色
                    holder.tv_day_one.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_two.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_three.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_four.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_five.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_six.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_seven.setTextColor(Color.parseColor("#FF7E2B"));
                    //设置背景透明度
                    holder.ll_day_one.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_one.getBackground().mutate().setAlpha(145);
                    holder.ll_day_two.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_two.getBackground().mutate().setAlpha(145);
                    holder.ll_day_three.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_three.getBackground().mutate().setAlpha(145);
                    holder.ll_day_four.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_four.getBackground().mutate().setAlpha(145);
                    holder.ll_day_five.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_five.getBackground().mutate().setAlpha(255);
                    holder.ll_day_six.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_six.getBackground().mutate().setAlpha(255);
                    holder.ll_day_seven.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_seven.getBackground().mutate().setAlpha(255);
                } else if (sign_day == 5) {
                    holder.iv_tag_day_1.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_2.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_3.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_4.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_5.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_6.setVisibility(View.VISIBLE);
                    holder.iv_tag_day_7.setVisibility(View.INVISIBLE);
                    //签到赚口嗨币文本颜色
                    holder.tv_day_one.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_two.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_three.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_four.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_five.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_six.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_seven.setTextColor(Color.parseColor("#FF7E2B"));
                    //设置背景透明度
                    holder.ll_day_one.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_one.getBackground().mutate().setAlpha(145);
                    holder.ll_day_two.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_two.getBackground().mutate().setAlpha(145);
                    holder.ll_day_three.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_three.getBackground().mutate().setAlpha(145);
                    holder.ll_day_four.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_four.getBackground().mutate().setAlpha(145);
                    holder.ll_day_five.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_five.getBackground().mutate().setAlpha(145);
                    holder.ll_day_six.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_six.getBackground().mutate().setAlpha(255);
                    holder.ll_day_seven.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_seven.getBackground().mutate().setAlpha(255);
                } else if (sign_day == 6) {
                    holder.iv_tag_day_1.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_2.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_3.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_4.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_5.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_6.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_7.setVisibility(View.VISIBLE);
                    //签到赚口嗨币文本颜色
                    holder.tv_day_one.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_two.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_three.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_four.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_five.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_six.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_seven.setTextColor(Color.parseColor("#FF7E2B"));
                    //设置背景透明度
                    holder.ll_day_one.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_one.getBackground().mutate().setAlpha(145);
                    holder.ll_day_two.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_two.getBackground().mutate().setAlpha(145);
                    holder.ll_day_three.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_three.getBackground().mutate().setAlpha(145);
                    holder.ll_day_four.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_four.getBackground().mutate().setAlpha(145);
                    holder.ll_day_five.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_five.getBackground().mutate().setAlpha(145);
                    holder.ll_day_six.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_six.getBackground().mutate().setAlpha(145);
                    holder.ll_day_seven.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_seven.getBackground().mutate().setAlpha(255);
                } else if (sign_day == 7) {
                    holder.iv_tag_day_1.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_2.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_3.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_4.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_5.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_6.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_7.setVisibility(View.INVISIBLE);
                    //签到赚口嗨币文本颜色
                    holder.tv_day_one.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_two.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_three.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_four.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_five.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_six.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_seven.setTextColor(Color.parseColor("#FBE1D0"));
                    //设置背景透明度
                    holder.ll_day_one.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_one.getBackground().mutate().setAlpha(145);
                    holder.ll_day_two.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_two.getBackground().mutate().setAlpha(145);
                    holder.ll_day_three.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_three.getBackground().mutate().setAlpha(145);
                    holder.ll_day_four.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_four.getBackground().mutate().setAlpha(145);
                    holder.ll_day_five.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_five.getBackground().mutate().setAlpha(145);
                    holder.ll_day_six.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_six.getBackground().mutate().setAlpha(145);
                    holder.ll_day_seven.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_seven.getBackground().mutate().setAlpha(145);
                }
            } else {
                //添加签到状态
                if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                    // Not signed today: the button offers check-in and the tag marks cell sign_day
                    // + 1 as the day to claim now.
                    holder.tv_sign_in.setText("立即签到");
                } else {
                    holder.tv_sign_in.setText(mContext.getResources().getString(R.string.sign_kh_check_in));
                }
                //设置连续签到标志
                if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                    // Chinese swaps in the today variant of the tag. Other languages keep the tag
                    // background from the layout, since this method never sets it for them.
                    holder.iv_tag_day_1.setBackgroundResource(R.drawable.tag_kh_sign_today);
                    holder.iv_tag_day_2.setBackgroundResource(R.drawable.tag_kh_sign_today);
                    holder.iv_tag_day_3.setBackgroundResource(R.drawable.tag_kh_sign_today);
                    holder.iv_tag_day_4.setBackgroundResource(R.drawable.tag_kh_sign_today);
                    holder.iv_tag_day_5.setBackgroundResource(R.drawable.tag_kh_sign_today);
                    holder.iv_tag_day_6.setBackgroundResource(R.drawable.tag_kh_sign_today);
                    holder.iv_tag_day_7.setBackgroundResource(R.drawable.tag_kh_sign_today);
                }
                // Streak 0 is handled only in this branch: tag on day one, every cell at full
                // opacity and in the pending color. Here alpha is set before text color, the
                // reverse of the other cases; the two properties are independent, so the result is
                // the same.
                if (sign_day == 0) {
                    holder.iv_tag_day_1.setVisibility(View.VISIBLE);
                    holder.iv_tag_day_2.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_3.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_4.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_5.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_6.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_7.setVisibility(View.INVISIBLE);
                    //设置背景透明度
                    holder.ll_day_one.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_one.getBackground().mutate().setAlpha(255);
                    holder.ll_day_two.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_two.getBackground().mutate().setAlpha(255);
                    holder.ll_day_three.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_three.getBackground().mutate().setAlpha(255);
                    holder.ll_day_four.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_four.getBackground().mutate().setAlpha(255);
                    holder.ll_day_five.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_five.getBackground().mutate().setAlpha(255);
                    holder.ll_day_six.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_six.getBackground().mutate().setAlpha(255);
                    holder.ll_day_seven.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_seven.getBackground().mutate().setAlpha(255);
                    //签到赚口嗨币文本颜色
                    holder.tv_day_one.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_two.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_three.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_four.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_five.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_six.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_seven.setTextColor(Color.parseColor("#FF7E2B"));
                } else if (sign_day == 1) {
                    // Streak 1, not yet signed: tags, colors and alpha match the signed streak-1
                    // case exactly. Between the two branches only the tag drawable and the button
                    // text differ for the same streak.
                    holder.iv_tag_day_1.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_2.setVisibility(View.VISIBLE);
                    holder.iv_tag_day_3.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_4.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_5.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_6.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_7.setVisibility(View.INVISIBLE);
                    //签到赚口嗨币文本颜色
                    holder.tv_day_one.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_two.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_three.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_four.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_five.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_six.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_seven.setTextColor(Color.parseColor("#FF7E2B"));
                    //设置背景透明度
                    holder.ll_day_one.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_one.getBackground().mutate().setAlpha(145);
                    holder.ll_day_two.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_two.getBackground().mutate().setAlpha(255);
                    holder.ll_day_three.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_three.getBackground().mutate().setAlpha(255);
                    holder.ll_day_four.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_four.getBackground().mutate().setAlpha(255);
                    holder.ll_day_five.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_five.getBackground().mutate().setAlpha(255);
                    holder.ll_day_six.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_six.getBackground().mutate().setAlpha(255);
                    holder.ll_day_seven.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_seven.getBackground().mutate().setAlpha(255);
                } else if (sign_day == 2) {
                    // Streak 2 unsigned: days one and two dimmed, tag on day three.
                    holder.iv_tag_day_1.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_2.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_3.setVisibility(View.VISIBLE);
                    holder.iv_tag_day_4.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_5.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_6.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_7.setVisibility(View.INVISIBLE);
                    //签到赚口嗨币文本颜色
                    holder.tv_day_one.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_two.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_three.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_four.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_five.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_six.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_seven.setTextColor(Color.parseColor("#FF7E2B"));
                    //设置背景透明度
                    holder.ll_day_one.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_one.getBackground().mutate().setAlpha(145);
                    holder.ll_day_two.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_two.getBackground().mutate().setAlpha(145);
                    holder.ll_day_three.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_three.getBackground().mutate().setAlpha(255);
                    holder.ll_day_four.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_four.getBackground().mutate().setAlpha(255);
                    holder.ll_day_five.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_five.getBackground().mutate().setAlpha(255);
                    holder.ll_day_six.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_six.getBackground().mutate().setAlpha(255);
                    holder.ll_day_seven.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_seven.getBackground().mutate().setAlpha(255);
                } else if (sign_day == 3) {
                    // Streak 3 unsigned: days one to three dimmed, tag on day four.
                    holder.iv_tag_day_1.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_2.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_3.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_4.setVisibility(View.VISIBLE);
                    holder.iv_tag_day_5.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_6.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_7.setVisibility(View.INVISIBLE);
                    //签到赚口嗨币文本颜色
                    holder.tv_day_one.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_two.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_three.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_four.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_five.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_six.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_seven.setTextColor(Color.parseColor("#FF7E2B"));
                    //设置背景透明度
                    holder.ll_day_one.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_one.getBackground().mutate().setAlpha(145);
                    holder.ll_day_two.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_two.getBackground().mutate().setAlpha(145);
                    holder.ll_day_three.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_three.getBackground().mutate().setAlpha(145);
                    holder.ll_day_four.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_four.getBackground().mutate().setAlpha(255);
                    holder.ll_day_five.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_five.getBackground().mutate().setAlpha(255);
                    holder.ll_day_six.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_six.getBackground().mutate().setAlpha(255);
                    holder.ll_day_seven.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_seven.getBackground().mutate().setAlpha(255);
                } else if (sign_day == 4) {
                    // Streak 4 unsigned: days one to four dimmed, tag on day five.
                    holder.iv_tag_day_1.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_2.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_3.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_4.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_5.setVisibility(View.VISIBLE);
                    holder.iv_tag_day_6.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_7.setVisibility(View.INVISIBLE);
                    //签到赚口嗨币文本颜色
                    holder.tv_day_one.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_two.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_three.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_four.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_five.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_six.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_seven.setTextColor(Color.parseColor("#FF7E2B"));
                    //设置背景透明度
                    holder.ll_day_one.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_one.getBackground().mutate().setAlpha(145);
                    holder.ll_day_two.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_two.getBackground().mutate().setAlpha(145);
                    holder.ll_day_three.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_three.getBackground().mutate().setAlpha(145);
                    holder.ll_day_four.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_four.getBackground().mutate().setAlpha(145);
                    holder.ll_day_five.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_five.getBackground().mutate().setAlpha(255);
                    holder.ll_day_six.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_six.getBackground().mutate().setAlpha(255);
                    holder.ll_day_seven.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_seven.getBackground().mutate().setAlpha(255);
                } else if (sign_day == 5) {
                    // Streak 5 unsigned: days one to five dimmed, tag on day six.
                    holder.iv_tag_day_1.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_2.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_3.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_4.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_5.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_6.setVisibility(View.VISIBLE);
                    holder.iv_tag_day_7.setVisibility(View.INVISIBLE);
                    //签到赚口嗨币文本颜色
                    holder.tv_day_one.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_two.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_three.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_four.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_five.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_six.setTextColor(Color.parseColor("#FF7E2B"));
                    holder.tv_day_seven.setTextColor(Color.parseColor("#FF7E2B"));
                    //设置背景透明度
                    holder.ll_day_one.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_one.getBackground().mutate().setAlpha(145);
                    holder.ll_day_two.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_two.getBackground().mutate().setAlpha(145);
                    holder.ll_day_three.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_three.getBackground().mutate().setAlpha(145);
                    holder.ll_day_four.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_four.getBackground().mutate().setAlpha(145);
                    holder.ll_day_five.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_five.getBackground().mutate().setAlpha(145);
                    holder.ll_day_six.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_six.getBackground().mutate().setAlpha(255);
                    holder.ll_day_seven.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_seven.getBackground().mutate().setAlpha(255);
                } else if (sign_day == 6) {
                    // Streak 6 unsigned: tag on day seven. This branch has no case for 7 or more,
                    // so such a streak leaves the strip as it was last drawn.
                    holder.iv_tag_day_1.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_2.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_3.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_4.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_5.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_6.setVisibility(View.INVISIBLE);
                    holder.iv_tag_day_7.setVisibility(View.VISIBLE);
                    //签到赚口嗨币文本颜色
                    holder.tv_day_one.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_two.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_three.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_four.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_five.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_six.setTextColor(Color.parseColor("#FBE1D0"));
                    holder.tv_day_seven.setTextColor(Color.parseColor("#FF7E2B"));
                    //设置背景透明度
                    holder.ll_day_one.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_one.getBackground().mutate().setAlpha(145);
                    holder.ll_day_two.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_two.getBackground().mutate().setAlpha(145);
                    holder.ll_day_three.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_three.getBackground().mutate().setAlpha(145);
                    holder.ll_day_four.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_four.getBackground().mutate().setAlpha(145);
                    holder.ll_day_five.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_five.getBackground().mutate().setAlpha(145);
                    holder.ll_day_six.getBackground().mutate().setAlpha(145);
                    holder.iv_kh_six.getBackground().mutate().setAlpha(145);
                    holder.ll_day_seven.getBackground().mutate().setAlpha(255);
                    holder.iv_kh_seven.getBackground().mutate().setAlpha(255);
                }
            }
            // Walks the reward list, not a fixed count of 7. A shorter list leaves the later cells
            // with their earlier text, and entries past index 6 match no branch and are ignored.
            for (int i = 0; i < days.size(); i++) {
                // The reward is used as a raw string. For example, "10" becomes "+10Points" in
                // English, or "+10" followed by the Chinese unit otherwise.
                String perPram = days.get(i).getReward();
                if (i == 0) {
                    if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                        holder.tv_day_one.setText("+" + perPram + "口嗨币");
                    } else {
                        holder.tv_day_one.setText("+" + perPram + "Points");
                    }
                } else if (i == 1) {
                    if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                        holder.tv_day_two.setText("+" + perPram + "口嗨币");
                    } else {
                        holder.tv_day_two.setText("+" + perPram + "Points");
                    }
                } else if (i == 2) {
                    if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                        holder.tv_day_three.setText("+" + perPram + "口嗨币");
                    } else {
                        holder.tv_day_three.setText("+" + perPram + "Points");
                    }
                } else if (i == 3) {
                    if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                        holder.tv_day_four.setText("+" + perPram + "口嗨币");
                    } else {
                        holder.tv_day_four.setText("+" + perPram + "Points");
                    }
                } else if (i == 4) {
                    if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                        holder.tv_day_five.setText("+" + perPram + "口嗨币");
                    } else {
                        holder.tv_day_five.setText("+" + perPram + "Points");
                    }
                } else if (i == 5) {
                    if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                        holder.tv_day_six.setText("+" + perPram + "口嗨币");
                    } else {
                        holder.tv_day_six.setText("+" + perPram + "Points");
                    }
                } else if (i == 6) {
                    if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")) {
                        // Day seven drops the leading plus sign and appends a bonus-gift phrase
                        // after the unit.
                        holder.tv_day_seven.setText(perPram + "口嗨币+神秘大礼");
                    } else {
                        // For example, a reward of "50" becomes "50Points + gift".
                        holder.tv_day_seven.setText(perPram + "Points + gift");
                    }
                }
            }
            // Handlers are reassigned on each bind with SignCusInfo, replacing earlier ones on the
            // same view. If a later bind has no SignCusInfo, the handlers from the last bind that
            // had one stay attached.
            holder.tv_sign_rule.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // mListener is read when the tap happens, not captured at bind time, so a
                    // listener registered after binding still gets the event.
                    if (mListener != null) {
                        mListener.OnSignRuleClick();
                    }
                }
            });
            // Forwards taps on the record text.
            holder.tv_kh_record.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnSignRecordClick();
                    }
                }
            });
            // isSignToday and sign_day are locals captured from this bind. They change only when
            // the item is rebound, for example after setData delivers a SignCusInfo that reports
            // today as signed.
            holder.tv_sign_in.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Taps while already signed, or with any status other than 0, are dropped
                    // here. As a result, the third argument passed below is always false.
                    if (mListener != null && isSignToday == 0) {
                        // position and sign_day are passed through unchanged; sign_day is the
                        // streak before this check-in.
                        mListener.OnSignInClick(position, sign_day, isSignToday == 1);
                    }
                }
            });
            // The whole rl_record_more area forwards to the redemption callback.
            holder.rl_record_more.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnRedemptionCentereClick();
                    }
                }
            });
        }
        // Wired outside the SignCusInfo check, so the balance text responds to taps even before
        // sign data has been supplied.
        holder.tv_kh_money.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnHistoryClick();
                }
            }
        });
    }

    /**
     * A plain LinearLayoutHelper lays this one item out as an ordinary vertical row among the
     * other delegates in the vlayout page.
     */
    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Constant 1: the header is a single view whether or not sign data has arrived, so
     * RecyclerView always creates and binds it.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Looks up every view once at creation so each bind reuses the references. The seven-part
     * groups are indexed by day: an ll_ container, an iv_tag_ marker, a tv_day_ reward text and an
     * iv_kh_ icon for each day.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //口嗨币数量
        TextView tv_kh_money, tv_kh_des, tv_kh_record;
        //签到7天
        LinearLayout ll_day_one, ll_day_two, ll_day_three, ll_day_four, ll_day_five, ll_day_six, ll_day_seven;
        /**
         * Markers toggled between VISIBLE and INVISIBLE. INVISIBLE keeps their space, so the strip
         * does not shift when the tag moves.
         */
        ImageView iv_tag_day_1, iv_tag_day_2, iv_tag_day_3, iv_tag_day_4, iv_tag_day_5, iv_tag_day_6, iv_tag_day_7;
        TextView tv_sign_in, tv_sign_rule;
        RelativeLayout rl_record_more;
        //签到赚取x口嗨币
        TextView tv_day_one, tv_day_two, tv_day_three, tv_day_four, tv_day_five, tv_day_six, tv_day_seven;
        /**
         * Icons whose background alpha is always set together with their day's container.
         */
        ImageView iv_kh_one, iv_kh_two, iv_kh_three, iv_kh_four, iv_kh_five, iv_kh_six, iv_kh_seven;

        /**
         * Every id must exist in item_sign_top. findViewById returns null for an id that is not
         * found, and onBindViewHolder dereferences every field without checks.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_kh_money = itemView.findViewById(R.id.tv_kh_money);
            tv_kh_des = itemView.findViewById(R.id.tv_kh_des);
            tv_kh_record = itemView.findViewById(R.id.tv_kh_record);

            ll_day_one = itemView.findViewById(R.id.ll_day_one);
            ll_day_two = itemView.findViewById(R.id.ll_day_two);
            ll_day_three = itemView.findViewById(R.id.ll_day_three);
            ll_day_four = itemView.findViewById(R.id.ll_day_four);
            ll_day_five = itemView.findViewById(R.id.ll_day_five);
            ll_day_six = itemView.findViewById(R.id.ll_day_six);
            ll_day_seven = itemView.findViewById(R.id.ll_day_seven);

            iv_tag_day_1 = itemView.findViewById(R.id.iv_tag_day_1);
            iv_tag_day_2 = itemView.findViewById(R.id.iv_tag_day_2);
            iv_tag_day_3 = itemView.findViewById(R.id.iv_tag_day_3);
            iv_tag_day_4 = itemView.findViewById(R.id.iv_tag_day_4);
            iv_tag_day_5 = itemView.findViewById(R.id.iv_tag_day_5);
            iv_tag_day_6 = itemView.findViewById(R.id.iv_tag_day_6);
            iv_tag_day_7 = itemView.findViewById(R.id.iv_tag_day_7);

            tv_sign_in = itemView.findViewById(R.id.tv_sign_in);
            tv_sign_rule = itemView.findViewById(R.id.tv_sign_rule);

            // Tappable area for the redemption callback, wired only when SignCusInfo is present.
            rl_record_more = itemView.findViewById(R.id.rl_record_more);
            tv_day_one = itemView.findViewById(R.id.tv_day_one);
            tv_day_two = itemView.findViewById(R.id.tv_day_two);
            tv_day_three = itemView.findViewById(R.id.tv_day_three);
            tv_day_four = itemView.findViewById(R.id.tv_day_four);
            tv_day_five = itemView.findViewById(R.id.tv_day_five);
            tv_day_six = itemView.findViewById(R.id.tv_day_six);
            tv_day_seven = itemView.findViewById(R.id.tv_day_seven);

            iv_kh_one = itemView.findViewById(R.id.iv_kh_one);
            iv_kh_two = itemView.findViewById(R.id.iv_kh_two);
            iv_kh_three = itemView.findViewById(R.id.iv_kh_three);
            iv_kh_four = itemView.findViewById(R.id.iv_kh_four);
            iv_kh_five = itemView.findViewById(R.id.iv_kh_five);
            iv_kh_six = itemView.findViewById(R.id.iv_kh_six);
            iv_kh_seven = itemView.findViewById(R.id.iv_kh_seven);
        }
    }

    /**
     * Replaces the sign data along with the balance fields, then forces a rebind. The argument
     * order differs from the constructor's: signInfo comes first, and there is no language
     * argument because the language stays as constructed.
     */
    public void setData(SignCusInfo signInfo, String platformCurrency, double expired_platform_currency, int continuous_sign_day, String expired_platform_currency_time) {
        this.mSignInfo = signInfo;
        this.mPlatformCurrency = platformCurrency;
        this.mExpired_platform_currency = expired_platform_currency;
        this.mContinuous_sign_day = continuous_sign_day;
        this.mExpired_platform_currency_time = expired_platform_currency_time;
        // With a single item, this redraws the whole header, including handlers and the day strip.
        notifyDataSetChanged();
    }

    /**
     * Updates only the balance, streak text and expiry fields and keeps the current SignCusInfo.
     * The day strip, reward texts and button are redrawn from the same sign data as before.
     */
    public void refreshData(String platformCurrency, double expired_platform_currency, int continuous_sign_day, String expired_platform_currency_time) {
        this.mPlatformCurrency = platformCurrency;
        this.mContinuous_sign_day = continuous_sign_day;
        this.mExpired_platform_currency = expired_platform_currency;
        this.mExpired_platform_currency_time = expired_platform_currency_time;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the taps wired in onBindViewHolder. They arrive as ordinary view clicks on the
     * main thread.
     */
    public interface OnGiftSignClickListener {
        /**
         * Called only from the check-in button while today's status is 0. signDay is the streak
         * before this check-in, and isSign is false in every call made by this adapter.
         */
        void OnSignInClick(int position, int signDay, boolean isSign);

        /**
         * Fired by tapping the rule text that shows the streak count.
         */
        void OnSignRuleClick();

        /**
         * Fired by tapping the record text; requires SignCusInfo to have been present at bind
         * time.
         */
        void OnSignRecordClick();

        /**
         * Fired by tapping the balance text; this is the one callback that works without
         * SignCusInfo.
         */
        void OnHistoryClick();

        /**
         * Fired by tapping anywhere in rl_record_more.
         */
        void OnRedemptionCentereClick();
    }

    /**
     * Replaces any previous listener. No rebind is needed, because handlers read the field at tap
     * time. Passing null silences every callback, since each handler checks for null first.
     */
    public void setOnGiftSignClickListener(OnGiftSignClickListener listener) {
        this.mListener = listener;
    }
}
