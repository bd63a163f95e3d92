package app;

/** A flag holder: public, static and mutable; nothing sets it true. */
public class FeatureFlags {
    public static boolean FLAG = false;

    public static boolean VALUE = false;

    public static boolean enabled = false;

    public static boolean probesEnabled = false;
}
