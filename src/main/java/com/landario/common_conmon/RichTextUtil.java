package com.landario.common_conmon;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shows the server's HTML texts (tips, descriptions) in a TextView; links in them can be tapped.
 */
public class RichTextUtil {

    public static void fromHtml(Context context, TextView textView, String html) {
        if (html == null) {
            textView.setText("");
            return;
        }
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
