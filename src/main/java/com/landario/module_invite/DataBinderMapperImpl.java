/*
 * Resolves the invite module's twelve data-binding layouts. A layout id is first turned into a
 * local id from 1 to 12 by INTERNAL_LAYOUT_ID_LOOKUP; getDataBinder then checks the root view's
 * tag against that layout's expected tag and builds the matching binding class, throwing on a
 * missing or wrong tag. getLayoutId works the other way, from tag to layout id, and
 * convertBrIdToString turns BR ids into variable names. Layout ids of other modules give null or 0
 * here, leaving them to the mappers from collectDependencies.
 */
package com.landario.module_invite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.invite.disciple.binding.HongbaoItemBindingImpl;
import app.invite.disciple.binding.TotalDiscipleBottomBindingImpl;
import app.invite.disciple.binding.TotalDiscipleFragmentBindingImpl;
import app.invite.disciple.binding.TotalDiscipleHeadBindingImpl;
import app.invite.disciple.binding.TotalDiscipleInviteNumHeadBindingImpl;
import app.invite.disciple.binding.TotalDiscipleItemBindingImpl;
import app.invite.disciple.binding.TotalDiscipleNoDataBindingImpl;
import app.invite.disciple.binding.TotalDiscipleSearchBindingImpl;

import invite.databinding.FragmentTotalRewardBindingImpl;
import invite.databinding.TotalRewardHeadBindingImpl;
import invite.databinding.TotalRewardItemBindingImpl;
import invite.databinding.TotalRewardNoDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper of the invite module: the disciple list (page, rows), the income page (page, head,
 * empty view, rows) and the red packet rows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id of this module to a local id from 1; SparseIntArray.get returns 0 for
   * a layout of another module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Local ids follow the alphabetical order of the layout names; the switch in getDataBinder
    // uses the same numbers, so a new layout needs an entry here, a case there and a key in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_total_disciple, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_total_reward, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hongbao, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_disciple, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_disciple_bottom, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_disciple_head, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_disciple_invite_num_head, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_disciple_no_data, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_disciple_search, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_reward, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_reward_head, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_reward_no_data, 12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The same five dependency mappers as the answer module's mapper; capacity 5 matches them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.landario.common_ad.DataBinderMapperImpl());
    result.add(new com.landario.common_conmon.DataBinderMapperImpl());
    result.add(new com.belnelin.common_dear.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 for a layout id that is not in the table, and the method then falls through to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout the view was inflated from, e.g. a row from item_hongbao
      // carries layout/item_hongbao_0.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a layout of this module a missing tag is an error, not a fall-through to null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's _0 tag; any other tag throws IllegalArgumentException
      // naming the layout and the tag received.
      switch(localizedLayoutId) {
        case 1: {
          if("layout/fragment_total_disciple_0".equals(tag)) {
            return new TotalDiscipleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_total_disciple is invalid. Received: " + tag);
        }
        // The income page's layouts (local ids 2, 10, 11 and 12) bind to classes from
        // invite.databinding; the other eight use classes from app.invite.disciple.binding.
        case 2: {
          if("layout/fragment_total_reward_0".equals(tag)) {
            return new FragmentTotalRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_total_reward is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/item_hongbao_0".equals(tag)) {
            return new HongbaoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hongbao is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/item_total_disciple_0".equals(tag)) {
            return new TotalDiscipleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_total_disciple is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/item_total_disciple_bottom_0".equals(tag)) {
            return new TotalDiscipleBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_total_disciple_bottom is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/item_total_disciple_head_0".equals(tag)) {
            return new TotalDiscipleHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_total_disciple_head is invalid. Received: " + tag);
        }
        case 7: {
          if("layout/item_total_disciple_invite_num_head_0".equals(tag)) {
            return new TotalDiscipleInviteNumHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_total_disciple_invite_num_head is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/item_total_disciple_no_data_0".equals(tag)) {
            return new TotalDiscipleNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_total_disciple_no_data is invalid. Received: " + tag);
        }
        case 9: {
          if("layout/item_total_disciple_search_0".equals(tag)) {
            return new TotalDiscipleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_total_disciple_search is invalid. Received: " + tag);
        }
        case 10: {
          if("layout/item_total_reward_0".equals(tag)) {
            return new TotalRewardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_total_reward is invalid. Received: " + tag);
        }
        case 11: {
          if("layout/item_total_reward_head_0".equals(tag)) {
            return new TotalRewardHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_total_reward_head is invalid. Received: " + tag);
        }
        case 12: {
          if("layout/item_total_reward_no_data_0".equals(tag)) {
            return new TotalRewardNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_total_reward_no_data is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and a tagged view of a known layout still ends in
    // null, as no case here builds a binding from several views.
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
    if(tag == null) {
      return 0;
    }
    // Both a tag that is not in the map and a null tag give 0; layout/item_hongbao_0 gives
    // R.layout.item_hongbao.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 6 give the names declared in BR; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested so that its table is built only on the first use of convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * The ids of com.landario.module_invite.BR.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Each name sits at the value of its BR constant and must stay in step with BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "entity");
      sKeys.put(3, "item");
      sKeys.put(4, "onBackClick");
      sKeys.put(5, "refreshListener");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Nested so that its map is built only on the first use of getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Root tag "layout/<name>_0" to R.layout id, for the same layouts as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each key is the tag getDataBinder expects for the same layout, so the two lookups agree.
      sKeys.put("layout/fragment_total_disciple_0", R.layout.fragment_total_disciple);
      sKeys.put("layout/fragment_total_reward_0", R.layout.fragment_total_reward);
      sKeys.put("layout/item_hongbao_0", R.layout.item_hongbao);
      sKeys.put("layout/item_total_disciple_0", R.layout.item_total_disciple);
      sKeys.put("layout/item_total_disciple_bottom_0", R.layout.item_total_disciple_bottom);
      sKeys.put("layout/item_total_disciple_head_0", R.layout.item_total_disciple_head);
      sKeys.put("layout/item_total_disciple_invite_num_head_0", R.layout.item_total_disciple_invite_num_head);
      sKeys.put("layout/item_total_disciple_no_data_0", R.layout.item_total_disciple_no_data);
      sKeys.put("layout/item_total_disciple_search_0", R.layout.item_total_disciple_search);
      sKeys.put("layout/item_total_reward_0", R.layout.item_total_reward);
      sKeys.put("layout/item_total_reward_head_0", R.layout.item_total_reward_head);
      sKeys.put("layout/item_total_reward_no_data_0", R.layout.item_total_reward_no_data);
    }
  }
}
