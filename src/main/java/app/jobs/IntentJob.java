/*
 * Runs one unit of work for the push service, chosen by a type tag: 0 handles an incoming Intent
 * action, 1 handles a packet received from the server, and 2 writes a prepared batch of v1_2
 * packets to the live connection. Intent handling checks the extras first. It then either updates
 * ChannelManager2 channels, SharedPreferences or notifications in place, or wraps the data in
 * another job (PacketJob, BindJob, ResetConnectionJob, RegisterAppJob, PushMessageJob or a type-2
 * IntentJob) and queues it on the service through w. Most received packets go to their matching
 * Channel and are rebroadcast to that channel's package. Kicks and host redirects are handled in
 * place, and chid "5" messages go to IntCallback.
 */
package app.jobs;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.lifecycle.r1;

import app.push2.MultiTypeHandler;

import app.callbacks.IntCallback;

import crash.CrashConfig;
import crash.CrashConfigBuilder;

import com.xiaomi.mipush.sdk.x_2;
import com.xiaomi.push.g3_2;
import com.xiaomi.push.gd_2;
import com.xiaomi.push.gl;
import com.xiaomi.push.h2;
import com.xiaomi.push.hq;
import com.xiaomi.push.i2_2;
import com.xiaomi.push.il;
import com.xiaomi.push.j2_2;
import com.xiaomi.push.jc_2;
import com.xiaomi.push.k2_2;
import com.xiaomi.push.k_2;
import com.xiaomi.push.l2_2;
import com.xiaomi.push.n1_2;
import com.xiaomi.push.p1_2;
import com.xiaomi.push.q1_2;
import com.xiaomi.push.s1_2;
import com.xiaomi.push.s2_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.ap;
import com.xiaomi.push.u3_2;
import com.xiaomi.push.v1_2;
import com.xiaomi.push.w2_2;
import com.xiaomi.push.w3_2;
import com.xiaomi.push.w_2;
import com.xiaomi.push.z1_2;

import logging.MoleLogger;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Pairs a type tag with an untyped payload, so callers must keep the two in step: an Intent for
 * type 0, a k2_2 for type 1 and a v1_2 array for type 2. Both run and describe cast payload
 * according to type.
 */
public final class IntentJob extends PushTask {
    /**
     * Fixed by the constructor: 0 is an intent job, 1 a received packet, 2 a batch send. run sends
     * every value other than 0 and 1 to the batch branch.
     */
    public final int type;
    public XMPushService service;
    /**
     * Holds an Intent, a k2_2 or a v1_2[], depending on type. For the batch form it is assigned
     * after construction.
     */
    public Object payload;

    /**
     * Builds a batch-send job at the given priority. service and payload stay null until the
     * caller fills them in, as the BATCH_SEND_MESSAGE branch of run does before queuing the job.
     */
    public IntentJob(int priority) {
        super(priority);
        this.type = 2;
    }

    /**
     * Wraps an incoming Intent at priority 15, which run handles in its type-0 branch.
     */
    public IntentJob(XMPushService service, Intent intent) {
        super(15);
        this.type = 0;
        this.service = service;
        this.payload = intent;
    }

    /**
     * Wraps a packet received from the server at priority 8, which run hands to handlePacket.
     */
    public IntentJob(XMPushService service, k2_2 packet) {
        super(8);
        this.type = 1;
        this.service = service;
        this.payload = packet;
    }

    /**
     * Routes one received packet. It records traffic size, checks for kick and redirect control
     * packets, then finds the owning Channel and either broadcasts the packet to that channel's
     * package or, on chid "5", passes the processed body to IntCallback.
     */
    private final void handlePacket() {
        r1 serviceAdapter = this.service.m;
        k2_2 packet = (k2_2) this.payload;
        // Traffic is only recorded here when the chid is not "5" and both the user id and chid are
        // set, and only for channels that are already registered. The stats object read just below
        // is not used afterwards.
        if (!"5".equals(packet.d)) {
            String userId = packet.b;
            String packetChid = packet.d;
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(packetChid)) {
                Channel sender = ChannelManager2.getInstance().findChannel(packetChid, userId);
                if (sender != null) {
                    XMPushService target = (XMPushService) serviceAdapter.getDelegate();
                    String packageName = sender.packageName;
                    String xml = packet.d();
                    k_2 stats = w2_2.a;
                    int length;
                    try {
                        // Counts the packet's text form as UTF-8 bytes and falls back to the
                        // platform default charset if UTF-8 is reported as unsupported. A text of
                        // "abc" counts 3 bytes, while a two-byte character counts 2.
                        length = xml.getBytes("UTF-8").length;
                    } catch (UnsupportedEncodingException e) {
                        length = xml.getBytes().length;
                    }
                    // Reports the byte count and the current time for the sender's package through
                    // w2_2.b, with both boolean flags set.
                    w2_2.b(target, packageName, length, true, true, System.currentTimeMillis());
                }
            }
        }
        // A packet with no chid is treated as chid "1", and the packet itself is rewritten, so the
        // broadcast and the channel lookup below both see "1".
        String chid = packet.d;
        if (TextUtils.isEmpty(chid)) {
            chid = "1";
            packet.d = "1";
        }

        // A chid of "0" is only logged. The packet still goes through the routing below.
        if (chid.equals("0")) {
            MoleLogger.info("Received wrong packet with chid = 0 : " + packet.d());
        }

        // isIq is reused later to choose the broadcast action, so it is computed once here.
        boolean isIq = packet instanceof i2_2;
        Channel channel = null;
        if (isIq) {
            h2 kick = packet.b("kick");
            if (kick != null) {
                String userId = packet.b;
                String kickType = kick.c("type");
                String reason = kick.c("reason");
                MoleLogger.info("kicked by server, chid=" + chid + " res=" + Channel.maskId(userId) + " type=" + kickType
                        + " reason=" + reason);
                // A "wait" kick keeps the channel registered. It calls m on the service and marks
                // the channel unbind with reason code 3. A kick for a channel that isn't
                // registered is dropped silently.
                if ("wait".equals(kickType)) {
                    Channel kicked = ChannelManager2.getInstance().findChannel(chid, userId);
                    if (kicked != null) {
                        ((XMPushService) serviceAdapter.getDelegate()).m(kicked);
                        kicked.updateState(ap.c.unbind, 3, 0, reason, kickType);
                    }
                    return;
                }

                ((XMPushService) serviceAdapter.getDelegate()).i(3, chid, userId, reason, kickType);
                ChannelManager2.getInstance().removeChannel(chid, userId);
                return;
            }
        } else if (packet instanceof j2_2) {
            j2_2 message = (j2_2) packet;
            // A "redir" message is always consumed here and never rebroadcast, even when it
            // carries no hosts element or the host text is empty.
            if ("redir".equals(message.k)) {
                h2 hosts = message.b("hosts");
                if (hosts != null) {
                    boolean empty = TextUtils.isEmpty(hosts.e);
                    String hostText = hosts.e;
                    // The host text is decoded with s2_2.d only when it is non-empty, so an empty
                    // text reaches the emptiness check unchanged.
                    if (!empty) {
                        hostText = s2_2.d(hostText);
                    }

                    if (!TextUtils.isEmpty(hostText)) {
                        // Splitting on ";" drops trailing empty parts. "a;b" gives two names,
                        // while a text made only of separators, such as ";;", gives an empty
                        // array, and then no reconnect happens.
                        String[] hostNames = hostText.split(";");
                        com.xiaomi.push.e0_2 hostManager = com.xiaomi.push.e0_2.b();
                        String host = ServerConfig.getHost();
                        com.xiaomi.push.c0_2 hostList = hostManager.a(host, false);
                        if (hostNames.length > 0) {
                            // Redirected hosts move to the top of the list, keeping their given order.
                            synchronized (hostList) {
                                // Walks the list backwards so that removing an entry does not
                                // shift entries that are still unvisited. The break stops the name
                                // check once the entry at this index is gone.
                                for (int index = hostList.c.size() - 1; index >= 0; index--) {
                                    for (String hostName : hostNames) {
                                        if (TextUtils.equals(((com.xiaomi.push.g0_2) hostList.c.get(index)).b, hostName)) {
                                            hostList.c.remove(index);
                                            break;
                                        }
                                    }
                                }

                                // The highest weight is taken only after the redirected names are
                                // removed, so their old weights cannot push the new ones higher.
                                int maxWeight = 0;
                                for (com.xiaomi.push.g0_2 entry : (ArrayList<com.xiaomi.push.g0_2>) hostList.c) {
                                    int weight = entry.d;
                                    if (weight > maxWeight) {
                                        maxWeight = weight;
                                    }
                                }

                                // Weights start at hostNames.length + maxWeight and drop by one
                                // per name. With remaining weights 5 and 3 and names a, b, c,
                                // maxWeight is 5, so a gets 8, b gets 7 and c gets 6, all above
                                // every remaining entry.
                                for (int index = 0; index < hostNames.length; index++) {
                                    hostList.g(new com.xiaomi.push.g0_2(hostNames[index], hostNames.length + maxWeight - index));
                                }
                            }

                            ((XMPushService) serviceAdapter.getDelegate()).h(20, null);
                            ((XMPushService) serviceAdapter.getDelegate()).q(true);
                        }
                        return;
                    }
                }
                return;
            }
        }

        // Normal routing starts here. A channel is chosen among those registered for the packet's
        // chid.
        XMPushService target = (XMPushService) serviceAdapter.getDelegate();
        r1 channelAdapter = target.l;
        channelAdapter.getClass();
        Collection channels = ChannelManager2.getInstance().findChannels(packet.d);
        if (!channels.isEmpty()) {
            Iterator iterator = channels.iterator();
            // With exactly one channel for the chid, that channel is used without any id check.
            // With several, the first whose userId equals either packet.c or packet.b wins, and
            // with none matching, channel stays null.
            if (channels.size() != 1) {
                String resource = packet.c;
                String userId = packet.b;
                while (iterator.hasNext()) {
                    Channel candidate = (Channel) iterator.next();
                    if (TextUtils.equals(resource, candidate.userId) || TextUtils.equals(userId, candidate.userId)) {
                        channel = candidate;
                        break;
                    }
                }
            } else {
                channel = (Channel) iterator.next();
            }
        }

        // A packet with no matching registered channel is logged and dropped.
        if (channel == null) {
            MoleLogger.log(4, "error while notify channel closed! channel " + chid + " not registered");
            return;
        }

        // Every chid except "5" (compared case-insensitively) is rebroadcast to the channel's own
        // package. The action names the packet kind: message, iq or presence.
        if (!"5".equalsIgnoreCase(chid)) {
            String packageName = channel.packageName;
            String action;
            if (packet instanceof j2_2) {
                action = "com.xiaomi.push.new_msg";
            } else if (isIq) {
                action = "com.xiaomi.push.new_iq";
            } else {
                // A packet that is none of j2_2, i2_2 or l2_2 has no action to send, so it is
                // dropped.
                if (!(packet instanceof l2_2)) {
                    MoleLogger.log(4, "unknown packet type, drop it");
                    return;
                }
                action = "com.xiaomi.push.new_pres";
            }

            // The receiver gets the chid, the packet in bundle form from packet.a(), and the
            // channel's session and security strings. setPackage limits delivery to the channel's
            // package, and r1.sendWithPermission does the sending.
            Intent intent = new Intent();
            intent.setAction(action);
            intent.setPackage(packageName);
            intent.putExtra("ext_chid", chid);
            intent.putExtra("ext_packet", packet.a());
            intent.putExtra("ext_session", channel.session);
            intent.putExtra("ext_security", channel.security);
            r1.sendWithPermission(target, intent, channel);
            return;
        }

        ((IntCallback) channelAdapter.getDelegate()).getClass();
        if (packet instanceof j2_2) {
            j2_2 message = (j2_2) packet;
            h2 extension = message.b("s");
            if (extension != null) {
                try {
                    // Rc4Cipher.crypt is keyed with the channel security joined to message.h(),
                    // and it runs on the bytes w_2.a produces from the extension text. That text
                    // is first passed through s2_2.d when non-empty, the same way as the redirect
                    // hosts.
                    byte[] data = Rc4Cipher.crypt(Rc4Cipher.concatWithSeparator(channel.security, message.h()),
                            w_2.a(!TextUtils.isEmpty(extension.e) ? s2_2.d(extension.e) : extension.e));
                    String xml = packet.d();
                    k_2 stats = w2_2.a;
                    int length;
                    try {
                        length = xml.getBytes("UTF-8").length;
                    } catch (UnsupportedEncodingException e) {
                        length = xml.getBytes().length;
                    }
                    // The processed bytes go to IntCallback together with the packet's UTF-8 text
                    // length, worked out the same way as the traffic count above. An
                    // IllegalArgumentException from this chain is logged and the message is
                    // dropped.
                    IntCallback.processMessage(target, data, length);
                } catch (IllegalArgumentException e) {
                    MoleLogger.logException(e);
                }
            }
        } else {
            MoleLogger.info("not a mipush message");
        }
    }

    @Override
    public final String describe() {
        // Gives a log label for the job. Type 0 includes the intent's action, and every other
        // unknown type reads as a batch send, as in run.
        switch (this.type) {
            case 0:
                return "Handle intent action = " + ((Intent) this.payload).getAction();
            case 1:
                return "receive a message.";
            case 2:
            default:
                return "batch send message.";
        }
    }

    @Override
    public final void run() {
        // Dispatches on type. Type 0 branches on the intent action, type 1 delegates to
        // handlePacket, and any other value sends the batch held in payload.
        switch (this.type) {
            case 0: {
                XMPushService service = this.service;
                Intent intent = (Intent) this.payload;
                int serviceCounter = XMPushService.u;
                ChannelManager2 channelManager = ChannelManager2.getInstance();
                // OPEN_CHANNEL and FORCE_RECONN (compared case-insensitively) skip this whole
                // chain and fall through to the channel open logic after it. Every other action is
                // matched here, and an unmatched one does nothing.
                boolean isOpenChannel = "com.xiaomi.push.OPEN_CHANNEL".equalsIgnoreCase(intent.getAction());
                if (!isOpenChannel && !"com.xiaomi.push.FORCE_RECONN".equalsIgnoreCase(intent.getAction())) {
                    if ("com.xiaomi.push.CLOSE_CHANNEL".equalsIgnoreCase(intent.getAction())) {
                        String packageName = intent.getStringExtra("ext_pkg_name");
                        String chid = intent.getStringExtra("ext_chid");
                        String userId = intent.getStringExtra("ext_user_id");
                        MoleLogger.info("Service called close channel chid = " + chid + " res = " + Channel.maskId(userId));
                        // Close has three scopes. With no chid, every channel id of the package is
                        // closed through n with code 2. With a chid but no user id, all users of
                        // that chid are closed. With both, only that one user's channel is closed
                        // through i.
                        if (TextUtils.isEmpty(chid)) {
                            for (String channelId : (ArrayList<String>) channelManager.getChannelIds(packageName)) {
                                service.n(channelId, 2);
                            }
                            return;
                        }

                        if (TextUtils.isEmpty(userId)) {
                            service.n(chid, 2);
                            return;
                        }

                        service.i(2, chid, userId, null, null);
                        return;
                    }

                    // Accepts either a bundled j2_2, which service.f may reject by returning null,
                    // or a raw packet with a numeric user id. The bundled form wins when both are
                    // present, and a raw packet whose channel isn't registered is dropped.
                    if ("com.xiaomi.push.SEND_MESSAGE".equalsIgnoreCase(intent.getAction())) {
                        String packageName = intent.getStringExtra("ext_pkg_name");
                        String session = intent.getStringExtra("ext_session");
                        Bundle bundle = intent.getBundleExtra("ext_packet");
                        ChannelManager2 manager = ChannelManager2.getInstance();
                        v1_2 data = null;
                        if (bundle != null) {
                            j2_2 message = (j2_2) service.f(new j2_2(bundle), packageName, session);
                            if (message == null) {
                                return;
                            }
                            // v1_2.a builds the outgoing packet from the message and the security
                            // string of the channel found by the message's chid and c fields.
                            data = v1_2.a(message, manager.findChannel(message.d, message.c).security);
                        } else {
                            byte[] rawPacket = intent.getByteArrayExtra("ext_raw_packet");
                            if (rawPacket != null) {
                                // The user id arrives as a long and defaults to 0, so a missing
                                // extra looks up the channel for user "0".
                                long userId = intent.getLongExtra("ext_user_id", 0L);
                                String userResource = intent.getStringExtra("ext_user_res");
                                String chid = intent.getStringExtra("ext_chid");
                                Channel channel = manager.findChannel(chid, Long.toString(userId));
                                if (channel != null) {
                                    data = new v1_2();
                                    try {
                                        data.d(Integer.parseInt(chid));
                                    } catch (NumberFormatException e) {
                                        // a non-numeric channel id leaves it unset
                                    }
                                    // The raw form is tagged "SECMSG", given the user, resource
                                    // and packet id, and filled through h with the channel's
                                    // security and the raw bytes.
                                    data.g("SECMSG", null);
                                    data.e(userId, userResource);
                                    data.f(intent.getStringExtra("ext_pkt_id"));
                                    data.h(channel.security, rawPacket);
                                }
                            }
                        }

                        if (data != null) {
                            // Both forms are queued as a PacketJob with mode 1. Nothing is queued
                            // when neither form produced a packet.
                            service.w(new PacketJob(service, data, 1));
                        }
                        return;
                    }

                    // A batch is all-or-nothing. Each parcel becomes a j2_2 passed through
                    // service.f, and the first rejection returns before anything is queued.
                    if ("com.xiaomi.push.BATCH_SEND_MESSAGE".equalsIgnoreCase(intent.getAction())) {
                        String packageName = intent.getStringExtra("ext_pkg_name");
                        String session = intent.getStringExtra("ext_session");
                        Parcelable[] parcels = intent.getParcelableArrayExtra("ext_packets");
                        int length = parcels.length;
                        j2_2[] messages = new j2_2[length];
                        intent.getBooleanExtra("ext_encrypt", true);

                        // Each array slot is overwritten with the result of service.f, so the
                        // later loop packs what f returned rather than the raw parcel.
                        for (int index = 0; index < parcels.length; index++) {
                            messages[index] = new j2_2((Bundle) parcels[index]);
                            messages[index] = (j2_2) service.f(messages[index], packageName, session);
                            if (messages[index] == null) {
                                return;
                            }
                        }

                        ChannelManager2 manager = ChannelManager2.getInstance();
                        v1_2[] batch = new v1_2[length];
                        // All messages are packed only after every one has passed f, each with the
                        // security of its own chid and c channel.
                        for (int index = 0; index < length; index++) {
                            j2_2 message = messages[index];
                            batch[index] = v1_2.a(message, manager.findChannel(message.d, message.c).security);
                        }

                        // The packed batch runs later as a type-2 job at priority 4. service and
                        // payload are set by hand because this constructor leaves them empty.
                        IntentJob batchJob = new IntentJob(4);
                        batchJob.service = service;
                        batchJob.payload = batch;
                        service.w(batchJob);
                        return;
                    }

                    // An IQ from the bundle goes through the same service.f check and is packed
                    // with its channel's security. A null from f drops it.
                    if ("com.xiaomi.push.SEND_IQ".equalsIgnoreCase(intent.getAction())) {
                        String packageName = intent.getStringExtra("ext_pkg_name");
                        String session = intent.getStringExtra("ext_session");
                        Bundle bundle = intent.getBundleExtra("ext_packet");
                        k2_2 packet = service.f(new i2_2(bundle), packageName, session);
                        if (packet == null) {
                            return;
                        }

                        v1_2 data = v1_2.a(packet, channelManager.findChannel(packet.d, packet.c).security);
                        service.w(new PacketJob(service, data, 1));
                        return;
                    }

                    if ("com.xiaomi.push.SEND_PRES".equalsIgnoreCase(intent.getAction())) {
                        String packageName = intent.getStringExtra("ext_pkg_name");
                        String session = intent.getStringExtra("ext_session");
                        Bundle bundle = intent.getBundleExtra("ext_packet");
                        // Presence defaults to available, with no status, priority
                        // Integer.MIN_VALUE and no mode. Each default is replaced only when the
                        // bundle has the matching key.
                        l2_2 presence = new l2_2(bundle);
                        presence.k = gl.b.available;
                        presence.l = null;
                        presence.m = Integer.MIN_VALUE;
                        presence.n = null;
                        if (bundle.containsKey("ext_pres_type")) {
                            // Enum.valueOf throws IllegalArgumentException for a type name the
                            // enum doesn't have.
                            presence.k = gl.b.valueOf(bundle.getString("ext_pres_type"));
                        }

                        if (bundle.containsKey("ext_pres_status")) {
                            presence.l = bundle.getString("ext_pres_status");
                        }

                        if (bundle.containsKey("ext_pres_prio")) {
                            presence.m = bundle.getInt("ext_pres_prio");
                        }

                        if (bundle.containsKey("ext_pres_mode")) {
                            presence.n = gl.a.valueOf(bundle.getString("ext_pres_mode"));
                        }

                        k2_2 packet = service.f(presence, packageName, session);
                        if (packet == null) {
                            return;
                        }

                        v1_2 data = v1_2.a(packet, channelManager.findChannel(packet.d, packet.c).security);
                        service.w(new PacketJob(service, data, 1));
                        return;
                    }

                    // A reset is honoured only for a bound channel whose stored security equals
                    // the one in the intent. A missing chid, an unknown channel or a mismatch
                    // returns without any action.
                    if ("com.xiaomi.push.RESET_CONN".equals(intent.getAction())) {
                        String chid = intent.getStringExtra("ext_chid");
                        String userId = intent.getStringExtra("ext_user_id");
                        if (chid == null) {
                            return;
                        }

                        MoleLogger.info("request reset connection from chid = ".concat(chid));
                        Channel channel = ChannelManager2.getInstance().findChannel(chid, userId);
                        if (channel == null || !channel.security.equals(intent.getStringExtra("ext_security"))
                                || channel.state != ap.c.binded) {
                            return;
                        }

                        z1_2 connection = service.k;
                        // The reset is skipped when connection.e returns true for the time 15000
                        // ms ago. With no connection the reset is always queued.
                        if (connection != null && connection.e(System.currentTimeMillis() - 15000L)) {
                            return;
                        }

                        service.w(new ResetConnectionJob(service, 3));
                        return;
                    }

                    // Updating needs at least one channel already opened for the package.
                    // Otherwise it only logs.
                    if ("com.xiaomi.push.UPDATE_CHANNEL_INFO".equals(intent.getAction())) {
                        String packageName = intent.getStringExtra("ext_pkg_name");
                        ArrayList channelIds = channelManager.getChannelIds(packageName);
                        if (!channelIds.isEmpty()) {
                            String chid = intent.getStringExtra("ext_chid");
                            String userId = intent.getStringExtra("ext_user_id");
                            Channel channel = null;
                            // With no chid, the package's first channel id is used. With no user
                            // id, the first channel registered under that chid is picked, so the
                            // choice depends on the manager's ordering.
                            if (TextUtils.isEmpty(chid)) {
                                chid = (String) channelIds.get(0);
                            }

                            if (TextUtils.isEmpty(userId)) {
                                Collection channels = channelManager.findChannels(chid);
                                if (channels != null && !channels.isEmpty()) {
                                    channel = (Channel) channels.iterator().next();
                                }
                            } else {
                                channel = channelManager.findChannel(chid, userId);
                            }

                            if (channel != null) {
                                // Each attribute is replaced only when its extra is present, so an
                                // intent carrying only one of them leaves the other unchanged.
                                if (intent.hasExtra("ext_client_attr")) {
                                    channel.clientAttr = intent.getStringExtra("ext_client_attr");
                                }

                                if (intent.hasExtra("ext_cloud_attr")) {
                                    channel.cloudAttr = intent.getStringExtra("ext_cloud_attr");
                                    return;
                                }
                            }
                            return;
                        }

                        MoleLogger.info("open channel should be called first before update info, pkg=" + packageName);
                        return;
                    }

                    if ("android.intent.action.SCREEN_ON".equals(intent.getAction())
                            || "android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                        // SCREEN_OFF only stops the alarm through s1_2.a, and only when
                        // service.E() and s1_2.d() both return true.
                        if (!"android.intent.action.SCREEN_ON".equals(intent.getAction())) {
                            if (!"android.intent.action.SCREEN_OFF".equals(intent.getAction()) || !service.E() || !s1_2.d()) {
                                return;
                            }

                            MoleLogger.info("enter falldown mode, stop alarm.");
                            s1_2.a();
                            return;
                        }

                        // SCREEN_ON does nothing while service.E() is true. Otherwise it calls
                        // A(), then reconnects through q(true) unless y() returns true or a
                        // connection exists with i equal to 0. A null connection always
                        // reconnects.
                        if (service.E()) {
                            return;
                        }

                        MoleLogger.info("exit falldown mode, activate alarm.");
                        service.A();
                        if (service.y()) {
                            return;
                        }

                        z1_2 connection = service.k;
                        if (connection != null && connection.i == 0) {
                            return;
                        }

                        service.q(true);
                        return;
                    }

                    if ("com.xiaomi.mipush.REGISTER_APP".equals(intent.getAction())) {
                        androidx.compose.foundation.lazy.grid.y_2.c(service.getApplicationContext()).getClass();
                        byte[] payloadBytes = intent.getByteArrayExtra("mipush_payload");
                        String appPackage = intent.getStringExtra("mipush_app_package");
                        boolean envChanged = intent.getBooleanExtra("mipush_env_chanage", false);
                        int envType = intent.getIntExtra("mipush_env_type", 1);
                        x_2 registry = x_2.n(service);
                        // Registering removes the package from registry.b under that list's lock
                        // and writes the list, serialized by w3_2.t, back to the "mipush_app_info"
                        // preferences. The write happens only when the package was in the list.
                        synchronized ((ArrayList) registry.b) {
                            if (((ArrayList) registry.b).contains(appPackage)) {
                                ((ArrayList) registry.b).remove(appPackage);
                                String unregistered = w3_2.t((ArrayList) registry.b);
                                ((Context) registry.a).getSharedPreferences("mipush_app_info", 0).edit()
                                        .putString("unregistered_pkg_names", unregistered).commit();
                            }
                        }

                        // A registration with the environment-changed flag, handled in any package
                        // other than the one named here, is deferred into a RegisterAppJob
                        // carrying the env type (default 1). All other cases go straight to
                        // service.o.
                        if (envChanged && !"com.xiaomi.xmsf".equals(service.getPackageName())) {
                            service.w(new RegisterAppJob(service, envType, payloadBytes, appPackage));
                            return;
                        }

                        service.o(appPackage, payloadBytes);
                        return;
                    }

                    if ("com.xiaomi.mipush.SEND_MESSAGE".equals(intent.getAction())
                            || "com.xiaomi.mipush.UNREGISTER_APP".equals(intent.getAction())) {
                        String appPackage = intent.getStringExtra("mipush_app_package");
                        byte[] payloadBytes = intent.getByteArrayExtra("mipush_payload");
                        boolean messageCache = intent.getBooleanExtra("com.xiaomi.mipush.MESSAGE_CACHE", true);
                        // For unregister, x_2.h records the package before the payload is passed
                        // on. Both actions then end in service.p, with message caching on by
                        // default.
                        if ("com.xiaomi.mipush.UNREGISTER_APP".equals(intent.getAction())) {
                            x_2.n(service).h(appPackage);
                        }

                        service.p(appPackage, payloadBytes, messageCache);
                        return;
                    }

                    if ("com.xiaomi.xmsf.push.UNINSTALL".equals(intent.getAction())) {
                        String uninstalled = intent.getStringExtra("uninstall_pkg_name");
                        // A missing or blank package name is ignored.
                        if (uninstalled == null || TextUtils.isEmpty(uninstalled.trim())) {
                            return;
                        }

                        // The package counts as uninstalled only when the PackageManager lookup
                        // throws NameNotFoundException. A successful lookup clears the flag.
                        boolean notInstalled = true;
                        try {
                            service.getPackageManager().getPackageInfo(uninstalled, 0);
                            notInstalled = false;
                        } catch (PackageManager.NameNotFoundException e) {
                            // the package is gone
                        }

                        // Channel "1" is closed with code 0 only when the uninstalled package is
                        // the one named here, it is really gone, and chid "1" still has channels.
                        // Every other case goes to the registration cleanup.
                        if (!"com.xiaomi.channel".equals(uninstalled) || ChannelManager2.getInstance().findChannels("1").isEmpty()
                                || !notInstalled) {
                            SharedPreferences registeredPrefs = service.getSharedPreferences("pref_registered_pkg_names", 0);
                            String registered = registeredPrefs.getString(uninstalled, null);
                            // Cleanup needs both a stored registration and a truly uninstalled
                            // package. It deletes the registration and any stored notify type,
                            // then clears all of the package's notifications with id -1.
                            if (!TextUtils.isEmpty(registered) && notInstalled) {
                                SharedPreferences.Editor editor = registeredPrefs.edit();
                                editor.remove(uninstalled);
                                editor.commit();
                                LinkedList notifications = NotificationHelper.notifications;
                                if (service.getSharedPreferences("pref_notify_type", 0).contains(uninstalled)) {
                                    service.getSharedPreferences("pref_notify_type", 0).edit().remove(uninstalled).commit();
                                }

                                NotificationHelper.clearNotifications(service, -1, uninstalled);
                                // The uninstall message is sent only when service.y() returns
                                // true. A gd_2 from sending is logged and reported to the service
                                // through h with code 10.
                                if (service.y() && registered != null) {
                                    try {
                                        PacketSender.send(service, PacketSender.buildMessage(uninstalled, registered));
                                        MoleLogger.info("uninstall " + uninstalled + " msg sent");
                                    } catch (gd_2 e) {
                                        MoleLogger.log(4, "Fail to send Message: " + e.getMessage());
                                        service.h(10, e);
                                    }
                                }
                            }
                            return;
                        }

                        service.n("1", 0);
                        MoleLogger.info("close the miliao channel as the app is uninstalled.");
                        return;
                    }

                    if ("com.xiaomi.xmsf.push.PACKAGE_DATA_CLEARED".equals(intent.getAction())) {
                        String clearedPackage = intent.getStringExtra("data_cleared_pkg_name");
                        // A null or blank package name is ignored. Otherwise every notification of
                        // that package is cleared, using id -1.
                        if (clearedPackage != null && !TextUtils.isEmpty(clearedPackage.trim())) {
                            MoleLogger.info("clear notifications of package ".concat(clearedPackage));
                            NotificationHelper.clearNotifications(service, -1, clearedPackage);
                        }
                        return;
                    }

                    if ("com.xiaomi.mipush.CLEAR_NOTIFICATION".equals(intent.getAction())) {
                        String packageName = intent.getStringExtra("ext_pkg_name");
                        int notifyId = intent.getIntExtra("ext_notify_id", -2);
                        if (!TextUtils.isEmpty(packageName)) {
                            // The id defaults to -2 when the extra is missing. Any id of -1 or
                            // above clears by id, while -2 or below clears by matching the given
                            // title and description.
                            if (notifyId >= -1) {
                                NotificationHelper.clearNotifications(service, notifyId, packageName);
                                return;
                            }

                            NotificationHelper.clearNotificationsByTitle(service, packageName,
                                    intent.getStringExtra("ext_notify_title"), intent.getStringExtra("ext_notify_description"));
                        }
                        return;
                    }

                    if ("com.xiaomi.mipush.SET_NOTIFICATION_TYPE".equals(intent.getAction())) {
                        String packageName = intent.getStringExtra("ext_pkg_name");
                        String signature = intent.getStringExtra("sig");
                        String expectedSignature;
                        int notifyType;
                        boolean remove = true;
                        // The signature is a slice of the digest of the package name and the requested type.
                        if (intent.hasExtra("ext_notify_type")) {
                            notifyType = intent.getIntExtra("ext_notify_type", 0);
                            expectedSignature = u3_2.O(packageName + notifyType).subSequence(8, 24).toString();
                            remove = false;
                        } else {
                            expectedSignature = u3_2.O(packageName).subSequence(8, 24).toString();
                            notifyType = 0;
                        }

                        // An empty package name or a signature mismatch only logs. The preference
                        // changes on success use commit, so they are written synchronously.
                        if (!TextUtils.isEmpty(packageName) && TextUtils.equals(signature, expectedSignature)) {
                            if (remove) {
                                LinkedList notifications = NotificationHelper.notifications;
                                service.getSharedPreferences("pref_notify_type", 0).edit().remove(packageName).commit();
                                return;
                            }

                            LinkedList notifications = NotificationHelper.notifications;
                            service.getSharedPreferences("pref_notify_type", 0).edit().putInt(packageName, notifyType).commit();
                            return;
                        }

                        MoleLogger.log(4, "invalid notification for " + packageName);
                        return;
                    }

                    if ("com.xiaomi.mipush.DISABLE_PUSH".equals(intent.getAction())) {
                        String appPackage = intent.getStringExtra("mipush_app_package");
                        if (!TextUtils.isEmpty(appPackage)) {
                            // A non-empty app package is recorded through x_2.r even when the
                            // service itself keeps running.
                            x_2.n(service).r(appPackage);
                        }

                        // Outside the package named here, the service is told code 19, A() is
                        // called, and the service stops itself.
                        if (!"com.xiaomi.xmsf".equals(service.getPackageName())) {
                            service.h(19, null);
                            service.A();
                            service.stopSelf();
                        }
                        return;
                    }

                    if ("com.xiaomi.mipush.DISABLE_PUSH_MESSAGE".equals(intent.getAction())
                            || "com.xiaomi.mipush.ENABLE_PUSH_MESSAGE".equals(intent.getAction())) {
                        String appPackage = intent.getStringExtra("mipush_app_package");
                        byte[] payloadBytes = intent.getByteArrayExtra("mipush_payload");
                        String appId = intent.getStringExtra("mipush_app_id");
                        String appToken = intent.getStringExtra("mipush_app_token");
                        // Disabling records the package through u, and enabling records it through
                        // both y and z. Both actions then continue through the same payload
                        // handling.
                        if ("com.xiaomi.mipush.DISABLE_PUSH_MESSAGE".equals(intent.getAction())) {
                            x_2.n(service).u(appPackage);
                        }

                        if ("com.xiaomi.mipush.ENABLE_PUSH_MESSAGE".equals(intent.getAction())) {
                            x_2.n(service).y(appPackage);
                            x_2.n(service).z(appPackage);
                        }

                        // A null payload is reported as a failure with code 70000003, and no job
                        // is queued.
                        if (payloadBytes == null) {
                            PendingMessages.reportFailure(service, appPackage, payloadBytes, 70000003, "null payload");
                            return;
                        }

                        // The payload is cached first and then a PushMessageJob is queued through
                        // k rather than w, carrying the app id and token.
                        PendingMessages.cacheMessage(appPackage, payloadBytes);
                        service.k(new PushMessageJob(service, appPackage, appId, appToken, payloadBytes));
                        // Enabling registers a connectivity receiver only when the service has
                        // none yet, so repeated enables do not register it twice.
                        if ("com.xiaomi.mipush.ENABLE_PUSH_MESSAGE".equals(intent.getAction()) && service.d == null) {
                            service.d = new ConnectivityReceiver(service, 0);
                            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                            service.registerReceiver(service.d, filter);
                        }
                        return;
                    }

                    if ("com.xiaomi.mipush.SEND_TINYDATA".equals(intent.getAction())) {
                        String appPackage = intent.getStringExtra("mipush_app_package");
                        byte[] payloadBytes = intent.getByteArrayExtra("mipush_payload");
                        hq tinyData = new hq();

                        try {
                            // The payload is decoded into an hq object with u3_2.v and handed to
                            // g3_2 for the package. A jc_2 decoding error is logged and the data
                            // is dropped.
                            u3_2.v(tinyData, payloadBytes);
                            g3_2.a(service).c(tinyData, appPackage);
                        } catch (jc_2 e) {
                            MoleLogger.logException(e);
                        }
                        return;
                    }

                    if ("com.xiaomi.push.timer".equalsIgnoreCase(intent.getAction())) {
                        MoleLogger.info("Service called on timer");
                        // On a timer tick, when E() is false, s1_2.c(false) is called and the
                        // service then calls u(false) when B() returns true. When E() is true, the
                        // alarm is stopped if s1_2.d() returns true.
                        if (!service.E()) {
                            s1_2.c(false);
                            if (!service.B()) {
                                return;
                            }

                            service.u(false);
                            return;
                        }

                        if (!s1_2.d()) {
                            return;
                        }

                        MoleLogger.info("enter falldown mode, stop alarm");
                        s1_2.a();
                        return;
                    }

                    if ("com.xiaomi.push.check_alive".equalsIgnoreCase(intent.getAction())) {
                        MoleLogger.info("Service called on check alive.");
                        // A liveness check calls u(false) only when B() returns true. Otherwise it
                        // does nothing besides logging.
                        if (!service.B()) {
                            return;
                        }

                        service.u(false);
                        return;
                    }

                    if ("com.xiaomi.mipush.thirdparty".equals(intent.getAction())) {
                        MoleLogger.info("on thirdpart push :" + intent.getStringExtra("com.xiaomi.mipush.thirdparty_DESC"));
                        // The level extra defaults to 0 when absent and is passed to s1_2.b with
                        // the service.
                        s1_2.b(service, intent.getIntExtra("com.xiaomi.mipush.thirdparty_LEVEL", 0));
                        return;
                    }

                    if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                        // Connectivity changes, including those from the receiver registered for
                        // enable-push-message, are handed to service.z.
                        service.z();
                        return;
                    }

                    if ("action_cr_config".equals(intent.getAction())) {
                        // The boolean switches are stored as 1 or 0. Missing frequencies default
                        // to 86400 and the maximum file size to 1048576, and the app's version
                        // code comes from u3_2.m.
                        int eventSwitch = intent.getBooleanExtra("action_cr_event_switch", false) ? 1 : 0;
                        long eventFrequency = intent.getLongExtra("action_cr_event_frequency", 86400L);
                        int perfSwitch = intent.getBooleanExtra("action_cr_perf_switch", false) ? 1 : 0;
                        long perfFrequency = intent.getLongExtra("action_cr_perf_frequency", 86400L);
                        int eventEnabled = intent.getBooleanExtra("action_cr_event_en", true) ? 1 : 0;
                        long maxFileSize = intent.getLongExtra("action_cr_max_file_size", 1048576L);
                        CrashConfigBuilder builder = CrashConfig.builder();
                        builder.eventSwitch = eventSwitch;
                        builder.eventFrequency = eventFrequency;
                        builder.perfSwitch = perfSwitch;
                        builder.perfFrequency = perfFrequency;
                        builder.versionCode = u3_2.m(service.getApplicationContext());
                        builder.eventEnabled = eventEnabled;
                        builder.maxFileSize = maxFileSize;
                        CrashConfig crashConfig = builder.build(service.getApplicationContext());
                        // The config is built in every case but only applied through e_2.C outside
                        // the package named here, and only when both frequencies and the maximum
                        // file size are positive.
                        if (!"com.xiaomi.xmsf".equals(service.getPackageName()) && eventFrequency > 0L && perfFrequency > 0L
                                && maxFileSize > 0L) {
                            Context context = service.getApplicationContext();
                            androidx.camera.core.impl.utils.e_2.C(context, crashConfig, new p1_2(context), new q1_2(context));
                        }
                        return;
                    }

                    if ("action_help_ping".equals(intent.getAction())) {
                        boolean pingSwitch = intent.getBooleanExtra("extra_help_ping_switch", false);
                        int frequency = intent.getIntExtra("extra_help_ping_frequency", 0);
                        // Frequencies from 0 to 29 are raised to 30, so a missing extra (0) also
                        // becomes 30. A negative frequency stays negative and turns the switch
                        // off, so -5 schedules nothing.
                        if (frequency >= 0 && frequency < 30) {
                            MoleLogger.warn("aw_ping: frquency need > 30s.");
                            frequency = 30;
                        }

                        if (frequency < 0) {
                            pingSwitch = false;
                        }

                        MoleLogger.info("aw_ping: receive a aw_ping message. switch: " + pingSwitch + " frequency: " + frequency);
                        // Scheduling happens only with the switch on, a positive frequency, and
                        // outside the package named here. The payload is decoded into an il object
                        // first, and a jc_2 error only logs.
                        if (pingSwitch && frequency > 0 && !"com.xiaomi.xmsf".equals(service.getPackageName())) {
                            byte[] payloadBytes = intent.getByteArrayExtra("mipush_payload");
                            boolean messageCache = intent.getBooleanExtra("com.xiaomi.mipush.MESSAGE_CACHE", true);
                            il pingMessage = new il();

                            try {
                                u3_2.v(pingMessage, payloadBytes);
                                com.xiaomi.push.f scheduler = com.xiaomi.push.f.a(service.getApplicationContext());
                                // The job holds the service only through a WeakReference, so a
                                // pending ping does not keep the service object alive. It is
                                // scheduled through e with the frequency and a 0 argument.
                                WeakReference reference = new WeakReference<>(service);
                                PingJob pingJob = new PingJob();
                                pingJob.message = pingMessage;
                                pingJob.serviceReference = reference;
                                pingJob.messageCache = messageCache;
                                scheduler.e(pingJob, frequency, 0);
                            } catch (jc_2 e) {
                                MoleLogger.log(4, "aw_ping : send help app ping  error");
                            }
                        }
                        return;
                    }

                    if ("action_aw_app_logic".equals(intent.getAction())) {
                        try {
                            // The handler is installed on n1_2 before the payload is checked, so
                            // it is set even when the intent carries no payload.
                            n1_2.a(service.getApplicationContext()).f_2 = new MultiTypeHandler(14);
                            String appPackage = intent.getStringExtra("mipush_app_package");
                            byte[] payloadBytes = intent.getByteArrayExtra("mipush_payload");
                            if (payloadBytes == null) {
                                return;
                            }

                            il awMessage = new il();
                            u3_2.v(awMessage, payloadBytes);
                            String token = awMessage.b();
                            Map<String, String> extras = awMessage.a_5();
                            if (extras != null) {
                                String awInfo = extras.get("extra_help_aw_info");
                                String onlineCommand = extras.get("extra_aw_app_online_cmd");
                                if (!TextUtils.isEmpty(onlineCommand)) {
                                    // A command that doesn't parse as an integer is sent as 0. It
                                    // is forwarded only when the package, the message token and
                                    // the aw info are all non-empty.
                                    int command = 0;
                                    try {
                                        command = Integer.parseInt(onlineCommand);
                                    } catch (NumberFormatException e) {
                                        // a non-numeric command counts as 0
                                    }

                                    if (!TextUtils.isEmpty(appPackage) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(awInfo)) {
                                        n1_2.a(service.getApplicationContext()).b(service, command, awInfo, appPackage, token);
                                    }
                                }
                            }
                            return;
                        } catch (jc_2 e) {
                            MoleLogger.log(4, "aw_logic: translate fail. " + e.getMessage());
                            return;
                        }
                    }

                    // Any action not matched above is ignored.
                    return;
                }

                String chid = intent.getStringExtra("ext_chid");
                // Opening a channel needs non-empty security and a non-null chid. The security
                // check runs first, so the later equals on security cannot see null.
                if (TextUtils.isEmpty(intent.getStringExtra("ext_security"))) {
                    MoleLogger.info("security is empty. ignore.");
                    return;
                }

                if (chid == null) {
                    MoleLogger.log(4, "channel id is empty, do nothing!");
                    return;
                }

                String userId = intent.getStringExtra("ext_user_id");
                Channel existing = ChannelManager2.getInstance().findChannel(chid, userId);
                boolean changed = false;
                // Compares the request with the channel already registered for this chid and user.
                // A new session counts as a change only when an old session existed, and any
                // different security counts as a change.
                if (existing != null) {
                    String session = intent.getStringExtra("ext_session");
                    String security = intent.getStringExtra("ext_security");
                    if (!TextUtils.isEmpty(existing.session) && !TextUtils.equals(session, existing.session)) {
                        MoleLogger.info("session changed. old session=" + existing.session + ", new session=" + session
                                + " chid = " + chid);
                        changed = true;
                    }

                    if (!security.equals(existing.security)) {
                        MoleLogger.info("security changed. chid = " + chid + " sechash = " + u3_2.O(security));
                        changed = true;
                    }
                }

                String channelUserId = intent.getStringExtra("ext_user_id");
                Channel found = ChannelManager2.getInstance().findChannel(chid, channelUserId);
                // The same channel object is reused when one exists, so its state is kept. Every
                // listed field is then overwritten from the intent, and missing extras become null
                // or false.
                Channel channel = found == null ? new Channel(service) : found;
                channel.chid = intent.getStringExtra("ext_chid");
                channel.userId = intent.getStringExtra("ext_user_id");
                channel.token = intent.getStringExtra("ext_token");
                channel.packageName = intent.getStringExtra("ext_pkg_name");
                channel.clientAttr = intent.getStringExtra("ext_client_attr");
                channel.cloudAttr = intent.getStringExtra("ext_cloud_attr");
                channel.kicked = intent.getBooleanExtra("ext_kick", false);
                channel.security = intent.getStringExtra("ext_security");
                channel.session = intent.getStringExtra("ext_session");
                channel.authMethod = intent.getStringExtra("ext_auth_method");
                channel.adapter = service.l;
                channel.setMessenger((Messenger) intent.getParcelableExtra("ext_messenger"));
                channel.context = service.getApplicationContext();
                // The channel is added to ChannelManager2 before any bind attempt, so the BindJob
                // and later received packets can find it.
                ChannelManager2.getInstance().addChannel(channel);
                // When s.h returns false, the client is told right away that the open failed, with
                // code 2.
                if (!com.xiaomi.push.s.h(service)) {
                    service.l.notifyChannelOpened(service, channel, false, 2, null);
                    return;
                }

                // When service.y() is false, the service reconnects through q(true) instead.
                if (service.y()) {
                    ap.c state = channel.state;
                    // An unbound channel gets a fresh bind (mode 0). A bound channel whose session
                    // or security changed is rebound (mode 1). A bound, unchanged channel is
                    // reported as opened. A channel still binding is only logged.
                    if (state == ap.c.unbind) {
                        service.w(new BindJob(service, channel, 0));
                        return;
                    }

                    if (changed) {
                        service.w(new BindJob(service, channel, 1));
                        return;
                    }

                    if (state != ap.c.binding) {
                        if (state != ap.c.binded) {
                            return;
                        }

                        service.l.notifyChannelOpened(service, channel, true, 0, null);
                        return;
                    }

                    MoleLogger.info(String.format("the client is binding. %1$s %2$s.", channel.chid, Channel.maskId(channel.userId)));
                    return;
                }

                service.q(true);
                return;
            }
            case 1:
                // The payload must be the k2_2 given to the packet constructor.
                this.handlePacket();
                return;
            default: {
                XMPushService service = this.service;
                try {
                    v1_2[] batch = (v1_2[]) this.payload;
                    // A null batch is a no-op. A missing connection raises gd_2, which is handled
                    // like a send failure.
                    if (batch != null) {
                        z1_2 connection = service.k;
                        if (connection == null) {
                            throw new gd_2("try send msg while connection is null.");
                        }

                        // Packets are written in array order. A gd_2 from any write skips the rest
                        // of the batch, and the error is then reported to the service through h
                        // with code 10.
                        for (v1_2 data : batch) {
                            connection.i(data);
                        }
                    }
                } catch (gd_2 e) {
                    MoleLogger.logException(e);
                    service.h(10, e);
                }
                return;
            }
        }
    }
}
