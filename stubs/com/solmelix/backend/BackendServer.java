/*
 * 替身：代替找找网后台服务器（CommondCode.HOST 所指的 open/** 接口、文件上传、车牌识别和下载文件），供本地运行与测试。
 * 状态全在内存，启动时从 stubs/backend-data.json（或系统属性 backend.data 指定的文件）读入。
 * 短信不真正发送：发出的验证码用 lastCode(phone) 读取。
 * 车牌识别：把上传文件的字节按 UTF-8 读成文本并去掉首尾空白，若整段是车牌号（如"京A12345"）即为识别结果，否则识别失败。
 */
package com.solmelix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * 找找网后台替身服务器
 */
public class BackendServer {

    /** 车牌号：省份简称 + 字母 + 5~6 位字母数字（8 位为新能源） */
    private static final Pattern PLATE = Pattern.compile("[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{4,5}[A-Z0-9挂学警港澳]");
    private static final long HOUR = 3600000L;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final JsonObject conf;
    private final Path dir;
    private final Random random = new Random();
    /** 对外文件名 -> 磁盘文件 */
    private final Map<String, Path> files = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** tk -> 手机号 */
    private final Map<String, String> tks = new HashMap<>();
    /** 手机号 -> 最近发出的验证码 */
    private final Map<String, String> codes = new HashMap<>();
    /** 悬赏任务、历史悬赏、车辆历史记录（种子数据，运行中加上 owner / deadline / done） */
    private final List<JsonObject> vehicles, histories, reports;
    private final List<JsonObject> orders = new ArrayList<>(), snaps = new ArrayList<>(), ledger = new ArrayList<>(),
            feedbacks = new ArrayList<>(), payments = new ArrayList<>();
    private int seq = 1000;

    public BackendServer(int port) throws IOException {
        this(port, System.getProperty("backend.data", "stubs/backend-data.json"));
    }

    public BackendServer(int port, String dataPath) throws IOException {
        conf = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        dir = Files.createTempDirectory("zhaozhao-backend");
        for (JsonObject u : list("users")) {
            users.put(s(u, "username"), u);
            log(u, 1, i(u, "balance"));
        }
        vehicles = list("vehicles");
        histories = list("histories");
        reports = list("reports");
        for (JsonObject t : vehicles) picture(t, "v");
        for (JsonObject t : histories) picture(t, "h");
        serve("shili.png", png(0x3D7BD9));
        for (Map.Entry<String, JsonElement> e : conf.getAsJsonObject("docs").entrySet()) {
            serve(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject v = conf.getAsJsonObject("version");
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(s(v, "version").getBytes(StandardCharsets.UTF_8));
        }
        serve(s(v, "appName") + ".apk", apk.toByteArray());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println(server.getUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** 基地址，即 App 的 HOST */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** 最近发给该手机号的短信验证码 */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    public JsonObject user(String phone) {
        return users.get(phone);
    }

    public List<JsonObject> orders() {
        return orders;
    }

    public List<JsonObject> snaps() {
        return snaps;
    }

    public List<JsonObject> feedbacks() {
        return feedbacks;
    }

    /** 微信统一下单记录（用户、金额、预支付单号） */
    public List<JsonObject> payments() {
        return payments;
    }

    /** 当前版本信息（version、appName、status），运营方可直接修改，open/appVersion/version 按它回答 */
    public JsonObject version() {
        return conf.getAsJsonObject("version");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("files/")) {
            Path f = files.get(path.substring(6));
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, f == null ? 404 : 200, type == null ? "application/octet-stream" : type, f == null ? new byte[0] : Files.readAllBytes(f));
            return;
        }
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        JsonObject out = new JsonObject();
        int code = 200;
        String message = "success";
        JsonElement data = null;
        try {
            Map<String, String> p = new HashMap<>();
            form(p, ex.getRequestURI().getRawQuery());
            byte[] body = read(ex.getRequestBody()), file = null;
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                file = multipart(p, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                form(p, new String(body, StandardCharsets.UTF_8));
            }
            data = call(path, p, host, file);
        } catch (RuntimeException e) {
            code = e instanceof Fail ? ((Fail) e).code : 500;
            message = e instanceof Fail ? e.getMessage() : String.valueOf(e);
            data = e instanceof Fail ? ((Fail) e).data : null;
        }
        out.addProperty("success", code == 200);
        out.addProperty("code", code);
        out.addProperty("errorCode", code);
        out.addProperty("message", message);
        out.add("data", data);
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** 按接口路径处理，返回 data */
    private JsonElement call(String path, Map<String, String> p, String host, byte[] file) {
        JsonObject u, t;
        switch (path) {
            case "open/user/VerificationMobel":
                need(!users.containsKey(arg(p, "mobile")), "该手机号已注册");
                sendCode(arg(p, "mobile"));
                return null;
            case "open/user/VerificationCode":
                sendCode(arg(p, "mobile"));
                return obj("msg", "验证码已发送");
            case "open/user/VerificationMode":
                need(!arg(p, "code").isEmpty() && codes.containsValue(arg(p, "code")), "验证码错误");
                return obj("msg", "验证成功");
            case "open/user/Register": {
                String phone = arg(p, "phone");
                need(!users.containsKey(phone), "该手机号已注册");
                need(!arg(p, "name").isEmpty() && !arg(p, "number").isEmpty(), "请填写姓名和身份证号");
                boolean referrer = false;
                for (JsonElement c : conf.getAsJsonArray("commissioners")) {
                    referrer |= s(c.getAsJsonObject(), "userId").equals(arg(p, "referrer"));
                }
                need(referrer, "请选择专员");
                checkCode(phone, arg(p, "code"));
                u = obj("username", phone, "password", "", "name", arg(p, "name"), "nickname", arg(p, "name"), "headPic", "",
                        "number", arg(p, "number"), "pic", arg(p, "pic"), "referrer", arg(p, "referrer"),
                        "balance", i(conf, "gift"), "historyStatus", 0, "audit", false);
                users.put(phone, u);
                log(u, 1, i(conf, "gift"));
                return obj();
            }
            case "open/user/onelogin": {
                u = users.get(arg(p, "username"));
                need(u == null || !u.has("audit") || u.get("audit").getAsBoolean(), "账号正在审核中");
                need(u != null && !s(u, "password").isEmpty() && s(u, "password").equals(arg(p, "password")), "用户名或密码错误");
                String tk = token();
                tks.put(tk, s(u, "username"));
                u.add("login", obj("tk", tk, "regId", arg(p, "regId"), "lat", arg(p, "lat"), "lng", arg(p, "lng"))); // 记下本次登录
                return obj("tk", tk, "historyStatus", i(u, "historyStatus"), "taskCount", busy(u), "balance", i(u, "balance"),
                        "memberDto", obj("username", s(u, "username"), "token", token(), "headPic", s(u, "headPic"), "nickname", s(u, "nickname")));
            }
            case "open/user/forgetPwd":
                u = users.get(arg(p, "mobile"));
                need(u != null, "该手机号未注册");
                need(!arg(p, "newPwd").isEmpty() && arg(p, "newPwd").equals(arg(p, "confirm_newPwd")), "两次输入的密码不一致");
                checkCode(arg(p, "mobile"), arg(p, "code"));
                u.addProperty("password", arg(p, "newPwd"));
                return obj("msg", "密码重置成功");
            case "open/user/updatePwd":
                u = me(p);
                need(s(u, "password").equals(arg(p, "oldPwd")), "原密码错误");
                need(!arg(p, "newPwd").isEmpty() && arg(p, "newPwd").equals(arg(p, "confirm_newPwd")), "两次输入的密码不一致");
                u.addProperty("password", arg(p, "newPwd"));
                return null;
            case "open/user/updateInfo":
                u = me(p);
                if (!arg(p, "nickname").isEmpty()) u.addProperty("nickname", arg(p, "nickname"));
                if (!arg(p, "avatar").isEmpty()) u.addProperty("headPic", arg(p, "avatar"));
                return null;
            case "open/user/myMsg":
                u = me(p);
                return obj("balance", i(u, "balance"), "taskCount", busy(u));
            case "open/user/list":
                return obj("total", conf.getAsJsonArray("commissioners").size(), "itemList", conf.get("commissioners"));
            case "open/user/myCustomerService":
                me(p);
                return obj("rows", conf.get("service"));
            case "open/user/intro":
                return obj("text", s(conf, "intro"));
            case "open/feedback/feedback":
                u = me(p);
                need(!arg(p, "content").isEmpty(), "请输入反馈内容");
                feedbacks.add(obj("username", s(u, "username"), "content", arg(p, "content"), "imgs", arg(p, "imgs"), "createTime", now()));
                return null;
            case "open/appVersion/version": {
                JsonObject v = conf.getAsJsonObject("version").deepCopy();
                v.addProperty("url", host + "files/" + s(v, "appName") + ".apk");
                return v;
            }
            case "open/hunter/money":
                u = me(p);
                int cost = price(arg(p, "type"));
                return obj("code", i(u, "balance") >= cost ? 1 : 0, "dot", cost, "msg", "当前剩余" + i(u, "balance") + "点",
                        "prolong", i(conf, "prolongHours"));
            case "open/hunter/kouAccount": {
                String name = s(me(p), "username");
                JsonArray rows = new JsonArray();
                for (JsonObject r : ledger) if (name.equals(s(r, "username"))) rows.add(r);
                return obj("rows", rows);
            }
            case "open/hunter/list":
                return tasks(p, host, vehicles);
            case "open/hunter/historyList":
                return tasks(p, host, histories);
            case "open/hunter/grad":
                return grab(p, host, vehicles, 1);
            case "open/hunter/historyGrab":
                return grab(p, host, histories, 5);
            case "open/hunter/oneDetail":
                return pub(mine(p, vehicles, "zzHunterId"), host);
            case "open/hunter/historyDetails":
                return pub(mine(p, histories, "zzhunterHistoryId"), host);
            case "open/order/oneCreateOrder":
                t = mine(p, vehicles, "zzHunterId");
                need(!done(t) && !arg(p, "picPath").isEmpty(), done(t) ? "该悬赏已提交过图片" : "请上传图片");
                t.addProperty("done", true);
                orders.add(0, obj("orderId", ++seq, "orderSn", "DD" + now() + seq, "zzHunterId", i(t, "zzHunterId"),
                        "username", s(t, "owner"), "picPath", arg(p, "picPath"), "createTime", now()));
                return obj("telephone", s(t, "phone"));
            case "open/hunter/historyUploadImg":
                t = mine(p, histories, "zzhunterHistoryId");
                need(!done(t) && !arg(p, "img").isEmpty(), done(t) ? "该悬赏已提交过图片" : "请上传图片");
                t.addProperty("done", true);
                t.addProperty("img", arg(p, "img"));
                return obj("telephone", s(t, "phone"));
            case "open/hunter/renewTime": {
                u = me(p);
                t = null;
                for (List<JsonObject> list : Arrays.asList(vehicles, histories)) {
                    for (JsonObject x : list) {
                        if (s(x, "hunterSn").equals(arg(p, "huntersn")) && s(u, "username").equals(s(x, "owner")) && l(x, "deadline") > now()) t = x;
                    }
                }
                need(t != null, "没有可延长的任务");
                pay(u, 4);
                t.addProperty("deadline", l(t, "deadline") + i(conf, "prolongHours") * HOUR);
                return null;
            }
            case "open/order/orderCondition": {
                String name = s(me(p), "username");
                int status = num(p, "status");
                List<JsonObject> hit = new ArrayList<>();
                for (JsonObject o : orders) {
                    JsonObject r = order(o, host);
                    // 3 寻车中：含保护期已结束（2 已完成）的订单
                    if (name.equals(s(o, "username")) && (status == -1 || status == 3 || status == i(r, "status")) && key(r, p)) hit.add(r);
                }
                return page(hit, p, "rows");
            }
            case "open/order/detail": {
                String name = s(me(p), "username");
                for (JsonObject o : orders) {
                    if (name.equals(s(o, "username")) && s(o, "zzHunterId").equals(arg(p, "zzHunterId"))) return order(o, host);
                }
                throw new Fail(500, "订单不存在", null);
            }
            case "open/hunter/history": {
                u = me(p);
                String vin = arg(p, "vin"), number = arg(p, "number");
                JsonArray items = new JsonArray();
                for (JsonObject r : reports) {
                    if (vin.isEmpty() ? !number.isEmpty() && number.equalsIgnoreCase(s(r, "number")) : vin.equalsIgnoreCase(s(r, "vin"))) items.add(r);
                }
                need(items.size() > 0, "未查询到该车辆的历史记录");
                pay(u, 3);
                return obj("total", items.size(), "itemList", items);
            }
            case "open/hunter/numberVerify": {
                u = me(p);
                String number = arg(p, "number").toUpperCase();
                need(PLATE.matcher(number).matches(), "车牌号格式错误");
                t = null;
                for (JsonObject v : vehicles) if (number.equals(s(v, "number")) && !done(v)) t = v;
                reports.add(0, obj("theme", "0".equals(arg(p, "type")) ? "随手拍" : "随手填", "number", number, "vin", t == null ? "" : s(t, "vin"),
                        "recDate", now(), "addressStr", arg(p, "addressStr")));
                if (t == null) return obj("code", 0, "msg", "未匹配到悬赏车辆");
                // App 提示“未产生匹配信息将不产生扣点”：匹配中才扣点
                pay(u, 2);
                snaps.add(0, obj("username", s(u, "username"), "type", num(p, "type"), "imgurl", arg(p, "imgUrl"), "number", number,
                        "clsName", arg(p, "clsName"), "similarity", dbl(p, "similarity"), "telphone", s(t, "phone"),
                        "addressStr", arg(p, "addressStr"), "longitude", dbl(p, "longitude"), "latitude", dbl(p, "latitude"), "createTime", now()));
                return obj("code", 1, "msg", "恭喜您匹配中了悬赏任务");
            }
            case "open/order/snapOrder": {
                String name = s(me(p), "username");
                List<JsonObject> hit = new ArrayList<>();
                for (JsonObject r : snaps) if (name.equals(s(r, "username")) && key(r, p)) hit.add(r);
                return page(hit, p, "rows");
            }
            case "open/hunter/aliOcr": {
                me(p);
                need(file != null, "请上传图片");
                String text = new String(file, StandardCharsets.UTF_8).trim();
                JsonObject result = obj("url", host + "files/" + serve("u" + (++seq) + ext(arg(p, "fileName")), file));
                if (!PLATE.matcher(text).matches()) throw new Fail(500, "未识别到车牌", obj("result", result));
                return obj("txt", text, "cls_name", text.length() == 8 ? "新能源汽车" : "小型汽车", "prob", 1.0, "result", result);
            }
            case "open/file/upload":
                me(p);
                // 接着按 recupload 存文件
            case "open/file/recupload": {
                need(file != null, "请上传文件");
                String url = host + "files/" + serve("u" + (++seq) + ext(arg(p, "fileName")), file);
                return obj("url", url, "result", obj("originalName", arg(p, "fileName"), "fileSize", file.length, "url", url));
            }
            case "open/weChatPay/unifiedorder": {
                u = me(p);
                need(dbl(p, "money") > 0, "充值金额错误");
                JsonObject w = conf.getAsJsonObject("wechat");
                TreeMap<String, String> m = new TreeMap<>();
                m.put("appid", s(w, "appid"));
                m.put("partnerid", s(w, "partnerid"));
                // The prepay id is made up here instead of coming from WeChat Pay's unified-order
                // call, so WeChat does not know it and cannot complete a payment made with it.
                m.put("prepayid", "wx" + now() + (++seq));
                m.put("package", "Sign=WXPay");
                m.put("noncestr", token());
                m.put("timestamp", String.valueOf(now() / 1000));
                StringBuilder sign = new StringBuilder();
                for (Map.Entry<String, String> e : m.entrySet()) sign.append(e.getKey()).append('=').append(e.getValue()).append('&');
                m.put("sign", md5(sign.append("key=").append(s(w, "key")).toString()));
                payments.add(obj("username", s(u, "username"), "money", arg(p, "money"), "prepayid", m.get("prepayid")));
                return gson.toJsonTree(m);
            }
            default:
                throw new Fail(404, "接口不存在:" + path, null);
        }
    }

    /** 悬赏列表：status 0 可抢，1 我抢的未完成，2 我抢的已完成；searchKey 查车牌或车架号；offset、limit 分页 */
    private JsonObject tasks(Map<String, String> p, String host, List<JsonObject> list) {
        String name = s(me(p), "username");
        int status = num(p, "status");
        List<JsonObject> hit = new ArrayList<>();
        for (JsonObject t : list) {
            boolean mine = name.equals(s(t, "owner")) && !free(t);
            if ((status == 0 ? free(t) : mine && done(t) == (status == 2)) && key(t, p)) {
                JsonObject o = pub(t, host);
                if (status == 0) {
                    // 未付点数前不给车牌、车架号和电话
                    o.remove("vin");
                    o.remove("number");
                    o.remove("phone");
                }
                hit.add(o);
            }
        }
        return page(hit, p, "itemList");
    }

    /** 抢单：扣点数并占有保护期；已是自己的则直接返回详情 */
    private JsonObject grab(Map<String, String> p, String host, List<JsonObject> list, int type) {
        JsonObject u = me(p), t = find(list, "zzHunterId", arg(p, "zzHunterId"));
        if (!s(u, "username").equals(s(t, "owner")) || free(t)) {
            need(free(t), "该悬赏已被他人抢单");
            pay(u, type);
            t.addProperty("owner", s(u, "username"));
            t.addProperty("deadline", now() + i(conf, "protectHours") * HOUR);
            t.addProperty("zzhunterHistoryId", list == histories ? ++seq : 0);
        }
        return pub(t, host);
    }

    /** 当前用户抢到（仍有效）的悬赏 */
    private JsonObject mine(Map<String, String> p, List<JsonObject> list, String key) {
        JsonObject t = find(list, key, arg(p, key));
        need(s(me(p), "username").equals(s(t, "owner")) && !free(t), "请先抢单");
        return t;
    }

    /** 订单行：车辆信息 + 订单号；保护期内 3，结束后 2 */
    private JsonObject order(JsonObject o, String host) {
        JsonObject t = find(vehicles, "zzHunterId", s(o, "zzHunterId")), r = pub(t, host);
        r.addProperty("status", l(t, "deadline") > now() ? 3 : 2);
        r.addProperty("orderId", i(o, "orderId"));
        r.addProperty("orderSn", s(o, "orderSn"));
        return r;
    }

    /** 对外的悬赏数据：去掉内部字段，补图片地址、倒计时和状态（0 可抢 1 进行中 2 已完成） */
    private JsonObject pub(JsonObject t, String host) {
        JsonObject o = t.deepCopy();
        for (String k : new String[]{"owner", "deadline", "done", "pic", "img"}) o.remove(k);
        o.addProperty("picAll", host + "files/" + s(t, "pic"));
        o.addProperty("countDown", Math.max(0, l(t, "deadline") - now()));
        o.addProperty("status", free(t) ? 0 : done(t) ? 2 : 1);
        return o;
    }

    private boolean free(JsonObject t) {
        return s(t, "owner").isEmpty() || !done(t) && l(t, "deadline") <= now();
    }

    private static boolean done(JsonObject t) {
        return t.has("done");
    }

    private static boolean key(JsonObject t, Map<String, String> p) {
        String k = arg(p, "searchKey").toUpperCase();
        return s(t, "number").toUpperCase().contains(k) || s(t, "vin").toUpperCase().contains(k);
    }

    private JsonObject page(List<JsonObject> hit, Map<String, String> p, String key) {
        int offset = Math.min(num(p, "offset"), hit.size());
        int end = p.containsKey("limit") ? Math.min(offset + num(p, "limit"), hit.size()) : hit.size();
        JsonArray a = new JsonArray();
        for (JsonObject o : hit.subList(offset, end)) a.add(o);
        return obj("total", hit.size(), key, a);
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject t : list) if (s(t, key).equals(value)) return t;
        throw new Fail(500, "悬赏不存在", null);
    }

    /** 进行中的任务数 */
    private int busy(JsonObject u) {
        int n = 0;
        for (List<JsonObject> list : Arrays.asList(vehicles, histories)) {
            for (JsonObject t : list) if (s(u, "username").equals(s(t, "owner")) && !free(t) && !done(t)) n++;
        }
        return n;
    }

    /** 各用途所需点数：1 悬赏 2 随手拍/填 3 历史查询 4 延长 5 历史悬赏 */
    private int price(String type) {
        JsonObject prices = conf.getAsJsonObject("prices");
        need(prices.has(type), "类型错误");
        return prices.get(type).getAsInt();
    }

    /** 扣点数并记账 */
    private void pay(JsonObject u, int type) {
        int cost = price(String.valueOf(type));
        need(i(u, "balance") >= cost, "点数不足");
        u.addProperty("balance", i(u, "balance") - cost);
        log(u, 4, cost);
    }

    /** 点数明细：1 新用户赠送 2 提现 3 充值 4 扣款 */
    private void log(JsonObject u, int type, int income) {
        ledger.add(0, obj("username", s(u, "username"), "acclogSn", "ZZ" + now() + (++seq), "type", type, "income", income,
                "createTime", now(), "remainBalance", i(u, "balance")));
    }

    /** 发短信验证码（记下，不真正发送） */
    private void sendCode(String mobile) {
        need(mobile.matches("1\\d{10}"), "手机号格式错误");
        codes.put(mobile, String.format("%04d", random.nextInt(10000)));
    }

    private void checkCode(String mobile, String code) {
        need(!code.isEmpty() && code.equals(codes.get(mobile)), "验证码错误");
        codes.remove(mobile);
    }

    private JsonObject me(Map<String, String> p) {
        JsonObject u = users.get(tks.get(arg(p, "tk")));
        if (u == null) throw new Fail(1000, "登录失效，请重新登录", null);
        return u;
    }

    private void picture(JsonObject t, String prefix) throws IOException {
        t.addProperty("pic", serve(prefix + s(t, "zzHunterId") + ".png", png(s(t, "color").hashCode() & 0xFFFFFF)));
    }

    /** 存一个对外文件，返回其文件名 */
    private String serve(String name, byte[] bytes) {
        try {
            Path f = dir.resolve("f" + (++seq));
            Files.write(f, bytes);
            files.put(name, f);
            return name;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 画一张车的示意图 */
    private static byte[] png(int rgb) throws IOException {
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, 320, 200);
        g.setColor(new Color(rgb));
        g.fillRoundRect(40, 80, 240, 60, 30, 30);
        g.fillRoundRect(90, 45, 130, 50, 30, 30);
        g.setColor(Color.DARK_GRAY);
        g.fillOval(70, 120, 50, 50);
        g.fillOval(200, 120, 50, 50);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** 解析 multipart/form-data：普通字段放进 p，文件原名放进 p 的 fileName，返回文件内容 */
    private static byte[] multipart(Map<String, String> p, byte[] body, String boundary) {
        byte[] sep = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), file = null;
        Pattern name = Pattern.compile("\\bname=\"([^\"]*)\""), fileName = Pattern.compile("filename=\"([^\"]*)\"");
        int pos = indexOf(body, Arrays.copyOfRange(sep, 2, sep.length), 0) + sep.length, end;
        while ((end = indexOf(body, sep, pos)) > 0) {
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            String header = new String(body, pos, head - pos, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, end);
            Matcher f = fileName.matcher(header), n = name.matcher(header);
            if (f.find()) {
                p.put("fileName", f.group(1));
                file = content;
            } else if (n.find()) {
                p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = end + sep.length + 2;
        }
        return file;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void form(Map<String, String> p, String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            p.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String md5(String s) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : conf.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static void need(boolean ok, String message) {
        if (!ok) throw new Fail(500, message, null);
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String ext(String fileName) {
        return fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
    }

    private static String arg(Map<String, String> p, String key) {
        return p.containsKey(key) ? p.get(key) : "";
    }

    private static int num(Map<String, String> p, String key) {
        return arg(p, key).isEmpty() ? 0 : Integer.parseInt(arg(p, key));
    }

    private static double dbl(Map<String, String> p, String key) {
        return arg(p, key).isEmpty() ? 0 : Double.parseDouble(arg(p, key));
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static long l(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    private static int i(JsonObject o, String key) {
        return (int) l(o, key);
    }

    /** 业务失败：errorCode 与提示（1000 为登录失效） */
    private static class Fail extends RuntimeException {
        final int code;
        final JsonElement data;

        Fail(int code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }
}
