/*
 * A dialog built from the ddfun_common_dialog layout and configured through chained setters that
 * each return the dialog itself. The layout is inflated in the constructor but attached only in
 * show(), after super.show(). The cancel button starts hidden and becomes visible through
 * showCancelButton or setCancelButton.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.util.StringUtils;

import com.ddfun.sdk.R;

public class CommonDialog extends android.app.AlertDialog{
    public View contentView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView cancelButton;
    public TextView confirmButton;
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;

    /**
     * Blank text keeps the current label, and a null listener keeps the stored confirmListener;
     * either way the button is made visible.
     */
    public CommonDialog setConfirmButton(String text, View.OnClickListener listener){
        if(!StringUtils.isBlank(text)){
            confirmButton.setText(text);
        }
        if(listener != null){
            this.confirmListener = listener;
        }

        confirmButton.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog(Context context){
        super(context);

        contentView = View.inflate(context, R.layout.ddfun_common_dialog, null);

        titleView = (TextView)contentView.findViewById(R.id.tv_title);
        subtitleView = (TextView)contentView.findViewById(R.id.tv_sub_title);
        cancelButton = (TextView)contentView.findViewById(R.id.btn_cancel);
        cancelButton.setVisibility(View.GONE);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        confirmButton = (TextView)contentView.findViewById(R.id.btn_confirm);
        // Both buttons start with default handlers that are given this dialog.
        confirmButton.setOnClickListener(new CommonDialogConfirmListener(this));

        cancelButton.setOnClickListener(new CommonDialogCancelListener(this));

    }

    public CommonDialog showCancelButton(){
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Unlike AdDialogFactory, there is no try around the HTML conversion, so any exception from it
     * reaches the caller.
     */
    public CommonDialog setSubtitle(String text) {
        subtitleView.setText(Html.fromHtml(text));
        return this;
    }

    /**
     * A non-null listener replaces the default CommonDialogCancelListener outright instead of
     * being stored in cancelListener.
     */
    public CommonDialog setCancelButton(String text, View.OnClickListener listener){
        if(!StringUtils.isBlank(text)) {
            cancelButton.setText(text);
        }

        if(listener != null){
            cancelButton.setOnClickListener(listener);
        }

        showCancelButton();
        return this;
    }

    @Override
    public void show() {
        super.show();
        setContentView(contentView);
    }
}
