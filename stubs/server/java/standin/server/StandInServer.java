/*
 * Stand-in for the shop's backend server (the real one cannot be had). A small working replacement:
 * the JDK's HTTP server and Gson, its state in memory, seeded from seed.json, listening on 127.0.0.1.
 * Every answer is {"code":..,"msg":..,"data":..} computed from that state.
 *
 *   java -cp <classes>:gson-2.8.9.jar standin.server.StandInServer [port]
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** Paths answered without a session. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("api/user/login", "api/user/loginByCode",
            "api/user/register", "api/user/findPassword", "api/sms/send", "api/app/version", "api/area/list",
            "api/area/locate"));

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state = State.load();
    private final Map<String, Req.Route> routes = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicInteger served = new AtomicInteger();

    private StandInServer(int port) throws IOException {
        Accounts.register(routes);
        Catalogue.register(routes);
        Sales.register(routes);
        Reports.register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts the server on 127.0.0.1 at that port (0 = a free port), with the seed's state. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** How many requests have been answered; with busy(), lets a caller wait until the app is quiet. */
    public int served() {
        return served.get();
    }

    public boolean busy() {
        return inFlight.get() > 0;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.port());
        System.out.println("stand-in server listening on http://127.0.0.1:" + server.port() + "/");
    }

    /* ============================ one exchange ============================ */

    private void exchange(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            Map<String, String> form = new HashMap<>();
            Map<String, Req.Upload> uploads = new HashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), form);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (b.find()) {
                    multipart(body, b.group(1), form, uploads);
                }
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
            }
            synchronized (state) {
                if (path.startsWith("file/") || path.startsWith("page/") || path.startsWith("download/")) {
                    servePage(ex, path, form, base);
                } else {
                    answer(ex, envelope(path, new Req(state, form, uploads, base)));
                }
            }
        } catch (Req.Refused refused) {
            answer(ex, State.map("code", refused.code, "msg", refused.getMessage(), "data", null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(ex, State.map("code", 500, "msg", "服务器异常", "data", null));
        } finally {
            ex.close();
            served.incrementAndGet();
            inFlight.decrementAndGet();
        }
    }

    /** Routes the request and wraps its answer (or refusal) in the envelope. */
    private Map<String, Object> envelope(String path, Req r) {
        Req.Route route = routes.get(path);
        if (route == null) {
            return State.map("code", 404, "msg", "接口不存在", "data", null);
        }
        try {
            String userid = state.sessions.get(r.str("token"));
            r.user = userid != null && userid.equals(r.str("userid")) ? state.user(userid) : null;
            if (r.user == null && !PUBLIC.contains(path)) {
                throw new Req.Refused(401, "登录已失效，请重新登录");
            }
            Object data = route.handle(r);
            return State.map("code", 200, "msg", r.msg, "data", data);
        } catch (Req.Refused refused) {
            return State.map("code", refused.code, "msg", refused.getMessage(), "data", null);
        }
    }

    private static void answer(HttpExchange ex, Map<String, Object> envelope) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /* ============================ files and pages (GET) ============================ */

    private void servePage(HttpExchange ex, String path, Map<String, String> query, String base) throws IOException {
        if (path.startsWith("file/")) {
            State.FileRec f = state.file(path.substring(5));
            if (f == null) {
                send(ex, 404, "text/plain; charset=utf-8", "图片不存在".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, contentType(f.name), f.bytes);
            return;
        }
        if (path.equals(state.app.get("versionDownloadUrl"))) {
            // The update the version answer advertises: a small stand-in package kept beside the seed.
            send(ex, 200, contentType(path), Files.readAllBytes(Paths.get("stubs/server", path.substring(path.lastIndexOf('/') + 1))));
            return;
        }
        State.Shop shop = query.get("shopId") == null ? null : state.shop(query.get("shopId"));
        String shopQuery = shop == null ? "" : "&amp;shopId=" + shop.shopId;
        String body;
        switch (path) {
            case "page/storeAgreement.html":
                body = "<h2>店铺注册协议</h2><p>一、店铺应如实填写店铺名称、地址和开店资料。</p>"
                        + "<p>二、店铺对会员卡余额和积分负责，按平台规则为会员提供消费、充值和积分兑换服务。</p>"
                        + "<p>三、平台保护店铺和会员的资料，不向第三方提供。</p>";
                break;
            case "page/accountApply.html":
                body = "<h2>申请收款账户</h2><p>" + (shop == null ? "" : shop.shopName) + "</p>"
                        + "<p><a id=\"submit\" href=\"" + base + "page/registerNotify.html?acceptStatus=1" + shopQuery
                        + "\">提交申请</a></p>";
                break;
            case "page/registerNotify.html":
                if (shop != null && query.containsKey("acceptStatus") && "none".equals(shop.payAccountState)) {
                    shop.payAccountState = "applied";
                }
                body = "<h2>申请已提交</h2><p>资料审核中，请耐心等待。</p>";
                break;
            case "page/wallet.html":
                BigDecimal balance = BigDecimal.ZERO;
                for (State.Order o : shop == null ? java.util.Collections.<State.Order>emptyList() : shop.orders) {
                    if ("102".equals(o.paymentMethod) || "13".equals(o.paymentMethod)) {
                        balance = balance.add(o.paidAmount);
                    }
                }
                body = "<h2>门店钱包</h2><p>余额：<span id=\"balance\">" + State.m(balance) + "</span>元</p>"
                        + "<p><a id=\"recharge\" href=\"" + base + "page/rechargeNotify.html?resultCode=PAY_SUCCESS"
                        + shopQuery + "\">充值</a></p>";
                break;
            case "page/rechargeNotify.html":
                body = "PAY_SUCCESS".equals(query.get("resultCode")) ? "<h2>充值完成</h2>" : "<h2>充值处理中</h2>";
                break;
            default:
                send(ex, 404, "text/plain; charset=utf-8", "页面不存在".getBytes(StandardCharsets.UTF_8));
                return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>店铺</title></head><body>" + body
                + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String contentType(String name) {
        String n = name == null ? "" : name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".gif")) {
            return "image/gif";
        } else if (n.endsWith(".webp")) {
            return "image/webp";
        }
        return "application/octet-stream";
    }

    /* ============================ request bodies ============================ */

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        try {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                if (!key.isEmpty()) {
                    form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new Req.Refused(400, "请求参数格式错误");
        }
    }

    /** multipart/form-data: text parts into the form, file parts into the uploads. */
    private static void multipart(byte[] body, String boundary, Map<String, String> form, Map<String, Req.Upload> uploads) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2; // after the CRLF (or "--" of the last one)
            int headerEnd = indexOf(body, blank, start);
            int next = headerEnd < 0 ? -1 : indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) {
                return;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    uploads.put(name.group(1), new Req.Upload(file.group(1), content));
                } else {
                    form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
