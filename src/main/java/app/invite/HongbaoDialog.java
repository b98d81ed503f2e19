/*
 * Opens all pending red packets in one request and shows the combined result. initUI schedules
 * requestHongbao one second later, the open button can call it sooner, and the requested flag lets
 * only the first call through. On success the button gives way to a result panel with up to five
 * avatars, the amount, the count and a line naming the sender or the number of senders. A null
 * payload or a failed request shows the server message as a toast.
 */
package app.invite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.module_invite.R;
import com.belnelin.common_dear.bean.HongbaoEntity;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.events.EventPoster;
import app.ui.ImageLoader;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.invite.disciple.binding.HongbaoDialogBinding;
import invite.network.InviteRepository;

import java.util.List;

/**
 * 红包
 * 
 */
public class HongbaoDialog extends BaseDialog<HongbaoDialogBinding> {

    /**
     * Packets supplied by the caller, used only for avatar URLs and the sender nickname and never
     * sent with the request.
     */
    public final List<HongbaoEntity> hongbaoList;

    /**
     * Set before the request and never cleared, so a failed open is not retried from this dialog.
     */
    public boolean requested;

    public HongbaoDialog(Activity context, List<HongbaoEntity> hongbaoList, DialogCallback callback) {
        super(context, false, false, callback);
        this.hongbaoList = hongbaoList;
    }

    @Override
    public void getLayout() {
        mBinding = HongbaoDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initLayout(WindowManager.LayoutParams params) { }

    @Override
    public void initListen() {
        mBinding.btnOpen.setOnClickListener(this::onOpenClick);
        mBinding.btnClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initUI() {
        mBinding.layoutResult.setVisibility(View.GONE);
        mBinding.btnOpen.setVisibility(View.VISIBLE);
        // Opens automatically after one second unless a tap has already started the request.
        mBinding.btnOpen.postDelayed(this::requestHongbao, 1000L);
    }

    private void onOpenClick(View v) {
        requestHongbao();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public final void requestHongbao() {
        if (requested) {
            return;
        }
        requested = true;
        InviteRepository.getInstance().openAllHongbao(new BaseObserver<HongbaoEntity>(compositeDisposable) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(HongbaoEntity data, String msg) {
                if (data != null) {
                    // The success event is posted before the result panel is filled in.
                    EventPoster.getInstance().postDualText("拆红包成功", "拆红包成功");

                    mBinding.btnOpen.setVisibility(View.GONE);
                    mBinding.layoutResult.setVisibility(View.VISIBLE);

                    LinearLayout llFace = findViewById(R.id.ll_face);
                    // The face row has five avatar slots, so with a count of 3, slots 0 to 2 show
                    // and slots 3 and 4 are hidden.
                    for (int i = 0; i < 5; i++) {
                        ImageView face = (ImageView) llFace.getChildAt(i);

                        if (i < data.count) {
                            face.setVisibility(View.VISIBLE);
                            if (hongbaoList != null && hongbaoList.size() > 0) {
                                // Avatar i is read from the list entry at the same index.
                                String url = hongbaoList.get(i).fromUserFaceUrl;
                                ImageLoader.loadUrl(mActivity, url, face);
                            }
                        } else {
                            face.setVisibility(View.GONE);
                        }
                    }
                    // The amount is formatted to two decimals, and the count below is shown with a
                    // leading plus sign.
                    mBinding.tvAmount.setText(StringUtils.formatFloat(data.lingqian, 2));
                    String num = StringUtils.formatInt(data.count);
                    mBinding.tvCount.setText("+" + num);

                    TextView tips = findViewById(R.id.tv_tips);
                    if (hongbaoList != null && hongbaoList.size() > 0) {
                        // Several packets give a line with the count, a single packet names its
                        // sender by nickname, and a null or empty list leaves the tips text as it
                        // is.
                        if (hongbaoList.size() > 1) {
                            tips.setText("有" + num + "人给予你分红奖励！");
                        } else {
                            tips.setText(hongbaoList.get(0).fromUserNickName + "给予你分红奖励！");
                        }
                    }
                } else {
                    ToastUtils.showShortToast(msg);
                }
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() { }
        });
    }
}
