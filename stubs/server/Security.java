package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The signed-in user's security endpoints: lock-screen password and its auto-lock time, chat
 * password, the devices the account logged in from, and the app's feature modules. State lives in
 * the accounts of {@link Store}; device names come from the login bodies ({"device":{device_id,
 * device_name, device_model}}).
 */
final class Security {
    private static final Pattern MD5 = Pattern.compile("[0-9a-f]{32}");
    private static final int[] LOCK_MINUTES = {0, 1, 5, 30, 60};

    private static final class Device {
        String name = "";
        String model = "";
        long lastLogin;
        /** Order of the logins (two can fall in one millisecond). */
        long seq;
    }

    private final Store store;
    private final Map<String, Device> devices = new HashMap<>();
    private long loginSeq;

    Security(Store store) {
        this.store = store;
    }

    /** Keeps what a login body says of its device, at the time of the login. */
    synchronized void noteDevice(JsonObject body) {
        JsonElement d = body.get("device");
        if (d == null || !d.isJsonObject()) return;
        JsonObject o = d.getAsJsonObject();
        String id = Http.str(o, "device_id");
        if (id == null || id.isEmpty()) return;
        Device dev = devices.computeIfAbsent(id, k -> new Device());
        String name = Http.str(o, "device_name");
        String model = Http.str(o, "device_model");
        if (name != null) dev.name = name;
        if (model != null) dev.model = model;
        dev.lastLogin = System.currentTimeMillis();
        dev.seq = ++loginSeq;
    }

    /** The routes of this part; null when the path is not one of them. */
    Integer route(HttpExchange http, String method, String p) throws IOException {
        Call ex = new Call(http);
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        boolean put = method.equals("PUT");
        boolean delete = method.equals("DELETE");
        if (get && p.equals("common/appmodule")) return ex.ok(appModules());
        if (get && p.equals("common/chatbg")) {
            ex.user();
            return ex.ok(chatBackgrounds());
        }
        if (p.equals("user/lockscreenpwd") && (post || delete)) {
            Store.User u = ex.user();
            synchronized (store) {
                if (post) {
                    String pwd = Http.str(ex.body(), "lock_screen_pwd");
                    if (pwd == null || !MD5.matcher(pwd).matches()) throw ApiError.bad("锁屏密码格式错误");
                    u.lockScreenPwd = pwd;
                } else {
                    u.lockScreenPwd = "";
                    u.lockAfterMinute = 0;
                }
            }
            return ex.ok(Http.ok(post ? "设置成功" : "已关闭锁屏密码"));
        }
        if (post && p.equals("user/sms/lockscreenpwd")) {
            store.sendLockScreenPwdCode(ex.user());
            return ex.ok(Http.ok("验证码已发送"));
        }
        if (post && p.startsWith("user/lockscreenpwd/check/")) {
            store.checkLockScreenPwdCode(ex.user(), p.substring("user/lockscreenpwd/check/".length()));
            return ex.ok(Http.ok("验证成功"));
        }
        if (put && p.equals("user/lock_after_minute")) {
            Store.User u = ex.user();
            long minutes = Http.num(ex.body(), "lock_after_minute", -1);
            boolean known = false;
            for (int m : LOCK_MINUTES) known |= m == minutes;
            if (!known) throw ApiError.bad("锁屏时间错误");
            synchronized (store) {
                if (u.lockScreenPwd.isEmpty()) throw ApiError.bad("请先设置锁屏密码");
                u.lockAfterMinute = (int) minutes;
            }
            return ex.ok(Http.ok("设置成功"));
        }
        if (post && p.equals("user/chatpwd")) {
            Store.User u = ex.user();
            JsonObject b = ex.body();
            String chatPwd = Http.str(b, "chat_pwd");
            if (chatPwd == null || chatPwd.isEmpty()) throw ApiError.bad("聊天密码不能为空");
            synchronized (store) {
                if (!Store.pwdMatches(u, Http.str(b, "login_pwd"))) throw ApiError.bad("登录密码错误");
                u.chatPwd = chatPwd;
            }
            return ex.ok(Http.ok("设置成功"));
        }
        if (post && p.equals("user/sms/destroy")) {
            store.sendDestroyCode(ex.user());
            return ex.ok(Http.ok("验证码已发送"));
        }
        if (delete && p.startsWith("user/destroy/")) {
            store.destroyAccount(ex.user(), p.substring("user/destroy/".length()));
            return ex.ok(Http.ok("注销成功"));
        }
        if (get && p.equals("user/devices")) return ex.ok(deviceList(ex.user()));
        if (delete && p.startsWith("user/devices/")) {
            Store.User u = ex.user();
            String id = p.substring("user/devices/".length());
            synchronized (store) {
                if (!u.devices.remove(id)) throw ApiError.bad("设备不存在");
            }
            return ex.ok(Http.ok("删除成功"));
        }
        return null;
    }

    /** One request: its user (by the token header), its JSON body, the reply. */
    private final class Call {
        private final HttpExchange http;
        private JsonObject body;

        Call(HttpExchange http) {
            this.http = http;
        }

        Store.User user() {
            return store.user(store.auth(http.getRequestHeaders().getFirst("token")));
        }

        JsonObject body() throws IOException {
            if (body == null) body = Http.jsonBody(Http.readAll(http.getRequestBody(), Http.MAX_BODY));
            return body;
        }

        int ok(JsonElement reply) throws IOException {
            Http.json(http, 200, reply);
            return 200;
        }
    }

    private synchronized JsonArray deviceList(Store.User u) {
        List<String> ids;
        synchronized (store) {
            ids = new ArrayList<>(u.devices);
        }
        // The device of the latest login is the one asking (a new login ends the older session).
        String self = null;
        long latest = -1;
        for (String id : ids) {
            Device d = devices.get(id);
            long t = d == null ? 0 : d.seq;
            if (t > latest) {
                latest = t;
                self = id;
            }
        }
        ids.sort((a, b) -> Long.compare(last(b), last(a)));
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        JsonArray out = new JsonArray();
        for (String id : ids) {
            Device d = devices.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("device_id", id);
            o.addProperty("device_name", d == null || d.name.isEmpty() ? "未知设备" : d.name);
            o.addProperty("device_model", d == null ? "" : d.model);
            o.addProperty("last_login", d == null ? "" : fmt.format(new Date(d.lastLogin)));
            o.addProperty("self", id.equals(self) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private long last(String id) {
        Device d = devices.get(id);
        return d == null ? 0 : d.seq;
    }

    /** The chat backgrounds offered: pictures, and SVG patterns drawn in light and dark gradients. */
    private static JsonArray chatBackgrounds() {
        String[][] items = {
                {"chatbg/sunset.jpg", "chatbg/sunset_cover.jpg", "0", "", ""},
                {"chatbg/sea.jpg", "chatbg/sea_cover.jpg", "0", "", ""},
                {"chatbg/pattern_stars.svg", "chatbg/pattern_stars_cover.jpg", "1", "F2D7A7,B8E0C8,A7C7F2,F2A7C8", "1F2A44,3B2C4F,2C4F3B,4F2C3B"},
        };
        JsonArray out = new JsonArray();
        for (String[] it : items) {
            JsonObject o = new JsonObject();
            o.addProperty("url", it[0]);
            o.addProperty("cover", it[1]);
            o.addProperty("is_svg", Integer.parseInt(it[2]));
            JsonArray light = new JsonArray();
            JsonArray dark = new JsonArray();
            if (!it[3].isEmpty()) for (String c : it[3].split(",")) light.add(c);
            if (!it[4].isEmpty()) for (String c : it[4].split(",")) dark.add(c);
            o.add("light_colors", light);
            o.add("dark_colors", dark);
            out.add(o);
        }
        return out;
    }

    /** The modules the app switches by name (TSApplication's projectConfig flags). */
    private static JsonArray appModules() {
        String[][] modules = {
                {"security", "安全与隐私", "锁屏密码、聊天密码、登录设备管理"},
                {"wallet", "钱包", "转账与红包"},
                {"advanced", "高级功能", "聊天背景、消息提醒、已读回执"},
                {"groupManager", "群管理", "群管理员、禁言、群黑名单"},
                {"live", "直播", "直播间"},
        };
        JsonArray out = new JsonArray();
        for (String[] m : modules) {
            JsonObject o = new JsonObject();
            o.addProperty("sid", m[0]);
            o.addProperty("name", m[1]);
            o.addProperty("desc", m[2]);
            o.addProperty("status", 1);
            out.add(o);
        }
        return out;
    }
}
