package com.ralrevel.lib_common.utils;

import java.security.SecureRandom;

public class RandomUtils {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";

    /** An account for quick registration: two letters and eight digits. */
    public static String randomFinalQuick() {
        StringBuilder account = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            account.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        for (int i = 0; i < 8; i++) {
            account.append(RANDOM.nextInt(10));
        }
        return account.toString();
    }

    /** A number from 0 to bound - 1. */
    public static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }
}
