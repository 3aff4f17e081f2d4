/*
 * One instance is shared by every ItemClickListener of a spec dialog. Adapters are added to the
 * list that getAdapters returns, setResult installs the stock table, and setSelected and
 * getSelected track one chosen member per group.
 */
package com.peldetec.libdata.sku;

import com.peldetec.libdata.dialog.skuDialog.SkuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the spec dialog: one adapter per group (in group order), the chosen member of each
 * group and the stock table from Sku.skuCollection.
 */
public class UiData {
    private List<String> groupNameList = new ArrayList<>();
    /**
     * Callers fill this list in place, and its order fixes the order of ids in every key that
     * ItemClickListener builds.
     */
    private final List<SkuAdapter> adapters = new ArrayList<>();
    /**
     * A group with no entry is open. No null value is ever stored, because setSelected removes the
     * key instead.
     */
    private final Map<SkuAdapter, ProductModel.AttributesEntity.AttributeMembersEntity> selected = new HashMap<>();
    /**
     * The table starts empty, so every lookup misses and all values grey out until setResult runs.
     */
    private Map<String, BaseSkuModel> result = new HashMap<>();

    public void setGroupNameList(List<String> groupNameList) {
        this.groupNameList = groupNameList;
    }

    public List<SkuAdapter> getAdapters() {
        return adapters;
    }

    public Map<String, BaseSkuModel> getResult() {
        return result;
    }

    public void setResult(Map<String, BaseSkuModel> result) {
        this.result = result;
    }

    public ProductModel.AttributesEntity.AttributeMembersEntity getSelected(SkuAdapter adapter) {
        return selected.get(adapter);
    }

    public void setSelected(SkuAdapter adapter, ProductModel.AttributesEntity.AttributeMembersEntity member) {
        if (member == null) {
            selected.remove(adapter);
        } else {
            selected.put(adapter, member);
        }
    }

    /**
     * The chosen members in group order.
     */
    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getSelectedEntities() {
        List<ProductModel.AttributesEntity.AttributeMembersEntity> list = new ArrayList<>();
        for (SkuAdapter adapter : adapters) {
            if (selected.get(adapter) != null) {
                list.add(selected.get(adapter));
            }
        }
        return list;
    }
}
