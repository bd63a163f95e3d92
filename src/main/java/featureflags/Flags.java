package featureflags;

/** A flag holder: public, static and mutable; nothing sets it true. */
public class Flags {
    public static boolean enabled = false;
}
