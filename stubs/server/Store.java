// Replacement of the app's REST server for runs and tests: the in-memory state (seeded from data.json)
// and the work done on it (users, tokens, addresses, pricing, vouchers, orders, reviews).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Keeps all state as Jackson nodes and changes them in place, with no locking of its own; Server
 * calls it while holding this object's monitor. The constructor indexes areas, restaurants and
 * menu items directly from the seed tree, writing state and restaurant_id into those nodes. It
 * copies the seed reviews, then replays the seed users through signUp, addAddress and a non-strict
 * placeOrder, so seeded records take ids from the same per-kind counters as later ones, and each
 * seeded order's status is then overwritten. Tokens map to the live user nodes. Pricing rebuilds
 * an order from the menu: price gives the lines and subtotal, discount and voucher reduce it, tax
 * is taken on the net, and the delivery fee is added. Refusals are thrown as Fail, carrying an
 * HTTP status.
 */
public class Store {

    static final ObjectMapper M = new ObjectMapper();

    /** An answer the server gives as an error: HTTP status and the message shown by the app. */
    public static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    final JsonNode data;
    final Map<Integer, ObjectNode> restaurants = new LinkedHashMap<>();
    final Map<Integer, ObjectNode> items = new HashMap<>();
    final Map<Integer, ObjectNode> areas = new LinkedHashMap<>();
    final Map<String, ObjectNode> tokens = new HashMap<>();
    final List<ObjectNode> users = new ArrayList<>();
    final List<ObjectNode> orders = new ArrayList<>();
    final List<ObjectNode> reviews = new ArrayList<>();
    final List<ObjectNode> recommendations = new ArrayList<>();
    final List<ObjectNode> improvements = new ArrayList<>();
    /** The devices (addresses) that have answered the survey; it is not offered to them again. */
    final List<String> surveyed = new ArrayList<>();
    final Random random = new SecureRandom();
    String base = "";
    private final Map<String, Integer> ids = new HashMap<>();

    /** The next id of a kind of record (user, address, order, line, review), counted from 1. */
    int next(String kind) {
        return ids.merge(kind, 1, Integer::sum);
    }

    Store(JsonNode data) {
        this.data = data;
        for (JsonNode s : data.path("states"))
            for (JsonNode a : s.path("areas"))
                areas.put(a.path("id").asInt(), ((ObjectNode) a).put("state", s.path("name").asText()));
        for (JsonNode r : data.path("restaurants")) {
            restaurants.put(r.path("id").asInt(), (ObjectNode) r);
            for (JsonNode c : r.path("menu"))
                for (JsonNode i : c.path("items"))
                    items.put(i.path("id").asInt(), ((ObjectNode) i).put("restaurant_id", r.path("id").asInt()));
        }
        for (JsonNode r : data.path("reviews")) reviews.add(((ObjectNode) r.deepCopy()).put("id", next("review")));
        for (JsonNode u : data.path("users")) {
            ObjectNode user = signUp(u);
            if (u.path("is_verified").asBoolean()) user.put("is_verified", true).putNull("sms_code");
            for (JsonNode a : u.path("addresses")) addAddress(user, a);
            user.set("favourites", u.path("favourites").deepCopy());
            for (JsonNode o : u.path("orders")) {
                ObjectNode body = (ObjectNode) o.deepCopy();
                body.put("address_id", user.path("addresses").path(0).path("id").asInt());
                placeOrder(user, body, false).put("status", o.path("status").asText());
            }
        }
    }

    /** Reads data.json: the path in system property server.data, stubs/server/data.json under the working directory, or the classpath. */
    static JsonNode load() throws IOException {
        for (String f : new String[]{System.getProperty("server.data"), "stubs/server/data.json", "data.json"})
            if (f != null && new File(f).isFile()) return M.readTree(new File(f));
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            if (in == null) throw new FileNotFoundException("server/data.json");
            return M.readTree(in);
        }
    }

    // ---- small helpers ----

    static ObjectNode obj(Object... kv) {
        ObjectNode o = M.createObjectNode();
        for (int i = 0; i < kv.length; i += 2)
            o.set((String) kv[i], kv[i + 1] instanceof JsonNode ? (JsonNode) kv[i + 1] : M.valueToTree(kv[i + 1]));
        return o;
    }

    static ArrayNode arr(Object... values) {
        ArrayNode a = M.createArrayNode();
        for (Object v : values) a.add(v instanceof JsonNode ? (JsonNode) v : M.valueToTree(v));
        return a;
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "RM%.2f", v);
    }

    /** Text of a field, or null when it is missing, null or blank. */
    static String text(JsonNode n, String key) {
        String v = n.hasNonNull(key) && n.get(key).isValueNode() ? n.get(key).asText().trim() : "";
        return v.isEmpty() ? null : v;
    }

    static Fail fail(int status, String message) {
        return new Fail(status, message);
    }

    String img(String name) {
        return name == null ? null : base + "/images/" + name + ".png";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- users and tokens ----

    static String token(String header) {
        return header == null ? "" : header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
    }

    ObjectNode userByToken(String header) {
        return tokens.get(token(header));
    }

    ObjectNode userByEmail(String email) {
        for (ObjectNode u : users) if (email != null && email.equalsIgnoreCase(u.path("email").asText())) return u;
        return null;
    }

    String newToken(ObjectNode user) {
        String t = String.format("%016x%016x", random.nextLong(), random.nextLong());
        tokens.put(t, user);
        return t;
    }

    /** The code of the SMS (data.json's sms_code when set, so a run can type it; else random). */
    void newSmsCode(ObjectNode user) {
        user.put("sms_code", data.path("sms_code").asInt(1000 + random.nextInt(9000)));
    }

    ObjectNode signUp(JsonNode b) {
        String email = text(b, "email"), password = text(b, "password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(422, "Please enter a valid e-mail address");
        if (password == null || password.length() < 6) throw fail(422, "The password must have at least 6 characters");
        if (userByEmail(email) != null) throw fail(422, "This e-mail is already registered");
        ObjectNode u = newUser(email, text(b, "full_name"), "basic", null, null);
        u.put("password", password);
        String phone = text(b, "phone_number");
        if (phone != null) {
            u.put("phone_number", phone);
            newSmsCode(u);
        }
        setUuid(u, b);
        return u;
    }

    /** The device's push id sent with a sign-up or log-in. */
    private static void setUuid(ObjectNode u, JsonNode b) {
        if (text(b, "uuid") != null) ((ObjectNode) u.get("notifications")).put("uuid", text(b, "uuid"));
    }

    ObjectNode newUser(String email, String name, String source, String socialId, String image) {
        ObjectNode u = obj("id", next("user"), "email", email, "full_name", name != null ? name : email.replaceAll("@.*", ""),
                "source", source, "social_id", socialId, "image", image, "phone_number", null, "is_verified", false,
                "password", null, "sms_code", null, "addresses", arr(), "favourites", arr(), "notifications", obj());
        users.add(u);
        return u;
    }

    ObjectNode logIn(JsonNode b) {
        String source = text(b, "source"), email = text(b, "email");
        ObjectNode u;
        if (source == null || source.equals("basic")) {
            u = userByEmail(email);
            if (u == null || !u.path("password").asText().equals(text(b, "password")))
                throw fail(401, "Invalid e-mail or password");
        } else {
            String id = text(b, "facebook_id");
            if (id == null) throw fail(422, "The " + source + " account could not be read");
            u = null;
            for (ObjectNode x : users)
                if (source.equals(x.path("source").asText()) && id.equals(x.path("social_id").asText())) u = x;
            if (u == null) u = userByEmail(email);
            if (u == null) {
                if (email == null) throw fail(422, "Please enter your e-mail address");
                u = newUser(email, text(b, "full_name"), source, id, text(b, "picture"));
            }
            if (u.path("social_id").isNull()) u.put("social_id", id).put("source", source);
            if (u.path("image").isNull()) u.put("image", text(b, "picture"));
        }
        setUuid(u, b);
        return u;
    }

    /** LoginMeta of a sign-up or log-in, with a new token. */
    ObjectNode loginMeta(ObjectNode u) {
        ArrayNode addresses = arr();
        for (JsonNode a : u.path("addresses")) addresses.add(addressMeta(a));
        return obj("full_name", u.get("full_name"), "email", u.get("email"), "auth_key", newToken(u),
                "phone_number", u.get("phone_number"), "image", u.get("image"),
                "is_verified", u.path("is_verified").asBoolean(), "addresses", addresses);
    }

    /** PUT /api/web/v1/clients: the phone, the verification or the profile, told apart by the keys sent. */
    void updateClient(ObjectNode u, JsonNode b) {
        String phone = text(b, "phone_number");
        if (phone != null) {
            u.put("phone_number", phone).put("is_verified", false);
            newSmsCode(u);
        }
        JsonNode verified = b.has("is_verified") ? b.get("is_verified") : b.get("is_verified ");
        if (verified != null && verified.asBoolean()) {
            if (u.path("sms_code").isNull()) throw fail(422, "No verification code was sent to this number");
            if (!u.path("sms_code").asText().equals(text(b, "code"))) throw fail(422, "The verification code is not correct");
            u.put("is_verified", true).putNull("sms_code");
        }
        String name = text(b, "full_name");
        if (name != null) u.put("full_name", name);
    }

    /** Sends an SMS with a new code (printed here, as no SMS leaves this server); the app is not given it. */
    int smsCode(ObjectNode u) {
        if (u.path("phone_number").isNull()) throw fail(422, "Please add your phone number first");
        newSmsCode(u);
        System.out.println("sms to " + u.path("phone_number").asText() + ": your code is " + u.path("sms_code").asInt());
        return u.path("sms_code").asInt();
    }

    void changePassword(ObjectNode u, JsonNode b) {
        String current = text(b, "current_password"), next = text(b, "new_password");
        if (!u.path("password").asText().equals(current)) throw fail(422, "The current password is not correct");
        if (next == null || next.length() < 6) throw fail(422, "The new password must have at least 6 characters");
        if (!next.equals(text(b, "confirm_password"))) throw fail(422, "The passwords do not match");
        u.put("password", next);
    }

    // ---- addresses ----

    static final String[] ADDRESS_FIELDS = {"building_name", "floor_unit", "street_no", "postcode", "company", "label", "google_address", "google_place_id"};

    ObjectNode area(int id) {
        ObjectNode a = areas.get(id);
        if (a == null) throw fail(422, "Please choose an area");
        return a;
    }

    ObjectNode address(ObjectNode u, int id) {
        for (JsonNode a : u.path("addresses")) if (a.path("id").asInt() == id) return (ObjectNode) a;
        return null;
    }

    ObjectNode addAddress(ObjectNode u, JsonNode b) {
        area(b.path("area_id").asInt());
        ObjectNode a = obj("id", next("address"), "area_id", b.path("area_id").asInt(), "is_default", false);
        for (String k : ADDRESS_FIELDS)
            a.put(k, text(b, k));
        u.withArray("addresses").add(a);
        setDefault(u, a, b.path("is_default").asBoolean() || u.path("addresses").size() == 1);
        return a;
    }

    void editAddress(ObjectNode u, int id, JsonNode b) {
        ObjectNode a = address(u, id);
        if (a == null) throw fail(404, "Address not found");
        if (b.has("area_id") && b.path("area_id").asInt() > 0) a.put("area_id", area(b.path("area_id").asInt()).path("id").asInt());
        for (String k : ADDRESS_FIELDS)
            if (text(b, k) != null) a.put(k, text(b, k));
        if (b.has("is_default")) setDefault(u, a, b.path("is_default").asBoolean());
    }

    void deleteAddress(ObjectNode u, int id) {
        ArrayNode list = u.withArray("addresses");
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).path("id").asInt() == id) {
                boolean wasDefault = list.get(i).path("is_default").asBoolean();
                list.remove(i);
                if (wasDefault && list.size() > 0) ((ObjectNode) list.get(0)).put("is_default", true);
                return;
            }
        throw fail(404, "Address not found");
    }

    private void setDefault(ObjectNode u, ObjectNode a, boolean isDefault) {
        if (isDefault) for (JsonNode x : u.path("addresses")) ((ObjectNode) x).put("is_default", false);
        a.put("is_default", isDefault);
    }

    ObjectNode addressMeta(JsonNode a) {
        ObjectNode m = a.deepCopy();
        ObjectNode area = areas.get(a.path("area_id").asInt());
        m.remove("area_id");
        m.set("area", obj("id", area.path("id").asInt(), "name", area.path("name").asText()));
        return m;
    }

    // ---- restaurants ----

    ObjectNode restaurant(int id) {
        ObjectNode r = restaurants.get(id);
        if (r == null) throw fail(404, "Restaurant not found");
        return r;
    }

    boolean serves(JsonNode r, int areaId) {
        return r.path("area_fees").has(String.valueOf(areaId));
    }

    int firstArea(JsonNode r) {
        return Integer.parseInt(r.path("area_fees").fieldNames().next());
    }

    double fee(JsonNode r, int areaId) {
        return r.path("area_fees").path(String.valueOf(areaId)).asDouble(r.path("delivery_fee").asDouble());
    }

    List<ObjectNode> reviewsOf(int restaurantId) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode v : reviews) if (v.path("restaurant_id").asInt() == restaurantId) list.add(v);
        return list;
    }

    double rating(int restaurantId) {
        double sum = 0;
        List<ObjectNode> list = reviewsOf(restaurantId);
        for (ObjectNode v : list) sum += v.path("rank").asDouble();
        return list.isEmpty() ? 0 : Math.round(sum / list.size() * 10) / 10.0;
    }

    ArrayNode cuisines(JsonNode r) {
        ArrayNode a = arr();
        for (JsonNode c : r.path("cuisines")) a.add(obj("name", c.asText()));
        return a;
    }

    ArrayNode paymentMethods(JsonNode r) {
        ArrayNode a = arr();
        for (JsonNode p : data.path("payment_methods"))
            for (JsonNode k : r.path("payment_methods"))
                if (k.asText().equals(p.path("key").asText())) a.add(obj("id", p.path("id").asInt(), "name", p.path("name").asText()));
        return a;
    }

    String deliveryInfo(JsonNode r, int areaId) {
        double f = fee(r, areaId);
        return "Delivery: <b>" + (f == 0 ? "Free" : money(f)) + "</b> &middot; " + r.path("delivery_duration").asInt() + " min";
    }

    boolean favourite(ObjectNode u, int restaurantId) {
        if (u != null) for (JsonNode f : u.path("favourites")) if (f.asInt() == restaurantId) return true;
        return false;
    }

    int ordersCount(JsonNode r) {
        int n = r.path("orders_count").asInt();
        for (ObjectNode o : orders) if (o.path("restaurant_id").asInt() == r.path("id").asInt()) n++;
        return n;
    }

    /** RestaurantMeta of the list. */
    ObjectNode restaurantMeta(JsonNode r, ObjectNode u, int areaId) {
        int id = r.path("id").asInt();
        ObjectNode area = areas.get(areaId);
        return obj("id", id, "name", r.get("name"), "image", img(r.path("image").asText()), "res_status", r.get("status"),
                "halal", r.path("halal").asBoolean(), "reviews_rank", rating(id), "type", r.get("type"),
                "show_orders_count", true, "orders_count", String.valueOf(ordersCount(r)), "total_reviews", reviewsOf(id).size(),
                "is_new", r.path("is_new").asBoolean(), "is_offered", r.path("offer").isObject(),
                "offere_value", r.path("offer").path("text").asText(""), "sec_promo", r.get("promo"), "show_gallery", true,
                "minimum_order_amount", r.get("minimum_order"), "delivery_info", deliveryInfo(r, areaId),
                "custom_fields", r.get("custom_fields"), "cuisine", cuisines(r), "delivery_duration", r.path("delivery_duration").asInt(),
                "delivery_fee", fee(r, areaId), "favour_it", favourite(u, id),
                "state", area == null ? null : area.path("state").asText(), "area", area == null ? null : area.path("name").asText(),
                "paymentMethods", paymentMethods(r));
    }

    /** The restaurant list: restaurants delivering to the area, the user's favourites, optionally halal only and sorted. */
    ArrayNode restaurantList(ObjectNode u, Map<String, String> q) {
        int areaId = parseInt(q.get("area"), -1);
        boolean favouritesOnly = "true".equals(q.get("favorite_only")) || "1".equals(q.get("favorite_only"));
        if (favouritesOnly && u == null) throw fail(401, "Please log in to see your favourites");
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode r : restaurants.values()) {
            if (areaId > 0 && !serves(r, areaId)) continue;
            if (favouritesOnly && !favourite(u, r.path("id").asInt())) continue;
            if (("true".equals(q.get("halal")) || "1".equals(q.get("halal"))) && !r.path("halal").asBoolean()) continue;
            if (q.get("cuisine") != null && !r.path("cuisines").toString().toLowerCase().contains(q.get("cuisine").toLowerCase())) continue;
            list.add(restaurantMeta(r, u, areaId));
        }
        String sort = q.getOrDefault("sort", "");
        list.sort((a, b) -> {
            switch (sort) {
                case "rating": return Double.compare(b.path("reviews_rank").asDouble(), a.path("reviews_rank").asDouble());
                case "delivery_time": return a.path("delivery_duration").asInt() - b.path("delivery_duration").asInt();
                case "delivery_fee": return Double.compare(a.path("delivery_fee").asDouble(), b.path("delivery_fee").asDouble());
                case "minimum_order": return a.path("minimum_order_amount").asInt() - b.path("minimum_order_amount").asInt();
                default: return 0;
            }
        });
        return M.valueToTree(list);
    }

    /** Restaurant of the details screen. */
    ObjectNode restaurantDetails(ObjectNode r, ObjectNode u, int areaId) {
        if (areaId <= 0 || !serves(r, areaId)) areaId = firstArea(r);
        ObjectNode m = restaurantMeta(r, u, areaId);
        ArrayNode categories = arr();
        for (JsonNode c : r.path("menu")) {
            ArrayNode list = arr();
            for (JsonNode i : c.path("items"))
                list.add(obj("id", i.path("id").asInt(), "name", i.get("name"), "description", i.get("description"),
                        "price", i.path("price").asDouble(), "price_formatted", "<b>" + money(i.path("price").asDouble()) + "</b>",
                        "image_thumbnail", img("item-" + i.path("id").asInt())));
            categories.add(obj("name", c.get("name"), "menuCategoriesItems", list));
        }
        m.put("image_background", img(r.path("cover").asText()));
        m.set("note", r.get("note"));
        m.put("order_time_string", r.path("hours").asText());
        m.put("working_time_string", r.path("hours").asText());
        m.set("menuCategories", categories);
        m.put("performance_info", "Accepts <b>" + r.path("acceptance_rate").asInt() + "%</b> of orders within " + r.path("acceptance_time").asInt() + " min");
        m.put("acceptance_rate", r.path("acceptance_rate").asInt());
        m.put("acceptance_time", r.path("acceptance_time").asInt());
        m.put("area", String.valueOf(areaId));
        m.put("is_taxable", r.path("tax").asDouble() > 0);
        m.put("tax_value", r.path("tax").asDouble());
        m.put("accepts_vouchers", r.path("accepts_vouchers").asBoolean());
        return m;
    }

    ObjectNode item(int id) {
        ObjectNode i = items.get(id);
        if (i == null) throw fail(404, "This item is no longer on the menu");
        return i;
    }

    /** ItemMeta: the item with its add-ons and choices. */
    ObjectNode itemMeta(ObjectNode i) {
        ArrayNode addOns = arr(), choices = arr();
        for (JsonNode a : i.path("addons")) addOns.add(obj("id", a.get("id"), "name", a.get("name"), "price", a.get("price"), "status", true));
        for (JsonNode c : i.path("choices")) choices.add(obj("id", c.get("id"), "name", c.get("name"), "price", c.get("price"), "status", true));
        return obj("id", i.get("id"), "name", i.get("name"), "image", img("item-" + i.path("id").asInt()), "price", i.path("price").asDouble(),
                "description", i.get("description"), "discount", 0, "addOns", addOns, "ItemChoices", choices);
    }

    // ---- pricing, vouchers, orders ----

    static JsonNode find(JsonNode list, int id) {
        for (JsonNode x : list) if (x.path("id").asInt() == id) return x;
        return null;
    }

    /** Prices the order data's lines from the menu: {"lines": [...], "subtotal": n}. Strict placing refuses unknown, unavailable or incomplete lines. */
    ObjectNode price(JsonNode r, JsonNode b, boolean strict) {
        ArrayNode lines = arr();
        double subtotal = 0;
        for (JsonNode l : b.path("items")) {
            ObjectNode i = items.get(l.path("id").asInt());
            if (i == null || i.path("restaurant_id").asInt() != r.path("id").asInt()) {
                if (strict) throw fail(422, "An item of your basket is no longer on the menu");
                continue;
            }
            if (strict && !i.path("available").asBoolean(true)) throw fail(422, i.path("name").asText() + " is not available at the moment");
            int qty = Math.max(1, l.path("quantity").asInt(1));
            JsonNode choice = find(i.path("choices"), l.path("item_choices").path("id").asInt());
            if (choice == null && i.path("choices").size() > 0) {
                if (strict) throw fail(422, "Please choose an option for " + i.path("name").asText());
                choice = i.path("choices").get(0);
            }
            ArrayNode addons = arr();
            double addonsCost = 0;
            for (JsonNode a : l.path("add_on")) {
                JsonNode add = find(i.path("addons"), a.path("id").asInt());
                int n = a.path("quantity").asInt(1);
                if (add == null || n <= 0) continue;
                addons.add(obj("id", add.get("id"), "name", add.get("name"), "price", add.get("price"), "quantity", n));
                addonsCost += add.path("price").asDouble() * n;
            }
            double cost = r2(addonsCost + (i.path("price").asDouble() + (choice == null ? 0 : choice.path("price").asDouble())) * qty);
            lines.add(obj("order_item_id", next("line"), "menu_item_id", i.get("id"), "name", i.get("name"), "description", i.get("description"),
                    "image", "item-" + i.path("id").asInt(), "price", i.path("price").asDouble(), "quantity", qty,
                    "note", text(l, "note") == null ? "" : text(l, "note"), "addons", addons,
                    "choice", choice == null ? null : obj("id", choice.get("id"), "name", choice.get("name"), "price", choice.get("price")),
                    "cost", cost));
            subtotal += cost;
        }
        return obj("lines", lines, "subtotal", r2(subtotal));
    }

    /** The restaurant's own offer on a subtotal (and part of an order's discount). */
    ObjectNode discount(JsonNode r, double subtotal) {
        JsonNode offer = r == null ? null : r.get("offer");
        if (offer == null || !offer.isObject() || subtotal < offer.path("minimum").asDouble())
            return obj("discount_amount", 0.0, "discount_text", "Discount");
        return obj("discount_amount", r2(subtotal * offer.path("percent").asDouble() / 100), "discount_text", offer.path("text").asText());
    }

    /** Checks a voucher for a user, a restaurant and an order amount; gives {id, name, value, minimum_order}. */
    ObjectNode voucher(ObjectNode u, JsonNode r, String code, double amount) {
        JsonNode v = null;
        for (JsonNode x : data.path("vouchers")) if (x.path("code").asText().equalsIgnoreCase(code == null ? "" : code.trim())) v = x;
        if (v == null) throw fail(422, "This voucher code is not valid");
        if (v.path("expired").asBoolean()) throw fail(422, "This voucher has expired");
        if (!r.path("accepts_vouchers").asBoolean()) throw fail(422, r.path("name").asText() + " does not accept vouchers");
        if (v.path("restaurants").size() > 0 && !v.path("restaurants").toString().matches(".*\\b" + r.path("id").asInt() + "\\b.*"))
            throw fail(422, "This voucher is not valid at " + r.path("name").asText());
        if (amount < v.path("minimum_order").asDouble()) throw fail(422, "This voucher needs an order of at least " + money(v.path("minimum_order").asDouble()));
        if (v.path("once_per_user").asBoolean())
            for (ObjectNode o : orders)
                if (o.path("user_id").asInt() == u.path("id").asInt() && v.path("code").asText().equalsIgnoreCase(o.path("voucher_code").asText())
                        && !o.path("status").asText().matches("Cancelled|Declined"))
                    throw fail(422, "You have already used this voucher");
        double value = v.has("amount") ? v.path("amount").asDouble() : Math.min(amount * v.path("percent").asDouble() / 100, v.path("max").asDouble(Double.MAX_VALUE));
        return obj("id", v.get("id"), "name", v.get("name"), "value", r2(Math.min(value, amount)), "minimum_order", v.path("minimum_order").asDouble());
    }

    /** Delivery fee of a restaurant to one of the user's addresses (or its own fee without an address). */
    double deliveryFee(ObjectNode u, JsonNode r, int addressId) {
        ObjectNode a = u == null ? null : address(u, addressId);
        if (a == null) return r.path("delivery_fee").asDouble();
        if (!serves(r, a.path("area_id").asInt()))
            throw fail(422, r.path("name").asText() + " does not deliver to " + areas.get(a.path("area_id").asInt()).path("name").asText());
        return fee(r, a.path("area_id").asInt());
    }

    /** Places an order with its totals recomputed from the menu. */
    ObjectNode placeOrder(ObjectNode u, JsonNode b, boolean strict) {
        ObjectNode r = restaurants.get(b.path("restaurant_id").asInt());
        if (r == null) throw fail(422, "This restaurant is no longer available");
        String name = r.path("name").asText();
        if (strict && !r.path("status").asText().equals("Open"))
            throw fail(422, name + " is " + r.path("status").asText().toLowerCase() + " and is not accepting orders");
        if (strict && !u.path("is_verified").asBoolean()) throw fail(422, "Please confirm your phone number first");
        ObjectNode a = address(u, b.path("address_id").asInt());
        if (a == null) throw fail(422, "Please choose a delivery address");
        double fee = deliveryFee(u, r, a.path("id").asInt());
        int pay = b.path("payment_method_id").asInt(1);
        JsonNode method = find(data.path("payment_methods"), pay);
        if (method == null || !r.path("payment_methods").toString().contains("\"" + method.path("key").asText() + "\""))
            throw fail(422, name + " does not accept this payment method");
        ObjectNode priced = price(r, b, strict);
        double subtotal = priced.path("subtotal").asDouble();
        if (priced.path("lines").size() == 0) throw fail(422, "Your basket is empty");
        if (strict && subtotal < r.path("minimum_order").asDouble()) throw fail(422, "The minimum order at " + name + " is " + money(r.path("minimum_order").asDouble()));
        double promo = discount(r, subtotal).path("discount_amount").asDouble();
        String code = text(b, "voucher_code");
        double voucher = code == null ? 0 : voucher(u, r, code, subtotal).path("value").asDouble();
        double net = r2(Math.max(0, subtotal - promo - voucher));
        double tax = r2(net * r.path("tax").asDouble() / 100);
        int id = next("order");
        ObjectNode o = obj("id", id, "user_id", u.get("id"), "reference_number", "FT" + (100000 + id), "restaurant_id", r.get("id"),
                "address", a.deepCopy(), "payment_method_id", pay, "note", text(b, "note"), "voucher_code", code,
                "voucher_value", r2(voucher + promo), "subtotal", subtotal, "tax", tax, "delivery_fee", fee, "total", r2(net + tax + fee),
                "status", "Pending", "reason", null, "rated", false, "paid_online", false, "created", now(), "lines", priced.get("lines"));
        orders.add(o);
        return o;
    }

    ObjectNode order(ObjectNode u, int id) {
        for (ObjectNode o : orders) if (o.path("id").asInt() == id && o.path("user_id").asInt() == u.path("id").asInt()) return o;
        throw fail(404, "Order not found");
    }

    boolean rateable(JsonNode o) {
        return o.path("status").asText().equals("Delivered") && !o.path("rated").asBoolean();
    }

    /** OrdersMeta of a placed order. */
    ObjectNode ordersMeta(ObjectNode o) {
        JsonNode r = restaurants.get(o.path("restaurant_id").asInt());
        int pay = o.path("payment_method_id").asInt();
        return obj("id", o.get("id"), "status", o.get("status"), "reference_number", o.get("reference_number"),
                "restaurant_name", r.get("name"), "order_date_time", o.get("created"), "restaurant_delivery_fee", o.get("delivery_fee"),
                "restaurant_delivery_time", r.path("delivery_duration").asInt(), "total", o.get("subtotal"),
                "total_with_voucher", o.get("total"), "payment_method_id", pay,
                "url", pay == 2 ? base + "/web/public/payment.php?order_id=" + o.path("id").asInt() : null);
    }

    /** MyOrdersMeta of the order list. */
    ObjectNode myOrdersMeta(ObjectNode o) {
        JsonNode r = restaurants.get(o.path("restaurant_id").asInt());
        ArrayNode images = arr();
        for (JsonNode l : o.path("lines")) images.add(img(l.path("image").asText()));
        return obj("id", o.get("id"), "status", o.get("status"), "is_rateable", rateable(o), "restaurant_number", r.get("phone"),
                "order_date_time", o.get("created"), "order_cost", o.get("total"), "reference_number", o.get("reference_number"),
                "restaurant_id", r.get("id"), "restaurant_name", r.get("name"), "restaurant_logo", img(r.path("image").asText()),
                "restaurant_status", r.get("status"), "can_reorder", !o.path("status").asText().equals("Pending"), "item_images", images);
    }

    /** OrderDetailsMeta. */
    ObjectNode orderDetailsMeta(ObjectNode o) {
        ObjectNode m = myOrdersMeta(o);
        JsonNode pay = find(data.path("payment_methods"), o.path("payment_method_id").asInt());
        ArrayNode lines = arr();
        for (JsonNode l : o.path("lines")) {
            ArrayNode addons = arr(), choices = arr();
            for (JsonNode a : l.path("addons")) addons.add(((ObjectNode) a.deepCopy()).put("status", true));
            if (l.path("choice").isObject()) choices.add(((ObjectNode) l.get("choice").deepCopy()).put("status", true));
            lines.add(obj("order_item_id", l.get("order_item_id"), "menu_item_id", l.get("menu_item_id"), "menu_item_name", l.get("name"),
                    "price", l.get("price"), "quantity", l.get("quantity"), "note", l.get("note"), "image", img(l.path("image").asText()),
                    "addons", addons, "item_choices", choices));
        }
        m.remove("order_cost");
        m.remove("can_reorder");
        m.remove("item_images");
        m.remove("restaurant_number");
        m.setAll(obj("is_paid_online", o.path("paid_online").asBoolean(), "payment_method", obj("id", pay.get("id"), "name", pay.get("name")),
                "order_delivery_fee", o.get("delivery_fee"), "restaurant_delivery_duration", restaurants.get(o.path("restaurant_id").asInt()).path("delivery_duration").asInt(),
                "total", o.get("subtotal"), "total_with_voucher", o.get("total"), "voucher_value", o.get("voucher_value"),
                "order_gst_fee", o.get("tax"), "reason", o.get("reason"), "address", addressMeta(o.get("address")), "items", lines));
        return m;
    }

    void cancel(ObjectNode u, int id, String reason) {
        ObjectNode o = order(u, id);
        if (!o.path("status").asText().equals("Pending")) throw fail(422, "This order can no longer be cancelled");
        o.put("status", "Cancelled").put("reason", reason == null || reason.isEmpty() ? "Cancelled by the customer" : reason);
    }

    void rate(ObjectNode u, JsonNode b) {
        ObjectNode o = order(u, b.path("order_id").asInt());
        if (!o.path("status").asText().equals("Delivered")) throw fail(422, "Only delivered orders can be rated");
        if (o.path("rated").asBoolean()) throw fail(422, "You have already rated this order");
        if (b.path("rank").asDouble() <= 0 || b.path("rank").asDouble() > 5) throw fail(422, "Please give a rating from 1 to 5");
        o.put("rated", true);
        reviews.add(obj("id", next("review"), "user_id", u.get("id"), "restaurant_id", o.get("restaurant_id"), "order_id", o.get("id"),
                "name", u.get("full_name"), "rank", b.path("rank").asDouble(), "title", text(b, "title"), "comment", text(b, "comment"),
                "created_at", now()));
    }

    /** Suggested review texts built from the order's items. */
    ArrayNode generatedReview(ObjectNode o) {
        List<String> names = new ArrayList<>();
        for (JsonNode l : o.path("lines")) names.add(l.path("name").asText());
        String all = names.size() == 1 ? names.get(0) : String.join(", ", names.subList(0, names.size() - 1)) + " and " + names.get(names.size() - 1);
        String restaurant = restaurants.get(o.path("restaurant_id").asInt()).path("name").asText();
        return arr("The " + all + " from " + restaurant + " tasted great.", "Loved the " + names.get(0) + ", it arrived hot and fresh.",
                "Good portions: " + all + ". I will order again from " + restaurant + ".");
    }

    /** The old order's lines as the basket can take them back: result C (all), P (part) or F (none). */
    ObjectNode reorder(ObjectNode o) {
        JsonNode r = restaurants.get(o.path("restaurant_id").asInt());
        ArrayNode lines = arr();
        for (JsonNode l : o.path("lines")) {
            ObjectNode i = items.get(l.path("menu_item_id").asInt());
            if (i == null || !i.path("available").asBoolean(true)) continue;
            ArrayNode addons = arr();
            for (JsonNode a : l.path("addons")) {
                JsonNode now = find(i.path("addons"), a.path("id").asInt());
                if (now != null) addons.add(obj("id", now.get("id"), "name", now.get("name"), "quantity", a.get("quantity"), "price", now.get("price")));
            }
            JsonNode c = l.path("choice").isObject() ? find(i.path("choices"), l.path("choice").path("id").asInt()) : null;
            lines.add(obj("item_id", i.get("id"), "item_name", i.get("name"), "item_desc", i.get("description"), "item_price", i.path("price").asDouble(),
                    "item_quantity", l.get("quantity"), "item_image", img("item-" + i.path("id").asInt()), "note", l.get("note"), "addons", addons,
                    "item_choice", c == null ? null : obj("id", c.get("id"), "name", c.get("name"), "price", c.path("price").asDouble(), "status", 1)));
        }
        boolean open = !r.path("status").asText().equals("Closed");
        String result = !open || lines.size() == 0 ? "F" : lines.size() < o.path("lines").size() ? "P" : "C";
        String message = result.equals("C") ? "All items of your order are in your basket."
                : result.equals("P") ? "Some items are <b>no longer available</b>; the others are in your basket."
                : open ? "None of these items can be ordered any more." : r.path("name").asText() + " is closed at the moment.";
        return obj("result", result, "message", message, "restaurant_details", obj("restaurant_id", r.get("id"), "restaurant_name", r.get("name"),
                        "is_taxable", r.path("tax").asDouble() > 0 ? 1 : 0, "tax_value", r.path("tax").asDouble(), "minimum_order", r.path("minimum_order").asDouble(),
                        "accept_voucher", r.path("accepts_vouchers").asBoolean() ? 1 : 0, "delivery_time", r.path("delivery_duration").asInt(),
                        "delivery_fee", r.path("delivery_fee").asDouble(), "address_id", String.valueOf(firstArea(r)),
                        "payment_method", find(data.path("payment_methods"), o.path("payment_method_id").asInt()).path("key").asText()),
                "order_details", result.equals("F") ? arr() : lines);
    }

    // ---- search ----

    /** RestaurantInfo cards for a search over restaurants, cuisines or meals, in an area or one restaurant. */
    ArrayNode search(Map<String, String> q) {
        String what = q.getOrDefault("search_for", "").trim().toLowerCase(), domain = q.getOrDefault("search_domain", "restaurants");
        int areaId = parseInt(q.get("area_id"), -1), only = parseInt(q.get("restaurant_id"), -1);
        ArrayNode cards = arr();
        for (ObjectNode r : restaurants.values()) {
            if (only > 0 ? r.path("id").asInt() != only : areaId > 0 && !serves(r, areaId)) continue;
            boolean meals = only > 0 || domain.startsWith("meal") || domain.startsWith("food") || domain.startsWith("item");
            ArrayNode found = arr();
            for (JsonNode c : r.path("menu"))
                for (JsonNode i : c.path("items"))
                    if (meals && (i.path("name").asText().toLowerCase().contains(what) || i.path("description").asText().toLowerCase().contains(what)))
                        found.add(obj("id", i.get("id"), "name", i.get("name"), "desc", i.get("description"), "price", String.valueOf(i.path("price").asDouble()),
                                "priceFormatted", "<b>" + money(i.path("price").asDouble()) + "</b>", "imageUrl", img("item-" + i.path("id").asInt())));
            boolean hit = meals ? found.size() > 0
                    : domain.startsWith("cuis") || domain.startsWith("cous") ? r.path("cuisines").toString().toLowerCase().contains(what)
                    : r.path("name").asText().toLowerCase().contains(what);
            if (!hit) continue;
            List<String> cuisines = new ArrayList<>();
            for (JsonNode c : r.path("cuisines")) cuisines.add(c.asText());
            cards.add(obj("id", r.get("id"), "restaurantName", r.get("name"), "vendorType", r.get("type"), "areaId", areaId,
                    "OperationStatus", r.get("status"), "restaurantImage", img(r.path("image").asText()), "halal", r.path("halal").asBoolean(),
                    "performance", null, "deliveryInfo", deliveryInfo(r, areaId), "rating", rating(r.path("id").asInt()),
                    "cuisines", String.join(", ", cuisines), "show_gallery", true, "custom_fields", r.get("custom_fields"), "items", found));
        }
        return cards;
    }

    static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
