package app.dialog;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ddfun.sdk.utils.HomeEntryBean;

/**
 * The home entry of an AdDialogFactory dialog: closes the dialog and the page under it, back to the
 * task home the page was opened from.
 */
public class EntryClickListener implements View.OnClickListener {
    public final HomeEntryBean entryBean;
    public final Activity context;
    public final AlertDialog dialog;

    public EntryClickListener(HomeEntryBean entryBean, Activity context, AlertDialog dialog) {
        this.entryBean = entryBean;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        context.finish();
    }
}
