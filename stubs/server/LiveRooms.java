// Stands in for the backend's live-room service (the app's com.cyrovio.live.net.LiveApi under /v1/live/): the
// rooms of the lobby (search by keyword), a room's detail and channel config, entering and leaving a room; the
// baccarat rounds, bets and past rounds of the rooms (BaccaratGame).
// Replies use the live service's envelope {code, data, message} (code 0 = success); a refused call carries its
// HTTP status (404 unknown room, 403 banned from the room) and the same envelope with that code.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LiveRooms {
    private final Store store;
    private final BaccaratGame game;
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    private final Map<String, Set<String>> present = new HashMap<>();
    private final Map<String, Set<String>> banned = new HashMap<>();
    private final Map<String, Set<String>> muted = new HashMap<>();

    LiveRooms(StubServer server, Store store) {
        this.store = store;
        this.game = new BaccaratGame(server, this);
        // tags: 0 the full layout, 1 the chips layout, 2 the numpad layout; category_id: the lobby's tabs in their
        // order (1 百家乐, 2 龙虎, 3 轮盘, 4 骰宝)
        add("room_1", "百家乐 VIP #1", 1, 10, 50000, 1, 0);
        add("room_2", "龙虎 快速厅", 2, 5, 10000, 1, 1);
        add("room_3", "百家乐 小键盘厅", 1, 20, 20000, 0, 2);
    }

    private void add(String id, String name, int category, double min, double max, int liveStatus, int tags) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("name", name);
        r.addProperty("status", 1);
        r.addProperty("category_id", category);
        r.addProperty("lottery_game_id", "baccarat");
        r.addProperty("cover_url", "");
        r.addProperty("currency", "CNY");
        r.addProperty("min_bet", min);
        r.addProperty("max_bet", max);
        r.addProperty("live_status", liveStatus);
        r.addProperty("tags", tags);
        rooms.put(id, r);
    }

    /** The baccarat game of the rooms: rounds, bets, past rounds. */
    public BaccaratGame game() {
        return game;
    }

    /** Room [roomId] (its LiveRoomDto), or null. */
    synchronized JsonObject room(String roomId) {
        return rooms.get(roomId);
    }

    /** The users in room [roomId] now. */
    public synchronized Set<String> present(String roomId) {
        return new HashSet<>(present.getOrDefault(roomId, Set.of()));
    }

    /** Bars [uid] from room [roomId]: entering answers 403. */
    public synchronized void ban(String roomId, String uid) {
        banned.computeIfAbsent(roomId, k -> new HashSet<>()).add(uid);
        present.getOrDefault(roomId, new HashSet<>()).remove(uid);
    }

    /** Mutes [uid] in room [roomId]: entering reports muted_until. */
    public synchronized void mute(String roomId, String uid) {
        muted.computeIfAbsent(roomId, k -> new HashSet<>()).add(uid);
    }

    /** The live routes; null when [p] is not one of them. [p] is the path after /v1/. */
    Integer route(HttpExchange ex, String method, String p, String[] seg, Map<String, String> q) throws IOException {
        if (!p.startsWith("live/")) return null;
        String uid = store.auth(ex.getRequestHeaders().getFirst("token"));
        boolean get = method.equals("GET") || method.equals("HEAD");
        boolean post = method.equals("POST");
        synchronized (this) {
            if (get && p.equals("live/rooms")) return ok(ex, list(q.get("keyword"), q.get("category_id"), q.get("page_size")));
            if (seg.length >= 3 && seg[1].equals("rooms")) {
                JsonObject room = rooms.get(seg[2]);
                if (room == null) return fail(ex, 404, "房间不存在");
                String id = seg[2];
                if (get && seg.length == 3) return ok(ex, room.deepCopy());
                if (post && seg.length == 4 && seg[3].equals("enter")) {
                    if (banned.getOrDefault(id, Set.of()).contains(uid)) return fail(ex, 403, "你已被该房间拉黑，无法进入");
                    present.computeIfAbsent(id, k -> new HashSet<>()).add(uid);
                    game.memberEntered(id);
                    JsonObject r = new JsonObject();
                    if (muted.getOrDefault(id, Set.of()).contains(uid)) r.addProperty("muted_until", "2099-12-31 23:59:59");
                    else r.add("muted_until", JsonNull.INSTANCE);
                    return ok(ex, r);
                }
                if (post && seg.length == 4 && seg[3].equals("leave")) {
                    present.getOrDefault(id, new HashSet<>()).remove(uid);
                    return ok(ex, JsonNull.INSTANCE);
                }
            }
            if (get && p.equals("live/orders")) return ok(ex, game.orders(uid, q.get("room_id"), q.get("issue_number")));
            if (get && seg.length == 4 && seg[1].equals("issues") && seg[2].equals("baccarat")) {
                if (!rooms.containsKey(seg[3])) return fail(ex, 404, "频道不存在");
                return ok(ex, game.history(seg[3]));
            }
            if (get && seg.length == 4 && seg[1].equals("channels") && seg[3].equals("config")) {
                JsonObject room = rooms.get(seg[2]);
                if (room == null) return fail(ex, 404, "频道不存在");
                JsonObject channel = new JsonObject();
                for (String k : new String[]{"id", "name", "category_id", "lottery_game_id"}) channel.add(k, room.get(k));
                JsonObject c = new JsonObject();
                c.add("channel", channel);
                c.add("lottery_game", new JsonObject());
                c.add("point_rules", new JsonArray());
                c.add("cashback_rules", new JsonArray());
                return ok(ex, c);
            }
        }
        return fail(ex, 404, "请求地址不存在");
    }

    /** The rooms whose name holds [keyword] and of [category] (all without them), at most [pageSize] (50 by default). */
    private JsonObject list(String keyword, String category, String pageSize) {
        int max = 50;
        try {
            if (pageSize != null) max = Integer.parseInt(pageSize);
        } catch (NumberFormatException ignored) {
            // the default page size stands
        }
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonObject r : rooms.values()) {
            if (keyword != null && !keyword.isEmpty() && !r.get("name").getAsString().contains(keyword)) continue;
            if (category != null && !category.isEmpty() && !r.get("category_id").getAsString().equals(category)) continue;
            total++;
            if (list.size() < max) list.add(r.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", total);
        return o;
    }

    private static int ok(HttpExchange ex, JsonElement data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", data);
        o.addProperty("message", "ok");
        Http.json(ex, 200, o);
        return 200;
    }

    private static int fail(HttpExchange ex, int http, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", http);
        o.addProperty("message", message);
        Http.json(ex, http, o);
        return http;
    }
}
