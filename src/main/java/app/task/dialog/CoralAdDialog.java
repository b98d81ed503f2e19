/*
 * Presents a coral ad in a 270dp dialog that shows a description line chosen from the scene
 * string, the ad's icon, title and description, and a second ad loaded on open into an included
 * panel. The close button opens a ConfirmDialog whose yes path also dismisses this dialog, while
 * the download area starts a fresh download load and then dismisses. The confirm dialog is created
 * lazily, cached in a field and cleared when it is dismissed, so at most one exists at a time.
 * setProgressText lets an owner push a status line into the dialog while it is open.
 */
package app.task.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import com.landario.common_ad.shanhu.ad_v3.CoralDownload;
import com.tz.sdk.coral.ad.CoralAD;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.ui.ImageLoader;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.task.ad.callback.AdLoadCallback;
import app.promo.ui.databinding.ShanhuDialogBinding;

public class CoralAdDialog extends BaseDialog<ShanhuDialogBinding> {

    public final CoralAD ad;
    public ConfirmDialog confirmDialog;
    /**
     * Selects the description text in initUI, which calls contains on it, so it must be non-null
     * by then.
     */
    public String scene;

    public CoralAdDialog(Context context, String scene, CoralAD ad, DialogCallback callback) {
        super(context, false, false, callback);
        this.ad = ad;
        this.scene = scene;
    }

    @Override
    public void getLayout() {

        mBinding = ShanhuDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initUI() {//初始化视图

        if(scene.contains("新人5天超级提现")) {

            // The count after the first colon fills the text; for example, scene "新人5天超级提现:7"
            // yields "下载试玩，完成7次，即可提现". Without a colon, the text is left as laid out.
            String[] temp = scene.split(":");
            if (temp.length >= 2) {
                mBinding.desText.setText("下载试玩，完成" + temp[1] + "次，即可提现");
            }
        } else if ("首页弹框珊瑚".equals(scene) || "我的页面弹框珊瑚".equals(scene)) {

            mBinding.desText.setText("下载试玩，完成1次，立得新人福利");
        } else {

            mBinding.desText.setText("下载并试玩，完成3次，即可提现");
        }

        if (ad != null) {

            if (StringUtils.isNotBlank(ad.getIcon())) {

                ImageLoader.loadRoundedUrl(mActivity, ad.getIcon(), mBinding.adLogo);
            }

            if (StringUtils.isNotBlank(ad.getTitle())) {

                mBinding.adTitle.setText(ad.getTitle());
            }

            if (StringUtils.isNotBlank(ad.getDescription())) {

                mBinding.adDesc.setText(ad.getDescription());
            }

            mBinding.adContainer.setAdModel(ad);
        }

        // Loads another ad each time the dialog initializes. The panel is made visible only when
        // onAdReady brings a non-null ad, and failures are ignored.
        new CoralDownload(mActivity, 103, false, new AdLoadCallback() {
            @Override
            public void onAdReady(CoralAD ad) {

                // This ad is the newly loaded one, and it shadows the ad field.
                if (ad != null) {

                    mBinding.includeShanhu.contentLayout.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotBlank(ad.getTitle())) {
                        mBinding.includeShanhu.titleText.setText(ad.getTitle());
                    }

                    if (StringUtils.isNotBlank(ad.getIcon())) {
                        ImageLoader.loadRoundedUrl(mActivity, ad.getIcon(), mBinding.includeShanhu.logoImage);
                    }

                    if (StringUtils.isNotBlank(ad.getDescription())) {
                        mBinding.includeShanhu.desText.setText(ad.getDescription());
                    }


                    mBinding.includeShanhu.adContainer.setAdModel(ad);
                }
            }

            @Override
            public void onAdFailed() {

            }
        }).load();
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {

        layoutParams.width = ScreenUtils.dpToPx(mActivity, 270.0F);
    }

    @Override
    public void initListen() {

        mBinding.closeButton.setOnClickListener(this::onConfirmClick);

        mBinding.huanLayout.setOnClickListener(this::onDownloadClick);

        mBinding.includeShanhu.closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onConfirmClick(View view) {
        showConfirmDialog();
    }

    private void onDownloadClick(View view) {
        new CoralDownload(
                mActivity,
                103,
                null
        ).load();

        dismiss();
    }

    private void onCloseClick(View view) {

        // INVISIBLE hides the panel but keeps its space in the layout.
        mBinding.includeShanhu.contentLayout.setVisibility(View.INVISIBLE);
    }

    private void onConfirmDismiss(DialogInterface dialog) {

        confirmDialog = null;
    }

    public final void showConfirmDialog() {

        if (confirmDialog == null) {
            // The yes callback closes this outer dialog as well, so confirming leaves neither
            // dialog on screen.
            confirmDialog = new ConfirmDialog((Activity) mActivity, new DialogCallback() {
                @Override
                public void callYes(Object obj) {
                    CoralAdDialog.this.dismiss();
                }

                @Override
                public void callNo(Object obj) {

                }
            });
        }

        Activity activity = (Activity) mActivity;
        // Shows only for a live activity and only when the dialog is not already showing, so
        // repeated taps do not stack dialogs.
        if (activity != null && !activity.isFinishing() && !confirmDialog.isShowing()) {

            confirmDialog.show();
        }

        // The listener is re-registered on every call; clearing the field lets the next call build
        // a new ConfirmDialog.
        confirmDialog.setOnDismissListener(dialog -> onConfirmDismiss(dialog));

    }

    public void setProgressText(String text) {
        // Blank or null text leaves the previous status in place.
        if (StringUtils.isNotBlank(text)) {
            Logger.debug("珊瑚状态3333==", text);
            mBinding.statusText.setText(text);
        }
        Logger.debug("珊瑚状态4444==", text);
    }
}
