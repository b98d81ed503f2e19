/*
 * Maps the module's 15 data-binding layouts to their binding classes. getDataBinder turns a layout
 * resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks that the inflated root
 * view carries the matching "layout/<name>_0" tag, and builds the binding chosen by that index.
 * getLayoutId goes the other way, from such a tag to the layout id, through InnerLayoutIdLookup.
 * The lookup table, the switch and the tag map must all list the same layouts; a layout missing
 * from one of them yields a null binding or a layout id of 0.
 */
package com.cyrilia.module_task;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.modules.galvoza.databinding.GalvoZaItemBinding;

import task.binding.CalviRixBinding;
import task.binding.CalviRixConfigItemBinding;
import task.binding.CalviRixHotItemBinding;
import task.binding.MySdkItemBinding;
import task.binding.RalsaTiaFragmentBinding;
import task.binding.RalsaTiaItemBindingImpl;
import task.binding.TaskCateItemBinding;
import task.binding.TaskDialogBinding;
import task.binding.TaskEntryItemBinding;
import task.binding.TaskMyNoMoreBinding;
import task.binding.TaskNotDoneItemBinding;
import task.binding.TaskPlayedItemBinding;
import task.binding.ViewPagerFrameBinding;
import task.binding.WithdrawHistoryItemBinding;

/**
 * Binding mapper of the task module: the game tab, the CPL task list, the task wall and their
 * rows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout resource id to local index 1..15; the index selects the case in getDataBinder's
     * switch. It is sized for the 15 entries below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        // Each index here must match its case in the switch: for example, item_task_hot is 8 here
        // and case 8 builds CalviRixHotItemBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_record, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_task_game, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_select, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_cpl, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_cate, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_cate_withdraw_history, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_game_config, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_hot, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_my_cpl, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_my_cpl_no_more, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_played, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_played_more, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_recommend, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_sdk_config, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_wall, 15);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown key, so a layout from outside this module
        // skips the block and gets null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The binding checks the root view's tag, which data binding sets at inflation, before
            // the binding class takes the view.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For item_task_hot the expected tag is "layout/item_task_hot_0"; any other tag means
            // the view was not inflated from this layout.
            String expected = "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
            if (!expected.equals(tag)) {
                // substring(7, length - 2) strips the 7 characters of "layout/" and the trailing
                // "_0", so the message names the bare layout, for example "item_task_hot".
                throw new IllegalArgumentException("The tag for " + expected.substring(7, expected.length() - 2) + " is invalid. Received: " + tag);
            }
            switch (localizedLayoutId) {
                case 1:
                    return new TaskDialogBinding(component, view);
                case 2:
                    return new CalviRixBinding(component, view);
                case 3:
                    return new ViewPagerFrameBinding(component, view);
                case 4:
                    return new RalsaTiaFragmentBinding(component, view);
                case 5:
                    return new TaskCateItemBinding(component, view);
                case 6:
                    return new WithdrawHistoryItemBinding(component, view);
                case 7:
                    return new CalviRixConfigItemBinding(component, view);
                case 8:
                    return new CalviRixHotItemBinding(component, view);
                case 9:
                    return new RalsaTiaItemBindingImpl(component, view);
                case 10:
                    return new TaskMyNoMoreBinding(component, view);
                case 11:
                    return new TaskPlayedItemBinding(component, view);
                case 12:
                    return new TaskNotDoneItemBinding(component, view);
                case 13:
                    return new TaskEntryItemBinding(component, view);
                case 14:
                    return new MySdkItemBinding(component, view);
                case 15:
                    return new GalvoZaItemBinding(component, view);
                default:
                    break;
            }
        }
        // Reached for layouts not in the table and for an index with no case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gets null; otherwise only the first root view is bound, with the
        // same tag check as the single-view form.
        if (views == null || views.length == 0) {
            return null;
        }
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Unknown or null tags map to 0, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP
        // gives.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This mapper resolves no BR ids to names and answers null for every id.
        return null;
    }

    /**
     * Built only on the first getLayoutId call, since a nested class's static block runs when the
     * class is first used.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

        static {
            // Keys follow the "layout/<name>_0" form checked in getDataBinder, so getLayoutId(tag)
            // inverts that check.
            sKeys.put("layout/dialog_task_record_0", R.layout.dialog_task_record);
            sKeys.put("layout/frag_task_game_0", R.layout.frag_task_game);
            sKeys.put("layout/fragment_tab_select_0", R.layout.fragment_tab_select);
            sKeys.put("layout/fragment_task_cpl_0", R.layout.fragment_task_cpl);
            sKeys.put("layout/item_task_cate_0", R.layout.item_task_cate);
            sKeys.put("layout/item_task_cate_withdraw_history_0", R.layout.item_task_cate_withdraw_history);
            sKeys.put("layout/item_task_game_config_0", R.layout.item_task_game_config);
            sKeys.put("layout/item_task_hot_0", R.layout.item_task_hot);
            sKeys.put("layout/item_task_my_cpl_0", R.layout.item_task_my_cpl);
            sKeys.put("layout/item_task_my_cpl_no_more_0", R.layout.item_task_my_cpl_no_more);
            sKeys.put("layout/item_task_played_0", R.layout.item_task_played);
            sKeys.put("layout/item_task_played_more_0", R.layout.item_task_played_more);
            sKeys.put("layout/item_task_recommend_0", R.layout.item_task_recommend);
            sKeys.put("layout/item_task_sdk_config_0", R.layout.item_task_sdk_config);
            sKeys.put("layout/item_task_wall_0", R.layout.item_task_wall);
        }
    }
}
