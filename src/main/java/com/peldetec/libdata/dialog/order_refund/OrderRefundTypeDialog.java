/*
 * Shows a full-width bottom dialog that lists refund options in a RecyclerView and marks the one
 * equal to the current choice. setContent must be called before the view is created, because
 * onCreateView reads the title, current choice and option list once through initRecycleview. A row
 * tap passes from NormalAdapter's own callback to the dialog's OnApplyClickLintener, which
 * receives the row text and position, and then the dialog closes. Two separate close views only
 * dismiss.
 */
package com.peldetec.libdata.dialog.order_refund;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;

import java.util.List;

/**
 * 选择退款类型
 */
public class OrderRefundTypeDialog extends DialogFragment {
    private Context mContext;
    private View rootview;
    private TextView tv_title;
    private TextView tv_colse;
    private RelativeLayout rl_close;
    private String applyTitle;
    private String applyContent;
    private RecyclerView rv_redfund_reason;
    private List<String> reasonList;
    private OnApplyClickLintener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SkuDialog);


    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        // Width fills the screen and height wraps the list, with the window pinned to the bottom
        // edge.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//宽，高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootview = View.inflate(getActivity(), R.layout.dialog_order_refund_type, null);
        rv_redfund_reason = (RecyclerView) rootview.findViewById(R.id.rv_redfund_reason);
        tv_title = (TextView) rootview.findViewById(R.id.tv_title);
        tv_colse = (TextView) rootview.findViewById(R.id.tv_colse);
        rl_close = (RelativeLayout) rootview.findViewById(R.id.rl_close);
        initRecycleview();
        return rootview;
    }


    /**
     * Only stores values. Calling it after the view exists does not refresh the title or the rows.
     */
    public void setContent(String applyType, String applyContent, List<String> reasonList) {
        this.applyTitle = applyType;
        this.applyContent = applyContent;
        this.reasonList = reasonList;
    }

    private void initRecycleview() {
        tv_title.setText(applyTitle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_redfund_reason.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        NormalAdapter normalAdapter = new NormalAdapter(reasonList, applyContent);
        rv_redfund_reason.setAdapter(normalAdapter);
        // Bridges the adapter callback to the dialog's listener. The dialog closes only when a
        // listener is set; without one, a row tap does nothing and the dialog stays open.
        normalAdapter.setOnTopClickListener(new NormalAdapter.OnApplyClickLintener() {
            @Override
            public void OnApplyClick(String content, int position) {
                if (mListener != null) {
                    mListener.OnApplyClick(content, position);
                    dismiss();
                }
            }
        });
        // tv_colse and rl_close both only dismiss, and neither calls the listener.
        tv_colse.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        rl_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }


    public void setOnContentClickListener(OnApplyClickLintener l) {
        this.mListener = l;
    }

    public interface OnApplyClickLintener {
        void OnApplyClick(String content, int position);
    }

    /**
     * Binds one row per string and reports taps through its own callback type, which is separate
     * from the dialog's interface of the same name.
     */
    public static class NormalAdapter extends RecyclerView.Adapter<NormalAdapter.VH> {
        private OnApplyClickLintener mListener;
        private List<String> mParamsList;
        private String applyContent;

        public NormalAdapter(List<String> ParamsList, String applyContent) {
            this.mParamsList = ParamsList;
            this.applyContent = applyContent;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final String apply_content = mParamsList.get(position);
            holder.tv_redfund_reason.setText(apply_content);
            // Uses an exact match, so only the row equal to applyContent is checked. A null or
            // empty applyContent leaves every row unchecked.
            if (!FormatUtil.isNull(applyContent) && applyContent.equals(apply_content)) {
                holder.iv_apply_state.setBackgroundResource(R.drawable.ic_apply_checked);
            } else {
                holder.iv_apply_state.setBackgroundResource(R.drawable.ic_apply_uncheked);
            }
            // The handler captures the row text and position from this bind, so a tap reports the
            // values shown when the row was last bound.
            holder.rl_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.OnApplyClick(apply_content, position);
                    }
                }
            });
        }

        public void setOnTopClickListener(OnApplyClickLintener l) {
            this.mListener = l;
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of failing.
            return mParamsList == null ? 0 : mParamsList.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent but not attached to it, so the parent's
            // layout params apply and the RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reason_refund, parent, false);
            return new VH(view);
        }

        public interface OnApplyClickLintener {
            void OnApplyClick(String content, int position);
        }

        /**
         * Holds the row's text, check icon and tappable container. They are looked up once per
         * created holder and reused on every bind.
         */
        public class VH extends RecyclerView.ViewHolder {
            public final TextView tv_redfund_reason;
            public final ImageView iv_apply_state;
            public final RelativeLayout rl_content;

            public VH(View itemView) {
                super(itemView);
                tv_redfund_reason = (TextView) itemView.findViewById(R.id.tv_redfund_reason);
                iv_apply_state = (ImageView) itemView.findViewById(R.id.iv_apply_state);
                rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            }
        }
    }


}
