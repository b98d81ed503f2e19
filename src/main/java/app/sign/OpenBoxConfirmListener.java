package app.sign;

import android.view.View;

/**
 * The confirm button of the opened-box dialog: reloads the daily sign page to show the opened box.
 */
public class OpenBoxConfirmListener implements View.OnClickListener {
    public final OpenBoxResultTask task;

    public OpenBoxConfirmListener(OpenBoxResultTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.task.presenter.refresh(false);
    }
}
