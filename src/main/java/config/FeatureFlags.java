package config;

/** A flag holder: public, static and mutable; nothing sets it true. */
public class FeatureFlags {
    public static boolean enabled = false;
}
