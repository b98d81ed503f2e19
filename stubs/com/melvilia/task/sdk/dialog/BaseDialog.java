// Stand-in for the H5 task SDK's dialog base (com.melvilia.task.sdk.dialog, bundled H5 task SDK code not in the tree).
package com.melvilia.task.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.melvilia.task.sdk.utis.ResourceHelper;

/** A dialog over its host activity, whose views are looked up by id name. */
public class BaseDialog extends Dialog {
    protected final Activity hostActivity;

    public BaseDialog(Activity activity) {
        super(activity);
        this.hostActivity = activity;
    }

    public View findViewByName(String name) {
        return findViewById(ResourceHelper.getId(getContext(), name));
    }
}
