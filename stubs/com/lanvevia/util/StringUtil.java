package com.lanvevia.util;

/**
 * Stand-in for the larger program's string helpers: only the members this service calls.
 *
 */
public class StringUtil {

    /**
     * True for null, "" and "null", the text String.valueOf gives for an absent value.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty() || "null".equals(value);
    }
}
