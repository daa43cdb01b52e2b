// Stand-in for the app's REST server (api/ApiService and api/ActivityApi), for tests and the README's start command:
// not the real server. It answers every endpoint the app calls, in the JSON shapes of the app's pojo/entity classes,
// from stubs/server/seed.json and from what earlier calls stored, all in memory. Written from the app's calls only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * One server answers both base addresses (ApiService's api/... paths and ActivityApi's fuli/). ApiService answers
 * come in the envelope ResponseMapper unpacks: code (0 ok, 10 = local list outdated, drop it and keep this page,
 * 101/102 = session bad/missing, others = message shown), msg, data, time (server seconds). Login (POST api/oauth/)
 * sets the cookie ZBSESSION; account endpoints need it. Lists page by ops/ver/size: ops 0 with the newest local
 * ver gives what is newer (removed ones too, rem=true), ops 1 with the oldest local ver gives the next older page.
 */
public final class ApiServer {

    /** One request as received; tests read these back. */
    public static final class Received {
        public final String method, path, body, cookie, uin;
        public final Map<String, String> query;

        Received(String method, String path, Map<String, String> query, String body, String cookie, String uin) {
            this.method = method; this.path = path; this.query = query; this.body = body; this.cookie = cookie; this.uin = uin;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query + (body.isEmpty() ? "" : " " + body);
        }
    }

    public static final String COOKIE = "ZBSESSION";
    private static ApiServer shared;

    private final File seed;
    private final Gson gson = new Gson();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    /** Paths (as in requests(path)) answered as a failing server does, with that code (404 is sent as HTTP 404). */
    public final Map<String, Integer> failing = new java.util.concurrent.ConcurrentHashMap<>();
    /** Paths whose answers wait until their latch opens (at most 30 s), as a slow server's do. */
    public final Map<String, java.util.concurrent.CountDownLatch> held = new java.util.concurrent.ConcurrentHashMap<>();
    private JsonObject data;
    private long version;
    private HttpServer http;
    private String base;

    public ApiServer() {
        this(findSeed());
    }

    public ApiServer(File seed) {
        this.seed = seed;
        reset();
        routes();
    }

    /** The server of this class loader, started once, with the app's base-address properties pointed at it. */
    public static synchronized ApiServer shared() {
        if (shared == null) {
            shared = new ApiServer();
            shared.start();
            shared.pointApp();
        }
        return shared;
    }

    /** Runs the server alone (for curl): prints the base address and serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(new ApiServer().start());
        Thread.currentThread().join();
    }

    /** Starts on 127.0.0.1 with an ephemeral port; returns the base address, e.g. http://127.0.0.1:40123/ */
    public synchronized String start() {
        if (http == null) {
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            http.createContext("/", this::handle);
            // Started from a daemon thread, so the dispatcher thread is a daemon too and never holds the JVM open.
            Thread t = new Thread(http::start);
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        }
        return base;
    }

    /** Sets mzorkbox.api and mzorkbox.activity (read by ApiClient) to this server; returns the base address. */
    public String pointApp() {
        System.setProperty("mzorkbox.api", start());
        System.setProperty("mzorkbox.activity", base);
        return base;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public String base() {
        return base;
    }

    /** Back to the seed: data, users, files and the request log. Sessions stay, so a logged-in app stays in. */
    public synchronized void reset() {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed " + seed, e);
        }
        users.clear();
        files.clear();
        received.clear();
        failing.clear();
        held.clear();
        version = maxVer(data);
    }

    /** Opens a session for uin as a login would; returns the Cookie header value (for ApiClient.setCookie). */
    public synchronized String login(String uin) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, uin);
        user(uin);
        return COOKIE + "=" + token;
    }

    public List<Received> requests() {
        return new ArrayList<>(received);
    }

    /** Requests to one path, written without the leading slash, e.g. "api/member/checkin". */
    public List<Received> requests(String path) {
        return received.stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    /** The shared data (content lists, categories, status, version, activities ...), live. */
    public synchronized JsonObject data() {
        return data;
    }

    /** One account's data (profile, score, checkins, favorites, cdkeys, friends, messages, records ...), live. */
    public synchronized JsonObject user(String uin) {
        return users.computeIfAbsent(uin, u -> {
            JsonObject t = obj(data, "user").deepCopy();
            obj(t, "profile").addProperty("uin", u);
            return t;
        });
    }

    private static File findSeed() {
        String p = System.getProperty("mzorkbox.seed");
        if (p != null) return new File(p);
        File f = new File("stubs/server/seed.json");
        if (f.isFile()) return f;
        try {
            File dir = new File(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                f = new File(dir, "stubs/server/seed.json");
                if (f.isFile()) return f;
            }
        } catch (Exception ignored) {
        }
        throw new IllegalStateException("stubs/server/seed.json not found; set -Dmzorkbox.seed");
    }

    // ---------------------------------------------------------------- plumbing

    interface H {
        Object on(Call c) throws Exception;
    }

    /** An answer with a code other than 0. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A JSON answer sent as is, without the envelope (ActivityApi). */
    static final class Raw {
        final JsonElement json;

        Raw(JsonElement json) {
            this.json = json;
        }
    }

    final class Call {
        final Matcher m;
        final Map<String, String> q;
        final byte[] raw;
        final String cookie, uin;
        final Map<String, String> headers = new LinkedHashMap<>();
        int code;

        Call(Matcher m, Map<String, String> q, byte[] raw, String cookie, String uin) {
            this.m = m; this.q = q; this.raw = raw; this.cookie = cookie; this.uin = uin;
        }

        String v(int i) {
            return m.group(i);
        }

        String s(String k) {
            return q.get(k);
        }

        long l(String k, long def) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
        }

        int i(String k, int def) {
            return (int) l(k, def);
        }

        double d(String k) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        }

        JsonElement json() {
            return JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        }

        /** The logged-in account, or null. */
        JsonObject user() {
            return uin == null ? null : ApiServer.this.user(uin);
        }

        /** The logged-in account; without a session the app gets 102 (no cookie) or 101 (unknown cookie). */
        JsonObject me() {
            if (uin != null) return user();
            if (cookie == null || cookie.trim().isEmpty()) throw new Fail(102, "未授权，请重新登录");
            throw new Fail(101, "session校验失败，请重新登录");
        }
    }

    private void on(String spec, H h) {
        String[] p = spec.split(" ");
        routes.add(new Object[]{p[0], Pattern.compile(p[1].replaceAll("\\{\\w+}", "([^/]+)")), h});
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            java.util.concurrent.CountDownLatch gate = held.get(path);
            if (gate != null) try {
                gate.await(30, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String body = ct.startsWith("multipart/") ? "<multipart " + parts(raw).stream().map(Map.Entry::getKey).collect(Collectors.toList()) + ">" : new String(raw, StandardCharsets.UTF_8);
            synchronized (this) {
                String uin = uinOf(cookie);
                received.add(new Received(ex.getRequestMethod(), path, q, body, cookie, uin));
                for (Object[] r : routes) {
                    Matcher m = ((Pattern) r[1]).matcher(path);
                    if (!r[0].equals(ex.getRequestMethod()) || !m.matches()) continue;
                    Call c = new Call(m, q, raw, cookie, uin);
                    JsonObject env = new JsonObject();
                    Object out;
                    try {
                        if (failing.containsKey(path)) throw new Fail(failing.get(path), "服务器繁忙，请稍后再试");
                        out = ((H) r[2]).on(c);
                    } catch (Fail f) {
                        c.code = f.code;
                        env.addProperty("msg", f.getMessage());
                        out = null;
                    } catch (Exception e) {
                        c.code = 500;
                        env.addProperty("msg", String.valueOf(e));
                        out = null;
                    }
                    c.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
                    if (c.code == 404) {
                        ex.sendResponseHeaders(404, -1);
                    } else if (out instanceof byte[]) {
                        send(ex, "application/octet-stream", (byte[]) out);
                    } else if (out instanceof Raw) {
                        send(ex, "application/json; charset=utf-8", gson.toJson(((Raw) out).json).getBytes(StandardCharsets.UTF_8));
                    } else {
                        env.addProperty("code", c.code);
                        if (!env.has("msg")) env.addProperty("msg", "ok");
                        env.add("data", out instanceof JsonElement ? (JsonElement) out : gson.toJsonTree(out));
                        env.addProperty("time", now());
                        send(ex, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
                    }
                    return;
                }
            }
            ex.sendResponseHeaders(404, -1);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    /** The file parts of a multipart body: file name and bytes. */
    private static List<Map.Entry<String, byte[]>> parts(byte[] raw) {
        List<Map.Entry<String, byte[]>> out = new ArrayList<>();
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        int nl = s.indexOf("\r\n");
        if (nl < 0) return out;
        String boundary = s.substring(0, nl);
        for (String part : s.split(Pattern.quote(boundary))) {
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (!fm.find() || start < 0) continue;
            String content = part.substring(start + 4, Math.max(start + 4, part.length() - 2));
            out.add(new AbstractMap.SimpleEntry<>(fm.group(1).replaceAll("[^\\w.-]", "_"), content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return out;
    }

    private String uinOf(String cookie) {
        if (cookie != null) for (String kv : cookie.split(";")) {
            int i = kv.indexOf('=');
            String uin = sessions.get(i < 0 ? kv.trim() : kv.substring(i + 1).trim());
            if (uin != null) return uin;
        }
        return null;
    }

    // ---------------------------------------------------------------- JSON helpers

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) o.add(k, e = new JsonArray());
        return e.getAsJsonArray();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonObject()) o.add(k, e = new JsonObject());
        return e.getAsJsonObject();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static long num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : (long) e.getAsDouble();
    }

    static boolean flag(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /** The first item whose key has value v (removed ones count only if live is false). */
    static JsonObject find(JsonArray a, String k, String v, boolean live) {
        for (JsonObject o : objs(a)) if (String.valueOf(v).equals(str(o, k)) && !(live && flag(o, "rem"))) return o;
        return null;
    }

    static JsonObject must(JsonObject o, String what) {
        if (o == null) throw new Fail(1, what + "不存在");
        return o;
    }

    static boolean has(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    static void mark(JsonArray a, String v, boolean on) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(v)) a.remove(i);
        if (on) a.add(v);
    }

    static long count(JsonArray a) {
        return objs(a).stream().filter(o -> !flag(o, "rem")).count();
    }

    JsonObject of(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    JsonArray list(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static long maxVer(JsonElement e) {
        long max = 0;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) max = Math.max(max, maxVer(x));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
            max = Math.max(max, x.getKey().equals("ver") && x.getValue().isJsonPrimitive() ? x.getValue().getAsLong() : maxVer(x.getValue()));
        return max;
    }

    private long next() {
        return ++version;
    }

    /** A copy with the asking account's own flags (thumbed up, favourite, exchanged). */
    private JsonObject view(JsonObject o, JsonObject me) {
        if (me == null) return o;
        JsonObject c = o.deepCopy();
        String id = str(o, "id");
        if (c.has("hasthumbup")) c.addProperty("hasthumbup", has(arr(me, "votes"), id));
        if (c.has("hasThumb")) c.addProperty("hasThumb", has(arr(me, "votes"), "c" + id));
        if (c.has("hasfavorited")) c.addProperty("hasfavorited", find(arr(me, "favorites"), "id", id, true) != null);
        if (c.has("isFavorite")) c.addProperty("isFavorite", has(arr(me, "bookFavorites"), id));
        if (c.has("changeNum")) {
            long n = num(obj(me, "exchanged"), id);
            c.addProperty("changeNum", n);
            c.addProperty("isMaxChange", num(c, "maxNum") > 0 && n >= num(c, "maxNum"));
        }
        return c;
    }

    /** Version paging, see the class comment. More newer items than one page: code 10. */
    private JsonArray page(JsonArray src, Predicate<JsonObject> keep, int ops, long ver, int size, Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : objs(src)) {
            long v = num(o, "ver");
            boolean skip = ops == 1 ? ver > 0 && v >= ver || flag(o, "rem") : ver > 0 ? v <= ver : flag(o, "rem");
            if (!skip && (keep == null || keep.test(o))) l.add(o);
        }
        l.sort(Comparator.comparingLong((JsonObject o) -> num(o, "ver")).reversed());
        if (ops == 0 && ver > 0 && l.size() > size) c.code = 10;
        JsonObject me = c.user();
        return list(l.stream().limit(size).map(o -> view(o, me)).collect(Collectors.toList()));
    }

    private JsonArray page(JsonArray src, Predicate<JsonObject> keep, Call c) {
        return page(src, keep, c.i("ops", 0), c.l("ver", 0), c.i("size", 20), c);
    }

    private JsonArray all(JsonArray src) {
        return list(objs(src).stream().filter(o -> !flag(o, "rem")).collect(Collectors.toList()));
    }

    /** Every copy of an article (news, recommend, strategy, discovery, fan news) with this id. */
    private List<JsonObject> articles(String id) {
        List<JsonObject> l = new ArrayList<>();
        for (String k : new String[]{"news", "recommendNews", "recommendHeads", "strategies", "discoveries", "fanNews"})
            for (JsonObject o : objs(arr(data, k))) if (id.equals(str(o, "id"))) l.add(o);
        return l;
    }

    private void bump(String id, String key, long delta) {
        for (JsonObject o : articles(id)) o.addProperty(key, Math.max(0, num(o, key) + delta));
    }

    /** Appends a report (device, position, online, read marker, share ...) to the account's records, or the shared ones. */
    private JsonObject rec(Call c, String key, JsonElement v) {
        JsonObject me = c.user();
        arr(me != null ? me : data, key).add(v);
        return new JsonObject();
    }

    private String abs(String url) {
        return url == null || url.startsWith("http") ? url : base + url;
    }

    private JsonArray upload(Call c, JsonObject me) {
        JsonArray out = new JsonArray();
        parts(c.raw).forEach(part -> {
            String file = next() + "_" + part.getKey();
            files.put(file, part.getValue());
            arr(me, "uploads").add(file);
            out.add(of("finename", file, "url", base + "files/" + file));
        });
        if (out.size() == 0) throw new Fail(1, "没有文件");
        return out;
    }

    private String url(JsonArray uploaded) {
        return str(uploaded.get(0).getAsJsonObject(), "url");
    }

    private JsonObject player(String id, JsonObject me) {
        JsonObject p = find(arr(data, "players"), "id", id, true);
        if (p == null && users.containsKey(id)) {
            JsonObject u = obj(users.get(id), "profile");
            p = of("id", id, "nickName", str(u, "nickName"), "headIcon", str(u, "head"), "isMan", flag(u, "isMan"), "province", str(u, "province"),
                    "city", str(u, "city"), "mood", str(u, "mood"), "gameNickName", str(u, "gameNickName"), "gameAreaName", str(u, "gameAreaName"),
                    "gameServerName", str(u, "gameServerName"), "photo", arr(u, "photos"), "medals", arr(u, "medals"), "level", num(obj(users.get(id), "level"), "level"));
        }
        JsonObject out = must(p, "用户").deepCopy();
        out.addProperty("isFriend", me != null && find(arr(me, "friends"), "friendUin", id, true) != null);
        return out;
    }

    private static double km(JsonObject p, double lng, double lat) {
        double dx = (p.get("longitude").getAsDouble() - lng) * 111.32 * Math.cos(Math.toRadians(lat));
        double dy = (p.get("latitude").getAsDouble() - lat) * 110.57;
        return Math.sqrt(dx * dx + dy * dy);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // account
        on("POST api/oauth/", c -> {
            JsonObject req = c.json().getAsJsonObject();
            String uin = str(req, "uin");
            if (uin == null || uin.isEmpty()) throw new Fail(1, "缺少uin");
            String cookie = login(uin);
            c.headers.put("Set-Cookie", cookie + "; Path=/; HttpOnly");
            JsonObject profile = obj(user(uin), "profile");
            for (String k : new String[]{"nickName", "head", "city", "mood", "birthday"})
                if (str(req, k) != null && !str(req, k).isEmpty()) profile.addProperty(k, str(req, k));
            arr(user(uin), "logins").add(req);
            return profile;
        });
        on("GET api/member", c -> {
            JsonObject me = c.me(), p = obj(me, "profile").deepCopy();
            p.add("userLevel", obj(me, "level"));
            return p;
        });
        on("POST api/member/edit", c -> {
            JsonObject p = obj(c.me(), "profile");
            c.json().getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            return new JsonObject();
        });
        on("POST api/member/uploadhead", c -> {
            JsonObject me = c.me();
            JsonArray up = upload(c, me);
            obj(me, "profile").addProperty("head", url(up));
            return up.get(0);
        });
        on("POST api/member/uploadphoto", c -> {
            JsonObject me = c.me();
            JsonArray up = upload(c, me);
            arr(obj(me, "profile"), "photos").add(url(up));
            return up.get(0);
        });
        on("POST api/star/uploadphoto", c -> upload(c, c.me()).get(0));
        on("POST api/file/upload", c -> upload(c, c.me()));
        on("POST api/file/remove", c -> {
            JsonObject me = c.me();
            for (JsonElement e : c.json().getAsJsonArray()) {
                String u = e.getAsString();
                files.remove(u.substring(u.lastIndexOf('/') + 1));
                mark(arr(obj(me, "profile"), "photos"), u, false);
                mark(arr(obj(me, "enroll"), "photos"), u, false);
                arr(me, "removedFiles").add(u);
            }
            return new JsonObject();
        });
        on("GET files/{name}", c -> {
            if (!files.containsKey(c.v(1))) throw new Fail(404, "文件不存在");
            return files.get(c.v(1));
        });
        on("GET api/level", c -> obj(c.me(), "level"));
        on("GET api/level/list", c -> arr(c.me(), "tasks"));
        on("GET api/level/accact", c -> rec(c, "accelerations", of("time", now())));
        on("GET api/member/bindstatus", c -> obj(c.me(), "bindStatus"));
        on("GET api/member/sendcode/{phone}", c -> {
            JsonObject me = c.me();
            me.addProperty("smsPhone", c.v(1));
            me.addProperty("smsCode", String.format("%06d", (int) (Math.random() * 1000000)));
            return new JsonObject();
        });
        on("POST api/member/bindphone", c -> {
            JsonObject me = c.me(), req = c.json().getAsJsonObject();
            if (!String.valueOf(str(req, "code")).equals(str(me, "smsCode")) || !String.valueOf(str(req, "phonenumber")).equals(str(me, "smsPhone")))
                throw new Fail(1, "验证码错误");
            obj(me, "bindStatus").addProperty("status", 2);
            obj(me, "profile").addProperty("phoneNumber", str(req, "phonenumber"));
            me.remove("smsCode");
            return true;
        });
        on("GET api/star", c -> obj(c.me(), "enroll"));
        on("POST api/star/edit", c -> {
            c.me().add("enroll", c.json());
            return true;
        });
        on("GET api/member/settings", c -> arr(c.me(), "settings"));
        on("POST api/member/settings/option", c -> {
            JsonArray settings = arr(c.me(), "settings");
            for (JsonObject o : objs(c.json().getAsJsonArray()))
                must(find(settings, "resId", str(o, "id"), false), "设置").add("option", o.get("option"));
            return new JsonObject();
        });

        // start-up, status and reports
        on("GET api/category/news", c -> arr(data, "newsSections"));
        on("GET api/tag/strategy", c -> arr(data, "strategySections"));
        on("GET api/category/discovery", c -> arr(data, "discoverySections"));
        on("GET api/category/itemtype", c -> arr(data, "itemCategories"));
        on("GET api/category/commentreporttype", c -> arr(data, "reportCategories"));
        on("GET api/category/game", c -> arr(data, "games"));
        on("GET api/status/check", c -> {
            JsonObject s = obj(data, "status").deepCopy(), me = c.user();
            s.addProperty("isCheckin", me != null && has(arr(me, "checkins"), today()));
            s.addProperty("isNotice", count(arr(data, "notices")) > 0);
            return s;
        });
        on("GET api/status/appversion/2", c -> {
            JsonObject v = obj(data, "version");
            long type = c.l("ver", 0) < num(v, "code") ? (flag(v, "force") ? 2 : 1) : 0;
            return of("type", type, "version", str(v, "version"), "descp", str(v, "descp"), "url", abs(str(v, "url")));
        });
        on("GET api/notice", c -> all(arr(data, "notices")));
        on("GET api/status/cancelred", c -> rec(c, "readMarkers", of("status", c.l("status", 0), "flag", c.l("flag", 0))));
        on("POST api/member/device", c -> rec(c, "devices", c.json()));
        on("POST api/online", c -> rec(c, "online", c.json()));
        on("POST api/member/position", c -> {
            JsonObject me = c.user();
            if (me != null) me.add("position", c.json());
            return rec(c, "positions", c.json());
        });

        // content lists
        on("GET api/news/search", c -> {
            String key = String.valueOf(c.s("key"));
            int skip = c.i("skip", 0), type = c.i("type", 0);
            // type is the app's paging phase (it starts at 1 and sends back what the last answer gave), not a category
            List<JsonObject> hits = objs(arr(data, "news")).stream().filter(o -> !flag(o, "rem")
                    && (String.valueOf(str(o, "subject")).contains(key) || String.valueOf(str(o, "summary")).contains(key)))
                    .skip(skip).limit(c.i("size", 20)).map(o -> view(o, c.user())).collect(Collectors.toList());
            return of("type", type, "skip", skip + hits.size(), "list", list(hits));
        });
        on("GET api/news/{type}", c -> page(arr(data, "news"), o -> c.v(1).equals(str(o, "type")), c));
        on("GET api/recommend", c -> of(
                "heads", page(arr(data, "recommendHeads"), null, 0, c.l("hver", 0), 1000, c),
                "buttons", page(arr(data, "recommendButtons"), null, 0, c.l("btnver", 0), 1000, c),
                "news", page(arr(data, "recommendNews"), null, c)));
        on("GET api/discovery", c -> page(arr(data, "discoveries"), o -> c.l("type", 0) == 0 || num(o, "type") == c.l("type", 0), c));
        on("GET api/strategy/drafttype", c -> {
            List<JsonObject> l = objs(arr(data, "draftTypes")).stream().filter(o -> num(o, "kind") == c.l("type", -1)).collect(Collectors.toList());
            return l.isEmpty() ? arr(data, "draftTypes") : list(l);
        });
        on("POST api/strategy/draft", c -> rec(c, "drafts", c.json()));
        on("GET api/strategy", c -> page(arr(data, "strategies"), o -> (c.l("tag1", 0) == 0 || num(o, "tag1") == c.l("tag1", 0))
                && (c.l("tag2", 0) == 0 || has(arr(o, "tag2"), c.s("tag2"))), c));
        on("GET api/fan", c -> of("books", page(arr(data, "fanBooks"), null, 0, 0, 1000, c), "news", page(arr(data, "fanNews"), null, c)));
        on("GET api/wallpaper", c -> page(arr(data, "wallpapers"), null, c));
        on("GET api/videos", c -> page(arr(data, "videos"), null, c));
        on("GET api/props", c -> page(arr(data, "props"), o -> c.s("type") == null || c.s("type").matches("|0") || c.s("type").equals(str(o, "itemType")), c));
        on("GET api/member/broadcast", c -> page(arr(data, "broadcasts"), null, c));
        on("GET api/member/message", c -> page(arr(c.me(), "messages"), o -> c.s("type") == null || c.s("type").equals(str(o, "type")), c));

        // books
        on("GET api/book", c -> page(arr(data, "books"), null, c));
        on("GET api/book/catalog/{bid}", c -> page(arr(data, "chapters"), o -> c.v(1).equals(str(o, "bookId")), c));
        on("GET api/book/content/{id}", c -> must(find(arr(data, "chapters"), "id", c.v(1), true), "章节"));
        on("GET api/book/contents/{bookId}", c -> list(objs(arr(data, "chapters")).stream().filter(o -> c.v(1).equals(str(o, "bookId")) && !flag(o, "rem")
                && num(o, "no") >= c.l("from", Long.MIN_VALUE) && num(o, "no") <= c.l("to", Long.MAX_VALUE)).collect(Collectors.toList())));
        on("GET api/book/favorite/{id}", c -> {
            must(find(arr(data, "books"), "id", c.v(1), true), "书");
            mark(arr(c.me(), "bookFavorites"), c.v(1), !"true".equals(c.s("cancel")));
            return new JsonObject();
        });

        // article status, thumbs, favourites
        on("GET api/member/status/{id}", c -> {
            List<JsonObject> a = articles(c.v(1));
            JsonObject o = must(a.isEmpty() ? null : a.get(0), "内容"), me = c.user();
            bump(c.v(1), "hnum", 1);
            return of("hnum", num(o, "hnum"), "num", num(o, "num"), "fnum", num(o, "fnum"), "cnum", num(o, "cnum"), "isComment", true,
                    "hasthumbup", me != null && has(arr(me, "votes"), c.v(1)),
                    "hasfavorited", me != null && find(arr(me, "favorites"), "id", c.v(1), true) != null,
                    "subject", str(o, "subject"), "summary", str(o, "summary"));
        });
        on("GET api/member/thumbup/cancel/{id}", c -> {
            JsonArray votes = arr(c.me(), "votes");
            if (has(votes, c.v(1))) bump(c.v(1), "num", -1);
            mark(votes, c.v(1), false);
            return new JsonObject();
        });
        on("GET api/member/thumbup/{id}", c -> {
            JsonArray votes = arr(c.me(), "votes");
            if (articles(c.v(1)).isEmpty()) throw new Fail(1, "内容不存在");
            if (!has(votes, c.v(1))) bump(c.v(1), "num", 1);
            mark(votes, c.v(1), true);
            return new JsonObject();
        });
        on("GET api/member/favorite/add/{id}", c -> {
            JsonArray favs = arr(c.me(), "favorites");
            List<JsonObject> a = articles(c.v(1));
            JsonObject o = must(a.isEmpty() ? null : a.get(0), "内容");
            if (find(favs, "id", c.v(1), true) != null) return new JsonObject();
            if (count(favs) >= num(data, "maxFavorites")) throw new Fail(1, "收藏已满");
            JsonObject f = find(favs, "id", c.v(1), false);
            if (f == null) favs.add(f = new JsonObject());
            for (String k : new String[]{"id", "type", "subject", "summary", "img", "href", "author", "time", "hnum", "num", "cnum"}) if (o.has(k)) f.add(k, o.get(k));
            if (c.s("type") != null) f.addProperty("type", c.l("type", 0));
            f.addProperty("fnum", num(o, "fnum") + 1);
            f.addProperty("rem", false);
            f.addProperty("ver", next());
            bump(c.v(1), "fnum", 1);
            return new JsonObject();
        });
        on("GET api/member/favorite/delete/{id}", c -> {
            JsonObject f = find(arr(c.me(), "favorites"), "id", c.v(1), true);
            if (f != null) {
                f.addProperty("rem", true);
                f.addProperty("ver", next());
                bump(c.v(1), "fnum", -1);
            }
            return new JsonObject();
        });
        on("GET api/member/favorite/count", c -> of("count", count(arr(c.me(), "favorites")), "max", num(data, "maxFavorites")));
        on("GET api/member/favorite", c -> page(arr(c.me(), "favorites"), null, c));
        on("GET api/sharing", c -> obj(c.me(), "sharing"));
        on("GET api/sharing/log", c -> {
            JsonObject s = obj(c.me(), "sharing");
            s.addProperty("num", num(s, "num") + 1);
            return rec(c, "shares", of("type", c.l("type", 0), "time", now()));
        });

        // comments (also the message board, type 15)
        on("GET api/comment/thumbup/{id}", c -> {
            JsonArray votes = arr(c.me(), "votes");
            JsonObject o = must(find(arr(data, "comments"), "id", c.v(1), true), "评论");
            if (!has(votes, "c" + c.v(1))) {
                votes.add("c" + c.v(1));
                o.addProperty("num", num(o, "num") + 1);
                o.addProperty("ver", next());
            }
            return new JsonObject();
        });
        on("GET api/comment/report/{id}", c -> rec(c, "reports", of("id", c.v(1), "type", c.l("type", 0))));
        on("GET api/comment/appeal/{id}", c -> {
            JsonObject m = must(find(arr(c.me(), "messages"), "id", c.v(1), true), "消息");
            m.addProperty("isAppeal", true);
            m.addProperty("ver", next());
            return rec(c, "appeals", of("id", c.v(1)));
        });
        on("POST api/comment/reply", c -> {
            JsonObject me = c.me(), p = obj(me, "profile"), req = c.json().getAsJsonObject();
            String reid = nz(str(req, "replyId")), to = nz(str(req, "toUser"));
            if (str(req, "content") == null || str(req, "content").trim().isEmpty()) throw new Fail(1, "内容不能为空");
            JsonObject parent = reid.isEmpty() ? null : must(find(arr(data, "comments"), "id", reid, true), "评论");
            JsonObject toPlayer = to.isEmpty() ? null : find(arr(data, "players"), "id", to, false);
            long v = next();
            arr(data, "comments").add(of("id", "c" + v, "targetId", str(req, "targetId"), "type", num(req, "type"), "reid", reid.isEmpty() ? null : reid, "replyId", reid.isEmpty() ? null : reid,
                    "user", p.get("uin"), "nickname", p.get("nickName"), "head", p.get("head"), "content", str(req, "content"), "time", now(),
                    "toUser", to.isEmpty() ? null : to, "toUserName", toPlayer == null ? null : str(toPlayer, "nickName"), "toHead", toPlayer == null ? null : str(toPlayer, "headIcon"),
                    "num", 0, "hasThumb", false, "cnum", 0, "ismask", false, "rem", false, "hasReport", true, "ver", v));
            if (parent != null) {
                parent.addProperty("cnum", num(parent, "cnum") + 1);
                parent.addProperty("ver", next());
            } else {
                bump(str(req, "targetId"), "cnum", 1);
            }
            return new JsonObject();
        });
        on("GET api/comment/{id}", c -> page(arr(data, "comments"), o -> c.v(1).equals(str(o, "targetId")) && num(o, "type") == c.l("type", 0)
                && nz(c.s("reid")).equals(nz(str(o, "reid"))), c));

        // check-in, medals, mall
        on("GET api/member/checkin", c -> {
            JsonObject me = c.me();
            if (has(arr(me, "checkins"), today())) throw new Fail(1, "今天已经签到过了");
            arr(me, "checkins").add(today());
            long add = num(data, "checkinScore");
            for (JsonObject g : objs(arr(data, "checkinGifts"))) if (num(g, "day") == LocalDate.now().getDayOfMonth()) add += num(g, "score");
            me.addProperty("score", num(me, "score") + add);
            return of("score", num(me, "score"));
        });
        on("GET api/member/checkin/list", c -> {
            JsonObject me = c.me();
            LocalDate now = LocalDate.now();
            JsonArray days = new JsonArray(), items = new JsonArray();
            for (JsonElement e : arr(me, "checkins")) {
                LocalDate d = LocalDate.parse(e.getAsString());
                if (d.getYear() == now.getYear() && d.getMonth() == now.getMonth()) days.add(d.getDayOfMonth());
            }
            for (JsonObject g : objs(arr(data, "checkinGifts"))) {
                JsonObject i = of("year", now.getYear(), "month", now.getMonthValue(), "day", num(g, "day"), "giftId", str(g, "giftId"),
                        "giftName", str(g, "giftName"), "giftIcon", str(g, "giftIcon"), "score", num(g, "score"));
                items.add(i);
            }
            return of("days", days, "items", items, "score", num(me, "score"), "num", days.size(), "defscore", num(data, "checkinScore"));
        });
        on("GET api/medal/list", c -> arr(c.me(), "medals"));
        on("GET api/medal/getreward/{id}", c -> {
            JsonObject me = c.me(), m = must(find(arr(me, "medals"), "id", c.v(1), false), "勋章");
            if (num(m, "status") != 2) throw new Fail(1, num(m, "status") == 3 ? "奖励已领取" : "勋章未完成");
            m.addProperty("status", 3);
            me.addProperty("score", num(me, "score") + num(m, "score"));
            JsonArray medals = arr(obj(me, "profile"), "medals");
            medals.add(of("id", num(m, "id"), "typeId", num(m, "ctype"), "icon", str(m, "icon"), "name", str(m, "name"), "descp", str(m, "descp"),
                    "expired", now() + 365L * 24 * 3600));
            return of("score", num(me, "score"), "medals", medals);
        });
        on("GET api/mall/change/{id}", c -> {
            JsonObject me = c.me(), item = must(find(arr(data, "mall"), "id", c.v(1), true), "商品"), mine = view(item, me);
            if (flag(item, "sellout") || num(item, "remainingNum") <= 0) throw new Fail(1, "已售罄");
            if (num(item, "expiredTime") < now()) throw new Fail(1, "已过期");
            if (flag(mine, "isMaxChange")) throw new Fail(1, "已达兑换上限");
            if (num(me, "score") < num(item, "score")) throw new Fail(1, "积分不足");
            me.addProperty("score", num(me, "score") - num(item, "score"));
            obj(me, "exchanged").addProperty(c.v(1), num(obj(me, "exchanged"), c.v(1)) + 1);
            item.addProperty("remainingNum", num(item, "remainingNum") - 1);
            item.addProperty("sellout", num(item, "remainingNum") <= 0);
            item.addProperty("ver", next());
            long v = next();
            arr(me, "cdkeys").add(of("id", "k" + v, "cdkey", "ZB" + c.v(1).toUpperCase() + "-" + Long.toString(v * 7919 + 1000003, 36).toUpperCase(),
                    "name", str(item, "name"), "icon", str(item, "icon"), "descp", str(item, "descp"), "time", now(), "expiredTime", num(item, "expiredTime"),
                    "isExpired", false, "copyNum", 0, "rem", false, "ver", v));
            return of("score", num(me, "score"), "items", list(Collections.singletonList(view(item, me))));
        });
        on("GET api/mall/cdkey", c -> of("count", count(arr(c.me(), "cdkeys")), "items", page(arr(c.me(), "cdkeys"), null, c)));
        on("GET api/mall/copycode/{id}", c -> {
            JsonObject k = must(find(arr(c.me(), "cdkeys"), "id", c.v(1), true), "兑换码");
            k.addProperty("copyNum", num(k, "copyNum") + 1);
            k.addProperty("ver", next());
            return new JsonObject();
        });
        on("GET api/mall", c -> {
            JsonObject me = c.user();
            return of("score", me == null ? 0 : num(me, "score"), "items", page(arr(data, "mall"), null, c));
        });

        // activity reminders
        on("GET api/activityreminder", c -> {
            JsonArray subs = arr(c.me(), "subscriptions"), out = new JsonArray();
            for (JsonObject g : objs(arr(data, "reminders"))) {
                JsonObject copy = g.deepCopy();
                for (JsonObject r : objs(arr(copy, "actRemList"))) {
                    r.addProperty("isSubscribe", has(subs, str(r, "id")));
                    r.remove("content");
                }
                out.add(copy);
            }
            return out;
        });
        on("GET api/activityreminder/subscribe/{id}", c -> {
            must(reminder(c.v(1)), "活动");
            mark(arr(c.me(), "subscriptions"), c.v(1), !"false".equals(c.s("subscribe")));
            return !"false".equals(c.s("subscribe")); // the state now held; the app shows it
        });
        on("GET api/activityreminder/content/{id}", c -> {
            JsonObject r = must(reminder(c.v(1)), "活动");
            return of("subject", str(r, "subject"), "content", str(r, "content"));
        });

        // friends, players, map
        on("GET api/friend", c -> page(arr(c.me(), "friends"), null, c));
        on("GET api/friend/new", c -> of("newFriend", page(arr(c.me(), "newFriends"), null, c), "recommendFriend", all(arr(c.me(), "recommendFriends"))));
        on("GET api/friend/count", c -> of("count", count(arr(c.me(), "friends")), "max", num(data, "maxFriends")));
        on("GET api/friend/hellolist", c -> arr(data, "hellos"));
        on("GET api/friend/apply/{id}", c -> {
            c.me();
            player(c.v(1), null);
            return rec(c, "applications", of("id", c.v(1), "helloId", c.s("helloId"), "time", now()));
        });
        on("GET api/friend/delete/{id}", c -> remove(must(find(arr(c.me(), "friends"), "friendUin", c.v(1), true), "好友")));
        on("GET api/friend/reject/{id}", c -> remove(must(find(arr(c.me(), "newFriends"), "friendUin", c.v(1), true), "申请")));
        on("GET api/friend/denyrecommend/{id}", c -> remove(must(find(arr(c.me(), "recommendFriends"), "friendUin", c.v(1), true), "推荐")));
        on("GET api/friend/through/{id}", c -> {
            JsonObject me = c.me(), n = must(find(arr(me, "newFriends"), "friendUin", c.v(1), true), "申请"), f = n.deepCopy();
            remove(n);
            f.remove("inviteTime");
            f.addProperty("ver", next());
            JsonObject old = find(arr(me, "friends"), "friendUin", c.v(1), false);
            if (old != null) arr(me, "friends").remove(old);
            arr(me, "friends").add(f);
            return new JsonObject();
        });
        on("GET api/friend/{id}", c -> player(c.v(1), c.user()));
        on("GET api/map/list", c -> {
            double lng = c.d("longitude"), lat = c.d("latitude");
            return list(objs(arr(data, "players")).stream().filter(p -> p.has("latitude") && !p.get("id").getAsString().equals(c.uin))
                    .sorted(Comparator.comparingDouble(p -> km(p, lng, lat)))
                    .map(p -> of("friendUin", str(p, "id"), "friendName", str(p, "nickName"), "friendHead", str(p, "headIcon"), "isMan", flag(p, "isMan"),
                            "mood", str(p, "mood"), "distance", String.format(Locale.ROOT, "%.1fkm", km(p, lng, lat)), "rem", false, "ver", 0))
                    .collect(Collectors.toList()));
        });
        on("GET api/map", c -> {
            double level = c.d("level");
            List<JsonObject> ps = objs(arr(data, "players")).stream().filter(p -> p.has("latitude")).collect(Collectors.toList());
            if (level >= 10) return list(ps.stream().map(p -> of("type", 0, "id", str(p, "id"), "headIcon", str(p, "headIcon"), "nickName", str(p, "nickName"),
                    "isMan", String.valueOf(flag(p, "isMan")), "age", num(p, "age"), "latitude", p.get("latitude"), "longitude", p.get("longitude"),
                    "province", str(p, "province"), "city", str(p, "city"))).collect(Collectors.toList()));
            String key = level >= 7 ? "city" : "province";
            Map<String, List<JsonObject>> groups = ps.stream().collect(Collectors.groupingBy(p -> str(p, key), LinkedHashMap::new, Collectors.toList()));
            JsonArray out = new JsonArray();
            groups.forEach((name, g) -> out.add(of("type", level >= 7 ? 1 : 2, "number", g.size(), "province", str(g.get(0), "province"),
                    "city", str(g.get(0), "city"), "latitude", g.get(0).get("latitude"), "longitude", g.get(0).get("longitude"))));
            return out;
        });

        // ActivityApi (second base address; answered without the envelope)
        on("GET fuli/", c -> {
            int type = c.i("type", 0), getType = c.i("get_type", 0), server = c.i("server", 0), status = c.i("status", 0);
            int size = Math.max(1, c.i("pageSize", 30)), pageIndex = Math.max(1, c.i("pageindex", 1));
            long now = now();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject a : objs(arr(data, "activities"))) {
                int st = now < num(a, "start_time_format") ? 1 : now > num(a, "end_time_format") ? 2 : 0;
                if ((type == 0 || num(a, "typeCode") == type) && (getType == 0 || num(a, "getTypeCode") == getType)
                        && (server == 0 || num(a, "serverCode") == server) && st == status) {
                    JsonObject copy = a.deepCopy();
                    copy.addProperty("status", st);
                    hits.add(copy);
                }
            }
            List<JsonObject> pageOf = hits.stream().skip((long) (pageIndex - 1) * size).limit(size).collect(Collectors.toList());
            return new Raw(of("total_num", hits.size(), "total", (hits.size() + size - 1) / size, "now_total_num", pageOf.size(),
                    "rank_list", list(pageOf), "scode", "1", "server_time", now));
        });
    }

    private JsonObject reminder(String id) {
        for (JsonObject g : objs(arr(data, "reminders"))) {
            JsonObject r = find(arr(g, "actRemList"), "id", id, false);
            if (r != null) return r;
        }
        return null;
    }

    private JsonObject remove(JsonObject o) {
        o.addProperty("rem", true);
        o.addProperty("ver", next());
        return new JsonObject();
    }
}
