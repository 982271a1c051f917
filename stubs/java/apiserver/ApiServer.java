/*
 * Stand-in for the app's HTTP API: a small server on 127.0.0.1 over the seed data in
 * apiserver/seed.json, computing each answer ({code, msg, data}) from that data.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ApiServer {
    private final HttpServer server;
    private final JsonObject data;
    private final Set<String> tokens = new HashSet<>();

    private ApiServer(int port) throws IOException {
        InputStream seed = ApiServer.class.getResourceAsStream("/apiserver/seed.json");
        data = new JsonParser().parse(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.add(data.getAsJsonObject("user").get("token").getAsString());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server with a fresh copy of the seed data; port 0 takes a free one.
     */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public String getSeedToken() {
        return data.getAsJsonObject("user").get("token").getAsString();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            Map<String, String> form = readForm(exchange.getRequestBody());
            String token = exchange.getRequestHeaders().getFirst("token");
            answer = answer(exchange.getRequestURI().getPath().substring(1), form, token);
        } catch (ApiError e) {
            answer = new JsonObject();
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JsonObject answer(String path, Map<String, String> form, String token) {
        JsonElement result;
        if (path.startsWith("mine/") || path.startsWith("order/")) {
            if (token == null || !tokens.contains(token)) {
                throw new ApiError(401, "登录已失效，请重新登录");
            }
        }
        JsonObject user = data.getAsJsonObject("user");
        switch (path) {
            case "mine/mine-count":
                result = profile();
                break;
            case "mine/mine-task":
                result = data.get("works");
                break;
            case "mine/mine-comment":
                result = page(data.getAsJsonArray("comments"), form);
                break;
            case "mine/mine-thumb":
                result = page(data.getAsJsonArray("thumbs"), form);
                break;
            case "mine/mine-news":
                result = page(data.getAsJsonArray("messages"), form);
                break;
            case "mine/mine-order":
                result = page(data.getAsJsonArray("orders"), form);
                break;
            case "mine/recommend":
                result = pick(data, "recommend");
                break;
            case "mine/logout":
                tokens.remove(token);
                result = null;
                break;
            case "mine/personal-info":
                result = pick(user, "head_img", "nickname", "sex", "birthday");
                break;
            case "mine/update-info":
                for (String key : new String[]{"head_img", "nickname", "sex", "birthday"}) {
                    String value = form.get(key);
                    if (value != null && !value.isEmpty()) {
                        user.addProperty(key, value);
                    }
                }
                result = profile();
                break;
            case "app/version":
                result = data.get("version_code");
                break;
            case "order/order-info":
                result = find(data.getAsJsonArray("orders"), "order_id", form.get("order_id"), "订单不存在");
                break;
            case "order/delete":
                data.getAsJsonArray("orders").remove(
                        find(data.getAsJsonArray("orders"), "order_id", form.get("order_id"), "订单不存在"));
                result = null;
                break;
            case "order/transfer-pay":
                result = payParams(find(data.getAsJsonArray("orders"), "order_id", form.get("order_id"), "订单不存在"),
                        form.get("type"));
                break;
            case "course/course-type":
                result = data.get("course_types");
                break;
            case "course/course-list":
                JsonArray courses = new JsonArray();
                for (JsonElement course : data.getAsJsonArray("courses")) {
                    if (course.getAsJsonObject().get("type_id").getAsString().equals(form.get("type_id"))) {
                        courses.add(pick(course.getAsJsonObject(), "lesson_id", "lesson_name", "cover_url", "price",
                                "is_experience"));
                    }
                }
                result = page(courses, form).get("list");
                break;
            case "course/course-detail":
                result = pick(find(data.getAsJsonArray("courses"), "lesson_id", form.get("lesson_id"), "课程不存在"),
                        "h5_url", "cover_url", "lesson_name", "lesson_info_h5", "purchase_note");
                break;
            case "course/catalog-list":
                result = find(data.getAsJsonArray("courses"), "lesson_id", form.get("lesson_id"), "课程不存在")
                        .get("catalog");
                break;
            default:
                throw new ApiError(404, "no such path: " + path);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        answer.add("data", result);
        return answer;
    }

    private JsonObject profile() {
        JsonObject profile = pick(data.getAsJsonObject("user"), "phone", "head_img", "nickname", "age", "classes");
        profile.addProperty("comment_count", String.valueOf(data.getAsJsonArray("comments").size()));
        profile.addProperty("thumb_count", String.valueOf(data.getAsJsonArray("thumbs").size()));
        return profile;
    }

    /**
     * WeChat's fields for type 1, Alipay's order string for type 2, both signed over the order.
     */
    private JsonObject payParams(JsonObject order, String type) {
        if ("1".equals(order.get("platform_status").getAsString())) {
            throw new ApiError(400, "订单已支付");
        }
        JsonObject pay = data.getAsJsonObject("pay");
        String orderNum = order.get("sys_order_num").getAsString();
        String price = order.get("price").getAsString();
        JsonObject params = new JsonObject();
        if ("1".equals(type)) {
            params.addProperty("appid", pay.get("wx_app_id").getAsString());
            params.addProperty("partnerid", pay.get("wx_partner_id").getAsString());
            params.addProperty("prepayid", "wx" + orderNum);
            params.addProperty("package", "Sign=WXPay");
            params.addProperty("noncestr", md5(orderNum + price).substring(0, 16));
            params.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.addProperty("sign", md5(params.toString() + pay.get("key").getAsString()));
        } else if ("2".equals(type)) {
            String orderString = "app_id=" + pay.get("ali_app_id").getAsString() + "&out_trade_no=" + orderNum
                    + "&total_amount=" + price;
            params.addProperty("params", orderString + "&sign=" + md5(orderString + pay.get("key").getAsString()));
        } else {
            throw new ApiError(400, "不支持的支付方式");
        }
        return params;
    }

    private static JsonObject page(JsonArray all, Map<String, String> form) {
        int page = Integer.parseInt(form.getOrDefault("page", "1"));
        int size = Integer.parseInt(form.getOrDefault("page_size", "20"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private static JsonObject find(JsonArray all, String key, String value, String missing) {
        for (JsonElement element : all) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiError(404, missing);
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
