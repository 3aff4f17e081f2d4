/*
 * Supplies a one-row vlayout section where the user picks one of two image-backed options and taps
 * a button to receive the reward. The two radio listeners keep the choice exclusive by hand and
 * record it in mCheckType. The button handler then checks mCheckType together with mIseceive
 * before calling the listener registered through setOnSignClickListener. setData swaps both images
 * and the received flag but leaves the current choice in place.
 */
package com.peldetec.baozi.ui.signIn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.baozi.R;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.lib.widget.AutoFixImageView;

import java.util.List;

public class SignReceiveAdapte extends DelegateAdapter.Adapter<SignReceiveAdapte.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<String> mHotTopList;
    private String mleftImg;
    private String mrightImg;
    // 0 = nothing chosen, 3 = top option, 4 = bottom option
    private int mCheckType;
    private onSignClickLintener mListener = null;
    /**
     * Zero blocks receiving with a message; any other value lets a chosen option through.
     */
    private int mIseceive;

    /**
     * No option counts as chosen until a radio listener fires, because mCheckType starts at the
     * int default of 0.
     */
    public SignReceiveAdapte(Context context, String leftImg, String rightImg, int isReceived) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        mleftImg = leftImg;
        mrightImg = rightImg;
        mIseceive = isReceived;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sign_recevied, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        GlideUtils.display(context, mleftImg, holder.iv_img_top);
        GlideUtils.display(context, mrightImg, holder.iv_img_bottom);
        // On a change, each listener sets the other button to the opposite state and records the
        // choice. Tapping top turns it on and sets bottom off. Bottom's listener then records 3
        // and sets top on again, which is no change and fires nothing, and top's listener also
        // records 3. Tapping bottom later mirrors this and ends at 4.
        holder.rb_top.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.rb_bottom.setChecked(false);
                    mCheckType = 3;
                } else {
                    mCheckType = 4;
                    holder.rb_bottom.setChecked(true);
                }
            }
        });

        holder.rb_bottom.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.rb_top.setChecked(false);
                    mCheckType = 4;
                } else {
                    mCheckType = 3;
                    holder.rb_top.setChecked(true);
                }

            }
        });

        // Checks run in order: with no listener nothing happens, mIseceive 0 shows the sign
        // message, and mCheckType still 0 asks for a choice. Only after these is 3 or 4 forwarded.
        holder.tv_sign_recevied.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    if (mIseceive == 0) {
                        ReminderUtils.showMessage(context.getResources().getString(R.string.personal_sign_des));
                    } else {
                        if (mCheckType == 0) {
                            ReminderUtils.showMessage(context.getResources().getString(R.string.personal_add_new_address_choose));
                        } else {
                            mListener.onReceviedClick(mCheckType);

                        }
                    }

                }


            }
        });
    }

    /**
     * mCheckType is not reset here, so a choice made before the refresh still counts on the next
     * tap.
     */
    public void setData(String leftImg, String rightImg, int isReceived) {
        mleftImg = leftImg;
        mrightImg = rightImg;
        mIseceive = isReceived;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the data.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return new LinearLayoutHelper();
    }

    public void setOnSignClickListener(onSignClickLintener listener) {
        this.mListener = listener;
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        RadioButton rb_top;
        RadioGroup rb_group;
        RadioButton rb_bottom;
        TextView tv_sign_recevied;
        AutoFixImageView iv_img_top;
        AutoFixImageView iv_img_bottom;

        public MyHolder(View view) {
            super(view);
            rb_top = view.findViewById(R.id.rb_top);
            rb_group = view.findViewById(R.id.rb_group);
            rb_bottom = view.findViewById(R.id.rb_bottom);
            tv_sign_recevied = view.findViewById(R.id.tv_sign_recevied);
            iv_img_top = view.findViewById(R.id.iv_img_top);
            iv_img_bottom = view.findViewById(R.id.iv_img_bottom);

        }
    }

    public interface onSignClickLintener {
        /**
         * type is 3 for the top option or 4 for the bottom one, and never 0, since that case stops
         * at the prompt.
         */
        void onReceviedClick(int type);

    }

}
