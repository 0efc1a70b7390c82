// Stand-in for the IM SDK (not served): the IM socket client (xSocket NonBlockingConnection).
//
// Framing (shared with stubs/server): TCP on loopback; each frame = 4-byte big-endian length N, then
// N bytes of UTF-8 JSON, one object with a "type".
//   client -> server: connect {uid, token, device_flag}; send {client_seq, client_msg_no, channel_id,
//     channel_type, payload (content JSON text with its "type")}; recvack {message_id, message_seq}; ping.
//   server -> client: connack {status 0 ok | 1 bad uid/token, rsa_public_key, server_time (s)};
//     sendack {client_seq, client_msg_no, message_id, message_seq, status 0 ok | other refused};
//     recv {message_id, message_seq, client_msg_no, from_uid, channel_id, channel_type, timestamp (s),
//     payload} (person channel: channel_id = the sender's uid; payload type 99 = CMD {cmd, param});
//     pong; disconnect {reason}.
// The address comes from the app's IGetIpAndPort; a closed connection is retried with back-off unless
// the user signed out or the server refused/kicked us.
package com.cyrovio.imsdk.message;

import android.text.TextUtils;

import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.WKIMApplication;
import com.cyrovio.imsdk.entity.WKMsg;
import com.cyrovio.imsdk.manager.ConnectionManager;
import com.cyrovio.imsdk.manager.MsgManager;
import com.cyrovio.imsdk.message.timer.HeartbeatManager;
import com.cyrovio.imsdk.message.timer.NetworkChecker;
import com.cyrovio.imsdk.msgmodel.WKMediaMessageContent;
import com.cyrovio.imsdk.msgmodel.WKMessageContent;

import org.json.JSONObject;
import org.xsocket.connection.IConnectHandler;
import org.xsocket.connection.IDataHandler;
import org.xsocket.connection.IDisconnectHandler;
import org.xsocket.connection.INonBlockingConnection;
import org.xsocket.connection.NonBlockingConnection;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.BufferUnderflowException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class WKConnection implements IConnectHandler, IDataHandler, IDisconnectHandler {
    private static final WKConnection INSTANCE = new WKConnection();
    private static final int MAX_FRAME = 8 * 1024 * 1024;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "wk-connection");
        t.setDaemon(true);
        return t;
    });
    private final HeartbeatManager heartbeat = new HeartbeatManager(this);
    private final NetworkChecker networkChecker = new NetworkChecker(this);
    private volatile INonBlockingConnection connection;
    private volatile int status = ConnectionManager.FAIL;
    private volatile boolean connecting;
    /** Set by sign-out or a refused/kicked connection: no automatic reconnect. */
    private volatile boolean stopped;
    private volatile long lastReceivedAt;
    private volatile long serverTimeOffset;
    private int retry;
    /** Bumped by disconnect(); retries scheduled before it are dropped. */
    private volatile int epoch;

    public static WKConnection getInstance() {
        return INSTANCE;
    }

    public int getStatus() {
        return status;
    }

    public boolean isConnected() {
        return status == ConnectionManager.SUCCESS || status == ConnectionManager.SYNCING;
    }

    /** Seconds, corrected by the server time of the last connack. */
    public long serverTime() {
        return System.currentTimeMillis() / 1000 + serverTimeOffset;
    }

    private ConnectionManager manager() {
        return WKIM.getInstance().getConnectionManager();
    }

    private void setStatus(int s, String reason) {
        status = s;
        manager().setConnectionStatus(s, reason);
    }

    // ---- connect / disconnect ----

    public synchronized void connect() {
        stopped = false;
        if (connecting || (connection != null && connection.isOpen())) {
            return;
        }
        WKIMApplication.getInstance().refreshLogin();
        if (TextUtils.isEmpty(WKIMApplication.getInstance().getUid())
                || TextUtils.isEmpty(WKIMApplication.getInstance().getToken())) {
            return;
        }
        connecting = true;
        setStatus(ConnectionManager.CONNECTING, "connecting");
        manager().getIpAndPort((host, port) -> executor.execute(() -> open(host, port)));
    }

    private void open(String host, int port) {
        if (stopped) {
            connecting = false;
            return;
        }
        if (TextUtils.isEmpty(host) || port <= 0) {
            connecting = false;
            setStatus(ConnectionManager.FAIL, "no address");
            scheduleReconnect();
            return;
        }
        try {
            // The handler's onConnect runs handleConnection, which sends the connect frame.
            new NonBlockingConnection(InetAddress.getByName(host), port, this);
        } catch (IOException e) {
            connecting = false;
            setStatus(ConnectionManager.NO_NETWORK, e.getMessage());
            scheduleReconnect();
        }
    }

    public synchronized void disconnect(boolean isLogout) {
        stopped = isLogout;
        epoch++;
        heartbeat.stop();
        networkChecker.stop();
        INonBlockingConnection c = connection;
        connection = null;
        connecting = false;
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
        setStatus(ConnectionManager.FAIL, isLogout ? "logout" : "disconnect");
        if (isLogout) {
            WKIMApplication.getInstance().closeDb();
            WKIM.getInstance().getChannelManager().clearCache();
            WKIM.getInstance().getChannelMembersManager().clearCache();
        }
    }

    private void scheduleReconnect() {
        if (stopped) {
            return;
        }
        long delay = Math.min(30, 1L << Math.min(retry++, 5));
        int at = epoch;
        executor.schedule(() -> {
            // A disconnect() since then (background, sign-out) cancels this retry.
            if (at == epoch) {
                connect();
            }
        }, delay, TimeUnit.SECONDS);
    }

    /** Heartbeat missed or the network checker found the socket gone: drop it and connect again. */
    public void reconnect() {
        INonBlockingConnection c = connection;
        connection = null;
        connecting = false;
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
        if (!stopped) {
            connect();
        }
    }

    // ---- xSocket callbacks ----

    @Override
    public boolean onConnect(INonBlockingConnection nbc) {
        handleConnection(this, nbc);
        return true;
    }

    /** A TCP connection is open: keep it and sign in with uid/token. */
    public static void handleConnection(WKConnection wk, INonBlockingConnection nbc) {
        if (wk == null || nbc == null) {
            return;
        }
        wk.connection = nbc;
        wk.lastReceivedAt = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put("type", "connect");
            json.put("uid", WKIMApplication.getInstance().getUid());
            json.put("token", WKIMApplication.getInstance().getToken());
            json.put("device_flag", 0);
        } catch (Exception ignored) {
        }
        wk.write(json);
    }

    @Override
    public boolean onData(INonBlockingConnection nbc) throws IOException {
        synchronized (nbc) {
            while (true) {
                nbc.markReadPosition();
                String frame;
                try {
                    int length = nbc.readInt();
                    if (length < 0 || length > MAX_FRAME) {
                        nbc.close();
                        return true;
                    }
                    byte[] bytes = nbc.readBytesByLength(length);
                    nbc.removeReadMark();
                    frame = new String(bytes, StandardCharsets.UTF_8);
                } catch (BufferUnderflowException e) {
                    nbc.resetToReadMark();
                    return true;
                }
                lastReceivedAt = System.currentTimeMillis();
                if (nbc != connection) {
                    // A frame left on a connection we already dropped.
                    continue;
                }
                try {
                    onFrame(new JSONObject(frame));
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public boolean onDisconnect(INonBlockingConnection nbc) {
        if (nbc != connection) {
            return true;
        }
        connection = null;
        connecting = false;
        heartbeat.stop();
        if (status != ConnectionManager.KICKED) {
            setStatus(ConnectionManager.FAIL, "closed");
        }
        scheduleReconnect();
        return true;
    }

    // ---- frames ----

    private synchronized boolean write(JSONObject json) {
        INonBlockingConnection c = connection;
        if (c == null || !c.isOpen()) {
            return false;
        }
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[4 + body.length];
        frame[0] = (byte) (body.length >>> 24);
        frame[1] = (byte) (body.length >>> 16);
        frame[2] = (byte) (body.length >>> 8);
        frame[3] = (byte) body.length;
        System.arraycopy(body, 0, frame, 4, body.length);
        try {
            c.write(frame);
            c.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void onFrame(JSONObject f) {
        switch (f.optString("type")) {
            case "connack":
                onConnAck(f);
                break;
            case "sendack":
                WKIM.getInstance().getMsgManager().onSendAck(f.optString("client_msg_no"),
                        f.optString("message_id"), f.optLong("message_seq"), f.optInt("status"));
                break;
            case "recv":
                onRecv(f);
                break;
            case "disconnect":
                stopped = true;
                setStatus(ConnectionManager.KICKED, f.optString("reason"));
                try {
                    INonBlockingConnection c = connection;
                    if (c != null) {
                        c.close();
                    }
                } catch (IOException ignored) {
                }
                break;
            default:
                // pong: lastReceivedAt was updated.
                break;
        }
    }

    private void onConnAck(JSONObject f) {
        connecting = false;
        if (f.optInt("status") != 0) {
            stopped = true;
            setStatus(ConnectionManager.KICKED, "refused");
            return;
        }
        retry = 0;
        WKIM.getInstance().getCMDManager().setRSAPublicKey(f.optString("rsa_public_key", ""));
        long serverTime = f.optLong("server_time");
        if (serverTime > 0) {
            serverTimeOffset = serverTime - System.currentTimeMillis() / 1000;
        }
        setStatus(ConnectionManager.SYNCING, "syncing");
        heartbeat.start();
        networkChecker.start();
        // Messages left "sending" by a lost connection go out again.
        for (WKMsg m : WKIM.getInstance().getMsgManager().getSendingMsgs()) {
            if (MsgManager.needsUpload(m)) {
                // Its upload was cut off (e.g. the app was closed): the user can send it again.
                WKIM.getInstance().getMsgManager().markFailed(m);
            } else {
                sendMessage(m);
            }
        }
        WKIM.getInstance().getConversationManager().syncConversations(
                () -> setStatus(ConnectionManager.SUCCESS, "success"));
    }

    private void onRecv(JSONObject f) {
        String messageID = f.optString("message_id");
        long messageSeq = f.optLong("message_seq");
        JSONObject ack = new JSONObject();
        try {
            ack.put("type", "recvack");
            ack.put("message_id", messageID);
            ack.put("message_seq", messageSeq);
        } catch (Exception ignored) {
        }
        JSONObject payload;
        try {
            payload = new JSONObject(f.optString("payload", "{}"));
        } catch (Exception e) {
            payload = new JSONObject();
        }
        if (payload.optInt("type") == 99) {
            JSONObject param = payload.optJSONObject("param");
            if (param == null) {
                param = new JSONObject();
            }
            try {
                if (!param.has("channel_id")) {
                    param.put("channel_id", f.optString("channel_id"));
                }
                if (!param.has("channel_type")) {
                    param.put("channel_type", f.optInt("channel_type"));
                }
            } catch (Exception ignored) {
            }
            WKIM.getInstance().getCMDManager().handleCMD(payload.optString("cmd"), param.toString(), payload.optString("sign"));
            write(ack);
            return;
        }
        WKMsg m = new WKMsg();
        m.messageID = messageID;
        m.messageSeq = messageSeq;
        m.orderSeq = messageSeq * 1000;
        m.clientMsgNO = f.optString("client_msg_no");
        if (TextUtils.isEmpty(m.clientMsgNO)) {
            m.clientMsgNO = messageID;
        }
        m.fromUID = f.optString("from_uid");
        m.channelID = f.optString("channel_id");
        m.channelType = (byte) f.optInt("channel_type");
        m.timestamp = f.optLong("timestamp");
        m.status = 1;
        m.content = payload.toString();
        m.type = payload.optInt("type");
        m.baseContentMsgModel = WKIM.getInstance().getMsgManager().getMsgContentModel(payload);
        JSONObject setting = payload.optJSONObject("setting");
        if (setting != null) {
            m.setting.receipt = setting.optInt("receipt");
        }
        m.remoteExtra.messageID = messageID;
        m.remoteExtra.channelID = m.channelID;
        m.remoteExtra.channelType = m.channelType;
        List<WKMsg> list = new ArrayList<>();
        list.add(m);
        if (f.optInt("no_persist") == 1) {
            WKIM.getInstance().getMsgManager().onPassingReceived(list);
        } else {
            WKIM.getInstance().getMsgManager().onReceived(list, true);
        }
        write(ack);
    }

    /** Sends a stored message (send frame); when the socket is closed it stays "sending" until connack. */
    public void sendMessage(WKMsg msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "send");
            json.put("client_seq", msg.clientSeq);
            json.put("client_msg_no", msg.clientMsgNO);
            json.put("channel_id", msg.channelID);
            json.put("channel_type", msg.channelType);
            JSONObject payload = msg.baseContentMsgModel != null ? msg.baseContentMsgModel.toPayload() : new JSONObject(msg.content);
            // Local file paths stay on this device.
            payload.remove("localPath");
            payload.remove("coverLocalPath");
            if (msg.setting != null && msg.setting.receipt != 0) {
                JSONObject setting = new JSONObject();
                setting.put("receipt", msg.setting.receipt);
                payload.put("setting", setting);
            }
            json.put("payload", payload.toString());
        } catch (Exception ignored) {
        }
        if (!write(json) && !stopped) {
            connect();
        }
    }

    /** The app's upload of msg's attachment ended: send it with the uploaded url, or mark it failed. */
    public static void onAttachmentUploaded(WKConnection wk, WKMsg msg, boolean success, WKMessageContent content) {
        if (!success) {
            WKIM.getInstance().getMsgManager().markFailed(msg);
            return;
        }
        if (content != null) {
            if (content instanceof WKMediaMessageContent && msg.baseContentMsgModel instanceof WKMediaMessageContent
                    && TextUtils.isEmpty(((WKMediaMessageContent) content).localPath)) {
                ((WKMediaMessageContent) content).localPath = ((WKMediaMessageContent) msg.baseContentMsgModel).localPath;
            }
            msg.baseContentMsgModel = content;
            msg.content = content.toPayload().toString();
            WKIM.getInstance().getMsgManager().saveMsg(msg);
        }
        (wk != null ? wk : INSTANCE).sendMessage(msg);
    }

    // ---- heartbeat ----

    /** One heartbeat tick: ping, or reconnect when nothing came for 3 intervals. */
    public void heartbeatTick(long intervalMillis) {
        if (connection == null) {
            return;
        }
        if (System.currentTimeMillis() - lastReceivedAt > 3 * intervalMillis) {
            reconnect();
            return;
        }
        JSONObject ping = new JSONObject();
        try {
            ping.put("type", "ping");
        } catch (Exception ignored) {
        }
        write(ping);
    }

    /** One network check: reconnect when signed in, not stopped and without an open socket. */
    public void networkCheck() {
        INonBlockingConnection c = connection;
        if (!stopped && !connecting && (c == null || !c.isOpen())) {
            connect();
        }
    }

    public ScheduledExecutorService executor() {
        return executor;
    }
}
