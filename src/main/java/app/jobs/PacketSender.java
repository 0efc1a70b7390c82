package app.jobs;

import com.xiaomi.push.ProtoMessage;
import com.xiaomi.push.hm;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicLong;

/** Builds the packets the push service sends to its server. */
public final class PacketSender {
    private static final String PREFIX = Long.toString(System.currentTimeMillis() % 100000L, 36) + "-";
    private static final AtomicLong counter = new AtomicLong();

    private PacketSender() {
    }

    /** A new packet id, unique in this process. */
    /** Sends a waiting message payload again, now that the channel is bound. */
    public static void resend(com.xiaomi.push.service.XMPushService service, String messageId, byte[] payload) throws com.xiaomi.push.gd_2 {
        com.xiaomi.push.z1_2 connection = service.k;
        if (connection == null) {
            throw new com.xiaomi.push.gd_2("try send msg while connection is null.");
        }
        com.xiaomi.push.v1_2 blob = new com.xiaomi.push.v1_2();
        blob.d(5);
        blob.g("SECMSG", "");
        blob.f(messageId);
        blob.h(null, payload);
        connection.i(blob);
    }

    public static String nextPacketId() {
        return PREFIX + counter.incrementAndGet();
    }

    /** Sends container (a Container or an ii) to the push server on the service's connection, under a new packet id. */
    public static void send(com.xiaomi.push.service.XMPushService service, com.xiaomi.push.ProtoMessage container) throws com.xiaomi.push.gd_2 {
        resend(service, nextPacketId(), container.I());
    }

    /** Sends a packed message of packageName to the push server as it is. */
    public static void sendPayload(com.xiaomi.push.service.XMPushService service, String packageName, byte[] payload) throws com.xiaomi.push.gd_2 {
        logging.MoleLogger.log("send " + (payload == null ? 0 : payload.length) + " bytes of " + packageName);
        resend(service, nextPacketId(), payload == null ? new byte[0] : payload);
    }

    /** Sends the action container message to the push server. */
    public static void sendPacket(com.xiaomi.push.service.XMPushService service, com.xiaomi.push.ii message) throws com.xiaomi.push.gd_2 {
        send(service, message);
    }

    /** Tells the push server that packageName (app appId) is not on this device, so its messages have nowhere to go. */
    public static com.xiaomi.push.ii buildAppAbsentMessage(String packageName, String appId) {
        com.xiaomi.push.ii message = new com.xiaomi.push.ii();
        message.action = "Notification";
        message.request = true;
        message.packageName = packageName == null ? "" : packageName;
        message.appId = appId == null ? "" : appId;
        message.id = nextPacketId();
        message.meta.a("app_absent", "1");
        return message;
    }

    /** The unregistration the service sends for packageName (registered as appId) once that app is uninstalled. */
    public static Container buildMessage(String packageName, String appId) {
        Container container = new Container();
        container.action = "UnRegistration";
        container.packageName = packageName == null ? "" : packageName;
        container.appId = appId == null ? "" : appId;
        container.request = true;
        return container;
    }

    /** A request container for message, sent for packageName and appId as action. */
    public static Container pack(String packageName, String appId, ProtoMessage message, hm action) {
        Container container = new Container();
        container.action = action.name();
        container.packageName = packageName == null ? "" : packageName;
        container.appId = appId == null ? "" : appId;
        container.request = true;
        container.payload = message.I();
        return container;
    }

    /**
     * The envelope of a packet: action (1), request flag (2), payload (3), app id (4), package
     * name (5).
     */
    public static final class Container extends ProtoMessage {
        public String action = "";
        public boolean request;
        public byte[] payload = new byte[0];
        public String appId = "";
        public String packageName = "";

        @Override
        protected void onField(int number, long varint, byte[] bytes) {
            switch (number) {
                case 1: action = text(bytes); break;
                case 2: request = varint != 0; break;
                case 3: payload = bytes; break;
                case 4: appId = text(bytes); break;
                case 5: packageName = text(bytes); break;
                default: break;
            }
        }

        @Override
        protected void writeFields(ByteArrayOutputStream out) {
            writeString(out, 1, action);
            writeVarint(out, 2, request ? 1 : 0);
            writeBytes(out, 3, payload);
            writeString(out, 4, appId);
            writeString(out, 5, packageName);
        }
    }
}
