package com.lanvevia.digitalnumber;

import java.util.UUID;

/**
 * Stand-in for the larger program's number generator: knows only the "Key_Guid" rule.
 *
 */
public class DigitalNumberContext {

    public static String generate(String rule) {
        if (!"Key_Guid".equals(rule)) {
            throw new IllegalArgumentException("unknown number rule: " + rule);
        }
        return UUID.randomUUID().toString();
    }
}
