// Stands in for the backend's group HTTP API (paths under /v1/ as the app's Retrofit interfaces
// chat.group.GroupApi, api.UserApi and account.presenter.MemberApi declare them). State is in
// Groups; the events each change makes go to the IM layer after the store lock is released.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GroupApi {
    private final StubServer server;
    private final Store store;

    GroupApi(StubServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    private interface Op {
        JsonElement run(Groups g, List<Store.Delivery> out);
    }

    /** Runs [op] under the store lock, then hands its deliveries to the IM layer. */
    private JsonElement locked(Op op) {
        List<Store.Delivery> out = new ArrayList<>();
        JsonElement r;
        synchronized (store) {
            r = op.run(store.groups(), out);
        }
        server.im().deliver(out);
        return r;
    }

    /** The strings of a body that is a JSON array; null for any other body. */
    private static List<String> bareArray(byte[] body) {
        String s = new String(body, java.nio.charset.StandardCharsets.UTF_8).trim();
        if (!s.startsWith("[")) return null;
        List<String> l = new ArrayList<>();
        try {
            for (JsonElement x : com.google.gson.JsonParser.parseString(s).getAsJsonArray()) if (!x.isJsonNull()) l.add(x.getAsString());
        } catch (RuntimeException e) {
            throw ApiError.bad("请求格式错误");
        }
        return l;
    }

    private static List<String> list(JsonObject b, String... keys) {
        List<String> l = new ArrayList<>();
        for (String k : keys) {
            JsonElement e = b.get(k);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) l.add(x.getAsString());
                return l;
            }
        }
        return l;
    }

    private static JsonObject ok(String msg) {
        return Http.ok(msg);
    }

    /**
     * The group routes; null when [p] is not one of them. [p] is the path after /v1/.
     */
    Integer route(HttpExchange ex, String method, String p, String[] seg, Map<String, String> q) throws IOException {
        boolean get = method.equals("GET") || method.equals("HEAD");
        boolean post = method.equals("POST");
        boolean put = method.equals("PUT");
        boolean delete = method.equals("DELETE");

        if (post && p.equals("group/create")) {
            String uid = uid(ex);
            JsonObject b = Http.jsonBody(body(ex));
            return ok(ex, locked((g, out) -> g.create(uid, Http.str(b, "name"), list(b, "members", "uids"), out)));
        }
        if (get && p.equals("group/my")) {
            String uid = uid(ex);
            return ok(ex, locked((g, out) -> g.saved(uid)));
        }
        if (seg.length < 2 || !seg[0].equals("groups")) return null;
        String no = seg[1];

        if (seg.length == 3 && seg[2].equals("avatar")) {
            if (get) {
                Object[] a;
                synchronized (store) {
                    a = store.groups().avatar(no);
                }
                if (a != null) Http.send(ex, 200, (String) a[1], (byte[]) a[0]);
                else Http.send(ex, 200, "image/png", Images.defaultAvatar("g" + no, 96));
                return 200;
            }
            if (post || put) {
                String uid = uid(ex);
                Http.Part part = Http.filePart(ex.getRequestHeaders().getFirst("Content-Type"), body(ex));
                if (part.data.length == 0) throw ApiError.bad("没有上传文件");
                String type = Images.sniff(part.data);
                if (type == null) throw ApiError.bad("头像必须是图片");
                locked((g, out) -> {
                    g.setAvatar(uid, no, part.data, type, out);
                    return null;
                });
                JsonObject r = ok("上传成功");
                r.addProperty("path", "groups/" + no + "/avatar");
                return ok(ex, r);
            }
        }
        String uid = uid(ex);
        if (seg.length == 2) {
            if (put) {
                JsonObject b = Http.jsonBody(body(ex));
                locked((g, out) -> {
                    g.update(uid, no, b, out);
                    return null;
                });
                return ok(ex, ok("修改成功"));
            }
            if (get) {
                return ok(ex, locked((g, out) -> g.channelInfo(uid, no)));
            }
        }
        if (seg.length == 3) {
            switch (seg[2]) {
                case "membersync":
                    if (get) return ok(ex, locked((g, out) -> g.memberSync(uid, no, Http.num(toJson(q), "version", 0))));
                    break;
                case "members": {
                    if (get) {
                        JsonObject qq = toJson(q);
                        return ok(ex, locked((g, out) -> g.members(uid, no, q.getOrDefault("keyword", ""),
                                (int) Http.num(qq, "page", 1), (int) Http.num(qq, "limit", 20))));
                    }
                    byte[] raw = body(ex);
                    // The uids as {members|uids:[...]} or, from the member pick, as a bare array.
                    List<String> bare = bareArray(raw);
                    JsonObject b = bare != null ? new JsonObject() : Http.jsonBody(raw);
                    if (post) {
                        locked((g, out) -> {
                            g.addMembers(uid, no, bare != null ? bare : list(b, "members", "uids"), out);
                            return null;
                        });
                        return ok(ex, ok("添加成功"));
                    }
                    if (delete) {
                        locked((g, out) -> {
                            g.removeMembers(uid, no, list(b, "members", "uids"), out);
                            return null;
                        });
                        return ok(ex, ok("移除成功"));
                    }
                    break;
                }
                case "exit":
                    if (post) {
                        locked((g, out) -> {
                            g.exit(uid, no, out);
                            return null;
                        });
                        return ok(ex, ok("已退出群聊"));
                    }
                    break;
                case "setting":
                    if (put) {
                        JsonObject b = Http.jsonBody(body(ex));
                        locked((g, out) -> {
                            g.setting(uid, no, b, out);
                            return null;
                        });
                        return ok(ex, ok("设置成功"));
                    }
                    break;
                case "qrcode":
                    if (get) return ok(ex, locked((g, out) -> g.qrcode(uid, no, server.apiBaseUrl())));
                    break;
                case "managers": {
                    byte[] raw = body(ex);
                    // The uids as {uids|members:[...]} or, from the managers grid, as a bare array.
                    List<String> uids = bareArray(raw);
                    if (uids == null) uids = list(Http.jsonBody(raw), "uids", "members");
                    List<String> picked = uids;
                    if (post || delete) {
                        locked((g, out) -> {
                            g.managers(uid, no, picked, post, out);
                            return null;
                        });
                        return ok(ex, ok("设置成功"));
                    }
                    break;
                }
                default:
                    break;
            }
        }
        if (seg.length == 4) {
            if (seg[2].equals("members") && seg[3].equals("state") && put) {
                JsonObject b = Http.jsonBody(body(ex));
                locked((g, out) -> {
                    g.forbid(uid, no, Http.str(b, "member_uid"), (int) Http.num(b, "action", 0),
                            (int) Http.num(b, "key", 0), out);
                    return null;
                });
                return ok(ex, ok("设置成功"));
            }
            if (seg[2].equals("members") && post && seg[3].equals("add")) {
                JsonObject b = Http.jsonBody(body(ex));
                locked((g, out) -> {
                    g.addMembers(uid, no, list(b, "uids", "members"), out);
                    return null;
                });
                return ok(ex, ok("添加成功"));
            }
            if (seg[2].equals("members") && post && (seg[3].equals("remove") || seg[3].equals("delete"))) {
                JsonObject b = Http.jsonBody(body(ex));
                locked((g, out) -> {
                    g.removeMembers(uid, no, list(b, "uids", "members"), out);
                    return null;
                });
                return ok(ex, ok("移除成功"));
            }
            if (seg[2].equals("members") && put) {
                JsonObject b = Http.jsonBody(body(ex));
                locked((g, out) -> {
                    g.remark(uid, no, seg[3], Http.str(b, "remark", "name"), out);
                    return null;
                });
                return ok(ex, ok("修改成功"));
            }
            if (seg[2].equals("member") && seg[3].equals("invite") && post) {
                JsonObject b = Http.jsonBody(body(ex));
                JsonElement inviteNo = locked((g, out) -> {
                    JsonObject r = ok("邀请已发送，等待群主或管理员确认");
                    r.addProperty("invite_no", g.invite(uid, no, list(b, "uids", "members"), out));
                    return r;
                });
                return ok(ex, inviteNo);
            }
            if (seg[2].equals("blacklist") && post && (seg[3].equals("add") || seg[3].equals("remove"))) {
                JsonObject b = Http.jsonBody(body(ex));
                boolean add = seg[3].equals("add");
                locked((g, out) -> {
                    g.blacklist(uid, no, list(b, "uids", "members"), add, out);
                    return null;
                });
                return ok(ex, ok("设置成功"));
            }
            if (seg[2].equals("transfer") && post) {
                locked((g, out) -> {
                    g.transfer(uid, no, seg[3], out);
                    return null;
                });
                return ok(ex, ok("转让成功"));
            }
        }
        if (seg.length == 5 && seg[2].equals("invites") && seg[4].equals("sure") && post) {
            locked((g, out) -> {
                g.confirmInvite(uid, no, seg[3], out);
                return null;
            });
            return ok(ex, ok("已确认"));
        }
        return null;
    }

    private static JsonObject toJson(Map<String, String> q) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : q.entrySet()) {
            try {
                o.addProperty(e.getKey(), Long.parseLong(e.getValue()));
            } catch (NumberFormatException ignored) {
                o.addProperty(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    private String uid(HttpExchange ex) {
        return store.auth(ex.getRequestHeaders().getFirst("token"));
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        return Http.readAll(ex.getRequestBody(), Http.MAX_BODY);
    }

    private static int ok(HttpExchange ex, JsonElement body) throws IOException {
        Http.json(ex, 200, body == null ? new JsonArray() : body);
        return 200;
    }
}
