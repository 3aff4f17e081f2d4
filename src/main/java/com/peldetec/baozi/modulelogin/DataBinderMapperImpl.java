/*
 * Resolves binding objects for this module's two login layouts. getDataBinder turns a layout
 * resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against
 * the one expected string and builds the matching binding class. getLayoutId maps a tag back to
 * its resource id. Unknown layouts and tags yield null or 0, and collectDependencies lists three
 * further mappers from the libraries this module binds against.
 */
package com.peldetec.baozi.modulelogin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldetec.baozi.modulelogin.databinding.LoginActivityChangePasswordBindingImpl;
import com.peldetec.baozi.modulelogin.databinding.LoginActivityFindPasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout does not belong to this module.
   */
  private static final int LAYOUT_LOGINACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_LOGINACTIVITYFINDPASSWORD = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.modulelogin.R.layout.login_activity_change_password, LAYOUT_LOGINACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldetec.baozi.modulelogin.R.layout.login_activity_find_password, LAYOUT_LOGINACTIVITYFINDPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the resource id of login_activity_find_password maps to 2 and selects the
    // second case; any other id maps to 0 and falls through to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag decides whether a binding is built, so a view without one is rejected before any
      // case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINACTIVITYCHANGEPASSWORD: {
          // Only this exact tag is accepted; any other tag reaching this case throws instead of
          // building a binding for the wrong view tree.
          if("layout/login_activity_change_password_0".equals(tag)) {
            return new LoginActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYFINDPASSWORD: {
          if("layout/login_activity_find_password_0".equals(tag)) {
            return new LoginActivityFindPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_find_password is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload checks the first view's tag but builds no binding, so it returns null for
    // every input.
    if(views == null || views.length == 0) {
      return null;
    }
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 7 give their names; SparseArray.get returns null for any other id, and that null is
    // passed straight back.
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

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "changePassword");
      sKeys.put(2, "findPassword");
      sKeys.put(3, "goods");
      sKeys.put(4, "model");
      sKeys.put(5, "payDialog");
      sKeys.put(6, "picPath");
      sKeys.put(7, "spec");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/login_activity_change_password_0", com.peldetec.baozi.modulelogin.R.layout.login_activity_change_password);
      sKeys.put("layout/login_activity_find_password_0", com.peldetec.baozi.modulelogin.R.layout.login_activity_find_password);
    }
  }
}
