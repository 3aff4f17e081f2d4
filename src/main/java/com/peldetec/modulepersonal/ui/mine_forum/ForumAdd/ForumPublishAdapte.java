/*
 * Binds a list of forum posts to rows of a RecyclerView and forwards each row's taps to one
 * listener. A full bind fills every view from the post: like icon, title or content, counts, a
 * year and date split from the post time, and a nested image list. A bind with a payload only
 * flips the like state, updating the stored post first so that later full binds show the same
 * count. The nested image adapters report taps back through onTopicsClick, which passes them on to
 * the listener set by setOnTopClickListener.
 */
package com.peldetec.modulepersonal.ui.mine_forum.ForumAdd;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.ForumLikeNum;
import com.peldetec.libdata.bean.forum.ForumMineBean;
import com.peldetec.modulepersonal.R;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.adapter.ForumImgAdapte;

import java.util.List;

/**
 * Serves as both the list adapter and the image-tap listener for each nested image adapter it
 * creates.
 */
public class ForumPublishAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ForumImgAdapte.TopicImgClickListener {


    private Context mContext;
    private List<ForumMineBean.PostListBean> mPost_list;
    private LayoutInflater inflater;
    /**
     * Replaced on every full bind, so it holds only the adapter of the most recently bound row.
     */
    private ForumImgAdapte forumImgAdapte;
    private String mLanguageType;
    /**
     * Stays null until setOnTopClickListener is called, and every callback below checks it first,
     * so taps before then are ignored.
     */
    private OnTopClickLintener mListener = null;

    public ForumPublishAdapte(Context context, List<ForumMineBean.PostListBean> post_list, String languageType) {
        this.mContext = context;
        this.mLanguageType = languageType;
        this.mPost_list = post_list;
        if (context != null) {
            // The inflater is created only when a context is given, and onCreateViewHolder relies
            // on it.
            this.inflater = LayoutInflater.from(this.mContext);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_forum_publish, parent, false);
        return new MyHolder(inflate);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // The fields are copied into locals so the anonymous click listeners below can capture
        // them, because Java requires captured locals to be effectively final.
        ForumMineBean.PostListBean postListBean = mPost_list.get(position);
        String content = postListBean.getContent();
        String portrait = postListBean.getPortrait();
        int post_id = postListBean.getPost_id();
        String title = postListBean.getTitle();
        int browse_number = postListBean.getBrowse_number();
        int comment_number = postListBean.getComment_number();
        int fabulous_number = postListBean.getFabulous_number();
        int is_fabulous = postListBean.getIs_fabulous();
        int share_number = postListBean.getShare_number();
        List<String> pic_list = postListBean.getPic_list();
        long add_date = postListBean.getAdd_date();
        if (holder instanceof MyHolder) {

            // Only the value 1 counts as liked; any other value shows the unliked icon.
            if (is_fabulous == 1) {
               ((MyHolder) holder).ivUserLike.setBackgroundResource(R.drawable.icon_forum_like);
            } else {
                ((MyHolder) holder).ivUserLike.setBackgroundResource(R.drawable.icon_forum_unlike);
            }
            // A non-empty title takes the text view; otherwise the content is shown in its place.
            if (!FormatUtil.isNull(title)) {
                ((MyHolder) holder).tvContent.setText(title);
            } else {
                ((MyHolder) holder).tvContent.setText(content);
            }
            ((MyHolder) holder).tvForumlikenum.setText(fabulous_number + "");
            ((MyHolder) holder).tvClickVolume.setText(browse_number + "");
            ((MyHolder) holder).tvForumsharenum.setText(share_number + "");
            ((MyHolder) holder).tvForumcommentnum.setText(comment_number + "");
            // The text view is hidden only when both the title and the content are empty.
            if (FormatUtil.isNull(content) && FormatUtil.isNull(title)) {
                ((MyHolder) holder).tvContent.setVisibility(View.GONE);
            } else {
                ((MyHolder) holder).tvContent.setVisibility(View.VISIBLE);
            }


            // The formatted time is split by position. For a ten-character string, year is
            // characters 0 to 3 and month is characters 5 to 9, with the character at index 4
            // skipped. A string of exactly five characters yields an empty month.
            String timeBuyCircle = DataUtils.getTimeBuyCircle(add_date);
            if (!FormatUtil.isNull(timeBuyCircle)) {
                if (timeBuyCircle.length() > 4) {
                    String year = timeBuyCircle.substring(0, 4);
                    String month = timeBuyCircle.substring(5, timeBuyCircle.length());


                    ((MyHolder) holder).tvTimeMonth.setText(month);
                    // A null or empty language type falls back to the same 年 suffix used for "zh",
                    // and any other language shows the bare year.
                    if (FormatUtil.isNull(mLanguageType)) {
                        ((MyHolder) holder).tvTimeYear.setText(year + "年");
                    } else {
                        if (TextUtils.equals("zh", mLanguageType)) {

                            ((MyHolder) holder).tvTimeYear.setText(year + "年");
                        } else {

                            ((MyHolder) holder).tvTimeYear.setText(year + "");
                        }
                    }

                }
            }


            // A null list or one whose size is anything but one, including zero, gets mode 1 in a
            // three-column grid. A list of exactly one picture gets mode 2 in a horizontal list.
            if (pic_list == null || pic_list.size() != 1) {
                forumImgAdapte = new ForumImgAdapte(mContext, pic_list, 1, 102, 185);

                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                ((MyHolder) holder).rvImages.setLayoutManager(layoutManager);
                // Registering this adapter is what routes image taps to onTopicsClick and on to
                // OnImgClick.
                forumImgAdapte.setOnTopicListener(this);
            } else {
                forumImgAdapte = new ForumImgAdapte(mContext, pic_list, 2, 102, 185);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((MyHolder) holder).rvImages.setLayoutManager(layoutManager);
                forumImgAdapte.setOnTopicListener(this);

            }
            //   设置内容
            ((MyHolder) holder).rvImages.setAdapter(forumImgAdapte);


            ((MyHolder) holder).llforumcommentnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The post id is captured when the row is bound.
                        mListener.OnforumcommentClick(post_id);
                    }

                }
            });
            ((MyHolder) holder).llforumsharenum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Position, title, content, id and portrait are the values captured at
                        // bind time, not re-read when the row is tapped.
                        mListener.OnforumsharClick(position, title, content, post_id, portrait);
                    }
                }
            });
            ((MyHolder) holder).llforumlikenum.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        // The like state and count passed here are the values from bind time.
                        // After a payload update they are not refreshed until the row is fully
                        // bound again.
                        mListener.OnforumlikeClick(position, is_fabulous, post_id, fabulous_number);
                    }
                }
            });

            ((MyHolder) holder).rlForumContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnforumContentClick(position, post_id);
                    }
                }
            });
            ((MyHolder) holder).ivCompiler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnforumComplierClick(position, post_id);
                    }
                }
            });

        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ForumMineBean.PostListBean postListBean = mPost_list.get(position);
            int fabulous_number = postListBean.getFabulous_number();
            // Only the first payload is read, and it must be a ForumLikeNum, or the cast throws.
            ForumLikeNum likeNum = (ForumLikeNum) payloads.get(0);
            // Each payload moves the stored count one step from the bean's current value. With 7
            // likes, a liked payload gives 8 and an unliked payload gives 6.
            if (likeNum.getIs_fabulous() == 1) {

                // Writing the new state into the bean keeps later full binds and the like
                // callback's values consistent with what is shown.
                postListBean.setIs_fabulous(1);
                postListBean.setFabulous_number(fabulous_number + 1);
                // The new count is also written back into the payload object, so whoever sent it
                // can read the result.
                likeNum.setFabulousNum(fabulous_number + 1);
                ((MyHolder) holder).tvForumlikenum.setText("" + (fabulous_number + 1));
                //给喜欢对应的背景
                ((MyHolder) holder).ivUserLike.setBackgroundResource(R.drawable.icon_forum_like);

            } else {

                // The unliked branch mirrors the liked one with a decrement. A count of 0 would go
                // to -1, since nothing here clamps it.
                postListBean.setIs_fabulous(0);
                postListBean.setFabulous_number(fabulous_number - 1);
                likeNum.setFabulousNum(fabulous_number - 1);
                ((MyHolder) holder).tvForumlikenum.setText("" + (fabulous_number - 1));
                //给喜欢对应的背景
                ((MyHolder) holder).ivUserLike.setBackgroundResource(R.drawable.icon_forum_unlike);


            }
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mPost_list == null ? 0 : mPost_list.size();

    }


    /**
     * Replaces the list reference and language together and redraws all rows. Partial updates sent
     * after this read positions in the new list.
     */
    public void setData(List<ForumMineBean.PostListBean> post_list, String languageType) {
        this.mPost_list = post_list;
        this.mLanguageType = languageType;
        this.notifyDataSetChanged();

    }

    /**
     * Looks up each child view once by id from item_forum_publish, so binds reuse the references
     * rather than searching again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rvImages;
        LinearLayout llforumsharenum;
        LinearLayout llforumcommentnum;
        LinearLayout llforumlikenum;
        TextView tvTimeYear;
        TextView tvTimeMonth;
        TextView tvClickVolume;
        TextView tvContent;
        TextView tvForumsharenum;
        TextView tvForumcommentnum;
        TextView tvForumlikenum;

        ImageView ivUserLike;
        RelativeLayout rlForumContent;
        ImageView ivCompiler;

        public MyHolder(View itemView) {
            super(itemView);

            rvImages = (RecyclerView) itemView.findViewById(R.id.rv_imgs);


            tvTimeYear = (TextView) itemView.findViewById(R.id.tv_time_year);
            tvTimeMonth = (TextView) itemView.findViewById(R.id.tv_time_month);
            llforumsharenum = (LinearLayout) itemView.findViewById(R.id.ll_forum_share_num);
            llforumcommentnum = (LinearLayout) itemView.findViewById(R.id.ll_forum_comment_num);
            llforumlikenum = (LinearLayout) itemView.findViewById(R.id.ll_forum_like_num);
            tvClickVolume = (TextView) itemView.findViewById(R.id.tv_click_volume);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvForumsharenum = (TextView) itemView.findViewById(R.id.tv_forum_share_num);
            tvForumcommentnum = (TextView) itemView.findViewById(R.id.tv_forum_comment_num);
            tvForumlikenum = (TextView) itemView.findViewById(R.id.tv_forum_like_num);
            rlForumContent = (RelativeLayout) itemView.findViewById(R.id.rl_forum_content);
            ivUserLike = (ImageView) itemView.findViewById(R.id.iv_user_like);
            ivCompiler = (ImageView) itemView.findViewById(R.id.iv_compiler);


        }
    }

    /**
     * Implemented by the screen hosting the list. Each method receives the row position and the
     * post id as needed, and OnImgClick receives the picture list from the nested image adapter.
     */
    public interface OnTopClickLintener {
        void OnforumcommentClick(int post_id);

        void OnforumsharClick(int position, String title, String content, int post_id, String share_portrait);

        void OnforumlikeClick(int position, int is_fabulous, int post_id, int fabulous_number);

        void OnforumContentClick(int position, int post_id);

        void OnImgClick(int position, List<String> pic_list);

        void OnforumComplierClick(int position, int post_id);
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnTopClickListener(OnTopClickLintener listener) {
        this.mListener = listener;
    }

    @Override
    public void onTopicsClick(int position, List<String> pics) {
        if (mListener != null) {
            mListener.OnImgClick(position, pics);
        }
    }
}
