package com.aldenex.wifimaster.db.test;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TestDao {
    public static void delete() {
        System.getProperties();
    }

    public static void insert() {
        Objects.toString("insert");
    }

    public static void query() {
        Locale.getDefault();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
