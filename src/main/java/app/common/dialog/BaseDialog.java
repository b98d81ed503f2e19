/*
 * Base for data-bound dialogs. Constructors choose a theme and set gravity, the cancel flags and a
 * DialogCallback. onCreate calls getLayout first, then gives the window zero decor padding, a
 * 300dp width, wrap-content height and the chosen gravity. initLayout may adjust these before they
 * are applied. After the cancel flags are set, initUI and initListen run in that order.
 * Subscriptions added to compositeDisposable are disposed when the dialog is detached from its
 * window.
 */
package app.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belnelin.common_dear.R;

import app.common.callback.DialogCallback;
import app.util.ScreenUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseDialog<T> extends Dialog {
    /**
     * Screen width in pixels, refreshed in each onCreate before initLayout runs, so subclasses can
     * size the window from it.
     */
    public int windthPx;
    /**
     * Window gravity applied in onCreate. The Activity constructors that take a String type force
     * BOTTOM; the constructors that take an int use the caller's value.
     */
    public int gravity = Gravity.CENTER;
    /**
     * Both cancel flags default to true and are read only in onCreate.
     */
    private boolean isCancelable = true;
    private boolean isCanceledOnTouchOutside = true;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public DialogCallback dialogCallBack;
    /**
     * Never assigned in this class; subclasses own it.
     */
    public T mBinding;
    /**
     * Holds whichever Context the constructor received. onCreate casts it to Activity, so a dialog
     * built with a non-Activity Context fails there with ClassCastException.
     */
    public Context mActivity;


    public BaseDialog(Activity activity) {
        super(activity, R.style.dialog_style);
        this.mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayout();
        Window window = getWindow();
        windthPx = ScreenUtils.getScreenWidth((Activity) mActivity);
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            // The fixed 300dp width is converted to pixels. initLayout can replace it, for example
            // with windthPx for a full-width dialog.
            params.width = ScreenUtils.dp2px(mActivity, 300.0F); // 宽度
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度

            params.gravity = gravity; // 对齐方式
            // Runs after the defaults are set and before setAttributes, so any field the subclass
            // changes here wins.
            initLayout(params);
            window.setAttributes(params);
        }
        // Applied after the window setup and before initUI, so a subclass can still call
        // setCancelable in initUI to override these.
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        initUI();
        initListen();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.compositeDisposable != null) {
            // After dispose the container stays disposed, and anything added to it later is
            // disposed at once. The following clear finds it already empty.
            this.compositeDisposable.dispose();
            this.compositeDisposable.clear();
        }

    }

    public abstract void getLayout();

    public abstract void initUI();

    public abstract void initLayout(WindowManager.LayoutParams params);

    public abstract void initListen();

    private String type;
    /**
     * Uses the loadDialog theme; both cancel flags keep their true defaults.
     */
    public BaseDialog(Activity activity, boolean isCancel) {
        super(activity, R.style.loadDialog);
        this.mActivity = activity;
    }

    public BaseDialog(Context context, DialogCallback dismissCallback) {
        super(context, R.style.dialog_style);
        this.mActivity = context;
        this.dialogCallBack = dismissCallback;
    }

    public BaseDialog(Activity activity, DialogCallback dismissCallback) {
        super(activity, R.style.dialog_style);
        this.mActivity = activity;
        this.dialogCallBack = dismissCallback;
    }

    /**
     * Uses the bottom theme and replaces the CENTER default with BOTTOM gravity.
     */
    public BaseDialog(Activity activity, String type, DialogCallback dismissCallback) {
        super(activity, R.style.dialog_style_bottom);
        this.mActivity = activity;
        this.dialogCallBack = dismissCallback;
        gravity = Gravity.BOTTOM;
    }

    public BaseDialog(Activity activity, int Gravite, DialogCallback dismissCallback) {
        super(activity, R.style.dialog_style);
        this.mActivity = activity;
        this.gravity = Gravite;
        this.dialogCallBack = dismissCallback;

    }

    public BaseDialog(Context context, int Gravite, DialogCallback dismissCallback) {
        super(context, R.style.dialog_style);
        this.mActivity = context;
        this.gravity = Gravite;
        this.dialogCallBack = dismissCallback;

    }


    /**
     * With a single boolean, only touch-outside cancelling is set; setCancelable stays true.
     */
    public BaseDialog(Context context, int Gravite, boolean isCancelable, DialogCallback dismissCallback) {
        super(context, R.style.dialog_style);
        this.mActivity = context;
        this.gravity = Gravite;
        this.dialogCallBack = dismissCallback;
        this.isCanceledOnTouchOutside = isCancelable;

    }

    public BaseDialog(Activity activity, int Gravite, boolean isCancelable, DialogCallback dismissCallback) {
        super(activity, R.style.dialog_style);
        this.mActivity = activity;
        this.gravity = Gravite;
        this.dialogCallBack = dismissCallback;
        this.isCanceledOnTouchOutside = isCancelable;

    }


    /**
     * In the two-boolean forms, the first flag controls touch-outside cancelling and the second is
     * passed to setCancelable.
     */
    public BaseDialog(Activity activity, boolean isCancel, boolean isTouChacnel) {
        super(activity, R.style.dialog_style);
        this.mActivity = activity;
        this.isCanceledOnTouchOutside = isCancel;
        this.isCancelable = isTouChacnel;
    }


    public BaseDialog(Activity activity, boolean isCancel, boolean isTouChacnel, DialogCallback dismissCallback) {
        super(activity, R.style.dialog_style);
        this.mActivity = activity;
        this.dialogCallBack = dismissCallback;
        this.isCanceledOnTouchOutside = isCancel;
        this.isCancelable = isTouChacnel;
    }
    /**
     * Same as the four-argument Activity form, but with the dialog_zero theme.
     */
    public BaseDialog(Activity activity, boolean isCancel, boolean isTouChacnel, DialogCallback dismissCallback,boolean isZero) {

        super(activity, R.style.dialog_zero);
        this.mActivity = activity;
        this.dialogCallBack = dismissCallback;
        this.isCanceledOnTouchOutside = isCancel;
        this.isCancelable = isTouChacnel;
    }

    public BaseDialog(Context context, boolean isCancel, boolean isTouChacnel, DialogCallback dismissCallback) {
        super(context, R.style.dialog_style);
        this.mActivity = context;
        this.dialogCallBack = dismissCallback;
        this.isCanceledOnTouchOutside = isCancel;
        this.isCancelable = isTouChacnel;
    }

    /**
     * Unlike the Activity overload, this keeps CENTER gravity, uses the dialog_style_eight theme
     * and stores type. The parameter named isCancelable sets touch-outside cancelling, and
     * isCancel sets setCancelable.
     */
    public BaseDialog(Context context, String type, boolean isCancelable, boolean isCancel, DialogCallback dismissCallback) {
        super(context, R.style.dialog_style_eight);
        this.mActivity = context;
        this.dialogCallBack = dismissCallback;
        this.type = type;
        this.isCanceledOnTouchOutside = isCancelable;
        this.isCancelable = isCancel;
    }

    public BaseDialog(Activity activity, String type, boolean isCancelable, boolean isCancel, DialogCallback dismissCallback) {
        super(activity, R.style.dialog_style_bottom);
        this.mActivity = activity;
        this.dialogCallBack = dismissCallback;
        this.isCanceledOnTouchOutside = isCancelable;
        this.isCancelable = isCancel;
        gravity = Gravity.BOTTOM;
    }

    public BaseDialog(Activity activity, int Gravite, boolean isCancel, boolean isTouChacnel, DialogCallback dismissCallback) {
        super(activity, R.style.dialog_style);
        this.mActivity = activity;
        this.gravity = Gravite;
        this.dialogCallBack = dismissCallback;
        this.isCanceledOnTouchOutside = isCancel;
        this.isCancelable = isTouChacnel;
    }

    public BaseDialog(Context context, int Gravite, boolean isCancel, boolean isTouChacnel, DialogCallback dismissCallback) {
        super(context, R.style.dialog_style);
        this.mActivity = context;
        this.gravity = Gravite;
        this.dialogCallBack = dismissCallback;
        this.isCanceledOnTouchOutside = isCancel;
        this.isCancelable = isTouChacnel;
    }

    /**
     * Uses the dialog_style_seven_two theme with caller-given gravity. The cancel flags follow the
     * same order: touch-outside first, then cancelable.
     */
    public BaseDialog(Activity activity, int Gravite, boolean isBottom,boolean isCancel, boolean isTouChacnel, DialogCallback dismissCallback) {
        super(activity, R.style.dialog_style_seven_two);
        this.mActivity = activity;
        this.gravity = Gravite;
        this.dialogCallBack = dismissCallback;
        this.isCanceledOnTouchOutside = isCancel;
        this.isCancelable = isTouChacnel;
    }

}
