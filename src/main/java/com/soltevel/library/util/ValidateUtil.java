/*
 * Regex checks for user input. matches requires the whole text to fit, so spaces or a country
 * prefix fail.
 */
package com.soltevel.library.util;

/**
 * Input checks.
 */
public class ValidateUtil {
    /**
     * An 11-digit mobile number starting with 1.
     */
    public static boolean isMobile(String text) {
        return text != null && text.matches("1\\d{10}");
    }
}
