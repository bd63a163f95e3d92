package ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import app.sdk.config.feed.FeedItem;

import com.aldenex.wifimaster.function.node.NodeDownloader;
import com.arialyy.aria.core.Aria;
import com.to.adsdk.AdTestEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A download node fetches its file through Aria from a server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class NodeDownloaderTest {
    private ServerSocket http;
    private final byte[] body = new byte[64 * 1024];

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i * 31);
        }
        http = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        Thread serving = new Thread(this::serve);
        serving.setDaemon(true);
        serving.start();
        // As the app does once the user has agreed to its terms and granted storage.
        Aria.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 16, 1 << 15, 1 << 15);
    }

    @After
    public void tearDown() throws Exception {
        http.close();
    }

    /** Serves the file, whole or from the start of a "Range: bytes=N-" header, with plain HTTP/1.1 headers. */
    private void serve() {
        while (!http.isClosed()) {
            try (Socket socket = http.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                int from = -1;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("range: bytes=")) {
                        from = Integer.parseInt(line.substring(13, line.indexOf('-')));
                    }
                }
                boolean partial = from >= 0;
                from = Math.max(from, 0);
                String head = (partial ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n")
                        + "Content-Type: application/vnd.android.package-archive\r\n"
                        + "Accept-Ranges: bytes\r\n"
                        + (partial ? "Content-Range: bytes " + from + "-" + (body.length - 1) + "/" + body.length + "\r\n" : "")
                        + "Content-Length: " + (body.length - from) + "\r\nConnection: close\r\n\r\n";
                OutputStream out = socket.getOutputStream();
                out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                out.write(body, from, body.length - from);
                out.flush();
            } catch (IOException e) {
                return;
            }
        }
    }

    @Test
    public void nodeDownloadsItsFile() throws Exception {
        FeedItem node = new FeedItem(7301, "node", "",
                "http://127.0.0.1:" + http.getLocalPort() + "/node.apk");
        List<String> events = new ArrayList<>();
        new NodeDownloader(node).startDownload(new NodeDownloader.DownloadCallback() {
            @Override
            public void onDownloadProgress(FeedItem nodeBean, int progress) {
            }

            @Override
            public void onDownloadInterrupted(FeedItem nodeBean) {
                events.add("interrupted");
            }

            @Override
            public void onDownloadComplete(FeedItem nodeBean) {
                events.add("complete");
            }
        });
        AdTestEnv.waitFor(() -> !events.isEmpty(), 20_000);

        assertEquals("[complete]", events.toString());
        assertTrue(NodeDownloader.hasDownloaded(7301));
        assertArrayEquals(body, Files.readAllBytes(new File(NodeDownloader.getFilePath(7301)).toPath()));
    }
}
