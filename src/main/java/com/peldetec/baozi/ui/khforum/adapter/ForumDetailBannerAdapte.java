/*
 * Renders a forum post's pictures as one swipeable banner row inside a vlayout DelegateAdapter
 * list. The row's height comes from the screen width and the ratio code passed to setData. Each
 * bind builds a fresh PagerAdapter over the current picture list. A circle indicator is linked to
 * the pager in both directions: swiping moves the highlighted circle through ViewPagerHelper, and
 * tapping a circle selects that page. setData swaps the list and the ratio code, then triggers a
 * rebind.
 */
package com.peldetec.baozi.ui.khforum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.peldetec.baozi.R;
import com.peldetec.lib.widget.ViewPagerFixed;
import com.peldetec.libdata.databean.ForumDetialNewInfo;
import com.peldetec.libdata.widget.ScaleCircleNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ForumDetailBannerAdapte extends DelegateAdapter.Adapter<ForumDetailBannerAdapte.MyHolder> {

    private OnForumOrderClickLintener mListener = null;
    private List<String> mBanner = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private List<ForumDetialNewInfo.PostDetailsDTO.PicListDTO> mPicTgList;
    private FragmentManager mfm;
    /**
     * ("1","3:4图片","2","1:1图片","3","8:6图片")
     */
    private int mImgTypes;
    /**
     * The ratio code stays 0 until setData is called, so binds before that use the tallest height,
     * from the else branch.
     */
    public ForumDetailBannerAdapte(Context context, List<ForumDetialNewInfo.PostDetailsDTO.PicListDTO> picTgList, FragmentManager fm) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mPicTgList = picTgList;
        mfm = fm;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_forum_detail_banner, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        //banner处理
        int width = ScreenUtils.getScreenWidth();
        // The holder's existing LayoutParams object is edited in place, and no setLayoutParams
        // call follows. Example with a screen width of 1080: code 3 gives 810, code 2 gives 1080,
        // and any other code, including the initial 0, gives (int)(1080*1.333) = 1439.
        ViewGroup.LayoutParams param = holder.rl_content.getLayoutParams();
        if (mImgTypes == 3){
            param.height = (int)(width*0.75);
        }else if (mImgTypes == 2){
            param.height =  width;
        }else {
            param.height = (int)(width*1.333);
        }
        param.width = width;

        //只有一张图时隐藏指示器
        if (mPicTgList.size() == 1){
            holder.magic_indicator.setVisibility(View.GONE);
        }else {
            holder.magic_indicator.setVisibility(View.VISIBLE);
        }


        // A new PagerAdapter is built on every bind and reads the mPicTgList field when pages are
        // created. A list passed to setData is therefore picked up by the rebind that setData
        // triggers.
        holder.big_img_vp.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return mPicTgList == null ? 0 : mPicTgList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page view is itself the key returned to the pager. The identity check in
                // isViewFromObject and the cast in destroyItem both rely on this.
                View view = LayoutInflater.from(context).inflate(R.layout.item_big_img, null);
                PhotoView flaw_img = (PhotoView) view.findViewById(R.id.flaw_img);
                Glide.with(context).load(mPicTgList.get(position).getPicture()).into(flaw_img);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        });

        //  设置导航线。
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(context);
        // One circle per picture keeps indicator indices aligned with pager pages, so the index
        // given to the click handler can go straight to setCurrentItem.
        circleNavigator.setCircleCount(mPicTgList.size());
        circleNavigator.setNormalCircleColor(Color.parseColor("#999999"));
        circleNavigator.setSelectedCircleColor(Color.parseColor("#ffffff"));
        circleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                holder.big_img_vp.setCurrentItem(index);
            }
        });
        holder.magic_indicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(holder.magic_indicator, holder.big_img_vp);
        // getItemCount never exceeds 1, so position is always 0 here and this call selects the
        // first picture.
        holder.big_img_vp.setCurrentItem(position, true);

    }

    public void setData(List<ForumDetialNewInfo.PostDetailsDTO.PicListDTO> picTgList,int mImgType){
        mPicTgList = picTgList;
        mImgTypes = mImgType;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // All pictures share one row, and the banner disappears only when the list is null.
        return mPicTgList == null ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    public void setOnForumOrderClickListener(OnForumOrderClickLintener listener) {
        mListener = listener;
    }

    public interface OnForumOrderClickLintener {
        void onLeftDayingClick();
        void onRightRubClick();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ViewPagerFixed big_img_vp;
        MagicIndicator magic_indicator;
        RelativeLayout rl_content;
        public MyHolder(View itemView) {
            super(itemView);
            rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            big_img_vp = (ViewPagerFixed) itemView.findViewById(R.id.big_img_vp);
            magic_indicator = (MagicIndicator) itemView.findViewById(R.id.magic_indicator);
        }

    }


}
