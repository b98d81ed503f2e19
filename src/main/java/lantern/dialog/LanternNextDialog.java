/*
 * Shows the lantern just finished beside the one that follows, with HTML tips, and holds the
 * dialog in a three-second countdown before revealing the ready layout. initUI posts message 3002
 * to a WeakHandler built with this dialog as its callback, and each tick in handleMsg lowers
 * countdown until readyLayout replaces countdownLayout. The action button can skip straight there,
 * or at the fourth lantern open the lantern screen.
 */
package lantern.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.landario.common_conmon.RichTextUtil;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.module_lantern.R;
import com.landario.module_lantern.entity.LanternNextDialogEntity;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.util.WeakHandler;
import lantern.databinding.LanternNextBinding;

public class LanternNextDialog extends BaseDialog<LanternNextBinding> implements WeakHandler.MessageCallback {

    public WeakHandler handler;
    public LanternNextDialogEntity nextEntity;
    /**
     * Seconds left before readyLayout appears; initUI shows the starting value and each 3002 tick
     * decrements it before testing it.
     */
    public int countdown = 3;

    public LanternNextDialog(Activity mActivity, LanternNextDialogEntity entity, DialogCallback dialogCallBack) {
        super(mActivity, false, false, dialogCallBack);
        this.nextEntity = entity;
    }


    @Override
    public void getLayout() {
        mBinding = LanternNextBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void handleMsg(Message message) {
        switch (message.what) {
            case 3002:
                // Trace from 3: ticks bring it to 2 and then 1, each rescheduling and relabelling,
                // and the third tick reaches 0 and swaps the layouts without rescheduling, so the
                // ready layout appears about three seconds after initUI.
                countdown--;
                if (countdown > 0) {
                    // Removing any pending 3002 first keeps a single tick queued, so the countdown
                    // cannot run faster.
                    handler.removeMessages(3002);
                    handler.sendEmptyMessageDelayed(3002, 1000);
                    mBinding.countdownText.setText("了解了（" + countdown + "s）");
                } else {
                    mBinding.countdownLayout.setVisibility(View.GONE);
                    mBinding.readyLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initListen() {
        mBinding.actionButton.setOnClickListener(this::onActionClick);
        mBinding.lanternButton.setOnClickListener(this::onLanternButtonClick);
        mBinding.linkText.setOnClickListener(this::onUnderlinedLinkClick);
    }

    @Override
    public void initLayout(WindowManager.LayoutParams params) {
        params.width = windthPx;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initUI() {
        // 添加下划线
        mBinding.linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mBinding.linkText.getPaint().setAntiAlias(true);
        if (null != nextEntity) {
            // Sorts 1 to 3 set the current lantern's lit image and the next lantern's image; sort
            // 4 has no next lantern, so nextLanternImage keeps its layout default, and any other
            // value sets neither image.
            if (nextEntity.getNowLanternSort() == 1) {
                mBinding.currentLanternImage.setImageResource(R.mipmap.img_denglong_jian_b);
                mBinding.nextLanternImage.setImageResource(R.mipmap.img_denglong_hao_a);
            } else if (nextEntity.getNowLanternSort() == 2) {
                mBinding.currentLanternImage.setImageResource(R.mipmap.img_denglong_hao_b);
                mBinding.nextLanternImage.setImageResource(R.mipmap.img_denglong_ru_a);
            } else if (nextEntity.getNowLanternSort() == 3) {
                mBinding.currentLanternImage.setImageResource(R.mipmap.img_denglong_ru_b);
                mBinding.nextLanternImage.setImageResource(R.mipmap.img_denglong_fa_a);
            } else if (nextEntity.getNowLanternSort() == 4) {
                mBinding.currentLanternImage.setImageResource(R.mipmap.img_denglong_fa_b);
            }
            RichTextUtil.fromHtml(mActivity, mBinding.tipsText, nextEntity.getNextLanternSubTips());
        }

        mBinding.countdownText.setText("了解了 (" + countdown + "s)");
        mBinding.countdownLayout.setClickable(false);
        // Created only after mBinding exists, since handleMsg writes to the countdown views.
        handler = new WeakHandler(this);
        handler.removeMessages(3002);
        handler.sendEmptyMessageDelayed(3002, 1000);
    }

    private void onActionClick(View view) {
        if (null != nextEntity) {
            // At the fourth lantern the action opens the lantern screen; before that it skips the
            // rest of the countdown by showing readyLayout at once. A null nextEntity makes the
            // click do nothing.
            if (nextEntity.getNowLanternSort() == 4) {
                GotoManager.getInstance().toLanternActivity("");
                dismiss();
            } else {
                mBinding.countdownLayout.setVisibility(View.GONE);
                mBinding.readyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Neither this nor the link handler calls dialogCallBack; both pass an empty string to
     * toLanternActivity and then dismiss.
     */
    private void onLanternButtonClick(View view) {
        GotoManager.getInstance().toLanternActivity("");
        dismiss();
    }

    private void onUnderlinedLinkClick(View view) {
        GotoManager.getInstance().toLanternActivity("");
        dismiss();
    }
}
