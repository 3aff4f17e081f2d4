/*
 * Shows one entry of an after-sales request's history as a single vlayout item, picked from
 * refund_details by the positionContent index fixed in the constructor. onBindViewHolder reads
 * that entry's type, content_type and content bean. It fills the state, date, title and content
 * views with fixed Chinese texts. Type 1 builds a request summary from mRefoundType and
 * refund_reason. Any other type shows a result line or the reply remark, plus an image loaded with
 * GlideUtils when one is present. The item count is one when a list was given and zero when the
 * list is null.
 */
package com.peldetec.moduleorder.ui.refund_apply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

public class ApplyDialogueAdapter extends DelegateAdapter.Adapter<ApplyDialogueAdapter.MyHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ApplyResultInfo.RefundDetailsBean> refund_details;
    private int refund_reason;
    private int mRefoundType;
    /**
     * Stored by setOnHomeClickListener; no view in this adapter calls it.
     */
    private OnHomeClickLintener mListener = null;
    /**
     * Index of the single entry to show. It must be below the list size, or refund_details.get
     * throws IndexOutOfBoundsException during binding.
     */
    private int positionContent;

    /**
     * There is no setData, so the index, reason, type and list reference stay fixed for this
     * adapter's lifetime.
     */
    public ApplyDialogueAdapter(Context context, int positionContent, int refund_reason, List<ApplyResultInfo.RefundDetailsBean> refund_details, int refoundType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.refund_reason = refund_reason;
        this.positionContent = positionContent;
        this.mRefoundType = refoundType;
        this.refund_details = refund_details;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_apply_dialogue, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // Reached only when refund_details is non-null, because getItemCount returns 0 for a null
        // list. The entry and its content bean are dereferenced without further checks.
        ApplyResultInfo.RefundDetailsBean refundDetailsBean = refund_details.get(positionContent);
        int type = refundDetailsBean.getType();
        ApplyResultInfo.RefundDetailsBean.ContentBean contentBean = refundDetailsBean.getContent();
        String single_images = contentBean.getSingle_images();
        String reply = contentBean.getReply();
        String title = refundDetailsBean.getTitle();
        String content = contentBean.getContent();
        int date_add = refundDetailsBean.getDate_add();
        String price = contentBean.getPrice();


        // date_add is passed to DataUtils.formathh as stored, without the multiply-by-1000 used
        // elsewhere.
        String formathh = DataUtils.formathh(date_add);
        holder.tv_refund_date.setText(formathh);
        holder.tv_refund_state.setText(title);

        int contentType = contentBean.getType();
        int content_type = refundDetailsBean.getContent_type();

        holder.tv_refund_state.setText(title);
        holder.tv_refund_date.setText(formathh);


        // Type 1 is the only case that builds the summary from this adapter's own reason and
        // refund type. Every other type reads the result text from the entry.
        if (type == 1) {
            // Only mRefoundType values 1 to 4 set a title. Other values leave the title as it was.
            if (mRefoundType == 1) {
                holder.tv_refund_title.setText("售后类型：退款");
            } else if (mRefoundType == 2) {
                holder.tv_refund_title.setText("售后类型：退货");
            } else if (mRefoundType == 3) {
                holder.tv_refund_title.setText("售后类型：换货");
            } else if (mRefoundType == 4) {
                holder.tv_refund_title.setText("售后类型：补货");
            }

            // content_type 1 picks the reason line from refund_reason 1 to 7. Reasons 6 and 7 give
            // the same text, and only reason 1 appends the price after a "$" sign. A reason
            // outside 1 to 7 leaves the content text unchanged.
            if (content_type == 1) {
                if (refund_reason == 1) {
                    holder.tv_refund_content.setText("申请原因：个人原因\n补充描述：" + content + "\n退款金额：$" + price);
                } else if (refund_reason == 2) {
                    holder.tv_refund_content.setText("申请原因：商品原因\n补充描述：" + content);
                } else if (refund_reason == 3) {
                    holder.tv_refund_content.setText("申请原因：质量问题\n补充描述：" + content);
                } else if (refund_reason == 4) {
                    holder.tv_refund_content.setText("申请原因：商品不符合\n补充描述：" + content);
                } else if (refund_reason == 5) {
                    holder.tv_refund_content.setText("申请原因：假冒品牌\n补充描述：" + content);
                } else if (refund_reason == 6) {
                    holder.tv_refund_content.setText("申请原因：其他原因\n补充描述：" + content);
                } else if (refund_reason == 7) {
                    holder.tv_refund_content.setText("申请原因：其他原因\n补充描述：" + content);
                }
            } else if (content_type == 2) {
                holder.tv_refund_content.setText("等待商家收货");
            } else if (content_type == 3) {
                holder.tv_refund_content.setText("用户打印快递单并退货");
            } else if (content_type == 4) {
                holder.tv_refund_content.setText("用户打印快递单并退货");
            } else if (content_type == 5) {
                holder.tv_refund_content.setText("确认收货");
            } else if (content_type == 6) {
                holder.tv_refund_content.setText("待用户确认金额");
            } else if (content_type == 7) {
                holder.tv_refund_content.setText("补充描述：" + content);
            }
            // The image is always hidden for type-1 entries, even if single_images is set.
            holder.iv_refund_img.setVisibility(View.GONE);
        } else {
            if (content_type == 1) {
                // The two spaces keep the content line non-empty instead of clearing it.
                holder.tv_refund_title.setText("售后结果：正在处理中...");
                holder.tv_refund_content.setText("  ");
            } else if (content_type == 2) {
                // Only content_type 2 puts the entry's content into the title. Types 3 to 7 set
                // only the remark, so their title keeps its earlier text.
                holder.tv_refund_title.setText("售后结果：" + content);
                // An empty reply is shown as a fixed placeholder word after the remark label
                // rather than as a blank.
                if (FormatUtil.isNull(reply)) {
                    holder.tv_refund_content.setText("备注说明：" + "无");
                } else {
                    holder.tv_refund_content.setText("备注说明：" + reply);
                }
            } else if (content_type == 3) {
                if (FormatUtil.isNull(reply)) {
                    holder.tv_refund_content.setText("备注说明：" + "无");
                } else {
                    holder.tv_refund_content.setText("备注说明：" + reply);
                }
            } else if (content_type == 4) {
                if (FormatUtil.isNull(reply)) {
                    holder.tv_refund_content.setText("备注说明：" + "无");
                } else {
                    holder.tv_refund_content.setText("备注说明：" + reply);
                }
            } else if (content_type == 5) {
                if (FormatUtil.isNull(reply)) {
                    holder.tv_refund_content.setText("备注说明：" + "无");
                } else {
                    holder.tv_refund_content.setText("备注说明：" + reply);
                }
            } else if (content_type == 6) {
                if (FormatUtil.isNull(reply)) {
                    holder.tv_refund_content.setText("备注说明：" + "无");
                } else {
                    holder.tv_refund_content.setText("备注说明：" + reply);
                }
            } else if (content_type == 7) {
                if (FormatUtil.isNull(reply)) {
                    holder.tv_refund_content.setText("备注说明：" + "无");
                } else {
                    holder.tv_refund_content.setText("备注说明：" + reply);
                }
            }

            // The image is shown and loaded through GlideUtils only when FormatUtil.isNull does
            // not hold for single_images. Otherwise it is hidden.
            if (!FormatUtil.isNull(single_images)) {
                holder.iv_refund_img.setVisibility(View.VISIBLE);
                GlideUtils.display(context, single_images, holder.iv_refund_img);
            } else {
                holder.iv_refund_img.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero items for a null list, which keeps onBindViewHolder from calling get on null; a
        // non-null list gives one item, whatever its size.
        return refund_details == null ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    /**
     * Caches the state, date, title, content and image views once per inflated layout.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_refund_state;
        TextView tv_refund_date;
        TextView tv_refund_title;
        TextView tv_refund_content;
        ImageView iv_refund_img;

        public MyHolder(View view) {
            super(view);
            tv_refund_state = (TextView) view.findViewById(R.id.tv_refund_state);
            tv_refund_date = (TextView) view.findViewById(R.id.tv_refund_date);
            tv_refund_title = (TextView) view.findViewById(R.id.tv_refund_title);
            tv_refund_content = (TextView) view.findViewById(R.id.tv_refund_content);
            iv_refund_img = (ImageView) view.findViewById(R.id.iv_refund_img);
        }
    }

    //点击回调接口
    public interface OnHomeClickLintener {
        /**
         * Callback type for the listener stored in mListener.
         */
        void OnHomeClick();
    }

    //设置点击回调接口
    public void setOnHomeClickListener(OnHomeClickLintener mListener) {
        this.mListener = mListener;
    }
}
