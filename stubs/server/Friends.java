// Stands in for the backend's contacts part: user search and cards, friend requests (apply, list,
// accept), friends sync, remarks, deleting friends, the blacklist, per-conversation settings (top,
// mute), the phone book match and the global search. Events to the other user go over the IM socket
// as CMDs (friendRequest, friendAccept, friendDeleted).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Friend state of every user, guarded by the store's lock. */
final class Friends {
    private static final class Relation {
        boolean friend;
        boolean deleted;
        String remark = "";
        long version;
    }

    private static final class Request {
        long id;
        String applyUid;
        String toUid;
        String remark;
        String token;
        int status;
        long createdAt;
    }

    private final StubServer server;
    private final Store store;
    /** owner uid -> peer uid -> relation as the owner sees it. */
    private final Map<String, Map<String, Relation>> relations = new HashMap<>();
    private final Map<String, Request> requestsByToken = new LinkedHashMap<>();
    /** owner uid -> blacklisted uids. */
    private final Map<String, Map<String, Long>> blacklists = new HashMap<>();
    /** viewer uid -> "channelId/type" -> setting key -> value. */
    private final Map<String, Map<String, Map<String, Integer>>> convSettings = new HashMap<>();
    /** owner uid -> phone book rows {name, phone, zone}. */
    private final Map<String, List<JsonObject>> phoneBooks = new HashMap<>();
    private long lastId;
    private long lastVersion;

    Friends(StubServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    private long version() {
        lastVersion = Math.max(System.currentTimeMillis(), lastVersion + 1);
        return lastVersion;
    }

    private Relation rel(String owner, String peer) {
        return relations.computeIfAbsent(owner, k -> new LinkedHashMap<>()).computeIfAbsent(peer, k -> new Relation());
    }

    boolean isFriend(String owner, String peer) {
        synchronized (store) {
            Map<String, Relation> m = relations.get(owner);
            Relation r = m == null ? null : m.get(peer);
            return r != null && r.friend;
        }
    }

    boolean blacklisted(String owner, String peer) {
        synchronized (store) {
            Map<String, Long> b = blacklists.get(owner);
            return b != null && b.containsKey(peer);
        }
    }

    private String remark(String owner, String peer) {
        Map<String, Relation> m = relations.get(owner);
        Relation r = m == null ? null : m.get(peer);
        return r == null ? "" : r.remark;
    }

    private int setting(String viewer, String channelId, int type, String key) {
        Map<String, Map<String, Integer>> m = convSettings.get(viewer);
        Map<String, Integer> s = m == null ? null : m.get(channelId + "/" + type);
        Integer v = s == null ? null : s.get(key);
        return v == null ? 0 : v;
    }

    /** Fills the viewer's relation into a person channel's info (follow, remark, blacklist, top, mute). */
    void decorate(String viewer, String peer, JsonObject info) {
        synchronized (store) {
            info.addProperty("follow", isFriend(viewer, peer) ? 1 : 0);
            info.addProperty("remark", remark(viewer, peer));
            info.addProperty("status", blacklisted(viewer, peer) ? 2 : 1);
            info.addProperty("be_blacklist", blacklisted(peer, viewer) ? 1 : 0);
            info.addProperty("stick", setting(viewer, peer, 1, "top"));
            info.addProperty("mute", setting(viewer, peer, 1, "mute"));
            // The chat password mark of this chat (chat settings), kept per viewer.
            if (info.has("extra")) info.getAsJsonObject("extra").addProperty("chat_pwd_on", setting(viewer, peer, 1, "chat_pwd_on"));
        }
    }

    private Store.User user(String uid) {
        Store.User u = store.user(uid);
        if (u == null) throw ApiError.bad(404, "用户不存在");
        return u;
    }

    /** The card of [target] as [viewer] sees it (UserInfo). */
    private JsonObject userInfo(String viewer, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("name", u.name);
        o.addProperty("username", u.username);
        o.addProperty("remark", remark(viewer, u.uid));
        o.addProperty("short_no", u.shortNo);
        o.addProperty("sex", u.sex);
        o.addProperty("vercode", u.vercode);
        o.addProperty("source_desc", "");
        o.addProperty("follow", isFriend(viewer, u.uid) ? 1 : 0);
        o.addProperty("status", blacklisted(viewer, u.uid) ? 2 : 1);
        o.addProperty("be_blacklist", blacklisted(u.uid, viewer) ? 1 : 0);
        return o;
    }

    private static int ok(HttpExchange ex, JsonElement body) throws IOException {
        Http.json(ex, 200, body);
        return 200;
    }

    /** Handles the contacts paths; null when the path is not one of them. */
    Integer route(HttpExchange ex, String method, String p, Map<String, String> q, java.util.function.Supplier<String> auth,
                  java.util.concurrent.Callable<byte[]> body) throws IOException {
        String[] seg = p.split("/");
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        boolean put = method.equals("PUT");
        boolean delete = method.equals("DELETE");
        if (get && p.equals("user/search")) return ok(ex, search(auth.get(), q.getOrDefault("keyword", "")));
        if (get && seg.length == 2 && seg[0].equals("users")) return ok(ex, detail(auth.get(), seg[1]));
        if (post && p.equals("friend/apply")) {
            JsonObject b = json(body);
            apply(auth.get(), Http.str(b, "to_uid"), Http.str(b, "remark"), Http.str(b, "vercode"));
            return ok(ex, Http.ok("申请已发送"));
        }
        if (get && p.equals("friend/apply")) return ok(ex, requests(auth.get()));
        if (post && p.equals("friend/sure")) {
            sure(auth.get(), Http.str(json(body), "token"));
            return ok(ex, Http.ok("已添加"));
        }
        if (get && p.equals("friend/sync")) return ok(ex, sync(auth.get(), parseLong(q.get("version"))));
        if (delete && seg.length == 2 && seg[0].equals("friends")) {
            deleteFriend(auth.get(), seg[1]);
            return ok(ex, Http.ok("已删除"));
        }
        if (put && p.equals("friend/remark")) {
            JsonObject b = json(body);
            remark(auth.get(), Http.str(b, "uid"), Http.str(b, "remark"));
            return ok(ex, Http.ok("已保存"));
        }
        if (seg.length == 3 && seg[0].equals("user") && seg[1].equals("blacklist") && (post || delete)) {
            blacklist(auth.get(), seg[2], post);
            return ok(ex, Http.ok(post ? "已加入黑名单" : "已移出黑名单"));
        }
        if (get && p.equals("user/blacklists")) return ok(ex, blacklists(auth.get()));
        if (put && seg.length == 3 && (seg[0].equals("users") || seg[0].equals("groups")) && seg[2].equals("setting")) {
            JsonObject b = json(body);
            String viewer = auth.get();
            int type = seg[0].equals("users") ? 1 : 2;
            if (type == 1) user(seg[1]);
            if (b.has("top") || b.has("mute") || b.has("chat_pwd_on")) {
                convSetting(viewer, seg[1], type, b);
                return ok(ex, Http.ok("设置成功"));
            }
            return null;
        }
        if (post && p.equals("user/maillist")) {
            uploadPhoneBook(auth.get(), body);
            return ok(ex, Http.ok("上传成功"));
        }
        if (get && p.equals("user/maillist")) return ok(ex, phoneBook(auth.get()));
        if (post && p.equals("search/global")) return ok(ex, globalSearch(auth.get(), json(body)));
        return null;
    }

    private static JsonObject json(java.util.concurrent.Callable<byte[]> body) {
        try {
            return Http.jsonBody(body.call());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw ApiError.bad("请求格式错误");
        }
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** By short number (if the user allows it), phone (if allowed) or username. */
    JsonObject search(String viewer, String keyword) {
        synchronized (store) {
            String k = keyword.trim();
            if (k.isEmpty()) throw ApiError.bad("请输入搜索内容");
            Store.User found = null;
            for (Store.User u : store.allUsers()) {
                boolean byShort = k.equals(u.shortNo) && u.setting.getOrDefault("search_by_short", 1) == 1;
                boolean byPhone = (k.equals(u.phone) || k.equals(u.zone + u.phone)) && !u.phone.isEmpty()
                        && u.setting.getOrDefault("search_by_phone", 1) == 1;
                boolean byName = !u.username.isEmpty() && k.equals(u.username);
                if (byShort || byPhone || byName) {
                    found = u;
                    break;
                }
            }
            JsonObject r = new JsonObject();
            if (found == null) {
                r.addProperty("exist", 0);
                r.addProperty("status", 0);
                return r;
            }
            r.add("data", userInfo(viewer, found));
            r.addProperty("exist", isFriend(viewer, found.uid) ? 1 : 0);
            r.addProperty("status", isFriend(viewer, found.uid) ? 1 : 0);
            return r;
        }
    }

    JsonObject detail(String viewer, String uid) {
        synchronized (store) {
            return userInfo(viewer, user(uid));
        }
    }

    /** A request from [from] to [to]; vercode must be the one the target's card or search gave. */
    void apply(String from, String to, String remark, String vercode) {
        JsonObject cmd;
        synchronized (store) {
            Store.User target = user(to);
            Store.User me = user(from);
            if (from.equals(to)) throw ApiError.bad("不能添加自己为好友");
            if (isFriend(from, to) && isFriend(to, from)) throw ApiError.bad("已经是好友");
            if (vercode == null || !vercode.equals(target.vercode)) throw ApiError.bad("验证码无效");
            if (blacklisted(to, from)) throw ApiError.bad("对方拒绝添加好友");
            Request r = null;
            for (Request x : requestsByToken.values()) {
                if (x.applyUid.equals(from) && x.toUid.equals(to) && x.status == 0) r = x;
            }
            if (r == null) {
                r = new Request();
                r.id = ++lastId;
                r.applyUid = from;
                r.toUid = to;
                r.token = java.util.UUID.randomUUID().toString().replace("-", "");
                requestsByToken.put(r.token, r);
            }
            r.remark = remark == null ? "" : remark;
            r.createdAt = System.currentTimeMillis();
            cmd = requestJson(r, me);
        }
        server.sendCmd(to, "friendRequest", cmd);
    }

    private JsonObject requestJson(Request r, Store.User applicant) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("apply_uid", r.applyUid);
        o.addProperty("apply_name", applicant == null ? "" : applicant.name);
        o.addProperty("remark", r.remark);
        o.addProperty("status", r.status);
        o.addProperty("token", r.token);
        o.addProperty("created_at", java.time.Instant.ofEpochMilli(r.createdAt).toString());
        o.addProperty("to_uid", r.toUid);
        return o;
    }

    JsonArray requests(String uid) {
        synchronized (store) {
            List<Request> mine = new ArrayList<>();
            for (Request r : requestsByToken.values()) if (r.toUid.equals(uid)) mine.add(r);
            mine.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
            JsonArray a = new JsonArray();
            for (Request r : mine) a.add(requestJson(r, store.user(r.applyUid)));
            return a;
        }
    }

    /** Accepting a request to [uid]: both become friends; the applicant hears it. */
    void sure(String uid, String token) {
        String applicant;
        synchronized (store) {
            Request r = token == null ? null : requestsByToken.get(token);
            if (r == null || !r.toUid.equals(uid)) throw ApiError.bad("token无效");
            if (r.status == 1) throw ApiError.bad("已经是好友,token已使用");
            r.status = 1;
            applicant = r.applyUid;
            long v = version();
            for (String[] pair : new String[][]{{uid, applicant}, {applicant, uid}}) {
                Relation rel = rel(pair[0], pair[1]);
                rel.friend = true;
                rel.deleted = false;
                rel.version = v;
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("from_uid", uid);
        p.addProperty("to_uid", applicant);
        server.sendCmd(applicant, "friendAccept", p);
    }

    JsonArray sync(String uid, long since) {
        synchronized (store) {
            JsonArray a = new JsonArray();
            Map<String, Relation> m = relations.getOrDefault(uid, new LinkedHashMap<>());
            for (Map.Entry<String, Relation> e : m.entrySet()) {
                Relation r = e.getValue();
                if (r.version <= since) continue;
                Store.User u = store.user(e.getKey());
                if (u == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("uid", u.uid);
                o.addProperty("name", u.name);
                o.addProperty("remark", r.remark);
                o.addProperty("short_no", u.shortNo);
                o.addProperty("vercode", u.vercode);
                o.addProperty("follow", r.friend ? 1 : 0);
                o.addProperty("status", blacklisted(uid, u.uid) ? 2 : 1);
                o.addProperty("is_deleted", r.deleted ? 1 : 0);
                o.addProperty("version", r.version);
                a.add(o);
            }
            return a;
        }
    }

    void deleteFriend(String uid, String peer) {
        synchronized (store) {
            user(peer);
            if (!isFriend(uid, peer)) throw ApiError.bad("对方不是你的好友");
            long v = version();
            for (String[] pair : new String[][]{{uid, peer}, {peer, uid}}) {
                Relation rel = rel(pair[0], pair[1]);
                rel.friend = false;
                rel.deleted = true;
                rel.version = v;
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("uid", uid);
        server.sendCmd(peer, "friendDeleted", p);
    }

    void remark(String uid, String peer, String remark) {
        synchronized (store) {
            user(peer);
            Relation r = rel(uid, peer);
            r.remark = remark == null ? "" : remark;
            r.version = version();
        }
    }

    void blacklist(String uid, String peer, boolean add) {
        synchronized (store) {
            user(peer);
            if (uid.equals(peer)) throw ApiError.bad("不能拉黑自己");
            Map<String, Long> b = blacklists.computeIfAbsent(uid, k -> new LinkedHashMap<>());
            if (add) b.put(peer, System.currentTimeMillis());
            else b.remove(peer);
            Map<String, Relation> m = relations.get(uid);
            if (m != null && m.containsKey(peer)) m.get(peer).version = version();
        }
    }

    JsonArray blacklists(String uid) {
        synchronized (store) {
            JsonArray a = new JsonArray();
            for (String peer : blacklists.getOrDefault(uid, new LinkedHashMap<>()).keySet()) {
                Store.User u = store.user(peer);
                if (u == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("uid", u.uid);
                o.addProperty("name", u.name);
                o.addProperty("remark", remark(uid, u.uid));
                a.add(o);
            }
            return a;
        }
    }

    void convSetting(String viewer, String channelId, int type, JsonObject b) {
        synchronized (store) {
            Map<String, Integer> s = convSettings.computeIfAbsent(viewer, k -> new HashMap<>())
                    .computeIfAbsent(channelId + "/" + type, k -> new HashMap<>());
            for (String key : new String[]{"top", "mute", "chat_pwd_on"}) {
                if (b.has(key)) {
                    int v = b.get(key).getAsInt();
                    if (v != 0 && v != 1) throw ApiError.bad("参数错误");
                    s.put(key, v);
                }
            }
        }
    }

    private void uploadPhoneBook(String uid, java.util.concurrent.Callable<byte[]> body) {
        JsonElement e;
        try {
            e = com.google.gson.JsonParser.parseString(new String(body.call(), java.nio.charset.StandardCharsets.UTF_8));
        } catch (Exception ex) {
            throw ApiError.bad("请求格式错误");
        }
        if (!e.isJsonArray()) throw ApiError.bad("请求格式错误");
        synchronized (store) {
            List<JsonObject> book = phoneBooks.computeIfAbsent(uid, k -> new ArrayList<>());
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonObject()) continue;
                JsonObject row = x.getAsJsonObject();
                String phone = Http.str(row, "phone");
                if (phone == null || phone.isEmpty()) continue;
                book.removeIf(r -> phone.equals(Http.str(r, "phone")));
                book.add(row);
            }
        }
    }

    /** The phone book rows, each with the registered account of its phone (uid, vercode) if any. */
    JsonArray phoneBook(String uid) {
        synchronized (store) {
            JsonArray a = new JsonArray();
            for (JsonObject row : phoneBooks.getOrDefault(uid, new ArrayList<>())) {
                String phone = Http.str(row, "phone").replace(" ", "").replace("-", "");
                Store.User match = null;
                for (Store.User u : store.allUsers()) {
                    if (!u.phone.isEmpty() && !u.uid.equals(uid) && (phone.equals(u.phone) || phone.equals(u.zone + u.phone)
                            || phone.endsWith(u.phone) && u.setting.getOrDefault("search_by_phone", 1) == 1)) {
                        match = u;
                        break;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("name", Http.str(row, "name"));
                o.addProperty("phone", Http.str(row, "phone"));
                o.addProperty("zone", Http.str(row, "zone"));
                o.addProperty("uid", match == null ? "" : match.uid);
                o.addProperty("vercode", match == null ? "" : match.vercode);
                o.addProperty("is_friend", match != null && isFriend(uid, match.uid) ? 1 : 0);
                a.add(o);
            }
            return a;
        }
    }

    /** Friends whose name, remark or short number holds the keyword, the user's groups whose name holds it, and the messages. */
    JsonObject globalSearch(String uid, JsonObject req) {
        synchronized (store) {
            String k = Http.str(req, "keyword").trim().toLowerCase();
            JsonObject r = new JsonObject();
            JsonArray friends = new JsonArray();
            boolean onlyMessage = Http.num(req, "only_message", 0) == 1;
            if (!k.isEmpty() && !onlyMessage) {
                for (Map.Entry<String, Relation> e : relations.getOrDefault(uid, new LinkedHashMap<>()).entrySet()) {
                    if (!e.getValue().friend) continue;
                    Store.User u = store.user(e.getKey());
                    if (u == null) continue;
                    String remark = e.getValue().remark;
                    if (u.name.toLowerCase().contains(k) || remark.toLowerCase().contains(k) || k.equals(u.shortNo)) {
                        JsonObject c = new JsonObject();
                        c.addProperty("channel_id", u.uid);
                        c.addProperty("channel_type", 1);
                        c.addProperty("channel_name", u.name);
                        c.addProperty("channel_remark", remark);
                        c.addProperty("htmlName", Store.highlight(u.name, k));
                        friends.add(c);
                    }
                }
            }
            r.add("friends", friends);
            r.add("groups", k.isEmpty() || onlyMessage ? new JsonArray() : store.groups().search(uid, k));
            r.add("messages", store.searchMessages(uid, req));
            return r;
        }
    }
}
