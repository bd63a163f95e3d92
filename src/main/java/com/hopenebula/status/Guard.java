package com.hopenebula.status;

// Each method makes JDK and platform calls and discards their results.
public class Guard {
    public static void init() {
        System.nanoTime();
    }
}
