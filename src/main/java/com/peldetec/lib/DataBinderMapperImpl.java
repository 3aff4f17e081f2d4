/*
 * Answers data-binding lookups for this module and lists the androidx base adapters mapper as its
 * one dependency. Both getDataBinder overloads return null for every layout id. getLayoutId reads
 * a table with no entries, so every tag resolves to 0. The only lookup here that yields real data
 * is convertBrIdToString, which names binding-variable ids 0 to 67.
 */
package com.peldetec.lib;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // null for every layout id, so this mapper never creates a binding for a single root view.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty-array check and the final return both give null, so a layout made of several root
    // views gets no binding here either.
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Only a non-null value is unboxed. An unknown tag yields 0, and since the table is empty
    // every tag does.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so any id outside 0 to 67 has no
    // name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency that is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returning the base adapters mapper makes its lookups part of the same chain as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The keys run from 0 to 67 with one name each, so the initial capacity of 68 holds them all
     * without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(68);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ShopBean");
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

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 0 and no entries, so getLayoutId finds nothing here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
