// Stand-in of the app's backend (the server behind ApiConfig.HTTP_URL, and the OSS bucket the app
// uploads to), run on this machine on 127.0.0.1.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers form POSTs to /qydj/user and /qydj/common by their "action" field with the envelope
 * {"code","data","desc"}, and serves every other path as the OSS object store (ObjectStore).
 * It also works as the HTTP proxy of the app (http.proxyHost=127.0.0.1, http.proxyPort=getPort()):
 * the OSS SDK 2.9.5 cannot upload to an IP or localhost endpoint without a configuration the app
 * does not pass, so it must keep a host name such as oss-cn-hangzhou.aliyuncs.com, whose requests
 * then reach this server through the proxy; requests to api.example/qydj/... land here too.
 * A request on "user" must carry the header "token" with its user's current token, or it is
 * answered code "6". Each part of the backend registers its actions in registerParts().
 */
public class BackendServer {
    public static final String CONTEXT = "/qydj/";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final ObjectStore objects;
    private final Map<String, Action> actions = new HashMap<>();

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        this.objects = new ObjectStore(store);
        registerParts();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Each part adds its actions here. */
    private void registerParts() {
        AccountActions.register(this);
        WalletActions.register(this);
        HomeActions.register(this);
        MineActions.register(this);
        OrderCentreActions.register(this);
        OrderingActions.register(this);
        CompanionActions.register(this);
    }

    /**
     * Starts a server on 127.0.0.1 (port 0 = a free port) with the seed file named by the system
     * property "backend.seed", by default stubs/backend/seed.json under the working directory.
     */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, new Store(System.getProperty("backend.seed", "stubs/backend/seed.json")));
    }

    /** Registers an action for path "user" or "common". */
    public void on(String path, String action, Action handler) {
        actions.put(path + "/" + action, handler);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for ApiConfig.HTTP_URL (and HTTP_PIC_URL): http://127.0.0.1:PORT/qydj/ */
    public String url() {
        return "http://127.0.0.1:" + getPort() + CONTEXT;
    }

    public Store store() {
        return store;
    }

    /** The last SMS code sent to this mobile (any type), or null. */
    public String lastSmsCode(String mobile) {
        return store.lastSms(mobile);
    }

    /** The bytes stored under this bucket and key, or null. */
    public byte[] object(String bucket, String key) {
        return store.object(bucket, key);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod())
                    && (path.equals(CONTEXT + "user") || path.equals(CONTEXT + "common"))) {
                answerAction(ex, path.substring(CONTEXT.length()));
            } else {
                objects.serve(ex);
            }
        } finally {
            ex.close();
        }
    }

    private void answerAction(HttpExchange ex, String path) throws IOException {
        Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String action = form.get("action");
        String token = ex.getRequestHeaders().getFirst("token");
        JSONObject out = new JSONObject(true);
        try {
            Action handler = actions.get(path + "/" + action);
            if (handler == null) {
                throw new Failure("15", "未知的操作：" + action);
            }
            Object data;
            synchronized (store) {
                User user = store.userByToken(token);
                if ("user".equals(path) && user == null) {
                    throw new Failure("6", "账号异端登录，请注意账号安全！");
                }
                data = handler.handle(new Request(path, action, form, user, store));
            }
            out.put("code", "0");
            out.put("data", data == null ? "" : data);
            out.put("desc", "");
        } catch (Failure f) {
            out.put("code", f.code);
            out.put("data", "");
            out.put("desc", f.desc);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.put("code", "1");
            out.put("data", "");
            out.put("desc", String.valueOf(e));
        }
        System.out.println("[backend] " + path + " " + action + " -> " + out.getString("code"));
        byte[] body = JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** Runs the server standalone: java backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend at " + server.url() + " ; objects at http://127.0.0.1:" + server.getPort()
                + "/BUCKET/KEY, or through the HTTP proxy 127.0.0.1:" + server.getPort());
    }
}
