// Stand-in for the app's own server (not available). A small working HTTP server on 127.0.0.1
// (JDK com.sun.net.httpserver + Gson) that serves the endpoints the client calls
// (com.veldenor.appframework.http.HttpApiServer and network.ApiService) from in-memory state.
//
// Start:  StandInBackend b = StandInBackend.start();  b.url() -> "http://127.0.0.1:<port>/";  b.stop();
//         or run main (optional argument: port), which prints the URL.
// Envelope: {"code":"20000","msg":"success","data":<non-null: {} or [] when there is nothing>};
//           errors {"code":<code>,"msg":<text shown by the client>,"data":null}.
// Login: routes that need it read the raw token from the Authorization header (the JiyuToken that
//        api/login and api/user/autoLogin hand out, format "jy.<48 hex>"); a missing or unknown token
//        is answered with code "20001", which the client treats as "log in again".
// SMS: api/sendLoginCode makes a 6-digit code per phone, prints it to this log (the stand-in of an
//      SMS gateway) and keeps it for lastCode(phone); a code is valid 5 minutes and once.
// One-key login: the carrier token accepted by api/user/autoLogin is "onekey:<phone>" (see
//                oneKeyToken); the one-key login stand-in hands it out for the phone it is set to.
// Paging: pages count from 1 (0 is read as 1); past the end a list page is [].
// Uploads: POST /upload and GET /file/<key>, see UploadRoutes.
// Payments: orders stay unpaid; only the test method markOrderPaid pays one.
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInBackend {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply written as is, without the envelope (used by the upload and file routes). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.segs = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** Path parameters when the path fits, else null. "{name...}" takes the rest of the path. */
        Map<String, String> match(String[] path) {
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segs.length; i++) {
                String s = segs[i];
                if (s.endsWith("...}")) {
                    if (i >= path.length) return null;
                    params.put(s.substring(1, s.length() - 4), String.join("/", Arrays.copyOfRange(path, i, path.length)));
                    return params;
                }
                if (i >= path.length) return null;
                if (s.startsWith("{")) params.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equals(path[i])) return null;
            }
            return segs.length == path.length ? params : null;
        }
    }

    private static final com.google.gson.Gson WITH_NULLS = Json.GSON.newBuilder().serializeNulls().create();
    final State state = new State();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService pool;
    final MeRoutes me;
    final UserRoutes users;
    final BottleRoutes bottles;
    final GameRoutes game;

    private StandInBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        state.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        bottles = new BottleRoutes(state);
        me = new MeRoutes(state, bottles);
        users = new UserRoutes(state, me);
        game = new GameRoutes(state, users);
        new UploadRoutes(state).register(this);
        users.register(this);
        bottles.register(this);
        new ImRoutes(state, bottles).register(this);
        me.register(this);
        game.register(this);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StandInBackend start() throws IOException {
        return start(0);
    }

    public static StandInBackend start(int port) throws IOException {
        StandInBackend b = new StandInBackend(port);
        b.server.start();
        State.log("listening on " + b.url());
        return b;
    }

    /** "http://127.0.0.1:<port>/", the client's BASE_URL. */
    public String url() {
        return state.baseUrl;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone (or account name), or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            State.Code c = state.codes.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** The carrier token the one-key login stand-in hands out for a phone number. */
    public static String oneKeyToken(String phone) {
        return UserRoutes.ONE_KEY_PREFIX + phone;
    }

    /** Test helper: signs the phone in (creating the user if new) and returns a session token. */
    public String tokenFor(String phone) {
        synchronized (state) {
            return users.signIn(phone, null).get("JiyuToken").toString();
        }
    }

    /** Test helper: signs the phone in as tokenFor does, a new user recorded as invited by refId. */
    public String tokenFor(String phone, Integer refId) {
        synchronized (state) {
            return users.signIn(phone, refId).get("JiyuToken").toString();
        }
    }

    /** Test-only: sets the user's coins (payment.jiyu_coin). */
    public void setCoins(int userId, int coins) {
        synchronized (state) {
            state.users.get(userId).coins = coins;
        }
    }

    /** Test helper: a copy of the reports received so far. */
    public List<Map<String, Object>> reports() {
        synchronized (state) {
            return new ArrayList<>(state.reports);
        }
    }

    /** Test helper: the user id of a phone, or -1. */
    public int userId(String phone) {
        synchronized (state) {
            Integer id = state.byPhone.get(phone);
            return id == null ? -1 : id;
        }
    }

    /** Test-only: marks a VIP order paid (its order_str), as the payment provider's notice would. */
    public boolean markOrderPaid(String orderStr) {
        synchronized (state) {
            return me.markPaid(orderStr);
        }
    }

    /** Test helper: the number of the user's last VIP order, or null. */
    public String lastOrder(int userId) {
        synchronized (state) {
            return me.lastOrder(userId);
        }
    }

    /** Test-only: answers the user's oldest unanswered feedback. */
    public boolean replyFeedback(int userId, String reply) {
        synchronized (state) {
            return me.reply(userId, reply);
        }
    }

    /** Test-only: sets the user's game balance (BMT). */
    public void setGameMoney(int userId, double money) {
        synchronized (state) {
            game.wallet(userId).money = money;
        }
    }

    /** Test-only: publishes a release (version code, notes in HTML) that index/index/version then offers;
     *  null notes withdraw it. */
    public void publishVersion(int code, String notes) {
        synchronized (state) {
            game.publish(code, notes);
        }
    }

    /** Test-only: draws the guess result of a level now (digit 0-9) and settles its guesses. */
    public void drawGuess(int level, int digit) {
        synchronized (state) {
            game.draw(level, digit);
        }
    }

    /** Test-only: sets the user's pay password, as index/passport/forget type 1 does. */
    public void setPayPassword(int userId, String password) {
        synchronized (state) {
            game.wallet(userId).payPassword = password;
        }
    }

    /** Test-only: gives the user a ball of a level (listed for sale at price when price > 0); returns its id. */
    public int giveBall(int userId, int level, double price) {
        synchronized (state) {
            return game.give(userId, level, price);
        }
    }

    void route(String method, String pattern, boolean auth, Handler h) {
        routes.add(new Route(method, pattern, auth, h));
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out.toArray(new String[0]);
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String[] segs = split(ex.getRequestURI().getPath());
        String path = String.join("/", segs);
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            Route found = null;
            Map<String, String> params = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> p = r.match(segs);
                if (p == null) continue;
                pathKnown = true;
                if (r.method.equals(method)) {
                    found = r;
                    params = p;
                    break;
                }
            }
            if (found == null) {
                State.log(method + " /" + path + " -> no such endpoint");
                send(ex, pathKnown ? 405 : 404, envelope(pathKnown ? "40500" : "40400", "接口不存在", null));
                return;
            }
            Req req = new Req(method, path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), raw, ex.getRequestHeaders().getFirst("Authorization"));
            req.params.putAll(params);
            Object data;
            synchronized (state) {
                if (found.auth) {
                    req.user = state.byToken(req.token);
                    if (req.user == null) throw new ApiError(ApiError.RELOGIN, "登录已失效，请重新登录");
                }
                data = found.handler.handle(req);
            }
            if (data instanceof Raw) {
                Raw rr = (Raw) data;
                ex.getResponseHeaders().set("Content-Type", rr.type);
                write(ex, rr.status, rr.body);
                return;
            }
            State.log(method + " /" + path + " -> 20000");
            send(ex, 200, envelope("20000", "success", data == null ? new LinkedHashMap<>() : data));
        } catch (ApiError e) {
            State.log(method + " /" + path + " -> " + e.code + " " + e.getMessage());
            send(ex, 200, envelope(e.code, e.getMessage(), null));
        } catch (Exception e) {
            State.log(method + " /" + path + " -> 50000 " + e);
            send(ex, 500, envelope("50000", "服务器内部错误", null));
        }
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static void send(HttpExchange ex, int status, Map<String, Object> envelope) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        String json = WITH_NULLS.toJson(envelope);
        write(ex, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(b.url());
        System.out.flush();
        Thread.currentThread().join();
    }
}
