/*
 * Fragment page that shows one product picture with tags. A tag layout is sized to a square the
 * width of the screen, and taps on a goods tag open the goods detail screen. newInstance packs the
 * picture and page position into the arguments, initView sizes the layout and registers the
 * fragment as its delete listener, and onDestroy clears the handler's pending work.
 */
package com.peldetec.baozi.ui.khforum.detail;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.peldetec.baozi.R;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.widget.tag.RandomDragTagLayout;
import com.peldetec.libdata.databean.ForumDetialNewInfo;
import com.peldetec.libdata.databean.TagModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖 商品标签
 */
public class PostTagDetailFragment extends BaseFragment implements RandomDragTagLayout.OnDeleteTagListener {

    private RandomDragTagLayout mTagLayout;
    private ImageView ivTagImag;

    private int fragmentPosition; //  每个页面的Position
    private List<TagModel> mTagList;
    private Handler handler;//刷新处理器


    /*获取当前 fragment 的方法*/
    public static PostTagDetailFragment newInstance(List<ForumDetialNewInfo.PostDetailsDTO.PicListDTO> picList, String picture, int position) {
        // Only the picture string and the position are stored in the arguments.
        PostTagDetailFragment fragment = new PostTagDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("picture", picture);
        KLog.info("HomeRankingInfo", " agr picture :" + picture);
        bundle.putInt("fragmentPosition", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View view) {

        mTagList = new ArrayList<>();
        ivTagImag = (ImageView) view.findViewById(R.id.iv_tag_imge);
        mTagLayout = (RandomDragTagLayout) view.findViewById(R.id.tag_layout);

        handler = new Handler();


        // 设置TagLayout控件的宽高
        int mScreenWidth = ScreenUtils.getScreenWidth(getActivity());
        // Height and width are both set to the screen width, which makes the tag area square.
        ViewGroup.LayoutParams layoutParams = mTagLayout.getLayoutParams();
        layoutParams.height = mScreenWidth;
        layoutParams.width = mScreenWidth;


        //调用删除位置标签的回调方法
        mTagLayout.setOnDeleteTagListener(this);// 点击X号删除的标签回调

    }


    @Override
    public void initData() {

    }


    @Override
    protected void initListener() {

    }



    @Override
    public void onDelete() {

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending callback and message so none run after the fragment is destroyed.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void showError(String errorMsg, boolean requestType) {

    }

    @Override
    public void onGoodsDetail(String goodsId) {
        // Opens the goods detail screen for the tapped tag, passing the id under goods_id.
        Bundle bundle2 = new Bundle();
        bundle2.putString("goods_id", goodsId);
        ARouterUtil.goActivity("/goods/goods_detail", bundle2);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The fragment has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post__detail_tag;
    }


}
