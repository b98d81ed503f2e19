/*
 * Resolves binding classes for this module's three placeholder layouts by turning a global
 * R.layout id into a local number and checking the root tag before building the binding.
 * getLayoutId runs the same mapping backwards from a tag, and convertBrIdToString knows only id 0.
 * collectDependencies names the mappers of the libraries these layouts build on.
 */
package com.belnelin.common_dear;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ErrorItemBindingImpl;
import app.ui.binding.NothingAltBindingImpl;
import app.ui.binding.NothingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper of the common_dear module: the shared list placeholders (empty list, payment
 * empty list, load error). item_view_nothing and payment_item_view_nothing are one layout twice,
 * bound by NothingBindingImpl and NothingAltBindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id of this module to a local id from 1; SparseIntArray.get returns 0 for
   * a layout of another module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // The local numbers 1 to 3 must match the case labels in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_error, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_nothing, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_item_view_nothing, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mappers of the libraries whose bindings this module relies on, listed so their layouts
    // resolve too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, skips the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is what shows the view really came from the expected layout; a view without
      // one cannot be matched and throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // For item_view_error the tag must be exactly "layout/item_view_error_0"; any other tag,
          // even one from a sibling layout here, throws IllegalArgumentException instead of
          // returning null.
          if("layout/item_view_error_0".equals(tag)) {
            return new ErrorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_error is invalid. Received: " + tag);
        }
        case 2: {
          // Both nothing layouts have their own tag, so the tag picks NothingBindingImpl here and
          // NothingAltBindingImpl in case 3.
          if("layout/item_view_nothing_0".equals(tag)) {
            return new NothingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_nothing is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/payment_item_view_nothing_0".equals(tag)) {
            return new NothingAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_item_view_nothing is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root form: no layout of this module is bound this way, so after the tag check it always
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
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

  /**
   * Reverse of InnerLayoutIdLookup: a null or unknown tag gives 0, which means not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 is missing from sKeys and returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * The module's bindings declare no variables, so id 0, "_all", is the only entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Root tag "layout/<name>_0" to R.layout id, for the same layouts as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/item_view_error_0", R.layout.item_view_error);
      sKeys.put("layout/item_view_nothing_0", R.layout.item_view_nothing);
      sKeys.put("layout/payment_item_view_nothing_0", R.layout.payment_item_view_nothing);
    }
  }
}
