// API server stand-in: a small working replacement of the hotel API (http://api.hotel-app.example/), which
// cannot be had here. It serves every endpoint ServerApi calls, on 127.0.0.1 only, doing the work on the seed
// data (seed.json) and in-memory state (HotelApi), plus the placeholder PNGs, banner pages and the app
// download that its replies name. Alone, from the repository root (or with seed.json on the classpath):
// java -cp <classes>:<gson.jar> apistub.HotelApiServer [port]; the app then runs with -Dapi.base=<its base>.
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * One handler bound to "/" routes each request by path: image, package and banner paths are
 * answered directly, and every other path has its body parsed as a JSON object and passed to
 * HotelApi.call with the path minus its leading slash. All access to the shared HotelApi state
 * holds its lock. A null reply becomes a 404, bad JSON a failure reply, and any runtime exception
 * a 500.
 */
public class HotelApiServer implements HttpHandler {
    private final HttpServer server;
    private final HotelApi api;

    private HotelApiServer(HttpServer server, HotelApi api) {
        this.server = server;
        this.api = api;
    }

    /** Starts the stand-in on 127.0.0.1 at port (0 = a free port) with fresh state from the seed. */
    public static HotelApiServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            HotelApiServer stand = new HotelApiServer(http, new HotelApi(Seed.load()));
            http.createContext("/", stand);
            http.start();
            return stand;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base to give the app as api.base. */
    public String getBase() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code sendCode last issued for this phone and type (what the SMS would carry), or null. */
    public String getCode(String mobile, int type) {
        synchronized (api) {
            return api.issuedCode(mobile, type);
        }
    }

    /** Runs the stand-in until the process ends; args[0] is the port (default 8080). */
    public static void main(String[] args) {
        HotelApiServer stand = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("HotelApiServer running: -Dapi.base=" + stand.getBase());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
            byte[] body = read(exchange.getRequestBody());
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                // banners wide, pictures square; the colour follows the path
                int rgb = (path.hashCode() & 0xffffff) | 0x303030;
                send(exchange, 200, "image/png", png(path.startsWith("/img/banner/") ? 32 : 16, 16, rgb));
            } else if (path.startsWith("/download/") && path.endsWith(".apk")) {
                send(exchange, 200, "application/vnd.android.package-archive",
                        ("placeholder package " + path.substring(10)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/web/banner/")) {
                String title;
                synchronized (api) {
                    title = api.bannerTitle(path.substring(12));
                }
                send(exchange, title == null ? 404 : 200, "text/html; charset=utf-8",
                        ("<html><body><h1>" + (title == null ? "页面不存在" : title) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject reply;
                try {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    JsonElement json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                    synchronized (api) {
                        reply = json.isJsonObject() ? api.call(path.substring(1), json.getAsJsonObject(), base) : HotelApi.fail("请求格式错误");
                    }
                } catch (JsonSyntaxException e) {
                    reply = HotelApi.fail("请求格式错误");
                }
                sendJson(exchange, reply == null ? 404 : 200, reply == null ? HotelApi.fail("接口不存在") : reply);
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, HotelApi.fail("服务器错误：" + e));
        } finally {
            exchange.close();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, int code, JsonObject reply) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** A solid-colour RGB PNG of w x h. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                deflate.write(0);
                for (int x = 0; x < w; x++) {
                    deflate.write(rgb >> 16);
                    deflate.write(rgb >> 8);
                    deflate.write(rgb);
                }
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(w);
        ihdr.writeInt(h);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(data, "IHDR", header.toByteArray());
        chunk(data, "IDAT", pixels.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
