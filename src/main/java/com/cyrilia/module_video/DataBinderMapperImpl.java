/*
 * Maps this module's four data-binding layouts to their generated binding classes. A layout
 * resource id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, and
 * then the view's tag must match that layout's expected tag string before a binding is built. Two
 * inner lookup tables serve the reverse directions: tag string to layout id, and binding-variable
 * id to variable name. collectDependencies lists the mappers of the modules this one builds on, so
 * lookups can reach their layouts too.
 */
package com.cyrilia.module_video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.video.ui.databinding.DialogGetRewardBinding;
import app.video.ui.databinding.FragmentFindBinding;
import app.video.ui.databinding.FragmentHotBinding;
import app.video.ui.databinding.FragmentVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0
   * means "not this module's layout".
   */
  private static final int LAYOUT_DIALOGGETREWARD = 1;

  private static final int LAYOUT_FRAGMENTFIND = 2;

  private static final int LAYOUT_FRAGMENTHOT = 3;

  private static final int LAYOUT_FRAGMENTVIDEO = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrilia.module_video.R.layout.dialog_get_reward, LAYOUT_DIALOGGETREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrilia.module_video.R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrilia.module_video.R.layout.fragment_hot, LAYOUT_FRAGMENTHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrilia.module_video.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_hot yields 3 (LAYOUT_FRAGMENTHOT); a layout id from another
    // module yields 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // An inflated binding layout carries its tag on the root view, so a missing tag means the
      // view did not come from a binding layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGGETREWARD: {
          // The "_0" tag marks the default configuration; any other tag on a known layout throws
          // instead of returning null.
          if ("layout/dialog_get_reward_0".equals(tag)) {
            return new DialogGetRewardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOT: {
          if ("layout/fragment_hot_0".equals(tag)) {
            return new FragmentHotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * None of the four layouts are handled here as multi-root layouts. So for a known layout this
   * only checks that the first view has a tag, and it returns null in every case.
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
    // A missing id yields null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.landario.common_ad.DataBinderMapperImpl());
    result.add(new com.landario.common_conmon.DataBinderMapperImpl());
    result.add(new com.belnelin.common_dear.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Ids 0 to 11 map to variable names in alphabetical order, with 0 reserved for "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "entity");
      sKeys.put(3, "iKnow");
      sKeys.put(4, "noRemind");
      sKeys.put(5, "picUrl");
      sKeys.put(6, "position");
      sKeys.put(7, "taskDialogStep");
      sKeys.put(8, "title");
      sKeys.put(9, "toLoadData");
      sKeys.put(10, "toLogin");
      sKeys.put(11, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_get_reward_0", com.cyrilia.module_video.R.layout.dialog_get_reward);
      sKeys.put("layout/fragment_find_0", com.cyrilia.module_video.R.layout.fragment_find);
      sKeys.put("layout/fragment_hot_0", com.cyrilia.module_video.R.layout.fragment_hot);
      sKeys.put("layout/fragment_video_0", com.cyrilia.module_video.R.layout.fragment_video);
    }
  }
}
