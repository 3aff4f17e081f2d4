/*
 * Renders an after-sales timeline with one row per refund detail entry. Each row shows its
 * formatted date and title, then text chosen first by the entry's type and then by its
 * content_type. The refund kind and reason passed in apply to every row and only affect type-1
 * rows with content_type 1. Only rows whose type is not 1 can show an image, taken from
 * single_images. setData replaces all three inputs and rebinds everything.
 */
package com.peldetec.moduleorder.ui.refund_apply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

public class OrderApplyContentAdapter extends RecyclerView.Adapter<OrderApplyContentAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, and indexed directly by adapter position.
     */
    private List<ApplyResultInfo.RefundDetailsBean> refund_details;
    /**
     * Values 1 to 4 each pick a label appended to the request-type prefix. Any other value leaves
     * the title text unchanged while still making it visible.
     */
    private int mRefoundType;
    /**
     * Values 1 to 7 each pick a reason line. Any other value leaves the content text unchanged for
     * the application row.
     */
    private int refund_reason;
    private ApplyDialogueAdapter.OnHomeClickLintener mListener = null;

    public OrderApplyContentAdapter(Context context, int refund_reason, List<ApplyResultInfo.RefundDetailsBean> refund_details, int mRefoundType) {
        this.context = context;
        this.refund_reason = refund_reason;//申请售后项
        this.mRefoundType = mRefoundType;
        this.refund_details = refund_details;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public OrderApplyContentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_child_refound_content, parent, false);
        return new OrderApplyContentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderApplyContentAdapter.ViewHolder holder, int position) {
        // Rows map one-to-one onto entries in list order.
        ApplyResultInfo.RefundDetailsBean refundDetailsBean = refund_details.get(position);
        int type = refundDetailsBean.getType();//1：申请售后的数据 2：商家售后处理
        ApplyResultInfo.RefundDetailsBean.ContentBean content = refundDetailsBean.getContent();

        // A null content returns before any view is touched, so such a row keeps whatever text and
        // visibility its views had from an earlier bind.
        if (content == null) return;
        int date_add = refundDetailsBean.getDate_add();
        String title = refundDetailsBean.getTitle();
        // The integer timestamp is formatted by DataUtils.formathh and shown beside the title.
        String refundDate = DataUtils.formathh(date_add);//获取时间
        holder.tv_refund_date.setText(refundDate);
        holder.tv_refund_state.setText(title);
        String reply = content.getReply();
        String single_images = content.getSingle_images();

        String contentData = content.getContent();
        int content_type = refundDetailsBean.getContent_type();
        // This inner type is separate from the entry's own type and only matters in the merchant
        // branch below.
        int resultType = content.getType();//1：售后结果 2：申请售后填写数据
        String price = content.getPrice();//申请售后退款金额
        holder.tv_refund_state.setText(title);
        holder.tv_refund_date.setText(refundDate);
        // Only type 1 takes this branch; every other type value, not just 2, falls to the merchant
        // branch.
        if (type == 1) {//申请售后的数据
            if (content_type == 1) {//申请售后的数据
                // The title is the request-type prefix plus a kind string; for example,
                // mRefoundType 2 appends order_apply_request_refunds.
                if (mRefoundType == 1) {
                    holder.tv_refund_title.setText(context.getResources().getString(R.string.order_apply_request_request_type) + context.getResources().getString(R.string.order_apply_request_only_returned));
                } else if (mRefoundType == 2) {
                    holder.tv_refund_title.setText(context.getResources().getString(R.string.order_apply_request_request_type) + context.getResources().getString(R.string.order_apply_request_refunds));
                } else if (mRefoundType == 3) {
                    holder.tv_refund_title.setText(context.getResources().getString(R.string.order_apply_request_request_type) + context.getResources().getString(R.string.after_sales_apply_refund_money_4));
                } else if (mRefoundType == 4) {
                    holder.tv_refund_title.setText(context.getResources().getString(R.string.order_apply_request_request_type) + context.getResources().getString(R.string.after_sales_apply_refund_money_3));
                }
                holder.tv_refund_title.setVisibility(View.VISIBLE);
                // Reason 1 builds three lines: reason, description and refund money with the
                // price. Reasons 2 to 7 build only the reason and description lines, so the price
                // appears only for reason 1.
                if (refund_reason == 1) {//1、已收到货，但有些破损
                    holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_apply_reason_) + context.getResources().getString(R.string.after_sales_apply_refund_reason_1) + "\n" + context.getResources().getString(R.string.after_sales_apply_refund_add_description) + contentData +
                            "\n" + context.getResources().getString(R.string.order_apply_state_refund_money) + price);
                } else if (refund_reason == 2) {//2、收到的商品/货品有质量问题
                    holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_apply_reason_) + context.getResources().getString(R.string.after_sales_apply_refund_reason_2) + "\n" + context.getResources().getString(R.string.after_sales_apply_refund_add_description) + contentData);
                } else if (refund_reason == 3) {//3、不想要了
                    holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_apply_reason_) + context.getResources().getString(R.string.after_sales_apply_refund_reason_3) + "\n" + context.getResources().getString(R.string.after_sales_apply_refund_add_description) + contentData);
                } else if (refund_reason == 4) {//4、与平时描述及照片不符
                    holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_apply_reason_) + context.getResources().getString(R.string.after_sales_apply_refund_reason_4) + "\n" + context.getResources().getString(R.string.after_sales_apply_refund_add_description) + contentData);
                } else if (refund_reason == 5) {//5、没服装没有登记地址功能；
                    holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_apply_reason_) + context.getResources().getString(R.string.after_sales_apply_refund_reason_5) + "\n" + context.getResources().getString(R.string.after_sales_apply_refund_add_description) + contentData);
                } else if (refund_reason == 6) {//6、没服装没有修改地址功能；
                    holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_apply_reason_) + context.getResources().getString(R.string.after_sales_apply_refund_reason_6) + "\n" + context.getResources().getString(R.string.after_sales_apply_refund_add_description) + contentData);
                } else if (refund_reason == 7) {//7、其他原因
                    holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_apply_reason_) + context.getResources().getString(R.string.after_sales_apply_refund_reason_6) + "\n" + context.getResources().getString(R.string.after_sales_apply_refund_add_description) + contentData);
                }
            } else if (content_type == 2) {//申请后让等待商家处理
                holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_waiting_merchants));
                holder.tv_refund_title.setVisibility(View.GONE);
            } else if (content_type == 3) {//填写退货物流信息
                holder.tv_refund_title.setVisibility(View.GONE);
                holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_return_items));
            } else if (content_type == 4) {//售后订单填写物流信息
                holder.tv_refund_title.setVisibility(View.GONE);
                holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_return_items));
            } else if (content_type == 5) {//正在售后订单确认收货
                holder.tv_refund_title.setVisibility(View.GONE);
                holder.tv_refund_content.setText(context.getResources().getString(R.string.order_order_detail_sure));
            } else if (content_type == 6) {//商家为填写售后单所填写的备注
                holder.tv_refund_title.setVisibility(View.GONE);
                // An empty reply, as judged by FormatUtil.isNull, is shown as the notes prefix
                // plus the "nothing" string instead of a blank.
                if (FormatUtil.isNull(reply)) {
                    holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_return_notes) + context.getResources().getString(R.string.order_apply_refund_return_notes_nothing));
                } else {
                    holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_return_notes) + reply);
                }
                holder.tv_refund_title.setText("" + contentData);
            } else if (content_type == 7) {//买家申请售后中所填写的描述
                holder.tv_refund_title.setVisibility(View.GONE);
                holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_refund_add_description) + contentData);
            }
            // Application rows never show the attached image, whatever single_images holds.
            holder.iv_refund_img.setVisibility(View.GONE);

        } else {//商家售后处理
            // The title is visible for every merchant row, even when no later step sets its text.
            holder.tv_refund_title.setVisibility(View.VISIBLE);
            // Result type 1 shows the processing text in the title and two spaces in the content,
            // and skips the content_type checks.
            if (resultType == 1) {
                holder.tv_refund_content.setText("  ");
                holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_result_) + context.getResources().getString(R.string.order_apply_refund_return_processing));
            } else {
                // For other result types, the title defaults to the result prefix plus the content
                // text, and the content is chosen by content_type. Types 2, 3, 5, 6 and 7 show the
                // notes prefix with the reply, or the "nothing" string if the reply is empty.
                // Values outside 2 to 7 leave the content text unchanged.
                holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_result_) + contentData);
                if (content_type == 2) {//商家同意售后
                    if (FormatUtil.isNull(reply)) {
                        holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_return_notes) + context.getResources().getString(R.string.order_apply_refund_return_notes_nothing));
                    } else {
                        holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_return_notes) + reply);
                    }

                } else if (content_type == 3) {//商家合作售后
                    if (FormatUtil.isNull(reply)) {
                        holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_return_notes) + context.getResources().getString(R.string.order_apply_refund_return_notes_nothing));
                    } else {
                        holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_return_notes) + reply);
                    }
                } else if (content_type == 4) {
                    // For shipping rows both lines are replaced: the title becomes the shipping
                    // company and the content becomes the tracking number, overriding the default
                    // result title.
                    String express_name = content.getExpress_name();//快递名称
                    String express_sn = content.getExpress_sn();//快递单号

                    holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_tracking_number) + express_sn);
                    holder.tv_refund_title.setText(context.getResources().getString(R.string.order_apply_refund_shipping_company) + express_name);
                } else if (content_type == 5) {//商家审核通过退款
                    if (FormatUtil.isNull(reply)) {
                        holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_return_notes) + context.getResources().getString(R.string.order_apply_refund_return_notes_nothing));
                    } else {
                        holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_return_notes) + reply);
                    }
                } else if (content_type == 6) {//商家拒绝退款
                    if (FormatUtil.isNull(reply)) {
                        holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_return_notes) + context.getResources().getString(R.string.order_apply_refund_return_notes_nothing));
                    } else {
                        holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_return_notes) + reply);
                    }
                } else if (content_type == 7) {//商家确认商品类未收到
                    if (FormatUtil.isNull(reply)) {
                        holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_return_notes) + context.getResources().getString(R.string.order_apply_refund_return_notes_nothing));
                    } else {
                        holder.tv_refund_content.setText(context.getResources().getString(R.string.order_apply_refund_return_notes) + reply);
                    }

                }

            }
            // The image is shown and loaded only when single_images is non-empty; otherwise it is
            // hidden so a rebound row does not show a previous picture.
            if (!FormatUtil.isNull(single_images)) {
                holder.iv_refund_img.setVisibility(View.VISIBLE);
                GlideUtils.display(context, single_images, holder.iv_refund_img);
            } else {
                holder.iv_refund_img.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Replaces the reason, list and refund kind together, because each bind reads all three.
     */
    public void setData(int refund_reason, List<ApplyResultInfo.RefundDetailsBean> refundDetails, int mRefoundType) {
        this.refund_reason = refund_reason;
        this.mRefoundType = mRefoundType;
        this.refund_details = refundDetails;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return refund_details == null ? 0 : refund_details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type keeps each holder bound to one position, so views a
        // branch leaves untouched keep that same position's earlier values.
        return position;
    }

    /**
     * Caches the five views of item_child_refound_content that the bind logic fills or hides.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_refund_img;
        TextView tv_refund_title;
        TextView tv_refund_content;
        TextView tv_refund_state;
        TextView tv_refund_date;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_refund_state = itemView.findViewById(R.id.tv_refund_state);
            tv_refund_date = itemView.findViewById(R.id.tv_refund_date);
            tv_refund_title = itemView.findViewById(R.id.tv_refund_title);
            tv_refund_content = itemView.findViewById(R.id.tv_refund_content);
            iv_refund_img = itemView.findViewById(R.id.iv_refund_img);
        }
    }
}
