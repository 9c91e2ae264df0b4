/*
 * Stand-in for the remote comment API and media host that the app's comment screens and image and
 * video rows call. It pages the sample comments of a data folder (see stubs/data/README.md) and serves
 * its media files, on 127.0.0.1 only.
 *
 *   GET /comments?topic=<topicId>&page=<n>               -> {"comment_list":[...]}, 10 a page
 *   GET /media_comments?id=<mediaId>&page=<n>&count=<c>  -> [...], count 10 when not given
 *   GET /media/<file name>                               -> the file
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StubServer implements HttpHandler {
    private final File dataDir;

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public static StubServer start(int port, File dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    /** Arguments: the port (8089) and the data folder (stubs/data). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dir = new File(args.length > 1 ? args[1] : "stubs/data");
        start(port, dir);
        System.out.println("StubServer on http://127.0.0.1:" + port + "/ serving " + dir.getAbsolutePath());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.equals("/comments")) {
                JSONObject body = new JSONObject();
                body.put("comment_list", page("comments.json", query.get("topic"), number(query, "page", null), 10));
                send(exchange, 200, "application/json; charset=utf-8", body.toJSONString().getBytes("UTF-8"));
            } else if (path.equals("/media_comments")) {
                JSONArray page = page("media_comments.json", query.get("id"), number(query, "page", null), number(query, "count", 10));
                send(exchange, 200, "application/json; charset=utf-8", page.toJSONString().getBytes("UTF-8"));
            } else if (path.startsWith("/media/") && new File(dataDir, "media/" + new File(path).getName()).isFile()) {
                File file = new File(dataDir, "media/" + new File(path).getName());
                String type = Files.probeContentType(file.toPath());
                send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            }
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes("UTF-8"));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int equals = part.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(part.substring(0, equals), "UTF-8"), URLDecoder.decode(part.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static int number(Map<String, String> query, String name, Integer otherwise) {
        String value = query.get(name);
        if (value == null && otherwise != null) {
            return otherwise;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad parameter: " + name);
        }
    }

    /** Rows page*size to page*size+size of the array stored under key in the file; empty when none. */
    private JSONArray page(String file, String key, int page, int size) throws IOException {
        JSONObject all = JSON.parseObject(new String(Files.readAllBytes(new File(dataDir, file).toPath()), "UTF-8"));
        JSONArray rows = key == null ? null : all.getJSONArray(key);
        JSONArray result = new JSONArray();
        for (int i = page * size; rows != null && i >= 0 && i < rows.size() && i < page * size + size; i++) {
            result.add(rows.get(i));
        }
        return result;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
