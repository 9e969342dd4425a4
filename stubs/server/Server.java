// Replacement of the app's REST server for runs and tests: serves every path the app calls on 127.0.0.1
// (/api/web/v1/clients/..., /api/web/v1/commons/..., PUT /api/web/v1/clients, the /web/public/ pages and
// placeholder images under /images/), in the app's envelopes, from the in-memory Store.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static server.Store.M;
import static server.Store.arr;
import static server.Store.fail;
import static server.Store.money;
import static server.Store.obj;
import static server.Store.parseInt;
import static server.Store.text;

/**
 * Answers HTTP requests on the loopback address through a single context on "/". Every request
 * goes through handle, which raises the active count and records the time of its last answer, so
 * that busy() can report recent traffic. Apart from a path ending in the data's "down" name, which
 * gets a 503 page before routing, route runs while holding the Store's monitor: /images/ gives a
 * generated PNG, /web/public/ gives an HTML page, and /api/web/v1/ is switched on the method plus
 * the first path segment, once any clients/ or commons/ prefix is removed, with a numeric second
 * segment taken as the id. A Store.Fail becomes its status in a success-false envelope, and any
 * other exception becomes a 500. Because the constructor is private, start creates the server, and
 * it sets the Store's base after binding so that image and payment links carry the real port.
 */
public class Server {

    private final HttpServer http;
    private final Store store;
    private final java.util.concurrent.atomic.AtomicInteger active = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswer;

    private Server(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts the server on 127.0.0.1 and the given port (0 = a free one), seeded from data.json. */
    public static Server start(int port) {
        try {
            Server s = new Server(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), new Store(Store.load()));
            s.http.createContext("/", s::handle);
            s.http.start();
            s.store.base = s.baseUrl();
            return s;
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** True while a request is being answered or was answered within the last 150 ms (its callback is on its way). */
    public boolean busy() {
        return active.get() > 0 || System.nanoTime() - lastAnswer < 150_000_000L;
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    // What the server holds, for tests (the live objects; read them after the app's calls have arrived).
    public List<ObjectNode> users() { return store.users; }
    public List<ObjectNode> orders() { return store.orders; }
    public List<ObjectNode> reviews() { return store.reviews; }
    public List<ObjectNode> recommendations() { return store.recommendations; }
    public List<ObjectNode> improvements() { return store.improvements; }
    public ObjectNode user(String email) { return store.userByEmail(email); }
    /** The seed data, live: a test may change a restaurant's status, the version rule or the flags. */
    public ObjectNode data() { return (ObjectNode) store.data; }

    private void handle(HttpExchange ex) throws IOException {
        active.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastAnswer = System.nanoTime();
            active.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        // a path named by the data's "down" answers as a gateway before a stopped server does: 503 with a page
        String down = store.data.path("down").asText();
        if (!down.isEmpty() && ex.getRequestURI().getPath().endsWith("/" + down)) {
            status = 503;
            type = "text/html; charset=utf-8";
            out = "<html><body>503 Service Unavailable</body></html>".getBytes(StandardCharsets.UTF_8);
        } else try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Object res;
            synchronized (store) {
                res = route(ex.getRequestMethod(), ex.getRequestURI().getRawPath().replaceAll("/+", "/"),
                        query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), body, ex.getRemoteAddress().getAddress().getHostAddress());
            }
            if (res instanceof byte[]) {
                out = (byte[]) res;
                type = "image/png";
            } else if (res instanceof String) {
                out = ((String) res).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else out = M.writeValueAsBytes(res);
        } catch (Store.Fail f) {
            status = f.status;
            out = M.writeValueAsBytes(obj("success", false, "message", f.getMessage(), "data", arr(obj("error", f.getMessage()))));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = M.writeValueAsBytes(obj("success", false, "message", "Server error", "data", arr(obj("error", "Server error: " + e))));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                String k = URLDecoder.decode(p[0], StandardCharsets.UTF_8), v = p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "";
                if (!v.isEmpty() || !q.containsKey(k)) q.put(k, v);
            }
        return q;
    }

    static ObjectNode ok(String message, Object data) {
        return obj("success", true, "message", message, "data", data);
    }

    static ObjectNode ok(Object data) {
        return ok("", data);
    }

    private ObjectNode need(ObjectNode u) {
        if (u == null) throw fail(401, "Please log in first");
        return u;
    }

    /** client: the caller's address, which tells devices apart where a call carries no token (the survey). */
    private Object route(String method, String path, Map<String, String> q, Headers h, byte[] raw, String client) throws IOException {
        if (path.startsWith("/images/")) return png(path.substring(8));
        if (path.startsWith("/web/public/")) return page(path.substring(12), q, h);
        if (!path.startsWith("/api/web/v1/")) throw fail(404, "Not found: " + path);
        String[] s = path.substring(12).replaceAll("^(clients|commons)/", "").replaceAll("/$", "").split("/");
        int id = s.length > 1 ? parseInt(s[1], -1) : -1;
        ObjectNode u = store.userByToken(h.getFirst("Authorization"));
        JsonNode b = json(raw);
        JsonNode data = store.data;
        switch (method + " " + s[0]) {
            case "GET checkupdate": {
                JsonNode v = data.path("version");
                int version = parseInt(q.getOrDefault("version", "").replace(".", ""), 0);
                return ok(arr(v.path("maintenance").asBoolean() ? obj("result", "maintenance", "extra", v.path("maintenance_text").asText())
                        : version < v.path("minimum").asInt() ? obj("result", "update", "extra", v.path("update_text").asText())
                        : obj("result", "ok", "extra", "")));
            }
            case "GET checkoccasion": {
                ArrayNode list = arr();
                for (JsonNode o : data.path("occasions")) list.add(obj("text", o.get("text"), "image_url", store.img(o.path("image").asText())));
                return ok(list);
            }
            case "GET sayhello":
                return ok(arr(data.path("flags")));
            case "GET getpopupad": {
                JsonNode a = data.path("popup_ad");
                return ok(a.isObject() ? arr(obj("img_url", store.img(a.path("image").asText()), "action", a.get("action"),
                        "restaurant_id", a.get("restaurant_id"), "pos_text", a.get("pos_text"), "navigation_url", a.get("navigation_url"))) : arr());
            }
            case "GET states": {
                ArrayNode list = arr();
                for (JsonNode st : data.path("states")) {
                    ArrayNode areas = arr();
                    for (JsonNode a : st.path("areas")) areas.add(obj("id", a.get("id"), "name", a.get("name")));
                    list.add(obj("id", st.get("id"), "name", st.get("name"), "areas", areas));
                }
                return ok(list);
            }
            case "POST location": {
                // the areas within about 5 km of the position that a restaurant delivers to, nearest first
                double lat = b.path("latitude").asDouble(), lng = b.path("longitude").asDouble();
                ArrayNode list = arr();
                store.areas.values().stream().filter(a -> dist(a, lat, lng) < 0.05)
                        .filter(a -> store.restaurants.values().stream().anyMatch(r -> store.serves(r, a.path("id").asInt())))
                        .sorted(java.util.Comparator.comparingDouble(a -> dist(a, lat, lng)))
                        .forEach(a -> list.add(obj("id", a.get("id"), "name", a.get("name"))));
                return ok(list);
            }
            case "GET survey": {
                ArrayNode list = arr();
                if (!store.surveyed.contains(client))
                    for (JsonNode v : data.path("survey")) list.add(obj("id", v.get("id"), "name", v.get("name")));
                return ok(list);
            }
            case "POST survey": {
                JsonNode v = Store.find(data.path("survey"), id);
                if (v == null) throw fail(404, "Survey answer not found");
                ((ObjectNode) v).put("votes", v.path("votes").asInt() + 1);
                store.surveyed.add(client);
                return ok("Thank you", arr());
            }
            case "GET restaurants":
                if (id > 0) return ok(arr(store.restaurantDetails(store.restaurant(id), u, parseInt(q.get("area"), -1))));
                return ok(store.restaurantList(u, q));
            case "GET restaurant-status": {
                ObjectNode r = store.restaurant(id);
                int area = parseInt(q.get("area"), -1);
                return ok(obj("id", id, "name", r.get("name"), "status", r.get("status"), "delivery_fee", store.fee(r, area),
                        "delivery_time", r.path("delivery_duration").asInt(), "accepts_vouchers", r.path("accepts_vouchers").asBoolean(),
                        "is_taxable", r.path("tax").asDouble() > 0, "tax_value", r.path("tax").asDouble(),
                        "minimum_order_amount", r.path("minimum_order").asDouble(), "allowed_payment_methods", r.get("payment_methods")));
            }
            case "GET menu-items":
                return ok(arr(store.itemMeta(store.item(id))));
            case "GET searchmeal":
                return ok(arr(store.search(q)));
            case "POST sign-up":
                return ok(arr(store.loginMeta(store.signUp(b))));
            case "POST log-in":
                return ok(arr(store.loginMeta(store.logIn(b))));
            case "POST reset-password": {
                ObjectNode ru = store.userByEmail(text(b, "email"));
                if (ru == null) throw fail(422, "No account uses this e-mail address");
                ru.put("password_resets", ru.path("password_resets").asInt() + 1);
                return ok("We have sent a reset link to " + ru.path("email").asText(), arr());
            }
            case "POST log-out":
                need(u);
                store.tokens.remove(Store.token(h.getFirst("Authorization")));
                return ok("Logged out", arr());
            case "PUT clients":
                store.updateClient(need(u), b);
                return ok("Updated", arr());
            case "GET sms-code":
                // the code goes by SMS alone: the app sends back what the user typed
                store.smsCode(need(u));
                return ok(arr(obj()));
            case "GET phone-verified":
                return ok(arr(need(u).path("is_verified").asBoolean() && !u.path("phone_number").isNull()));
            case "POST change-password":
                store.changePassword(need(u), b);
                return ok("Password changed", arr());
            case "POST address":
                return ok(arr(obj("id", store.addAddress(need(u), b).get("id"))));
            case "PUT address":
                store.editAddress(need(u), id, b);
                return ok("Address updated", arr());
            case "DELETE address":
                store.deleteAddress(need(u), id);
                return ok("Address deleted", arr());
            case "PUT notifications":
                ((ObjectNode) need(u).get("notifications")).setAll((ObjectNode) (b.isObject() ? b : obj()));
                return ok("Notifications updated", arr());
            case "POST notifications":
                ((ObjectNode) need(u).get("notifications")).put("tests_sent", u.path("notifications").path("tests_sent").asInt() + 1);
                return ok("A test notification was sent", arr());
            case "POST favorite-restaurants": {
                int rid = store.restaurant(parseInt(q.get("restaurant_id"), -1)).path("id").asInt();
                boolean relate = "true".equals(q.get("relate"));
                ArrayNode favourites = need(u).withArray("favourites");
                for (int i = favourites.size() - 1; i >= 0; i--) if (favourites.get(i).asInt() == rid) favourites.remove(i);
                if (relate) favourites.add(rid);
                return ok(arr(obj("fresult", relate)));
            }
            case "GET calcdeliveryfee":
                return ok(arr(obj("amount", store.deliveryFee(u, store.restaurant(parseInt(q.get("vendorId"), -1)), parseInt(q.get("addressId"), -1)))));
            case "POST calcorderdiscount": {
                ObjectNode r = store.restaurants.get(parseInt(q.get("vendorId"), -1));
                return ok(arr(store.discount(r, r == null ? 0 : store.price(r, b, false).path("subtotal").asDouble())));
            }
            case "POST validate-voucher": {
                ObjectNode v = store.voucher(need(u), store.restaurant(b.path("restaurant_id").asInt()), text(b, "voucher_code"), b.path("order_total_amount").asDouble());
                return ok("Voucher <b>" + v.path("name").asText() + "</b> applied: " + money(v.path("value").asDouble()) + " off.", arr(obj("voucher", v)));
            }
            case "POST orders":
                return ok("Thank you for your order", arr(store.ordersMeta(store.placeOrder(need(u), b, true))));
            case "GET orders": {
                if (id > 0) return ok(arr(store.orderDetailsMeta(store.order(need(u), id))));
                ArrayNode list = arr();
                for (int i = store.orders.size() - 1; i >= 0; i--)
                    if (store.orders.get(i).path("user_id").asInt() == need(u).path("id").asInt()) list.add(store.myOrdersMeta(store.orders.get(i)));
                return ok(list);
            }
            case "POST order-cancel":
                store.cancel(need(u), id, b.isTextual() ? b.asText() : text(b, "reason"));
                return ok("Your order was cancelled", arr());
            case "POST reviews":
                store.rate(need(u), b);
                return ok("Thank you for your review", arr());
            case "GET gen-review":
                return ok(store.generatedReview(store.order(need(u), parseInt(q.get("order_id"), -1))));
            case "GET get-order-details":
                return ok(arr(store.reorder(store.order(need(u), parseInt(q.get("order_id"), -1)))));
            case "POST new-restaurant": {
                String name = text(b, "name");
                if (name == null) throw fail(422, "Please enter the restaurant's name");
                ObjectNode n = obj("name", name, "address", text(b, "address"), "phone", text(b, "phone"), "note", text(b, "note"));
                store.recommendations.add(n.deepCopy().put("user_id", u == null ? null : u.path("id").asInt()));
                return ok("Thank you! We will get in touch with " + name + " soon.", arr(n));
            }
            case "POST improvements": {
                ObjectNode n = multipart(raw).put("user_id", need(u).path("id").asInt());
                if (text(n, "title") == null && text(n, "body") == null) throw fail(422, "Please enter a title or a description");
                n.put("id", store.improvements.size() + 1);
                store.improvements.add(n);
                return ok("Thank you for helping us improve", arr(obj("id", n.get("id"))));
            }
            default:
                throw fail(404, "Not found: " + method + " " + path);
        }
    }

    static double dist(JsonNode a, double lat, double lng) {
        return Math.hypot(a.path("lat").asDouble() - lat, a.path("lng").asDouble() - lng);
    }

    /** The JSON body; a body that is not JSON (e.g. a bare cancel reason) is taken as text. */
    static JsonNode json(byte[] raw) {
        if (raw.length == 0) return obj();
        try {
            return M.readTree(raw);
        } catch (IOException e) {
            return new TextNode(new String(raw, StandardCharsets.UTF_8));
        }
    }

    /** The parts of a multipart/form-data body: text parts as fields, files under "images". */
    static ObjectNode multipart(byte[] raw) {
        ObjectNode n = obj("images", arr());
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        int eol = s.indexOf("\r\n");
        if (eol <= 0) return n;
        for (String part : s.split(Pattern.quote(s.substring(0, eol)))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            byte[] content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length()).getBytes(StandardCharsets.ISO_8859_1);
            if (file.find())
                n.withArray("images").add(obj("part", name.group(1), "filename", file.group(1), "size", content.length,
                        "bytes", M.getNodeFactory().binaryNode(content)));
            else n.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
        return n;
    }

    // ---- pages ----

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String html(String title, String head, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" + head
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px}img{max-width:100%}"
                + ".g img{width:48%;margin:1%}.r{border-bottom:1px solid #ddd;padding:6px 0}</style></head><body>" + body + "</body></html>";
    }

    private String page(String name, Map<String, String> q, Headers h) {
        ObjectNode u = store.userByToken(h.getFirst("Authorization"));
        StringBuilder b = new StringBuilder();
        switch (name) {
            case "vendor_info.php": {
                ObjectNode r = store.restaurant(parseInt(q.get("rid"), -1));
                b.append("<h2>").append(esc(r.path("name").asText())).append("</h2><p>").append(esc(r.path("address").asText()))
                        .append("</p><p><a href=\"tel:").append(esc(r.path("phone").asText())).append("\">").append(esc(r.path("phone").asText()))
                        .append("</a></p><p>Opening hours: ").append(esc(r.path("hours").asText())).append("</p><p>Minimum order: ")
                        .append(money(r.path("minimum_order").asDouble())).append("</p><p>Tax: ").append(r.path("tax").asDouble()).append("%</p><p>Payment:");
                for (JsonNode p : store.paymentMethods(r)) b.append(' ').append(esc(p.path("name").asText()));
                b.append("</p><h3>Delivery fees</h3><ul>");
                r.path("area_fees").fields().forEachRemaining(e -> b.append("<li>").append(esc(store.areas.get(Integer.parseInt(e.getKey())).path("name").asText()))
                        .append(": ").append(money(e.getValue().asDouble())).append("</li>"));
                return html(r.path("name").asText(), "", b.append("</ul>").toString());
            }
            case "vendor_reviews.php": {
                int rid = store.restaurant(parseInt(q.get("rid"), -1)).path("id").asInt();
                b.append("<h3>Rating ").append(store.rating(rid)).append(" / 5 (").append(store.reviewsOf(rid).size()).append(")</h3>");
                for (ObjectNode v : store.reviewsOf(rid)) review(b, v);
                return html("Reviews", "", b.toString());
            }
            case "vendor_gallery.php": {
                ObjectNode r = store.restaurant(parseInt(q.get("rid"), -1));
                String link = store.data.path("deep_link_base").asText();
                b.append("<div class=\"g\"><a href=\"").append(link).append("/restaurant?rid=").append(r.path("id").asInt()).append("\"><img src=\"")
                        .append(store.img(r.path("cover").asText())).append("\"></a>");
                for (JsonNode c : r.path("menu"))
                    for (JsonNode i : c.path("items"))
                        b.append("<a href=\"").append(link).append("/menuitem?rid=").append(r.path("id").asInt()).append(',').append(i.path("id").asInt())
                                .append("\"><img alt=\"").append(esc(i.path("name").asText())).append("\" src=\"").append(store.img("item-" + i.path("id").asInt())).append("\"></a>");
                return html(r.path("name").asText(), "", b.append("</div>").toString());
            }
            case "my_reviews.php":
                if (u == null) return html("My reviews", "", "<p>Please log in to see your reviews.</p>");
                for (ObjectNode v : store.reviews)
                    if (v.path("user_id").asInt() == u.path("id").asInt())
                        review(b.append("<b>").append(esc(store.restaurants.get(v.path("restaurant_id").asInt()).path("name").asText())).append("</b>"), v);
                return html("My reviews", "", b.length() == 0 ? "<p>You have not written any reviews yet.</p>" : b.toString());
            case "my_vouchers.php":
                for (JsonNode v : store.data.path("vouchers"))
                    if (!v.path("expired").asBoolean())
                        b.append("<div class=\"r\"><b>").append(esc(v.path("code").asText())).append("</b> ").append(esc(v.path("name").asText()))
                                .append("<br>Minimum order ").append(money(v.path("minimum_order").asDouble())).append("</div>");
                return html("My vouchers", "", b.toString());
            case "payment.php": {
                ObjectNode o = null;
                for (ObjectNode x : store.orders) if (x.path("id").asInt() == parseInt(q.get("order_id"), -1)) o = x;
                if (o == null) throw fail(404, "Order not found");
                String ref = esc(o.path("reference_number").asText());
                if ("failed".equals(q.get("result")))
                    return html("Payment", "", "<h3>Payment not completed</h3><p>Order " + ref + " is unpaid.</p>");
                String back = "payment.php?order_id=" + o.path("id").asInt() + "&amp;result=failed";
                return html("Payment", "<meta http-equiv=\"refresh\" content=\"3;url=" + back + "\">", "<h3>Pay " + money(o.path("total").asDouble())
                        + " for order " + ref + "</h3><p>This is a stand-in for the payment service: no payment can be taken here, so the order stays unpaid.</p>"
                        + "<p><a href=\"" + back + "\">Back to the app</a></p>");
            }
            default:
                throw fail(404, "Not found: " + name);
        }
    }

    private static void review(StringBuilder b, JsonNode v) {
        b.append("<div class=\"r\"><b>").append("&#9733;".repeat(Math.max(0, (int) Math.round(v.path("rank").asDouble())))).append(' ')
                .append(esc(v.path("title").asText(""))).append("</b><br>").append(esc(v.path("comment").asText(""))).append("<br><small>")
                .append(esc(v.path("name").asText(""))).append("</small></div>");
    }

    // ---- placeholder images ----

    /** A small PNG in a colour taken from the name, with a lighter square in the middle. */
    static byte[] png(String name) throws IOException {
        int w = 64, c = name.hashCode();
        byte[] rows = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++)
            for (int x = 0; x < w; x++) {
                boolean inner = x > 20 && x < 44 && y > 20 && y < 44;
                for (int k = 0; k < 3; k++) {
                    int v = 96 + ((c >> (k * 8)) & 0x7f);
                    rows[y * (1 + w * 3) + 1 + x * 3 + k] = (byte) (inner ? 255 - (255 - v) / 3 : v);
                }
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(rows);
        }
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
