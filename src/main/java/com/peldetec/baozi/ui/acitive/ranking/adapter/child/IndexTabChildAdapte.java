/*
 * Draws a row of named tabs, one per hot-list entry, and styles as selected the tab whose activity
 * id equals the stored id. When FormatUtil.isNull reports the stored id as null, every tab gets
 * the selected style. A tap only reports that tab's activity id to the listener. Moving the
 * highlight requires the caller to pass the new id back through setData, which redraws every tab.
 */
package com.peldetec.baozi.ui.acitive.ranking.adapter.child;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.libdata.bean.home.RankingListInfo;

import java.util.List;

public class IndexTabChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private LayoutInflater inflater;
    private List<RankingListInfo.HotListBean> mHotListBean;
    private static final int HEAD_VIEWTYPE = 0;
    private String mActivityId;
    private OnTabClickLintener mListener;

    /**
     * mActivityId is the id of the tab to highlight, compared with each entry's activity id as
     * text.
     */
    public IndexTabChildAdapte(Context context, List<RankingListInfo.HotListBean> mHotListBean, String mActivityId) {
        this.mContext = context;
        this.mHotListBean = mHotListBean;
        this.mActivityId = mActivityId;
        if (null != context) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ranking_tab_content, parent,
                false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankingListInfo.HotListBean hotListBean = mHotListBean.get(position);
        final String activity_id = hotListBean.getActivity_id();
        String name = hotListBean.getName();

        if (holder instanceof HeadViewHolder) {

            // Both branches set colour, size and underline visibility because holders are reused:
            // a holder last drawn as selected would keep white 16sp text and the visible line if
            // only one branch set them. Example: stored id "5" with tabs "3" and "5" styles only
            // the second as selected, white 16sp with the line shown.
            if (FormatUtil.isNull(mActivityId) || TextUtils.equals(mActivityId, activity_id)) {
                final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                headViewHolder.tv_type.setTextColor(Color.parseColor("#FFFFFF"));
                headViewHolder.tv_type.setTextSize(16);
                headViewHolder.iv_line.setVisibility(View.VISIBLE);
            }else {
                final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                headViewHolder.iv_line.setVisibility(View.GONE);
                headViewHolder.tv_type.setTextSize(14);
                headViewHolder.tv_type.setTextColor(Color.parseColor("#E6E6E6"));

            }
            // The title text and the click handler are set for every tab, selected or not.
            final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.tv_type.setText(name);
            // The tap does not restyle anything here; the highlight stays where it is until
            // setData supplies a new id.
            headViewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.OnTabListener(activity_id);

                    }
                }
            });
        }
    }

    /**
     * Both the list and the selected id are replaced before one full redraw, so the new highlight
     * and the new titles appear together.
     */
    public void setData(List<RankingListInfo.HotListBean> mHotListBean, String mActivityId) {
        this.mHotListBean = mHotListBean;
        this.mActivityId = mActivityId;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHotListBean == null ? 0 : mHotListBean.size();
    }

    /**
     * Receives the activity id of the tapped tab.
     */
    public interface OnTabClickLintener {
        void OnTabListener(String activity_id);
    }

    public void setOnTabClickListener(OnTabClickLintener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        RelativeLayout rl_content;
        View iv_line;

        public HeadViewHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            rl_content = itemView.findViewById(R.id.rl_content);
            iv_line = itemView.findViewById(R.id.iv_line);
        }
    }
}
