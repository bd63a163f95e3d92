// Stand-in for CipherSo's net.idik.lib.cipher.so.CipherClient, which its Gradle plug-in generates at
// build time with the keys kept in a native library. This one reads the keys from cipher.properties
// on the class path (stubs/src/main/resources), the file the stand-in server reads too.
package net.idik.lib.cipher.so;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class CipherClient {
    private static Properties keys;

    public static String Love_Key1() {
        return key("Love_Key1");
    }

    public static String Love_Key2() {
        return key("Love_Key2");
    }

    public static String Love_Key3() {
        return key("Love_Key3");
    }

    public static String Love_Key4() {
        return key("Love_Key4");
    }

    private static synchronized String key(String name) {
        if (keys == null) {
            Properties p = new Properties();
            try (InputStream in = CipherClient.class.getResourceAsStream("/cipher.properties")) {
                if (in != null) {
                    p.load(in);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            keys = p;
        }
        return keys.getProperty(name, "");
    }

    private CipherClient() {
    }
}
