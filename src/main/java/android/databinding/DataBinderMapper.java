/*
 * Maps between Android data-binding layouts and the binding classes that wrap them. getDataBinder
 * takes an already inflated root view and its layout resource ID, and passes the view and the
 * supplied DataBindingComponent to the matching binding class's static bind method. getLayoutId
 * turns a root view's string tag of the form "layout/<name>_0" into that same resource ID, so a
 * caller holding only a tagged view can go from tag to ID to binding. convertBrIdToString turns a
 * numeric binding-property ID back into its name through a nested lookup table. The class has no
 * instance fields, and each lookup reads only its own argument and static data.
 */
package android.databinding;

import android.view.View;

import com.peldetec.baozi.R;
import com.peldetec.baozi.databinding.ActivityMainBinding;
import com.peldetec.baozi.databinding.ActivityMessageBinding;
import com.peldetec.baozi.databinding.ActivityOrderMessageBinding;
import com.peldetec.baozi.databinding.ActivityRefundMessageBinding;
import com.peldetec.baozi.databinding.ActivitySpecialBinding;
import com.peldetec.baozi.databinding.ActivitySystemMessageBinding;
import com.peldetec.baozi.databinding.ItemClassifyLeftBinding;
import com.peldetec.baozi.databinding.ItemClassifyRightBinding;
import com.peldetec.baozi.databinding.ItemHomeContentBinding;
import com.peldetec.baozi.databinding.ItemHomeLimitGoodsBinding;
import com.peldetec.baozi.databinding.ItemHomeSmallGoodsBinding;
import com.peldetec.baozi.databinding.ItemHomeTopMenuBinding;
import com.peldetec.baozi.databinding.ItemItemClassifyRightBinding;
import com.peldetec.baozi.databinding.ItemMessageBinding;
import com.peldetec.baozi.databinding.ItemOrderMessageBinding;
import com.peldetec.baozi.databinding.ItemPersonalMenuBinding;
import com.peldetec.baozi.databinding.ItemRefundMessageBinding;
import com.peldetec.baozi.databinding.ItemShopCarInnerBinding;
import com.peldetec.baozi.databinding.ItemShopCarOuterBinding;
import com.peldetec.baozi.databinding.ItemSystemMessageBinding;
import com.peldetec.baozi.modulelogin.databinding.LoginActivityChangePasswordBinding;
import com.peldetec.baozi.modulelogin.databinding.LoginActivityFindPasswordBinding;
import com.peldetec.libdata.databinding.ActivityWebBinding;
import com.peldetec.libdata.databinding.DialogPayBinding;
import com.peldetec.libdata.databinding.GoodsDialogGoodsDetailSpecBinding;
import com.peldetec.libdata.databinding.GoodsItemDialogGoodsSpecBinding;
import com.peldetec.libdata.databinding.ItemAddPicBinding;
import com.peldetec.libdata.databinding.ItemGoodsBinding;
import com.peldetec.libdata.databinding.ItemLookPicBinding;
import com.peldetec.modulegoods.databinding.GoodsActivitySearchBinding;
import com.peldetec.modulegoods.databinding.GoodsDialogBrandBinding;
import com.peldetec.modulegoods.databinding.GoodsItemBrandBinding;
import com.peldetec.modulegoods.databinding.GoodsItemGoodsDetailGuessLikeBinding;
import com.peldetec.modulegoods.databinding.GoodsItemGoodsDetailPromotionBinding;
import com.peldetec.modulegoods.databinding.GoodsItemGoodsListBinding;
import com.peldetec.modulegoods.databinding.GoodsItemSearchHistoryBinding;
import com.peldetec.moduleorder.databinding.OrderActivityAddEvaluateBinding;
import com.peldetec.moduleorder.databinding.OrderActivityRefundDetailBinding;
import com.peldetec.moduleorder.databinding.OrderItemAddEvaluateBinding;
import com.peldetec.moduleorder.databinding.OrderItemChooseAddressBinding;
import com.peldetec.moduleorder.databinding.OrderItemEvaluateBinding;
import com.peldetec.moduleorder.databinding.OrderItemOrderDetailGoodsBinding;
import com.peldetec.moduleorder.databinding.OrderItemOrderGoodsBinding;
import com.peldetec.moduleorder.databinding.OrderItemOrderSureBinding;
import com.peldetec.moduleorder.databinding.OrderItemRefundApplyBinding;
import com.peldetec.moduleorder.databinding.OrderItemRefundOrderBinding;
import com.peldetec.modulepersonal.databinding.PersonalActivityAddAddressBinding;
import com.peldetec.modulepersonal.databinding.PersonalActivityAddBankBinding;
import com.peldetec.modulepersonal.databinding.PersonalActivityBalanceBinding;
import com.peldetec.modulepersonal.databinding.PersonalActivityChangeNicknameBinding;
import com.peldetec.modulepersonal.databinding.PersonalActivityChargeBinding;
import com.peldetec.modulepersonal.databinding.PersonalActivityDepositBinding;
import com.peldetec.modulepersonal.databinding.PersonalActivityDetailBinding;
import com.peldetec.modulepersonal.databinding.PersonalActivityFootprintBinding;
import com.peldetec.modulepersonal.databinding.PersonalActivityMyCollectionBinding;
import com.peldetec.modulepersonal.databinding.PersonalActivityWantBuyBinding;
import com.peldetec.modulepersonal.databinding.PersonalItemBankBinding;
import com.peldetec.modulepersonal.databinding.PersonalItemDepositBankBinding;
import com.peldetec.modulepersonal.databinding.PersonalItemFootprintBinding;
import com.peldetec.modulepersonal.databinding.PersonalItemMoneyDetailBinding;
import com.peldetec.modulepersonal.databinding.PersonalItemMyCollectionBinding;

/**
 * Package-private, so only code in android.databinding can reach it. Each supported layout must be
 * kept in step in two places: an import and a case in getDataBinder, and a tag case in
 * getLayoutId. A layout listed in getLayoutId but not in getDataBinder resolves its tag to an ID
 * and then gets a null binding. A layout listed only in getDataBinder can be bound by ID but is
 * never found by tag.
 */
class DataBinderMapper {
  /**
   * Because this is a static final field with a literal value, Java inlines 19 into any code that
   * reads it, so a change here takes effect in readers only when they are recompiled.
   */
  final static int TARGET_MIN_SDK = 19;

  /**
   * Does no work: an instance is only a handle for calling the lookup methods, and any number of
   * instances behave identically.
   */
  public DataBinderMapper() {
  }

  /**
   * Builds a binding for a single root view whose layout is already known. The switch picks the
   * binding class by resource ID and delegates to its static bind(view, component), which does the
   * actual work on the view. The component is passed through unchanged. Any ID not listed,
   * including the 0 that getLayoutId returns for an unknown tag, falls out of the switch, so the
   * caller gets null rather than an exception and must check for it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Switching on R.layout values compiles only because those fields are compile-time constants.
    // Layouts whose bindings live in the login, goods, order, personal and libdata packages are
    // all matched through the one R class imported above. The order of the cases has no effect on
    // the result.
    switch(layoutId) {
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_message:
        return ActivityMessageBinding.bind(view, bindingComponent);
      case R.layout.activity_order_message:
        return ActivityOrderMessageBinding.bind(view, bindingComponent);
      case R.layout.activity_refund_message:
        return ActivityRefundMessageBinding.bind(view, bindingComponent);
      case R.layout.activity_special:
        return ActivitySpecialBinding.bind(view, bindingComponent);
      case R.layout.activity_system_message:
        return ActivitySystemMessageBinding.bind(view, bindingComponent);
      case R.layout.activity_web:
        return ActivityWebBinding.bind(view, bindingComponent);
      // A dialog layout is handled exactly like an activity or list-item layout. The mapper knows
      // nothing of the kind of screen a layout belongs to, only its resource ID.
      case R.layout.dialog_pay:
        return DialogPayBinding.bind(view, bindingComponent);
      case R.layout.goods_activity_search:
        return GoodsActivitySearchBinding.bind(view, bindingComponent);
      case R.layout.goods_dialog_brand:
        return GoodsDialogBrandBinding.bind(view, bindingComponent);
      case R.layout.goods_dialog_goods_detail_spec:
        return GoodsDialogGoodsDetailSpecBinding.bind(view, bindingComponent);
      case R.layout.goods_item_brand:
        return GoodsItemBrandBinding.bind(view, bindingComponent);
      case R.layout.goods_item_dialog_goods_spec:
        return GoodsItemDialogGoodsSpecBinding.bind(view, bindingComponent);
      case R.layout.goods_item_goods_detail_guess_like:
        return GoodsItemGoodsDetailGuessLikeBinding.bind(view, bindingComponent);
      case R.layout.goods_item_goods_detail_promotion:
        return GoodsItemGoodsDetailPromotionBinding.bind(view, bindingComponent);
      case R.layout.goods_item_goods_list:
        return GoodsItemGoodsListBinding.bind(view, bindingComponent);
      case R.layout.goods_item_search_history:
        return GoodsItemSearchHistoryBinding.bind(view, bindingComponent);
      case R.layout.item_add_pic:
        return ItemAddPicBinding.bind(view, bindingComponent);
      case R.layout.item_classify_left:
        return ItemClassifyLeftBinding.bind(view, bindingComponent);
      case R.layout.item_classify_right:
        return ItemClassifyRightBinding.bind(view, bindingComponent);
      case R.layout.item_goods:
        return ItemGoodsBinding.bind(view, bindingComponent);
      case R.layout.item_home_content:
        return ItemHomeContentBinding.bind(view, bindingComponent);
      case R.layout.item_home_limit_goods:
        return ItemHomeLimitGoodsBinding.bind(view, bindingComponent);
      case R.layout.item_home_small_goods:
        return ItemHomeSmallGoodsBinding.bind(view, bindingComponent);
      case R.layout.item_home_top_menu:
        return ItemHomeTopMenuBinding.bind(view, bindingComponent);
      // item_item_classify_right and item_classify_right are distinct layouts with distinct IDs,
      // each bound by its own class, so the doubled prefix must not be dropped when editing either
      // case.
      case R.layout.item_item_classify_right:
        return ItemItemClassifyRightBinding.bind(view, bindingComponent);
      case R.layout.item_look_pic:
        return ItemLookPicBinding.bind(view, bindingComponent);
      case R.layout.item_message:
        return ItemMessageBinding.bind(view, bindingComponent);
      case R.layout.item_order_message:
        return ItemOrderMessageBinding.bind(view, bindingComponent);
      case R.layout.item_personal_menu:
        return ItemPersonalMenuBinding.bind(view, bindingComponent);
      case R.layout.item_refund_message:
        return ItemRefundMessageBinding.bind(view, bindingComponent);
      case R.layout.item_shop_car_inner:
        return ItemShopCarInnerBinding.bind(view, bindingComponent);
      case R.layout.item_shop_car_outer:
        return ItemShopCarOuterBinding.bind(view, bindingComponent);
      case R.layout.item_system_message:
        return ItemSystemMessageBinding.bind(view, bindingComponent);
      // The login module's layouts join the same switch: an ID from any module is looked up here
      // with no per-module dispatch.
      case R.layout.login_activity_change_password:
        return LoginActivityChangePasswordBinding.bind(view, bindingComponent);
      case R.layout.login_activity_find_password:
        return LoginActivityFindPasswordBinding.bind(view, bindingComponent);
      case R.layout.order_activity_add_evaluate:
        return OrderActivityAddEvaluateBinding.bind(view, bindingComponent);
      case R.layout.order_activity_refund_detail:
        return OrderActivityRefundDetailBinding.bind(view, bindingComponent);
      case R.layout.order_item_add_evaluate:
        return OrderItemAddEvaluateBinding.bind(view, bindingComponent);
      case R.layout.order_item_choose_address:
        return OrderItemChooseAddressBinding.bind(view, bindingComponent);
      case R.layout.order_item_evaluate:
        return OrderItemEvaluateBinding.bind(view, bindingComponent);
      case R.layout.order_item_order_detail_goods:
        return OrderItemOrderDetailGoodsBinding.bind(view, bindingComponent);
      case R.layout.order_item_order_goods:
        return OrderItemOrderGoodsBinding.bind(view, bindingComponent);
      case R.layout.order_item_order_sure:
        return OrderItemOrderSureBinding.bind(view, bindingComponent);
      case R.layout.order_item_refund_apply:
        return OrderItemRefundApplyBinding.bind(view, bindingComponent);
      case R.layout.order_item_refund_order:
        return OrderItemRefundOrderBinding.bind(view, bindingComponent);
      // The personal module supplies the largest run of cases. Each one still returns as soon as
      // it matches, so no later case is reached.
      case R.layout.personal_activity_add_address:
        return PersonalActivityAddAddressBinding.bind(view, bindingComponent);
      case R.layout.personal_activity_add_bank:
        return PersonalActivityAddBankBinding.bind(view, bindingComponent);
      case R.layout.personal_activity_balance:
        return PersonalActivityBalanceBinding.bind(view, bindingComponent);
      case R.layout.personal_activity_change_nickname:
        return PersonalActivityChangeNicknameBinding.bind(view, bindingComponent);
      case R.layout.personal_activity_charge:
        return PersonalActivityChargeBinding.bind(view, bindingComponent);
      case R.layout.personal_activity_deposit:
        return PersonalActivityDepositBinding.bind(view, bindingComponent);
      case R.layout.personal_activity_detail:
        return PersonalActivityDetailBinding.bind(view, bindingComponent);
      case R.layout.personal_activity_footprint:
        return PersonalActivityFootprintBinding.bind(view, bindingComponent);
      case R.layout.personal_activity_my_collection:
        return PersonalActivityMyCollectionBinding.bind(view, bindingComponent);
      case R.layout.personal_activity_want_buy:
        return PersonalActivityWantBuyBinding.bind(view, bindingComponent);
      case R.layout.personal_item_bank:
        return PersonalItemBankBinding.bind(view, bindingComponent);
      case R.layout.personal_item_deposit_bank:
        return PersonalItemDepositBankBinding.bind(view, bindingComponent);
      case R.layout.personal_item_footprint:
        return PersonalItemFootprintBinding.bind(view, bindingComponent);
      case R.layout.personal_item_money_detail:
        return PersonalItemMoneyDetailBinding.bind(view, bindingComponent);
      case R.layout.personal_item_my_collection:
        return PersonalItemMyCollectionBinding.bind(view, bindingComponent);
    }
    // Reached only when no case matched. The null result tells the caller the layout has no
    // binding in this mapper.
    return null;
  }

  /**
   * Overload for a layout bound from several root views at once. No layout here is handled that
   * way, so it returns null for every argument, including a null or empty array. Callers needing a
   * binding must use the single-view overload.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Recovers a layout resource ID from a root view's tag, the step needed before getDataBinder can
   * be called when only the view is at hand. Tags are matched exactly, including the "layout/"
   * prefix and the "_0" suffix. A tag that differs in any character, such as
   * "layout/activity_main_1", matches no case and yields 0.
   */
  int getLayoutId(String tag) {
    // Handled first because calling hashCode on a null tag would throw NullPointerException. An
    // untagged view therefore maps to 0, like any unknown tag.
    if (tag == null) {
      return 0;
    }
    // The int hash picks at most one case cheaply. The equals check inside that case then confirms
    // the exact string, since unrelated strings can share a hash. A colliding tag that fails
    // equals hits break and ends at the final return 0 rather than returning the wrong layout.
    final int code = tag.hashCode();
    // Case labels are listed in ascending numeric order, which does not affect matching. Each
    // label must be the hash of exactly the string its case compares, or that tag can never match.
    switch(code) {
      // Example: the tag "layout/item_item_classify_right_0" reaches this case through its hash,
      // equals succeeds, and R.layout.item_item_classify_right is returned. The similar
      // "layout/item_classify_right_0" has its own case just below, so one cannot be taken for the
      // other.
      case -2091594345: {
        if(tag.equals("layout/item_item_classify_right_0")) {
          return R.layout.item_item_classify_right;
        }
        // break rather than fall-through: a failed equals leaves the switch at once, so no other
        // case's string is tested against this tag.
        break;
      }
      case -2047695207: {
        if(tag.equals("layout/item_classify_right_0")) {
          return R.layout.item_classify_right;
        }
        break;
      }
      case -1992064177: {
        if(tag.equals("layout/goods_dialog_brand_0")) {
          return R.layout.goods_dialog_brand;
        }
        break;
      }
      case -1982408056: {
        if(tag.equals("layout/goods_dialog_goods_detail_spec_0")) {
          return R.layout.goods_dialog_goods_detail_spec;
        }
        break;
      }
      case -1927043225: {
        if(tag.equals("layout/dialog_pay_0")) {
          return R.layout.dialog_pay;
        }
        break;
      }
      case -1881166511: {
        if(tag.equals("layout/item_message_0")) {
          return R.layout.item_message;
        }
        break;
      }
      case -1864171336: {
        if(tag.equals("layout/personal_activity_detail_0")) {
          return R.layout.personal_activity_detail;
        }
        break;
      }
      case -1818542984: {
        if(tag.equals("layout/item_refund_message_0")) {
          return R.layout.item_refund_message;
        }
        break;
      }
      case -1739702832: {
        if(tag.equals("layout/personal_item_my_collection_0")) {
          return R.layout.personal_item_my_collection;
        }
        break;
      }
      case -1669630776: {
        if(tag.equals("layout/item_personal_menu_0")) {
          return R.layout.item_personal_menu;
        }
        break;
      }
      case -1639551398: {
        // Tags from libdata layouts such as activity_web resolve through this same switch. The
        // returned constant is the one getDataBinder matches for ActivityWebBinding.
        if(tag.equals("layout/activity_web_0")) {
          return R.layout.activity_web;
        }
        break;
      }
      case -1634616243: {
        if(tag.equals("layout/goods_item_goods_detail_promotion_0")) {
          return R.layout.goods_item_goods_detail_promotion;
        }
        break;
      }
      case -1563678150: {
        if(tag.equals("layout/personal_activity_footprint_0")) {
          return R.layout.personal_activity_footprint;
        }
        break;
      }
      case -1472790949: {
        if(tag.equals("layout/personal_activity_charge_0")) {
          return R.layout.personal_activity_charge;
        }
        break;
      }
      case -1296820365: {
        if(tag.equals("layout/item_home_top_menu_0")) {
          return R.layout.item_home_top_menu;
        }
        break;
      }
      case -1172426930: {
        if(tag.equals("layout/order_item_refund_order_0")) {
          return R.layout.order_item_refund_order;
        }
        break;
      }
      case -968681154: {
        if(tag.equals("layout/personal_item_footprint_0")) {
          return R.layout.personal_item_footprint;
        }
        break;
      }
      case -949610435: {
        if(tag.equals("layout/login_activity_find_password_0")) {
          return R.layout.login_activity_find_password;
        }
        break;
      }
      case -942071398: {
        if(tag.equals("layout/goods_item_brand_0")) {
          return R.layout.goods_item_brand;
        }
        break;
      }
      case -799808359: {
        if(tag.equals("layout/personal_activity_deposit_0")) {
          return R.layout.personal_activity_deposit;
        }
        break;
      }
      case -758537362: {
        if(tag.equals("layout/order_item_refund_apply_0")) {
          return R.layout.order_item_refund_apply;
        }
        break;
      }
      case -635087236: {
        if(tag.equals("layout/activity_refund_message_0")) {
          return R.layout.activity_refund_message;
        }
        break;
      }
      case -562529498: {
        if(tag.equals("layout/login_activity_change_password_0")) {
          return R.layout.login_activity_change_password;
        }
        break;
      }
      case -557846208: {
        if(tag.equals("layout/order_item_order_goods_0")) {
          return R.layout.order_item_order_goods;
        }
        break;
      }
      case -505407853: {
        if(tag.equals("layout/order_item_choose_address_0")) {
          return R.layout.order_item_choose_address;
        }
        break;
      }
      case -381954217: {
        if(tag.equals("layout/goods_item_goods_detail_guess_like_0")) {
          return R.layout.goods_item_goods_detail_guess_like;
        }
        break;
      }
      case -371365216: {
        if(tag.equals("layout/personal_item_deposit_bank_0")) {
          return R.layout.personal_item_deposit_bank;
        }
        break;
      }
      case -322573313: {
        if(tag.equals("layout/activity_special_0")) {
          return R.layout.activity_special;
        }
        break;
      }
      case -195229310: {
        if(tag.equals("layout/order_activity_add_evaluate_0")) {
          return R.layout.order_activity_add_evaluate;
        }
        break;
      }
      case -139562804: {
        if(tag.equals("layout/personal_activity_my_collection_0")) {
          return R.layout.personal_activity_my_collection;
        }
        break;
      }
      case -119972638: {
        if(tag.equals("layout/item_look_pic_0")) {
          return R.layout.item_look_pic;
        }
        break;
      }
      case -100718346: {
        if(tag.equals("layout/item_add_pic_0")) {
          return R.layout.item_add_pic;
        }
        break;
      }
      case -93503776: {
        if(tag.equals("layout/item_order_message_0")) {
          return R.layout.item_order_message;
        }
        break;
      }
      case -86174097: {
        if(tag.equals("layout/item_system_message_0")) {
          return R.layout.item_system_message;
        }
        break;
      }
      case -67825715: {
        if(tag.equals("layout/activity_message_0")) {
          return R.layout.activity_message;
        }
        break;
      }
      case -48529922: {
        if(tag.equals("layout/order_item_add_evaluate_0")) {
          return R.layout.order_item_add_evaluate;
        }
        break;
      }
      case 21954444: {
        if(tag.equals("layout/goods_item_search_history_0")) {
          return R.layout.goods_item_search_history;
        }
        break;
      }
      case 83219548: {
        if(tag.equals("layout/activity_order_message_0")) {
          return R.layout.activity_order_message;
        }
        break;
      }
      case 142662106: {
        if(tag.equals("layout/item_shop_car_inner_0")) {
          return R.layout.item_shop_car_inner;
        }
        break;
      }
      case 171039478: {
        if(tag.equals("layout/goods_item_goods_list_0")) {
          return R.layout.goods_item_goods_list;
        }
        break;
      }
      case 411654995: {
        if(tag.equals("layout/personal_item_money_detail_0")) {
          return R.layout.personal_item_money_detail;
        }
        break;
      }
      // Example: a root view tagged "layout/activity_main_0" returns R.layout.activity_main here.
      // Passing that ID and the view to getDataBinder then yields an ActivityMainBinding.
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 451194028: {
        if(tag.equals("layout/item_classify_left_0")) {
          return R.layout.item_classify_left;
        }
        break;
      }
      case 470265632: {
        if(tag.equals("layout/item_goods_0")) {
          return R.layout.item_goods;
        }
        break;
      }
      case 478160215: {
        if(tag.equals("layout/personal_activity_balance_0")) {
          return R.layout.personal_activity_balance;
        }
        break;
      }
      case 482962358: {
        if(tag.equals("layout/item_home_small_goods_0")) {
          return R.layout.item_home_small_goods;
        }
        break;
      }
      case 549744958: {
        if(tag.equals("layout/personal_activity_want_buy_0")) {
          return R.layout.personal_activity_want_buy;
        }
        break;
      }
      case 661707424: {
        if(tag.equals("layout/order_item_evaluate_0")) {
          return R.layout.order_item_evaluate;
        }
        break;
      }
      case 885374893: {
        if(tag.equals("layout/order_item_order_sure_0")) {
          return R.layout.order_item_order_sure;
        }
        break;
      }
      case 946679402: {
        if(tag.equals("layout/item_home_limit_goods_0")) {
          return R.layout.item_home_limit_goods;
        }
        break;
      }
      case 1097281651: {
        if(tag.equals("layout/activity_system_message_0")) {
          return R.layout.activity_system_message;
        }
        break;
      }
      case 1101779665: {
        if(tag.equals("layout/item_home_content_0")) {
          return R.layout.item_home_content;
        }
        break;
      }
      case 1378662079: {
        if(tag.equals("layout/item_shop_car_outer_0")) {
          return R.layout.item_shop_car_outer;
        }
        break;
      }
      case 1385649489: {
        if(tag.equals("layout/personal_activity_add_address_0")) {
          return R.layout.personal_activity_add_address;
        }
        break;
      }
      case 1402905567: {
        if(tag.equals("layout/personal_item_bank_0")) {
          return R.layout.personal_item_bank;
        }
        break;
      }
      case 1548109248: {
        if(tag.equals("layout/order_item_order_detail_goods_0")) {
          return R.layout.order_item_order_detail_goods;
        }
        break;
      }
      case 1642088558: {
        if(tag.equals("layout/goods_item_dialog_goods_spec_0")) {
          return R.layout.goods_item_dialog_goods_spec;
        }
        break;
      }
      case 1691610200: {
        if(tag.equals("layout/personal_activity_change_nickname_0")) {
          return R.layout.personal_activity_change_nickname;
        }
        break;
      }
      case 1867184847: {
        if(tag.equals("layout/order_activity_refund_detail_0")) {
          return R.layout.order_activity_refund_detail;
        }
        break;
      }
      case 2094487035: {
        if(tag.equals("layout/goods_activity_search_0")) {
          return R.layout.goods_activity_search;
        }
        break;
      }
      case 2124445633: {
        if(tag.equals("layout/personal_activity_add_bank_0")) {
          return R.layout.personal_activity_add_bank;
        }
        break;
      }
    }
    // 0 means no match. Android never assigns 0 as a resource ID, so it cannot be mistaken for a
    // real layout, and handing it on to getDataBinder produces null.
    return 0;
  }

  /**
   * Translates a binding-property ID into its name by indexing the table below. The table has 72
   * entries, so valid IDs run from 0 to 71. For example, 0 gives "_all", 1 gives "ShopBean" and 71
   * gives "wantBuy", while -1 or 72 give null instead of throwing.
   */
  String convertBrIdToString(int id) {
    // Both bounds are needed: Java rejects a negative array index with an exception, and the upper
    // check alone would let it through. Because the negative test comes first and short-circuits,
    // a negative ID returns without touching InnerBrLookup at all.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

    /**
     * Holder class for the name table. The JVM initializes a class, and here builds the array,
     * only on the first access to one of its static fields. The table is therefore created on the
     * first call to convertBrIdToString with a non-negative ID, not when DataBinderMapper loads.
     */
    private static class InnerBrLookup {
        /**
         * Array position is the property ID, so reordering or removing entries changes which name
         * every later ID returns. Near-duplicates are separate properties with separate IDs:
         * "address", "address1" and "address2" are 6, 7 and 8, and "enableLoadMore" and
         * "isEnableLoadMore" are 39 and 47.
         */
        static String[] sKeys = new String[]{
            "_all",
            "ShopBean",
            "adapter",
            "addAddress",
            "addBank",
            "addEvaluate",
            "address",
            "address1",
            "address2",
            "balance",
            "bean",
            "brand",
            "canInput",
            "carBean",
            "changePassword",
            "charge",
            "chooseAddress",
            "chooseAli",
            "chooseAll",
            "chooseBank",
            "choosePayPal",
            "chooseWx",
            "city",
            "classify",
            "classifyLeft",
            "classifyRight",
            "collection",
            "collectionAdapter",
            "collectionBean",
            "comment",
            "contry",
            "coupon",
            "data",
            "defaultAddress",
            "deposit",
            "detail",
            "dialog",
            "editState",
            "email",
            "enableLoadMore",
            "findPassword",
            "footmarkBean",
            "footprint",
            "footprintAdapter",
            "goods",
            "historyAdapter",
            "inputMoney",
            "isEnableLoadMore",
            "menu",
            "model",
            "name",
            "needPay",
            "nickname",
            "order",
            "pastDueTime",
            "payDialog",
            "phone",
            "picPath",
            "postcard",
            "refund",
            "refundDetail",
            "showHistory",
            "showHotSearch",
            "spec",
            "special",
            "state",
            "surname",
            "system",
            "tagAdapter",
            "topicBean",
            "tvNumber",
            "wantBuy"
        };
    }
}
