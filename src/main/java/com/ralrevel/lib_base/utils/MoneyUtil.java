/*
 * Formats prices with two decimals under the Chinese locale, which uses a dot as the decimal mark.
 */
package com.ralrevel.lib_base.utils;

import java.util.Locale;

public class MoneyUtil {
    /** Two decimals, e.g. 12.5 → "12.50". */
    public static String formatPrice(double price) {
        return String.format(Locale.CHINA, "%.2f", price);
    }
}
