package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stub server: a small working replacement of the app's shop backend (the real one can't be had).
 * It listens on 127.0.0.1 only and answers POST (form or multipart) and GET on every path of the
 * protocol with {code, msg, result}, computed from an in-memory store loaded from
 * stubserver/seed.json. It also serves the images and pages it names (img/, upload/, page/,
 * download/), takes CrashHandler's bug report (projectbugadd), and gives tests the verify codes it
 * issued (GET _test/verifycode?tel=...).
 * Start: mvn -B -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Map<String, Area.Handler> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        new Accounts(store, routes);
        new Goods(store, routes);
        new Orders(store, routes);
        new Wallet(store, routes);
        new Merchant(store, routes);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on this port of 127.0.0.1 (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the woyaojiu.server property. */
    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The verify code last issued for this phone number and not yet used, or null. */
    public String verifyCode(String tel) {
        synchronized (store) {
            return store.codes.get(tel);
        }
    }

    /** Sets a value of the store's settings (seed.json "settings"), e.g. the version the check offers. */
    public void setting(String key, String value) {
        synchronized (store) {
            store.settings.put(key, value);
        }
    }

    /** A copy of a table's records, for what no reply to the app shows (e.g. the bug reports). */
    public List<Map<String, Object>> records(String table) {
        synchronized (store) {
            return new ArrayList<>(store.t(table));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.baseUrl());
        System.out.println("app settings: -Dwoyaojiu.server=" + s.baseUrl() + " -Dwoyaojiu.bugreport=" + s.baseUrl() + "projectbugadd");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").trim();
            Area.Req req = new Area.Req();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] out;
            String outType = "application/json;charset=UTF-8";
            int status = 200;
            synchronized (store) {
                form(ex.getRequestURI().getRawQuery(), req);
                if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                    multipart(body, type, req);
                } else {
                    form(new String(body, StandardCharsets.UTF_8), req);
                }
                Area.Handler h = routes.get(path);
                if (h != null) {
                    out = reply(h, req);
                } else if (path.startsWith("img/")) {
                    out = png(path);
                    outType = "image/png";
                } else if (store.uploads.containsKey(path)) {
                    Object[] f = store.uploads.get(path);
                    out = (byte[]) f[0];
                    outType = (String) f[1];
                } else if (path.startsWith("page/")) {
                    out = Pages.html(store, path).getBytes(StandardCharsets.UTF_8);
                    outType = "text/html;charset=UTF-8";
                } else if (path.startsWith("download/")) {
                    // The body is only a short text line sent under the Android package type, not
                    // a ZIP-based APK archive, so a client that tries to install what it downloads
                    // here gets no installable package.
                    out = ("woyaojiu " + store.setting("version_name")).getBytes(StandardCharsets.UTF_8);
                    outType = "application/vnd.android.package-archive";
                } else if (path.equals("_test/verifycode")) {
                    out = envelope(100, "", Area.m("verify_code", store.codes.get(req.s("tel"))));
                } else {
                    status = 404;
                    out = envelope(404, "没有这个接口: " + path, "");
                }
            }
            ex.getResponseHeaders().set("Content-Type", outType);
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] out = envelope(500, "服务器错误", "");
            ex.sendResponseHeaders(500, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] reply(Area.Handler h, Area.Req req) {
        try {
            Area.Reply r = h.handle(req);
            return envelope(100, r.msg, r.result == null ? "" : r.result);
        } catch (Area.Fail f) {
            return envelope(f.code, f.getMessage(), "");
        }
    }

    private static byte[] envelope(int code, String msg, Object result) {
        return Json.write(Area.m("code", code, "msg", msg, "result", result)).getBytes(StandardCharsets.UTF_8);
    }

    private static void form(String text, Area.Req req) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                req.p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                req.p.put(k, v);
            }
        }
    }

    /** Fields go to req.p; file parts with content are kept as uploads and named in req.files. */
    private void multipart(byte[] body, String type, Area.Req req) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            while (start < body.length && (body[start] == '\r' || body[start] == '\n')) start++;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end--;
            int sep = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int skip = 4;
            if (sep < 0 || sep > end) {
                sep = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                skip = 2;
            }
            if (sep >= 0 && sep <= end) {
                String headers = new String(body, start, sep - start, StandardCharsets.UTF_8);
                String name = headerParam(headers, "name");
                String filename = headerParam(headers, "filename");
                String ctype = null;
                for (String line : headers.split("\r?\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
                }
                int from = Math.min(sep + skip, end);
                byte[] content = java.util.Arrays.copyOfRange(body, from, end);
                if (name != null && filename != null) {
                    if (content.length > 0) req.files.put(name, store.saveUpload(filename, ctype, content));
                } else if (name != null) {
                    req.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return mt.find() ? mt.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** A 48x48 PNG of one solid colour picked from the image's name, so images tell apart. */
    static byte[] png(String name) {
        // Every img/ path gets a generated one-colour 48x48 PNG, whatever picture the store names.
        // The colour is 0x404040 plus the path's hash masked to 0x7f7f7f, so each channel stays
        // between 0x40 and 0xBF.
        int rgb = 0x404040 + (name.hashCode() & 0x7f7f7f);
        int w = 48, h = 48;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, k = 0; y < h; y++) {
            raw[k++] = 0;
            for (int x = 0; x < w; x++) {
                raw[k++] = (byte) (rgb >> 16);
                raw[k++] = (byte) (rgb >> 8);
                raw[k++] = (byte) rgb;
            }
        }
        Deflater def = new Deflater();
        def.setInput(raw);
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!def.finished()) z.write(buf, 0, def.deflate(buf));
        def.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int len = data.length;
        out.writeBytes(new byte[]{(byte) (len >> 24), (byte) (len >> 16), (byte) (len >> 8), (byte) len});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
