/*
 * Maps this module's data binding layouts to their binding classes and translates between layout
 * tags, resource ids and property-id names. A resource layout id is first reduced through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local id from 1 to 14. The view's tag is then checked
 * against the exact tag for that layout before the matching binding is built. getLayoutId and
 * convertBrIdToString answer reverse queries from two nested holder tables. collectDependencies
 * lists the mappers of the libraries this module builds on, so lookups this one cannot answer can
 * be tried there.
 */
package com.peldetec.modulepersonal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldetec.modulepersonal.databinding.PersonalActivityAddAddressBindingImpl;
import com.peldetec.modulepersonal.databinding.PersonalActivityAddBankBindingImpl;
import com.peldetec.modulepersonal.databinding.PersonalActivityBalanceBindingImpl;
import com.peldetec.modulepersonal.databinding.PersonalActivityChangeNicknameBindingImpl;
import com.peldetec.modulepersonal.databinding.PersonalActivityChargeBindingImpl;
import com.peldetec.modulepersonal.databinding.PersonalActivityDepositBindingImpl;
import com.peldetec.modulepersonal.databinding.PersonalActivityDetailBindingImpl;
import com.peldetec.modulepersonal.databinding.PersonalActivityFootprintBindingImpl;
import com.peldetec.modulepersonal.databinding.PersonalActivityMyCollectionBindingImpl;
import com.peldetec.modulepersonal.databinding.PersonalActivityWantBuyBindingImpl;
import com.peldetec.modulepersonal.databinding.PersonalItemDepositBankBindingImpl;
import com.peldetec.modulepersonal.databinding.PersonalItemFootprintBindingImpl;
import com.peldetec.modulepersonal.databinding.PersonalItemMoneyDetailBindingImpl;
import com.peldetec.modulepersonal.databinding.PersonalItemMyCollectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean the layout is not one of this module's.
   */
  private static final int LAYOUT_PERSONALACTIVITYADDADDRESS = 1;

  private static final int LAYOUT_PERSONALACTIVITYADDBANK = 2;

  private static final int LAYOUT_PERSONALACTIVITYBALANCE = 3;

  private static final int LAYOUT_PERSONALACTIVITYCHANGENICKNAME = 4;

  private static final int LAYOUT_PERSONALACTIVITYCHARGE = 5;

  private static final int LAYOUT_PERSONALACTIVITYDEPOSIT = 6;

  private static final int LAYOUT_PERSONALACTIVITYDETAIL = 7;

  private static final int LAYOUT_PERSONALACTIVITYFOOTPRINT = 8;

  private static final int LAYOUT_PERSONALACTIVITYMYCOLLECTION = 9;

  private static final int LAYOUT_PERSONALACTIVITYWANTBUY = 10;

  private static final int LAYOUT_PERSONALITEMDEPOSITBANK = 11;

  private static final int LAYOUT_PERSONALITEMFOOTPRINT = 12;

  private static final int LAYOUT_PERSONALITEMMONEYDETAIL = 13;

  private static final int LAYOUT_PERSONALITEMMYCOLLECTION = 14;

  /**
   * Keyed by R.layout resource id and valued by the local ids above; the capacity of 14 equals the
   * number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_add_address, LAYOUT_PERSONALACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_add_bank, LAYOUT_PERSONALACTIVITYADDBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_balance, LAYOUT_PERSONALACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_change_nickname, LAYOUT_PERSONALACTIVITYCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_charge, LAYOUT_PERSONALACTIVITYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_deposit, LAYOUT_PERSONALACTIVITYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_detail, LAYOUT_PERSONALACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_footprint, LAYOUT_PERSONALACTIVITYFOOTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_my_collection, LAYOUT_PERSONALACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_want_buy, LAYOUT_PERSONALACTIVITYWANTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_item_deposit_bank, LAYOUT_PERSONALITEMDEPOSITBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_item_footprint, LAYOUT_PERSONALITEMFOOTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_item_money_detail, LAYOUT_PERSONALITEMMONEYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_item_my_collection, LAYOUT_PERSONALITEMMYCOLLECTION);
  }

  /**
   * Builds the binding for one root view, or returns null when layoutId is not in this module's
   * table. For example, R.layout.personal_activity_balance looks up local id 3, and only a tag of
   * exactly layout/personal_activity_balance_0 yields a PersonalActivityBalanceBindingImpl; any
   * other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero result means the lookup missed, which skips every check and falls through to the null
    // return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what ties an inflated view to its layout, so a known layout whose root has no
      // tag fails at once instead of getting a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PERSONALACTIVITYADDADDRESS: {
          // Each case accepts a single tag ending in _0; equals is called on the literal, so a tag
          // that is not a String simply fails to match and reaches the throw.
          if ("layout/personal_activity_add_address_0".equals(tag)) {
            return new PersonalActivityAddAddressBindingImpl(component, view);
          }
          // Reached when the tag names a different layout or variant than layoutId.
          throw new IllegalArgumentException("The tag for personal_activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYADDBANK: {
          if ("layout/personal_activity_add_bank_0".equals(tag)) {
            return new PersonalActivityAddBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_add_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYBALANCE: {
          if ("layout/personal_activity_balance_0".equals(tag)) {
            return new PersonalActivityBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYCHANGENICKNAME: {
          if ("layout/personal_activity_change_nickname_0".equals(tag)) {
            return new PersonalActivityChangeNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_change_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYCHARGE: {
          if ("layout/personal_activity_charge_0".equals(tag)) {
            return new PersonalActivityChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYDEPOSIT: {
          if ("layout/personal_activity_deposit_0".equals(tag)) {
            return new PersonalActivityDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYDETAIL: {
          if ("layout/personal_activity_detail_0".equals(tag)) {
            return new PersonalActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYFOOTPRINT: {
          if ("layout/personal_activity_footprint_0".equals(tag)) {
            return new PersonalActivityFootprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_footprint is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYMYCOLLECTION: {
          if ("layout/personal_activity_my_collection_0".equals(tag)) {
            return new PersonalActivityMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYWANTBUY: {
          if ("layout/personal_activity_want_buy_0".equals(tag)) {
            return new PersonalActivityWantBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_want_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALITEMDEPOSITBANK: {
          if ("layout/personal_item_deposit_bank_0".equals(tag)) {
            return new PersonalItemDepositBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_item_deposit_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALITEMFOOTPRINT: {
          if ("layout/personal_item_footprint_0".equals(tag)) {
            return new PersonalItemFootprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_item_footprint is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALITEMMONEYDETAIL: {
          if ("layout/personal_item_money_detail_0".equals(tag)) {
            return new PersonalItemMoneyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_item_money_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALITEMMYCOLLECTION: {
          if ("layout/personal_item_my_collection_0".equals(tag)) {
            return new PersonalItemMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_item_my_collection is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the lookup missed, because every case above either returns or throws.
    return null;
  }

  /**
   * Overload for a binding that spans several root views; none of this module's layouts has a case
   * here, so after the checks it returns null for every input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so this returns before views[0]
    // is indexed.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; an untagged first view of a known layout still
      // throws, even though no binding would be returned.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout id; for example,
   * layout/personal_item_footprint_0 gives R.layout.personal_item_footprint.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, the not-found value.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, which the ternary catches before unboxing; returning it
    // directly as int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a local property id in InnerBrLookup, or null for an id outside 0
   * to 45, since SparseArray.get yields null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the binding base adapters and of the com.peldetec.lib and
   * com.peldetec.libdata modules; each call creates fresh instances of all three.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peldetec.lib.DataBinderMapperImpl());
    result.add(new com.peldetec.libdata.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static nested holder is initialized only on first access to its sKeys, so this table is not
   * filled until a property name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * Holds 46 entries, keys 0 through 45 without gaps, with 0 bound to _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addAddress");
      sKeys.put(2, "addBank");
      sKeys.put(3, "address1");
      sKeys.put(4, "address2");
      sKeys.put(5, "balance");
      sKeys.put(6, "bean");
      sKeys.put(7, "canInput");
      sKeys.put(8, "charge");
      sKeys.put(9, "chooseAddress");
      sKeys.put(10, "chooseAli");
      sKeys.put(11, "chooseAll");
      sKeys.put(12, "chooseBank");
      sKeys.put(13, "choosePayPal");
      sKeys.put(14, "chooseWx");
      sKeys.put(15, "city");
      sKeys.put(16, "collection");
      sKeys.put(17, "collectionAdapter");
      sKeys.put(18, "collectionBean");
      sKeys.put(19, "contry");
      sKeys.put(20, "defaultAddress");
      sKeys.put(21, "deposit");
      sKeys.put(22, "detail");
      sKeys.put(23, "editState");
      sKeys.put(24, "email");
      sKeys.put(25, "enableLoadMore");
      sKeys.put(26, "footmarkBean");
      sKeys.put(27, "footprint");
      sKeys.put(28, "footprintAdapter");
      sKeys.put(29, "goods");
      sKeys.put(30, "inputMoney");
      sKeys.put(31, "isEnableLoadMore");
      sKeys.put(32, "model");
      sKeys.put(33, "name");
      sKeys.put(34, "needPay");
      sKeys.put(35, "nickname");
      sKeys.put(36, "pastDueTime");
      sKeys.put(37, "payDialog");
      sKeys.put(38, "phone");
      sKeys.put(39, "picPath");
      sKeys.put(40, "postcard");
      sKeys.put(41, "spec");
      sKeys.put(42, "state");
      sKeys.put(43, "surname");
      sKeys.put(44, "tvNumber");
      sKeys.put(45, "wantBuy");
    }
  }

  /**
   * Second lazy holder, filled on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Must stay in step with INTERNAL_LAYOUT_ID_LOOKUP and the tag literals in getDataBinder: a
     * layout listed in one but not the others either resolves to no binding or to a tag that is
     * rejected.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/personal_activity_add_address_0", R.layout.personal_activity_add_address);
      sKeys.put("layout/personal_activity_add_bank_0", R.layout.personal_activity_add_bank);
      sKeys.put("layout/personal_activity_balance_0", R.layout.personal_activity_balance);
      sKeys.put("layout/personal_activity_change_nickname_0", R.layout.personal_activity_change_nickname);
      sKeys.put("layout/personal_activity_charge_0", R.layout.personal_activity_charge);
      sKeys.put("layout/personal_activity_deposit_0", R.layout.personal_activity_deposit);
      sKeys.put("layout/personal_activity_detail_0", R.layout.personal_activity_detail);
      sKeys.put("layout/personal_activity_footprint_0", R.layout.personal_activity_footprint);
      sKeys.put("layout/personal_activity_my_collection_0", R.layout.personal_activity_my_collection);
      sKeys.put("layout/personal_activity_want_buy_0", R.layout.personal_activity_want_buy);
      sKeys.put("layout/personal_item_deposit_bank_0", R.layout.personal_item_deposit_bank);
      sKeys.put("layout/personal_item_footprint_0", R.layout.personal_item_footprint);
      sKeys.put("layout/personal_item_money_detail_0", R.layout.personal_item_money_detail);
      sKeys.put("layout/personal_item_my_collection_0", R.layout.personal_item_my_collection);
    }
  }
}
