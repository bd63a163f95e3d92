/*
 * Builds a random string of the requested length from 62 digits and upper- and lower-case letters,
 * each equally likely per position; length 0 or less gives an empty string.
 */
package com.to.base.common;

import java.util.Random;

/**
 * 随机字符串
 */
public class RandomStrings {

    public static String randomAlphanumeric(int length) {
        char[] alphanumeric = "0123456789AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz".toCharArray();
        Random random = new Random();
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < length; i++) {
            buffer.append(alphanumeric[random.nextInt(alphanumeric.length)]);
        }
        return buffer.toString();
    }

}
