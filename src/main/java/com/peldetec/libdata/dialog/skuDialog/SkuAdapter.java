/*
 * Shows the members of one attribute group as tag-like TextViews in a RecyclerView, coloring text
 * and border by each member's status and disabling the UNCHECKABLE ones. It keeps the group's list
 * and name and an optional ItemClickListener; a click hands the member itself to that listener, so
 * any status change is left to the caller, who must refresh the adapter before the tags show it.
 */
package com.peldetec.libdata.dialog.skuDialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.sku.ItemClickListener;
import com.peldetec.libdata.sku.ProductModel;
import com.peldetec.libdata.sku.ProductModel.AttributesEntity.AttributeMembersEntity;

import java.util.List;

/**
 * The values of one spec group as tags: red when chosen, dark when it can be chosen, grey and
 * inert when no combination with it is in stock.
 */
public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.TagHolder> {
    private static final int COLOR_CHECKED = Color.parseColor("#E2333C");
    private static final int COLOR_CHECKABLE = Color.parseColor("#333333");
    private static final int COLOR_UNCHECKABLE = Color.parseColor("#C9C9C9");

    private final List<AttributeMembersEntity> mAttributeMembersEntities;
    private final String mGroupName;
    private ItemClickListener mOnClickListener;

    public SkuAdapter(List<AttributeMembersEntity> attributeMembersEntities, String groupName) {
        mAttributeMembersEntities = attributeMembersEntities;
        mGroupName = groupName;
    }

    public List<AttributeMembersEntity> getAttributeMembersEntities() {
        return mAttributeMembersEntities;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public ItemClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(ItemClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 6dp by the display density, giving 12 px at density 2; the horizontal padding
        // is doubled to 24 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return new TagHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        AttributeMembersEntity member = mAttributeMembersEntities.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText(member.getName());
        // Any status other than CHECKED or CHECKABLE, null included, falls to the third color.
        int color = member.getStatus() == ProductModel.AttributeMemberStatus.CHECKED ? COLOR_CHECKED
                : member.getStatus() == ProductModel.AttributeMemberStatus.CHECKABLE ? COLOR_CHECKABLE : COLOR_UNCHECKABLE;
        textView.setTextColor(color);
        // A new border is built on each bind because its stroke color depends on the member's
        // status; one drawable shared by rows would recolor them all together.
        GradientDrawable border = new GradientDrawable();
        // Radius and stroke width are raw pixels, not dp, so they look thinner on denser screens.
        border.setCornerRadius(8);
        border.setColor(Color.WHITE);
        border.setStroke(2, color);
        textView.setBackground(border);
        // Only UNCHECKABLE disables the view, and a disabled view takes no clicks, so the listener
        // below never fires for it.
        textView.setEnabled(member.getStatus() != ProductModel.AttributeMemberStatus.UNCHECKABLE);
        textView.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                // The member object is passed, not its position.
                mOnClickListener.onItemClickListener(member);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAttributeMembersEntities == null ? 0 : mAttributeMembersEntities.size();
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        TagHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
