/*
 * Static string helpers: URL and HTML decoding that fall back to the input, a name mask, regex
 * checks for email and phone text, blank tests, and number formatting. formatFloat and formatInt
 * both add grouping through addThousandSeparators.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串类
 */
public class StringUtils {
    public static String decodeUrl(String input) {
        String ret = input;
        try {
            // URLDecoder also turns + into a space; on a bad escape the input comes back
            // unchanged.
            ret = URLDecoder.decode(input, "utf-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    public static String htmlToString(String html) {
        String ret;
        // Concatenation turns the Spanned into plain text, dropping markup.
        ret = "" + Html.fromHtml(html);
        return ret;
    }

    /**
     * 解码文本
     */
    public static String decodeUrlToText(String input) {
        try {
            // Any failure in decoding or rendering returns the original input, not a partly
            // decoded one.
            String ret = "" + Html.fromHtml(URLDecoder.decode(input, "utf-8"));
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return input;
    }

    /**
     * 获取有*号中间
     */
    public static String maskMiddle(String name) {
        String subName = "";
        if (name.length() > 0) {
            // The middle always becomes two stars whatever its length, so abcdef gives a**f; one-
            // or two-character names are returned as they are, and an empty name gives an empty
            // string.
            if (name.length() > 2) {
                subName = name.substring(0, 1) + "**" + name.substring(name.length() - 1);
            } else {
                subName = name;
            }
        }
        return subName;
    }

    /**
     * 校验邮箱
     */
    public static boolean isEmail(String strEmail) {
        if (TextUtils.isEmpty(strEmail)) return false;
        boolean isMatched = false;
        try {
            String strPattern = "[a-zA-Z0-9_\\.]+@[a-zA-Z0-9-]+[\\.a-zA-Z]+";
            Pattern p = Pattern.compile(strPattern);
            Matcher m = p.matcher(strEmail);
            isMatched = m.matches();
        } catch (Exception e) {
            isMatched = false;
        }
        return isMatched;
    }

    public static boolean isBlank(String str) {
        // Whitespace-only text counts as blank.
        return str == null || str.trim().length() <= 0;
    }

    /**
     * 验证是否是手机号
     */
    public static boolean isPhoneNumber(String strMobile) {
        if (TextUtils.isEmpty(strMobile)) {
            return false;
        }
        // Exactly 11 digits starting with 1; spaces or a leading + fail.
        String regex = "1\\d{10}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(strMobile);
        return m.matches();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 将金额转换为固定小数后几位的字符串
     * 结合千位符结果如：-1,482,132.96
     *
     * @param money     被转换的金额
     * @param afterCall 保留的小数位数
     */
    @SuppressLint("DefaultLocale")
    public static String formatFloat(float money, int afterCall) {
        boolean hasNegativeSign = false;//是否有负号
        if (money < 0) {
            hasNegativeSign = true;
        }
        if (hasNegativeSign) {//取绝对值
            // The sign is taken off so only digits get separators, and it is put back in the
            // return.
            money = 0 - money;
        }
        // The pattern gives exactly afterCall decimals with a leading zero and no exponent, so 0.5f
        // becomes "0.50" for two decimals.
        StringBuilder pattern = new StringBuilder("0");
        for (int i = 0; i < afterCall; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        DecimalFormat decimalFormat = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));//构造方法的字符格式这里如果小数不足指定位数,会以0补足.
        String str = decimalFormat.format(money);//format 返回的是字符串
        int dot = str.indexOf(".");
        // With afterCall 0 the pattern has no point, so the whole string is the integer part and
        // the suffix is empty.
        if (dot < 0) {
            dot = str.length();
        }
        String vs = str.substring(0, dot);
        String format = addThousandSeparators(vs);
        // An empty integer part becomes "0"; 1234.5f with two decimals gives "1,234.50".
        if (TextUtils.isEmpty(format)) {
            format = "0";
        }
        return (hasNegativeSign ? "-" : "") + format + str.substring(dot);
    }


    public static String formatInt(int money) {
        String str = String.valueOf(money);
        return addThousandSeparators(str);
    }

    /**
     * 添加千分位分隔符
     */
    @SuppressLint("DefaultLocale")
    public static String addThousandSeparators(String num) {
        if (num == null) {
            return "";
        }
        if (num.length() > 3) {
            StringBuilder sbBuilder = new StringBuilder(num);
            int loopCount = (sbBuilder.length() - 1) / 3;
            int firstLength = sbBuilder.length() % 3 == 0 ? 3 : sbBuilder.length() % 3;
            for (int i = 1; i <= loopCount; i++) {
                // Commas are inserted right to left so earlier insert positions stay valid;
                // 1234567 has loopCount 2 and firstLength 1, inserting at 4 and then at 1 to give
                // 1,234,567.
                sbBuilder.insert(firstLength + 3 * (loopCount - i), ",");
            }
            // A leading minus is counted as a digit, so -123456 first becomes -,123,456 and this
            // replace repairs it to -123,456.
            return sbBuilder.toString().replace("-,", "-");
        }
        return num;
    }
}
