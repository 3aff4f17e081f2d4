/*
 * Renders one after-sales status card as a single vlayout item. The card holds the request code
 * with a copy action, the seller's return address, and a title and message chosen from
 * platform_status, refund_state and refoundType. Below them sits a nested list of the request
 * details. All values live in fields that the constructor sets and setData replaces, so the one
 * item is rebound from them. onBindViewHolder fills the views in a fixed order, and a later step
 * can hide the address block that an earlier step showed. Taps on the copy view go to the listener
 * set through setOnCodeClickListener.
 */
package com.peldetec.moduleorder.ui.refund_apply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.DataUtils;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.moduleorder.R;

import java.util.List;

public class ApplyAddressStateAdapter extends DelegateAdapter.Adapter<ApplyAddressStateAdapter.MyHolder> {
    private Context context;
    private LayoutInflater inflater;
    private int date_add;
    private int date_end;
    private int finish_date;
    private int date_finish;
    private int refund_state;
    private String refund_sn;
    private int refund_reason;
    /**
     * Stays null until setOnCodeClickListener is called; copy taps before that do nothing.
     */
    private OnCodeClickLintener mListener = null;
    private int refoundType;
    /**
     * Recomputed on every bind from date_finish or finish_date, then placed into the localized
     * deadline messages for states 2, 11 and 12.
     */
    private String finishData;
    /**
     * Set only by the constructor; setData does not take a language, so the language stays fixed
     * for this adapter's lifetime.
     */
    private String languageType;
    private ApplyResultInfo.RefundReturnOrderBean refund_return_order;
    /**
     * Kept across binds so that a rebind of the same holder can refresh the nested list through
     * setData instead of building a new adapter.
     */
    private OrderApplyContentAdapter orderApplyContentAdapter;
    private List<ApplyResultInfo.RefundDetailsBean> refund_details;
    private int platform_status;
    /**
     * Stores the given list and seller bean as references without copying them, then reads them at
     * bind time.
     */
    public ApplyAddressStateAdapter(Context context, List<ApplyResultInfo.RefundDetailsBean> refund_details, int date_add,
                                    int date_end, int finish_date, int date_finish, String refund_sn, int refund_state, int refoundType,
                                    ApplyResultInfo.RefundReturnOrderBean refund_return_order,
                                    int refund_reason, int platform_status, String languageType) {
        inflater = LayoutInflater.from(context);
        this.refund_details = refund_details;
        this.date_add = date_add;
        this.date_end = date_end;
        this.finish_date = finish_date;
        this.date_finish = date_finish;
        this.refund_state = refund_state;
        this.refund_sn = refund_sn;
        this.refoundType = refoundType;
        this.refund_reason = refund_reason;
        this.context = context;
        this.refund_return_order = refund_return_order;
        this.platform_status = platform_status;
        this.languageType = languageType;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_apply_address_state, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // Plain string concatenation, so a null refund_sn shows as the text "null" after the
        // label.
        holder.tv_order_code.setText(context.getResources().getString(R.string.after_sales_apply_code_help) + refund_sn);
        // A positive date_finish wins; otherwise finish_date is used. For example, date_finish = 0
        // and finish_date = 3600 give DataUtils.formatDHTime(3600000). Both values are multiplied
        // by 1000 before formatting.
        if (date_finish > 0) {
            finishData = DataUtils.formatDHTime(date_finish * 1000);
        } else {
            finishData = DataUtils.formatDHTime(finish_date * 1000);
        }

        //拷贝复制
        holder.tv_copy_code.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.OnCopyCodeClick(refund_sn);
                }
            }
        });

        // With no return-order bean, the address block is hidden and none of the seller fields are
        // read.
        if (refund_return_order != null) {
            // The address text block is shown only when FormatUtil.isNull holds for the seller
            // images. Otherwise it is hidden, even though the address views below are still
            // filled.
            if (FormatUtil.isNull(refund_return_order.getSeller_images())) {
                holder.ll_address_content.setVisibility(View.VISIBLE);
            } else {
                holder.ll_address_content.setVisibility(View.GONE);
            }

            String country_name = refund_return_order.getCountry_name();
            String province_name = refund_return_order.getProvince_name();
            String seller_address = refund_return_order.getSeller_address();
            String seller_zip_code = refund_return_order.getSeller_zip_code();
            String seller_name = refund_return_order.getSeller_name();
            String seller_phone = refund_return_order.getSeller_phone();

            holder.tv_address_first.setText(seller_name);
            // A trailing space is appended to the phone, and a null phone becomes "null ".
            holder.tv_address_phone.setText(seller_phone + " ");
            // Prefixing "" turns a null address into the text "null" instead of passing null to
            // setText.
            holder.tv_address_detail.setText("" + seller_address);
            // Built as province, a comma, country, the order_apply_state_merchants_zip_1 resource
            // text, and then the zip code, with no separators beyond those.
            holder.tv_address_contry.setText(province_name + "," + country_name + context.getResources().getString(R.string.order_apply_state_merchants_zip_1) + seller_zip_code);
        } else {
            holder.ll_address_content.setVisibility(View.GONE);
        }

        // The per-state messages apply only when platform_status is 0. Status 1, status 2 and
        // every other value set just a title and clear the content.
        if (platform_status == 0) {
            // States 1 and 2 share the final step below, which hides the address block whatever
            // the seller-images check above decided.
            if (refund_state == 1 || refund_state == 2) {
                if (refund_state == 1) {
                    StringBuffer sb = new StringBuffer();
                    sb.append(context.getResources().getString(R.string.after_sales_apply_waiting_merchant) + "\n");
                    sb.append(context.getResources().getString(R.string.after_sales_apply_waiting_merchant_agree));
                    holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_submit_suc));
                    holder.tv_refund_content.setText(sb.toString());
                } else {
                    holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_rejected));
                    // Uses the Chinese text only when languageType passes FormatUtil.isNull and
                    // contains "zh". Every other value, including null, gets the English text.
                    if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                        holder.tv_refund_content.setText(finishData + "后没有重新申请，将视为放弃");
                    } else {
                        holder.tv_refund_content.setText("The application will be rejected if it is not resubmitted within " + finishData);
                    }
                }
                holder.ll_address_content.setVisibility(View.GONE);
            } else if (refund_state == 3) {
                holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_waiting_cus));
                holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_waiting_back));
            } else if (refund_state == 4) {
                holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_waiting_merchant_recived));
                holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_waiting_return_recived));
            } else if (refund_state == 5) {
                holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_merchant_replenished));
                holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_merchant_replenished_recived));
            } else if (refund_state == 6) {
                holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_finished));
                // refoundType 3 or 4 shows after_sales_apply_finished_service; any other type
                // shows after_sales_apply_capital_back.
                if (refoundType == 3 || refoundType == 4) {
                    holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_finished_service));
                } else {
                    holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_capital_back));

                }
            } else if (refund_state == 7) {
                holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_closed));
                // refoundType 2 or 3 shows after_sales_apply_back_goods; any other type shows
                // after_sales_apply_finished_service.
                if (refoundType == 2 || refoundType == 3) {
                    holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_back_goods));
                } else {
                    holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_finished_service));
                }
            } else if (refund_state == 8) {
                holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_waiting_merchant_replenishment));
                holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_waiting_merchant_replenishment));
            } else if (refund_state == 9) {
                holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_submit_rescinded));
                holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_finished_service));
            } else if (refund_state == 10) {
                holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_goods_qustion));
                holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_qustion_help));
            } else if (refund_state == 11) {
                holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_rejected));
                // Same "zh" check as for state 2, with a different sentence around finishData.
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    holder.tv_refund_content.setText("如有疑议请在" + finishData + "内申请平台介入");
                } else {
                    holder.tv_refund_content.setText("Please apply Examplemart customer service with " + finishData);
                }
            } else if (refund_state == 12) {
                holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_confirmed));
                // The Chinese and English texts both embed finishData. The Chinese text adds a
                // line break after the first sentence, and so does the English one.
                if (!FormatUtil.isNull(languageType) && languageType.contains("zh")) {
                    holder.tv_refund_content.setText("等待您的处理…\n将在" + finishData + "后自动同意");
                } else {
                    holder.tv_refund_content.setText("pending (please confirm)\nThe application will be approved within 20:20" + finishData);
                }
            } else if (refund_state == 13) {
                holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_waiting_merchant_replenishment));
                holder.tv_refund_content.setText(context.getResources().getString(R.string.after_sales_apply_waiting_merchant_replenishment));
            }
        } else if (platform_status == 1) {
            holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_help));
            holder.tv_refund_content.setText("");
        } else if (platform_status == 2) {
            holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_platform_processed));
            holder.tv_refund_content.setText("");
        } else {
            holder.tv_refund_title.setText(context.getResources().getString(R.string.after_sales_apply_revoke_help));
            holder.tv_refund_content.setText("");
        }

        //申请原因
        if (orderApplyContentAdapter == null || holder.rv_apply_content.getAdapter() != orderApplyContentAdapter) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Vertical, so the detail rows stack down the card.
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            holder.rv_apply_content.setLayoutManager(linearLayoutManager);
            orderApplyContentAdapter = new OrderApplyContentAdapter(context, refund_reason, refund_details, refoundType);
            holder.rv_apply_content.setAdapter(orderApplyContentAdapter);
        } else {
            // Passes the fields as they are now, so changes made through setData reach the nested
            // list on the rebind that notifyDataSetChanged triggers.
            orderApplyContentAdapter.setData(refund_reason, refund_details, refoundType);
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one card, even when refund_details or refund_return_order is null; the
        // bind code handles those fields itself.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One item laid out in a single column within the DelegateAdapter.
        return new LinearLayoutHelper();

    }


    /**
     * Looks up every view once per inflated layout, so onBindViewHolder only sets text, visibility
     * and adapters.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_address_content;
        TextView tv_refund_title;
        TextView tv_refund_content;
        TextView tv_order_code;
        TextView tv_copy_code;
        TextView tv_address_first;
        TextView tv_address_phone;
        TextView tv_address_detail;
        TextView tv_address_contry;
        RecyclerView rv_apply_content;

        public MyHolder(View view) {
            super(view);
            ll_address_content = (LinearLayout) view.findViewById(R.id.ll_address_content);
            tv_refund_title = (TextView) view.findViewById(R.id.tv_refund_title);
            tv_refund_content = (TextView) view.findViewById(R.id.tv_refund_content);
            tv_order_code = (TextView) view.findViewById(R.id.tv_order_code);
            tv_copy_code = (TextView) view.findViewById(R.id.tv_copy_code);
            tv_address_first = (TextView) view.findViewById(R.id.tv_address_first);
            tv_address_phone = (TextView) view.findViewById(R.id.tv_address_phone);
            tv_address_detail = (TextView) view.findViewById(R.id.tv_address_detail);
            tv_address_contry = (TextView) view.findViewById(R.id.tv_address_contry);
            rv_apply_content = (RecyclerView) view.findViewById(R.id.rv_apply_content);
        }
    }

    //点击回调接口
    public interface OnCodeClickLintener {
        void OnCopyCodeClick(String code);
    }

    /**
     * Replaces every bound field except context, inflater, languageType and the listener, then
     * rebinds the single card.
     */
    public void setData(List<ApplyResultInfo.RefundDetailsBean> refund_details, int date_add, int date_end, int finish_date, int date_finish, String refund_sn, int refund_state, int refoundType, ApplyResultInfo.RefundReturnOrderBean refund_return_order, int refund_reason, int platform_status) {
        this.date_add = date_add;
        this.refund_details = refund_details;
        this.date_end = date_end;
        this.finish_date = finish_date;
        this.date_finish = date_finish;
        this.refund_state = refund_state;
        this.refund_sn = refund_sn;
        this.refoundType = refoundType;
        this.refund_reason = refund_reason;
        this.refund_return_order = refund_return_order;
        this.platform_status = platform_status;
        // Needed because onBindViewHolder reads only fields; without this call the card would keep
        // showing the old values.
        notifyDataSetChanged();
    }

    /**
     * Can be called before or after binding; passing null turns copy taps into no-ops.
     */
    public void setOnCodeClickListener(OnCodeClickLintener mListener) {
        this.mListener = mListener;
    }

}
