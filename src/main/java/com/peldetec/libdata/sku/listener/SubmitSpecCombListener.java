/*
 * Callback fired when a spec combination is submitted, with the option bean, a product id and the
 * selected attribute members.
 */
package com.peldetec.libdata.sku.listener;

import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.sku.ProductModel;

import java.util.List;

public interface SubmitSpecCombListener {
    void onSubmit(GoodsMainInfo.GoodsBean.OptionsBean bean, int productId,
                  List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedList);
}
