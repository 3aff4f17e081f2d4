package com.peldetec.libdata.sku;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe:规格组合算子. Spreads each full combination over all its partial combinations, so a
 * partial choice can be looked up for the stock still reachable from it.
 */
public class Sku {
    public static final String SEPARATOR = "_";

    /**
     * Every non-empty subset of each key's ids (kept in key order) gets the summed stock of the
     * full combinations containing it, and the prices of the first one seen. Full keys keep
     * their own model.
     */
    public static Map<String, BaseSkuModel> skuCollection(Map<String, BaseSkuModel> initData) {
        Map<String, BaseSkuModel> result = new HashMap<>();
        for (Map.Entry<String, BaseSkuModel> entry : initData.entrySet()) {
            String key = entry.getKey();
            BaseSkuModel model = entry.getValue();
            if (TextUtils.isEmpty(key) || model == null) {
                continue;
            }
            String[] ids = key.split(SEPARATOR);
            for (String subKey : subsets(ids)) {
                if (subKey.equals(key)) {
                    continue;
                }
                BaseSkuModel sum = result.get(subKey);
                if (sum == null) {
                    result.put(subKey, new BaseSkuModel(model.getPrice(), model.getCollage_price(),
                            model.getScheduled_deposit_price(), model.getStock()));
                } else {
                    sum.setStock(sum.getStock() + model.getStock());
                }
            }
        }
        result.putAll(initData);
        return result;
    }

    private static List<String> subsets(String[] ids) {
        List<String> keys = new ArrayList<>();
        int count = 1 << ids.length;
        for (int mask = 1; mask < count; mask++) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < ids.length; i++) {
                if ((mask & (1 << i)) != 0) {
                    if (builder.length() > 0) {
                        builder.append(SEPARATOR);
                    }
                    builder.append(ids[i]);
                }
            }
            keys.add(builder.toString());
        }
        return keys;
    }
}
