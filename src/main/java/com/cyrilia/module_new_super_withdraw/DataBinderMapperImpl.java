/*
 * Resolves data-binding classes for the sixteen withdraw-module layouts. A layout resource id is
 * first mapped to a local index from 1 to 16 through layoutIds. The view's tag is then checked
 * against the expected "layout/<name>_0" string before the matching binding class is built.
 * getLayoutId works the other way, from a tag string to a resource id through InnerLayoutIdLookup,
 * and convertBrIdToString turns a BR id into its property name. collectDependencies lists six
 * mappers from other libraries and modules, which cover layouts this class does not know. All
 * three tables are static and filled once, when their class is loaded.
 */
package com.cyrilia.module_new_super_withdraw;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.module.withdraw.databinding.ActivityNewCalmeMexBindingImpl;
import app.module.withdraw.databinding.DialogCanNotWithdrawNswBindingImpl;
import app.databinding.withdraw.NswHelpDialogBindingImpl;
import app.databinding.withdraw.NswLeaveDialogBindingImpl;
import app.module.withdraw.databinding.DialogRewardNswBindingImpl;
import app.module.withdraw.databinding.DialogRuleNswBindingImpl;
import app.module.withdraw.databinding.DialogTimeNswBindingImpl;
import app.module.withdraw.databinding.DialogTomorrowNswBindingImpl;
import app.module.withdraw.databinding.FragmentNewCalmeMexBindingImpl;
import app.module.withdraw.databinding.ItemDayNswBindingImpl;
import app.module.withdraw.databinding.ItemTaskDatiNswBindingImpl;
import app.module.withdraw.databinding.ItemTaskOnceYouxiNswBindingImpl;
import app.module.withdraw.databinding.ItemTaskShanhuNswBindingImpl;
import app.databinding.withdraw.NswTaskCompletedBindingImpl;
import app.databinding.withdraw.NswTaskItemBindingImpl;
import app.databinding.withdraw.TaskItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the case numbers used in getDataBinder, so the two must
   * stay in step; 0 is kept unused because SparseIntArray.get returns 0 for a missing key.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(16);

  static {
    layoutIds.put(R.layout.activity_new_super_withdraw, 1);
    layoutIds.put(R.layout.dialog_can_not_withdraw_nsw, 2);
    layoutIds.put(R.layout.dialog_how_finish_nsw, 3);
    layoutIds.put(R.layout.dialog_leave_nsw, 4);
    layoutIds.put(R.layout.dialog_reward_nsw, 5);
    layoutIds.put(R.layout.dialog_rule_nsw, 6);
    layoutIds.put(R.layout.dialog_time_nsw, 7);
    layoutIds.put(R.layout.dialog_tomorrow_nsw, 8);
    layoutIds.put(R.layout.fragment_new_super_withdraw, 9);
    layoutIds.put(R.layout.item_day_nsw, 10);
    layoutIds.put(R.layout.item_task_dati_nsw, 11);
    layoutIds.put(R.layout.item_task_default_youxi_nsw, 12);
    layoutIds.put(R.layout.item_task_once_youxi_nsw, 13);
    layoutIds.put(R.layout.item_task_shanhu_nsw, 14);
    layoutIds.put(R.layout.item_task_sousuo_nsw, 15);
    layoutIds.put(R.layout.item_task_video_nsw, 16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below; each call builds fresh mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.landario.common_ad.DataBinderMapperImpl());
    result.add(new com.landario.common_conmon.DataBinderMapperImpl());
    result.add(new com.belnelin.common_dear.DataBinderMapperImpl());
    result.add(new com.belnelin.shanyan.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id owned by another module yields 0 here, so the whole block is skipped and null is
    // returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every case compares the tag against a "layout/<name>_0" string, and a view with no tag can
      // match none of them, so it fails at once instead of reaching the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.dialog_rule_nsw gives 6, and a view tagged
      // "layout/dialog_rule_nsw_0" yields a new DialogRuleNswBindingImpl; any other tag, such as
      // "layout/dialog_rule_nsw_1", throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_new_super_withdraw_0".equals(tag)) {
            return new ActivityNewCalmeMexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_super_withdraw is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialog_can_not_withdraw_nsw_0".equals(tag)) {
            return new DialogCanNotWithdrawNswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_can_not_withdraw_nsw is invalid. Received: " + tag);
        }
        // Case 3's layout is dialog_how_finish_nsw but the class built is
        // NswHelpDialogBindingImpl, so the case number, not a name match, is what links a layout
        // to its binding class.
        case  3: {
          if("layout/dialog_how_finish_nsw_0".equals(tag)) {
            return new NswHelpDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_how_finish_nsw is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/dialog_leave_nsw_0".equals(tag)) {
            return new NswLeaveDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_leave_nsw is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/dialog_reward_nsw_0".equals(tag)) {
            return new DialogRewardNswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_nsw is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/dialog_rule_nsw_0".equals(tag)) {
            return new DialogRuleNswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rule_nsw is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/dialog_time_nsw_0".equals(tag)) {
            return new DialogTimeNswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_nsw is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/dialog_tomorrow_nsw_0".equals(tag)) {
            return new DialogTomorrowNswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tomorrow_nsw is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_new_super_withdraw_0".equals(tag)) {
            return new FragmentNewCalmeMexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_super_withdraw is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/item_day_nsw_0".equals(tag)) {
            return new ItemDayNswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_nsw is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/item_task_dati_nsw_0".equals(tag)) {
            return new ItemTaskDatiNswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_dati_nsw is invalid. Received: " + tag);
        }
        // Case 12 builds TaskItemBinding directly, the only class here whose name lacks the Impl
        // suffix.
        case  12: {
          if("layout/item_task_default_youxi_nsw_0".equals(tag)) {
            return new TaskItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_default_youxi_nsw is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/item_task_once_youxi_nsw_0".equals(tag)) {
            return new ItemTaskOnceYouxiNswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_once_youxi_nsw is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/item_task_shanhu_nsw_0".equals(tag)) {
            return new ItemTaskShanhuNswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_shanhu_nsw is invalid. Received: " + tag);
        }
        // Cases 15 and 16 likewise pair the sousuo and video item layouts with
        // NswTaskCompletedBindingImpl and NswTaskItemBindingImpl.
        case  15: {
          if("layout/item_task_sousuo_nsw_0".equals(tag)) {
            return new NswTaskCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_sousuo_nsw is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/item_task_video_nsw_0".equals(tag)) {
            return new NswTaskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_video_nsw is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in layoutIds, because each registered layout either returns a
    // binding or throws above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, which is never a valid Android resource id and so means
    // not found.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_day_nsw_0" returns R.layout.item_day_nsw, while the same name with a
    // "_1" suffix is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same mapping as the single-view overload; an unregistered layout skips the tag check and
    // gives null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws even though no case follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a registered layout this overload only checks the tag and
      // then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not a key, so any id outside 0 to 19 comes back
    // as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Ids 0 to 19 map to property names, with 0 as "_all", and the ids follow the alphabetical
     * order of the names.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "eightUrl");
      sKeys.put(3, "entity");
      sKeys.put(4, "expireAddHour");
      sKeys.put(5, "iKnow");
      sKeys.put(6, "nickname");
      sKeys.put(7, "noRemind");
      sKeys.put(8, "picUrl");
      sKeys.put(9, "position");
      sKeys.put(10, "reward");
      sKeys.put(11, "stepHour");
      sKeys.put(12, "stepMillis");
      sKeys.put(13, "stepMinute");
      sKeys.put(14, "stepSecond");
      sKeys.put(15, "taskDialogStep");
      sKeys.put(16, "title");
      sKeys.put(17, "toLoadData");
      sKeys.put(18, "toLogin");
      sKeys.put(19, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Mirrors the tag checks in getDataBinder: every tag accepted there is a key here, mapped to
     * the same resource id that layoutIds holds.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_new_super_withdraw_0", com.cyrilia.module_new_super_withdraw.R.layout.activity_new_super_withdraw);
      sKeys.put("layout/dialog_can_not_withdraw_nsw_0", com.cyrilia.module_new_super_withdraw.R.layout.dialog_can_not_withdraw_nsw);
      sKeys.put("layout/dialog_how_finish_nsw_0", com.cyrilia.module_new_super_withdraw.R.layout.dialog_how_finish_nsw);
      sKeys.put("layout/dialog_leave_nsw_0", com.cyrilia.module_new_super_withdraw.R.layout.dialog_leave_nsw);
      sKeys.put("layout/dialog_reward_nsw_0", com.cyrilia.module_new_super_withdraw.R.layout.dialog_reward_nsw);
      sKeys.put("layout/dialog_rule_nsw_0", com.cyrilia.module_new_super_withdraw.R.layout.dialog_rule_nsw);
      sKeys.put("layout/dialog_time_nsw_0", com.cyrilia.module_new_super_withdraw.R.layout.dialog_time_nsw);
      sKeys.put("layout/dialog_tomorrow_nsw_0", com.cyrilia.module_new_super_withdraw.R.layout.dialog_tomorrow_nsw);
      sKeys.put("layout/fragment_new_super_withdraw_0", com.cyrilia.module_new_super_withdraw.R.layout.fragment_new_super_withdraw);
      sKeys.put("layout/item_day_nsw_0", com.cyrilia.module_new_super_withdraw.R.layout.item_day_nsw);
      sKeys.put("layout/item_task_dati_nsw_0", com.cyrilia.module_new_super_withdraw.R.layout.item_task_dati_nsw);
      sKeys.put("layout/item_task_default_youxi_nsw_0", com.cyrilia.module_new_super_withdraw.R.layout.item_task_default_youxi_nsw);
      sKeys.put("layout/item_task_once_youxi_nsw_0", com.cyrilia.module_new_super_withdraw.R.layout.item_task_once_youxi_nsw);
      sKeys.put("layout/item_task_shanhu_nsw_0", com.cyrilia.module_new_super_withdraw.R.layout.item_task_shanhu_nsw);
      sKeys.put("layout/item_task_sousuo_nsw_0", com.cyrilia.module_new_super_withdraw.R.layout.item_task_sousuo_nsw);
      sKeys.put("layout/item_task_video_nsw_0", com.cyrilia.module_new_super_withdraw.R.layout.item_task_video_nsw);
    }
  }
}
