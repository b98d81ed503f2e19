/*
 * Supplies the data binding framework with this module's layout and variable-id tables, and lists
 * the other modules' mappers it delegates to. The layout lookups shown here hold no entries, so
 * both getDataBinder overloads return null and getLayoutId returns 0. Only convertBrIdToString
 * resolves real values, from the 33 names in InnerBrLookup.
 */
package com.dravibex.huaya;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new instances of the 12 dependent mappers, in the order added below, in a
    // list sized to hold exactly that many.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cyrilia.module_nanfeng.DataBinderMapperImpl());
    result.add(new com.landario.common_ad.DataBinderMapperImpl());
    result.add(new com.landario.common_conmon.DataBinderMapperImpl());
    result.add(new com.landario.module_answer.DataBinderMapperImpl());
    result.add(new com.landario.module_invite.DataBinderMapperImpl());
    result.add(new com.landario.module_project.DataBinderMapperImpl());
    result.add(new com.landario.moudle_common_webview.DataBinderMapperImpl());
    result.add(new com.dravibex.ksvideo.DataBinderMapperImpl());
    result.add(new com.belnelin.common_dear.DataBinderMapperImpl());
    result.add(new com.belnelin.shanyan.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a missing id, and 0 skips the tag check. With the empty
    // table below, every layoutId takes that path and null is returned, meaning this mapper has no
    // binding for the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the first view's tag is
    // checked.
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
    // A null tag and an unknown tag both map to 0; for example "foo" finds no entry, and the null
    // Integer becomes 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so 13 gives "position" while 33 or -1
    // give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Created with capacity 0 and filled by nothing in this class, so every lookup returns the
   * default 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public static class InnerBrLookup {
    /**
     * Keys run without gaps from 0 to 32, with 0 bound to "_all"; the capacity 33 matches that
     * count.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cashEntity");
      sKeys.put(2, "content");
      sKeys.put(3, "eightUrl");
      sKeys.put(4, "entity");
      sKeys.put(5, "expireAddHour");
      sKeys.put(6, "iKnow");
      sKeys.put(7, "isShowRoll");
      sKeys.put(8, "model");
      sKeys.put(9, "modle");
      sKeys.put(10, "nickname");
      sKeys.put(11, "noRemind");
      sKeys.put(12, "picUrl");
      sKeys.put(13, "position");
      sKeys.put(14, "question");
      sKeys.put(15, "refresh");
      sKeys.put(16, "reward");
      sKeys.put(17, "stepHour");
      sKeys.put(18, "stepMillis");
      sKeys.put(19, "stepMinute");
      sKeys.put(20, "stepSecond");
      sKeys.put(21, "submit");
      sKeys.put(22, "taskDialogStep");
      sKeys.put(23, "title");
      sKeys.put(24, "toAllInviteNum");
      sKeys.put(25, "toAllReward");
      sKeys.put(26, "toCoinDetail");
      sKeys.put(27, "toCopy");
      sKeys.put(28, "toInvite");
      sKeys.put(29, "toLoadData");
      sKeys.put(30, "toLogin");
      sKeys.put(31, "type");
      sKeys.put(32, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * This map is public and mutable, but nothing here adds keys, so getLayoutId finds none.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
