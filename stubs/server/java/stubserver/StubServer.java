/*
 * Stand-in for the shop's backend API server (NetUrl.DEV_URL, http://api.mallapp.example/), which
 * can't be had. JDK com.sun.net.httpserver + Gson, state in memory, seeded from stubs/server/seed.json.
 * Requests arrive through the JVM proxy setting with absolute URLs; routing uses the path only.
 * Replies use the app's envelope {"code":200,"message":...,"data":...}; refusals another code,
 * 403 when a user is needed and the `token` header is missing or unknown. Also serves generated
 * solid-colour PNGs (/img/<rrggbb>.png) and uploaded files (/files/<name>).
 */
package stubserver;

import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;

public final class StubServer {
    public static final String BASE = "http://api.mallapp.example/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, String> STATE_TEXT = Map.of("1", "待付款", "2", "待配送", "3", "已发货", "4", "已完成", "7", "已取消");

    // ---- state: public so tests can read and change it ----
    public final Map<String, User> users = new LinkedHashMap<>();          // by id
    public final Map<String, String> smsCodes = new HashMap<>();           // mobile -> code
    public final Map<String, Goods> goods = new LinkedHashMap<>();
    public final List<Category> categories;
    public final List<Map<String, String>> banners;
    public final Map<String, String> config;
    public final JsonObject version;
    public BigDecimal orderRequireMoney, newUserFruitCoin;
    public final List<CartLine> carts = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<AfterSale> afterSales = new ArrayList<>();
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();      // name -> bytes, at BASE + "files/" + name
    public final Map<String, Map<String, String>> lastParams = new HashMap<>(); // path -> params of the last request

    private final AtomicInteger seq = new AtomicInteger(1000);
    private final Random random = new Random();
    private final Map<String, Function<Req, Object>> open = new HashMap<>(), auth = new HashMap<>();
    private final HttpServer http;

    public static class User { public String id, nickName, openid, gender, logo, mobile, isVip, goldSale, inviteCode,
        createTime, lastLoginTime, pushId, token, inviteUserId, noPayOrder, state, userRole, updateTime;
        public BigDecimal fruitCoin, integral, walletBalance; }
    public static class Category { public String id, categoryName, icon, pid, state, sort, createTime; public List<Category> childList; }
    public static class Spec { public String id, specName, price, goodsId, createTime; public int stock; }
    public static class Comment { public String id, nickName, logo, content, createTime; public List<String> imgs; }
    public static class Goods { public String id, categoryId, categoryId2, title, summary, headImg, salesUnit, salesPrice, marketPrice,
        limitPrice, limitTime, remark, producePlace, weightNum, weightUnit, spec, appearance, giftbox, extParams, createTime;
        public int stock, salesNum, state = 1; // state 1 on sale, 2 off the shelf
        public List<String> bannerImg, detail; public List<Spec> specList; public List<JsonObject> extraList, goodsInfo;
        public List<Comment> comments = new ArrayList<>(); public List<BigDecimal> priceHistory = new ArrayList<>(); } // last price = today
    public static class CartLine { public String id, userId, goodsId, specId; public int num; }
    public static class Address { public String id, userId, contact, mobile, province, city, district, address, longitude, latitude,
        isDelete = "0", createTime; public int isDefault; }
    public static class OrderGoods { public String id, userId, goodsId, specId, createTime, title, headImg, salesPrice, specName, salesUnit, realNum;
        public int num, state = 1, orderId; public BigDecimal price, realPrice; } // state 2: after-sale requested
    public static class Order { public int id, payType, extPayState, isEvaluate;
        public String userId, orderCode, totalNum, aftersaleState = "0", realMoney, realNum, finalSettleMoney, remark, state, addressId,
        deliveryDate, deliveryDateInner, totalRefundMoney = "0.00", createTime, payTime, payTransNo, extPayTime, extRefundCode, extRefundTime,
        stateText, nickName, sendTime;
        public BigDecimal totalMoney, extSettleMoney = BigDecimal.ZERO; public List<OrderGoods> goodsList; public Address address; }
    public static class AfterSale { public String id, orderId, ogId, aftersaleNum, aftersaleReason, aftersaleRemark, aftersaleImgs, createTime; }
    static class Seed { List<User> users; List<Category> categories; List<Goods> goods; List<Map<String, String>> banners;
        Map<String, String> config; JsonObject version; BigDecimal orderRequireMoney, newUserFruitCoin; }
    static class Refusal extends RuntimeException { final int code; Refusal(int code, String m) { super(m); this.code = code; } }
    record Req(Map<String, String> p, Map<String, byte[]> files, User u) {
        String s(String k) { return p.getOrDefault(k, "").trim(); }
        String need(String k, String msg) { String v = s(k); if (v.isEmpty()) throw no(msg); return v; }
        int i(String k, int def) { try { return (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; } }
    }

    // ---- start / stop ----
    public static StubServer start() { return start(0); }
    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    public int port() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); }
    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).port());
    }

    public StubServer(int port) throws IOException {
        Seed seed;
        Path file = Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        try (Reader r = Files.exists(file) ? Files.newBufferedReader(file)
                : new InputStreamReader(Objects.requireNonNull(StubServer.class.getResourceAsStream("/seed.json"), "seed.json"), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(r, Seed.class);
        }
        seed.users.forEach(u -> users.put(u.id, u));
        seed.goods.forEach(g -> { goods.put(g.id, g); if (g.specList != null && !g.specList.isEmpty()) g.stock = g.specList.stream().mapToInt(s -> s.stock).sum(); });
        categories = seed.categories; banners = seed.banners; config = seed.config; version = seed.version;
        orderRequireMoney = seed.orderRequireMoney; newUserFruitCoin = seed.newUserFruitCoin;
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Test hook: logs the user with this mobile in (creating it if needed) and returns a fresh token. */
    public synchronized String login(String mobile) { User u = byMobile(mobile); if (u == null) u = newUser(mobile, null, ""); return issue(u).token; }
    public synchronized User byMobile(String mobile) { return users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null); }

    // ---- transport ----
    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (ex.getRequestMethod().equals("GET") && (path.startsWith("img/") || path.startsWith("files/"))) { file(ex, path); return; }
            Map<String, String> p = new LinkedHashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
            if (type.contains("multipart/")) parseMultipart(body, type, p, files);
            else if (type.contains("json")) { JsonElement j = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (j.isJsonObject()) j.getAsJsonObject().entrySet().forEach(e -> p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString())); }
            else parseForm(new String(body, StandardCharsets.UTF_8), p);
            JsonObject env = new JsonObject();
            int status = 200;
            synchronized (this) {
                lastParams.put(path, p);
                try {
                    Object data = route(path, p, files, ex.getRequestHeaders().getFirst("token"));
                    env.addProperty("code", 200); env.addProperty("message", "success"); env.addProperty("success", true);
                    if (data != null) env.add("data", GSON.toJsonTree(data));
                } catch (Refusal r) {
                    env.addProperty("code", r.code); env.addProperty("message", r.getMessage()); env.addProperty("success", false);
                    if (r.code == 404) status = 404;
                }
            }
            send(ex, status, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, String> p, Map<String, byte[]> files, String token) {
        User u = token == null || token.isEmpty() ? null : users.values().stream().filter(x -> token.equals(x.token)).findFirst().orElse(null);
        Function<Req, Object> h = open.get(path);
        if (h == null && (h = auth.get(path)) != null && u == null) throw new Refusal(403, "登录已失效，请重新登录");
        if (h == null) throw new Refusal(404, "接口不存在: " + path);
        return h.apply(new Req(p, files, u));
    }

    private void file(HttpExchange ex, String path) throws IOException {
        Matcher m = Pattern.compile("img/([0-9a-fA-F]{6})\\.png").matcher(path);
        byte[] bytes = path.startsWith("files/") ? uploads.get(path.substring(6)) : null;
        if (m.matches()) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int[] px = new int[96 * 96]; Arrays.fill(px, Integer.parseInt(m.group(1), 16));
            img.setRGB(0, 0, 96, 96, px, 0, 96);
            ByteArrayOutputStream out = new ByteArrayOutputStream(); ImageIO.write(img, "png", out); bytes = out.toByteArray();
        }
        String type = path.endsWith(".png") ? "image/png" : path.matches("(?i).*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes()); else send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) { int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8)); }
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> p, Map<String, byte[]> files) {
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes();
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start), headEnd = indexOf(body, crlf2, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(head), fname = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) { if (fname.find()) { files.put(name.group(1), content); p.put(name.group(1), fname.group(1)); }
                               else p.put(name.group(1), new String(content, StandardCharsets.UTF_8)); }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer: for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- helpers ----
    static Refusal no(String msg) { return new Refusal(500, msg); }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static BigDecimal money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP); }
    static boolean mobileOk(String m) { return m.matches("1\\d{10}"); }
    static JsonObject obj(Object... kv) { JsonObject o = new JsonObject(); for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1])); return o; }
    static JsonObject list(Collection<?> l) { return obj("total", l.size(), "list", l); }
    static <T> List<T> page(List<T> l, int index, int size) { int from = Math.max(index - 1, 0) * Math.max(size, 1);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + Math.max(size, 1)))); }
    String next() { return String.valueOf(seq.incrementAndGet()); }
    <T> List<T> mine(List<T> l, User u, Function<T, String> owner) { return l.stream().filter(x -> u.id.equals(owner.apply(x))).collect(Collectors.toList()); }

    User newUser(String mobile, String openid, String invite) {
        User inviter = invite.isEmpty() ? null : inviter(invite);
        User u = new User(); u.id = next(); u.mobile = mobile == null ? "" : mobile; u.openid = openid; u.nickName = ""; u.gender = ""; u.logo = "";
        u.fruitCoin = money(newUserFruitCoin); u.integral = BigDecimal.ZERO; u.walletBalance = money(BigDecimal.ZERO);
        u.isVip = "0"; u.state = "1"; u.userRole = "1"; u.inviteCode = "YSD" + u.id; u.createTime = now();
        u.inviteUserId = inviter == null ? "" : inviter.id;
        users.put(u.id, u);
        return u;
    }
    User inviter(String code) { return users.values().stream().filter(x -> code.equalsIgnoreCase(x.inviteCode)).findFirst().orElseThrow(() -> no("邀请码无效")); }
    User issue(User u) { u.token = UUID.randomUUID().toString().replace("-", ""); u.lastLoginTime = now(); return out(u); }
    User out(User u) { u.noPayOrder = mine(orders, u, o -> o.userId).stream().filter(o -> "1".equals(o.state)).map(o -> String.valueOf(o.id)).reduce((a, b) -> b).orElse(""); return u; }
    void checkSms(String mobile, String code) {
        String c = smsCodes.get(mobile);
        if (c == null) throw no("请先获取验证码");
        if (!c.equals(code)) throw no("验证码错误");
        smsCodes.remove(mobile);
    }
    String mobile(Req r) { String m = r.need("mobile", "手机号不能为空"); if (!mobileOk(m)) throw no("请输入正确的手机号"); return m; }

    Goods goodsOf(String id) { Goods g = goods.get(id); if (g == null) throw no("商品不存在"); return g; }
    /** The spec a cart line names; "0" stands for the goods itself when it has no specs. Null when invalid. */
    static Spec specOf(Goods g, String specId) {
        if (g.specList == null || g.specList.isEmpty()) {
            if (!"0".equals(specId)) return null;
            Spec s = new Spec(); s.id = "0"; s.goodsId = g.id; s.specName = ""; s.price = g.salesPrice; s.stock = g.stock; return s;
        }
        return g.specList.stream().filter(s -> s.id.equals(specId)).findFirst().orElse(null);
    }
    /** 1 normal, 2 sold out, 3 invalid (goods gone, off the shelf, or spec gone). */
    int lineState(CartLine c) {
        Goods g = goods.get(c.goodsId); Spec s = g == null || g.state != 1 ? null : specOf(g, c.specId);
        return s == null ? 3 : s.stock < 1 ? 2 : 1;
    }
    JsonObject cartOut(CartLine c) {
        Goods g = goods.get(c.goodsId); Spec s = g == null ? null : specOf(g, c.specId);
        return obj("id", c.id, "goodsId", c.goodsId, "specId", c.specId, "num", c.num, "title", g == null ? "" : g.title, "headImg", g == null ? "" : g.headImg,
            "salesPrice", s == null ? BigDecimal.ZERO : new BigDecimal(s.price), "state", lineState(c), "specName", s == null ? "" : s.specName);
    }
    Order unpaidDiff(User u) { return mine(orders, u, o -> o.userId).stream().filter(o -> o.extPayState == 0 && o.extSettleMoney != null && o.extSettleMoney.signum() > 0).findFirst().orElse(null); }
    JsonObject simple(Goods g) { JsonObject o = obj("id", g.id, "title", g.title, "headImg", g.headImg, "summary", g.summary, "marketPrice", g.marketPrice,
            "salesPrice", g.salesPrice, "stock", String.valueOf(g.stock), "salesUnit", g.salesUnit); if (g.limitPrice != null) o.addProperty("limitPrice", g.limitPrice); return o; }
    List<JsonObject> onSale(Comparator<Goods> order, int limit) { return goods.values().stream().filter(g -> g.state == 1).sorted(order).limit(limit).map(this::simple).collect(Collectors.toList()); }

    /** The user's chosen cart lines, each checked to be buyable. */
    List<CartLine> chosen(User u, String ids) {
        List<CartLine> l = new ArrayList<>();
        for (String id : new LinkedHashSet<>(Arrays.asList(ids.split("\\s*,\\s*")))) {
            CartLine c = carts.stream().filter(x -> x.id.equals(id) && x.userId.equals(u.id)).findFirst().orElseThrow(() -> no("购物车商品不存在"));
            int st = lineState(c);
            if (st != 1) throw no(goods.get(c.goodsId) == null ? "商品已失效" : goods.get(c.goodsId).title + (st == 2 ? " 已售罄" : " 已失效"));
            if (specOf(goods.get(c.goodsId), c.specId).stock < c.num) throw no(goods.get(c.goodsId).title + " 库存不足");
            l.add(c);
        }
        return l;
    }
    OrderGoods orderGoods(CartLine c) {
        Goods g = goods.get(c.goodsId); Spec s = specOf(g, c.specId); OrderGoods og = new OrderGoods();
        og.id = next(); og.userId = c.userId; og.goodsId = g.id; og.specId = c.specId; og.num = c.num; og.createTime = now(); og.title = g.title;
        og.headImg = g.headImg; og.salesPrice = s.price; og.specName = s.specName; og.salesUnit = g.salesUnit; og.price = money(new BigDecimal(s.price));
        og.realPrice = money(og.price.multiply(BigDecimal.valueOf(c.num))); og.realNum = c.num + ".00";
        return og;
    }
    static BigDecimal total(List<OrderGoods> l) { return money(l.stream().map(x -> x.realPrice).reduce(BigDecimal.ZERO, BigDecimal::add)); }
    Order orderOf(User u, String id) {
        return orders.stream().filter(o -> String.valueOf(o.id).equals(id) && (o.userId.equals(u.id) || "2".equals(u.userRole))).findFirst().map(this::out).orElseThrow(() -> no("订单不存在"));
    }
    Order out(Order o) { o.stateText = STATE_TEXT.getOrDefault(o.state, ""); User u = users.get(o.userId); o.nickName = u == null ? "" : u.nickName; return o; }
    List<Map<String, String>> jsonArray(Req r) {
        try { List<Map<String, String>> l = GSON.fromJson(r.s("jsonArray"), new TypeToken<List<Map<String, String>>>() {}.getType()); return l == null ? List.of() : l; }
        catch (JsonParseException e) { throw no("参数格式错误"); }
    }
    void fixDefault(User u) {
        List<Address> l = mine(addresses, u, a -> a.userId);
        if (!l.isEmpty() && l.stream().noneMatch(a -> a.isDefault == 1)) l.get(0).isDefault = 1;
    }
    Address fillAddress(Req r, Address a) {
        a.contact = r.need("contact", "请输入联系人姓名"); a.mobile = r.need("mobile", "请输入联系人手机号");
        if (!mobileOk(a.mobile)) throw no("请输入正确手机号");
        a.province = r.need("province", "请选择省"); a.city = r.need("city", "请选择市"); a.district = r.need("district", "请选择区");
        a.address = r.need("address", "请输入详细地址"); a.isDefault = r.i("isDefault", 0) == 1 ? 1 : 0;
        if (a.isDefault == 1) addresses.forEach(x -> { if (x.userId.equals(r.u().id)) x.isDefault = 0; });
        return a;
    }
    JsonObject afterSaleGoods(Order o) {
        List<JsonObject> l = !Set.of("2", "3", "4").contains(o.state) ? List.of() : o.goodsList.stream().map(g -> obj("ogId", g.id, "specName", g.specName,
            "salesUnit", g.salesUnit, "price", g.price.toPlainString(), "num", g.num, "realPrice", g.realPrice.toPlainString(), "realNum", Float.parseFloat(g.realNum),
            "state", g.state, "title", g.title, "headImg", g.headImg)).collect(Collectors.toList());
        return list(l);
    }

    // ---- endpoints ----
    private void routes() {
        open.put("app/user/login/sms", r -> { String m = mobile(r), code = String.format("%06d", random.nextInt(1_000_000)); smsCodes.put(m, code); return code; });
        open.put("app/user/login", r -> {
            String m = mobile(r), code = r.need("verifyCode", "验证码不能为空"); User u = byMobile(m);
            if (u == null && !r.s("inviteCode").isEmpty()) inviter(r.s("inviteCode")); // refuse before the code is used up
            checkSms(m, code);
            return issue(u != null ? u : newUser(m, null, r.s("inviteCode")));
        });
        open.put("app/user/login/wechat/byCode", r -> {
            // Real WeChat login codes are single-use and new on each authorisation, while WeChat
            // gives the same openid for the same user and app; because the openid here comes from
            // the code itself, every fresh code creates a new account.
            String openid = "wx_" + r.need("code", "微信授权失败");
            User u = users.values().stream().filter(x -> openid.equals(x.openid)).findFirst().orElse(null);
            return issue(u != null ? u : newUser(null, openid, ""));
        });
        auth.put("app/user/login/wechat/bindMobile", r -> {
            String m = mobile(r); User u = r.u();
            if (u.mobile != null && !u.mobile.isEmpty()) throw no("该账号已绑定手机号");
            User other = byMobile(m);
            if (other != null) throw no("该手机号已被其他账号绑定");
            String invite = r.s("inviteCode"), code = r.need("verifyCode", "验证码不能为空");
            User inviter = invite.isEmpty() || (u.inviteUserId != null && !u.inviteUserId.isEmpty()) ? null : inviter(invite);
            checkSms(m, code);
            if (inviter != null) u.inviteUserId = inviter.id;
            u.mobile = m; u.updateTime = now();
            return out(u);
        });
        auth.put("app/user/info", r -> out(r.u()));
        auth.put("app/user/setInfo", r -> {
            User u = r.u();
            if (!r.s("nickName").isEmpty()) u.nickName = r.s("nickName");
            if (!r.s("gender").isEmpty()) u.gender = r.s("gender");
            if (!r.s("logo").isEmpty()) u.logo = r.s("logo");
            u.updateTime = now();
            return out(u);
        });
        auth.put("app/user/logout", r -> {
            String id = r.u().id; users.remove(id);
            carts.removeIf(c -> c.userId.equals(id)); addresses.removeIf(a -> a.userId.equals(id)); orders.removeIf(o -> o.userId.equals(id));
            return null;
        });

        open.put("app/banner/list", r -> list(banners));
        open.put("app/goods/category/list", r -> list(categories));
        open.put("app/goods/list", r -> {
            String top = r.s("categoryId"), child = r.s("categoryId2"); int index = r.i("pageIndex", 1), size = r.i("pageSize", 10);
            List<Goods> all = goods.values().stream().filter(g -> g.state == 1 && (top.isEmpty() || top.equals(g.categoryId))
                && (child.isEmpty() || child.equals(g.categoryId2))).collect(Collectors.toList());
            List<JsonObject> l = page(all, index, size).stream().map(this::simple).collect(Collectors.toList());
            return obj("total", all.size(), "pageIndex", index, "list", l, "isEnd", (long) Math.max(index, 1) * size >= all.size());
        });
        open.put("app/goods/limit/time", r -> list(goods.values().stream().filter(g -> g.state == 1 && g.limitPrice != null && !g.limitPrice.isEmpty()).map(this::simple).collect(Collectors.toList())));
        open.put("app/goods/new", r -> list(onSale(Comparator.comparing((Goods g) -> g.createTime).reversed(), r.i("limit", 10))));
        open.put("app/goods/hot", r -> list(onSale(Comparator.comparingInt((Goods g) -> g.salesNum).reversed(), r.i("limit", 10))));
        open.put("app/goods/detail", r -> {
            JsonObject o = GSON.toJsonTree(goodsOf(r.need("id", "商品不存在"))).getAsJsonObject();
            o.remove("comments"); o.remove("priceHistory");
            return o;
        });
        open.put("app/goods/evaluate", r -> { List<Comment> l = goodsOf(r.s("id")).comments; return obj("total", l.size(), "list", page(l, r.i("pageIndex", 1), r.i("pageSize", 10))); });
        open.put("app/goods/price/history", r -> {
            List<BigDecimal> h = goodsOf(r.s("id")).priceHistory; LocalDate today = LocalDate.now();
            LocalDate from = date(r.s("startDate"), LocalDate.MIN), to = date(r.s("stopDate"), today);
            List<JsonObject> l = new ArrayList<>(); BigDecimal sum = BigDecimal.ZERO;
            for (int i = 0; i < h.size(); i++) {
                LocalDate d = today.minusDays(h.size() - 1 - i);
                if (d.isBefore(from) || d.isAfter(to)) continue;
                l.add(obj("price", h.get(i), "priceDate", d.toString())); sum = sum.add(h.get(i));
            }
            return obj("avg", l.isEmpty() ? BigDecimal.ZERO : sum.divide(BigDecimal.valueOf(l.size()), 2, RoundingMode.HALF_UP), "list", l);
        });
        open.put("app/config/single", r -> Optional.ofNullable(config.get(r.s("configName"))).orElseThrow(() -> no("配置项不存在")));
        open.put("app/version/check", r -> version);

        auth.put("app/shopcart/add", r -> {
            Goods g = goodsOf(r.s("goodsId")); int num = r.i("num", 0);
            if (num < 1) throw no("购买数量不能少于1");
            if (g.state != 1) throw no("商品已下架");
            Spec s = specOf(g, r.s("specId"));
            if (s == null) throw no("购买规格错误");
            CartLine c = carts.stream().filter(x -> x.userId.equals(r.u().id) && x.goodsId.equals(g.id) && x.specId.equals(s.id)).findFirst().orElse(null);
            if ((c == null ? 0 : c.num) + num > s.stock) throw no("库存不足");
            if (c == null) { c = new CartLine(); c.id = next(); c.userId = r.u().id; c.goodsId = g.id; c.specId = s.id; carts.add(c); }
            c.num += num;
            return obj("id", c.id);
        });
        auth.put("app/shopcart/update", r -> {
            CartLine c = carts.stream().filter(x -> x.id.equals(r.s("id")) && x.userId.equals(r.u().id)).findFirst().orElseThrow(() -> no("购物车商品不存在"));
            int num = r.i("num", 0); Goods g = goods.get(c.goodsId); Spec s = g == null ? null : specOf(g, c.specId);
            if (num < 1) throw no("购买数量不能少于1");
            if (s == null || g.state != 1) throw no("商品已失效");
            if (num > s.stock) throw no("库存不足");
            c.num = num;
            return null;
        });
        auth.put("app/shopcart/delete", r -> {
            Set<String> ids = Set.of(r.need("id", "购物车商品不存在").split(","));
            if (!carts.removeIf(c -> ids.contains(c.id) && c.userId.equals(r.u().id))) throw no("购物车商品不存在");
            return null;
        });
        auth.put("app/shopcart/totalNum", r -> obj("total", mine(carts, r.u(), c -> c.userId).stream().mapToInt(c -> c.num).sum()));
        auth.put("app/shopcart/list", r -> {
            List<CartLine> l = mine(carts, r.u(), c -> c.userId); Order diff = unpaidDiff(r.u());
            return obj("list", l.stream().map(this::cartOut).collect(Collectors.toList()), "total", l.size(),
                "noPayDiffOrderId", diff == null ? "0" : String.valueOf(diff.id), "orderRequireMoney", orderRequireMoney);
        });

        auth.put("app/address/list", r -> list(mine(addresses, r.u(), a -> a.userId)));
        auth.put("app/address/add", r -> {
            Address a = fillAddress(r, new Address()); a.id = next(); a.userId = r.u().id; a.createTime = now();
            addresses.add(a); fixDefault(r.u());
            return obj("id", a.id);
        });
        auth.put("app/address/update", r -> {
            Address a = mine(addresses, r.u(), x -> x.userId).stream().filter(x -> x.id.equals(r.s("id"))).findFirst().orElseThrow(() -> no("收货地址不存在"));
            Address b = fillAddress(r, new Address()); // validate everything before changing anything
            a.contact = b.contact; a.mobile = b.mobile; a.province = b.province; a.city = b.city; a.district = b.district; a.address = b.address; a.isDefault = b.isDefault;
            fixDefault(r.u());
            return obj("id", a.id);
        });
        auth.put("app/address/delete", r -> {
            if (!addresses.removeIf(a -> a.id.equals(r.s("id")) && a.userId.equals(r.u().id))) throw no("收货地址不存在");
            fixDefault(r.u());
            return null;
        });

        auth.put("app/order/confirm/query", r -> {
            List<OrderGoods> l = chosen(r.u(), r.need("shopCartIds", "请勾选需要购买的商品")).stream().map(this::orderGoods).collect(Collectors.toList());
            return obj("addressList", mine(addresses, r.u(), a -> a.userId), "shopcartList", l, "totalMoney", total(l).toPlainString(), "fruitCoin", money(r.u().fruitCoin).toPlainString());
        });
        auth.put("app/order/create", r -> {
            User u = r.u();
            Address a = mine(addresses, u, x -> x.userId).stream().filter(x -> x.id.equals(r.need("addressId", "请先选择收货地址"))).findFirst().orElseThrow(() -> no("收货地址不存在"));
            if (a.city == null || !a.city.contains("苏州市")) throw no("目前暂时只支持苏州地区");
            r.need("deliveryDate", "请选择配送日期"); r.need("deliveryDateInner", "请选择配送时间");
            int payType = r.i("payType", -1);
            if (payType < 1 || payType > 3) throw no("请先选择支付方式");
            List<CartLine> lines = chosen(u, r.need("shopCartIds", "请勾选需要购买的商品"));
            List<OrderGoods> l = lines.stream().map(this::orderGoods).collect(Collectors.toList());
            BigDecimal total = total(l);
            if (total.compareTo(orderRequireMoney) < 0) throw no("至少需要" + orderRequireMoney.stripTrailingZeros().toPlainString() + "元才能下单");
            if (unpaidDiff(u) != null) throw no("您当前存在未支付差价订单，需要先支付差价订单才能继续下单");
            if (payType == 3 && u.fruitCoin.compareTo(total) < 0) throw no("果币余额不足");
            Order o = new Order(); o.id = seq.incrementAndGet(); o.userId = u.id; o.createTime = now();
            o.orderCode = "YSD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
            o.goodsList = l; l.forEach(g -> g.orderId = o.id);
            o.totalMoney = total; o.realMoney = o.finalSettleMoney = total.toPlainString();
            o.totalNum = o.realNum = String.valueOf(l.stream().mapToInt(g -> g.num).sum());
            o.remark = r.s("remark"); o.addressId = a.id; o.address = GSON.fromJson(GSON.toJson(a), Address.class);
            o.deliveryDate = r.s("deliveryDate"); o.deliveryDateInner = r.s("deliveryDateInner"); o.payType = payType; o.state = "1";
            for (CartLine c : lines) { Goods g = goods.get(c.goodsId); Spec s = specOf(g, c.specId);
                s.stock -= c.num; g.stock = "0".equals(s.id) ? g.stock - c.num : g.specList.stream().mapToInt(x -> x.stock).sum(); g.salesNum += c.num; }
            carts.removeAll(lines);
            if (payType == 3) { u.fruitCoin = money(u.fruitCoin.subtract(total)); o.state = "2"; o.payTime = now(); o.payTransNo = "GB" + o.orderCode; }
            orders.add(o);
            JsonObject so = obj("orderId", String.valueOf(o.id), "orderCode", o.orderCode, "hasPay", payType == 3, "payType", payType);
            // A real Alipay App payment string carries sign, sign_type, charset, timestamp and
            // version, and puts out_trade_no and total_amount inside biz_content; this one has
            // none of those fields and keeps the two values at the top level, so the Alipay SDK
            // would refuse it.
            if (payType == 1) so.addProperty("payUrl", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.orderCode + "&total_amount=" + total.toPlainString());
            if (payType == 2) {
                // The prepayid here is built from the order code, whereas real WeChat Pay prepay
                // ids are issued by WeChat's unified order call, so the WeChat SDK would not
                // accept this one.
                String[] kv = {"appid", config.getOrDefault("WX_APP_ID", "wxstub"), "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "package", "Sign=WXPay", "partnerid", config.getOrDefault("WX_PARTNER_ID", "1900000000"), "prepayid", "wx" + o.orderCode,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000)};
                StringBuilder sign = new StringBuilder();
                for (int i = 0; i < kv.length; i += 2) { so.addProperty(kv[i], kv[i + 1]); sign.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(kv[i + 1]); }
                // The keys above are already in ASCII order, but WeChat Pay's MD5 signing appends
                // "&key=" and the merchant API key to this string before hashing; this stub hashes
                // it with no key.
                so.addProperty("sign", md5(sign.toString()));
            }
            return so;
        });
        auth.put("app/order/list", r -> {
            String st = r.s("state"); int index = r.i("pageIndex", 1), size = r.i("pageSize", 10);
            List<Order> all = mine(orders, r.u(), o -> o.userId).stream().filter(o -> st.isEmpty() || st.equals("0") || st.equals(o.state)
                || st.equals("10") && "4".equals(o.state) && o.isEvaluate == 0).sorted(Comparator.comparingInt((Order o) -> o.id).reversed()).collect(Collectors.toList());
            List<Order> l = page(all, index, size); l.forEach(this::out);
            return obj("pageIndex", index, "total", all.size(), "isEnd", (long) Math.max(index, 1) * size >= all.size(), "list", l);
        });
        auth.put("app/order/detail", r -> orderOf(r.u(), r.s("id")));
        auth.put("app/order/hintNum", r -> {
            List<Order> l = mine(orders, r.u(), o -> o.userId);
            Function<java.util.function.Predicate<Order>, Long> n = f -> l.stream().filter(f).count();
            return obj("noPay", n.apply(o -> "1".equals(o.state)), "noSend", n.apply(o -> "2".equals(o.state)), "havePacked", n.apply(o -> "3".equals(o.state)),
                "noEvaluate", n.apply(o -> "4".equals(o.state) && o.isEvaluate == 0), "haveFinish", n.apply(o -> "4".equals(o.state)),
                "aftersale", n.apply(o -> "1".equals(o.aftersaleState)), "driverNoSend", 0, "driverNoFetch", 0, "driverExtraNoFetch", 0);
        });
        auth.put("app/order/aftersale/selectGoods", r -> afterSaleGoods(orderOf(r.u(), r.s("orderId"))));
        auth.put("app/order/aftersale/submit", r -> {
            Order o = orderOf(r.u(), r.s("orderId"));
            if (!Set.of("2", "3", "4").contains(o.state)) throw no("订单当前状态不能申请售后");
            List<Map<String, String>> items = jsonArray(r);
            if (items.isEmpty()) throw no("请选择需要售后的商品");
            List<OrderGoods> picked = new ArrayList<>();
            for (Map<String, String> m : items) {
                OrderGoods g = o.goodsList.stream().filter(x -> x.id.equals(m.get("ogId"))).findFirst().orElseThrow(() -> no("售后商品不存在"));
                if (g.state == 2) throw no("该商品已经发起售后或者不可售后");
                float num; try { num = Float.parseFloat(m.getOrDefault("aftersaleNum", "")); } catch (NumberFormatException e) { num = 0; }
                if (num <= 0 || num > Float.parseFloat(g.realNum)) throw no("售后数量错误");
                if (m.getOrDefault("aftersaleReason", "").isEmpty()) throw no("请选择售后原因");
                picked.add(g);
            }
            for (int i = 0; i < items.size(); i++) {
                Map<String, String> m = items.get(i); AfterSale a = new AfterSale(); a.id = next(); a.orderId = String.valueOf(o.id); a.ogId = m.get("ogId");
                a.aftersaleNum = m.get("aftersaleNum"); a.aftersaleReason = m.get("aftersaleReason"); a.aftersaleRemark = m.get("aftersaleRemark");
                a.aftersaleImgs = m.get("aftersaleImgs"); a.createTime = now(); afterSales.add(a); picked.get(i).state = 2;
            }
            o.aftersaleState = "1";
            return afterSaleGoods(o);
        });
        auth.put("app/order/evaluate/submit", r -> {
            Order o = orderOf(r.u(), r.s("orderId"));
            if (!"4".equals(o.state)) throw no("订单未完成，暂不能评价");
            if (o.isEvaluate == 1) throw no("该订单已评价");
            List<Map<String, String>> items = jsonArray(r);
            for (Map<String, String> m : items)
                if (o.goodsList.stream().noneMatch(g -> g.goodsId.equals(m.get("goodsId")))) throw no("评价商品不存在");
            for (Map<String, String> m : items) {
                Goods g = goods.get(m.get("goodsId"));
                if (g == null) continue;
                Comment c = new Comment(); c.id = next(); c.nickName = r.u().nickName; c.logo = r.u().logo; c.content = m.getOrDefault("content", ""); c.createTime = now();
                String imgs = m.getOrDefault("imgs", ""); c.imgs = imgs.isEmpty() ? new ArrayList<>() : new ArrayList<>(List.of(imgs.split(",")));
                g.comments.add(0, c);
            }
            o.isEvaluate = 1;
            return obj("total", items.size(), "list", List.of());
        });
        auth.put("app/common/upload/form", r -> {
            byte[] f = r.files().get("file");
            if (f == null) throw no("请选择上传文件");
            String name = next() + "_" + r.s("file").replaceAll("[^A-Za-z0-9._-]", "");
            uploads.put(name, f);
            return BASE + "files/" + name;
        });
    }

    static LocalDate date(String s, LocalDate def) { try { return s.isEmpty() ? def : LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s); } catch (RuntimeException e) { return def; } }
    static String md5(String s) {
        try { byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder(); for (byte x : d) b.append(String.format("%02X", x)); return b.toString(); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }
}
