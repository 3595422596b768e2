/*
 * Server: the stand-in for the app's backend (stubs/server). Listens on 127.0.0.1 port 80 (http) and 443 (https)
 * and serves the /hhg/... form posts and the OSS STS GET (answered by Shop) on https alone, and on both OSS object
 * PUTs (kept in memory), small solid PNGs for /img/<name>.png, the h5 pages under /h5/ and the update file that the
 * newest version's download URL names (read from beside data.json, a placeholder). Makes its TLS key pair
 * (server.p12) and the app's trust store (trust.p12, password "changeit") with keytool on first start.
 * Usage: java -cp <classes>:<gson.jar> stubserver.Server <data.json> <tls-dir>
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Server {

    static final String PASS = "changeit", BUCKET = "example-bucket";
    // every host name the app's code uses (the same list as stubs/hosts)
    static final String[] HOSTS = {"api.shop.example", "api.shop-backend.example", "api.shop-service.example",
            "api.store.example", "api.demoshop.example", "api.sample-shop.example", "api.oss-sts.example",
            "api.demoapi.example", "dev-api.demogroup.example", "oss-cn-qingdao.aliyuncs.com",
            "example-bucket.oss-cn-qingdao.aliyuncs.com", "demoshop.oss-cn-qingdao.aliyuncs.com", "localhost"};

    static Shop shop;
    static String apkPath;
    static byte[] apk;
    static final Map<String, byte[]> pngs = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        shop = new Shop(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        apkPath = URI.create(shop.data.getAsJsonObject("version").get("download_url").getAsString()).getPath();
        apk = Files.readAllBytes(Paths.get(args[0]).resolveSibling(apkPath.substring(apkPath.lastIndexOf('/') + 1)));
        SSLContext ssl = tls(new File(args[1]));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", Server::handle);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
        System.out.println("READY");
        System.out.flush();
    }

    static void handle(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if (method.equals("PUT")) {
                // OSS object upload: virtual-host style (bucket in Host) or path-style (bucket as the first segment)
                String key = path.replaceFirst("^/+", "");
                if (!host.startsWith(BUCKET + ".") && key.startsWith(BUCKET + "/")) key = key.substring(BUCKET.length() + 1);
                // Any PUT is stored whatever its Authorization header holds, whereas OSS refuses a
                // write whose signature does not match unless the bucket allows public writes.
                shop.oss.put(key, body);
                StringBuilder md5 = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02X", b));
                ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", shop.hex(12).toUpperCase());
                ex.sendResponseHeaders(200, -1);
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", pngs.computeIfAbsent(path, Server::png));
            } else if (method.equals("GET") && path.equals(apkPath)) {
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else if (path.startsWith("/h5/") && path.endsWith(".html")) {
                String text = shop.h5(path.substring(4, path.length() - 5), q.get("pick_order_id"));
                send(ex, text == null ? 404 : 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body><p>"
                        + (text == null ? "Not Found" : text) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (!(ex instanceof HttpsExchange) && (Shop.OPEN.contains(path) || Shop.ROUTES.contains(path))) {
                // the backend's calls carry passwords and tokens: it takes them over https only
                send(ex, 403, "application/json; charset=utf-8", "{\"status\":403}".getBytes(StandardCharsets.UTF_8));
            } else {
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (!type.contains("json")) q.putAll(form(new String(body, StandardCharsets.UTF_8)));
                JsonObject r = shop.handle(path, q);
                send(ex, r == null ? 404 : 200, "application/json; charset=utf-8",
                        (r == null ? "{\"status\":404}" : r.toString()).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", new byte[0]);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    static Map<String, String> form(String s) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    /** A 96x96 PNG in one colour taken from the name. */
    static byte[] png(String name) {
        try {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
            for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(img, "png", o);
            return o.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Loads server.p12, first making it (and trust.p12, server.crt) with keytool if missing. */
    static SSLContext tls(File dir) throws Exception {
        dir.mkdirs();
        File key = new File(dir, "server.p12"), trust = new File(dir, "trust.p12"), crt = new File(dir, "server.crt");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        if (!key.exists()) {
            trust.delete();
            crt.delete();
            StringBuilder san = new StringBuilder("ip:127.0.0.1,dns:*.oss-cn-qingdao.aliyuncs.com");
            for (String h : HOSTS) san.append(",dns:").append(h);
            run(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=api.shop.example, O=hahagou stub", "-ext", "SAN=" + san, "-keystore", key.getPath(),
                    "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS);
        }
        if (!crt.exists()) run(keytool, "-exportcert", "-rfc", "-alias", "stub", "-keystore", key.getPath(),
                "-storepass", PASS, "-file", crt.getPath());
        if (!trust.exists()) run(keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", crt.getPath(),
                "-keystore", trust.getPath(), "-storetype", "PKCS12", "-storepass", PASS);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(key)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Runs keytool; its output goes to stderr, keeping stdout for READY and SMS lines. */
    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        System.err.write(readAll(p.getInputStream()));
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + String.join(" ", cmd));
    }
}
