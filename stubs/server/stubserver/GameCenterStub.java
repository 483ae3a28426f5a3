// Stand-in for the game SDK's game-center server (part of StubServer): /init, /GetMaterial, //Log and
// the push paths under /Game, and the game's files; the games are read from data/games.properties.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class GameCenterStub {

    /** Every //Log and push request received, as its path, a space and its form ("//Log appkey=..&log_type=1"). */
    public static final List<String> RECEIVED = Collections.synchronizedList(new ArrayList<String>());

    private static final String PREFIX = "/Game";

    private GameCenterStub() {
    }

    static void register(HttpServer server, final File data) {
        final Properties games = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(new File(data, "games.properties")), "UTF-8")) {
            games.load(in);
        } catch (IOException e) {
            System.err.println("game-center stand-in: no " + new File(data, "games.properties"));
        }
        server.createContext(PREFIX, exchange -> {
            try {
                handle(exchange, games, new File(data, "game"));
            } finally {
                exchange.close();
            }
        });
    }

    private static void handle(HttpExchange exchange, Properties games, File files) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        String form = new String(readAll(exchange.getRequestBody()), "UTF-8");
        Map<String, String> params = parseForm(form);
        String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + PREFIX;
        if (path.startsWith("/files/")) {
            File file = new File(files, new File(path).getName());
            if (!file.isFile()) {
                send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
                return;
            }
            send(exchange, 200, path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8",
                    Files.readAllBytes(file.toPath()));
            return;
        }
        String key = findGame(games, params);
        if (path.equals("/init")) {
            // The SDK reads data's userid and id whatever the code, so an unknown appkey gets them empty.
            sendJson(exchange, key == null ? "{\"code\":1001,\"msg\":\"unknown appkey\",\"data\":{\"userid\":\"\",\"id\":\"\"}}"
                    : "{\"code\":0,\"data\":{" + fields(games, key, base, "userid", "id", "url", "gameId", "title",
                    "gameIcon") + ",\"type\":" + games.getProperty(key + ".type", "0") + "}}");
        } else if (path.equals("/GetMaterial")) {
            sendJson(exchange, key == null ? "{\"code\":1001,\"msg\":\"unknown appkey\"}"
                    : "{\"code\":0,\"data\":{\"host\":" + quote(base + "/files/") + ","
                    + fields(games, key, base, "materialsrc", "width", "height") + "}}");
        } else {
            RECEIVED.add(path + " " + form);
            sendJson(exchange, "{\"code\":\"0\"}");
        }
    }

    /** The game whose appkey, or else whose clientId, the request names; null for none. */
    private static String findGame(Properties games, Map<String, String> params) {
        String appkey = params.get("appkey");
        if (appkey != null && games.getProperty(appkey + ".type") != null) {
            return appkey;
        }
        for (String name : games.stringPropertyNames()) {
            if (name.endsWith(".clientId") && games.getProperty(name).equals(params.get("clientId"))) {
                return name.substring(0, name.length() - ".clientId".length());
            }
        }
        return null;
    }

    /** "name":"value" pairs of the game; a value starting with "/" is a path on this server. */
    private static String fields(Properties games, String key, String base, String... names) {
        StringBuilder out = new StringBuilder();
        for (String name : names) {
            String value = games.getProperty(key + "." + name, "");
            out.append(out.length() > 0 ? "," : "").append(quote(name)).append(':')
                    .append(quote(value.startsWith("/") ? base + value : value));
        }
        return out.toString();
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes("UTF-8"));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
