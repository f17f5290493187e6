package com.lanvevia.util;

/**
 * Stand-in for the larger program's string helpers: only the members this service calls.
 *
 */
public class StringUtil {

    /**
     * True for null and "".
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
