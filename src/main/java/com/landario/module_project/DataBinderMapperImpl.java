/*
 * Maps this module's layouts to their generated data-binding classes for the AndroidX data binding
 * runtime. Three tables work together: INTERNAL_LAYOUT_ID_LOOKUP turns a layout id into a small
 * local case number, the switch in getDataBinder turns that number plus the root view's tag into a
 * binding instance, and InnerLayoutIdLookup maps the same tag strings back to layout ids.
 * InnerBrLookup maps binding-variable ids to their names. collectDependencies lists the mappers of
 * other modules and libraries, so layouts not handled here can still be bound. All tables are
 * filled once, in static initializers, and only read afterwards.
 */
package com.landario.module_project;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AboutAppBinding;
import app.binding.ActivityBindPayBinding;
import app.binding.ActivityBubbleBinding;
import app.binding.ActivityCashRecordBinding;
import app.binding.ActivityGoldCoinBinding;
import app.binding.ActivityPaymentRecordBinding;
import app.binding.ActivitySettingBinding;
import app.binding.ActivitySplashBinding;
import app.module.project.binding.TabsBinding;
import app.binding.ActivityTuiaWebviewBinding;
import app.binding.DialogAppRewardBinding;
import app.binding.DialogDakaBinding;
import app.binding.DialogLoginErrorMsgBinding;
import app.binding.DialogNewWelfareBinding;
import app.binding.DialogUserPermissionBinding;
import app.binding.FragBubbleBinding;
import app.binding.FragCashRecordBinding2;
import app.binding.FragMyBinding;
import app.binding.ItemCashBinding2;
import app.binding.ItemCashRecordBinding2;
import app.binding.ItemGoldCoinBinding2;
import app.binding.MyConfigBindingImpl;
import app.binding.ItemMyGameBinding;
import app.binding.ItemMyShanhuBinding;
import app.binding.ItemPaymentHeadBinding;
import app.binding.ItemPaymentRecordBinding;
import app.binding.ItemSdkConfigBinding;
import app.binding.LoginActivityBinding;
import app.binding.WithdrawBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles exactly 29 layouts. Each must appear in INTERNAL_LAYOUT_ID_LOOKUP, in the getDataBinder
 * switch and in InnerLayoutIdLookup with the same tag, or binding for that layout fails or
 * silently returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of this module's layouts". The initial capacity of 29
   * equals the number of entries, so no resize happens while filling it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each local number here must match the case label that builds the binding for the same
    // layout. Renumbering one entry without its case would build the wrong class or fall through
    // to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_pay, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bubble, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_record, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_coin, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_record, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tabs, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tuia_webview, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_reward, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daka, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_error_msg, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_welfare, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_permission, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_bubble, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_cash_record, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_my, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_record, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gold_coin, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_config, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_game, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_shanhu, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_head, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_record, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sdk_config, 29);
  }

  /**
   * Builds a fresh list on every call, with 14 mappers: the base adapters mapper first, then those
   * of library and feature modules. The capacity of 14 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cyrilia.module_nanfeng.DataBinderMapperImpl());
    result.add(new com.cyrilia.module_new_super_withdraw.DataBinderMapperImpl());
    result.add(new com.cyrilia.module_task.DataBinderMapperImpl());
    result.add(new com.landario.common_ad.DataBinderMapperImpl());
    result.add(new com.landario.common_conmon.DataBinderMapperImpl());
    result.add(new com.landario.module_answer.DataBinderMapperImpl());
    result.add(new com.landario.module_invite.DataBinderMapperImpl());
    result.add(new com.landario.module_lantern.DataBinderMapperImpl());
    result.add(new com.landario.moudle_common_webview.DataBinderMapperImpl());
    result.add(new com.dravibex.ksvideo.DataBinderMapperImpl());
    result.add(new com.belnelin.common_dear.DataBinderMapperImpl());
    result.add(new com.belnelin.shanyan.DataBinderMapperImpl());
    // The order of this list is kept as written, so any lookup done by walking it in order meets
    // the mappers in this sequence.
    return result;
  }

  /**
   * Returns a binding only when the layout belongs to this module and the view carries the
   * matching tag. Unknown layout ids give null, which tells the caller this mapper does not handle
   * the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of activity_cash maps to 4, case 4 checks for the tag
    // "layout/activity_cash_0" and builds a WithdrawBinding. An id not in the table yields 0 and
    // skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views of other modules'
      // layouts never reach the null-tag exception.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding class, so this is
      // an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not always follow the layout name, for example activity_cash builds
      // WithdrawBinding, activity_about_us builds AboutAppBinding and item_my_config builds
      // MyConfigBindingImpl, so the pairing must be read from the cases, not guessed from names.
      switch(localizedLayoutId) {
        // Every case compares the whole tag with equals, so a tag with a different suffix, such as
        // "_1" instead of "_0", is rejected with an exception naming the layout and the tag
        // received.
        case 1: {
          if("layout/activity_about_us_0".equals(tag)) {
            return new AboutAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case 2: {
          if("layout/activity_bind_pay_0".equals(tag)) {
            return new ActivityBindPayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_pay is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/activity_bubble_0".equals(tag)) {
            return new ActivityBubbleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bubble is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/activity_cash_0".equals(tag)) {
            return new WithdrawBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/activity_cash_record_0".equals(tag)) {
            return new ActivityCashRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_record is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/activity_gold_coin_0".equals(tag)) {
            return new ActivityGoldCoinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_coin is invalid. Received: " + tag);
        }
        case 7: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/activity_payment_record_0".equals(tag)) {
            return new ActivityPaymentRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_record is invalid. Received: " + tag);
        }
        case 9: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case 10: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // This layout's binding class, TabsBinding, comes from a different package than the
        // others, by its import.
        case 11: {
          if("layout/activity_tabs_0".equals(tag)) {
            return new TabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tabs is invalid. Received: " + tag);
        }
        case 12: {
          if("layout/activity_tuia_webview_0".equals(tag)) {
            return new ActivityTuiaWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tuia_webview is invalid. Received: " + tag);
        }
        case 13: {
          if("layout/dialog_app_reward_0".equals(tag)) {
            return new DialogAppRewardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_reward is invalid. Received: " + tag);
        }
        case 14: {
          if("layout/dialog_daka_0".equals(tag)) {
            return new DialogDakaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_daka is invalid. Received: " + tag);
        }
        case 15: {
          if("layout/dialog_login_error_msg_0".equals(tag)) {
            return new DialogLoginErrorMsgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_error_msg is invalid. Received: " + tag);
        }
        case 16: {
          if("layout/dialog_new_welfare_0".equals(tag)) {
            return new DialogNewWelfareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_welfare is invalid. Received: " + tag);
        }
        case 17: {
          if("layout/dialog_user_permission_0".equals(tag)) {
            return new DialogUserPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_permission is invalid. Received: " + tag);
        }
        case 18: {
          if("layout/frag_bubble_0".equals(tag)) {
            return new FragBubbleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_bubble is invalid. Received: " + tag);
        }
        case 19: {
          if("layout/frag_cash_record_0".equals(tag)) {
            return new FragCashRecordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_cash_record is invalid. Received: " + tag);
        }
        case 20: {
          if("layout/frag_my_0".equals(tag)) {
            return new FragMyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_my is invalid. Received: " + tag);
        }
        case 21: {
          if("layout/item_cash_0".equals(tag)) {
            return new ItemCashBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash is invalid. Received: " + tag);
        }
        case 22: {
          if("layout/item_cash_record_0".equals(tag)) {
            return new ItemCashRecordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_record is invalid. Received: " + tag);
        }
        case 23: {
          if("layout/item_gold_coin_0".equals(tag)) {
            return new ItemGoldCoinBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gold_coin is invalid. Received: " + tag);
        }
        // The tag checked here and its key in InnerLayoutIdLookup must be kept identical, since
        // getLayoutId and this check use the same string for this layout.
        case 24: {
          if("layout/item_my_config_0".equals(tag)) {
            return new MyConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_config is invalid. Received: " + tag);
        }
        case 25: {
          if("layout/item_my_game_0".equals(tag)) {
            return new ItemMyGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_game is invalid. Received: " + tag);
        }
        case 26: {
          if("layout/item_my_shanhu_0".equals(tag)) {
            return new ItemMyShanhuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_shanhu is invalid. Received: " + tag);
        }
        case 27: {
          if("layout/item_payment_head_0".equals(tag)) {
            return new ItemPaymentHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_head is invalid. Received: " + tag);
        }
        case 28: {
          if("layout/item_payment_record_0".equals(tag)) {
            return new ItemPaymentRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_record is invalid. Received: " + tag);
        }
        case 29: {
          if("layout/item_sdk_config_0".equals(tag)) {
            return new ItemSdkConfigBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sdk_config is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws inside its case.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder. It returns null in every case here; its only other effect
   * is the exception for a known layout whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the layout is not this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module has a case for multiple root views, so even a known layout with a
    // valid tag ends here with null.
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: turns a tag string into a layout id, with 0
   * meaning "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 instead of reaching HashMap.get, matching the unknown-tag result.
    if(tag == null) {
      return 0;
    }
    // Example: "layout/frag_my_0" yields the frag_my layout id, while "layout/frag_my_1" or any
    // other unlisted string yields null here and so 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before unboxing the Integer; returning tmpVal directly when it is
    // null would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id, returning null for any id outside 0 to 32, since
   * SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of binding variable ids to their names, used only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 33 equals the number of entries, ids 0 through 32 with no gaps.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Id 0 is the "_all" entry, kept apart from the named variables that follow from 1 up.
      sKeys.put(0, "_all");
      sKeys.put(1, "cashEntity");
      sKeys.put(2, "content");
      sKeys.put(3, "eightUrl");
      sKeys.put(4, "entity");
      sKeys.put(5, "expireAddHour");
      sKeys.put(6, "iKnow");
      sKeys.put(7, "isShowRoll");
      sKeys.put(8, "model");
      // "model" and "modle" are distinct names with distinct ids, 8 and 9; a lookup returns one
      // string per id and never treats them as the same.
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

  /**
   * Table of root-view tag strings to layout ids, read only by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds the same 29 layouts as INTERNAL_LAYOUT_ID_LOOKUP, and the capacity argument is that
     * count.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", the same strings the
      // cases in getDataBinder compare against, so a layout added to one table needs a matching
      // entry in the other.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_bind_pay_0", R.layout.activity_bind_pay);
      sKeys.put("layout/activity_bubble_0", R.layout.activity_bubble);
      sKeys.put("layout/activity_cash_0", R.layout.activity_cash);
      sKeys.put("layout/activity_cash_record_0", R.layout.activity_cash_record);
      sKeys.put("layout/activity_gold_coin_0", R.layout.activity_gold_coin);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_payment_record_0", R.layout.activity_payment_record);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tabs_0", R.layout.activity_tabs);
      sKeys.put("layout/activity_tuia_webview_0", R.layout.activity_tuia_webview);
      sKeys.put("layout/dialog_app_reward_0", R.layout.dialog_app_reward);
      sKeys.put("layout/dialog_daka_0", R.layout.dialog_daka);
      sKeys.put("layout/dialog_login_error_msg_0", R.layout.dialog_login_error_msg);
      sKeys.put("layout/dialog_new_welfare_0", R.layout.dialog_new_welfare);
      sKeys.put("layout/dialog_user_permission_0", R.layout.dialog_user_permission);
      sKeys.put("layout/frag_bubble_0", R.layout.frag_bubble);
      sKeys.put("layout/frag_cash_record_0", R.layout.frag_cash_record);
      sKeys.put("layout/frag_my_0", R.layout.frag_my);
      sKeys.put("layout/item_cash_0", R.layout.item_cash);
      sKeys.put("layout/item_cash_record_0", R.layout.item_cash_record);
      sKeys.put("layout/item_gold_coin_0", R.layout.item_gold_coin);
      sKeys.put("layout/item_my_config_0", R.layout.item_my_config);
      sKeys.put("layout/item_my_game_0", R.layout.item_my_game);
      sKeys.put("layout/item_my_shanhu_0", R.layout.item_my_shanhu);
      sKeys.put("layout/item_payment_head_0", R.layout.item_payment_head);
      sKeys.put("layout/item_payment_record_0", R.layout.item_payment_record);
      sKeys.put("layout/item_sdk_config_0", R.layout.item_sdk_config);
    }
  }
}
