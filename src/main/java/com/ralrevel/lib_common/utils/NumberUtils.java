/*
 * Removes every dot from a number string and parses the rest as a double, so "12.50" gives 1250.0.
 * Empty or null text gives 0, and any other non-numeric text throws NumberFormatException.
 */
package com.ralrevel.lib_common.utils;

import android.text.TextUtils;

public class NumberUtils {
    public static double getNumber(String priceOld) {
        if (TextUtils.isEmpty(priceOld)){
            return 0;
        }
        String sum = "";
        if (priceOld.contains(".")){
            String[] split = priceOld.split("[.]");
            for (int i = 0; i < split.length; i++) {
                sum = sum + split[i];
            }
        } else {
            sum = priceOld;
        }
        return Double.parseDouble(sum);
    }
}
