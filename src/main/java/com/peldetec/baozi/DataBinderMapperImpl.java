/*
 * Resolves data-binding objects for nineteen layouts of this package and answers id lookups in
 * both directions. A layout resource id is first translated by INTERNAL_LAYOUT_ID_LOOKUP into a
 * local number from 1 to 19. getDataBinder then checks that the root view's tag is the expected
 * "layout/<name>_0" string and constructs that layout's binding class around the view. getLayoutId
 * goes the other way, from tag string to resource id, and convertBrIdToString turns numeric ids 0
 * to 67 into property names. All tables are static, filled once during class initialisation and
 * only read afterwards. Inputs this class does not know give null or 0 rather than an exception,
 * and collectDependencies lists seven further mappers.
 */
package com.peldetec.baozi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.databinding.ActivityMainBindingImpl;
import com.peldetec.baozi.databinding.ActivityMessageBindingImpl;
import com.peldetec.baozi.databinding.ActivityOrderMessageBindingImpl;
import com.peldetec.baozi.databinding.ActivityRefundMessageBindingImpl;
import com.peldetec.baozi.databinding.ActivitySystemMessageBindingImpl;
import com.peldetec.baozi.databinding.ItemClassifyLeftBindingImpl;
import com.peldetec.baozi.databinding.ItemClassifyRightBindingImpl;
import com.peldetec.baozi.databinding.ItemHomeContentBindingImpl;
import com.peldetec.baozi.databinding.ItemHomeLimitGoodsBindingImpl;
import com.peldetec.baozi.databinding.ItemHomeSmallGoodsBindingImpl;
import com.peldetec.baozi.databinding.ItemHomeTopMenuBindingImpl;
import com.peldetec.baozi.databinding.ItemItemClassifyRightBindingImpl;
import com.peldetec.baozi.databinding.ItemMessageBindingImpl;
import com.peldetec.baozi.databinding.ItemOrderMessageBindingImpl;
import com.peldetec.baozi.databinding.ItemPersonalMenuBindingImpl;
import com.peldetec.baozi.databinding.ItemRefundMessageBindingImpl;
import com.peldetec.baozi.databinding.ItemShopCarInnerBindingImpl;
import com.peldetec.baozi.databinding.ItemShopCarOuterBindingImpl;
import com.peldetec.baozi.databinding.ItemSystemMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers for the switch in getDataBinder, one per layout from 1 to 19. They must
   * stay positive and distinct, because 0 is what the lookup below returns for an unknown layout
   * id and getDataBinder skips anything not above 0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMESSAGE = 2;

  private static final int LAYOUT_ACTIVITYORDERMESSAGE = 3;

  private static final int LAYOUT_ACTIVITYREFUNDMESSAGE = 4;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 5;

  private static final int LAYOUT_ITEMCLASSIFYLEFT = 6;

  private static final int LAYOUT_ITEMCLASSIFYRIGHT = 7;

  private static final int LAYOUT_ITEMHOMECONTENT = 8;

  private static final int LAYOUT_ITEMHOMELIMITGOODS = 9;

  private static final int LAYOUT_ITEMHOMESMALLGOODS = 10;

  private static final int LAYOUT_ITEMHOMETOPMENU = 11;

  private static final int LAYOUT_ITEMITEMCLASSIFYRIGHT = 12;

  private static final int LAYOUT_ITEMMESSAGE = 13;

  private static final int LAYOUT_ITEMORDERMESSAGE = 14;

  private static final int LAYOUT_ITEMPERSONALMENU = 15;

  private static final int LAYOUT_ITEMREFUNDMESSAGE = 16;

  private static final int LAYOUT_ITEMSHOPCARINNER = 17;

  private static final int LAYOUT_ITEMSHOPCAROUTER = 18;

  private static final int LAYOUT_ITEMSYSTEMMESSAGE = 19;

  /**
   * Translates an R.layout resource id into one of the local numbers above. The capacity 19
   * matches the number of entries put in the static block, and an id missing here makes
   * getDataBinder return null without reading the view's tag.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each layout needs four matching pieces kept in sync: a constant, an entry here, a switch
    // case in getDataBinder that checks its tag, and an entry in InnerLayoutIdLookup. Without the
    // entry here the layout gets null; with the entry but no case it also gets null, after the tag
    // null check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.activity_order_message, LAYOUT_ACTIVITYORDERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.activity_refund_message, LAYOUT_ACTIVITYREFUNDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.activity_system_message, LAYOUT_ACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.item_classify_left, LAYOUT_ITEMCLASSIFYLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.item_classify_right, LAYOUT_ITEMCLASSIFYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.item_home_content, LAYOUT_ITEMHOMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.item_home_limit_goods, LAYOUT_ITEMHOMELIMITGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.item_home_small_goods, LAYOUT_ITEMHOMESMALLGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.item_home_top_menu, LAYOUT_ITEMHOMETOPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.item_item_classify_right, LAYOUT_ITEMITEMCLASSIFYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.item_order_message, LAYOUT_ITEMORDERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.item_personal_menu, LAYOUT_ITEMPERSONALMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.item_refund_message, LAYOUT_ITEMREFUNDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.item_shop_car_inner, LAYOUT_ITEMSHOPCARINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.item_shop_car_outer, LAYOUT_ITEMSHOPCAROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.R.layout.item_system_message, LAYOUT_ITEMSYSTEMMESSAGE);
  }

  /**
   * Builds the binding for a single-root layout: the layout id picks a case, and the root view's
   * tag must match that layout's tag string before the binding object is constructed around the
   * view. For example, activity_main's id looks up 1, case LAYOUT_ACTIVITYMAIN compares the tag
   * with "layout/activity_main_0", and on a match it returns a new ActivityMainBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any layout outside this table
    // comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once a layout is recognised, so views of layouts unknown here may be
      // untagged without an error.
      final Object tag = view.getTag();
      // A recognised layout whose root has no tag fails hard with a RuntimeException rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the literal, so a tag of any type is compared without a cast; a
          // non-String tag never matches and falls through to the exception.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // A tag that is set but different, for example one belonging to another layout, ends in
          // an IllegalArgumentException naming the layout and the tag received.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Each following case has the same shape: compare the tag with the literal for its layout,
        // then construct that layout's binding or throw naming the layout.
        case  LAYOUT_ACTIVITYMESSAGE: {
          if("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERMESSAGE: {
          if("layout/activity_order_message_0".equals(tag)) {
            return new ActivityOrderMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDMESSAGE: {
          if("layout/activity_refund_message_0".equals(tag)) {
            return new ActivityRefundMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMMESSAGE: {
          if("layout/activity_system_message_0".equals(tag)) {
            return new ActivitySystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYLEFT: {
          if("layout/item_classify_left_0".equals(tag)) {
            return new ItemClassifyLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYRIGHT: {
          if("layout/item_classify_right_0".equals(tag)) {
            return new ItemClassifyRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTENT: {
          if("layout/item_home_content_0".equals(tag)) {
            return new ItemHomeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIMITGOODS: {
          if("layout/item_home_limit_goods_0".equals(tag)) {
            return new ItemHomeLimitGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_limit_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESMALLGOODS: {
          if("layout/item_home_small_goods_0".equals(tag)) {
            return new ItemHomeSmallGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_small_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETOPMENU: {
          if("layout/item_home_top_menu_0".equals(tag)) {
            return new ItemHomeTopMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_top_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEMCLASSIFYRIGHT: {
          if("layout/item_item_classify_right_0".equals(tag)) {
            return new ItemItemClassifyRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_item_classify_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERMESSAGE: {
          if("layout/item_order_message_0".equals(tag)) {
            return new ItemOrderMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALMENU: {
          if("layout/item_personal_menu_0".equals(tag)) {
            return new ItemPersonalMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFUNDMESSAGE: {
          if("layout/item_refund_message_0".equals(tag)) {
            return new ItemRefundMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_refund_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPCARINNER: {
          if("layout/item_shop_car_inner_0".equals(tag)) {
            return new ItemShopCarInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_car_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPCAROUTER: {
          if("layout/item_shop_car_outer_0".equals(tag)) {
            return new ItemShopCarOuterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_car_outer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMMESSAGE: {
          if("layout/item_system_message_0".equals(tag)) {
            return new ItemSystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above returns
    // or throws.
    return null;
  }

  /**
   * Variant for a binding built from several root views; only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A recognised layout still requires views[0] to carry a tag, and a missing one gives the
      // same RuntimeException as the single-view variant.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a recognised, tagged layout falls through to the null
      // return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Converts a view tag such as "layout/item_message_0" back into its R.layout id, the reverse of
   * the mapping getDataBinder uses; 0 means not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the lookup. HashMap would accept a null key, but no such entry exists, so
    // returning 0 here gives the same result as any other miss.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric binding id from InnerBrLookup; for example, 0 gives
   * "_all" and 9 gives "bean". An id outside 0 to 67 returns null, as SparseArray.get does for
   * absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, holding new instances of seven further mappers: androidx's
   * baseAdapters mapper and one each from six other packages. The initial capacity of 7 equals the
   * number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peldetec.baozi.modulelogin.DataBinderMapperImpl());
    result.add(new com.peldetec.lib.DataBinderMapperImpl());
    result.add(new com.peldetec.libdata.DataBinderMapperImpl());
    result.add(new com.peldetec.modulegoods.DataBinderMapperImpl());
    result.add(new com.peldetec.moduleorder.DataBinderMapperImpl());
    result.add(new com.peldetec.modulepersonal.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class, so the Java runtime fills it only on the first
   * access through convertBrIdToString rather than when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds 68 entries with keys 0 through 67, each key used once.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(68);

    static {
      // Entries are put in name order, not key order; SparseArray keeps its keys sorted itself, so
      // putting 1 before 0 changes nothing.
      sKeys.put(1, "ShopBean");
      sKeys.put(0, "_all");
      sKeys.put(2, "addAddress");
      sKeys.put(3, "addBank");
      sKeys.put(4, "addEvaluate");
      sKeys.put(5, "address");
      sKeys.put(6, "address1");
      sKeys.put(7, "address2");
      sKeys.put(8, "balance");
      sKeys.put(9, "bean");
      sKeys.put(10, "brand");
      sKeys.put(11, "canInput");
      sKeys.put(12, "carBean");
      sKeys.put(13, "changePassword");
      sKeys.put(14, "charge");
      sKeys.put(15, "chooseAddress");
      sKeys.put(16, "chooseAli");
      sKeys.put(17, "chooseAll");
      sKeys.put(18, "chooseBank");
      sKeys.put(19, "choosePayPal");
      sKeys.put(20, "chooseWx");
      sKeys.put(21, "city");
      sKeys.put(22, "classify");
      sKeys.put(23, "classifyLeft");
      sKeys.put(24, "classifyRight");
      sKeys.put(25, "collection");
      sKeys.put(26, "collectionAdapter");
      sKeys.put(27, "collectionBean");
      sKeys.put(28, "comment");
      sKeys.put(29, "contry");
      sKeys.put(30, "coupon");
      sKeys.put(31, "data");
      sKeys.put(32, "defaultAddress");
      sKeys.put(33, "deposit");
      sKeys.put(34, "detail");
      sKeys.put(35, "dialog");
      sKeys.put(36, "editState");
      sKeys.put(37, "email");
      sKeys.put(38, "enableLoadMore");
      sKeys.put(39, "findPassword");
      sKeys.put(40, "footmarkBean");
      sKeys.put(41, "footprint");
      sKeys.put(42, "footprintAdapter");
      sKeys.put(43, "goods");
      sKeys.put(44, "historyAdapter");
      sKeys.put(45, "inputMoney");
      sKeys.put(46, "isEnableLoadMore");
      sKeys.put(47, "menu");
      sKeys.put(48, "model");
      sKeys.put(49, "name");
      sKeys.put(50, "needPay");
      sKeys.put(51, "nickname");
      sKeys.put(52, "order");
      sKeys.put(53, "pastDueTime");
      sKeys.put(54, "payDialog");
      sKeys.put(55, "phone");
      sKeys.put(56, "picPath");
      sKeys.put(57, "postcard");
      sKeys.put(58, "refund");
      sKeys.put(59, "showHistory");
      sKeys.put(60, "showHotSearch");
      sKeys.put(61, "spec");
      sKeys.put(62, "state");
      sKeys.put(63, "surname");
      sKeys.put(64, "system");
      sKeys.put(65, "tagAdapter");
      sKeys.put(66, "tvNumber");
      sKeys.put(67, "wantBuy");
    }
  }

  /**
   * Tag-to-layout-id table for getLayoutId, likewise initialised on first access. Its 19 keys are
   * the same strings the switch in getDataBinder compares against, so a changed tag string must be
   * changed in both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Keys follow the pattern layout/<layout name>_0, and values are the R.layout ids also used
      // as keys of INTERNAL_LAYOUT_ID_LOOKUP. Calling getLayoutId and then getDataBinder therefore
      // leads from a tag to its binding.
      sKeys.put("layout/activity_main_0", com.peldetec.baozi.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.peldetec.baozi.R.layout.activity_message);
      sKeys.put("layout/activity_order_message_0", com.peldetec.baozi.R.layout.activity_order_message);
      sKeys.put("layout/activity_refund_message_0", com.peldetec.baozi.R.layout.activity_refund_message);
      sKeys.put("layout/activity_system_message_0", com.peldetec.baozi.R.layout.activity_system_message);
      sKeys.put("layout/item_classify_left_0", com.peldetec.baozi.R.layout.item_classify_left);
      sKeys.put("layout/item_classify_right_0", com.peldetec.baozi.R.layout.item_classify_right);
      sKeys.put("layout/item_home_content_0", com.peldetec.baozi.R.layout.item_home_content);
      sKeys.put("layout/item_home_limit_goods_0", com.peldetec.baozi.R.layout.item_home_limit_goods);
      sKeys.put("layout/item_home_small_goods_0", com.peldetec.baozi.R.layout.item_home_small_goods);
      sKeys.put("layout/item_home_top_menu_0", com.peldetec.baozi.R.layout.item_home_top_menu);
      sKeys.put("layout/item_item_classify_right_0", com.peldetec.baozi.R.layout.item_item_classify_right);
      sKeys.put("layout/item_message_0", com.peldetec.baozi.R.layout.item_message);
      sKeys.put("layout/item_order_message_0", com.peldetec.baozi.R.layout.item_order_message);
      sKeys.put("layout/item_personal_menu_0", com.peldetec.baozi.R.layout.item_personal_menu);
      sKeys.put("layout/item_refund_message_0", com.peldetec.baozi.R.layout.item_refund_message);
      sKeys.put("layout/item_shop_car_inner_0", com.peldetec.baozi.R.layout.item_shop_car_inner);
      sKeys.put("layout/item_shop_car_outer_0", com.peldetec.baozi.R.layout.item_shop_car_outer);
      sKeys.put("layout/item_system_message_0", com.peldetec.baozi.R.layout.item_system_message);
    }
  }
}
