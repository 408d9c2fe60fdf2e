// Stand-in for the book server behind ServerConfig (and the keybook page host), which can't be had:
// a small HTTP server on 127.0.0.1, reached through the http.proxyHost/http.proxyPort setting, that
// serves the page images in a folder it is given (<folder>/<chapter>/<file>).
//   GET .../api/OLevel_Islamiyat/<chapter>/...  a JSON array with one object per file of <chapter>
//   GET .../pages/OLevel_Islamiyat/<chapter>/<name>  that file's bytes, or 404
package bookserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class BookServer {
    public static final String BOOK = "OLevel_Islamiyat";

    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, folder);
            } catch (Exception e) {
                send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
            }
        });
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, File folder) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String api = "/api/" + BOOK + "/";
        String pages = "/pages/" + BOOK + "/";
        File page = path.startsWith(pages) ? new File(folder, path.substring(pages.length())) : null;
        if (path.startsWith(api)) {
            String chapter = path.substring(api.length()).split("/")[0];
            String[] names = new File(folder, chapter).list();
            names = names == null ? new String[0] : names;
            Arrays.sort(names);
            JSONArray list = new JSONArray();
            for (String name : names) {
                list.put(new JSONObject()
                        .put("category", BOOK + "/" + chapter + "/")
                        .put("name", name)
                        .put("page_file_path", "http://" + exchange.getRequestHeaders().getFirst("Host") + pages + chapter + "/" + name));
            }
            send(exchange, 200, list.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } else if (page != null && page.isFile()) {
            send(exchange, 200, Files.readAllBytes(page.toPath()), "image/jpeg");
        } else {
            send(exchange, 404, new byte[0], "text/plain");
        }
    }

    static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
