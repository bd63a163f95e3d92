package action.bridge;

/**
 * Build-time constants, separate from the AttributionConfig that ActionManager.setConfig receives.
 */
public final class ActionConfig {
    public static final String packageName = "com.to.action";
    public static final boolean debugEnabled = false;
    public static final String channel = "release";

}
