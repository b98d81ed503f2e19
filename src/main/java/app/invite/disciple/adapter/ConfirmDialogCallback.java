/*
 * Receives the confirm dialog's answer for one disciple row. On a yes carrying flag 1, it asks the
 * fragment's view model to confirm that disciple and passes a ConfirmSuccessCallback that toggles
 * the row once the request succeeds. The fragment, the entity and the adapter position are fixed
 * when the object is built.
 */
package app.invite.disciple.adapter;

import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleEntity;

import app.common.callback.DialogCallback;

public class ConfirmDialogCallback implements DialogCallback {

    public final TotalDiscipleFragment fragment;
    public final TotalDiscipleEntity item;
    public final int position;

    public ConfirmDialogCallback(TotalDiscipleFragment fragment, TotalDiscipleEntity item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public void callYes(Object obj) {
        // The dialog passes the Integer 1, which this cast unboxes; any other flag value does
        // nothing.
        int flag = (int) obj;
        if(1==flag){
            if(item != null){
                TotalDiscipleFragment.getViewModel(fragment).confirmDisciple(item.sonUserId, item.confirmFlag, new ConfirmSuccessCallback(this));
            }

        }
    }

    @Override
    public void callNo(Object obj) {
    }

}
