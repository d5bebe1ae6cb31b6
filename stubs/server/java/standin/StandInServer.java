// Stand-in for the app's two outside servers, on one local port and routed by path only: the app API
// (api.server.example, /v1/...), the photo service (apicall.id-photo-verify.com, /api/...) with the
// object storage it hands out (/oss/...), and the two agreement pages (api.idphoto.example, /util/...).
// Billing is not rebuilt: orders are made and signed with stand-in pay parameters, and stay unpaid until markPaid.
// Run from the repo root: java -cp <classes>:<gson.jar> standin.StandInServer [port, default 18080] [needLogin 1|0]
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StandInServer {
    static final String[] CATEGORIES = {"commonlyUsed", "oneSize", "language", "certificate", "construct",
            "accountant", "careers", "itSpec", "profession", "education"};
    static final String ACCESS_KEY_ID = "standin";
    static final String WX_APP_ID = "wxstandin", MCH_ID = "standin", ALI_APP_ID = "standin";
    static final String TEXT = "text/plain; charset=utf-8";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One row of stubs/server/specs.tsv, serialised with the app's Spec field names. */
    static final class Spec {
        transient String category;
        int spec_id;
        String spec_name;
        int width_px, height_px, width_mm, height_mm, ppi, file_size_min, file_size_max, is_print;
    }

    /** A made spec photo: clean name, watermarked object key, clean size in bytes, print sheet names. */
    private record Made(String name, String wm, int bytes, boolean sizeOk, String print, String printWm, int sheetNum) {}

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String needLogin;
    private final List<Spec> specs = new ArrayList<>();
    private final List<Map<String, Object>> prices = new ArrayList<>();
    private final byte[] agreePage, privacyPage;
    private final byte[] ossSecret = new byte[20];
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Map<String, Object>> events = new ArrayList<>(), feedback = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private long nextOrderId = 1;
    private final Map<String, byte[]> objects = new HashMap<>(); // public GET /oss/obj/<key>: uploads, watermarked copies
    private final Map<String, byte[]> results = new HashMap<>(); // clean results, released only by take_cut_pic

    private StandInServer(int port, boolean needLogin) throws IOException {
        this.needLogin = needLogin ? "1" : "0";
        for (String[] row : table("specs.tsv")) {
            Spec s = new Spec();
            s.category = row[0].trim();
            s.spec_id = Integer.parseInt(row[1].trim());
            s.spec_name = row[2].trim();
            int[] n = Arrays.stream(row, 3, 11).map(String::trim).mapToInt(Integer::parseInt).toArray();
            s.width_px = n[0]; s.height_px = n[1]; s.width_mm = n[2]; s.height_mm = n[3];
            s.ppi = n[4]; s.file_size_min = n[5]; s.file_size_max = n[6]; s.is_print = n[7];
            specs.add(s);
        }
        for (String[] row : table("prices.tsv")) {
            prices.add(map("orderType", Integer.parseInt(row[0].trim()), "price", Double.parseDouble(row[1].trim())));
        }
        agreePage = Files.readAllBytes(dataFile("user_agree.html"));
        privacyPage = Files.readAllBytes(dataFile("private.html"));
        random.nextBytes(ossSecret);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    // ---------------------------------------------------------------- public API

    /** Starts on 127.0.0.1:port (0 = any free port) with needLogin "1". */
    public static StandInServer start(int port) throws IOException { return start(port, true); }

    public static StandInServer start(int port, boolean needLogin) throws IOException {
        return new StandInServer(port, needLogin);
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StandInServer server = start(port, !(args.length > 1 && args[1].equals("0")));
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- test hooks

    /** The code last sent to that phone and not yet used, or null. */
    public synchronized String smsCode(String tel) { return smsCodes.get(tel); }

    public synchronized void markPaid(long orderId) {
        for (Map<String, Object> o : orders) {
            if (o.get("id").equals(orderId)) {
                o.put("status", 1);
                o.put("payTime", System.currentTimeMillis());
                return;
            }
        }
        throw new IllegalArgumentException("no order " + orderId);
    }

    /** Creates an unpaid order (status 0, createTime now) and returns its id. */
    public synchronized long addOrder(String phoneId, int type, double money, String extendJsonString) {
        long id = nextOrderId++;
        orders.add(map("id", id, "phoneId", phoneId, "type", type, "money", money, "status", 0,
                "createTime", System.currentTimeMillis(), "extendJson", extendJsonString));
        return id;
    }

    public synchronized List<Map<String, Object>> events() { return new ArrayList<>(events); }

    public synchronized List<Map<String, Object>> feedback() { return new ArrayList<>(feedback); }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                route(ex, method, path, q, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, TEXT, String.valueOf(e).getBytes(UTF_8)); } catch (IOException ignored) { /* already answered */ }
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String method, String path, Map<String, String> q, byte[] body) throws Exception {
        switch (method + " " + path) {
            case "GET /v1/setup/listConfig": json(ex, ok("obj", listConfig())); return;
            case "GET /v1/priceSetup": json(ex, ok("obj", prices)); return;
            case "POST /v1/operationLog":
                events.add(map("btnId", str(obj(body), "btnId"), "phoneId", q.get("phoneId"), "time", System.currentTimeMillis()));
                json(ex, ok());
                return;
            case "GET /v1/sendSms": json(ex, sendSms(q)); return;
            case "GET /v1/checkSms": json(ex, checkSms(q)); return;
            case "POST /v1/feedback": {
                Map<String, Object> fb = GSON.fromJson(obj(body), new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
                fb.put("time", System.currentTimeMillis());
                feedback.add(fb);
                json(ex, ok());
                return;
            }
            case "GET /v1/order": json(ex, ok("page", map("result", ordersOf(q.get("phoneId"))))); return;
            case "GET /v1/paySetup": json(ex, ok("obj", map("wxAppId", WX_APP_ID, "wxMchId", MCH_ID,
                    "alipayOrderConfig", List.of(map("aliAppId", ALI_APP_ID, "orderType", "app"))))); return;
            case "POST /v1/order/sign": json(ex, signOrder(ex, obj(body))); return;
            case "GET /api/get_upload_policy": json(ex, uploadPolicy(ex, q.get("file_name"))); return;
            case "POST /oss/upload": upload(ex, body); return;
            case "POST /api/sdk_cut_pic": json(ex, beautify(ex, obj(body))); return;
            case "POST /api/cutout_pic": json(ex, cutOut(ex, obj(body))); return;
            case "POST /api/cut_check_pic": json(ex, cutCheck(ex, obj(body))); return;
            case "POST /api/cut_change_clothes": json(ex, changeClothes(ex, obj(body))); return;
            case "POST /api/take_cut_pic": takeCutPic(ex, body); return;
            case "GET /util/user_agree/vendor/id_photo_camera.html": send(ex, 200, "text/html; charset=utf-8", agreePage); return;
            case "GET /util/private/vendor/id_photo_camera.html": send(ex, 200, "text/html; charset=utf-8", privacyPage); return;
            default: break;
        }
        if (method.equals("DELETE") && path.startsWith("/v1/order/")) {
            json(ex, cancelOrder(path.substring("/v1/order/".length()), q.get("phoneId")));
        } else if (method.equals("GET") && path.startsWith("/oss/obj/") && objects.containsKey(path.substring(9))) {
            send(ex, 200, contentType(path), objects.get(path.substring(9)));
        } else if (method.equals("GET") && path.matches("/static/cloth/(boy|girl|kid)_\\d+\\.png")) {
            send(ex, 200, "image/png", clothThumbnail(path));
        } else {
            send(ex, 404, TEXT, ("no such path: " + method + " " + path).getBytes(UTF_8));
        }
    }

    // ---------------------------------------------------------------- app API (/v1/...)

    private Map<String, Object> listConfig() {
        Map<String, Object> obj = map("needLogin", needLogin);
        for (String c : CATEGORIES) {
            obj.put(c, specs.stream().filter(s -> s.category.equals(c)).collect(Collectors.toList()));
        }
        return obj;
    }

    private Map<String, Object> sendSms(Map<String, String> q) throws GeneralSecurityException {
        String tel = q.getOrDefault("tel", "").trim();
        if (!tel.matches("\\d{11}")) return fail("手机号格式错误");
        if (!q.getOrDefault("key", "").equalsIgnoreCase(md5Hex(tel))) return fail("签名错误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(tel, code);
        System.out.println("[stand-in] SMS code for " + tel + ": " + code);
        return ok("msg", "发送成功");
    }

    private Map<String, Object> checkSms(Map<String, String> q) {
        String tel = q.getOrDefault("tel", "").trim(), code = q.getOrDefault("code", "").trim();
        if (code.isEmpty() || !code.equals(smsCodes.get(tel))) return fail("验证码有误");
        smsCodes.remove(tel);
        return ok();
    }

    private List<Map<String, Object>> ordersOf(String phoneId) {
        List<Map<String, Object>> list = orders.stream().filter(o -> Objects.equals(o.get("phoneId"), phoneId))
                .collect(Collectors.toList());
        list.sort(Comparator.comparing((Map<String, Object> o) -> (Long) o.get("createTime"))
                .thenComparing(o -> (Long) o.get("id")).reversed());
        return list;
    }

    private Map<String, Object> cancelOrder(String id, String phoneId) {
        Map<String, Object> answer = fail("订单不存在");
        for (Iterator<Map<String, Object>> it = orders.iterator(); it.hasNext(); ) {
            Map<String, Object> o = it.next();
            if (String.valueOf(o.get("id")).equals(id) && Objects.equals(o.get("phoneId"), phoneId)) {
                if (o.get("status").equals(1)) {
                    answer = fail("订单已支付，不能取消");
                } else {
                    it.remove();
                    answer = ok("msg", "已取消");
                }
                break;
            }
        }
        answer.put("_time", System.currentTimeMillis());
        return answer;
    }

    /**
     * Creates the order (no id; its money from the price table) or finds the caller's order by id,
     * and signs it for payWay (1 WeChat app, 2 Alipay app, 3/4 WeChat/Alipay scan). Billing is a
     * stand-in: nothing here pays an order; only the test hook markPaid does.
     */
    private Map<String, Object> signOrder(HttpExchange ex, JsonObject r) throws GeneralSecurityException {
        String phoneId = str(r, "phoneId");
        Map<String, Object> order = null;
        if (str(r, "id") == null) {
            int type = (int) num(r, "type");
            Object price = prices.stream().filter(p -> p.get("orderType").equals(type)).map(p -> p.get("price")).findFirst().orElse(null);
            if (price == null) return fail("未知的订单类型: " + type);
            addOrder(phoneId, type, (Double) price, str(r, "extendJson"));
            order = orders.get(orders.size() - 1);
        } else {
            for (Map<String, Object> o : orders) {
                if (String.valueOf(o.get("id")).equals(str(r, "id")) && Objects.equals(o.get("phoneId"), phoneId)) order = o;
            }
            if (order == null) return fail("订单不存在");
        }
        Map<String, Object> answer = ok("obj", order);
        int payWay = (int) num(r, "payWay");
        if (payWay == 0 || order.get("status").equals(1)) return answer;
        order.put("payWay", payWay);
        String nonce = Long.toHexString(random.nextLong()), time = String.valueOf(System.currentTimeMillis() / 1000);
        if (payWay == 1) {
            String prepay = "wx" + order.get("id") + nonce;
            // The sign here is the MD5 of the fields run together, with no merchant key. WeChat
            // Pay instead signs the sorted key=value pairs with "&key=" and the merchant API key
            // appended, so this value would not pass a real WeChat Pay check.
            answer.put("sign", map("appid", WX_APP_ID, "partnerid", MCH_ID, "prepayid", prepay, "noncestr", nonce,
                    "timestamp", time, "pack", "Sign=WXPay", "sign", md5Hex(WX_APP_ID + MCH_ID + prepay + nonce + time).toUpperCase()));
        } else if (payWay == 2) {
            // This order string has none of the method, charset, version, sign_type or biz_content
            // fields, and it is signed with a plain MD5. Alipay's app order strings carry those
            // fields and are signed with the merchant's RSA or RSA2 private key.
            String content = "app_id=" + ALI_APP_ID + "&out_trade_no=" + order.get("id") + "&total_amount=" + order.get("money") + "&timestamp=" + time;
            answer.put("html", content + "&sign=" + md5Hex(content));
        } else {
            answer.put("sign", map("codeUrl", base(ex) + "pay/" + order.get("id") + "?way=" + payWay + "&nonce=" + nonce));
        }
        return answer;
    }

    // ---------------------------------------------------------------- object storage (/api/get_upload_policy, /oss/...)

    private Map<String, Object> uploadPolicy(HttpExchange ex, String fileName) throws GeneralSecurityException {
        String name = fileName == null || fileName.isEmpty() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = "upload/" + UUID.randomUUID() + "_" + name;
        String expiration = Instant.now().plusSeconds(1800).truncatedTo(ChronoUnit.SECONDS).toString();
        String policyJson = GSON.toJson(map("expiration", expiration, "conditions", List.of(List.of("eq", "$key", key))));
        String policy = Base64.getEncoder().encodeToString(policyJson.getBytes(UTF_8));
        String base = base(ex);
        return photoOk(map("key", key, "origin_pic_url", base + "oss/obj/" + key, "OSSAccessKeyId", ACCESS_KEY_ID,
                "signature", sign(policy), "policy", policy, "host", base + "oss/upload"));
    }

    private void upload(HttpExchange ex, byte[] body) throws Exception {
        Map<String, byte[]> parts = Images.multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
        String key = text(parts.get("key")), policy = text(parts.get("policy")), signature = text(parts.get("signature"));
        byte[] file = parts.get("file");
        if (key == null || policy == null || signature == null || file == null) {
            send(ex, 400, TEXT, "missing form field: key, policy, signature and file are needed".getBytes(UTF_8));
        } else if (!signature.equals(sign(policy)) || !key.equals(policyKey(policy))) {
            send(ex, 403, TEXT, "signature or key does not match the policy".getBytes(UTF_8));
        } else {
            objects.put(key, file);
            ex.sendResponseHeaders(204, -1);
        }
    }

    private String sign(String policy) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(ossSecret, "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(UTF_8)));
    }

    /** The key in a policy this server signed (conditions[0] = ["eq", "$key", key]). */
    private static String policyKey(String policy) {
        JsonObject p = GSON.fromJson(new String(Base64.getDecoder().decode(policy), UTF_8), JsonObject.class);
        return p.getAsJsonArray("conditions").get(0).getAsJsonArray().get(2).getAsString();
    }

    // ---------------------------------------------------------------- photo service (/api/...)

    /** sdk_cut_pic (BeautyReq): the cut-out in the clothes' outfit, sized to img_size, else the spec; beauty is local (the app's). */
    private Map<String, Object> beautify(HttpExchange ex, JsonObject r) throws IOException {
        String file = str(r, "file");
        BufferedImage src = source(file);
        if (src == null) return photoError(404, "no such image: " + file);
        Spec sp = spec(str(r, "spec_id"));
        int[] size = pair(r.get("img_size"));
        if (size == null && sp != null) size = new int[] {sp.width_px, sp.height_px};
        if (size == null) size = new int[] {src.getWidth(), src.getHeight()};
        BufferedImage out = Images.fit(Images.dress(src, str(r, "clothes")), size[0], size[1], null);
        byte[] png = Images.png(out);
        String[] k = keep(out, png, true);
        return photoOk(map("file_name", k[0], "img_wm_url", base(ex) + "oss/obj/" + k[1], "size", List.of(size[0], size[1]),
                "source_file", file, "beauty_intermediate_result", Base64.getEncoder().encodeToString(png)));
    }

    /** cutout_pic (CutOutReq): the cut-out (a transparent picture kept as it is); resized to img_size when need_resize. */
    private Map<String, Object> cutOut(HttpExchange ex, JsonObject r) throws IOException {
        String file = str(r, "file");
        BufferedImage src = source(file);
        if (src == null) return photoError(404, "no such image: " + file);
        int[] size = "true".equals(str(r, "need_resize")) ? pair(r.get("img_size")) : null;
        if (size == null) size = new int[] {src.getWidth(), src.getHeight()};
        BufferedImage out = Images.fit(src, size[0], size[1], null);
        String[] k = keep(out, Images.png(out), true);
        return photoOk(map("file_name", k[0], "img_wm_url", base(ex) + "oss/obj/" + k[1], "source_file", file));
    }

    /** cut_check_pic (CutCheckPhotoReq): the cut-out with fair_level (slider scale) on background_color[0]; face checks are stand-ins (pass). */
    private Map<String, Object> cutCheck(HttpExchange ex, JsonObject r) throws IOException {
        String file = str(r, "file");
        BufferedImage src = source(file);
        if (src == null) return photoError(404, "no such image: " + file);
        Spec sp = spec(str(r, "spec_id"));
        if (sp == null) return photoError(400, "unknown spec_id: " + str(r, "spec_id"));
        int bg = colour(r);
        Made m = make(beauty(src, r, 1), sp.width_px, sp.height_px, bg, sp.file_size_min, sp.file_size_max, sp);
        String base = base(ex);
        Map<String, Object> res = map("check", 1, "name", sp.spec_name, "source_file", file, "background_color", bg,
                "file_name", List.of(m.name()), "file_name_wm", List.of(m.wm()), "img_wm_url_list", List.of(base + "oss/obj/" + m.wm()),
                "size", List.of(sp.width_px, sp.height_px), "ppi", sp.ppi, "file_size", m.bytes(), "is_print", sp.is_print,
                "one_sheet_num", m.sheetNum(), "not_check_result", List.of(),
                "check_result", map("spec_id", sp.spec_id, "name", sp.spec_name, "file_size", m.sizeOk() ? 1 : 0,
                        "px_and_mm", 1, "photo_format", 1));
        if (m.print() != null) {
            res.put("file_name_print", List.of(m.print()));
            res.put("file_name_print_wm", List.of(m.printWm()));
            res.put("print_wm_url_list", List.of(base + "oss/obj/" + m.printWm()));
            res.put("size_print", List.of(Images.SHEET_W, Images.SHEET_H));
        }
        return photoOk(res);
    }

    /** cut_change_clothes (CutAndDress): the cut-out in the outfit, with fair_level (sent divided by 5); size from width_px/height_px, else the spec. */
    private Map<String, Object> changeClothes(HttpExchange ex, JsonObject r) throws IOException {
        String file = str(r, "file");
        BufferedImage src = source(file);
        if (src == null) return photoError(404, "no such image: " + file);
        Spec sp = spec(str(r, "spec_id"));
        int w = (int) num(r, "width_px"), h = (int) num(r, "height_px");
        if ((w <= 0 || h <= 0) && sp == null) return photoError(400, "unknown spec_id and no width_px/height_px");
        if (w <= 0 || h <= 0) { w = sp.width_px; h = sp.height_px; }
        int min = (int) num(r, "file_size_min"), max = (int) num(r, "file_size_max");
        if (min <= 0 && max <= 0 && sp != null) { min = sp.file_size_min; max = sp.file_size_max; }
        Made m = make(beauty(Images.dress(src, str(r, "clothes")), r, 5), w, h, colour(r), min, max, sp);
        String base = base(ex);
        Map<String, Object> res = map("code", 200, "error", "", "source_file", file, "origin_pic_name", str(r, "origin_pic_name"),
                "final_pic_name", List.of(m.name()), "wm_pic_url", List.of(base + "oss/obj/" + m.wm()), "one_sheet_num", m.sheetNum());
        if (m.print() != null) {
            res.put("print_pic_name", List.of(m.print()));
            res.put("print_wm_pic_url", List.of(base + "oss/obj/" + m.printWm()));
        }
        return res;
    }

    /** An outfit's thumbnail: one solid shape, navy for boys, wine for girls, green for kids. */
    private static byte[] clothThumbnail(String path) throws IOException {
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        Images.drawCloth(g, Images.clothColour(path), 0, 40, 120, 120);
        g.dispose();
        return Images.png(img);
    }

    /** take_cut_pic ({app_key, file_name}): the clean bytes, only for a file of a paid order; else 403. */
    private void takeCutPic(HttpExchange ex, byte[] body) throws IOException {
        String text = new String(body, UTF_8).trim();
        String name = text.startsWith("{") ? str(obj(body), "file_name") : form(text).get("file_name");
        if (name == null || !paid(name)) {
            send(ex, 403, TEXT, ("no paid order for file_name " + name).getBytes(UTF_8));
        } else if (!results.containsKey(name)) {
            send(ex, 404, TEXT, ("no such file: " + name).getBytes(UTF_8));
        } else {
            send(ex, 200, contentType(name), results.get(name));
        }
    }

    private boolean paid(String fileName) {
        for (Map<String, Object> o : orders) {
            if (!o.get("status").equals(1)) continue;
            JsonObject ext = obj(String.valueOf(o.get("extendJson")).getBytes(UTF_8));
            if (fileName.equals(str(ext, "file_name")) || fileName.equals(str(ext, "file_name_print"))) return true;
        }
        return false;
    }

    /** Sizes the photo onto bg, stores clean + watermarked copies, and a 6-inch print sheet when the spec is printed. */
    private Made make(BufferedImage src, int w, int h, int bg, int min, int max, Spec sp) throws IOException {
        BufferedImage photo = Images.fit(src, w, h, bg);
        byte[] clean = Images.jpegWithin(photo, min, max);
        String[] k = keep(photo, clean, false);
        boolean sizeOk = (min <= 0 || clean.length >= min) && (max <= 0 || clean.length <= max);
        if (sp == null || sp.is_print != 1) return new Made(k[0], k[1], clean.length, sizeOk, null, null, 0);
        // one copy on the sheet has the spec's physical size at the sheet's 300 ppi
        int tw = sp.width_mm > 0 ? (int) Math.round(sp.width_mm * Images.SHEET_PPI / 25.4) : w;
        int th = sp.height_mm > 0 ? (int) Math.round(sp.height_mm * Images.SHEET_PPI / 25.4) : h;
        int[] grid = Images.grid(tw, th);
        if (grid[0] * grid[1] == 0) return new Made(k[0], k[1], clean.length, sizeOk, null, null, 0);
        BufferedImage sheet = Images.sheet(photo, tw, th);
        String[] p = keep(sheet, Images.jpeg(sheet, 0.92f), false);
        return new Made(k[0], k[1], clean.length, sizeOk, p[0], p[1], grid[0] * grid[1]);
    }

    /** Stores the clean image as result/<id>.<ext> and a watermarked copy as public object wm/<id>.<ext>. */
    private String[] keep(BufferedImage clean, byte[] cleanBytes, boolean png) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        String ext = png ? ".png" : ".jpg";
        BufferedImage wm = Images.watermark(clean);
        results.put("result/" + id + ext, cleanBytes);
        objects.put("wm/" + id + ext, png ? Images.png(wm) : Images.jpeg(wm, 0.85f));
        return new String[] {"result/" + id + ext, "wm/" + id + ext};
    }

    /** The stored image named by an uploaded key, an earlier result's file_name, or this server's object URL, cut out. */
    private BufferedImage source(String file) throws IOException {
        if (file == null) return null;
        int i = file.indexOf("/oss/obj/");
        String key = i >= 0 ? file.substring(i + 9) : file;
        byte[] bytes = objects.containsKey(key) ? objects.get(key) : results.get(key);
        BufferedImage img = bytes == null ? null : Images.decode(bytes);
        return img == null ? null : Images.matte(img);
    }

    /** The picture with fair_level's whitening and soft skin, each level times scale (to the editor's 0 to 100). */
    private static BufferedImage beauty(BufferedImage src, JsonObject r, double scale) {
        JsonElement e = r.get("fair_level");
        if (e == null || !e.isJsonObject()) return src;
        JsonObject l = e.getAsJsonObject();
        double white = l.has("skinwhite") ? l.get("skinwhite").getAsDouble() : 0, soft = l.has("skinsoft") ? l.get("skinsoft").getAsDouble() : 0;
        return Images.beauty(src, white * scale, soft * scale);
    }

    private Spec spec(String id) {
        for (Spec s : specs) {
            if (String.valueOf(s.spec_id).equals(id == null ? null : id.trim())) return s;
        }
        return null;
    }

    /** background_color[0].start_color (else enc_color) as RGB; white when none is given. */
    private static int colour(JsonObject r) {
        JsonElement e = r.get("background_color");
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0 || !e.getAsJsonArray().get(0).isJsonObject()) {
            return 0xFFFFFF;
        }
        JsonObject c = e.getAsJsonArray().get(0).getAsJsonObject();
        long v = num(c, "start_color") != 0 ? num(c, "start_color") : num(c, "enc_color");
        return v == 0 ? 0xFFFFFF : (int) v & 0xFFFFFF;
    }

    /** Two positive ints from a JSON array [w, h] or a string "[w, h]"; else null. */
    private static int[] pair(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        Matcher m = Pattern.compile("\\d+").matcher(e.toString());
        int[] v = new int[2];
        for (int i = 0; i < 2; i++) {
            if (!m.find()) return null;
            v[i] = Integer.parseInt(m.group());
        }
        return v[0] > 0 && v[1] > 0 ? v : null;
    }

    private static Map<String, Object> photoOk(Map<String, Object> result) { return map("code", 200, "error", "", "result", result); }

    private static Map<String, Object> photoError(int code, String error) { return map("code", code, "error", error); }

    // ---------------------------------------------------------------- small helpers

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = map("success", "1", "msg", "ok");
        m.putAll(map(kv));
        return m;
    }

    private static Map<String, Object> fail(String msg) { return map("success", "0", "msg", msg); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject obj(byte[] body) {
        try {
            JsonObject o = GSON.fromJson(new String(body, UTF_8), JsonObject.class);
            return o == null ? new JsonObject() : o;
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long num(JsonObject o, String name) {
        try {
            String s = str(o, name);
            return s == null ? 0 : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(byte[] b) { return b == null ? null : new String(b, UTF_8).trim(); }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static String md5Hex(String s) throws GeneralSecurityException {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** This server's address as the client reached it (Host header), so returned URLs point back here. */
    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host) + "/";
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    private static void json(HttpExchange ex, Object answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    /** Rows of a tab-separated data file in stubs/server/, after '#' comments and the header line. */
    private static List<String[]> table(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(dataFile(name), UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\t"));
        }
        return rows.subList(1, rows.size()); // drop the header line
    }

    private static Path dataFile(String name) throws IOException {
        for (String p : new String[] {"stubs/server/" + name, name}) {
            if (Files.isRegularFile(Paths.get(p))) return Paths.get(p);
        }
        throw new FileNotFoundException("stubs/server/" + name + " (run from the repository root)");
    }
}
