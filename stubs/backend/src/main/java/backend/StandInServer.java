// Server stand-in for the app's HTTP API (the real server can't be had): a plain store of JSON by path
// on 127.0.0.1, answering in the envelope the app's BaseResponse reads. It knows no HR rule and holds no answer
// of its own: it starts from a seed file of path -> data, a write stores its body under its path, a read
// returns what is stored there (or an empty success), DELETE removes it. A seed key "METHOD path" gives what
// such a write answers; a seeded whole envelope (it has errcode) is sent as it is. Bodies that are not JSON
// (object uploads) are kept as bytes and served back as they came, a ranged read ("bytes=n-", "bytes=n-m") in part;
// a seeded "data:...;base64," string is held as such bytes. The object store's reads, which the app signs as https
// addresses on 127.0.0.1 without a port, are answered too: the same handler over https on port 443, with the
// certificate for 127.0.0.1 in standin.p12 (src/main/resources; the device's trust store names the same file).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    private final Map<String, JsonElement> json = new ConcurrentHashMap<>();
    private final Map<String, byte[]> bytes = new ConcurrentHashMap<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private HttpsServer https;

    /**
     * seed: a JSON object of path (relative to the base URL, optionally with "?query") -> data; a key
     * "METHOD path[?query]" (POST, PUT, PATCH, DELETE) -> the data that such a write answers.
     */
    public StandInServer(String seed) {
        load(seed);
    }

    /** Forgets everything (data, uploads, requests) and starts again from the seed. */
    public void load(String seed) {
        json.clear();
        bytes.clear();
        received.clear();
        if (seed != null && !seed.trim().isEmpty()) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(seed).getAsJsonObject().entrySet()) {
                String data = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
                if (data.startsWith("data:") && data.contains(";base64,")) {
                    bytes.put(key(e.getKey()), Base64.getDecoder().decode(data.substring(data.indexOf(";base64,") + 8)));
                } else {
                    json.put(key(e.getKey()), e.getValue());
                }
            }
        }
    }

    /**
     * Starts on 127.0.0.1 (port 0: any free port) and returns the base URL to give the app. The https side
     * on port 443 starts too if it can; if not (the port is taken, e.g. by another JVM's stand-in, or
     * not ours to bind), it is skipped with a message and only the object store's signed reads fail.
     */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        try {
            char[] password = "standin".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = StandInServer.class.getResourceAsStream("/standin.p12")) {
                keys.load(in, password);
            }
            // the JVM's TLS provider: Conscrypt under Robolectric (the JDK's own TLS fails to start its
            // named groups once Conscrypt comes first)
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.createContext("/", this::handle);
            https.start();
        } catch (IOException | GeneralSecurityException e) {
            System.err.println("StandInServer: https://127.0.0.1:443 not served (" + e + "): the object store's signed reads fail");
        }
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        if (https != null) {
            https.stop(0);
        }
    }

    /** What is stored under a path now (null if nothing). */
    public JsonElement get(String path) {
        return json.get(key(path));
    }

    /** Every request so far, as "METHOD path?query body". */
    public List<String> received() {
        return received;
    }

    private static String key(String path) {
        return path.replaceAll("^/+", "");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            // a path that starts "//" (the OSS SDK's puts to an endpoint given by address) reads as an authority
            String path = key(uri.getScheme() == null && uri.getRawAuthority() != null ? uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath());
            String query = ex.getRequestURI().getRawQuery();
            byte[] body = readAll(ex.getRequestBody());
            String text = new String(body, StandardCharsets.UTF_8);
            JsonElement parsed = parse(text);
            // an upload is noted by its size
            String shown = parsed != null ? text : "<" + body.length + " bytes>";
            received.add(method + " " + path + (query == null ? "" : "?" + query) + (body.length == 0 ? "" : " " + shown));
            switch (method) {
                case "POST":
                case "PUT":
                case "PATCH":
                    JsonElement old = json.get(path);
                    // a written object does not replace a list stored under the path, nor a list an object
                    if (parsed != null && (old == null || old.isJsonArray() == parsed.isJsonArray())) {
                        json.put(path, parsed);
                        bytes.remove(path);
                    } else if (parsed == null && body.length > 0) {
                        bytes.put(path, body);
                    }
                    answer(ex, seeded(method + " " + path, query));
                    return;
                case "DELETE":
                    json.remove(path);
                    bytes.remove(path);
                    answer(ex, seeded(method + " " + path, query));
                    return;
                default:
                    byte[] raw = bytes.get(path);
                    if (raw != null) {
                        sendBytes(ex, raw);
                        return;
                    }
                    answer(ex, seeded(path, query));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** What the seed or a write left under key?query, else under key (null if nothing). */
    private JsonElement seeded(String key, String query) {
        return query != null && json.containsKey(key + "?" + query) ? json.get(key + "?" + query) : json.get(key);
    }

    /**
     * Stored bytes; a ranged read "bytes=n-" gets them from n on, "bytes=n-m" from n to m (Aria's
     * download threads ask so), as an object store answers it.
     */
    private static void sendBytes(HttpExchange ex, byte[] raw) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range);
        int from = m.matches() ? Integer.parseInt(m.group(1)) : -1;
        if (from < 0 || from >= raw.length) {
            send(ex, 200, "application/octet-stream", raw);
            return;
        }
        int to = m.group(2).isEmpty() ? raw.length - 1 : Math.min(Integer.parseInt(m.group(2)), raw.length - 1);
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + raw.length);
        send(ex, 206, "application/octet-stream", java.util.Arrays.copyOfRange(raw, from, to + 1));
    }

    /**
     * The envelope of the app's BaseResponse: errcode "0" is success, data is the payload. Data that is
     * a whole envelope (it has errcode) is sent as it is.
     */
    private void answer(HttpExchange ex, JsonElement data) throws IOException {
        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("errcode")) {
            send(ex, 200, "application/json; charset=utf-8", data.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errcode", "0");
        envelope.addProperty("errmsg", "");
        envelope.add("data", data);
        send(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonElement parse(String text) {
        if (text.trim().isEmpty()) {
            return null;
        }
        try {
            return new JsonParser().parse(text);
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The one stand-in of this JVM, for tests: started on first use with the app's base URL
     * (bipolite.baseUrl) pointed at it, then reseeded on each call. It is kept in the system
     * properties under "bipolite.standin" and reached by reflection, so every class loader (each
     * Robolectric sandbox has its own) finds the same server. The app's object store setting
     * (bipolite.ossEndpoint) and log store (bipolite.logstoreUrl) point here too. Returns its base URL.
     */
    public static synchronized String serve(String seed) {
        Object shared = System.getProperties().get("bipolite.standin");
        try {
            if (shared == null) {
                shared = new StandInServer(seed);
                ((StandInServer) shared).start(0);
                System.getProperties().put("bipolite.standin", shared);
            } else {
                shared.getClass().getMethod("load", String.class).invoke(shared, seed);
            }
            // set again each time: a test with its own server may have moved the setting
            String baseUrl = (String) shared.getClass().getMethod("baseUrl").invoke(shared);
            System.setProperty("bipolite.baseUrl", baseUrl);
            // the object store (helper/oss) too: given by address, the OSS SDK puts the object
            // bytes to "/<object key>", which lands here as an upload
            System.setProperty("bipolite.ossEndpoint", baseUrl.substring(0, baseUrl.length() - 1));
            // and the error reporter's log store (eagleeyes)
            System.setProperty("bipolite.logstoreUrl", baseUrl + "logstores/eagle-eyes/track");
            return baseUrl;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The requests that reached the JVM's stand-in since its last seed ("METHOD path?query body"). */
    @SuppressWarnings("unchecked")
    public static List<String> requests() {
        return (List<String>) call("received");
    }

    /** What the JVM's stand-in holds under a path now, as JSON text (null if nothing). */
    public static String stored(String path) {
        Object shared = System.getProperties().get("bipolite.standin");
        try {
            Object data = shared.getClass().getMethod("get", String.class).invoke(shared, path);
            return data == null ? null : data.toString();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(String method) {
        Object shared = System.getProperties().get("bipolite.standin");
        try {
            return shared.getClass().getMethod(method).invoke(shared);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** args: [seed.json] [port]; prints the base URL and serves until stopped. */
    public static void main(String[] args) throws IOException {
        String seed = args.length > 0 ? new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8) : "";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        System.out.println(new StandInServer(seed).start(port));
    }
}
