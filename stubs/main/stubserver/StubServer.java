/*
 * Stand-in for the app's backend servers (the portal at BaseApplication.baseUrl and the other hosts the code names:
 * api.example, timp.client.example, api-server.example, oa.example, sso.example, app.vendor.example ...). They can't be
 * had here, so this one small HTTP server (the JDK's com.sun.net.httpserver) serves every endpoint the app calls, from
 * real state: users and passwords, SMS codes, tokens with expiry, menus, per-user lists. The app reaches it through the
 * JVM proxy settings (useAsProxy), so every named host lands here and the path picks the endpoint. The state starts from
 * data.json beside this file and then lives in memory. SMS codes are printed on the console, as a phone would show them.
 * For https the host's proxy is the CONNECT side (connectPort): it speaks TLS as the named host, with the certificate in
 * tls.p12 beside this file (made once with keytool, for the hosts the app names), and hands each request to the http side.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class StubServer {

    /** Lifetime of an access token. */
    static final long ACCESS_TOKEN_MILLIS = 2 * 60 * 60 * 1000L;
    static final long CODE_MILLIS = 5 * 60 * 1000L;

    /** Password of tls.p12, the stand-in's key and certificate (also the trust store the host points the JVM at). */
    public static final String TLS_PASSWORD = "stubserver";

    private final HttpServer server;
    private final ServerSocket connect;
    private final SSLContext tls;
    private final File dir;
    private final JsonObject data;
    /** The other areas of endpoints, each with its own data file. */
    private final List<Api> apis = new ArrayList<>();
    private final Map<String, Session> tokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> codes = new ConcurrentHashMap<>(); // purpose:phone -> {code, expiry}
    private final Map<String, String> inbox = new ConcurrentHashMap<>();
    private final Random random = new Random();

    static final class Session {
        final JsonObject user;
        final long expiry;

        Session(JsonObject user, long expiry) {
            this.user = user;
            this.expiry = expiry;
        }
    }

    /** An area of endpoints: returns the reply for a path of its own, or null. The session is null without a valid token. */
    interface Api {
        Object handle(Call c, Session s);
    }

    private StubServer(int port, File dir) throws IOException {
        this.dir = dir;
        data = load("data.json");
        // The areas, one line each:
        apis.add(new WorkbenchApi(this));
        apis.add(new FilesApi(this));
        apis.add(new PeopleApi(this));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        tls = tlsContext(new File(dir, "tls.p12"));
        connect = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (!connect.isClosed()) {
                try {
                    Socket s = connect.accept();
                    daemon(() -> tunnel(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static SSLContext tlsContext(File keyStore) throws IOException {
        try (InputStream in = Files.newInputStream(keyStore.toPath())) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, TLS_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, TLS_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stubserver-connect");
        t.setDaemon(true);
        t.start();
    }

    /** Answers CONNECT host:port, then speaks TLS as that host and relays the decrypted requests to the http side. */
    private void tunnel(Socket client) {
        try {
            StringBuilder head = new StringBuilder();
            InputStream in = client.getInputStream();
            for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) != -1; ) {
                head.append((char) b);
            }
            OutputStream out = client.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                client.close();
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, null, client.getPort(), true);
            secure.setUseClientMode(false);
            Socket http = new Socket("127.0.0.1", port());
            daemon(() -> relay(secure, http));
            relay(http, secure);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies one socket's input to the other's output; when either side ends, both are closed. */
    private static void relay(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // the other side closed
        }
        close(from);
        close(to);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** Starts a server on the given port (0 = any free one) with the data file stubs/main/stubserver/data.json. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, new File("stubs/main/stubserver"));
    }

    /** Reads a data file of this server. */
    JsonObject load(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The port that answers CONNECT, the proxy for https. */
    public int connectPort() {
        return connect.getLocalPort();
    }

    /** Points the JVM's HTTP proxy at this server, so every host the app names is served here. */
    public StubServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
        return this;
    }

    public void stop() {
        server.stop(0);
        try {
            connect.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** The last SMS this server sent to a phone number, as the phone would show it (null if none). */
    public String inbox(String phone) {
        return inbox.get(phone);
    }

    // ---------------------------------------------------------------- dispatch

    static final class Call {
        final HttpExchange ex;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final String body;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            String p = ex.getRequestURI().getPath();
            path = p.startsWith("/") ? p.substring(1) : p;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    String k = i < 0 ? pair : pair.substring(0, i);
                    String v = i < 0 ? "" : pair.substring(i + 1);
                    query.put(decode(k), decode(v));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        String q(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Call c = new Call(ex);
            Object reply = route(c);
            if (reply instanceof byte[]) {
                send(ex, 200, (byte[]) reply, contentType(c.path));
            } else if (reply == null) {
                send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            } else {
                send(ex, 200, new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".html")) return "text/html;charset=utf-8";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private Object route(Call c) {
        switch (c.path) {
            case "rest/authenticateByCode":
                return authenticate(c);
            case "app/sendLoginVerCode":
                return sendCode(c, "login");
            case "app/sendEditPwdVerCode":
                return sendCode(c, "editPwd");
            case "app/editPwd":
                return editPwd(c);
            case "app/workbench/startupImg":
                return list(data.getAsJsonArray("banners"));
            case "privacy.html":
                return page("隐私政策", data.get("privacy").getAsString());
            default:
                break;
        }
        if (c.path.startsWith("files/") && c.path.endsWith(".png")) {
            return png(c.path);
        }
        Session s = session(c);
        if (c.path.startsWith("rest/") && s == null) {
            return result(403, "登录已过期，请重新登录");
        }
        Object reply = s == null ? null : routeSigned(c, s);
        for (int i = 0; reply == null && i < apis.size(); i++) {
            reply = apis.get(i).handle(c, s);
        }
        return reply;
    }

    /** The endpoints that need a valid Bearer token. */
    private Object routeSigned(Call c, Session s) {
        switch (c.path) {
            case "rest/refresh":
                tokens.remove(bearer(c));
                return ok(issueTokens(s.user));
            case "rest/workbenchAppUserInfo/save":
                s.user.addProperty("appVersion", c.q("version"));
                return result(0, "success");
            case "rest/workbench/apply/token": {
                JsonObject d = new JsonObject();
                d.addProperty("token", "zsg-" + UUID.randomUUID());
                return ok(d);
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    JsonObject user(String accountOrPhone) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (accountOrPhone.equals(u.get("account").getAsString()) || accountOrPhone.equals(u.get("phone").getAsString())) {
                return u;
            }
        }
        return null;
    }

    private Object authenticate(Call c) {
        String auth = c.header("Authorization");
        String basic = auth.startsWith("Basic ") ? auth.substring(6).trim() : "";
        JsonObject u;
        if (!basic.isEmpty()) {
            String[] pair = new String(Base64.getDecoder().decode(basic), StandardCharsets.UTF_8).split(":", 2);
            u = user(pair[0]);
            if (u == null || pair.length < 2 || !pair[1].equals(u.get("password").getAsString())) {
                return result(1, "坏的凭证");
            }
        } else {
            JsonObject body = c.json();
            String account = body.has("account") ? body.get("account").getAsString() : c.q("account");
            String code = body.has("verCode") ? body.get("verCode").getAsString() : c.q("verCode");
            u = user(account);
            if (u == null) {
                return result(1, "用户不存在");
            }
            if (!takeCode("login", u.get("phone").getAsString(), code)) {
                return result(1, "验证码错误或已过期");
            }
        }
        JsonObject reply = ok(issueTokens(u));
        JsonObject extend = new JsonObject();
        extend.addProperty("region", u.get("region").getAsString());
        reply.add("_extend", extend);
        return reply;
    }

    private JsonObject issueTokens(JsonObject u) {
        long now = System.currentTimeMillis();
        String access = UUID.randomUUID().toString();
        tokens.put(access, new Session(u, now + ACCESS_TOKEN_MILLIS));
        JsonObject a = new JsonObject();
        a.addProperty("token", access);
        a.addProperty("exp", time(now + ACCESS_TOKEN_MILLIS));
        JsonObject r = new JsonObject();
        r.addProperty("token", UUID.randomUUID().toString());
        r.addProperty("exp", time(now + 7 * 24 * 60 * 60 * 1000L));
        JsonObject d = new JsonObject();
        d.add("accessToken", a);
        d.add("refreshToken", r);
        return d;
    }

    private static String bearer(Call c) {
        String auth = c.header("Authorization");
        return auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
    }

    private Session session(Call c) {
        Session s = tokens.get(bearer(c));
        if (s == null || s.expiry < System.currentTimeMillis()) {
            return null;
        }
        return s;
    }

    private Object sendCode(Call c, String purpose) {
        String phone = c.q("phone");
        if (user(phone) == null) {
            return result(1, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_MILLIS)});
        inbox.put(phone, code);
        System.out.println("[sms] " + phone + ": " + code);
        return result(0, "发送成功");
    }

    /** A code is good once, for its purpose, until it expires. */
    private boolean takeCode(String purpose, String phone, String code) {
        String[] issued = codes.get(purpose + ":" + phone);
        if (issued == null || !issued[0].equals(code) || Long.parseLong(issued[1]) < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(purpose + ":" + phone);
        return true;
    }

    private Object editPwd(Call c) {
        JsonObject body = c.json();
        String phone = body.has("phone") ? body.get("phone").getAsString() : c.q("phone");
        String code = body.has("code") ? body.get("code").getAsString() : c.q("code");
        String password = body.has("password") ? body.get("password").getAsString() : c.q("password");
        String confirm = body.has("confirmPassword") ? body.get("confirmPassword").getAsString() : c.q("confirmPassword");
        JsonObject u = user(phone);
        if (u == null) {
            return result(1, "该手机号未注册");
        }
        if (password.length() < 6 || !password.equals(confirm)) {
            return result(1, "两次密码输入不一致");
        }
        if (!takeCode("editPwd", phone, code)) {
            return result(1, "验证码错误或已过期");
        }
        u.addProperty("password", password);
        return result(0, "修改成功");
    }

    // ---------------------------------------------------------------- replies

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static JsonObject result(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject ok(JsonElement d) {
        JsonObject o = result(0, "success");
        o.add("data", d);
        return o;
    }

    static JsonObject list(JsonArray datas) {
        JsonObject o = result(0, "success");
        o.add("datas", datas);
        return o;
    }

    /** A picture for an image file: one solid colour, picked from its name. */
    static byte[] png(String name) {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.4f, 0.9f));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static byte[] page(String title, String text) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
