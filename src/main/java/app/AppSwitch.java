package app;

/** A flag holder: public, static and mutable; nothing sets it true. */
public class AppSwitch {
    public static boolean enabled = false;
}
