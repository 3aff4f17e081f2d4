/*
 * Shows one picture of a post being composed and lets the user place tags on it, keeping each tag
 * position as a fraction of the screen width. The factory gives every instance the whole picture
 * list plus its own index, and initView draws that entry's picture and adds its stored tags after
 * a one-second delay. A tap records the touch point and opens a tag picker; onActivityResult
 * passes the chosen name and id to addTag, which turns the recorded point into fractions. savaTags
 * rebuilds mTagList from the tag views now in the layout, so it must run before getTages is read.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.peldetec.lib.nettool.base.AppConstants;
import com.peldetec.lib.nettool.base.BaseFragment;
import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.widget.tag.RandomDragTagLayout;
import com.peldetec.lib.widget.tag.RandomDragTagView;
import com.peldetec.libdata.databean.TagCommitInfo;
import com.peldetec.libdata.databean.TagModel;
import com.peldetec.modulepersonal.R;

import java.util.ArrayList;
import java.util.List;

public class PostTagFragment extends BaseFragment implements RandomDragTagLayout.OnDeleteTagListener {
    private RandomDragTagLayout mTagLayout;
    private ImageView ivTagImag;
    /**
     * Created empty in initView and filled only by savaTags, so it reflects the layout as of the
     * last savaTags call, not live edits.
     */
    private List<TagModel> mTagList;
    private int fragmentPosition;
    /**
     * Shared by the delayed tag inserts in initView and cleared in onDestroy.
     */
    private Handler handler;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onGoodsDetail(String goodsId) {

    }

    @Override
    public void showError(String tag, boolean isRequestAgain) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_add_tag;
    }

    /**
     * The list is cast to ArrayList for putParcelableArrayList, so callers must pass an ArrayList
     * or the cast throws ClassCastException.
     */
    public static PostTagFragment newInstance(List<TagCommitInfo> urlList, int position) {
        PostTagFragment fragment = new PostTagFragment();
        Bundle bundle = new Bundle();
        ArrayList<TagCommitInfo> list = (ArrayList) urlList;
        bundle.putParcelableArrayList("urlList", list);
        bundle.putInt("fragmentPosition", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mTagList = new ArrayList<>();
        ivTagImag = view.findViewById(R.id.iv_tag_imge);
        mTagLayout = view.findViewById(R.id.tag_layout);
        Bundle arguments = getArguments();
        handler = new Handler();
        if (arguments != null) {
            List<TagCommitInfo> urlList = arguments.getParcelableArrayList("urlList");
            fragmentPosition = arguments.getInt("fragmentPosition");
            if (urlList != null) {
                // The position must be a valid index into the full list; each page reads only its
                // own entry.
                TagCommitInfo info = urlList.get(fragmentPosition);
                String picture = info.getPicture();
                List<TagModel> tagModel = info.getTagModel();
                if (tagModel != null && tagModel.size() > 0) {
                    for (int i = 0; i < tagModel.size(); i++) {
                        TagModel model = tagModel.get(i);
                        String content = model.content;//标签名字
                        float coordinate_y = (float) (model.coordinate_y + 0.00001);
                        float coordinate_x = (float) (model.coordinate_x + 0.00001);
                        int orientation = model.orientation;
                        String goods_id = model.goods_id;
                        // The layout is made a square as wide as the screen, so one divisor
                        // (screen width) maps fractions on both axes; it is resized only when
                        // there are stored tags, and addTag resizes it again.
                        int screenWidth = ScreenUtils.getScreenWidth();
                        ViewGroup.LayoutParams layoutParams = mTagLayout.getLayoutParams();
                        layoutParams.height = screenWidth;
                        layoutParams.width = screenWidth;
                        // Each stored tag is posted with the same 1000 ms delay, so they all
                        // appear together one second after initView.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // savaTags writes orientation 0 for a tag that shows its left
                                // view, so passing orientation == 0 here lets a stored orientation
                                // come back the same way.
                                mTagLayout.addTagView(content, coordinate_x, coordinate_y, orientation == 0,
                                        null == goods_id ? "" : goods_id, true);
                            }
                        }, 1000);
                        Log.i("HomeRankingInfo", "orientation :" + orientation + "  x " + coordinate_x + "y " + coordinate_y);
                    }
                }
                // The picture is loaded even when the entry has no tags, with a corner radius of
                // 5.
                GlideUtils.displayRadios(getActivity(), picture, ivTagImag, 5);
            }
        }
        mTagLayout.setOnTouchListener(onTouchListener);
        mTagLayout.setOnDeleteTagListener(this);
    }


    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Written by the touch listener on ACTION_UP, or by onActivityResult, and read by addTag; both
     * stay 0 until one of these sets them.
     */
    float downX, downY;

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                // Returning true for ACTION_DOWN (via the final return) keeps the gesture with
                // this listener, so the later ACTION_UP reaches it.
                case MotionEvent.ACTION_DOWN:

                    break;
                // Moves are left unhandled here, so they do not open the picker.
                case MotionEvent.ACTION_MOVE:
                    return false;
                case MotionEvent.ACTION_UP:
                    // This counts every child of the layout and blocks at 10 or more.
                    if (mTagLayout.getChildCount() >= 10) {
                        ReminderUtils.showMessage("最多可添加10个标签");
                        return true;
                    }
                    // These are coordinates relative to the layout, not raw screen coordinates;
                    // addTag divides them by the screen width.
                    downX = event.getX();
                    downY = event.getY();
                    Log.i("HomeRankingInfo", "按下的位置  downX:" + downX + "   downY:" + downY);
                    // The picker result comes back through onActivityResult under
                    // REQUEST_CODE_PICK_TAG and is placed at the point just stored.
                    ARouter.getInstance().build("/personal/photo_add_tag").navigation(getActivity(), AppConstants.REQUEST_CODE_PICK_TAG);
                    break;

            }
            return true;
        }
    };

    /**
     * Converts the last recorded point to fractions: on a 1080-pixel-wide screen, downX 270 and
     * downY 540 give 0.25 and 0.5. A null goodsId becomes an empty string.
     */
    public void addTag(String content, String goodsId) {
        Log.i("HomeRankingInfo", " 添加的 downX:" + downX + "   downY:" + downY);
        int screenWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = mTagLayout.getLayoutParams();
        layoutParams.height = screenWidth;
        layoutParams.width = screenWidth;
        float v = downX / screenWidth;
        float v1 = downY / screenWidth;
        mTagLayout.addTagView(content, v, v1, false, null == goodsId ? "" : goodsId, true);
    }

    /**
     * Places the tag at the same fraction on both axes, 540.2222 divided by the screen width
     * (about 0.5002 at 1080 pixels), and passes goodsId through without replacing null.
     */
    public void addBuyTag(String content, String goodsId) {
        Log.i("HomeRankingInfo", "downX:" + downX + "   downY:" + downY);
        int screenWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = mTagLayout.getLayoutParams();
        layoutParams.height = screenWidth;
        layoutParams.width = screenWidth;
        float v = (float) (540.2222 / screenWidth);
        mTagLayout.addTagView(content, v, v, false, goodsId, true);
    }


    /**
     * //添加搜索的标签
     */
    public void addSearchTag() {
        // Opens the same picker as a tap but sets no point, so the result lands where the last tap
        // was, or at 0,0 if there was none.
        ARouter.getInstance().build("/personal/photo_add_tag").navigation(getActivity(), AppConstants.REQUEST_CODE_PICK_TAG);
    }


    /**
     * 添加商品标签
     */
    public void addSearchGoods() {
        Bundle bundle = new Bundle();
        // The search screen gets the isForm flag and returns its choice under
        // REQUEST_FORM_GOO_TAG.
        bundle.putBoolean("isForm", true);
        ARouter.getInstance().build("/goods/search_activity").with(bundle).navigation(getActivity(), AppConstants.REQUEST_FORM_GOO_TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results reach this first branch and are placed at the last recorded touch point.
        if (requestCode == AppConstants.REQUEST_CODE_PICK_TAG && data != null) {
            String content = data.getExtras().getString("goodsName");
            String goodsId = data.getExtras().getString("goodsId");
            Log.i("HomeRankingInfo", "content:" + content + "   goodsId:" + goodsId);
            addTag(content, goodsId);
        } else if (requestCode == AppConstants.REQUEST_CODE_PICK_TAG && data != null) {
            String content = data.getExtras().getString("goodsName");
            String goodsId = data.getExtras().getString("goodsId");
            Log.i("HomeRankingInfo", "content:" + content + "   goodsId:" + goodsId);
            downX = 540.2222f;
            downY = 540.2222f;
            addTag(content, goodsId);
        } else if (requestCode == AppConstants.REQUEST_FORM_GOO_TAG && data != null) {
            String content = data.getExtras().getString("goodsName");
            String goodsId = data.getExtras().getString("goodsId");
            Log.i("HomeRankingInfo", "content:" + content + "   goodsId:" + goodsId);
            downX = 540.2222f;
            downY = 540.2222f;
            addTag(content, goodsId);
        }
    }


    /**
     * Returns the list object itself, so callers see whatever savaTags last wrote into it.
     */
    public List<TagModel> getTages() {


        return mTagList;
    }

    /**
     * Clears and refills the same list object instead of replacing it, so a reference taken
     * earlier from getTages sees the new contents.
     */
    public void savaTags() {
        if (mTagList != null) {
            mTagList.clear();
        }
        if (mTagList == null) return;


        TagModel model;
        for (int i = 0; i < mTagLayout.getChildCount(); i++) {
            View childAt = mTagLayout.getChildAt(i);
            // Only RandomDragTagView children become models; any other child views are skipped.
            if (childAt instanceof RandomDragTagView) {
                RandomDragTagView childAt1 = (RandomDragTagView) childAt;
                boolean showLeftView = childAt1.isShowLeftView();
                String tagId = childAt1.getTagId();
                // A missing tag id is stored as an empty string, the same as tags added with no
                // goods id.
                if (FormatUtil.isNull(tagId)) {
                    tagId = "";
                }
                // Left-view tags are stored with orientation 0 and all others with 1, together
                // with the view's current fractional position.
                model = new TagModel(tagId, childAt1.getTagText(), showLeftView ? 0 : 1, childAt1.getPercentTransX(), childAt1.getPercentTransY());
                mTagList.add(model);
                Log.i("HomeRankingInfo", "showLeftView:" + showLeftView + "  percentTransX: " + childAt1.getPercentTransX() + "  percentTransy:" + childAt1.getPercentTransY() + " goodsId:" + tagId);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Dropping pending runnables stops the delayed addTagView calls from running after the
            // fragment is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDelete() {
        // Saving again after a delete keeps mTagList from still holding the removed tag.
        savaTags();
    }
}
