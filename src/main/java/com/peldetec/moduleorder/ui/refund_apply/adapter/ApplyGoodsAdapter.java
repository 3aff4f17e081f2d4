/*
 * Shows one after-sales card in a vlayout section. The card pairs the first refunded item's cover,
 * name, spec, quantity and price with a six-column grid of every image attached across the refund
 * detail entries. getItemCount reports one row when the goods list is non-empty and none
 * otherwise, so binding only happens when the first item exists. On each bind the image lists are
 * concatenated and handed to a fresh ApplyImagesAdapter for the nested grid. setData swaps both
 * lists and forces a full rebind.
 */
package com.peldetec.moduleorder.ui.refund_apply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.bean.order.ApplyResultInfo;
import com.peldetec.moduleorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:申请售后详情
 */
public class ApplyGoodsAdapter extends DelegateAdapter.Adapter<ApplyGoodsAdapter.MyHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Only the element at index 0 is displayed; further entries add no rows.
     */
    private List<ApplyResultInfo.RefundGoodsBean> refund_goods;
    /**
     * Read only for the images inside each entry's content; entries whose content or image list is
     * null contribute nothing.
     */
    private List<ApplyResultInfo.RefundDetailsBean> refund_details;
    private ApplyGoodsAdapter.OnHomeClickLintener mListener = null;

    /**
     * Both lists are kept by reference, so later changes to them show up on the next bind.
     */
    public ApplyGoodsAdapter(Context context, List<ApplyResultInfo.RefundGoodsBean> refund_goods, List<ApplyResultInfo.RefundDetailsBean> refund_details) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.refund_goods = refund_goods;
        this.refund_details = refund_details;
    }

    @Override
    public ApplyGoodsAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_apply_goods, parent, false);
        return new ApplyGoodsAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(ApplyGoodsAdapter.MyHolder holder, int position) {
        //加载image列表
        //声明一个竖排的GridLayoutManager
        GridLayoutManager manager = new GridLayoutManager(context, 6);
        // With six spans and vertical orientation, images fill rows of six; for example, 8 images
        // give one full row and a second row of 2.
        manager.setOrientation(GridLayoutManager.VERTICAL);
        holder.rv_apply_img.setLayoutManager(manager);
        // When there are no detail entries, no image adapter is attached in this bind.
        if (refund_details != null && refund_details.size() > 0) {
            List<String> allImages = new ArrayList<>();
            // Images are appended in detail order: a first entry with 2 images and a second with 3
            // give a five-image list, with the first entry's images first.
            for (int i = 0; i < refund_details.size(); i++) {
                ApplyResultInfo.RefundDetailsBean.ContentBean content = refund_details.get(i).getContent();
                if (content != null) {
                    List<String> images = content.getImages();
                    if (images != null) {
                        allImages.addAll(images);
                    }
                }
            }
            ApplyImagesAdapter applyImagesAdapter = new ApplyImagesAdapter(context, allImages);
            holder.rv_apply_img.setAdapter(applyImagesAdapter);
        }
        //加载商品列表
        ApplyResultInfo.RefundGoodsBean refundGoodsBean = refund_goods.get(0);
        String imgPic = refundGoodsBean.getCover();//获取封面
        String name = refundGoodsBean.getName();//获取商品名
        String price = refundGoodsBean.getPrice();//获取价格
        String optionName = refundGoodsBean.getOption_name();//获取特征
        int refundQuantity = refundGoodsBean.getRefund_quantity();//获取数量
        GlideUtils.display(context, imgPic, holder.iv_goods_img);
        holder.tv_goods_name.setText(name);
        // The spec line is the localized prefix string followed by the option name as returned.
        holder.tv_goods_opition.setText(context.getResources().getString(R.string.shop_car_spec_1) + optionName);
        // Quantity is prefixed with "x" (2 becomes "x2"), and the price string is shown after a
        // literal "$" without further formatting.
        holder.tv_goods_quantity.setText("x" + refundQuantity);
        holder.tv_goods_name.setText(name);
        holder.tv_goods_price.setText("$" + price);
    }

    @Override
    public int getItemCount() {
        // The result is either 0 or 1, which keeps this section to at most one card.
        return refund_goods == null || refund_goods.isEmpty() ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks the single card with the other sections of the owning
        // DelegateAdapter.
        return new LinearLayoutHelper();
    }

    /**
     * Caches the views of item_apply_goods once per inflated row.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_apply_img;
        ImageView iv_goods_img;
        TextView tv_goods_name;
        TextView tv_goods_opition;
        TextView tv_goods_price;
        TextView tv_goods_quantity;


        public MyHolder(View view) {
            super(view);
            rv_apply_img = (RecyclerView) view.findViewById(R.id.rv_apply_img);
            iv_goods_img = (ImageView) view.findViewById(R.id.iv_goods_img);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            tv_goods_opition = (TextView) view.findViewById(R.id.tv_goods_opition);
            tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
            tv_goods_quantity = (TextView) view.findViewById(R.id.tv_goods_quantity);
        }
    }

    /**
     * Replacing the lists can switch the item count between 0 and 1, so a full
     * notifyDataSetChanged is used.
     */
    public void setData(List<ApplyResultInfo.RefundGoodsBean> refundGoodsBeans, List<ApplyResultInfo.RefundDetailsBean> refund_details) {
        this.refund_goods = refundGoodsBeans;
        this.refund_details = refund_details;
        notifyDataSetChanged();

    }

    public void setOnHomeClickListener(ApplyGoodsAdapter.OnHomeClickLintener listener) {
        this.mListener = listener;
    }

    public interface OnHomeClickLintener {
        void OnHomeClick();
    }
}
