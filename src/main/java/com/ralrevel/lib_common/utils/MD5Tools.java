/*
 * Hashes a string's bytes in the platform default charset with MD5 and returns lowercase hex,
 * either the full 32 characters or the middle 16.
 */
package com.ralrevel.lib_common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Tools {

    public static String MD5(String inStr) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(inStr.getBytes());
            byte[] digest = md5.digest();
            StringBuffer hexString = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                // Bytes are signed, so adding 256 maps them to 0 to 255, and a leading '0' keeps
                // two digits each: -1 becomes "ff" and 10 becomes "0a".
                int b = digest[i];
                if (b < 0) {
                    b += 256;
                }
                if (b < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(b));
            }
            inStr = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return inStr.toLowerCase();
    }

    public static String MD516(String inStr) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(inStr.getBytes());
            byte[] digest = md5.digest();
            StringBuffer hexString = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                int num = digest[i];
                if (num < 0) {
                    num += 256;
                }
                if (num < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(num));
            }

            // Characters 8 to 23 of the 32-character hex are digest bytes 4 to 11, so from
            // "0123456789abcdef0123456789abcdef" it keeps "89abcdef01234567".
            inStr = hexString.toString().substring(8, 24);// 16位的加密
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return inStr.toLowerCase();
    }
}
