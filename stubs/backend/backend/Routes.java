package backend;

import static backend.Backend.fail;
import static backend.Backend.me;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints (see Backend), under the paths that the app's strings.xml
 * gives: apiUrl is /api.
 */
class Routes {
    private static final String[] PROFILE = {"yhid", "yhnc", "yhxm", "yhsjhm", "yhyx", "yhsfz", "imgsrc", "yhxxdz", "weibo", "wechat",
            "nsrmc", "tyshxydm", "representative", "firmTel", "finance", "financeTel", "taxAuthority", "firmAddr", "manageAddr"};
    private static final String[][] CATEGORIES = {{"hzzx", "众包互助"}, {"wsly", "网上留言"}, {"nsrxt_px", "培训报名"}, {"xzsp", "行政审批"},
            {"dzfw", "定制服务"}, {"yjjy", "意见建议"}, {"zxdc", "在线调查"}, {"sswfjb", "举报"}, {"nsfwtscl", "投诉"}, {"qtxx", "其他"}};

    private final Backend backend;
    private final JsonObject seed;
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    private final List<JsonObject> applies = new ArrayList<>();
    private final List<String[]> friendships = new ArrayList<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private int serial = 1;

    Routes(Backend backend) {
        this.backend = backend;
        seed = backend.seed;
        for (String name : new String[]{"tuijian", "fagui", "zhinan", "wenda", "shiping", "trainings", "lives", "liuyan"}) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray(name)) {
                list.add(e.getAsJsonObject().deepCopy());
            }
            lists.put(name, list);
        }
        for (JsonElement e : seed.getAsJsonArray("friends")) {
            friendships.add(new String[]{"hy" + serial++, e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString()});
        }
        for (JsonObject user : backend.users.values()) {
            user.add("points", user.has("points") ? user.get("points") : new JsonArray());
            String yhid = user.get("yhid").getAsString();
            user.add("favourites", seed.getAsJsonObject("favourites").has(yhid) ? seed.getAsJsonObject("favourites").get(yhid) : new JsonArray());
            user.add("unread", seed.getAsJsonObject("unread").has(yhid) ? seed.getAsJsonObject("unread").get(yhid) : new JsonObject());
            user.add("signedUp", new JsonArray());
            user.addProperty("realName", "0");
        }
    }

    void register() {
        accounts();
        user();
        home();
        friends();
        others();
    }

    // ---------------------------------------------------------------- helpers

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private JsonObject findUser(String account) {
        for (JsonObject u : backend.users.values()) {
            if (!account.isEmpty() && (account.equals(s(u, "yhid")) || account.equals(s(u, "yhsjhm")) || account.equalsIgnoreCase(s(u, "yhyx")))) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject uservo(JsonObject user) {
        JsonObject vo = new JsonObject();
        for (String key : PROFILE) {
            vo.addProperty(key, s(user, key));
        }
        return vo;
    }

    /** The search words: the keyword with its synonyms, or none. */
    private JsonArray keywords(String keyword) {
        JsonArray words = new JsonArray();
        if (!keyword.isEmpty()) {
            words.add(keyword);
            JsonObject synonyms = seed.getAsJsonObject("synonyms");
            if (synonyms.has(keyword)) {
                words.addAll(synonyms.getAsJsonArray(keyword));
            }
        }
        return words;
    }

    private static boolean matches(String text, JsonArray words) {
        if (words.size() == 0) {
            return true;
        }
        for (JsonElement w : words) {
            if (text.contains(w.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Items of the region (or of every region) whose field holds one of the words. */
    private List<JsonObject> filter(List<JsonObject> items, String field, JsonArray words, String regionField, String region) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            String r = s(item, regionField);
            if (matches(s(item, field), words) && (region.isEmpty() || r.isEmpty() || r.equals(region))) {
                out.add(item);
            }
        }
        return out;
    }

    /** One page of the items, with the page wrapper fields that the app's beans read. */
    private static JsonObject page(List<JsonObject> items, Backend.Call call) {
        int size = Math.max(1, call.page("listCount", 10)), index = Math.max(1, call.page("pageIndex", 1));
        int maxPage = Math.max(1, (items.size() + size - 1) / size);
        JsonArray set = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(items.size(), index * size); i++) {
            set.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("page", index);
        page.addProperty("pageSize", size);
        page.addProperty("maxPage", maxPage);
        page.addProperty("maxCount", items.size());
        page.add("pageSet", set);
        return page;
    }

    private static String region(String unitCode) {
        return unitCode.startsWith("1") && unitCode.length() == 9 ? unitCode.substring(1) : unitCode;
    }

    private JsonObject regionByCode(String code) {
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            if (e.getAsJsonArray().get(0).getAsString().equals(code)) {
                JsonObject r = new JsonObject();
                r.addProperty("xzqhbm", code);
                r.addProperty("xzqhmc", e.getAsJsonArray().get(1).getAsString());
                return r;
            }
        }
        return null;
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    private void addPoints(JsonObject user, String reason, int points) {
        user.addProperty("jfz", String.valueOf(Integer.parseInt(s(user, "jfz")) + points));
        JsonObject record = new JsonObject();
        record.addProperty("jfbzbt", reason);
        record.addProperty("dqjf", points);
        record.addProperty("cjsj", now());
        user.getAsJsonArray("points").add(record);
    }

    // ---------------------------------------------------------------- accounts

    private void accounts() {
        backend.route("/api/img_code", c -> backend.captchaImage());
        backend.route("/api/img_zhuce_code", c -> backend.captchaImage());
        backend.route("/api/login", c -> {
            if (!backend.captchaOk(c, c.p("code"))) {
                return fail("验证码错误");
            }
            JsonObject user = findUser(c.p("account"));
            String password = backend.password(c.p("password"));
            if (user == null || password == null || !password.equals(s(user, "password"))) {
                return fail("用户名或密码错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("app_token", backend.login(user));
            data.add("uservo", uservo(user));
            return ok("登录成功", data);
        });
        backend.route("/api/zc_getcode", c -> registerCode(c, c.p("phone")));
        backend.route("/api/zc_getcode_youxiang", c -> registerCode(c, c.p("email")));
        backend.route("/api/zhuce", c -> register(c, "yhsjhm", c.p("yhsjhm"), c.p("smsCode")));
        backend.route("/api/zhuce_youxiang", c -> register(c, "yhyx", c.p("yhyx"), c.p("emailCode")));
        backend.route("/api/zh_getcode", c -> resetCode(c, c.p("phone")));
        backend.route("/api/zh_getcode_youxiang", c -> resetCode(c, c.p("email")));
        backend.route("/api/zhaohuimima", this::reset);
        backend.route("/api/zhaohuimima_youxiang", this::reset);
        backend.route("/api/xiugai_mima", c -> {
            JsonObject user = me(c);
            String old = backend.password(c.p("oldPassword")), fresh = backend.password(c.p("newPassword"));
            if (old == null || !old.equals(s(user, "password"))) {
                return fail("旧密码错误");
            }
            if (fresh == null) {
                return fail("新密码无效");
            }
            user.addProperty("password", fresh);
            return ok("修改成功", null);
        });
        backend.route("/api/shouji_code", c -> bindCode(c, c.p("phone")));
        backend.route("/api/youxiang_code", c -> bindCode(c, c.p("email")));
        backend.route("/api/shouji_bangding", c -> bind(c, "yhsjhm", c.p("phone"), c.p("smsCode")));
        backend.route("/api/youxiang_bangding", c -> bind(c, "yhyx", c.p("email"), c.p("emailCode")));
        backend.route("/api/user_xinxi_xiugai", c -> {
            JsonObject user = me(c);
            for (String key : new String[]{"yhxm", "yhnc", "yhsfz", "yhxxdz", "weibo", "wechat", "nsrmc", "tyshxydm", "representative",
                    "firmTel", "finance", "financeTel", "taxAuthority", "firmAddr", "manageAddr"}) {
                if (c.params.containsKey(key)) {
                    user.addProperty(key, c.p(key));
                }
            }
            return ok("保存成功", uservo(user));
        });
        backend.route("/api/loginout", c -> {
            me(c);
            backend.tokens.remove(c.p("app_token"));
            return ok("退出成功", null);
        });
        backend.route("/api/renlian", c -> {
            JsonObject user = me(c);
            String token = "rp" + serial++;
            user.addProperty("faceToken", token);
            return ok(token);
        });
        backend.route("/api/renlian_check", c -> {
            JsonObject user = me(c);
            if (!"1".equals(s(user, "realName")) && user.has("faceToken")) {
                user.addProperty("realName", "1");
            }
            return ok("1".equals(s(user, "realName")) ? "1" : "-1");
        });
    }

    private Object registerCode(Backend.Call c, String address) {
        if (!backend.captchaOk(c, c.p("yzm"))) {
            return fail("图片验证码错误");
        }
        if (findUser(address) != null) {
            return fail("该账号已注册");
        }
        backend.sendCode(address);
        return ok("验证码发送成功", null);
    }

    private Object register(Backend.Call c, String field, String address, String code) {
        if (!backend.captchaOk(c, c.p("code"))) {
            return fail("图片验证码错误");
        }
        if (findUser(address) != null) {
            return fail("该账号已注册");
        }
        if (!backend.useCode(address, code)) {
            return fail("验证码错误");
        }
        String password = backend.password(c.p("yhmm"));
        if (password == null) {
            return fail("密码无效");
        }
        JsonObject user = new JsonObject();
        user.addProperty("yhid", "u" + (1000 + backend.users.size() + 1));
        user.addProperty(field, address);
        user.addProperty("yhnc", c.p("yhnc"));
        user.addProperty("password", password);
        user.addProperty("vipInfo", "0");
        user.addProperty("jfz", "0");
        user.addProperty("realName", "0");
        user.add("subscriptions", new JsonArray());
        user.add("tags", new JsonArray());
        user.add("points", new JsonArray());
        user.add("favourites", new JsonArray());
        user.add("unread", new JsonObject());
        user.add("signedUp", new JsonArray());
        backend.users.put(s(user, "yhid"), user);
        return ok("注册成功", null);
    }

    private Object resetCode(Backend.Call c, String address) {
        if (!backend.captchaOk(c, c.p("yzm"))) {
            return fail("图片验证码错误");
        }
        if (findUser(address) == null) {
            return fail("该账号未注册");
        }
        backend.sendCode(address);
        return ok("验证码已发送，请查收", null);
    }

    private Object reset(Backend.Call c) {
        JsonObject user = findUser(c.p("key"));
        if (user == null) {
            return fail("该账号未注册");
        }
        if (!backend.useCode(c.p("key"), c.p("code"))) {
            return fail("验证码错误");
        }
        String password = backend.password(c.p("password"));
        if (password == null) {
            return fail("密码无效");
        }
        user.addProperty("password", password);
        return ok("新密码设置成功", null);
    }

    private Object bindCode(Backend.Call c, String address) throws Backend.NotLoggedIn {
        me(c);
        if (findUser(address) != null) {
            return fail("该账号已被绑定");
        }
        backend.sendCode(address);
        return ok("发送成功", null);
    }

    private Object bind(Backend.Call c, String field, String address, String code) throws Backend.NotLoggedIn {
        JsonObject user = me(c);
        if (!backend.useCode(address, code)) {
            return fail("验证码错误");
        }
        user.addProperty(field, address);
        return ok("绑定成功", null);
    }

    // ---------------------------------------------------------------- user centre

    private void user() {
        backend.route("/api/shouye_login", c -> {
            JsonObject user = me(c);
            JsonObject data = new JsonObject();
            data.addProperty("vipInfo", s(user, "vipInfo"));
            boolean unread = false;
            for (Map.Entry<String, JsonElement> e : user.getAsJsonObject("unread").entrySet()) {
                unread |= !"0".equals(e.getValue().getAsString());
            }
            data.addProperty("pointState", unread ? "1" : "0");
            data.add("userInfo", uservo(user));
            return ok(data);
        });
        backend.route("/api/renzheng", c -> {
            JsonObject user = me(c);
            JsonObject data = new JsonObject();
            data.add("userInfo", uservo(user));
            data.addProperty("realName", s(user, "realName"));
            data.addProperty("jfz", s(user, "jfz"));
            data.addProperty("vipInfo", s(user, "vipInfo"));
            data.addProperty("collectionCount", user.getAsJsonArray("favourites").size());
            data.addProperty("friendCount", friendsOf(s(user, "yhid")).size());
            JsonArray message = new JsonArray();
            for (String[] category : CATEGORIES) {
                JsonObject m = new JsonObject();
                m.addProperty("lmbm", category[0]);
                m.addProperty("name", category[1]);
                m.addProperty("unread", user.getAsJsonObject("unread").has(category[0]) ? s(user.getAsJsonObject("unread"), category[0]) : "0");
                message.add(m);
            }
            data.add("message", message);
            return ok(data);
        });
        backend.route("/api/qiandao", c -> {
            JsonObject user = me(c);
            String date = c.p("appDate").isEmpty() ? today() : c.p("appDate");
            if (date.equals(s(user, "signedIn"))) {
                return fail("今日已签到");
            }
            user.addProperty("signedIn", date);
            addPoints(user, "每日签到", seed.get("signInPoints").getAsInt());
            return ok("签到成功", null);
        });
        backend.route("/api/jifen_zongfen", c -> ok(s(me(c), "jfz")));
        backend.route("/api/jifen", c -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : me(c).getAsJsonArray("points")) {
                records.add(0, e.getAsJsonObject());
            }
            return ok(page(records, c));
        });
        backend.route("/api/wode_shouchang", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : me(c).getAsJsonArray("favourites")) {
                if (c.p("lmbh").isEmpty() || c.p("lmbh").equals(s(e.getAsJsonObject(), "lmbh"))) {
                    items.add(e.getAsJsonObject());
                }
            }
            return ok(page(items, c));
        });
        backend.route("/api/qrcode/", c -> {
            BitMatrix m = new QRCodeWriter().encode(c.path.substring("/api/qrcode/".length()), BarcodeFormat.QR_CODE, 300, 300);
            return new Backend.Raw("image/png", Backend.png(300, 300, (x, y) -> m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF), null);
        });
        backend.route("/api/get_banben_new", c -> {
            JsonObject version = seed.getAsJsonObject("version").deepCopy();
            version.addProperty("address", backend.abs(s(version, "address")));
            return ok(version);
        });
        backend.route("/api/tuisong", c -> ok(c.user == null ? seed.getAsJsonArray("defaultTags") : c.user.getAsJsonArray("tags")));
    }

    // ---------------------------------------------------------------- home feeds

    private void home() {
        backend.route("/api/home_tuijian", c -> {
            JsonArray words = keywords(c.p("bt"));
            List<JsonObject> items = absolute(filter(lists.get("tuijian"), "TITLE", words, "XZQH", region(c.p("cjjg"))), "ABSTRACT");
            JsonObject data = page(items, c);
            data.add("resultList", data.remove("pageSet"));
            data.addProperty("pageCount", data.get("maxPage").getAsInt());
            data.add("tycInfo", words);
            return ok(data);
        });
        backend.route("/api/home_guanzhu", c -> {
            JsonArray words = keywords(c.p("bt"));
            JsonObject data = new JsonObject();
            JsonArray result = new JsonArray();
            if (c.user == null) {
                data.addProperty("states", "0");
                data.addProperty("info", "请先<font color='#0C6BCD'>登录</font>，再查看关注的内容");
            } else if (c.user.getAsJsonArray("subscriptions").size() == 0) {
                data.addProperty("states", "1");
                data.addProperty("info", "您还没有定制栏目，去<font color='#0C6BCD'>我的定制</font>看看");
            } else {
                for (JsonObject item : absolute(filter(lists.get("tuijian"), "TITLE", words, "XZQH", region(c.p("cjjg"))), "ABSTRACT")) {
                    if (c.user.getAsJsonArray("subscriptions").contains(item.get("SOURCE"))) {
                        result.add(item);
                    }
                }
                data.addProperty("states", result.size() == 0 ? "2" : "3");
                data.addProperty("info", "定制的栏目暂无内容，去<font color='#0C6BCD'>我的定制</font>调整");
            }
            data.add("resultList", result);
            data.add("tycInfo", words);
            return ok(data);
        });
        for (String name : new String[]{"fagui", "zhinan", "wenda"}) {
            backend.route("/api/home_" + name, c -> {
                JsonArray words = keywords(c.p("bt"));
                JsonObject data = page(filter(lists.get(name), "title", words, "xzqh", c.p("xzqh")), c);
                data.add("tycInfo", words);
                return ok(data);
            });
        }
        backend.route("/api/home_shiping", c -> {
            JsonArray words = keywords(c.p("spztmc"));
            JsonObject data = page(absolute(filter(lists.get("shiping"), "title", words, "xzqh", region(c.p("cjjg"))), "spdz"), c);
            data.add("tycInfo", words);
            return ok(data);
        });
        backend.route("/api/guanyu_12366", c -> {
            JsonObject data = new JsonObject();
            data.add("all", seed.getAsJsonArray("about12366"));
            return ok(data);
        });
        backend.route("/api/diqu", c -> {
            JsonArray regions = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("regions")) {
                regions.add(regionByCode(e.getAsJsonArray().get(0).getAsString()));
            }
            return ok(regions);
        });
        // the hidden WebView's click ping: counts one click on the item (DJCS / djcs)
        backend.route("/api/js/click", c -> {
            for (List<JsonObject> list : lists.values()) {
                for (JsonObject item : list) {
                    String key = item.has("DJCS") ? "DJCS" : "djcs";
                    if (c.p("id").equals(s(item, item.has("ID") ? "ID" : item.has("id") ? "id" : "bh")) && item.has(key)) {
                        item.addProperty(key, String.valueOf(Integer.parseInt(s(item, key)) + 1));
                    }
                }
            }
            return ok(null);
        });
        backend.route("/api/img/", c -> new Backend.Raw("image/png",
                Backend.png(120, 80, (x, y) -> 0xFF000000 | (c.path.hashCode() & 0x7F7F7F) + 0x404040), null));
        backend.route("api.map.baidu.com/geocoder", c -> {
            String[] at = c.p("location").split(",");
            double lat = Double.parseDouble(at[0]), lng = Double.parseDouble(at[1]);
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : seed.getAsJsonArray("cities")) {
                JsonObject city = e.getAsJsonObject();
                double d = Math.pow(city.get("lat").getAsDouble() - lat, 2) + Math.pow(city.get("lng").getAsDouble() - lng, 2);
                if (d < best) {
                    best = d;
                    nearest = city;
                }
            }
            JsonObject address = new JsonObject();
            address.addProperty("city", s(nearest, "city"));
            address.addProperty("province", s(nearest, "province"));
            JsonObject result = new JsonObject();
            result.add("addressComponent", address);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 0);
            reply.add("result", result);
            return reply;
        });
    }

    private List<JsonObject> absolute(List<JsonObject> items, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject copy = item.deepCopy();
            copy.addProperty(field, backend.abs(s(item, field)));
            out.add(copy);
        }
        return out;
    }

    // ---------------------------------------------------------------- friends

    private List<String[]> friendsOf(String yhid) {
        List<String[]> out = new ArrayList<>();
        for (String[] f : friendships) {
            if (f[1].equals(yhid) || f[2].equals(yhid)) {
                out.add(f);
            }
        }
        return out;
    }

    private String state(String me, String other) {
        if (me.equals(other)) {
            return "3";
        }
        for (String[] f : friendsOf(me)) {
            if (f[1].equals(other) || f[2].equals(other)) {
                return "2";
            }
        }
        for (JsonObject a : applies) {
            if ("0".equals(s(a, "shzt")) && (s(a, "yhid") + s(a, "bsqyhid")).matches(me + other + "|" + other + me)) {
                return "1";
            }
        }
        return "0";
    }

    private void friends() {
        backend.route("/api/haoyou_sousuo", c -> {
            JsonObject user = me(c), found = findUser(c.p("num"));
            if (found == null) {
                return fail("未找到该用户");
            }
            JsonObject data = new JsonObject();
            data.add("userVO", uservo(found));
            data.addProperty("state", state(s(user, "yhid"), s(found, "yhid")));
            data.addProperty("rank", s(found, "jfz"));
            return ok(data);
        });
        backend.route("/api/haoyou_shenqing", c -> {
            JsonObject user = me(c), target = backend.users.get(c.p("yhid"));
            if (target == null) {
                return fail("未找到该用户");
            }
            String state = state(s(user, "yhid"), s(target, "yhid"));
            if (!"0".equals(state)) {
                return fail("3".equals(state) ? "不能添加自己" : "2".equals(state) ? "你们已是好友" : "已申请，等待对方回复");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("bh", "sq" + serial++);
            apply.addProperty("yhid", s(user, "yhid"));
            apply.addProperty("sqrsjhm", s(user, "yhsjhm"));
            apply.addProperty("bsqyhid", s(target, "yhid"));
            apply.addProperty("bsqrsjhm", s(target, "yhsjhm"));
            apply.addProperty("shzt", "0");
            apply.addProperty("gxsj", now());
            applies.add(apply);
            return ok("申请已发送", null);
        });
        backend.route("/api/get_haoyoushenqing", c -> {
            String me = s(me(c), "yhid");
            JsonArray applylist = new JsonArray(), userlist = new JsonArray();
            for (JsonObject a : applies) {
                if (me.equals(s(a, "yhid")) || me.equals(s(a, "bsqyhid"))) {
                    applylist.add(a);
                    userlist.add(uservo(backend.users.get(s(a, "yhid"))));
                }
            }
            JsonObject data = new JsonObject();
            data.add("applylist", applylist);
            data.add("userlist", userlist);
            data.add("ranklist", new JsonArray());
            return ok(data);
        });
        backend.route("/api/haoyou_shenqing_ty", c -> {
            String me = s(me(c), "yhid");
            for (JsonObject a : applies) {
                if (c.p("bh").equals(s(a, "bh")) && me.equals(s(a, "bsqyhid")) && "0".equals(s(a, "shzt"))) {
                    a.addProperty("shzt", c.p("shzt"));
                    a.addProperty("gxsj", now());
                    if ("1".equals(c.p("shzt"))) {
                        friendships.add(new String[]{"hy" + serial++, s(a, "yhid"), me});
                    }
                    return ok("操作成功", null);
                }
            }
            return fail("该申请已处理");
        });
        backend.route("/api/wodehaoyou_liebiao", c -> {
            String me = s(me(c), "yhid");
            JsonArray list = new JsonArray();
            for (String[] f : friendsOf(me)) {
                JsonObject friend = backend.users.get(f[1].equals(me) ? f[2] : f[1]);
                JsonObject item = new JsonObject();
                item.addProperty("bh", f[0]);
                item.addProperty("yhid", me);
                item.addProperty("hyid", s(friend, "yhid"));
                item.addProperty("hync", s(friend, "yhnc"));
                item.addProperty("hysjhm", s(friend, "yhsjhm").isEmpty() ? s(friend, "yhyx") : s(friend, "yhsjhm"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("counts", list.size());
            data.add("ranklist", new JsonArray());
            return ok(data);
        });
        backend.route("/api/haoyou_shenqing_shanchu", c -> {
            String me = s(me(c), "yhid");
            for (String[] f : friendsOf(me)) {
                if (f[0].equals(c.p("bh"))) {
                    friendships.remove(f);
                    return ok("删除成功", null);
                }
            }
            return fail("好友不存在");
        });
        backend.route("/api/wodexiaoxi_liebiao", c -> {
            String me = s(me(c), "yhid");
            Map<String, String> newest = new LinkedHashMap<>();
            for (JsonElement e : seed.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (me.equals(s(m, "to")) || me.equals(s(m, "from"))) {
                    newest.put(me.equals(s(m, "to")) ? s(m, "from") : s(m, "to"), s(m, "text"));
                }
            }
            JsonArray userlist = new JsonArray(), newestlist = new JsonArray();
            for (Map.Entry<String, String> e : newest.entrySet()) {
                userlist.add(uservo(backend.users.get(e.getKey())));
                newestlist.add(e.getValue());
            }
            JsonObject data = new JsonObject();
            data.add("userlist", userlist);
            data.add("newestlist", newestlist);
            data.add("ranklist", new JsonArray());
            return ok(data);
        });
    }

    // ---------------------------------------------------------------- other screens

    private void others() {
        backend.route("/api/home_12366", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("regions")) {
                JsonArray r = e.getAsJsonArray();
                JsonObject unit = new JsonObject();
                unit.addProperty("UNITCODE", "1" + r.get(0).getAsString());
                unit.addProperty("UNITNAME", r.get(1).getAsString() + "税务局");
                unit.addProperty("UNITJC", r.get(1).getAsString());
                unit.addProperty("UNITREGION", r.get(0).getAsString());
                unit.addProperty("DICT_FULLNAME", r.get(2).getAsString());
                list.add(unit);
            }
            return ok(list);
        });
        backend.route("/api/call_phone", c -> {
            calls.merge(c.p("jg"), 1, Integer::sum);
            return ok(calls.get(c.p("jg")));
        });
        backend.route("/api/nashuiren", c -> ok(sites(3, "/web/pages/taxpayer/")));
        backend.route("/api/nashuirenxt", c -> ok(sites(4, "/web/pages/school/")));
        backend.route("/api/yuyuebansui", c -> {
            String code = region(c.p("ssswjgid"));
            if (!seed.getAsJsonArray("booking").contains(new com.google.gson.JsonPrimitive(code))) {
                return fail("该地区暂未开通预约办税");
            }
            return ok(backend.abs("/web/pages/booktax/" + code + ".html"));
        });
        backend.route("/api/baoming_list", c -> {
            String me = c.user == null ? "" : s(c.user, "yhid");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : sorted(lists.get("trainings"), c, "pxkssj")) {
                JsonObject item = t.deepCopy();
                boolean mine = c.user != null && c.user.getAsJsonArray("signedUp").contains(t.get("id"));
                int taken = Integer.parseInt(s(t, "bmrs")), planned = Integer.parseInt(s(t, "jhrs"));
                String state = s(t, "state");
                item.addProperty("pxzt", "expired".equals(state) ? "1" : "running".equals(state) ? "3" : "closed".equals(state) ? "4"
                        : mine ? "2" : taken >= planned ? "5" : "0");
                item.remove("state");
                items.add(item);
            }
            JsonArray pageSet = page(items, c).getAsJsonArray("pageSet");
            return ok(pageSet);
        });
        backend.route("/api/woyao_baoming", c -> signUp(c, true));
        backend.route("/api/quxiao_baoming", c -> signUp(c, false));
        backend.route("/api/zaixianzhibo", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject live : sorted(lists.get("lives"), c, "fbsj")) {
                if (c.p("zblx").isEmpty() || c.p("zblx").equals(s(live, "zblx"))) {
                    items.add(live);
                }
            }
            return ok(page(absolute(items, "spdz"), c));
        });
        backend.route("/api/wangshangliuyan", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : lists.get("liuyan")) {
                if (c.p("zxjg").isEmpty() || c.p("zxjg").equals(s(m, "zxjg"))) {
                    items.add(m);
                }
            }
            return ok(page(items, c));
        });
    }

    /** sort "0" by the time field, "1" by clicks; sortid "1" ascending, otherwise descending. */
    private List<JsonObject> sorted(List<JsonObject> items, Backend.Call c, String timeField) {
        List<JsonObject> out = new ArrayList<>(items);
        Comparator<JsonObject> order = "1".equals(c.p("sort"))
                ? Comparator.comparingInt(o -> Integer.parseInt(s(o, "djcs")))
                : Comparator.comparing(o -> s(o, timeField));
        out.sort("1".equals(c.p("sortid")) ? order : order.reversed());
        return out;
    }

    private JsonArray sites(int flag, String path) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            JsonArray r = e.getAsJsonArray();
            JsonObject site = new JsonObject();
            site.addProperty("xzqhbm", r.get(0).getAsString());
            site.addProperty("xzqhqc", r.get(1).getAsString());
            site.addProperty("url", r.get(flag).getAsBoolean() ? backend.abs(path + r.get(0).getAsString() + ".html") : "");
            list.add(site);
        }
        return list;
    }

    private Object signUp(Backend.Call c, boolean join) throws Backend.NotLoggedIn {
        JsonArray mine = me(c).getAsJsonArray("signedUp");
        for (JsonObject t : lists.get("trainings")) {
            if (c.p("lessonId").equals(s(t, "id"))) {
                int taken = Integer.parseInt(s(t, "bmrs"));
                if (join == mine.contains(t.get("id"))) {
                    return fail(join ? "您已报名" : "您未报名该培训");
                }
                if (join && (taken >= Integer.parseInt(s(t, "jhrs")) || !"open".equals(s(t, "state")))) {
                    return fail("该培训不可报名");
                }
                if (join) {
                    mine.add(t.get("id"));
                } else {
                    mine.remove(t.get("id"));
                }
                t.addProperty("bmrs", String.valueOf(taken + (join ? 1 : -1)));
                return ok(join ? "报名成功" : "取消报名成功", null);
            }
        }
        return fail("培训不存在");
    }
}
