package app;

/**
 * A flag holder: its one field is public, static and mutable, starts false, and nothing sets it true.
 */
public class EmptyMarkerOne {
    public static boolean enabled = false;
}
