/*
 * Click handler attached when a countdown finishes: it runs the caller's listener if one was
 * given, then dismisses the dialog either way, so a null listener still closes it.
 */
package app.dialog;

import android.view.View;

public class DialogConfirmListener implements View.OnClickListener{
    public final CountDownViewUpdater updater;
    public DialogConfirmListener(CountDownViewUpdater updater){
        this.updater = updater;
    }

    @Override
    public void onClick(View v) {
        if(updater.listener != null){
            updater.listener.onClick(v);
        }

        updater.dialog.dismiss();
    }
}
