/*
 * Lets a Long field accept a JSON number, a date or time string, or null, turning strings into
 * epoch milliseconds through DateUtils. read dispatches on the next token and sends strings to
 * parseDateToMillis, which picks a pattern from the string's length and separator. write always
 * emits a plain number or null, so a value that was read from a date string is written back as
 * milliseconds.
 */
package com.belnelin.common_dear.adapter;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.util.DateUtils;

import java.io.IOException;

public class LongTypeAdapter extends TypeAdapter<Long> {
    @Override
    public Long read(JsonReader reader) throws IOException {
        // peek does not consume the token, so each branch must consume exactly one value before it
        // returns.
        JsonToken jsonToken = reader.peek();
        switch (jsonToken) {
            case STRING:
                return parseDateToMillis(reader.nextString());
            case NUMBER:
                // nextLong throws if the number has a fraction or does not fit in a long.
                return reader.nextLong();
            case NULL:
                reader.nextNull();
                return null;
        }
        // Booleans, objects and arrays reach this line and fail the whole parse instead of
        // defaulting.
        throw new JsonParseException("Expected STRING or NUMBER but was " + jsonToken);
    }

    /**
     * The pattern is chosen by exact length plus a '-' or ':' in the string: "2020-01-02" (10
     * characters with '-') uses yyyy-MM-dd. For length 5, the '-' test comes first, so a
     * five-character string holding both separators is read as MM-dd.
     */
    public long parseDateToMillis(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }
        if (dateStr.equalsIgnoreCase("")) {
            return 0;
        }
        if (dateStr.length() == 19 && dateStr.contains("-")) {
            //  normal date: yyyy-MM-dd HH:mm:ss
            return DateUtils.parseDateToMillis(dateStr, "yyyy-MM-dd HH:mm:ss");
        } else if (dateStr.length() == 16 && dateStr.contains("-")) {
            //  normal date: yyyy-MM-dd HH:mm
            return DateUtils.parseDateToMillis(dateStr, "yyyy-MM-dd HH:mm");
        } else if (dateStr.length() == 13 && dateStr.contains("-")) {
            //  normal date: yyyy-MM-dd HH
            return DateUtils.parseDateToMillis(dateStr, "yyyy-MM-dd HH");
        } else if (dateStr.length() == 10 && dateStr.contains("-")) {
            //  normal date: yyyy-MM-dd
            return DateUtils.parseDateToMillis(dateStr, "yyyy-MM-dd");
        } else if (dateStr.length() == 7 && dateStr.contains("-")) {
            //  normal date: yyyy-MM
            return DateUtils.parseDateToMillis(dateStr, "yyyy-MM");
        } else if (dateStr.length() == 5 && dateStr.contains("-")) {
            //  normal date: MM-dd
            return DateUtils.parseDateToMillis(dateStr, "MM-dd");
        } else if (dateStr.length() == 11 && dateStr.contains("-")) {
            //  normal date: MM-dd HH:mm
            return DateUtils.parseDateToMillis(dateStr, "MM-dd HH:mm");
        } else if (dateStr.length() == 8 && dateStr.contains(":")) {
            //  normal date: HH:mm:ss
            return DateUtils.parseDateToMillis(dateStr, "HH:mm:ss");
        } else if (dateStr.length() == 5 && dateStr.contains(":")) {
            //  normal date: HH:mm
            return DateUtils.parseDateToMillis(dateStr, "HH:mm");
        }
        // Blank or unmatched strings give 0; "123456" (length 6) and a 13-digit numeric string
        // without '-' both end here.
        return 0;
    }

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        // Writing does no date formatting, so a non-null value goes out as a raw millisecond
        // number.
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }
}
