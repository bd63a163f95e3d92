package com.aldenex.wifimaster.constant;

import java.util.Objects;

public class AppConstants {

    /**
     * Types 1 (junk) and 2 (cache) are the chat-clean types shown in the one-key card rather than
     * as rows of their own.
     */
    public static boolean isTypeOneOrTwo(int type) {
        return type == 1 || type == 2;
    }

    public static void readSystemPropsAndResource() {
        System.getProperties(); ClassLoader.getSystemResource("abc");
    }

    public static void checkNonNullAndEnv() {
        Objects.nonNull(System.getenv("abc"));
    }

    public static void disableCompilerOutput() {
        Compiler.disable();
    }
}
