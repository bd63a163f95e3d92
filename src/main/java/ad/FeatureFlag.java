package ad;

/** A flag holder: public, static and mutable; nothing sets it true. */
public class FeatureFlag {
    public static boolean enabled = false;
}
