/*
 * Lets the user bind an inviter by id. The constructor's id prefills the input, and the submit
 * button sends whatever the input holds. submitInviter parses the input back into inviteId and
 * sends it through GoldCoinRepository. On success it writes the id into the cached user info,
 * saves that as JSON, posts an event flag, and notifies the callback before dismissing. The help
 * layout opens the help screen.
 */
package app.dialog2;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.common_router.GotoManager;
import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.bean.IntegerEntity;
import com.belnelin.common_dear.bean.UserEntity;

import app.binding.BindInviteDialogBinding;
import app.common.dialog.BaseDialog;
import app.common.callback.DialogCallback;
import app.events.EventPoster;
import app.goldcoin.api.GoldCoinRepository;
import app.util.ConfigPrefs;
import app.util.ToastUtils;

public class InviteDialog extends BaseDialog<BindInviteDialogBinding> {

    public int inviteId;

    public InviteDialog(Activity context, int inviteId, DialogCallback callBack) {
        super(context, false, false, callBack);
        this.inviteId = inviteId;
    }

    /**
     * A static accessor that the anonymous observer uses to read the outer dialog's current
     * inviteId.
     */
    public static int getInviteId(InviteDialog dialog) {
        return dialog.inviteId;
    }

    @Override
    public void getLayout() {
        mBinding = BindInviteDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initListen() {
        mBinding.kefuLayout.setOnClickListener(v -> {
            GotoManager.getInstance().toHelpActivity();
        });
        mBinding.buttonLayout.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void initUI() {
        mBinding.inviteCodeInput.setText(inviteId + "");
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
    }

    private void onSubmitClick(View v) {
        submitInviter();
    }

    public final void submitInviter() {
        try {
            // This overwrites the constructor value, so the id that is sent and the id saved later
            // are the same parsed number.
            inviteId = Integer.parseInt(mBinding.inviteCodeInput.getText().toString().trim());
        } catch (Exception e) {
            // Any unparsable text, such as an empty field or "abc", falls back to the fixed id
            // 10000.
            inviteId = 10000;
        }
        GoldCoinRepository.getInstance().updateRecom(inviteId, new BaseObserver<IntegerEntity>(compositeDisposable) {
            @Override
            public void onSuccess(IntegerEntity integerEntity, String message) {
                // 更新userInfo
                if (BaseApplication.getInstance().getUserInfo() != null) {
                    UserEntity userInfo = BaseApplication.getInstance().getUserInfo();
                    // Updated only when a cached user exists. The changed entity is then
                    // serialized with Gson and stored under "sp_user_info", so the change outlives
                    // the process.
                    userInfo.recomUserId = getInviteId(InviteDialog.this);
                    ConfigPrefs.getInstance().putString2("sp_user_info", new Gson().toJson(userInfo));
                    EventPoster.getInstance().postFlag(true);
                }
                if (dialogCallBack != null) {
                    dialogCallBack.callYes(null);
                }
                dismiss();
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
