/*
 * Builds and shows a non-cancelable, screen-wide popup from the ddfun_ad_dialog layout, with a
 * logo, title, HTML subtitle and reward text, and optionally a confirm button, an item list and an
 * entry banner. The dialog is shown before its content is set. One close button gets a
 * CountDownViewUpdater, and when the countdown finishes it attaches a DialogConfirmListener that
 * runs the caller's listener and dismisses the dialog.
 */
package app.dialog;

import app.question.task.ItemListAdapter;
import app.sdk.core.image.ImageLoader;
import app.util.ScreenUtils;
import app.util.StringUtils;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ddfun.sdk.R;
import com.ddfun.sdk.customer_view.CountDownTextView;
import com.ddfun.sdk.utils.HomeEntryBean;

import java.util.List;

/** 广告对话框
 */
public class AdDialogFactory {
    /**
     * Returns the dialog, already showing. A null list hides the list area, and a null entryBean
     * leaves the entry banner untouched.
     */
    public static AlertDialog create2(Activity context, boolean highlight, int resid, String title, String reward, String hint, List list, boolean neecConfirm, boolean needShowVideo, HomeEntryBean entryBean, String confirmText, View.OnClickListener confirmListener, boolean needCloseBtn2, String closeBtn2Text, View.OnClickListener listener){

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom).create();

        // Show comes first so the window exists for the attributes and content view set below; if
        // showing throws, the dialog is returned bare with none of that configuration.
        try{
            dialog.show();
        }catch (Exception e){
            return dialog;
        }
        // The back key and outside taps cannot close it, so closing is left to the buttons wired
        // below.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();

        //设置背景透明度
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.8f;
        params.width = ScreenUtils.getScreenWidth(context);//充满全屏
        dialog.getWindow().setAttributes(params);

        View view = View.inflate(context, R.layout.ddfun_ad_dialog,null);

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.ddfun_transparency_drawable);
        dialog.setContentView(view);


        View iv_logo = view.findViewById(R.id.iv_logo);
        // Zero means no override, so the layout's own logo background stays.
        if(resid != 0){
            iv_logo.setBackgroundResource(resid);
        }

        View layout_root = view.findViewById(R.id.layout_root);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
        TextView tv_reward = (TextView) view.findViewById(R.id.tv_reward);
        tv_title.setText(title);

        // If converting the hint throws, the error is printed and the subtitle keeps its layout
        // text.
        try {
            tv_subtitle.setText(Html.fromHtml(hint));
        }catch(Exception e){
            e.printStackTrace();
        }

        tv_reward.setText(reward);

        View layout_confirm = view.findViewById(R.id.layout_confirm);
        View symbol_video = view.findViewById(R.id.symbol_video);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        View confirm = view.findViewById(R.id.btn_confirm);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        View layout_lv = view.findViewById(R.id.layout_lv);

        // Highlight swaps in the public_pop_bg background and fixed title and subtitle colours.
        if(highlight){
            layout_root.setBackgroundResource(R.drawable.public_pop_bg);
            tv_title.setTextColor(Color.parseColor("#FF5C3A1A"));
            tv_subtitle.setTextColor(Color.parseColor("#FF8A6A4A"));
        }

        CountDownTextView close = (CountDownTextView) view.findViewById(R.id.btn_close);
        CountDownTextView close2 = (CountDownTextView) view.findViewById(R.id.btn_close2);

        // With a confirm button, the top close button is hidden and btn_close2 stays the countdown
        // target; a blank confirmText keeps the layout's label.
        if(neecConfirm){
            layout_confirm.setVisibility(View.VISIBLE);
            close.setVisibility(View.GONE);
            if(!StringUtils.isBlank(confirmText)){
                tv_confirm.setText(confirmText);
            }
            if(needShowVideo){
                symbol_video.setVisibility(View.VISIBLE);
            }else{
                symbol_video.setVisibility(View.GONE);
            }
            confirm.setOnClickListener(new ConfirmClickListener(confirmListener, dialog));
        }else{
            layout_confirm.setVisibility(View.GONE);
            // Without a confirm row, the countdown target becomes btn_close, so the needCloseBtn2
            // flag below then sets btn_close's visibility.
            close2 = close;
        }

        if(needCloseBtn2){
            close2.setVisibility(View.VISIBLE);
        }else{
            close2.setVisibility(View.GONE);
        }
        // At finish, the updater shows closeBtn2Text on btn_close2, or the close icon on
        // btn_close, and only then attaches the click handler that runs listener and dismisses.
        CountDownViewUpdater updater = new CountDownViewUpdater(close2, closeBtn2Text, listener, dialog);
        close2.startCountDown(4L, 1000L, updater);

        if(list != null){
            layout_lv.setVisibility(View.VISIBLE);
            listView.setAdapter(new ItemListAdapter(list));
        }else{
            layout_lv.setVisibility(View.GONE);
        }

        // The banner shows entryBean.title, loads entryBean.url into the banner view itself, and
        // its click handler gets the activity and the dialog.
        if(entryBean != null){
            View layout_entry = view.findViewById(R.id.layout_entry);
            TextView tv_entry_title = (TextView) view.findViewById(R.id.tv_entry_title);

            layout_entry.setVisibility(View.VISIBLE);
            tv_entry_title.setText(entryBean.title);
            ImageLoader.getInstance().load(entryBean.url, layout_entry);

            layout_entry.setOnClickListener(new EntryClickListener(entryBean, context, dialog));
        }

        return dialog;
    }
}
