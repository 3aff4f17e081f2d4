/*
 * Finds binding objects for six layouts of the lib module. A resource layout id is first turned
 * into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag must then equal
 * that layout's exact tag string before the matching binding class is built. getLayoutId maps in
 * the other direction, from a tag string to a resource id, and convertBrIdToString maps local
 * property ids to names. collectDependencies returns two further mappers: the base-adapters one
 * and the lib module's own.
 */
package com.peldetec.libdata;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldetec.libdata.databinding.ActivityWebBindingImpl;
import com.peldetec.libdata.databinding.DialogPayBindingImpl;
import com.peldetec.libdata.databinding.GoodsDialogGoodsDetailSpecBindingImpl;
import com.peldetec.libdata.databinding.GoodsItemDialogGoodsSpecBindingImpl;
import com.peldetec.libdata.databinding.ItemAddPicBindingImpl;
import com.peldetec.libdata.databinding.ItemLookPicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYWEB = 1;

  private static final int LAYOUT_DIALOGPAY = 2;

  private static final int LAYOUT_GOODSDIALOGGOODSDETAILSPEC = 3;

  private static final int LAYOUT_GOODSITEMDIALOGGOODSSPEC = 4;

  private static final int LAYOUT_ITEMADDPIC = 5;

  private static final int LAYOUT_ITEMLOOKPIC = 6;

  /**
   * Filled once by the static block below; keys are layout ids from the lib module's R, and values
   * are the codes above.
   */
  private static final SparseIntArray
      INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.lib.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.lib.R.layout.dialog_pay, LAYOUT_DIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.lib.R.layout.goods_dialog_goods_detail_spec, LAYOUT_GOODSDIALOGGOODSDETAILSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.lib.R.layout.goods_item_dialog_goods_spec, LAYOUT_GOODSITEMDIALOGGOODSSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.lib.R.layout.item_add_pic, LAYOUT_ITEMADDPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.lib.R.layout.item_look_pic, LAYOUT_ITEMLOOKPIC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which fails the > 0 test and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a view with no tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEB: {
          // The tag must match exactly. For example, a view tagged layout/activity_web_0 passed
          // with activity_web's id gets an ActivityWebBindingImpl, while any other tag throws
          // IllegalArgumentException showing the tag it received.
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAY: {
          if ("layout/dialog_pay_0".equals(tag)) {
            return new DialogPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDIALOGGOODSDETAILSPEC: {
          if ("layout/goods_dialog_goods_detail_spec_0".equals(tag)) {
            return new GoodsDialogGoodsDetailSpecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_dialog_goods_detail_spec is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEMDIALOGGOODSSPEC: {
          if ("layout/goods_item_dialog_goods_spec_0".equals(tag)) {
            return new GoodsItemDialogGoodsSpecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_item_dialog_goods_spec is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDPIC: {
          if ("layout/item_add_pic_0".equals(tag)) {
            return new ItemAddPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOOKPIC: {
          if ("layout/item_look_pic_0".equals(tag)) {
            return new ItemLookPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_look_pic is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup, because every known id either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only so it can throw when that tag is missing; for
    // any input that does not throw, this variant returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the map gives 0, the same "unknown" value the layout lookup uses. For
    // example, layout/dialog_pay_0 returns the dialog_pay resource id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not stored, such as 5 or any negative id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized for exactly the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peldetec.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so this map is built only when getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_web_0", com.peldetec.lib.R.layout.activity_web);
      sKeys.put("layout/dialog_pay_0", com.peldetec.lib.R.layout.dialog_pay);
      sKeys.put("layout/goods_dialog_goods_detail_spec_0", com.peldetec.lib.R.layout.goods_dialog_goods_detail_spec);
      sKeys.put("layout/goods_item_dialog_goods_spec_0", com.peldetec.lib.R.layout.goods_item_dialog_goods_spec);
      sKeys.put("layout/item_add_pic_0", com.peldetec.lib.R.layout.item_add_pic);
      sKeys.put("layout/item_look_pic_0", com.peldetec.lib.R.layout.item_look_pic);
    }
  }

  /**
   * Built on first use, like InnerLayoutIdLookup, and holds five names, with 0 mapped to _all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "goods");
      sKeys.put(2, "payDialog");
      sKeys.put(3, "picPath");
      sKeys.put(4, "spec");
    }
  }
}
