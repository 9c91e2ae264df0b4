/*
 * Stand-in for the remote comment API and media host that the app's comment
 * screens and image/video rows call. Serves canned data from a data folder
 * (see stubs/data/README.md) on 127.0.0.1 only, using only the JDK.
 *
 *   GET /comments?topic=<topicId>&page=<n>          -> {"comment_list":[...]} (10 per page)
 *   GET /media_comments?id=<mediaId>&page=<n>&count=<c> -> [...] (count default 10)
 *   GET /media/<file name>                          -> file bytes
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String JSON = "application/json; charset=utf-8";

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    public static StubServer start(int port, File dataDir) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/comments", new CommentsHandler(dataDir));
        s.createContext("/media_comments", new MediaCommentsHandler(dataDir));
        s.createContext("/media/", new MediaHandler(dataDir));
        s.start();
        return new StubServer(s);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dir = new File(args.length > 1 ? args[1] : "stubs/data");
        start(port, dir);
        System.out.println("StubServer on http://127.0.0.1:" + port + "/ serving " + dir.getAbsolutePath());
        Thread.currentThread().join();
    }

    /** Thrown for bad requests; mapped to 400. */
    static class BadRequest extends Exception {
        private static final long serialVersionUID = 1L;

        BadRequest(String m) { super(m); }
    }

    /** Base handler: parses the query, maps errors to 400/500. */
    abstract static class Base implements HttpHandler {
        final File dataDir;

        Base(File dataDir) { this.dataDir = dataDir; }

        abstract void serve(HttpExchange ex, Map<String, String> q) throws Exception;

        public void handle(HttpExchange ex) throws IOException {
            try {
                String m = ex.getRequestMethod();
                if (!"GET".equals(m) && !"HEAD".equals(m)) {
                    send(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(UTF8));
                    return;
                }
                serve(ex, query(ex.getRequestURI().getRawQuery()));
            } catch (BadRequest e) {
                send(ex, 400, "text/plain; charset=utf-8", e.getMessage().getBytes(UTF8));
            } catch (Exception e) {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF8));
            } finally {
                ex.close();
            }
        }

        static Map<String, String> query(String raw) throws IOException {
            Map<String, String> m = new HashMap<String, String>();
            if (raw == null) return m;
            for (String part : raw.split("&")) {
                if (part.isEmpty()) continue;
                int i = part.indexOf('=');
                String k = i < 0 ? part : part.substring(0, i);
                String v = i < 0 ? "" : part.substring(i + 1);
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
            return m;
        }

        static String required(Map<String, String> q, String name) throws BadRequest {
            String v = q.get(name);
            if (v == null || v.isEmpty()) throw new BadRequest("missing parameter: " + name);
            return v;
        }

        static int number(Map<String, String> q, String name, Integer dflt) throws BadRequest {
            String v = q.get(name);
            if (v == null || v.isEmpty()) {
                if (dflt != null) return dflt.intValue();
                throw new BadRequest("missing parameter: " + name);
            }
            try {
                int n = Integer.parseInt(v);
                if (n < 0) throw new BadRequest("negative parameter: " + name);
                return n;
            } catch (NumberFormatException e) {
                throw new BadRequest("non-numeric parameter: " + name);
            }
        }

        /** Returns page {@code page} (size {@code size}) of the array stored under {@code key}, as JSON text. */
        String page(String file, String key, int page, int size) throws IOException {
            String text = new String(Files.readAllBytes(new File(dataDir, file).toPath()), UTF8);
            List<String> items = Json.arrayItems(Json.member(text, key));
            StringBuilder sb = new StringBuilder("[");
            long from = (long) page * size;
            for (long i = from; i < items.size() && i < from + size; i++) {
                if (sb.length() > 1) sb.append(',');
                sb.append(items.get((int) i));
            }
            return sb.append(']').toString();
        }

        static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            if ("HEAD".equals(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
                ex.sendResponseHeaders(code, -1);
                return;
            }
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                OutputStream os = ex.getResponseBody();
                os.write(body);
                os.close();
            }
        }
    }

    static class CommentsHandler extends Base {
        CommentsHandler(File d) { super(d); }

        void serve(HttpExchange ex, Map<String, String> q) throws Exception {
            String topic = required(q, "topic");
            int page = number(q, "page", null);
            String list = page("comments.json", topic, page, 10);
            send(ex, 200, JSON, ("{\"comment_list\":" + list + "}").getBytes(UTF8));
        }
    }

    static class MediaCommentsHandler extends Base {
        MediaCommentsHandler(File d) { super(d); }

        void serve(HttpExchange ex, Map<String, String> q) throws Exception {
            String id = required(q, "id");
            int page = number(q, "page", null);
            int count = number(q, "count", Integer.valueOf(10));
            if (count == 0) throw new BadRequest("count must be positive");
            send(ex, 200, JSON, page("media_comments.json", id, page, count).getBytes(UTF8));
        }
    }

    static class MediaHandler extends Base {
        MediaHandler(File d) { super(d); }

        void serve(HttpExchange ex, Map<String, String> q) throws Exception {
            String name = ex.getRequestURI().getPath().substring("/media/".length());
            if (name.isEmpty() || name.contains("..") || name.contains("/") || name.contains("\\")) {
                throw new BadRequest("bad file name");
            }
            File f = new File(new File(dataDir, "media"), name);
            if (!f.isFile()) {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + name).getBytes(UTF8));
                return;
            }
            send(ex, 200, type(name), Files.readAllBytes(f.toPath()));
        }

        static String type(String name) {
            String n = name.toLowerCase();
            if (n.endsWith(".png")) return "image/png";
            if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
            if (n.endsWith(".gif")) return "image/gif";
            if (n.endsWith(".mp4")) return "video/mp4";
            if (n.endsWith(".json")) return JSON;
            return "application/octet-stream";
        }
    }

    /** Minimal JSON scanner: slices raw member/item text out of a document without building a tree. */
    static final class Json {
        private Json() {}

        /** Raw text of member {@code key} of the top-level object, or "[]" when absent. */
        static String member(String text, String key) throws IOException {
            int[] p = {skipWs(text, 0)};
            expect(text, p, '{');
            p[0] = skipWs(text, p[0]);
            if (text.charAt(p[0]) == '}') return "[]";
            while (true) {
                p[0] = skipWs(text, p[0]);
                int ks = p[0];
                int ke = skipValue(text, ks);
                String k = unquote(text.substring(ks, ke));
                p[0] = skipWs(text, ke);
                expect(text, p, ':');
                int vs = skipWs(text, p[0]);
                int ve = skipValue(text, vs);
                if (k.equals(key)) return text.substring(vs, ve);
                p[0] = skipWs(text, ve);
                if (text.charAt(p[0]) == '}') return "[]";
                expect(text, p, ',');
            }
        }

        /** Raw texts of the items of a JSON array. */
        static List<String> arrayItems(String text) throws IOException {
            List<String> out = new ArrayList<String>();
            int[] p = {skipWs(text, 0)};
            expect(text, p, '[');
            p[0] = skipWs(text, p[0]);
            if (text.charAt(p[0]) == ']') return out;
            while (true) {
                int vs = skipWs(text, p[0]);
                int ve = skipValue(text, vs);
                out.add(text.substring(vs, ve));
                p[0] = skipWs(text, ve);
                if (text.charAt(p[0]) == ']') return out;
                expect(text, p, ',');
            }
        }

        private static void expect(String t, int[] p, char c) throws IOException {
            if (p[0] >= t.length() || t.charAt(p[0]) != c) throw new IOException("bad JSON: expected '" + c + "' at " + p[0]);
            p[0]++;
        }

        private static int skipWs(String t, int i) {
            while (i < t.length() && Character.isWhitespace(t.charAt(i))) i++;
            return i;
        }

        /** End index (exclusive) of the value starting at {@code i}. */
        private static int skipValue(String t, int i) throws IOException {
            char c = t.charAt(i);
            if (c == '"') {
                for (int j = i + 1; j < t.length(); j++) {
                    char d = t.charAt(j);
                    if (d == '\\') j++;
                    else if (d == '"') return j + 1;
                }
                throw new IOException("bad JSON: unterminated string");
            }
            if (c == '{' || c == '[') {
                int depth = 0;
                for (int j = i; j < t.length(); j++) {
                    char d = t.charAt(j);
                    if (d == '"') j = skipValue(t, j) - 1;
                    else if (d == '{' || d == '[') depth++;
                    else if ((d == '}' || d == ']') && --depth == 0) return j + 1;
                }
                throw new IOException("bad JSON: unbalanced brackets");
            }
            int j = i;
            while (j < t.length() && ",}] \t\r\n".indexOf(t.charAt(j)) < 0) j++;
            if (j == i) throw new IOException("bad JSON at " + i);
            return j;
        }

        private static String unquote(String s) throws IOException {
            if (s.length() < 2 || s.charAt(0) != '"') throw new IOException("bad JSON key: " + s);
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i < s.length() - 1; i++) {
                char c = s.charAt(i);
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(++i);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                    default: sb.append(e);
                }
            }
            return sb.toString();
        }
    }
}
