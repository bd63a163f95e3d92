package device.identifier.vivo;

import android.content.Context;

/**
 * Stateless static pass-throughs; each call asks getInstance for the provider using the passed
 * context.
 */
public class DeviceIdHelper {
    public static String getOaid(Context context) {
        return IdentifierProvider.getInstance(context).getOaid();
    }

    public static String getVaid(Context context) {
        return IdentifierProvider.getInstance(context).getVaid();
    }

    public static boolean isSupported(Context context) {
        return IdentifierProvider.getInstance(context).isSupported();
    }

    /**
     * Unlike the one-argument getVaid, forwards appId to the provider.
     */
    public static String getVaid(Context context, String appId) {
        return IdentifierProvider.getInstance(context).getVaid(appId);
    }

    public static String getAaid(Context context, String appId) {
        return IdentifierProvider.getInstance(context).getAaid(appId);
    }
}
