// Stand-in server: a local replacement for the app's backend, answering the protocol the app's
// ApiService and AI models speak, with its state kept in memory for the run.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** The request header that carries the login token (the app's OkHttpManager sends it). */
    public static final String TOKEN_HEADER = "token";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** /restApi calls answered without a token. */
    private static final Set<String> OPEN = Set.of(
            "/restApi/appUser/sendSms", "/restApi/appUser/smsLogin", "/restApi/appUser/accountLogin",
            "/restApi/appUser/accountRegister", "/restApi/appUser/forgetPwd",
            "/restApi/rule/getRulePrivacyAgreement", "/restApi/pay/getPayState", "/restApi/advent/getAdvent",
            "/restApi/version/getVersion", "/restApi/advent/getChannel", "/restApi/advent/getFunctions",
            "/restApi/advent/selectPopularize");

    interface Route {
        /** Answers the call: a Reply, or null when the route wrote the response itself. */
        Reply answer(Call call) throws Exception;
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    final Store store = new Store();
    private String baseUrl;

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        new AccountApi(this).register();
        new AdventApi(this).register();
        new RecordApi(this).register();
        new FileApi(this).register();
        new ChatApi(this).register();
        new LookupApi(this).register();
        new TranslateApi(this).register();
        new MemberApi(this).register();
        new FeedbackApi(this).register();
        new CompositionApi(this).register();
        new PaasEssayApi(this).register();
    }

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.server.start();
            s.baseUrl = "http://127.0.0.1:" + s.port();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not bind port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last sms code sent to this phone, or null when none was sent. */
    public String lastSmsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    /** Marks the account paid (getUser answers type "1" with an expTime) or unpaid again. */
    public void setPaid(String phone, boolean paid) {
        Store.User user = store.users.get(phone);
        if (user == null) {
            throw new IllegalArgumentException("no account " + phone);
        }
        user.expTime = paid ? Store.now(365) : null;
    }

    /** Announces a newer app version through getVersion (forceUpdate "1" or "0"); null restores the data file's. */
    public void publishVersion(String no, String forceUpdate) {
        store.version = no == null ? null : new String[]{no, forceUpdate};
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    void onPrefix(String prefix, Route route) {
        prefixRoutes.put(prefix, route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        boolean old = path.startsWith("/api/");
        try {
            Call call = new Call(this, exchange, path);
            Route route = routes.get(path);
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        route = e.getValue();
                        break;
                    }
                }
            }
            Reply reply;
            if (route == null) {
                reply = Reply.fail(404, "没有这个接口: " + path);
            } else if (path.startsWith("/restApi/") && !OPEN.contains(path) && call.user() == null) {
                reply = Reply.fail(10086, "登录已失效，请重新登录");
            } else {
                reply = route.answer(call);
            }
            if (reply != null) {
                send(exchange, 200, "application/json; charset=utf-8",
                        GSON.toJson(reply.envelope(old)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 200, "application/json; charset=utf-8",
                    GSON.toJson(Reply.fail(500, "服务器错误: " + e).envelope(old)).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8001;
        StandInServer s = start(port);
        System.out.println(s.baseUrl());
    }
}
