/*
 * Turns this module's layout resource ids and root-view tags into binding objects, and answers the
 * reverse lookups. getDataBinder maps a layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * constant from 1 to 7. It then checks that the root view's tag is the exact "layout/<name>_0"
 * string and builds the matching binding class. getLayoutId goes from a tag back to the R.layout
 * id, convertBrIdToString turns small ints into property names, and collectDependencies returns
 * three further mappers. Every table is filled once in a static initializer and only read
 * afterwards.
 */
package com.peldetec.modulegoods;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldetec.modulegoods.databinding.GoodsActivitySearchBindingImpl;
import com.peldetec.modulegoods.databinding.GoodsDialogBrandBindingImpl;
import com.peldetec.modulegoods.databinding.GoodsItemBrandBindingImpl;
import com.peldetec.modulegoods.databinding.GoodsItemGoodsDetailGuessLikeBindingImpl;
import com.peldetec.modulegoods.databinding.GoodsItemGoodsDetailPromotionBindingImpl;
import com.peldetec.modulegoods.databinding.GoodsItemGoodsListBindingImpl;
import com.peldetec.modulegoods.databinding.GoodsItemSearchHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean the layout is not one of the seven handled here.
   */
  private static final int LAYOUT_GOODSACTIVITYSEARCH = 1;

  private static final int LAYOUT_GOODSDIALOGBRAND = 2;

  private static final int LAYOUT_GOODSITEMBRAND = 3;

  private static final int LAYOUT_GOODSITEMGOODSDETAILGUESSLIKE = 4;

  private static final int LAYOUT_GOODSITEMGOODSDETAILPROMOTION = 5;

  private static final int LAYOUT_GOODSITEMGOODSLIST = 6;

  private static final int LAYOUT_GOODSITEMSEARCHHISTORY = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_activity_search, LAYOUT_GOODSACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_dialog_brand, LAYOUT_GOODSDIALOGBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_brand, LAYOUT_GOODSITEMBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_goods_detail_guess_like, LAYOUT_GOODSITEMGOODSDETAILGUESSLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_goods_detail_promotion, LAYOUT_GOODSITEMGOODSDETAILPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_goods_list, LAYOUT_GOODSITEMGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_search_history, LAYOUT_GOODSITEMSEARCHHISTORY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.goods_item_brand looks up to 3, so the tag is then checked against
    // "layout/goods_item_brand_0"; an id not in the table looks up to 0 and goes straight to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as an error, not a miss, so it
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GOODSACTIVITYSEARCH: {
          // The tag must equal this string exactly; a tag from any other layout reaches the throw
          // below with the received value in its message.
          if ("layout/goods_activity_search_0".equals(tag)) {
            return new GoodsActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDIALOGBRAND: {
          if ("layout/goods_dialog_brand_0".equals(tag)) {
            return new GoodsDialogBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_dialog_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEMBRAND: {
          if ("layout/goods_item_brand_0".equals(tag)) {
            return new GoodsItemBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_item_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEMGOODSDETAILGUESSLIKE: {
          if ("layout/goods_item_goods_detail_guess_like_0".equals(tag)) {
            return new GoodsItemGoodsDetailGuessLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_item_goods_detail_guess_like is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEMGOODSDETAILPROMOTION: {
          if ("layout/goods_item_goods_detail_promotion_0".equals(tag)) {
            return new GoodsItemGoodsDetailPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_item_goods_detail_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEMGOODSLIST: {
          if ("layout/goods_item_goods_list_0".equals(tag)) {
            return new GoodsItemGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_item_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEMSEARCHHISTORY: {
          if ("layout/goods_item_search_history_0".equals(tag)) {
            return new GoodsItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_item_search_history is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing one throws just as in the single-view
      // form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so once the tag check passes every known layout still ends in the null
      // return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for any unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key gives a null Integer, which would throw NullPointerException if unboxed, so it
    // becomes 0 first; "layout/goods_item_brand_0" returns R.layout.goods_item_brand, any other
    // string 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys it lacks, so any id outside 0 to 13 yields null; for
    // example 1 gives "brand".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peldetec.lib.DataBinderMapperImpl());
    result.add(new com.peldetec.libdata.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds ids 0 to 13 paired with names in ordinal order; as a nested static class it is
   * initialized only on first use, when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "brand");
      sKeys.put(2, "coupon");
      sKeys.put(3, "dialog");
      sKeys.put(4, "goods");
      sKeys.put(5, "historyAdapter");
      sKeys.put(6, "model");
      sKeys.put(7, "name");
      sKeys.put(8, "payDialog");
      sKeys.put(9, "picPath");
      sKeys.put(10, "showHistory");
      sKeys.put(11, "showHotSearch");
      sKeys.put(12, "spec");
      sKeys.put(13, "tagAdapter");
    }
  }

  /**
   * Each key is one of the tag strings that getDataBinder checks, mapped back to its R.layout id,
   * so the two lookups are inverses for these seven layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/goods_activity_search_0", R.layout.goods_activity_search);
      sKeys.put("layout/goods_dialog_brand_0", R.layout.goods_dialog_brand);
      sKeys.put("layout/goods_item_brand_0", R.layout.goods_item_brand);
      sKeys.put("layout/goods_item_goods_detail_guess_like_0", R.layout.goods_item_goods_detail_guess_like);
      sKeys.put("layout/goods_item_goods_detail_promotion_0", R.layout.goods_item_goods_detail_promotion);
      sKeys.put("layout/goods_item_goods_list_0", R.layout.goods_item_goods_list);
      sKeys.put("layout/goods_item_search_history_0", R.layout.goods_item_search_history);
    }
  }
}
