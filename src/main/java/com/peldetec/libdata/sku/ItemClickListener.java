/*
 * Handles taps in one spec group of the dialog and keeps the shared UiData and every group's
 * adapter in step. A tap updates the chosen member in UiData. updateStatus then recomputes the
 * status of each unchosen member from the stock table, and notifyChoice publishes the result
 * through ObserverHolder. The stock table must already hold the partial keys from
 * Sku.skuCollection; otherwise values whose groups are still open find no entry and become
 * unselectable.
 */
package com.peldetec.libdata.sku;

import android.text.TextUtils;

import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.libdata.dialog.skuDialog.SkuAdapter;
import com.peldetec.libdata.sku.ProductModel.AttributeMemberStatus;
import com.peldetec.libdata.sku.ProductModel.AttributesEntity.AttributeMembersEntity;
import com.peldetec.libdata.sku.observer.ObserverEventCode;
import com.peldetec.libdata.sku.observer.ObserverHolder;

import java.util.List;

/**
 * A tap on a spec value of one group: toggles the choice, then enables in every group only the
 * values that still lead to a combination in stock, and tells the dialog the chosen combination
 * ("id_id_" with a trailing separator, or "null" while a group is open) and a tips text.
 */
public class ItemClickListener {
    private final UiData mUiData;
    private final SkuAdapter mAdapter;

    public ItemClickListener(UiData uiData, SkuAdapter adapter) {
        mUiData = uiData;
        mAdapter = adapter;
    }

    public void onItemClickListener(AttributeMembersEntity member) {
        // Greyed-out values ignore taps entirely, so nothing is re-evaluated or published.
        if (member.getStatus() == AttributeMemberStatus.UNCHECKABLE) {
            return;
        }
        if (member.getStatus() == AttributeMemberStatus.CHECKED) {
            member.setStatus(AttributeMemberStatus.CHECKABLE);
            mUiData.setSelected(mAdapter, null);
        } else {
            // Only one member per group may be CHECKED, so the group's previous choice is released
            // before the new one is marked.
            AttributeMembersEntity old = mUiData.getSelected(mAdapter);
            if (old != null) {
                old.setStatus(AttributeMemberStatus.CHECKABLE);
            }
            member.setStatus(AttributeMemberStatus.CHECKED);
            mUiData.setSelected(mAdapter, member);
        }
        updateStatus();
        notifyChoice();
    }

    private void updateStatus() {
        List<SkuAdapter> adapters = mUiData.getAdapters();
        for (SkuAdapter adapter : adapters) {
            for (AttributeMembersEntity member : adapter.getAttributeMembersEntities()) {
                if (member.getStatus() == AttributeMemberStatus.CHECKED) {
                    continue;
                }
                // The key is this member plus the current choice of every other group, joined in
                // adapter order. With colour ids 1 and 2, size ids 3 and 4, and size 3 chosen,
                // colour 2 looks up "2_3"; with no size chosen it looks up just "2".
                StringBuilder key = new StringBuilder();
                for (SkuAdapter other : adapters) {
                    AttributeMembersEntity chosen = other == adapter ? member : mUiData.getSelected(other);
                    if (chosen != null) {
                        if (key.length() > 0) {
                            key.append(Sku.SEPARATOR);
                        }
                        key.append(chosen.getAttributeMemberId());
                    }
                }
                BaseSkuModel model = mUiData.getResult().get(key.toString());
                // A missing key and zero stock both grey the value out.
                member.setStatus(model != null && model.getStock() > 0
                        ? AttributeMemberStatus.CHECKABLE : AttributeMemberStatus.UNCHECKABLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void notifyChoice() {
        StringBuilder specId = new StringBuilder();
        StringBuilder chosenNames = new StringBuilder();
        StringBuilder openGroups = new StringBuilder();
        boolean complete = true;
        List<SkuAdapter> adapters = mUiData.getAdapters();
        for (SkuAdapter adapter : adapters) {
            AttributeMembersEntity chosen = mUiData.getSelected(adapter);
            if (chosen == null) {
                complete = false;
                openGroups.append(adapter.getGroupName()).append(" ");
            } else {
                // Each id is followed by the separator, so chosen ids 1 and 3 give "1_3_".
                specId.append(chosen.getAttributeMemberId()).append(Sku.SEPARATOR);
                chosenNames.append(chosen.getName()).append(" ");
            }
        }
        // Chinese wording is used only when the language type is exactly "zh"; any other value
        // gets English.
        boolean zh = TextUtils.equals("zh", GlobalUtils.getLanguageType());
        String tips = complete ? (zh ? "已选 " : "Selected ") + chosenNames.toString().trim()
                : (zh ? "请选择 " : "Select ") + openGroups.toString().trim();
        ObserverHolder.getInstance().notifyObservers(complete ? specId.toString() : "null", ObserverEventCode.SKU_GETSPECID);
        ObserverHolder.getInstance().notifyObservers(tips, ObserverEventCode.SKU_TIPS);
    }
}
