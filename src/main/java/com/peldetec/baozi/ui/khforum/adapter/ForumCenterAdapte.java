/*
 * Builds a RecyclerView with exactly one row, holding a ViewPager fed by the FragmentPagerAdapter
 * it is given and a MagicIndicator tab strip with one tab per entry in titleList. Binding sets the
 * pager adapter, builds a CommonNavigator with a colour-changing title for each entry, and ties
 * the strip to the pager with ViewPagerHelper. Tab taps move the pager, and pager swipes move the
 * indicator. The title list is read both at bind time and whenever the navigator asks for its
 * count.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldetec.baozi.R;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ForumCenterAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FragmentPagerAdapter mPagerAdapter;
    private List<String> titleList;
    private Context mContext;
    private LayoutInflater inflater;
    private static final int HEAD_VIEWTYPE = 0;//自定义View
    private TopicImgClickListener mTopicClickListener;

    public ForumCenterAdapte(Context context, FragmentPagerAdapter adapter, List<String> list) {
        this.mContext = context;
        this.mPagerAdapter = adapter;
        this.titleList = list;
        // The inflater is set only for a non-null context; with a null context, onCreateViewHolder
        // cannot inflate.
        if (mContext != null) {
            this.inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_forum_center, parent, false);
        return new HeadViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headHolder = (HeadViewHolder) holder;
            // Each bind sets the pager adapter again and builds a new navigator, so a rebind
            // replaces the previous tab strip.
            headHolder.vp_data.setAdapter(mPagerAdapter);
            // An offscreen limit equal to the title count keeps every page alive once it is
            // created. titleList must be non-null here, because unlike getCount this line does not
            // check it.
            headHolder.vp_data.setOffscreenPageLimit(titleList.size());
            final CommonNavigator commonNavigator = new CommonNavigator(mContext);
            // Adjust mode spreads the tabs evenly across the full width instead of letting them
            // scroll.
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titleList == null ? 0 : titleList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setText(titleList.get(index));
                    simplePagerTitleView.setNormalColor(Color.parseColor("#343434"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#FF4800"));
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap only moves the pager; the indicator follows through the
                            // ViewPagerHelper binding made below.
                            headHolder.vp_data.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setColors(Color.parseColor("#FF4800"));
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    indicator.setLineHeight(UIUtil.dip2px(context, 3));
                    indicator.setLineWidth(UIUtil.dip2px(context, 50));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                    // Accelerating the start and decelerating the end makes the line stretch
                    // toward the next tab and then catch up during a swipe.
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(Color.parseColor("#FF4800"));
                    return indicator;
                }
            });
            headHolder.magic_indicator.setNavigator(commonNavigator);
            // Passes the pager's scroll and selection events on to the indicator, so swiping moves
            // the underline and changes the title colours.
            ViewPagerHelper.bind(headHolder.magic_indicator, headHolder.vp_data);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return HEAD_VIEWTYPE;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        MagicIndicator magic_indicator;
        ViewPager vp_data;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            magic_indicator = (MagicIndicator) itemView.findViewById(R.id.magic_indicator);
            vp_data = (ViewPager) itemView.findViewById(R.id.vp_data);
        }
    }

    /**
     * Declared with a setter, but the shown binding code never calls this listener.
     */
    public interface TopicImgClickListener {
        void onTopicsClick(int topicId, List<String> list);
    }

    public void setOnTopicListener(TopicImgClickListener listener) {
        this.mTopicClickListener = listener;
    }

}
