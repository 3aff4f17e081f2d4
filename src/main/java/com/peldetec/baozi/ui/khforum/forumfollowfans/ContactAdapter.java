/*
 * Binds a list of Contact records into RecyclerView rows showing avatar, name, an optional follow
 * button and a selection tick, plus a section header from the ContactScrollerAdapter on the first
 * row of each section. A full bind rebuilds the row from its Contact, while a bind with a payload
 * only switches the follow button between its followed and unfollowed look. Taps on the follow
 * button, the row body and the avatar are reported through onFansClickListener. Binding and
 * tapping write follow state and the selected flag back into the Contact objects, so the list is
 * state shared with whoever passed it in.
 */
package com.peldetec.baozi.ui.khforum.forumfollowfans;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.forum.Contact;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 联系人适配器
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
    private static final String NAME_FORMAT = "%s %s";
    private LayoutInflater mInflater;
    private List<Contact> mContacts;
    private Context mContext;
    private ContactScrollerAdapter mContactScrollerAdapter;
    private onFansClickListener mListener;


    /**
     * When true the follow button is visible and every contact is forced to followed on each full
     * bind.
     */
    private boolean show_fans;
    /**
     * Comma-separated ids of customers already chosen, matched against each row's customer id
     * during a full bind.
     */
    private String selectId;

    public ContactAdapter(Context context, List<Contact> list, ContactScrollerAdapter contactScrollerAdapter, boolean show_fans, String selectId) {
        this.mContacts = list;
        this.mContext = context;
        this.show_fans = show_fans;
        this.selectId = selectId;
        mInflater = LayoutInflater.from(context);
        mContactScrollerAdapter = contactScrollerAdapter;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_form_fans_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position, List<Object> payloads) {

        // With no payload this falls back to a full bind; otherwise only the first payload is read
        // and unboxed as an int, so a non-Integer payload throws ClassCastException and a null one
        // throws NullPointerException. A value of 1 means followed, any other value unfollowed.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {

            int type = (int) payloads.get(0);
            Contact contact = mContacts.get(position);
            if (type == 1) {
                // Writing the state back keeps the Contact in step with the button, so a later
                // full bind or follow tap sees the same value.
                contact.setmIsfollow(1);
                holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
                holder.tv_follow_state.setText(mContext.getResources().getString(R.string.mearchant_store_followinged) + "");
                holder.tv_follow_state.setTextColor(Color.parseColor("#9a9a9a"));
            } else {
                contact.setmIsfollow(0);
                holder.tv_follow_state.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_follow_state.setText("+ " + mContext.getResources().getString(R.string.mearchant_store_following));
                holder.ll_attention.setBackgroundResource(R.drawable.shape_pink_form_5);
            }
        }
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Contact contact = mContacts.get(position);
        String url = contact.getProfileImage();
        String customerId = contact.getCustomerId();
        // Because this sets mIsfollow to 1 before the check below, rows in fans mode always show
        // the followed look.
        if (show_fans) {
            contact.setmIsfollow(1);
            holder.ll_attention.setVisibility(View.VISIBLE);
        } else {
            holder.ll_attention.setVisibility(View.GONE);
        }

        // 1 means followed; any other value is normalised to 0.
        if (contact.ismIsfollow() == 1) {
            contact.setmIsfollow(1);
            holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
            holder.tv_follow_state.setText(mContext.getResources().getString(R.string.mearchant_store_followinged) + "");
            holder.tv_follow_state.setTextColor(Color.parseColor("#9a9a9a"));
        } else {
            contact.setmIsfollow(0);
            holder.tv_follow_state.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_follow_state.setText("+ " + mContext.getResources().getString(R.string.mearchant_store_following));
            holder.ll_attention.setBackgroundResource(R.drawable.shape_pink_form_5);
        }

        // 已经选中
        if (!FormatUtil.isNull(selectId)) {
            if (("," + selectId + ",").contains("," + customerId + ",")) {
                contact.setAdd(true);
            }
        }

        if (contact.isAdd()) {
            holder.iv_select_tag.setVisibility(View.VISIBLE);
        } else {
            holder.iv_select_tag.setVisibility(View.GONE);
        }

        GlideUtils.display(mContext, url, holder.pic);

        holder.mName.setText(contact.getLastName());

        // The header shows only on the row whose position equals the section's start index; other
        // rows hide it and clear the text so a recycled holder keeps no old title.
        Section section = mContactScrollerAdapter.fromItemIndex(position);
        if (section.getIndex() == position) {
            holder.title.setText(section.getTitle());
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
            holder.title.setText("");
        }

        // A contact with an empty last name has its whole row body hidden, while the section
        // header above it can still show.
        if (FormatUtil.isNull(contact.getLastName())) {
            holder.rl_content.setVisibility(View.GONE);
        } else {
            holder.rl_content.setVisibility(View.VISIBLE);
        }
        // The position is the one from this bind, but the status is read from the list at tap
        // time, so it reflects payload updates made since.
        holder.ll_attention.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    int status = mContacts.get(position).ismIsfollow();
                    mListener.onFollowListener(customerId, position, status);
                }
            }
        });

        holder.rl_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no listener set a tap on the row body changes nothing, not even the
                // selected flag.
                if (mListener != null) {
                    // 选择（点击者）
                    boolean isAdd = !contact.isAdd();
                    contact.setAdd(isAdd);
                    if (isAdd) {
                        holder.iv_select_tag.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_select_tag.setVisibility(View.GONE);
                    }
                    mListener.onSelectListener(customerId);
                }

            }
        });

        holder.pic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onCusListener(customerId);
                }

            }
        });

    }


    /**
     * The given list becomes the adapter's list by reference, so later changes to it show up after
     * the next refresh.
     */
    public void setData(List<Contact> contacts) {
        mContacts = contacts;
        //添加完数据之后，不要忘了更新数据。
        notifyDataSetChanged();
    }

    public void setOnFansListener(onFansClickListener listener) {
        this.mListener = listener;
    }

    /**
     * For example a list of 5 contacts yields 4 rows, so positions run 0 to 3.
     */
    @Override
    public int getItemCount() {
        // The last row is the closing marker from Contact.mocks; an empty list has none.
        return mContacts == null || mContacts.isEmpty() ? 0 : mContacts.size() - 1;
    }

    /**
     * 联系人ViewHolder
     */
    class ContactViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView pic;
        private TextView mName;
        private TextView title;
        private View view_line;

        private TextView tv_follow_state;
        private RelativeLayout rl_content;

        private LinearLayout ll_attention;

        private ImageView iv_select_tag;

        public ContactViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title_index);
            pic = (CircleImageView) itemView.findViewById(R.id.contact_img);
            mName = (TextView) itemView.findViewById(R.id.contact_name);
            tv_follow_state = (TextView) itemView.findViewById(R.id.tv_follow_state);
            rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            ll_attention = (LinearLayout) itemView.findViewById(R.id.ll_attention);
            view_line = itemView.findViewById(R.id.view_line);
            iv_select_tag = (ImageView) itemView.findViewById(R.id.iv_select_tag);
        }
    }


    /**
     * Callbacks for the three tap targets; onFollowListener also gets the bound position and the
     * current follow status, 1 for followed and 0 otherwise.
     */
    public interface onFansClickListener {
        void onFollowListener(String customerId, int position, int status);

        void onSelectListener(String customerId);

        void onCusListener(String customerId);
    }
}
