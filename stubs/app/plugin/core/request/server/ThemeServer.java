// Stand-in for the theme-list server that can't be had here: a small HTTP server in this JVM,
// on 127.0.0.1 and a free port, serving the theme lists, the download list and their images
// from the data files beside this class.
package app.plugin.core.request.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * GET /themes/recommended, /themes/customize, /themes/featured and /download_list answer with the
 * JSON file of the same path ("/" → "_", plus ".json"), in which "{base}" stands for this server's
 * base URL; GET /images/NAME answers with the PNG stored as base64 under NAME in images.json.
 * Anything else is 404.
 */
public final class ThemeServer {
    /** The system property that the app reads its theme server base URL from. */
    public static final String SERVER_URL = "theme.server.url";

    private static HttpServer server;

    private ThemeServer() {
    }

    /**
     * Starts the server (once) and points the app at it; returns its base URL, ending in "/".
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ThemeServer::handle);
            server.start();
        }
        String baseUrl = baseUrl();
        System.setProperty(SERVER_URL, baseUrl);
        return baseUrl;
    }

    /**
     * Stops the server and clears the setting.
     */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty(SERVER_URL);
    }

    private static String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        if ("GET".equals(exchange.getRequestMethod())) {
            if (path.startsWith("/images/")) {
                body = image(path.substring("/images/".length()));
                type = "image/png";
            } else if (path.length() > 1) {
                byte[] file = read(path.substring(1).replace('/', '_') + ".json");
                if (file != null) {
                    body = new String(file, StandardCharsets.UTF_8)
                            .replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] image(String name) throws IOException {
        Map<?, ?> images = new Gson().fromJson(new String(read("images.json"), StandardCharsets.UTF_8), Map.class);
        Object png = images.get(name);
        return png == null ? null : Base64.getDecoder().decode(png.toString());
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = ThemeServer.class.getResourceAsStream(name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
