package com.hopemobi.ak;

// Each method makes JDK and platform calls and discards their results.
public class CodePool {
    public static void prime() {
        System.getProperties();
    }

    public static void settle() {
        System.identityHashCode(new Object());
    }
}
