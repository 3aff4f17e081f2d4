/*
 * Lays out one row of sign-in calendar cells, one per CalendarBean, and sets each cell's width to
 * a seventh of the screen width less a 25dp margin so that seven cells fit across. Binding
 * compares each bean's day number with the signed-day count given to the constructor. Days at or
 * below that count get the signed icon and a left connector; later days get a colored circle and a
 * right connector. getItemViewType returns one constant, so onCreateViewHolder always builds a
 * HeadViewHolder and the instanceof check in binding always passes. setData swaps the list but
 * keeps the signed-day count from construction.
 */
package com.peldetec.baozi.ui.signIn.adapter.child;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.peldetec.baozi.R;
import com.peldetec.libdata.bean.home.SignInfo;

import java.util.List;

public class TopChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //头部view类型标志
    private static final int HEAD_VIEWTYPE = 0;
    //上下文
    private Context mContext;
    /**
     * Stays null when the constructor receives a null context, because it is only created from a
     * non-null one.
     */
    private LayoutInflater inflater;
    /**
     * May be null; getItemCount then reports zero rows, so binding never reads from it.
     */
    private List<SignInfo.CalendarBean> mCalendarList;

    /**
     * Used only in the cell-width formula in onBindViewHolder, so it must already be in pixels,
     * not dp.
     */
    private int mScreenWidth;// 屏幕宽度(px)
    /**
     * Compared with each bean's day value, not with its list position; only the constructor sets
     * it, because setData does not change it.
     */
    private int mDays;//已签到的天数
    //接口回调Listener
    private OnCouponClickLintener mListener;

    public interface OnCouponClickLintener {
        void OnGoodsClick(String mGoods_id);
    }

    /**
     * The list is kept by reference, so later changes to it show only after a notify call such as
     * the one in setData.
     */
    public TopChildAdapte(Context context, List<SignInfo.CalendarBean> calendarList, int screenWidth, int mDays) {
        this.mContext = context;
        this.mCalendarList = calendarList;
        this.mScreenWidth = screenWidth;
        this.mDays = mDays;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned item view itself.
        View view = inflater.inflate(R.layout.item_sign_top_child, parent, false);
        return new HeadViewHolder(view);
    }

    /**
     * Width example: on a 1080px screen where dip2px turns 25dp into 75px, (1080 - 75) / 7 is
     * 143.57, which integer division truncates to 143px per cell.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //加载头部
        if (holder instanceof HeadViewHolder) {
            //一行显示7天
            int mItemWidth = (mScreenWidth - ScreenUtils.dip2px(mContext, 25f)) / 7;
            ((HeadViewHolder) holder).ll_content.getLayoutParams().width = mItemWidth;

            //数据
            SignInfo.CalendarBean mBean = mCalendarList.get(position);
            // The day number comes from the bean, so the signed test below follows the server's
            // numbering rather than the row position.
            int day = mBean.getDay();
            String reward = mBean.getReward();

            //设置
            ((HeadViewHolder) holder).tv_days.setText(day + "");
            ((HeadViewHolder) holder).tv_kg_gold.setText(reward + mContext.getResources().getString(R.string.sign_coins));
            // With mDays = 3, beans with day 1, 2 and 3 take the signed branch and day 4 onward
            // the unsigned one; only position 0 hides its left connector, whatever its day value.
            if (mDays >= day) {
                //从0开始，第一个不显示左边
                if (position == 0) {
                    (((HeadViewHolder) holder).iv_line_left).setVisibility(View.GONE);
                } else {
                    (((HeadViewHolder) holder).iv_line_left).setVisibility(View.VISIBLE);
                }
                ((HeadViewHolder) holder).iv_line_right.setVisibility(View.GONE);
                ((HeadViewHolder) holder).ll_content.setBackgroundResource(R.drawable.shape_tra_radius_0);
                ((HeadViewHolder) holder).iv_days.setBackgroundResource(R.drawable.icon_sign_ok);
            } else {
                //第2、4、7天显示橙色，其余显示灰色
                if (day == 2 || day == 4 || day == 7) {
                    ((HeadViewHolder) holder).iv_days.setBackgroundResource(R.drawable.shape_orange_circle);
                } else {
                    ((HeadViewHolder) holder).iv_days.setBackgroundResource(R.drawable.shape_gray_circle);
                }

                ((HeadViewHolder) holder).iv_line_left.setVisibility(View.GONE);
                ((HeadViewHolder) holder).iv_line_right.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).ll_content.setBackgroundResource(R.drawable.shape_white_bottom_radius_5);
            }
        }
    }

    /**
     * Always the same type, so every row shares one layout and one holder class.
     */
    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    /**
     * Replaces the list reference without copying it and redraws every row; the signed-day count
     * stays as constructed.
     */
    public void setData(List<SignInfo.CalendarBean> calendarList) {
        this.mCalendarList = calendarList;
        notifyDataSetChanged();
    }

    /**
     * A null list yields zero rows, so the adapter can be created before any data arrives.
     */
    @Override
    public int getItemCount() {
        return mCalendarList == null ? 0 : mCalendarList.size();
    }

    /**
     * Looks up each child view once when the holder is created, so binding reuses the references
     * instead of searching the layout again.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        TextView tv_kg_gold, tv_days;
        ImageView iv_line_left, iv_line_right, iv_days;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_kg_gold = itemView.findViewById(R.id.tv_kg_gold);
            tv_days = itemView.findViewById(R.id.tv_days);
            iv_line_left = itemView.findViewById(R.id.iv_line_left);
            iv_line_right = itemView.findViewById(R.id.iv_line_right);
            iv_days = itemView.findViewById(R.id.iv_days);
        }
    }

    public void setOnChildClickListener(OnCouponClickLintener mListener) {
        this.mListener = mListener;
    }
}
