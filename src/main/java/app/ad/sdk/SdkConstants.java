/*
 * Log tag passed as the first LogUtil argument.
 */
package app.ad.sdk;

public class SdkConstants {

    public final static String SDK_TAG = "ToSdk";
}
