/*
 * Drives a CountDownTextView inside a dialog. Each tick writes the remaining seconds as its text,
 * and at the end the view becomes a close control. The click handler added at finish reads this
 * object's listener and dialog fields.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util.StringUtils;

import com.ddfun.sdk.R;
import com.ddfun.sdk.customer_view.CountDownTextView;

public class CountDownViewUpdater implements CountDownListener{
    public final AlertDialog dialog;
    public final CountDownTextView textView;
    public final String finishText;
    public final View.OnClickListener listener;
    public CountDownViewUpdater(CountDownTextView view, String finishText, View.OnClickListener listener, AlertDialog dialog){
        this.textView = view;
        this.finishText = finishText;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onTick(int seconds) {
        textView.setText(seconds+"");
    }

    @Override
    public void onFinish() {
        // btn_close2 shows finishText, or empty text when it is blank; any other view is cleared
        // and given the close icon instead.
        if(textView.getId() == R.id.btn_close2){
            textView.setText(StringUtils.isBlank(finishText) ? "" : finishText);
        }else{
            textView.setText("");
            textView.setBackgroundResource(R.mipmap.public_pop_close_right_icon);
        }
        textView.setOnClickListener(new DialogConfirmListener(this));
    }
}
