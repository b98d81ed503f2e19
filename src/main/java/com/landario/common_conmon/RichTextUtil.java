package com.landario.common_conmon;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

    /**
     * As fromHtml, but a tapped link goes to the listener (with its url) instead of opening it.
     */
    public static void fromHtml(Context context, TextView textView, String html, LinkClickListener listener) {
        fromHtml(context, textView, html);
        if (html == null) {
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onLinkClick(span.getURL());
                }
            }, start, end, flags);
        }
        textView.setText(text);
    }

    /**
     * Receives the url of a tapped link.
     */
    public interface LinkClickListener {
        void onLinkClick(String url);
    }
}
