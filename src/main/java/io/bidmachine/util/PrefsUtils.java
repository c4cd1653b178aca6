/*
 * Static helpers over SharedPreferences and org.json. The getters turn a ClassCastException,
 * raised when a key holds another type, into null or the caller's default. The putters write one
 * key per editor, and two converters copy a List into a JSONArray and back, element by element.
 * LongParser reads loosely typed values as a Long.
 */
package io.bidmachine.util;

import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Preference and JSON helpers that never throw on a missing key or a value of another type.
 */
public final class PrefsUtils {

    public static final LongParser longParser = new LongParser();

    private PrefsUtils() {
    }

    /**
     * Null when the key is missing or holds no string.
     */
    public static String getString(final SharedPreferences prefs, final String key) {
        // A key stored as, say, an int makes getString throw ClassCastException; that case and a
        // missing key both give null.
        try {
            return prefs.getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public static int getInt(final SharedPreferences prefs, final String key, final int defaultValue) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static long getLong(final SharedPreferences prefs, final String key, final long defaultValue) {
        try {
            return prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void putString(final SharedPreferences prefs, final String key, final String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a failed write is not reported here; each call opens and applies its own editor.
        prefs.edit().putString(key, value).apply();
    }

    public static void putLong(final SharedPreferences prefs, final String key, final long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * A null list throws NullPointerException from the for-each; items keep their order.
     */
    public static JSONArray toJsonArray(final List<?> list) {
        JSONArray array = new JSONArray();
        for (Object item : list) {
            array.put(item);
        }
        return array;
    }

    public static List<Object> jsonArrayToList(final JSONArray array) {
        List<Object> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.opt(i));
        }
        return list;
    }

    /**
     * Reads a Long from a number or a decimal string; anything else gives the default.
     */
    public static final class LongParser {

        /**
         * Integer 7 gives 7L and Double 3.9 truncates to 3L, while "42" gives 42L; "4.2", " 42", a
         * string past the Long range and null all give defaultValue, which may itself be null.
         */
        public Long parse(final Object value, final Long defaultValue) {
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            if (value instanceof String) {
                try {
                    return Long.parseLong((String) value);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
            return defaultValue;
        }

    }

}
