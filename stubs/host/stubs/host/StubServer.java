// Stand-in for the app's back end (tests and the start run it in-process on loopback).
package stubs.host;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.Executors;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    public static int versionCode, cacheTime, goldFrequency;
    static final int goldPerAd = 500, dailyPool = 1500;
    static final double[][] waterfall = {{50, 2}, {200, 3}};
    static final double[] redTiers = {0.3, 1, 5}, goldTiers = {0.3, 0.5, 1};
    public static final List<Map<String, String>> events = new ArrayList<>();

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, User> byOpenid = new HashMap<>(), tokens = new HashMap<>();
    private static final Map<Integer, User> byId = new HashMap<>();
    private static final List<Map<String, String>> clicks = new ArrayList<>();
    private static final Map<String, Integer> pools = new HashMap<>();
    private static int nextId;
    private static String url;

    static { reset(); }

    static final class User {
        int id, gold, videoCount, level = 1;
        String name, imgUrl;
        boolean invited, unread;
        double balance = 0.3;
        final Set<Integer> redDone = new HashSet<>();
        final List<Map<String, Object>> records = new ArrayList<>();
        final Map<String, Integer> daily = new HashMap<>();

        int today(String k) { return daily.getOrDefault(day() + ":" + k, 0); }
        void inc(String k) { daily.merge(day() + ":" + k, 1, Integer::sum); }
    }

    public static synchronized String start() {
        if (url == null) {
            HttpServer s;
            try { s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0); } catch (IOException e) { throw new UncheckedIOException(e); }
            s.createContext("/", StubServer::handle);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
            url = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
        }
        com.sw.basiclib.http.BaseHttpConfig.BASE_URL = url;
        com.sw.basiclib.http.BaseHttpConfig.MINI_APP_URL = url;
        return url;
    }

    public static synchronized void reset() {
        byOpenid.clear(); byId.clear(); tokens.clear(); clicks.clear(); events.clear(); pools.clear();
        nextId = 1000;
        versionCode = 22; cacheTime = 30; goldFrequency = 1;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            @SuppressWarnings("unchecked") Map<String, String> p = body.startsWith("{") ? GSON.fromJson(body, Map.class) : form(body);
            byte[] b;
            synchronized (StubServer.class) {
                b = GSON.toJson(route(ex.getRequestURI().getPath().substring(1), p)).getBytes(UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
        }
    }

    private static Object route(String path, Map<String, String> p) {
        switch (path) {
            case "app/storeClick":
                clicks.add(p);
                return ok(true);
            case "app/checkRelation":
                for (int i = clicks.size() - 1; i >= 0; i--) {
                    Map<String, String> c = clicks.get(i);
                    for (String k : List.of("imei", "oaid", "mac", "androidId"))
                        if (p.get(k) != null && !p.get(k).isEmpty() && p.get(k).equals(c.get(k)))
                            return ok(m("channel", c.get("channel"), "childChannel", c.get("childChannel")));
                }
                return err("no relation");
            case "app/initConfig":
                return ok(m("cacheTime", cacheTime, "openDiyAutoReward", true, "adList", List.of(m("posId", "diy_reward", "cacheTime", 0))));
            case "app/version":
                return ok(m("versionCode", versionCode, "versionName", "v" + versionCode, "content", "新版本", "url", "http://127.0.0.1/app.apk"));
            case "user/login": {
                String openid = p.get("openid");
                if (openid == null || openid.isEmpty()) return err("缺少openid");
                User u = byOpenid.get(openid);
                if (u == null) {
                    byOpenid.put(openid, u = new User());
                    byId.put(u.id = nextId++, u);
                    u.name = p.get("name");
                    u.imgUrl = p.get("avatar");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u);
                return ok(m("token", token, "userInfo", m("id", u.id, "name", u.name, "imgUrl", u.imgUrl, "invited", u.invited)));
            }
            case "report/event":
                events.add(p);
                return ok(true);
            default:
        }
        User u = tokens.get(p.get("token"));
        if (u == null) return err("请先登录");
        List<Object> l = new ArrayList<>();
        switch (path) {
            case "user/shareCode": {
                int code = num(p.get("code"));
                if (code == u.id || !byId.containsKey(code) || u.invited) return err("邀请码无效");
                u.invited = true;
                return ok(true);
            }
            case "user/account":
                return ok(m("gold", u.gold, "gold1", 0, "gold2", 0, "gold3", 0, "gold4", 0, "balance", u.balance,
                        "integral", 0, "wheelCount", 0, "videoCount", u.videoCount, "level", u.level));
            case "user/unRead": {
                boolean r = u.unread;
                u.unread = false;
                return ok(r);
            }
            case "ad/waterfall":
                for (double[] w : waterfall) l.add(m("ecpm", w[0], "userValue", w[1]));
                return ok(l);
            case "ad/todayCount":
                return ok(m("goldWithdraw", u.today("ad0"), "redWithdraw", u.today("ad10")));
            case "task/addCash": {
                int type = num(p.get("type")), got = 0;
                if (type == 0 || type == 10) u.inc("ad" + type);
                else if (type == 6 || type == 7 || type == 9)
                    u.gold += got = pay(type) + ("true".equals(p.get("isDouble")) ? pay(type) : 0);
                else return err("未知的奖励类型");
                u.videoCount++;
                return ok(m("type", type, "getGold", got, "getRewardGold", u.gold));
            }
            case "cash/redList":
                for (int i = 0; i < redTiers.length; i++)
                    l.add(m("id", i + 1, "money", redTiers[i], "state", u.redDone.contains(i + 1) ? 2 : 1));
                return ok(l);
            case "cash/goldList":
                for (int i = 0; i < goldTiers.length; i++)
                    l.add(m("id", i + 1, "money", goldTiers[i], "gold", (int) (goldTiers[i] * 10000),
                            "frequency", goldFrequency - u.today("gold" + (i + 1))));
                return ok(l);
            case "cash/redWithdraw":
            case "cash/goldWithdraw": {
                boolean red = path.equals("cash/redWithdraw");
                double[] tiers = red ? redTiers : goldTiers;
                int id = num(p.get("id"));
                if (id < 1 || id > tiers.length) return err("提现档位不存在");
                if (u.today(red ? "ad10" : "ad0") < 5) return err("今日观看视频不足5次");
                double money = tiers[id - 1];
                if (red) {
                    if (u.balance + 1e-9 < money) return err("余额不足");
                    if (u.redDone.contains(id)) return err("该档位已提现");
                    u.balance = Math.round((u.balance - money) * 100) / 100.0;
                    u.redDone.add(id);
                } else {
                    int g = (int) (money * 10000);
                    if (u.gold < g) return err("金币不足");
                    if (goldFrequency - u.today("gold" + id) <= 0) return err("今日提现次数已用完");
                    u.gold -= g;
                    u.inc("gold" + id);
                }
                u.records.add(0, m("money", money, "kind", red ? "red" : "gold"));
                u.unread = true;
                return answer(1, "提现成功", true);
            }
            case "cash/records":
                return ok(u.records);
            default:
                return err("unknown " + path);
        }
    }

    // Pays from the type's pool shared by all users today; a short remainder is paid as is.
    private static int pay(int type) {
        String k = day() + ":" + type;
        int left = pools.getOrDefault(k, dailyPool), g = Math.max(0, Math.min(goldPerAd, left));
        pools.put(k, left - g);
        return g;
    }

    private static Map<String, Object> answer(int code, String msg, Object body) {
        return m("resultCode", code, "message", msg, "resultBody", body);
    }

    private static Map<String, Object> ok(Object body) { return answer(1, "ok", body); }

    private static Map<String, Object> err(String msg) { return answer(0, msg, null); }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static String day() { return LocalDate.now().toString(); }

    private static int num(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return Integer.MIN_VALUE; }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> r = new LinkedHashMap<>();
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return r;
    }
}
