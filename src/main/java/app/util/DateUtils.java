/*
 * Static helpers that turn millisecond timestamps, Date objects and strings into each other with a
 * new SimpleDateFormat on every call, plus integer-division formatters for durations. Most fixed
 * patterns go through formatMillis with Locale.CHINA, while formatDate and parseDate use the
 * default locale. daysBetween normalizes both stamps through normalizeDate, which chains
 * formatDate and parseDate, then compares calendar fields read by getCalendarField.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 时间类
 */
public class DateUtils {

    public static long parseDateToMillis(String date, String format) {
        // A parse failure is printed and 0 is returned, which cannot be told apart from the epoch
        // itself.
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.CHINA);
        long millis = 0l;
        try {
            millis = df.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat myFmt = new SimpleDateFormat(format);
        String s = myFmt.format(date);
        return s;
    }

    /**
     * field is a Calendar constant such as Calendar.YEAR; the value is read in the default time
     * zone.
     */
    public static int getCalendarField(Date date, int field) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field);
    }

    /**
     * 获取年月日
     */
    public static String formatYMD(long date) {
        return formatMillis(date, "yyyy-MM-dd");
    }

    /**
     * 获取月日
     */
    public static String formatMonthDay(long date) {
        return formatMillis(date, "MM月dd日");
    }

    /**
     * 获取时间
     */
    public static String formatDateTime(long date) {
        return formatMillis(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取时间
     */
    public static String formatDateTimeDotted(long date) {
        return formatMillis(date, "yyyy.MM.dd HH:mm:ss");
    }

    /**
     * 获取时间
     */
    public static String formatDateTimeMinute(long date) {
        return formatMillis(date, "yyyy-MM-dd HH:mm");
    }

    public final static String formatMonthDayAlt(long date) {
        return formatMillis(date, "MM月dd日");
    }

    /**
     * 计算两个日期之间相差的天数
     */
    public static int daysBetween(long date1, long date2) {
        // Each timestamp goes through a format-and-parse round trip, which drops milliseconds. The
        // result is the difference of day-of-year values plus the length of each year in between,
        // e.g. Jan 1 and Jan 3 give 2, and Dec 31 and the next Jan 1 give 1.
        Date d1 = normalizeDate(date1, "yyyy-MM-dd HH:mm:ss");
        Date d2 = normalizeDate(date2, "yyyy-MM-dd HH:mm:ss");
        // Only the day of year counts, so the time of day is ignored: 23:59 on one day and 00:01
        // on the next still differ by 1.
        int d1Day = getCalendarField(d1, Calendar.DAY_OF_YEAR);
        int d2Day = getCalendarField(d2, Calendar.DAY_OF_YEAR);
        int betweenDays = d2Day - d1Day;
        // At most one of the two loops runs, and the second makes the result negative when date2
        // falls in an earlier year. Example: Mar 1 of a common year (day 60) to Jan 1 of the next
        // (day 1) gives 1 - 60 + 365 = 306.
        for (int year = getCalendarField(d1, Calendar.YEAR); year < getCalendarField(d2, Calendar.YEAR); year++) {
            betweenDays += new GregorianCalendar().isLeapYear(year) ? 366 : 365;
        }
        for (int year = getCalendarField(d2, Calendar.YEAR); year < getCalendarField(d1, Calendar.YEAR); year++) {
            betweenDays -= new GregorianCalendar().isLeapYear(year) ? 366 : 365;
        }
        return betweenDays;
    }

    /**
     * 时间转换
     *
     * @param date 毫秒时间戳
     * @return 时间
     */
    public static String formatShortDateTime(long date) {
        // Dashes become dots after formatting, giving the form MM.dd HH:mm.
        return formatMillis(date, "MM-dd HH:mm").replace("-", ".");
    }

    /**
     * The timestamp is shown in the default time zone.
     */
    public static String formatMillis(long millis, String format) {
        Date date = new Date();
        date.setTime(millis);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * Input is in seconds; leftover seconds are dropped and hours are not capped, so 3725 gives
     * 01:02 and 360000 gives 100:00.
     */
    public static String formatHms(long mms) {
        String datetime = "";
        long hours = mms / (1 * 60 * 60);
        long minutes = (mms - hours * (1 * 60 * 60)) / (1 * 60);
        if (hours >= 1) {
            String hh = hours + "";
            if (hours < 10) {
                hh = "0" + hh;
            }
            datetime = hh + ":";
        } else {
            datetime += "";
            datetime += "00:";
        }
        if (minutes >= 1) {
            String mm = minutes + "";
            if (minutes < 10) {
                mm = "0" + mm;
            }
            datetime += mm;
        } else {
            datetime += "00";
        }
        return datetime;
    }

    /**
     * Input is in milliseconds and the last field holds tenths of a second: 3725678 gives hours 1,
     * minutes 2, seconds 5 and 678 ms, printed as 01:02:05:6.
     */
    public static String formatHmsMillis(long mms) {
        String datetime = "";
        long hours = mms / 1000 / (1 * 60 * 60);
        long minutes = ((mms / 1000) - hours * (1 * 60 * 60)) / (1 * 60);
        long second = ((mms / 1000) - hours * (1 * 60 * 60) - minutes * (1 * 60));
        if (hours >= 1) {
            String hh = hours + "";
            if (hours < 10) {
                hh = "0" + hh;
            }
            datetime = hh + ":";
        } else {
            datetime += "";
            datetime += "00:";
        }
        if (minutes >= 1) {
            String mm = minutes + "";
            if (minutes < 10) {
                mm = "0" + mm;
            }
            datetime += mm + ":";
        } else {
            datetime += "00:";
        }
        if(second>=1) {
            String ss = second + "";
            if (second < 10) {
                ss = "0" + ss;
            }
            datetime += ss + ":";
        }
        else{
            datetime += "00:";
        }
        long mSecond = mms - hours * (1 * 60 * 60) * 1000 - minutes * (1 * 60) * 1000 - second * 1000;
        mSecond /= 100;
        datetime += mSecond + "";
        return datetime;
    }

    /**
     * Input is in seconds, split into days, hours, minutes and seconds, each padded to two digits:
     * 90061 gives 01:01:01:01.
     */
    public static String formatDhms(long time) {
        String datetime = "";
        long days = time / (1 * 60 * 60 * 24);
        long hours = (time - days * (1 * 60 * 60 * 24)) / (1 * 60 * 60);
        long minutes = (time - days * (1 * 60 * 60 * 24) - hours * (1 * 60 * 60)) / (1 * 60);
        long second = (time - days * (1 * 60 * 60 * 24) - hours * (1 * 60 * 60) - minutes * (1 * 60));
        if (days >= 1) {
            String hh = days + "";
            if (days < 10) {
                hh = "0" + hh;
            }
            datetime = hh + ":";
        } else {
            datetime += "";
            datetime += "00:";
        }
        if (hours >= 1) {
            String hh = hours + "";
            if (hours < 10) {
                hh = "0" + hh;
            }
            datetime += hh + ":";
        } else {
            datetime += "00:";
        }
        if (minutes >= 1) {
            String mm = minutes + "";
            if (minutes < 10) {
                mm = "0" + mm;
            }
            datetime += mm + ":";
        } else {
            datetime += "00:";
        }
        if (second >= 1) {
            String ss = second + "";
            if (second < 10) {
                ss = "0" + ss;
            }
            datetime += ss;
        } else {
            datetime += "00";
        }
        return datetime;
    }

    /**
     * The format-and-parse round trip resets every field the pattern leaves out, such as
     * milliseconds, or the time of day with yyyy-MM-dd; a parse failure yields null.
     */
    public static Date normalizeDate(long date, String format) {
        Date date2 = new Date(date);
        String dateStr = formatDate(date2, format);
        Date d = null;
        try {
            d = parseDate(dateStr, format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Unlike parseDateToMillis, a bad string throws ParseException to the caller.
     */
    public static Date parseDate(String date, String format) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat(format);
        Date d = df.parse(date);
        return d;
    }

    /**
     * 获取3天的毫秒数
     */
    public static long getThreeDaysInMillis() {
        // 3 * 24 * 3600 * 1000 = 259200000.
        return 259200000;
    }
}
