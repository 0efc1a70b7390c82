// Stands in for the backend's HTTP API under /v1/ (the paths the app's Retrofit interfaces and the
// IM SDK's providers call), plus the uploaded files, avatars and the two web pages the app opens.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes requests to the store. Replies: success bodies as the app's entities parse them; refusals as
 * HTTP 400 {"status","msg"}; a missing or stale "token" header as HTTP 401.
 */
public final class HttpApi {
    private final StubServer server;
    private final Store store;
    private final Security security;
    private final HttpServer http;
    private final ExecutorService pool;
    private final GroupApi groupApi;

    HttpApi(StubServer server, Store store, int port) throws IOException {
        this.server = server;
        this.store = store;
        this.security = new Security(store);
        this.groupApi = new GroupApi(server, store);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        int code = 500;
        try {
            code = route(ex, method, path);
        } catch (ApiError e) {
            code = e.httpCode;
            Http.json(ex, e.httpCode, e.body());
            server.log(method + " " + path + " -> " + e.httpCode + " " + e.status + " " + e.getMessage());
            return;
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("status", 500);
            o.addProperty("msg", "服务器错误");
            Http.json(ex, 500, o);
            server.log(method + " " + path + " -> 500 " + e);
            e.printStackTrace();
            return;
        }
        server.log(method + " " + path + " -> " + code);
    }

    private String uid(HttpExchange ex) {
        return store.auth(ex.getRequestHeaders().getFirst("token"));
    }

    private byte[] body(HttpExchange ex) throws IOException {
        return Http.readAll(ex.getRequestBody(), Http.MAX_BODY);
    }

    /** device_id from {"device":{"device_id":..}} or a flat "device_id". */
    private static String deviceId(JsonObject b) {
        JsonElement d = b.get("device");
        if (d != null && d.isJsonObject()) return Http.str(d.getAsJsonObject(), "device_id");
        return Http.str(b, "device_id");
    }

    private static String pwd(JsonObject b) {
        return Http.str(b, "password", "pwd");
    }

    /** A query number, 0 when missing or not a number. */
    private static long parseNum(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int ok(HttpExchange ex, JsonElement body) throws IOException {
        Http.json(ex, 200, body);
        return 200;
    }

    private int route(HttpExchange ex, String method, String path) throws IOException {
        if (path.startsWith("/web/")) return webPage(ex, path.substring(5));
        if (path.startsWith("/file/preview/")) return preview(ex, path.substring("/file/preview/".length()));
        if (!path.startsWith("/v1/")) throw ApiError.notFound("请求地址不存在");
        String p = path.substring(4);
        String[] seg = p.split("/");
        Map<String, String> q = Http.query(ex.getRequestURI().getRawQuery());
        boolean get = method.equals("GET") || method.equals("HEAD");
        boolean post = method.equals("POST");
        boolean put = method.equals("PUT");
        Integer secured = security.route(ex, method, p);
        if (secured != null) return secured;

        // ---- groups (GroupApi; before contacts, which reads the body of the users/ and groups/ setting path)
        Integer groupReply = groupApi.route(ex, method, p, seg, q);
        if (groupReply != null) return groupReply;

        // ---- contacts: user search and cards, friends, requests, blacklist, phone book, global search
        Integer contacts = server.friends().route(ex, method, p, q, () -> uid(ex), () -> body(ex));
        if (contacts != null) return contacts;

        // ---- live rooms (LiveRooms)
        Integer liveReply = server.live().route(ex, method, p, seg, q);
        if (liveReply != null) return liveReply;

        // ---- wallet, transfers, red packets (Payments)
        if (p.startsWith("payment/")) {
            String payer = uid(ex);
            JsonObject b = get ? new JsonObject() : Http.jsonBody(body(ex));
            JsonObject r = server.payments().route(method, p, q, b, payer);
            if (r == null) throw ApiError.notFound("请求地址不存在");
            return ok(ex, r);
        }

        // ---- login screen: countries, app config, accounts
        if (get && p.equals("common/countries")) return ok(ex, Countries.list());
        if (get && p.equals("common/appconfig")) return ok(ex, appConfig());
        if (get && p.equals("common/appversion")) return ok(ex, newestRelease(q.get("version")));
        if (post && p.equals("user/sms/registercode")) {
            JsonObject b = Http.jsonBody(body(ex));
            JsonObject r = new JsonObject();
            r.addProperty("exist", store.sendRegisterCode(Http.str(b, "zone"), Http.str(b, "phone")));
            return ok(ex, r);
        }
        if (post && p.equals("user/register")) {
            JsonObject b = Http.jsonBody(body(ex));
            security.noteDevice(b);
            return ok(ex, store.register(Http.str(b, "code"), Http.str(b, "zone"), Http.str(b, "phone"), pwd(b),
                    deviceId(b)));
        }
        if (post && p.equals("user/usernameregister")) {
            JsonObject b = Http.jsonBody(body(ex));
            security.noteDevice(b);
            return ok(ex, authResult(store.registerByUsername(Http.str(b, "name"), Http.str(b, "username"), pwd(b),
                    deviceId(b))));
        }
        if (post && p.equals("user/login")) {
            JsonObject b = Http.jsonBody(body(ex));
            security.noteDevice(b);
            String account = Http.str(b, "username");
            if (account == null && Http.str(b, "phone") != null) {
                account = Store.normZone(Http.str(b, "zone")) + Http.str(b, "phone");
            }
            server.log("login account=" + account);
            return ok(ex, store.login(account, pwd(b), deviceId(b), false));
        }
        if (post && p.equals("user/usernamelogin")) {
            JsonObject b = Http.jsonBody(body(ex));
            security.noteDevice(b);
            return ok(ex, authResult(store.login(Http.str(b, "username"), pwd(b), deviceId(b), true)));
        }
        if (post && p.equals("user/sms/login_check_phone")) {
            JsonObject b = Http.jsonBody(body(ex));
            store.sendLoginCheckCode(Http.str(b, "uid"));
            return ok(ex, Http.ok("验证码已发送"));
        }
        if (post && p.equals("user/login/check_phone")) {
            JsonObject b = Http.jsonBody(body(ex));
            return ok(ex, store.loginCheckPhone(Http.str(b, "uid"), Http.str(b, "code")));
        }
        if (post && p.equals("user/sms/forgetpwd")) {
            JsonObject b = Http.jsonBody(body(ex));
            store.sendForgetPwdCode(Http.str(b, "zone"), Http.str(b, "phone"));
            return ok(ex, Http.ok("验证码已发送"));
        }
        if (post && p.equals("user/pwdforget")) {
            JsonObject b = Http.jsonBody(body(ex));
            store.resetPassword(Http.str(b, "zone"), Http.str(b, "phone"), Http.str(b, "code"), pwd(b));
            return ok(ex, Http.ok("密码已重置"));
        }
        if (put && p.equals("user/current")) {
            String uid = uid(ex);
            store.updateCurrent(uid, Http.jsonBody(body(ex)));
            return ok(ex, Http.ok("修改成功"));
        }
        if (get && p.equals("user/grant_login")) {
            String uid = uid(ex);
            store.grantLogin(uid, q.get("auth_code"));
            return ok(ex, Http.ok("授权成功"));
        }
        if (post && p.equals("user/pc/quit")) {
            String uid = uid(ex);
            store.quitPc(uid);
            return ok(ex, Http.ok("已退出"));
        }
        if (put && p.equals("user/my/setting")) {
            String uid = uid(ex);
            store.updateMySetting(uid, Http.jsonBody(body(ex)));
            return ok(ex, Http.ok("设置成功"));
        }

        // ---- push: the device's vendor push token
        if (post && p.equals("user/device_token")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            store.setDeviceToken(uid, Http.str(b, "device_token"), Http.str(b, "device_type"), Http.str(b, "bundle_id"));
            return ok(ex, Http.ok("ok"));
        }

        // ---- QR codes: a user's card and what a scanned one points to
        if (get && p.equals("user/qrcode")) {
            String uid = uid(ex);
            JsonObject r = new JsonObject();
            r.addProperty("data", server.apiBaseUrl() + "/v1/qrcode/" + store.userQrCode(uid));
            return ok(ex, r);
        }
        if (get && seg.length == 2 && seg[0].equals("qrcode")) {
            uid(ex);
            return ok(ex, store.scanQrCode(seg[1]));
        }

        // ---- avatars
        if (seg.length == 3 && seg[0].equals("users") && seg[2].equals("avatar")) {
            if (post || put) {
                String uid = uid(ex);
                if (!uid.equals(seg[1])) throw ApiError.bad(403, "只能修改自己的头像");
                Http.Part part = Http.filePart(ex.getRequestHeaders().getFirst("Content-Type"), body(ex));
                if (part.data.length == 0) throw ApiError.bad("没有上传文件");
                String type = Images.sniff(part.data);
                if (type == null) throw ApiError.bad("头像必须是图片");
                store.setAvatar(uid, part.data, type);
                JsonObject r = Http.ok("上传成功");
                r.addProperty("path", "users/" + uid + "/avatar");
                return ok(ex, r);
            }
            if (get) {
                Object[] a = store.avatar(seg[1]);
                if (a != null) Http.send(ex, 200, (String) a[1], (byte[]) a[0]);
                else Http.send(ex, 200, "image/png", Images.defaultAvatar("u" + seg[1], 96));
                return 200;
            }
        }
        if (get && seg.length == 3 && seg[0].equals("groups") && seg[2].equals("avatar")) {
            Http.send(ex, 200, "image/png", Images.defaultAvatar("g" + seg[1], 96));
            return 200;
        }

        // ---- IM: socket address, sync, edit, channel info
        if (get && seg.length == 3 && seg[0].equals("users") && seg[2].equals("im")) {
            uid(ex);
            JsonObject r = new JsonObject();
            r.addProperty("tcp_addr", "127.0.0.1:" + server.imPort());
            r.addProperty("ws_addr", "");
            return ok(ex, r);
        }
        if (post && p.equals("conversation/sync")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            return ok(ex, store.syncConversations(uid, Http.num(b, "version", 0), (int) Http.num(b, "msg_count", 1)));
        }
        if (post && p.equals("conversation/syncack")) {
            uid(ex);
            return ok(ex, Http.ok(""));
        }
        if (put && p.equals("conversation/clearUnread") || post && p.equals("conversation/clearUnread")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            store.clearUnread(uid, Http.str(b, "channel_id"), (int) Http.num(b, "channel_type", 1));
            return ok(ex, Http.ok(""));
        }
        if (post && p.equals("conversation/extra/update")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            long version = store.updateConversationExtra(uid, Http.str(b, "channel_id"), (int) Http.num(b, "channel_type", 1),
                    Http.num(b, "browse_to", 0), Http.num(b, "keep_message_seq", 0), (int) Http.num(b, "keep_offset_y", 0),
                    Http.str(b, "draft"));
            JsonObject r = new JsonObject();
            r.addProperty("version", version);
            return ok(ex, r);
        }
        if (post && p.equals("message/sync")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            return ok(ex, store.syncCmds(uid, Http.num(b, "max_message_seq", 0), (int) Http.num(b, "limit", 500)));
        }
        if (post && seg.length == 3 && seg[0].equals("message") && seg[1].equals("syncack")) {
            String uid = uid(ex);
            long seq;
            try {
                seq = Long.parseLong(seg[2]);
            } catch (NumberFormatException e) {
                throw ApiError.bad("参数错误");
            }
            store.ackCmds(uid, seq);
            return ok(ex, Http.ok(""));
        }
        if (post && p.equals("message/channel/sync")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            return ok(ex, store.syncChannel(uid, Http.str(b, "channel_id"), (int) Http.num(b, "channel_type", 1),
                    Http.num(b, "start_message_seq", 0), Http.num(b, "end_message_seq", 0),
                    (int) Http.num(b, "limit", 30), (int) Http.num(b, "pull_mode", 0)));
        }
        if (post && p.equals("message/edit")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            List<Store.Delivery> d = store.editMessage(uid, Http.str(b, "message_id"), Http.str(b, "channel_id"),
                    (int) Http.num(b, "channel_type", 1), b.get("content_edit"));
            server.im().deliver(d);
            return ok(ex, Http.ok(""));
        }
        if (post && p.equals("message/revoke")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            server.im().deliver(store.revokeMessage(uid, Http.str(b, "message_id"), Http.str(b, "channel_id"),
                    (int) Http.num(b, "channel_type", 1)));
            return ok(ex, Http.ok(""));
        }
        if (method.equals("GET") && seg.length == 3 && seg[0].equals("messages") && seg[2].equals("receipt")) {
            return ok(ex, store.receiptMembers(uid(ex), seg[1], q.getOrDefault("channel_id", ""),
                    (int) parseNum(q.get("channel_type")), (int) parseNum(q.get("readed")),
                    (int) parseNum(q.get("page_index")), (int) parseNum(q.get("page_size"))));
        }
        if (post && p.equals("message/readed")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            List<String> ids = new ArrayList<>();
            if (b.has("message_ids") && b.get("message_ids").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("message_ids")) ids.add(e.getAsString());
            }
            server.im().deliver(store.readMessages(uid, Http.str(b, "channel_id"), (int) Http.num(b, "channel_type", 1), ids));
            return ok(ex, Http.ok(""));
        }
        if (post && p.equals("message/reaction")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            server.im().deliver(store.react(uid, Http.str(b, "channel_id"), (int) Http.num(b, "channel_type", 1),
                    Http.str(b, "message_id"), Http.str(b, "emoji")));
            return ok(ex, Http.ok(""));
        }
        if (post && p.equals("message/offset")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            store.clearChannel(uid, Http.str(b, "channel_id"), (int) Http.num(b, "channel_type", 1),
                    Http.num(b, "message_seq", 0));
            return ok(ex, Http.ok(""));
        }
        if (post && p.equals("message/delete")) {
            String uid = uid(ex);
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(new String(body(ex), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw ApiError.bad("请求格式错误");
            }
            if (parsed == null || !parsed.isJsonArray()) throw ApiError.bad("参数错误");
            List<String[]> rows = new ArrayList<>();
            for (JsonElement e : parsed.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                rows.add(new String[]{Http.str(o, "message_id"), Http.str(o, "channel_id"),
                        String.valueOf((int) Http.num(o, "channel_type", 1))});
            }
            store.deleteMessages(uid, rows);
            return ok(ex, Http.ok(""));
        }
        if (post && p.equals("message/pinned")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            server.im().deliver(store.pinMessage(uid, Http.str(b, "message_id"), Http.str(b, "channel_id"),
                    (int) Http.num(b, "channel_type", 1)));
            return ok(ex, Http.ok(""));
        }
        if (post && p.equals("message/pinned/clear")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            server.im().deliver(store.clearPinned(uid, Http.str(b, "channel_id"), (int) Http.num(b, "channel_type", 1)));
            return ok(ex, Http.ok(""));
        }
        if (post && p.equals("message/pinned/sync")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            return ok(ex, store.syncPinned(uid, Http.str(b, "channel_id"), (int) Http.num(b, "channel_type", 1),
                    Http.num(b, "version", 0)));
        }
        if (post && p.equals("message/extra/sync")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            return ok(ex, store.syncExtras(uid, Http.str(b, "channel_id"), (int) Http.num(b, "channel_type", 1),
                    Http.num(b, "extra_version", 0), (int) Http.num(b, "limit", 100)));
        }
        if (post && p.equals("users/online")) {
            // The online state of each uid asked (the all-members list): 1 while it holds an IM connection.
            uid(ex);
            JsonElement parsed = com.google.gson.JsonParser.parseString(new String(body(ex), java.nio.charset.StandardCharsets.UTF_8));
            if (parsed == null || !parsed.isJsonArray()) throw ApiError.bad("参数错误");
            JsonArray out = new JsonArray();
            for (JsonElement e : parsed.getAsJsonArray()) {
                String u = e.getAsString();
                JsonObject o = new JsonObject();
                boolean on = server.im().isOnline(u);
                o.addProperty("uid", u);
                o.addProperty("online", on ? 1 : 0);
                o.addProperty("last_offline", server.im().lastOffline(u));
                o.addProperty("last_online", 0);
                o.addProperty("device_flag", on ? 0 : -1);
                out.add(o);
            }
            return ok(ex, out);
        }
        if (get && seg.length == 3 && seg[0].equals("channels")) {
            String uid = uid(ex);
            int type;
            try {
                type = Integer.parseInt(seg[2]);
            } catch (NumberFormatException e) {
                throw ApiError.bad("参数错误");
            }
            return ok(ex, store.channelInfo(uid, seg[1], type, server.im().isOnline(seg[1])));
        }

        // ---- files
        if (p.equals("file/upload") && (get || post)) return upload(ex, q, get);
        if (get && p.startsWith("file/preview/")) return preview(ex, p.substring("file/preview/".length()));

        throw ApiError.notFound("请求地址不存在");
    }

    /** WKAPPConfig: the flags the login, register and security screens read. */
    /** The newest release published (publishRelease); with none, the caller's own version, so no update is offered. */
    private volatile JsonObject release;

    public void publishRelease(String version, String notes, String downloadUrl, boolean forced) {
        JsonObject o = new JsonObject();
        o.addProperty("app_version", version);
        o.addProperty("update_desc", notes);
        o.addProperty("download_url", downloadUrl);
        o.addProperty("is_force", forced ? 1 : 0);
        release = o;
    }

    private JsonObject newestRelease(String installed) {
        if (release != null) return release;
        JsonObject o = new JsonObject();
        o.addProperty("app_version", installed == null ? "" : installed);
        o.addProperty("update_desc", "");
        o.addProperty("download_url", "");
        o.addProperty("is_force", 0);
        return o;
    }

    private JsonObject appConfig() {
        JsonObject o = new JsonObject();
        o.addProperty("version", 1);
        o.addProperty("web_url", server.apiBaseUrl() + "/web/");
        o.addProperty("can_modify_api_url", 1);
        o.addProperty("register_invite_on", 0);
        o.addProperty("phone_search_off", 0);
        o.addProperty("shortno_edit_off", 0);
        return o;
    }

    /** UsernameAuthResult {data, need_upload_web3publickey}. */
    private static JsonObject authResult(JsonObject user) {
        JsonObject r = new JsonObject();
        r.add("data", user);
        r.addProperty("need_upload_web3publickey", 0);
        return r;
    }

    /**
     * GET file/upload?type=&path= gives {url} to POST to; the multipart POST to that URL stores the file
     * and gives {path, thumbnail} (paths relative to /v1/, served by GET file/preview/...).
     */
    private int upload(HttpExchange ex, Map<String, String> q, boolean get) throws IOException {
        uid(ex);
        String type = q.getOrDefault("type", "");
        String path = q.getOrDefault("path", "");
        if (!type.matches("[a-z_]{1,20}")) throw ApiError.bad("上传类型错误");
        if (!path.startsWith("/") || path.contains("..") || path.contains("//") || path.length() < 2
                || !path.substring(1).matches("[A-Za-z0-9_@.\\-/]+")) {
            throw ApiError.bad("上传路径错误");
        }
        String key = type + path;
        if (get) {
            JsonObject r = new JsonObject();
            r.addProperty("url", server.apiBaseUrl() + "/v1/file/upload?type=" + enc(type) + "&path=" + enc(path));
            return ok(ex, r);
        }
        Http.Part part = Http.filePart(ex.getRequestHeaders().getFirst("Content-Type"), body(ex));
        if (part.data.length == 0) throw ApiError.bad("没有上传文件");
        String ct = part.contentType;
        if (ct == null || ct.equals("application/octet-stream") || ct.startsWith("multipart/")) {
            String guess = URLConnection.guessContentTypeFromName(path);
            ct = guess != null ? guess : "application/octet-stream";
        }
        store.putFile(key, part.data, ct);
        JsonObject r = new JsonObject();
        r.addProperty("path", "file/preview/" + key);
        String thumbPath = "";
        if (ct.startsWith("image/")) {
            byte[] thumb = Images.thumbnail(part.data, 240);
            if (thumb != null) {
                String thumbKey = key + "_thumb.jpg";
                store.putFile(thumbKey, thumb, "image/jpeg");
                thumbPath = "file/preview/" + thumbKey;
            }
        }
        r.addProperty("thumbnail", thumbPath);
        server.log("stored file " + key + " (" + part.data.length + " bytes)");
        return ok(ex, r);
    }

    private int preview(HttpExchange ex, String key) throws IOException {
        Store.StoredFile f = store.file(java.net.URLDecoder.decode(key, StandardCharsets.UTF_8));
        if (f == null) throw ApiError.notFound("文件不存在");
        Http.send(ex, 200, f.contentType, f.data);
        return 200;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** The user agreement and privacy policy pages the login and register screens open. */
    private int webPage(HttpExchange ex, String name) throws IOException {
        String title;
        String text;
        if (name.equals("user_agreement.html")) {
            title = "用户协议";
            text = "使用本服务即表示您同意遵守本协议。请妥善保管您的账号和密码，不得利用本服务发布违法内容。";
        } else if (name.equals("privacy_policy.html")) {
            title = "隐私政策";
            text = "我们仅收集提供服务所必需的信息（手机号、昵称、头像及聊天内容），不会向第三方出售您的个人信息。";
        } else {
            throw ApiError.notFound("页面不存在");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>";
        Http.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return 200;
    }
}
