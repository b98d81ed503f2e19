package app.invite.disciple.adapter;

import app.common.core.callback.SuccessCallback;

public class ConfirmSuccessCallback implements SuccessCallback {

    public final ConfirmDialogCallback callback;

    public ConfirmSuccessCallback(ConfirmDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * 切换确认状态并刷新对应条目
     */
    @Override
    public void onSuccess() {
        // Does nothing if the adapter has not been created.
        if(TotalDiscipleFragment.getAdapter(callback.fragment) != null){
            // Any value other than 1 becomes 1, for example 0 becomes 1 and 2 becomes 1. The row at
            // the position captured when it was clicked is bound again (the providers do nothing
            // with a payload, so none is sent).
            callback.item.confirmFlag = callback.item.confirmFlag == 1 ? 0 : 1;

            TotalDiscipleFragment.getAdapter(callback.fragment).notifyItemChanged(callback.position);
        }
    }

    @Override
    public void onFailure(String msg, int code) {

    }

}
