/*
 * Builds themed Android views and sizes: screen size lookups, dp-to-pixel conversion, link-styled
 * text whose spans open PopupDialogs, and a title bar layout. createClickableText and
 * createTitleBar read colors and sizes from ThemeManager.getInstance(context).getThemeConfig() and
 * fall back to fixed colors when that lookup throws. dp2px is the shared scaling step that
 * createTitleBar uses for every fixed dimension. All methods are static and keep no state between
 * calls.
 */
package g.i.a.a.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.auth.sdk.ui.theme.ThemeManager;

import java.util.ArrayList;

public class ViewUtils {
    public ViewUtils() {
    }

    /**
     * Reads the width in pixels from the default display's metrics; if the window service is
     * unavailable, the new DisplayMetrics is never filled and its default width of 0 is returned.
     */
    public static int getScreenWidth(Context context) {

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
        }

        return outMetrics.widthPixels;
    }

    /**
     * Same lookup as getScreenWidth but for height, and it likewise returns 0 when no
     * WindowManager is available.
     */
    public static int getScreenHeight(Context context) {

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
        }

        return outMetrics.heightPixels;
    }

    /**
     * Converts dp to whole pixels by multiplying by the display density and adding 0.5 before
     * truncating, so the result rounds to nearest; with density 3, 49 dp gives 49*3+0.5 = 147.5,
     * which truncates to 147.
     */
    public static int dp2px(Context context, float dpValue) {
        // Negative input skips scaling and is only truncated toward zero, so -4.7 returns -4.
        if (dpValue < 0){
            return (int) dpValue;
        }
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        }catch (Exception e){
            // If the resources cannot be read, the value is returned unscaled and truncated, as if
            // density were 1.
            return (int) dpValue;
        }
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * Wraps text in a SpannableString and adds up to five link spans. clickableStringOne opens
     * dialog, and entry i of clickableString (i from 0 to 3) opens dialogs.get(i). The spans for
     * indexes 0 to 2 are made only when dialogs has more than i entries, and the one for index 3
     * only when it has exactly four. clickableString must hold at least as many entries as the
     * spans added. If any step throws, for example when a phrase is absent so indexOf gives -1 and
     * setSpan rejects the range, the trace is printed and the text comes back with the spans set
     * so far.
     */
    public static SpannableString createClickableText(final Context context, String text, String clickableStringOne, final PopupDialog dialog, final ArrayList<PopupDialog> dialogs, ArrayList<String> clickableString){

        SpannableString clickableText = new SpannableString(text);

        try {
            ClickableSpan clickableSpanOne = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    try {
                        ds.setColor(ThemeManager.getInstance(context).getThemeConfig().getLinkColor());
                    } catch (Exception e) {
                        ds.setColor(0xff0bbe06);
                    }
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // Only a dialog that is not already showing is shown, so repeated taps do not
                    // call show again on an open dialog.
                    if (null != dialog && !dialog.isShowing()){
                        dialog.show();
                    }
                }
            };

            ClickableSpan clickableSpanTwo;
            if (dialogs.size() >= 1){
                clickableSpanTwo = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        try {
                            ds.setColor(ThemeManager.getInstance(context).getThemeConfig().getLinkColor());
                        } catch (Exception e) {
                            ds.setColor(0xff0bbe06);
                        }
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (null != dialogs.get(0) && !dialogs.get(0).isShowing()) {
                            dialogs.get(0).show();
                        }
                    }
                };
            }else {
                clickableSpanTwo = null;
            }

            ClickableSpan clickableSpanThree;
            if (dialogs.size() >= 2){
                clickableSpanThree = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        try {
                            ds.setColor(ThemeManager.getInstance(context).getThemeConfig().getLinkColor());
                        } catch (Exception e) {
                            ds.setColor(0xff0bbe06);
                        }
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (null != dialogs.get(1) && !dialogs.get(1).isShowing()) {
                            dialogs.get(1).show();
                        }
                    }
                };
            }else {
                clickableSpanThree = null;
            }

            ClickableSpan clickableSpanFour;
            if (dialogs.size() >= 3){
                clickableSpanFour = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        try {
                            ds.setColor(ThemeManager.getInstance(context).getThemeConfig().getLinkColor());
                        } catch (Exception e) {
                            ds.setColor(0xff0bbe06);
                        }
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (null != dialogs.get(2) && !dialogs.get(2).isShowing()) {
                            dialogs.get(2).show();
                        }
                    }
                };
            }else {
                clickableSpanFour = null;
            }

            ClickableSpan clickableSpanFive = null;
            if (dialogs.size() == 4){
                clickableSpanFive = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        try {
                            ds.setColor(ThemeManager.getInstance(context).getThemeConfig().getLinkColor());
                        } catch (Exception e) {
                            ds.setColor(0xff0bbe06);
                        }
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (null != dialogs.get(3) && !dialogs.get(3).isShowing()) {
                            dialogs.get(3).show();
                        }
                    }
                };
            }
            ThemeConfig theme ;
            theme = ThemeManager.getInstance(context).getThemeConfig();
            // clickableStringOne is searched from the start of text, independently of the other
            // phrases, so its first occurrence is the one linked.
            int startPosition = text.indexOf(clickableStringOne);
            clickableText.setSpan(clickableSpanOne, startPosition, startPosition + clickableStringOne.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // startPosition2 stays 0 when dialogs is empty; the later blocks that read it run only
            // when dialogs has at least two entries.
            int startPosition2 = 0;
            if (dialogs.size() >= 1){
                startPosition2 = text.indexOf(clickableString.get(0));
                clickableText.setSpan(clickableSpanTwo, startPosition2, startPosition2 + clickableString.get(0).length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            int startPosition3;
            if (dialogs.size() >= 2){
                // Each later phrase is searched from the end of the previous match, so repeated
                // words link to successive occurrences: for "terms and terms" with phrases "terms"
                // and "terms", the first match is at 0, and the second search starts at 5 and
                // finds 10.
                startPosition3 = text.indexOf(clickableString.get(1), startPosition2 + clickableString.get(0).length());
                clickableText.setSpan(clickableSpanThree, startPosition3, startPosition3 + clickableString.get(1).length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }else {
                startPosition3 = 0;
            }

            int startposition4 = 0;
            if (dialogs.size() >= 3){
                startposition4 = text.indexOf(clickableString.get(2), startPosition3 + clickableString.get(1).length());
                clickableText.setSpan(clickableSpanFour, startposition4, startposition4 + clickableString.get(2).length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            if (dialogs.size() == 4){
                // 第四段从第三段的位置加上第三段的长度处开始查找
                int startposition5 = text.indexOf(clickableString.get(3), startposition4 + clickableString.get(2).length());
                clickableText.setSpan(clickableSpanFive, startposition5, startposition5 + clickableString.get(3).length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }


        }catch (Exception e){
            e.printStackTrace();
        }

        return clickableText;
    }

    /**
     * 创建标题
     */
    public static RelativeLayout createTitleBar(final Context context, View view, int titleId, int returnId, String title, View.OnClickListener returnOnClick){
        // Builds a RelativeLayout pinned to the top of its parent with a centered title styled
        // from the theme. When view is given, the bar wraps its content, holds that view with the
        // title over it, and returns without a back button or background color. Otherwise the bar
        // is 49 dp high and gets a left-aligned ImageButton carrying returnId and returnOnClick,
        // plus a theme background.
        ThemeConfig t = ThemeManager.getInstance(context).getThemeConfig();
        RelativeLayout.LayoutParams al ;
        RelativeLayout font = new RelativeLayout(context);
        int titleHeight = -1;
        if (view != null){
            titleHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }else {
            titleHeight = dp2px(context, 49);
        }
        al = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                titleHeight);
        // An anchor of -1 equals RelativeLayout.TRUE, which is how rules that take no sibling id,
        // such as ALIGN_PARENT_TOP, are switched on.
        al.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);//相对父布局上边缘（下边=ALIGN_PARENT_BOTTOM）
        font.setLayoutParams(al);
        font.setId(titleId);

        TextView font1 = new TextView(context);
        // The variable is reassigned to a new LayoutParams for each child, so no two views share
        // one params object.
        al = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        al.addRule(RelativeLayout.CENTER_IN_PARENT,-1);//全局居中
        font1.setLayoutParams(al);

        font1.setTextColor(t.getTitleTextColor());
        font1.setTextSize(TypedValue.COMPLEX_UNIT_SP, t.getTitleTextSize());
        font1.setText(title);
        // RelativeLayout draws children in the order they are added, so adding the custom view
        // first keeps the title drawn on top of it.
        if (view != null){
            font.addView(view);
            font.addView(font1);
            return font;
        }
        font.addView(font1);
        ImageButton back = new ImageButton(context);

        // The theme gives the button size in dp, and it is converted here; the margin puts a 12 dp
        // gap at the left edge.
        al = new RelativeLayout.LayoutParams(dp2px(context, t.getReturnButtonWidth()),// 手动计算返回键大小
                dp2px(context, t.getReturnButtonHeight()));
        al.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);//相对父布局左边缘（右边=ALIGN_PARENT_RIGHT）
        al.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        al.setMargins(
                ViewUtils.dp2px(context, 12), 0, 0, 0);
        back.setLayoutParams(al);
        back.setId(returnId);
        back.setOnClickListener(returnOnClick);
        // A transparent button background lets the bar color show behind the back image.
        back.setBackgroundColor(Color.TRANSPARENT);

        font.addView(back);
        try {
            // The bar color comes from the theme; the fixed color is used only when that lookup
            // throws.
            font.setBackgroundColor(ThemeManager.getInstance(context).getThemeConfig().getTitleBarColor());
        } catch (Exception e) {
            font.setBackgroundColor(0xff0086d0);
        }
        back.setImageResource(ResourceUtils.getDrawableId(context,"umcsdk_return_bg"));

        return font;
    }
}
