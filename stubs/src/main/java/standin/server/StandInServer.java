// Stand-in for the app's own API server (the host that SdkApiClient/HttpClient call, hidden in the
// sources). It listens on loopback, takes the requests exactly as the client sends them
// (POST {base}{api}, JSON body {api, caller, requestId, time, traceId, sign, param}) and answers
// {"status":..,"msg":..,"data":"<AES/CBC/PKCS5, Base64>"} with the keys of cipher.properties.
// The answers are computed by Backend from the request and the state it keeps. Under /cos/ it also
// stands in for Tencent COS's bucket: PUT stores an object signed with getCosSign's credentials,
// GET returns it. Under /sns/ it answers WeChat's sign-in web calls (GET, as api.weixin.qq.com).
// Run: java -cp <stubs classes>:<gson jar> standin.server.StandInServer [port]
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "standin-server");
        thread.setDaemon(true);
        return thread;
    });
    private final Backend backend;
    private final String aesKey;
    private final String aesIv;

    private StandInServer(HttpServer http, Properties keys) {
        this.http = http;
        this.aesKey = keys.getProperty("Love_Key3", "");
        this.aesIv = keys.getProperty("Love_Key4", "");
        this.backend = new Backend(Resources.json("/standin_server.json").getAsJsonObject(),
                Resources.merged("ad_scenes.json"), this);
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes a free port.
     */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, Resources.properties("/cipher.properties"));
        http.createContext("/", server::handle);
        http.createContext("/cos/", server::handleCos);
        http.createContext("/sns/", server::handleWeChat);
        http.setExecutor(server.executor);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * The API base address the client takes (system property wifibox.api.base); ends with '/'.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * The WeChat web API's base address (system property wifibox.wechat.base); ends with '/'.
     */
    public String wechatBaseUrl() {
        return baseUrl();
    }

    /**
     * The COS buckets' base address (system property wifibox.cos.base); ends with '/'.
     */
    public String cosBaseUrl() {
        return baseUrl() + "cos/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Backend backend() {
        return backend;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = start(port);
        System.out.println(server.baseUrl());
    }

    String encrypt(String plain) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    String decrypt(String data) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(aesIv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"POST only\"}");
                return;
            }
            JsonObject request;
            try {
                request = JsonParser.parseString(readBody(exchange.getRequestBody())).getAsJsonObject();
            } catch (RuntimeException e) {
                send(exchange, 400, "{\"error\":\"body is not a JSON object\"}");
                return;
            }
            String api = Backend.str(request, "api");
            if (api.isEmpty() || !exchange.getRequestURI().getPath().endsWith("/" + api)) {
                send(exchange, 404, "{\"error\":\"path does not end with the api\"}");
                return;
            }
            JsonObject reply = new JsonObject();
            try {
                if (Backend.str(request, "sign").isEmpty() || Backend.str(request, "requestId").isEmpty()
                        || Backend.str(request, "time").isEmpty()) {
                    throw new Backend.ApiError(400, "missing sign, requestId or time");
                }
                JsonElement param = request.get("param");
                JsonObject params = param != null && param.isJsonObject() ? param.getAsJsonObject() : new JsonObject();
                JsonElement data = backend.call(api, params, Backend.str(request, "traceId"));
                reply.addProperty("status", 200);
                reply.addProperty("msg", "success");
                reply.addProperty("data", encrypt(data.toString()));
            } catch (Backend.ApiError e) {
                reply.addProperty("status", e.status);
                reply.addProperty("msg", e.getMessage());
            }
            send(exchange, 200, reply.toString());
        } catch (Exception e) {
            send(exchange, 500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        } finally {
            exchange.close();
        }
    }

    /** /cos/<bucket>/<key>: the object's address is the request's own URL. */
    private void handleCos(HttpExchange exchange) throws IOException {
        try {
            String object = exchange.getRequestURI().getRawPath().substring("/cos/".length());
            int slash = object.indexOf('/');
            if (slash <= 0) {
                send(exchange, 404, "{\"error\":\"no bucket or key\"}");
            } else if ("PUT".equals(exchange.getRequestMethod())) {
                String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
                backend.cosPut(object, object.substring(slash), host,
                        String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")),
                        readBytes(exchange.getRequestBody()));
                send(exchange, 200, "{}");
            } else if ("GET".equals(exchange.getRequestMethod())) {
                byte[] body = backend.cosObject(object);
                if (body == null) {
                    send(exchange, 404, "{\"error\":\"no such key\"}");
                } else {
                    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
            } else {
                send(exchange, 405, "{\"error\":\"PUT or GET only\"}");
            }
        } catch (Backend.ApiError e) {
            send(exchange, e.status, "{\"error\":\"" + e.getMessage() + "\"}");
        } catch (Exception e) {
            send(exchange, 500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        } finally {
            exchange.close();
        }
    }

    /** /sns/oauth2/access_token and /sns/userinfo, with their parameters in the query. */
    private void handleWeChat(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"GET only\"}");
                return;
            }
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String part : raw == null ? new String[0] : raw.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
                }
            }
            String path = exchange.getRequestURI().getPath();
            if ("/sns/oauth2/access_token".equals(path)) {
                send(exchange, 200, backend.wechatAccessToken(query).toString());
            } else if ("/sns/userinfo".equals(path)) {
                send(exchange, 200, backend.wechatUserInfo(query).toString());
            } else {
                send(exchange, 404, "{\"error\":\"no such api\"}");
            }
        } catch (Exception e) {
            send(exchange, 500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        } finally {
            exchange.close();
        }
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
