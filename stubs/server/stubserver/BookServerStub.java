// Part of the stand-in server (see StubServer): the app's book server, at the paths BookApi calls.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BookServerStub {

    /** Settings file in the data folder: ad place codes and their settings (see the file). */
    public static final String SETTINGS = "ads-settings.properties";

    /** What has arrived, as form fields, in order. */
    public static final List<Map<String, String>> DEVICES = new CopyOnWriteArrayList<>();
    public static final List<Map<String, String>> REPORTS = new CopyOnWriteArrayList<>();
    public static final List<Map<String, String>> AD_RECORDS = new CopyOnWriteArrayList<>();

    private BookServerStub() {
    }

    static void register(HttpServer server, final File data) {
        server.createContext("/ads/settings", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(data, SETTINGS);
                if (!file.isFile()) {
                    answer(exchange, 404, "{}");
                    return;
                }
                Properties settings = new Properties();
                try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    settings.load(in);
                }
                StringBuilder json = new StringBuilder("{");
                for (String key : settings.stringPropertyNames()) {
                    json.append(json.length() > 1 ? "," : "").append(GameCenterStub.quote(key)).append(':')
                            .append(GameCenterStub.quote(settings.getProperty(key)));
                }
                answer(exchange, 200, json.append('}').toString());
            }
        });
        server.createContext("/device/register", recorder(DEVICES));
        server.createContext("/action/report", recorder(REPORTS));
        server.createContext("/ads/record", recorder(AD_RECORDS));
    }

    /** Keeps the posted form in the list and answers {"code":0}. */
    private static HttpHandler recorder(final List<Map<String, String>> list) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                list.add(form(exchange.getRequestBody()));
                answer(exchange, 200, "{\"code\":0}");
            }
        };
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        return GameCenterStub.parseForm(new String(GameCenterStub.readAll(in), StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        GameCenterStub.send(exchange, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }
}
