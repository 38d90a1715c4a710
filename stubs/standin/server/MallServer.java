// Stand-in for the app's mall API server (not reachable here): a small working HTTP server on 127.0.0.1 that answers from MallState.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The mall API stand-in. {@link #start()} binds 127.0.0.1 on a free port (once per class loader)
 * and returns the base URL to put into the "mall.api.url" setting. Endpoints are registered by
 * path without a leading slash ("member/login"); a path ending in "/" is a prefix handler
 * ("img/" serves every "img/..."). Requests are handled one at a time on a single thread, so
 * handlers may change {@link MallState} without locking.
 */
public class MallServer {

    /** One endpoint. The result is serialised with Gson; byte[] and {@link Raw} are sent as they are. */
    public interface Api {
        Object handle(Req r) throws Exception;
    }

    /** A raw answer: status, content type and body bytes. */
    public static class Raw {
        public final int status;
        public final String type;
        public final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** One request: path without leading slash, method, query + form fields merged, raw body. */
    public static class Req {
        public final String path;
        public final String method;
        public final Map<String, String> params;
        public final byte[] body;

        Req(String path, String method, Map<String, String> params, byte[] body) {
            this.path = path;
            this.method = method;
            this.params = params;
            this.body = body;
        }

        /** The value sent for key, or "" when it was not sent. */
        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        public boolean has(String key) {
            return !p(key).isEmpty();
        }

        public int i(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double d(String key, double def) {
            try {
                return Double.parseDouble(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static MallServer instance;

    private final HttpServer http;
    private final Map<String, Api> handlers = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final MallState state;
    private final String base;

    private MallServer() throws Exception {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        state = MallState.load(base);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "mall-standin");
            t.setDaemon(true);
            return t;
        }));
        register("img/", r -> new Raw(200, "image/png", image(r.path.substring(4))));
        register("qr.png", r -> new Raw(200, "image/png", qr(r.p("text"))));
        Map<String, byte[]> oss = state.ossFiles;
        register("oss/", r -> {
            String key = r.path.substring(4);
            if ("PUT".equals(r.method) || "POST".equals(r.method)) {
                oss.put(key, r.body);
                return new Raw(200, "application/json", "{\"code\":\"000\"}".getBytes(StandardCharsets.UTF_8));
            }
            byte[] data = oss.get(key);
            return data == null ? new Raw(404, "text/plain", new byte[0]) : new Raw(200, contentType(key), data);
        });
        register("apk/app.apk", r -> new Raw(200, "application/vnd.android.package-archive", apk()));
        StartApi.register(this);
        AccountApi.register(this);
        CatalogueApi.register(this);
        BuyingApi.register(this);
        MoneyApi.register(this);
        QiugouApi.register(this);
        MiscApi.register(this);
        // later areas (buying, money, purchase requests, ...): add their XxxApi.register(this) here
    }

    /** Starts the server if it is not running yet; returns its base URL "http://127.0.0.1:PORT/". */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new MallServer();
            } catch (Exception e) {
                throw new IllegalStateException("mall stand-in did not start", e);
            }
            instance.http.start();
            System.out.println("[mall] stand-in listening at " + instance.base);
        }
        return instance.base;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
    }

    /** The running server (starts it when needed). */
    public static synchronized MallServer get() {
        start();
        return instance;
    }

    /** The run's state of the running server (starts it when needed). */
    public static MallState state() {
        return get().state;
    }

    public String base() {
        return base;
    }

    public MallState data() {
        return state;
    }

    public void register(String path, Api handler) {
        handlers.put(path.startsWith("/") ? path.substring(1) : path, handler);
    }

    /** Absolute URL for a data-relative one ("img/a.png"); absolute URLs and "" pass unchanged. */
    public String url(String rel) {
        if (rel == null || rel.isEmpty() || rel.startsWith("http://") || rel.startsWith("https://")) {
            return rel == null ? "" : rel;
        }
        return base + (rel.startsWith("/") ? rel.substring(1) : rel);
    }

    // ---- answer helpers ----

    /** {code:"000", success:true, message:"ok", data:data}; data left out when null. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "000");
        m.put("success", true);
        m.put("message", "操作成功");
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    public static Map<String, Object> okMsg(String message) {
        Map<String, Object> m = ok(null);
        m.put("message", message);
        return m;
    }

    /** {code, success:false, message}. */
    public static Map<String, Object> fail(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("success", false);
        m.put("message", message);
        return m;
    }

    /** A fresh map from alternating key/value pairs. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            m.put((String) kv[k], kv[k + 1]);
        }
        return m;
    }

    /** The page asked for with pageNum (1-based, default 1) and pageSize (default def). */
    public static <T> List<T> page(List<T> all, Req r, int def) {
        int size = Math.max(1, r.i("pageSize", def));
        int from = (Math.max(1, r.i("pageNum", 1)) - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            path = URLDecoder.decode(path.startsWith("/") ? path.substring(1) : path, "UTF-8");
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = new TreeMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            if ("POST".equals(ex.getRequestMethod()) && ctype != null && ctype.startsWith("application/x-www-form-urlencoded")) {
                try {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                } catch (IllegalArgumentException e) {
                    System.out.println("[mall] unreadable form body: " + e.getMessage());
                }
            }
            Req r = new Req(path, ex.getRequestMethod(), Collections.unmodifiableMap(params), body);
            Api api = find(path);
            if (!path.startsWith("img/")) {
                System.out.println("[mall] " + r.method + " " + path + " " + params);
            }
            Object out;
            int status = 200;
            if (api == null) {
                System.out.println("[mall] no such endpoint: " + path);
                status = 404;
                out = fail("404", "no such endpoint");
            } else {
                try {
                    out = api.handle(r);
                } catch (Exception e) {
                    System.out.println("[mall] error in " + path + ": " + e);
                    e.printStackTrace(System.out);
                    status = 500;
                    out = fail("500", String.valueOf(e));
                }
            }
            Raw raw;
            if (out instanceof Raw) {
                raw = (Raw) out;
            } else if (out instanceof byte[]) {
                raw = new Raw(status, contentType(path), (byte[]) out);
            } else if (out instanceof String) {
                raw = new Raw(status, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else {
                raw = new Raw(status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.body);
            }
        } catch (Exception e) {
            System.out.println("[mall] failed to answer: " + e);
        } finally {
            ex.close();
        }
    }

    private Api find(String path) {
        Api api = handlers.get(path);
        String best = null;
        if (api == null) {
            for (String k : handlers.keySet()) {
                if (k.endsWith("/") && path.startsWith(k) && (best == null || k.length() > best.length())) {
                    best = k;
                }
            }
            api = best == null ? null : handlers.get(best);
        }
        return api;
    }

    private static void parseForm(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    /** A small solid-colour PNG whose colour follows the name's hash. */
    private byte[] image(String name) throws Exception {
        byte[] png = images.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(name.hashCode() & 0xFFFFFF).getRGB();
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            png = png(img);
            images.put(name, png);
        }
        return png;
    }

    /** The text's QR code, black modules on white with a quiet zone, 300 pixels square. */
    private static byte[] qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    /** A tiny zip standing for the update package. */
    private static byte[] apk() throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bo)) {
            ZipEntry entry = new ZipEntry("AndroidManifest.xml");
            entry.setTime(0);  // the same package bytes at every download
            zip.putNextEntry(entry);
            zip.write("<manifest package=\"com.privaria.yijiamall\"/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bo.toByteArray();
    }
}
