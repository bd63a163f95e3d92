/*
 * Holds five public static booleans, all false at start, that can be read and reassigned directly,
 * with no synchronization or volatile.
 */
package app;

public class Flags {
    public static boolean enabled = false;

    public static boolean traceEnabled = false;

    public static boolean ENABLED = false;

    public static boolean DEBUG = false;

    public static boolean ENABLE_API_EXTRA = false;

}
