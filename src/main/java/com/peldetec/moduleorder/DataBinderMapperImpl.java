/*
 * Maps this module's data binding layouts to their generated binding classes, and maps tag strings
 * and variable ids back to names. getDataBinder turns a layout resource id into a local code
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view's root tag equals that layout's
 * exact tag string before it constructs the matching binding. getLayoutId goes the other way, from
 * a tag string to a layout resource id. convertBrIdToString turns a variable id into its name.
 * collectDependencies lists the mappers of other packages, so their layouts can be resolved
 * alongside these.
 */
package com.peldetec.moduleorder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldetec.moduleorder.databinding.OrderActivityAddEvaluateBindingImpl;
import com.peldetec.moduleorder.databinding.OrderItemAddEvaluateBindingImpl;
import com.peldetec.moduleorder.databinding.OrderItemChooseAddressBindingImpl;
import com.peldetec.moduleorder.databinding.OrderItemEvaluateBindingImpl;
import com.peldetec.moduleorder.databinding.OrderItemOrderDetailGoodsBindingImpl;
import com.peldetec.moduleorder.databinding.OrderItemOrderGoodsBindingImpl;
import com.peldetec.moduleorder.databinding.OrderItemOrderSureBindingImpl;
import com.peldetec.moduleorder.databinding.OrderItemRefundApplyBindingImpl;
import com.peldetec.moduleorder.databinding.OrderItemRefundOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unused")
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
     * stand for "not one of this module's layouts".
     */
    private static final int LAYOUT_ORDERACTIVITYADDEVALUATE = 1;

    private static final int LAYOUT_ORDERITEMADDEVALUATE = 2;

    private static final int LAYOUT_ORDERITEMCHOOSEADDRESS = 3;

    private static final int LAYOUT_ORDERITEMEVALUATE = 4;

    private static final int LAYOUT_ORDERITEMORDERDETAILGOODS = 5;

    private static final int LAYOUT_ORDERITEMORDERGOODS = 6;

    private static final int LAYOUT_ORDERITEMORDERSURE = 7;

    private static final int LAYOUT_ORDERITEMREFUNDAPPLY = 8;

    private static final int LAYOUT_ORDERITEMREFUNDORDER = 9;

    /**
     * Maps each of the nine layout resource ids to its local code, and is sized for those nine
     * entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_add_evaluate, LAYOUT_ORDERACTIVITYADDEVALUATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_add_evaluate, LAYOUT_ORDERITEMADDEVALUATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_choose_address, LAYOUT_ORDERITEMCHOOSEADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_evaluate, LAYOUT_ORDERITEMEVALUATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_order_detail_goods, LAYOUT_ORDERITEMORDERDETAILGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_order_goods, LAYOUT_ORDERITEMORDERGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_order_sure, LAYOUT_ORDERITEMORDERSURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_refund_apply, LAYOUT_ORDERITEMREFUNDAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_refund_order, LAYOUT_ORDERITEMREFUNDORDER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // A layout from outside this module gives 0, and the method falls through to return null.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = view.getTag();
        // A view without a root tag fails here, before any case is tried.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(localizedLayoutId) {
          case  LAYOUT_ORDERACTIVITYADDEVALUATE: {
            // The tag must match exactly. For example, a view from order_item_evaluate whose tag
            // is anything other than layout/order_item_evaluate_0 throws IllegalArgumentException
            // naming the received tag; it does not return null.
            if("layout/order_activity_add_evaluate_0".equals(tag)) {
              return new OrderActivityAddEvaluateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_activity_add_evaluate is invalid. Received: " + tag);
          }
          case  LAYOUT_ORDERITEMADDEVALUATE: {
            if("layout/order_item_add_evaluate_0".equals(tag)) {
              return new OrderItemAddEvaluateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_item_add_evaluate is invalid. Received: " + tag);
          }
          case  LAYOUT_ORDERITEMCHOOSEADDRESS: {
            if("layout/order_item_choose_address_0".equals(tag)) {
              return new OrderItemChooseAddressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_item_choose_address is invalid. Received: " + tag);
          }
          case  LAYOUT_ORDERITEMEVALUATE: {
            if("layout/order_item_evaluate_0".equals(tag)) {
              return new OrderItemEvaluateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_item_evaluate is invalid. Received: " + tag);
          }
          case  LAYOUT_ORDERITEMORDERDETAILGOODS: {
            if("layout/order_item_order_detail_goods_0".equals(tag)) {
              return new OrderItemOrderDetailGoodsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_item_order_detail_goods is invalid. Received: " + tag);
          }
          case  LAYOUT_ORDERITEMORDERGOODS: {
            if("layout/order_item_order_goods_0".equals(tag)) {
              return new OrderItemOrderGoodsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_item_order_goods is invalid. Received: " + tag);
          }
          case  LAYOUT_ORDERITEMORDERSURE: {
            if("layout/order_item_order_sure_0".equals(tag)) {
              return new OrderItemOrderSureBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_item_order_sure is invalid. Received: " + tag);
          }
          case  LAYOUT_ORDERITEMREFUNDAPPLY: {
            if("layout/order_item_refund_apply_0".equals(tag)) {
              return new OrderItemRefundApplyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_item_refund_apply is invalid. Received: " + tag);
          }
          case  LAYOUT_ORDERITEMREFUNDORDER: {
            if("layout/order_item_refund_order_0".equals(tag)) {
              return new OrderItemRefundOrderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_item_refund_order is invalid. Received: " + tag);
          }
        }
      }
      return null;
    }

    /**
     * Overload for layouts with several root views. A null or empty array returns null, and only
     * the first view's tag is checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if(views == null || views.length == 0) {
        return null;
      }
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // No layout has a case here, so after the tag check this overload returns null for every
        // input.
        switch(localizedLayoutId) {
        }
      }
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverses the tag check above: it turns a tag string into its layout resource id, and
        // gives 0 for a null or unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for an id that InnerBrLookup does not hold.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the mappers of the data binding base adapters and of two other packages, so
        // bindings in their layouts can be resolved too.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.peldetec.lib.DataBinderMapperImpl());
        result.add(new com.peldetec.libdata.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Maps the twelve variable ids 0 to 11 used by this module's layouts to their names. These
         * numbers are literals in this table and are not read from BR.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "ShopBean");
            sKeys.put(2, "addEvaluate");
            sKeys.put(3, "address");
            sKeys.put(4, "bean");
            sKeys.put(5, "canInput");
            sKeys.put(6, "comment");
            sKeys.put(7, "goods");
            sKeys.put(8, "model");
            sKeys.put(9, "payDialog");
            sKeys.put(10, "picPath");
            sKeys.put(11, "spec");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keyed by the same tag strings that getDataBinder checks, and maps each one back to its
         * layout resource id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/order_activity_add_evaluate_0", R.layout.order_activity_add_evaluate);
            sKeys.put("layout/order_item_add_evaluate_0", R.layout.order_item_add_evaluate);
            sKeys.put("layout/order_item_choose_address_0", R.layout.order_item_choose_address);
            sKeys.put("layout/order_item_evaluate_0", R.layout.order_item_evaluate);
            sKeys.put("layout/order_item_order_detail_goods_0", R.layout.order_item_order_detail_goods);
            sKeys.put("layout/order_item_order_goods_0", R.layout.order_item_order_goods);
            sKeys.put("layout/order_item_order_sure_0", R.layout.order_item_order_sure);
            sKeys.put("layout/order_item_refund_apply_0", R.layout.order_item_refund_apply);
            sKeys.put("layout/order_item_refund_order_0", R.layout.order_item_refund_order);
        }
    }
}
