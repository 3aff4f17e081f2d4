/*
 * Binds a list of Contact rows for a follow/fans screen, each showing an avatar, a last name, an
 * optional section header, a follow button and a selection tick. Section headers come from the
 * ContactScrollerAdapter passed in, which maps an item position to a Section. Row taps go out
 * through onOtherFansClickListener. The caller then reports a follow change by notifying a row
 * with an int payload, and the three-argument bind applies it without a full rebind. The Contact
 * objects are shared with the caller, and their follow flag and selection flag are written here.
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

public class ContactOtherAdapter extends RecyclerView.Adapter<ContactOtherAdapter.ContactViewHolder> {

    /**
     * Null until setOnOtherFansListener is called; every click handler does nothing while it is
     * null, including the selection toggle.
     */
    private onOtherFansClickListener mListener;
    private Context mContext;
    private List<Contact> mContacts;
    private ContactScrollerAdapter mContactScrollerAdapter;
    private LayoutInflater mInflater;
    /**
     * Fixed at construction; when false the follow button is hidden on every row.
     */
    private boolean show_fans;
    /**
     * Comma-separated customer ids, possibly null, checked on each full bind.
     */
    private String selectId;
    private static final String NAME_FORMAT = "%s %s";

    public ContactOtherAdapter(Context context, List<Contact> contacts,
                               ContactScrollerAdapter adapter, boolean show_fans, String selectId) {
        mContacts = contacts;
        this.mContext = context;
        this.show_fans = show_fans;
        this.selectId = selectId;
        mInflater = LayoutInflater.from(context);
        mContactScrollerAdapter = adapter;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int inflater) {
        View v = mInflater.inflate(R.layout.item_form_fans_contact, parent, false);
        return new ContactViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position, List<Object> payloads) {
        // With no payload this is a full bind. Otherwise the first payload must be an Integer,
        // where 1 means followed and any other value means not followed, and only the follow
        // button and the contact's flag change. For example, notifyItemChanged(3, 0) gives row 3
        // the pink follow button and sets its flag to 0.
        if (payloads.isEmpty())
            onBindViewHolder(holder, position);
        else {
            int isfollow = (int) payloads.get(0);
            Contact contact = mContacts.get(position);
            if (isfollow == 1) {
                contact.setmIsfollow(1);
                holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
                holder.tv_follow_state.setText("" + mContext.getResources().getString(R.string.mearchant_store_followinged));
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
        String pic = contact.getProfileImage();
        String customerId = contact.getCustomerId();
        if (show_fans) {
            holder.ll_attention.setVisibility(View.VISIBLE);
        } else {
            holder.ll_attention.setVisibility(View.GONE);
        }

        // The follow flag is normalised to 0 or 1: any value other than 1, such as 2, is written
        // back as 0 and shown as not followed.
        if (contact.ismIsfollow() == 1) {
            contact.setmIsfollow(1);
            holder.ll_attention.setBackgroundResource(R.drawable.shape_gray_white_2);
            holder.tv_follow_state.setText("" + mContext.getResources().getString(R.string.mearchant_store_followinged));
            holder.tv_follow_state.setTextColor(Color.parseColor("#9a9a9a"));
        } else {
            contact.setmIsfollow(0);
            holder.tv_follow_state.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_follow_state.setText("+ " + mContext.getResources().getString(R.string.mearchant_store_following));
            holder.ll_attention.setBackgroundResource(R.drawable.shape_pink_form_5);
        }

        // A contact is marked as selected when its id is one of the comma-separated ids in selectId.
        // This only ever sets the flag, so a contact matched here is selected again on every full
        // bind.
        if (!FormatUtil.isNull(selectId)  && ("," + selectId + ",").contains("," + customerId + ",")) {
            contact.setAdd(true);
        }

        if (contact.isAdd()) {
            holder.iv_select_tag.setVisibility(View.VISIBLE);
        } else {
            holder.iv_select_tag.setVisibility(View.GONE);
        }
        // Image loading is handed to GlideUtils with the raw profile image value.
        GlideUtils.display(mContext, pic, holder.pic);

        holder.mName.setText(contact.getLastName());
        //set mSection 标题通过 contactscrolleradapter 插入
        Section section = mContactScrollerAdapter.fromItemIndex(position);
        if (section.getIndex() == position) {
            holder.title.setText(section.getTitle());
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
            holder.title.setText("");
        }

        // A row whose last name FormatUtil.isNull accepts still takes a slot in the list but hides
        // its content area.
        if (FormatUtil.isNull(contact.getLastName())) {
            holder.rl_content.setVisibility(View.GONE);
        } else {
            holder.rl_content.setVisibility(View.VISIBLE);
        }

        // Listeners are set anew on every full bind and capture this bind's position and customer
        // id; a payload bind does not replace them.
        holder.ll_attention.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    // The follow state is read from the list at click time rather than captured,
                    // so a flag changed by a payload bind is reflected here.
                    int isfollow = mContacts.get(position).ismIsfollow();
                    mListener.onFollowListener(customerId, position, isfollow);
                }
            }
        });

        holder.rl_content.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    // The flag is flipped on the shared Contact and the tick updated directly
                    // before the listener is told, so no notify is needed; the listener receives
                    // only the id, not the new state.
                    boolean select = !contact.isAdd();
                    contact.setAdd(select);
                    if (select) {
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
     * Replaces the list reference and redraws every row; the list is not copied, so later changes
     * made by the caller show up on the next bind.
     */
    public void setData(List<Contact> mContacts) {
        this.mContacts = mContacts;
        notifyDataSetChanged();
    }

    public void setOnOtherFansListener(onOtherFansClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // The last row is the closing marker from Contact.mocks; an empty list has none.
        return mContacts == null || mContacts.isEmpty() ? 0 : mContacts.size() - 1;
    }

    /**
     * Looks up each row view once, so binds avoid repeated findViewById calls.
     */
    class ContactViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView pic;
        private TextView title, mName, tv_follow_state;
        private View view_line;
        private RelativeLayout rl_content;
        private LinearLayout ll_attention;
        private ImageView iv_select_tag;

        public ContactViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_index);
            pic = itemView.findViewById(R.id.contact_img);
            mName = itemView.findViewById(R.id.contact_name);
            tv_follow_state = itemView.findViewById(R.id.tv_follow_state);
            rl_content = itemView.findViewById(R.id.rl_content);
            ll_attention = itemView.findViewById(R.id.ll_attention);
            view_line = itemView.findViewById(R.id.view_line);
            iv_select_tag = itemView.findViewById(R.id.iv_select_tag);
        }
    }

    /**
     * Implemented by the host; pos is the adapter position from the last full bind, and
     * followstate is the Contact's flag at click time.
     */
    public interface onOtherFansClickListener {
        void onFollowListener(String customerId, int pos, int followstate);

        void onSelectListener(String customerId);

        void onCusListener(String customerId);//跳转
    }
}
