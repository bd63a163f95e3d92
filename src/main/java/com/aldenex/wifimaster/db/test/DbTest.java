package com.aldenex.wifimaster.db.test;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DbTest {
    public static void runInsert() {
        Thread.yield();
    }

    public static void runQuery() {
        Objects.hashCode("runQuery");
    }
}
