// Stands in for the IM server the app's IM SDK keeps a socket to: authenticates uid+token, relays
// messages, acks sends, answers heartbeats, pushes CMD messages and queues frames for offline users.
//
// Framing (shared with stubs/com/cyrovio/imsdk): TCP on loopback; each frame is a 4-byte big-endian
// length N, then N bytes of UTF-8 JSON, one object with a "type".
//  client -> server: connect{uid,token,device_flag} | send{client_seq,client_msg_no,channel_id,
//    channel_type,payload(text of the content JSON, with its "type")} | recvack{message_id,message_seq} | ping
//  server -> client: connack{status 0|1,rsa_public_key,server_time(s)} (1 = bad uid/token, then close)
//    | sendack{client_seq,client_msg_no,message_id,message_seq,status 0 ok|other refused}
//    | recv{message_id,message_seq,client_msg_no,from_uid,channel_id,channel_type,timestamp(s),payload,
//      no_persist?} (person channel: the receiver gets channel_id = sender uid; group: the group no; CMD = payload
//      type 99 with {cmd,param}; no_persist 1: a passing event, such as a live room's, that is not stored and
//      makes no conversation) | pong | disconnect{reason}
//  Message ids are server strings; message_seq grows per channel; frames for an offline user wait in
//  memory and go out at its next connect (until recvack).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The IM socket: one reader thread per connection, writes serialised per connection. */
public final class ImServer {
    static final int MAX_FRAME = 1024 * 1024;
    static final int CONNECT_TIMEOUT_MS = 10_000;
    /** A connection that sends nothing (not even ping) for this long is closed. */
    static final int IDLE_TIMEOUT_MS = 180_000;

    private final StubServer server;
    private final Store store;
    private final ServerSocket socket;
    private final Map<String, List<Conn>> online = new ConcurrentHashMap<>();
    private final Map<String, Long> lastOffline = new ConcurrentHashMap<>();
    /** Until when (ms) a user's connects are dropped: its network is gone. */
    private final Map<String, Long> offlineUntil = new ConcurrentHashMap<>();
    private final List<Conn> all = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;

    ImServer(StubServer server, Store store, int port) throws IOException {
        this.server = server;
        this.store = store;
        this.socket = new ServerSocket();
        this.socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread t = new Thread(this::acceptLoop, "stub-im-accept");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** When [uid]'s last IM connection closed (seconds), 0 if never seen offline. */
    public long lastOffline(String uid) {
        Long t = lastOffline.get(uid);
        return t == null ? 0 : t;
    }

    public boolean isOnline(String uid) {
        List<Conn> l = online.get(uid);
        return l != null && !l.isEmpty();
    }

    /** Drops [uid]'s IM connections and, for [seconds], each connect it makes, as when its network is gone. */
    public void offline(String uid, long seconds) {
        offlineUntil.put(uid, System.currentTimeMillis() + seconds * 1000);
        server.log("im offline uid=" + uid + " for " + seconds + " s");
        List<Conn> l = online.get(uid);
        if (l != null) for (Conn c : l) c.close();
    }

    void stop() {
        running = false;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        for (Conn c : all) c.close();
    }

    /** Pushes frames the store produced to the users' live connections (the rest wait in the store). */
    public void deliver(List<Store.Delivery> deliveries) {
        for (Store.Delivery d : deliveries) {
            List<Conn> l = online.get(d.uid);
            if (l == null) continue;
            for (Conn c : l) if (c != d.except) c.write(d.frame);
        }
    }

    /** Closes the connections of [uid] whose token is no longer current (the account logged in again). */
    void kickStale(String uid) {
        List<Conn> l = online.get(uid);
        if (l == null) return;
        for (Conn c : l) {
            if (!store.tokenValid(uid, c.token)) {
                c.write(disconnect("账号已在其他设备登录"));
                c.close();
            }
        }
    }

    /** Sends a CMD to [uid] now or at its next connect. */
    public void cmd(String uid, String cmd, JsonObject param) {
        deliver(store.cmd(uid, cmd, param));
    }

    /** A message into a live room's channel: a bet on the room's round (not relayed); the status says if taken. */
    private Store.SendResult liveSend(String uid, String roomId, String clientMsgNo, String payload) {
        Store.SendResult r = new Store.SendResult();
        r.messageId = "bet-" + (clientMsgNo == null ? "" : clientMsgNo);
        r.status = server.live().game().bet(uid, roomId, r.messageId, payload);
        server.log("live " + roomId + " bet from uid=" + uid + (r.status == 0 ? " taken" : " refused (status " + r.status + ")"));
        return r;
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = socket.accept();
                Conn c = new Conn(s);
                all.add(c);
                Thread t = new Thread(c::run, "stub-im-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (running) server.log("im accept failed: " + e);
            }
        }
    }

    private final class Conn {
        final Socket s;
        DataOutputStream out;
        String uid;
        String token;
        int deviceFlag;

        Conn(Socket s) {
            this.s = s;
        }

        void run() {
            try {
                s.setTcpNoDelay(true);
                s.setSoTimeout(CONNECT_TIMEOUT_MS);
                DataInputStream in = new DataInputStream(s.getInputStream());
                out = new DataOutputStream(s.getOutputStream());
                JsonObject first = read(in);
                if (!"connect".equals(Http.str(first, "type"))) {
                    write(disconnect("first frame must be connect"));
                    return;
                }
                String u = Http.str(first, "uid");
                String token = Http.str(first, "token");
                if (!store.tokenValid(u, token)) {
                    JsonObject ack = new JsonObject();
                    ack.addProperty("type", "connack");
                    ack.addProperty("status", 1);
                    ack.addProperty("rsa_public_key", "");
                    ack.addProperty("server_time", System.currentTimeMillis() / 1000);
                    write(ack);
                    server.log("im connect refused uid=" + u);
                    return;
                }
                if (System.currentTimeMillis() < offlineUntil.getOrDefault(u, 0L)) {
                    server.log("im connect dropped uid=" + u + " (offline)");
                    return;
                }
                uid = u;
                this.token = token;
                deviceFlag = (int) Http.num(first, "device_flag", 0);
                // One connection per uid and device flag: the newer one wins.
                List<Conn> mine = online.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>());
                for (Conn old : mine) {
                    if (old.deviceFlag == deviceFlag) {
                        old.write(disconnect("账号已在其他设备登录"));
                        old.close();
                    }
                }
                JsonObject ack = new JsonObject();
                ack.addProperty("type", "connack");
                ack.addProperty("status", 0);
                ack.addProperty("rsa_public_key", server.rsaPublicKey());
                ack.addProperty("server_time", System.currentTimeMillis() / 1000);
                write(ack);
                // Registered before the queue is replayed, so nothing falls between the two; a frame
                // may then arrive twice (delivery is at least once, ids tell the copies apart).
                mine.add(this);
                server.log("im connected uid=" + uid + " device_flag=" + deviceFlag);
                for (JsonObject f : store.pendingFor(uid)) write(f);
                s.setSoTimeout(IDLE_TIMEOUT_MS);
                while (running) handle(read(in));
            } catch (EOFException | SocketTimeoutException e) {
                // closed by the client, or idle
            } catch (IOException | RuntimeException e) {
                if (running && !s.isClosed()) server.log("im connection error uid=" + uid + ": " + e);
            } finally {
                close();
            }
        }

        void handle(JsonObject f) {
            String type = String.valueOf(Http.str(f, "type"));
            switch (type) {
                case "ping": {
                    JsonObject p = new JsonObject();
                    p.addProperty("type", "pong");
                    write(p);
                    break;
                }
                case "send": {
                    long clientSeq = Http.num(f, "client_seq", 0);
                    String clientMsgNo = Http.str(f, "client_msg_no");
                    Store.SendResult r = Http.num(f, "channel_type", 0) == BaccaratGame.LIVE_CHANNEL
                            ? liveSend(uid, Http.str(f, "channel_id"), clientMsgNo, Http.str(f, "payload"))
                            : store.send(uid, this, Http.str(f, "channel_id"),
                            (int) Http.num(f, "channel_type", 0), clientMsgNo, Http.str(f, "payload"));
                    JsonObject ack = new JsonObject();
                    ack.addProperty("type", "sendack");
                    ack.addProperty("client_seq", clientSeq);
                    ack.addProperty("client_msg_no", clientMsgNo == null ? "" : clientMsgNo);
                    ack.addProperty("message_id", r.messageId);
                    ack.addProperty("message_seq", r.messageSeq);
                    ack.addProperty("status", r.status);
                    write(ack);
                    deliver(r.deliveries);
                    break;
                }
                case "recvack":
                    store.recvAck(uid, Http.str(f, "message_id"));
                    break;
                case "connect":
                    write(disconnect("already connected"));
                    close();
                    break;
                default:
                    server.log("im unknown frame type " + type + " from " + uid);
            }
        }

        JsonObject read(DataInputStream in) throws IOException {
            int n = in.readInt();
            if (n <= 0 || n > MAX_FRAME) throw new IOException("bad frame length " + n);
            byte[] b = new byte[n];
            in.readFully(b);
            JsonElement e = JsonParser.parseString(new String(b, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new IOException("frame is not a JSON object");
            return e.getAsJsonObject();
        }

        synchronized void write(JsonObject f) {
            if (out == null || s.isClosed()) return;
            try {
                byte[] b = f.toString().getBytes(StandardCharsets.UTF_8);
                out.writeInt(b.length);
                out.write(b);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            if (uid != null) {
                List<Conn> l = online.get(uid);
                if (l != null && l.remove(this)) {
                    server.log("im disconnected uid=" + uid);
                    if (l.isEmpty()) lastOffline.put(uid, System.currentTimeMillis() / 1000);
                }
            }
            all.remove(this);
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static JsonObject disconnect(String reason) {
        JsonObject d = new JsonObject();
        d.addProperty("type", "disconnect");
        d.addProperty("reason", reason);
        return d;
    }
}
