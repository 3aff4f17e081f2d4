/*
 * Renders one email sign-up card as a single vlayout item, shown unless the user is logged in and
 * not a tourist. setData stores the login flags and two texts, re-arms a one-time email reset and
 * refreshes. onBindViewHolder then fills the title and bottom tip, picks the tip's text size by
 * language, and hands the trimmed email to the registered listener when the register button is
 * tapped.
 */
package com.peldetec.baozi.ui.home_new.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.view.OnMultiClickListener;

public class HomeNewPersonAdapter extends DelegateAdapter.Adapter<HomeNewPersonAdapter.ViewHolder> {
    /**
     * Set by setData and cleared on the first bind after it, so the email box is emptied once per
     * data change while typed text survives later rebinds such as scrolling.
     */
    private boolean mIsFirst = true;
    private Context mContext;
    private boolean mIsTourist;
    private boolean mIsLogin;
    /**
     * Receives setData's title argument and is shown in the bottom tip, not in the title view.
     */
    private String mRegisterString;
    private String mRegisterTitle;
    private final String mLanguageType = GlobalUtils.getLanguageType();
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept so onBindViewHolder can read dimension resources.
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_new_person, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (mIsFirst){
            holder.etEmail.setText("");
            mIsFirst = false;
        }
        // The listener captures this holder, so it reads whatever is typed in this card at tap
        // time.
        holder.tvRegister.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String emailString = holder.etEmail.getText().toString().trim();
                // When the trimmed text fails the FormatUtil.isNull check, no callback is made.
                if (!FormatUtil.isNull(emailString)) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(emailString);
                    }
                }

            }
        });
        if (FormatUtil.isNull(mRegisterTitle)){
            holder.tvRegisterTitle.setVisibility(View.GONE);
        }else {
            holder.tvRegisterTitle.setVisibility(View.VISIBLE);
            holder.tvRegisterTitle.setText(mRegisterTitle);
        }
        if (FormatUtil.isNull(mRegisterString)){
            holder.tvBottomTip.setVisibility(View.GONE);
        }else {
            holder.tvBottomTip.setVisibility(View.VISIBLE);
            holder.tvBottomTip.setText(mRegisterString);
            // getDimension returns pixels, hence COMPLEX_UNIT_PX; a language type containing "zh"
            // gets sp9 and any other or empty value gets sp7.
            if (!FormatUtil.isNull(mLanguageType) && mLanguageType.contains("zh")){
                holder.tvBottomTip.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(R.dimen.sp9));
            }else {
                holder.tvBottomTip.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(R.dimen.sp7));
            }
        }

    }

    @Override
    public int getItemCount() {
        // Example: logged in as a tourist gives 1, logged in as a non-tourist gives 0, and not
        // logged in gives 1 whatever the tourist flag.
        if (mIsLogin && !mIsTourist) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setData(boolean isTourist,boolean isLogin,String title,String registerTitle){
        mIsTourist = isTourist;
        mIsLogin = isLogin;
        mRegisterString = title;
        mRegisterTitle = registerTitle;
        // notifyDataSetChanged triggers a rebind, and with the flag reset that bind clears the
        // email field.
        mIsFirst = true;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(String email);
    }

    private OnItemClickListener mOnItemClickListener;

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final EditText etEmail;
        private final TextView tvRegisterTitle;
        private final TextView tvRegister;
        private final TextView tvBottomTip;

        public ViewHolder(View converView) {
            super(converView);
            etEmail = (EditText) converView.findViewById(R.id.et_email);
            tvRegisterTitle = (TextView) converView.findViewById(R.id.tv_register_title);
            tvRegister = (TextView) converView.findViewById(R.id.tv_register);
            tvBottomTip = (TextView) converView.findViewById(R.id.tv_bottom_tip);
        }
    }
}
