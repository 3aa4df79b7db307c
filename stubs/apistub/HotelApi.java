// Part of the API server stand-in (see HotelApiServer): each endpoint's work on the seed data and the
// in-memory state (users, codes, tokens, favourites, orders, comments).
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class HotelApi {
    /** A registered user (the keys UserInfoBean reads, less the token); favourites holds hotel ids. */
    static class User {
        String id, mobile, nickname;
        int gender;
        transient String password;
        transient Set<Integer> favourites = new LinkedHashSet<>();
    }

    /** An order in the keys OrderListBean and WaitPayBean read; rooms maps room id to count. */
    static class Order {
        String orderid, hotelid, hotelname, mobile, name, ordertime, starttime, endtime;
        int paytype, status, commented, datecount;
        float discount, total;
        List<House> model = new ArrayList<>();
        transient String userid;
        transient Map<String, Integer> rooms;
    }

    /** One booked room of an order, priced for all its nights. */
    static class House {
        String housename, housecontent;
        float price;
    }

    private static final String NO_HOTEL = "酒店不存在";
    private static final String LOGIN = "请先登录";
    private static final String NO_ORDER = "订单不存在";
    private static final String BAD_DATES = "入住日期有误";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new Gson();
    private final Seed seed;
    private final List<Seed.Comment> comments;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int orderSeq;

    HotelApi(Seed seed) {
        this.seed = seed;
        this.comments = new ArrayList<>(seed.comments);
    }

    /** Answers one endpoint (the path after the base); null for a name the API does not have. */
    JsonObject call(String path, JsonObject b, String base) {
        switch (path) {
            case "user/isAppNeedUpdate": return appUpdate(b, base);
            case "city/cityList": return ok(seed.cities, "");
            case "city/distlist": return districts(b);
            case "hotel/queryItem": return ok(seed.conditions, "");
            case "hotel/queryHotelPics": return pictures(b, base);
            case "hotel/queryHotelInfo": return hotelInfo(b);
            case "hotel/queryHotelById": return hotelDetail(b, base);
            case "hotel/queryHotelComment": return hotelComments(b);
            case "hotel/queryHotelsPage": return hotelsPage(b, base);
            case "hotel/collect": return collect(b, true);
            case "hotel/cancleCollect": return collect(b, false);
            case "hotel/queryCollect": return favourites(b);
            case "hotel/createComment": return createComment(b);
            case "user/login": return login(b);
            case "user/sendCode": return sendCode(b);
            case "user/register": return register(b);
            case "user/queryUserById": return queryUser(b);
            case "user/updateUser": return updateUser(b);
            case "order/createOrder": return createOrder(b);
            case "order/queryOrder": return queryOrder(b);
            case "order/updateOrderStatus": return updateOrderStatus(b);
            case "extension/banner": return banners(b, base);
            default: return null;
        }
    }

    /** The last code sendCode issued for this phone and type, or null. */
    String issuedCode(String mobile, int type) {
        return codes.get(mobile + "/" + type);
    }

    /** A banner's title, for its page; null for an unknown id. */
    String bannerTitle(String id) {
        for (List<Seed.Banner> list : seed.banners.values()) {
            for (Seed.Banner banner : list) {
                if (String.valueOf(banner.id).equals(id)) return banner.title;
            }
        }
        return null;
    }

    /** A JSON object from key, value pairs. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    static JsonObject ok(Object result, String message) {
        return obj("status", 1, "message", message, "result", result);
    }

    static JsonObject fail(String message) {
        return obj("status", 0, "message", message);
    }

    /** A body value as text ("" when absent). */
    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject b, String key, int def) {
        try {
            return Integer.parseInt(str(b, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static double real(JsonObject b, String key) {
        try {
            return Double.parseDouble(str(b, key).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** A yyyy-MM-dd date; def when absent, null when unreadable. */
    private static LocalDate date(String s, LocalDate def) {
        try {
            return s.isEmpty() ? def : LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** One page (pages count from 1) with the list's size and the page's. */
    private static JsonObject page(List<?> all, int page, int size) {
        size = size > 0 ? size : 10;
        int from = (Math.max(page, 1) - 1) * size;
        List<?> rows = from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
        return obj("count", all.size(), "pagesize", size, "pageindex", page, "listsize", rows.size(), "model", rows);
    }

    private User user(JsonObject b) {
        return tokens.get(str(b, "token"));
    }

    private JsonObject userJson(User u, String token) {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, u);
        }
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        o.addProperty("token", token);
        return o;
    }

    private Seed.Hotel hotel(String id) {
        for (Seed.Hotel h : seed.hotels) {
            if (String.valueOf(h.id).equals(id.trim())) return h;
        }
        return null;
    }

    private String cityName(String code) {
        for (Seed.CityGroup group : seed.cities) {
            for (Seed.Named city : group.citys) {
                if (city.code.equals(code)) return city.name;
            }
        }
        return "";
    }

    private List<Seed.Comment> commentsOf(int hotelId) {
        List<Seed.Comment> list = new ArrayList<>();
        for (Seed.Comment c : comments) {
            if (c.hotelid == hotelId) list.add(c);
        }
        return list;
    }

    /** The mean comment score to one decimal, or the seed score when there are no comments. */
    private float score(Seed.Hotel h) {
        List<Seed.Comment> list = commentsOf(h.id);
        float sum = 0;
        for (Seed.Comment c : list) {
            sum += c.score;
        }
        return list.isEmpty() ? h.score : Math.round(sum * 10 / list.size()) / 10f;
    }

    private static float lowPrice(Seed.Hotel h) {
        float low = Float.MAX_VALUE;
        for (Seed.Room r : h.rooms) {
            low = Math.min(low, r.price);
        }
        return low;
    }

    private static float nightPrice(Seed.Room r, LocalDate night) {
        DayOfWeek d = night.getDayOfWeek();
        return r.weekendprice > 0 && (d == DayOfWeek.FRIDAY || d == DayOfWeek.SATURDAY) ? r.weekendprice : r.price;
    }

    /** Rooms of this type left for the nights, less those in live orders (not cancelled or deleted). */
    private int available(Seed.Room r, LocalDate in, LocalDate out) {
        int n = r.count;
        for (Order o : orders.values()) {
            Integer c = o.rooms.get(r.id);
            if (c != null && o.status != 7 && o.status != 8
                    && LocalDate.parse(o.starttime).isBefore(out) && in.isBefore(LocalDate.parse(o.endtime))) {
                n -= c;
            }
        }
        return n;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    private static String picture(Seed.Hotel h, int index, String base) {
        return base + "img/hotel/" + h.id + "/" + (index + 1) + ".png";
    }

    private JsonObject appUpdate(JsonObject b, String base) {
        Seed.Version v = seed.version;
        int current = num(b, "versioncode", 0);
        return ok(obj("code", v.code, "versionname", v.versionname, "content", v.content,
                "ismandatoryupdate", current >= v.code ? 0 : current < v.forcebelow ? 2 : 1,
                "downloadurl", base + "download/app-" + v.versionname + ".apk"), current >= v.code ? "已是最新版本" : "发现新版本");
    }

    /** The districts of the city by citycode, else by cityname. */
    private JsonObject districts(JsonObject b) {
        String code = str(b, "citycode");
        for (Seed.CityGroup group : seed.cities) {
            for (Seed.Named city : group.citys) {
                if (!seed.districts.containsKey(code) && city.name.equals(str(b, "cityname"))) code = city.code;
            }
        }
        List<Seed.Named> list = seed.districts.get(code);
        return ok(obj("citys", list == null ? new ArrayList<>() : list), "");
    }

    /** The banners of the size tag (0 wide, 1 narrow) and the home city. */
    private JsonObject banners(JsonObject b, String base) {
        String tag = seed.banners.containsKey(str(b, "sizetag")) ? str(b, "sizetag") : "0";
        JsonArray model = new JsonArray();
        for (Seed.Banner banner : seed.banners.get(tag)) {
            model.add(obj("id", banner.id, "url", base + "img/banner/" + tag + "/" + banner.id + ".png",
                    "target", base + "web/banner/" + banner.id));
        }
        return ok(obj("time", "5", "citycode", seed.defaultcity, "cityname", cityName(seed.defaultcity), "model", model), "");
    }

    private JsonObject pictures(JsonObject b, String base) {
        Seed.Hotel h = hotel(str(b, "id"));
        if (h == null) return fail(NO_HOTEL);
        JsonArray imgs = new JsonArray();
        for (int i = 0; i < h.pictures.size(); i++) {
            imgs.add(obj("name", h.pictures.get(i), "url", picture(h, i, base)));
        }
        return ok(obj("pictures", obj("imgs", imgs)), "");
    }

    private JsonObject hotelInfo(JsonObject b) {
        Seed.Hotel h = hotel(str(b, "id"));
        if (h == null) return fail(NO_HOTEL);
        return ok(obj("id", h.id, "name", h.name, "businessid", Integer.parseInt(h.businessid), "addressname", h.addressname,
                "addresscontent", h.addresscontent, "content", h.content, "service", h.service,
                "serviceexplain", h.serviceexplain, "hoteltel", h.tel, "tel", h.tel), "");
    }

    /** The hotel with each room priced for every night from starttime to endtime, and "collected" for userid. */
    private JsonObject hotelDetail(JsonObject b, String base) {
        Seed.Hotel h = hotel(str(b, "id"));
        if (h == null) return fail(NO_HOTEL);
        LocalDate in = date(str(b, "starttime"), LocalDate.now());
        LocalDate out = in == null ? null : date(str(b, "endtime"), in.plusDays(1));
        if (out == null || !out.isAfter(in)) return fail(BAD_DATES);
        boolean collected = false;
        for (User u : users.values()) {
            collected |= u.id.equals(str(b, "userid")) && u.favourites.contains(h.id);
        }
        JsonArray rooms = new JsonArray();
        for (Seed.Room room : h.rooms) {
            JsonArray house = new JsonArray();
            for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
                house.add(obj("date", d.toString(), "price", nightPrice(room, d)));
            }
            rooms.add(obj("id", room.id, "name", room.name, "content", room.content, "price", room.price,
                    "count", available(room, in, out), "house", house));
        }
        return ok(obj("id", h.id, "name", h.name, "collected", collected ? "1" : "0", "hotflag", h.hotflag,
                "score", String.valueOf(score(h)), "commentuser", commentsOf(h.id).size(), "service", h.service,
                "addressname", h.addressname, "addresscontent", h.addresscontent, "piccount", h.pictures.size(),
                "img", picture(h, 0, base), "houses", obj("rooms", rooms)), "");
    }

    /** A page of the hotel's comments (newest first) with its score, count and share of scores of 4 and up. */
    private JsonObject hotelComments(JsonObject b) {
        Seed.Hotel h = hotel(str(b, "id"));
        if (h == null) return fail(NO_HOTEL);
        List<Seed.Comment> list = commentsOf(h.id);
        int good = 0;
        for (Seed.Comment c : list) {
            good += c.score >= 4 ? 1 : 0;
        }
        JsonElement rows = page(list, num(b, "page", 1), num(b, "pagesize", 20)).get("model");
        return ok(obj("score", String.valueOf(score(h)), "commentuser", list.size(),
                "goodcommentrate", list.isEmpty() ? 0 : Math.round(good * 100f / list.size()), "comments", obj("comtent", rows)), "");
    }

    /** The chosen condition codes by typecode from "items" (an array, or its text); code as an array or "a,b". */
    private static Map<String, Set<String>> conditions(JsonElement e) {
        Map<String, Set<String>> chosen = new HashMap<>();
        try {
            e = e != null && e.isJsonPrimitive() ? JsonParser.parseString(e.getAsString()) : e;
        } catch (JsonSyntaxException ex) {
            return chosen;
        }
        for (JsonElement item : e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray()) {
            if (!item.isJsonObject()) continue;
            Set<String> set = new HashSet<>();
            for (String code : str(item.getAsJsonObject(), "code").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                if (!code.isEmpty()) set.add(code);
            }
            if (!set.isEmpty()) chosen.put(str(item.getAsJsonObject(), "typecode"), set);
        }
        return chosen;
    }

    /** Whether the keyword is in the hotel's name, address or district name (or is its district code). */
    private boolean matches(Seed.Hotel h, String keyword) {
        boolean inDistrict = h.businessid.equals(keyword);
        List<Seed.Named> list = seed.districts.get(h.citycode);
        for (int i = 0; list != null && i < list.size(); i++) {
            inDistrict |= list.get(i).code.equals(h.businessid) && list.get(i).name.contains(keyword);
        }
        return inDistrict || h.name.contains(keyword) || h.addressname.contains(keyword) || h.addresscontent.contains(keyword);
    }

    /**
     * Hotels of citycode (type 1: within nearbykm of latitude/longitude instead) matching keyword and every
     * chosen condition group, sorted by sorttype (1 recommended or nearest, 2/3 score down/up, 4/5 price down/up).
     */
    private JsonObject hotelsPage(JsonObject b, String base) {
        final boolean nearby = num(b, "type", 0) == 1;
        double lat = real(b, "latitude");
        double lng = real(b, "longitude");
        if (nearby && (Double.isNaN(lat) || Double.isNaN(lng))) return fail("定位失败");
        String city = str(b, "citycode");
        String keyword = str(b, "keyword").trim();
        Map<String, Set<String>> chosen = conditions(b.get("items"));
        final Map<Integer, Double> distance = new HashMap<>();
        List<Seed.Hotel> found = new ArrayList<>();
        for (Seed.Hotel h : seed.hotels) {
            double d = km(lat, lng, h.lat, h.lng);
            boolean fits = nearby ? d <= seed.nearbykm : city.isEmpty() || city.equals(h.citycode);
            fits &= keyword.isEmpty() || matches(h, keyword);
            Set<String> codes = new HashSet<>();
            Collections.addAll(codes, h.itemcode.split(","));
            for (Set<String> group : chosen.values()) {
                fits &= !Collections.disjoint(group, codes);
            }
            if (fits) {
                distance.put(h.id, d);
                found.add(h);
            }
        }
        final int sort = num(b, "sorttype", 1);
        found.sort((x, y) -> {
            int c;
            if (sort == 2 || sort == 3) {
                c = Float.compare(score(x), score(y)) * (sort == 2 ? -1 : 1);
            } else if (sort == 4 || sort == 5) {
                c = Float.compare(lowPrice(x), lowPrice(y)) * (sort == 4 ? -1 : 1);
            } else if (nearby) {
                c = Double.compare(distance.get(x.id), distance.get(y.id));
            } else {
                c = y.hotflag != x.hotflag ? y.hotflag - x.hotflag : Float.compare(score(y), score(x));
            }
            return c != 0 ? c : x.id - y.id;
        });
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.Hotel h : found) {
            float low = lowPrice(h);
            rows.add(obj("id", h.id, "name", h.name, "status", 1, "score", String.valueOf(score(h)),
                    "lat", String.valueOf(h.lat), "lng", String.valueOf(h.lng), "commentcount", commentsOf(h.id).size(),
                    "itemcode", h.itemcode, "addressname", h.addressname, "addresscontent", h.addresscontent,
                    "tel", h.tel, "imageurl", picture(h, 0, base), "businessid", h.businessid,
                    "lowprice", low == (int) low ? String.valueOf((int) low) : String.valueOf(low),
                    "content", h.content, "flag", h.hotflag, "service", h.service));
        }
        return ok(page(rows, num(b, "page", 1), num(b, "pagesize", 10)), "");
    }

    private JsonObject collect(JsonObject b, boolean add) {
        User u = user(b);
        if (u == null) return fail(LOGIN);
        Seed.Hotel h = hotel(str(b, "hotelid"));
        if (h == null) return fail(NO_HOTEL);
        if (add) {
            u.favourites.add(h.id);
        } else {
            u.favourites.remove(h.id);
        }
        return ok(null, add ? "收藏成功" : "取消收藏成功");
    }

    /** The user's favourites grouped by city, in the order they were added. */
    private JsonObject favourites(JsonObject b) {
        User u = user(b);
        if (u == null) return fail(LOGIN);
        Map<String, JsonArray> byCity = new LinkedHashMap<>();
        for (Integer id : u.favourites) {
            Seed.Hotel h = hotel(String.valueOf(id));
            if (!byCity.containsKey(h.citycode)) byCity.put(h.citycode, new JsonArray());
            byCity.get(h.citycode).add(obj("hotelid", String.valueOf(h.id), "name", h.name));
        }
        JsonArray r = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byCity.entrySet()) {
            r.add(obj("area", cityName(e.getKey()), "model", e.getValue()));
        }
        return ok(r, "");
    }

    private JsonObject login(JsonObject b) {
        User u = users.get(str(b, "username"));
        if (u == null || !u.password.equals(str(b, "password"))) return fail("用户名或密码错误");
        return ok(userJson(u, null), "登录成功");
    }

    /** Issues a 6-digit code for phone and type (1 register, 2 forgotten password, 3 change password). */
    private JsonObject sendCode(JsonObject b) {
        String phone = str(b, "username");
        String type = str(b, "type");
        if (!phone.matches("1\\d{10}")) return fail("手机号码有误");
        if (!type.matches("[123]")) return fail("验证码类型有误");
        if (type.equals("1") == users.containsKey(phone)) return fail(type.equals("1") ? "该手机号已注册" : "该手机号未注册");
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        System.out.println("HotelApiServer: code " + code + " for " + phone + " (type " + type + ")");
        return ok(null, "验证码已发送");
    }

    /** Type 1 creates the user, 2 and 3 set a new password; each needs the code sent for that phone and type. */
    private JsonObject register(JsonObject b) {
        String phone = str(b, "username");
        String type = str(b, "type");
        String password = str(b, "password");
        String code = codes.get(phone + "/" + type);
        if (code == null) return fail("请先获取验证码");
        if (!code.equals(str(b, "randcode").trim())) return fail("验证码错误");
        if (password.length() < 6 || password.length() > 20) return fail("密码长度为6 - 20位");
        User u = users.get(phone);
        if (type.equals("1") == (u != null)) return fail(u != null ? "该手机号已注册" : "该手机号未注册");
        if (u == null) {
            u = new User();
            u.id = String.valueOf(users.size() + 1);
            u.mobile = phone;
            u.nickname = phone.substring(0, 3) + "****" + phone.substring(7);
            users.put(phone, u);
        }
        u.password = password;
        codes.remove(phone + "/" + type);
        return ok(userJson(u, null), type.equals("1") ? "注册成功" : "密码修改成功");
    }

    private JsonObject queryUser(JsonObject b) {
        User u = user(b);
        return u == null ? fail(LOGIN) : ok(userJson(u, str(b, "token")), "");
    }

    /** Sets nickname and/or gender (0 male, 1 female), whichever the body holds. */
    private JsonObject updateUser(JsonObject b) {
        User u = user(b);
        if (u == null) return fail(LOGIN);
        String nickname = str(b, "nickname").trim();
        int gender = num(b, "gender", -1);
        if (b.has("nickname") && nickname.isEmpty()) return fail("昵称不能为空");
        if (b.has("gender") && gender != 0 && gender != 1) return fail("性别有误");
        u.nickname = b.has("nickname") ? nickname : u.nickname;
        u.gender = b.has("gender") ? gender : u.gender;
        return ok(userJson(u, str(b, "token")), "修改成功");
    }

    /** houses: [{"id": room id, "count": rooms}]; the total is each room's nightly prices times its count. */
    private JsonObject createOrder(JsonObject b) {
        User u = user(b);
        if (u == null) return fail(LOGIN);
        Seed.Hotel h = hotel(str(b, "hotelid"));
        if (h == null) return fail(NO_HOTEL);
        LocalDate in = date(str(b, "starttime"), null);
        LocalDate out = in == null ? null : date(str(b, "endtime"), null);
        if (out == null || !out.isAfter(in)) return fail(BAD_DATES);
        if (str(b, "mobile").trim().isEmpty()) return fail("请填写联系电话");
        Map<String, Integer> rooms = new LinkedHashMap<>();
        JsonElement houses = b.get("houses");
        for (JsonElement e : houses != null && houses.isJsonArray() ? houses.getAsJsonArray() : new JsonArray()) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (o.has("id") || o.has("roomid")) rooms.merge(str(o, o.has("id") ? "id" : "roomid"), Math.max(1, num(o, "count", 1)), Integer::sum);
        }
        if (rooms.isEmpty()) return fail("请选择房间");
        Order order = new Order();
        for (Map.Entry<String, Integer> e : rooms.entrySet()) {
            Seed.Room room = null;
            for (Seed.Room r : h.rooms) {
                room = r.id.equals(e.getKey()) ? r : room;
            }
            if (room == null) return fail("房间不存在");
            if (available(room, in, out) < e.getValue()) return fail(room.name + "房间不足");
            float price = 0;
            for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
                price += nightPrice(room, d);
            }
            for (int i = 0; i < e.getValue(); i++) {
                House house = new House();
                house.housename = room.name;
                house.housecontent = room.content;
                house.price = price;
                order.model.add(house);
                order.total += price;
            }
        }
        order.orderid = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format(Locale.US, "%04d", ++orderSeq);
        order.userid = u.id;
        order.rooms = rooms;
        order.hotelid = String.valueOf(h.id);
        order.hotelname = h.name;
        order.mobile = str(b, "mobile").trim();
        order.name = u.nickname;
        order.ordertime = LocalDateTime.now().format(TIME);
        order.starttime = in.toString();
        order.endtime = out.toString();
        order.datecount = (int) ChronoUnit.DAYS.between(in, out);
        order.paytype = num(b, "paytype", 0);
        order.status = 1;
        orders.put(order.orderid, order);
        return ok(order, "下单成功");
    }

    /** One order by orderid, or a page of the user's orders (newest first, status filter when given). */
    private JsonObject queryOrder(JsonObject b) {
        User u = user(b);
        if (u == null) return fail(LOGIN);
        String id = str(b, "orderid");
        int status = num(b, "status", -1);
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userid.equals(u.id) && o.status != 8 && (id.isEmpty() ? status < 0 || o.status == status : id.equals(o.orderid))) {
                list.add(0, o);
            }
        }
        if (!id.isEmpty()) return list.isEmpty() ? fail(NO_ORDER) : ok(page(list, 1, 1), "");
        return ok(page(list, num(b, "page", 1), num(b, "pagesize", 10)), "");
    }

    /** Sets the status of the user's order (7 cancelled; 8 deleted, gone from every listing). */
    private JsonObject updateOrderStatus(JsonObject b) {
        User u = user(b);
        if (u == null) return fail(LOGIN);
        Order o = orders.get(str(b, "orderid"));
        if (o == null || !o.userid.equals(u.id) || o.status == 8) return fail(NO_ORDER);
        int status = num(b, "status", -1);
        if (status < 0 || status > 8) return fail("订单状态有误");
        o.status = status;
        return ok(o.orderid, status == 7 ? "订单已取消" : status == 8 ? "订单已删除" : "订单状态已更新");
    }

    /** Adds the comment to the order's hotel (newest first) and marks the order commented. */
    private JsonObject createComment(JsonObject b) {
        User u = user(b);
        if (u == null) return fail(LOGIN);
        Order o = orders.get(str(b, "orderid"));
        if (o == null || !o.userid.equals(u.id) || o.status == 8) return fail(NO_ORDER);
        if (o.commented == 1) return fail("该订单已评价");
        String content = str(b, "content").trim();
        if (content.isEmpty()) return fail("请填写评价内容");
        float score;
        try {
            score = Float.parseFloat(str(b, "score").trim());
        } catch (NumberFormatException e) {
            score = -1;
        }
        if (score < 0 || score > 5) return fail("评分有误");
        Seed.Comment c = new Seed.Comment();
        c.hotelid = Integer.parseInt(o.hotelid);
        c.username = u.nickname;
        c.score = score;
        c.content = content;
        c.createTime = LocalDateTime.now().format(TIME).substring(0, 16);
        c.reply = "";
        comments.add(0, c);
        o.commented = 1;
        return ok(o.orderid, "评价成功");
    }
}
