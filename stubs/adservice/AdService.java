// Stand-in for the ad service that ExitActivity.HOST_URL names (not rebuilt): on 127.0.0.1:80 it
// lists the apps of apps.tsv, counts clicks and serves the icons beside it. stubs/hosts points the
// service's host name here. Start it alone from the project root: java stubs/adservice/AdService.java
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * getadexit.php, updatecount.php and icons/ under /connectingdots_adservice/.
 */
public class AdService {

    static final String PATH = "/connectingdots_adservice/";

    /**
     * Clicks counted so far, by "frompackagename|clickedpackagename|adtype".
     */
    public static final Map<String, Integer> counts = new ConcurrentHashMap<String, Integer>();

    public static HttpServer start(final File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring(PATH.length());
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8));
                File icon = new File(dir, name);
                byte[] answer;
                if (name.equals("getadexit.php")) {
                    answer = listApps(dir, form.get("packagename")).getBytes(StandardCharsets.UTF_8);
                } else if (name.equals("updatecount.php")) {
                    answer = ("{\"success\":1,\"count\":" + countClick(form) + "}").getBytes(StandardCharsets.UTF_8);
                } else if (name.startsWith("icons/") && icon.isFile()) {
                    answer = Files.readAllBytes(icon.toPath());
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                } else {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
        return server;
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /**
     * apps.tsv holds package_name, app_name, app_desc and app_icon, tab-separated, one app a line.
     */
    static String listApps(File dir, String askingPackage) throws IOException {
        List<String> lines = Files.readAllLines(new File(dir, "apps.tsv").toPath(), StandardCharsets.UTF_8);
        StringBuilder data = new StringBuilder();
        for (String line : lines) {
            String[] app = line.split("\t");
            if (app.length < 4 || app[0].equals(askingPackage)) {
                continue;
            }
            data.append(data.length() == 0 ? "" : ",")
                    .append("{\"app_name\":").append(quote(app[1]))
                    .append(",\"app_desc\":").append(quote(app[2]))
                    .append(",\"package_name\":").append(quote(app[0]))
                    .append(",\"app_icon\":").append(quote(app[3])).append("}");
        }
        return "{\"success\":1,\"data\":[" + data + "]}";
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static synchronized int countClick(Map<String, String> form) {
        String key = form.get("frompackagename") + "|" + form.get("clickedpackagename") + "|" + form.get("adtype");
        Integer count = counts.get(key);
        int next = count == null ? 1 : count + 1;
        counts.put(key, next);
        return next;
    }

    public static void main(String[] args) throws IOException {
        start(new File("stubs/adservice"));
        System.out.println("Ad service stand-in on http://127.0.0.1:80" + PATH);
    }
}
