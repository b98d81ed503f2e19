/*
 * Lets the data binding runtime turn an inflated view into its binding class. A R.layout id is
 * first mapped to a local id from 1 to 3, then the root's tag is checked against
 * "layout/<name>_0", and only then is the binding built. getLayoutId maps in the other direction,
 * from tag to R.layout id. collectDependencies hands on the base adapters mapper, so a layout of
 * another module gets 0 here and is looked up there.
 */
package com.dravibex.ksvideo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ks.video.databinding.FragmentVideoBinding;
import app.video.ks.databinding.FragKsFindBinding;
import app.video.ks.databinding.FragKsHotBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper of the Kuaishou video module: the home video tab and its hot-list and feed pages.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGKSFIND = 1;

  private static final int LAYOUT_FRAGKSHOT = 2;

  private static final int LAYOUT_FRAGKSVIDEO = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 marks a layout that is not in this module
   * and the local ids start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_ks_find, LAYOUT_FRAGKSFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_ks_hot, LAYOUT_FRAGKSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_ks_video, LAYOUT_FRAGKSVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout of another module skips the switch and ends in the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view of a known layout must carry its root tag; without one there is no way to confirm
        // the layout, so it fails instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: a view of frag_ks_hot maps to 2 and with tag "layout/frag_ks_hot_0" gets
        // FragKsHotBinding; any other tag, such as "layout/frag_ks_hot_1", throws.
        case  LAYOUT_FRAGKSFIND: {
          if ("layout/frag_ks_find_0".equals(tag)) {
            return new FragKsFindBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_ks_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGKSHOT: {
          if ("layout/frag_ks_hot_0".equals(tag)) {
            return new FragKsHotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_ks_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGKSVIDEO: {
          if ("layout/frag_ks_video_0".equals(tag)) {
            // frag_ks_video is bound by FragmentVideoBinding, which lives in a package apart from
            // the other two bindings.
            return new FragmentVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_ks_video is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null without a lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout of this module it only requires a tag on the first root; every layout then
    // still gives null.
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
    // An unknown tag yields 0, the same value the runtime gets for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 have no entry, and SparseArray.get then returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0, "_all", stands for every variable, and 1 is the viewModel variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/frag_ks_find_0", R.layout.frag_ks_find);
      sKeys.put("layout/frag_ks_hot_0", R.layout.frag_ks_hot);
      sKeys.put("layout/frag_ks_video_0", R.layout.frag_ks_video);
    }
  }
}
