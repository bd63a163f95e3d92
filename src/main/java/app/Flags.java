package app;

public class Flags {
    /**
     * Public, static and mutable with no synchronization; starts false.
     */
    public static boolean enabled = false;

}
