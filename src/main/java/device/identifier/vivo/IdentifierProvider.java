package device.identifier.vivo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the device identifiers that vivo's system service publishes through its content provider
 * (authority com.vivo.vms.IdProvider). Devices without that service report no support and give
 * null for every identifier.
 */
public final class IdentifierProvider {

    private static final String URI_BASE = "content://com.vivo.vms.IdProvider/IdentifierId";

    private static volatile IdentifierProvider instance;

    private final Context context;

    private IdentifierProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static IdentifierProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (IdentifierProvider.class) {
                if (instance == null) {
                    instance = new IdentifierProvider(context);
                }
            }
        }
        return instance;
    }

    public boolean isSupported() {
        return "1".equals(systemProperty("persist.sys.identifierid.supported"));
    }

    public String getOaid() {
        return query("OAID");
    }

    public String getVaid() {
        return getVaid(context.getPackageName());
    }

    public String getVaid(String appId) {
        return query("VAID_" + appId);
    }

    public String getAaid(String appId) {
        return query("AAID_" + appId);
    }

    private String query(String path) {
        if (!isSupported()) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(URI_BASE + "/" + path),
                null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("value");
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("PrivateApi")
    private static String systemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            return (String) clazz.getMethod("get", String.class, String.class).invoke(null, key, "0");
        } catch (Exception e) {
            return "0";
        }
    }
}
