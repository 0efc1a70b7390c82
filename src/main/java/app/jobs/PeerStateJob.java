/*
 * Runs one of three peer jobs chosen by kind. Kind 0 clears a channel's peer only if it is still
 * the peer that this ClientPeer captured. Kind 1 calls service.i with 2 and the channel's ids when
 * the registered channel has no peer. Kind 2 takes an x2_2 record, removes it from its channel's
 * peers and, when its flag f is set and its code e is not 11, reports a bind event through a3_2.a.
 * The two-argument constructor takes its kind from the caller and passes 0 to PushTask. The x2_2
 * constructor fixes kind 2 and passes 4.
 */
package app.jobs;

import com.xiaomi.push.a3_2;
import com.xiaomi.push.b3_2;
import com.xiaomi.push.fh;
import com.xiaomi.push.fi;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.w3_2;
import com.xiaomi.push.x2_2;

import logging.MoleLogger;
import util.Pair;

public final class PeerStateJob extends PushTask {
    public final int kind;
    public final Object object;

    @Override // app.jobs.PushTask
    public final String getDescription() {
        int i = this.kind;
        if (i == 0) {
            return "clear peer job";
        }
        if (i != 1) {
            return "Handling bind stats";
        }
        return "check peer job";
    }

    @Override // app.jobs.PushTask
    public final void execute() {
        int i = this.kind;
        if (i == 0) {
            ClientPeer peer = (ClientPeer) object;
            // This compares references, so a peer that has been replaced since this job was
            // created stays in place.
            if (peer.peer == peer.channel.peer) {
                MoleLogger.log(0, "clean peer, chid = " + peer.channel.channelId);
                peer.channel.peer = null;
            }
        } else if (i == 1) {
            ClientPeer peer2 = (ClientPeer) object;
            ChannelManager2 channelManager = ChannelManager2.getInstance();
            Channel channel = peer2.channel;
            // The peer is read from the registered copy of the channel that ChannelManager2
            // returns, not from peer2.channel.
            if (channelManager.find(channel.channelId, channel.appId).peer == null) {
                XMPushService service = peer2.owner.service;
                Channel channel2 = peer2.channel;
                service.i(2, channel2.channelId, channel2.appId, null, null);
            }
        } else {
            x2_2 peer3 = (x2_2) object;
            Channel channel3 = peer3.b;
            synchronized (channel3.peers) {
                channel3.peers.remove(peer3);
            }
            if (peer3.f && peer3.e != 11) {
                fi build = a3_2.a.a();
                switch (peer3.d) {
                    // For unbind, the event code comes from e. 17 and 21 map to fixed timeout
                    // codes. Any other value lets w3_2.S derive a code and a text from b3_2.c().c,
                    // and a NullPointerException there drops the report by setting build to null.
                    case unbind: {
                        int i3 = peer3.e;
                        if (i3 == 17) {
                            build.a_7 = fh.BIND_TCP_READ_TIMEOUT.a();
                        } else if (i3 == 21) {
                            build.a_7 = fh.BIND_TIMEOUT.a();
                        } else {
                            try {
                                Pair result = w3_2.S(b3_2.c().c);
                                build.a_7 = ((fh) result.a).a();
                                build.c((String) result.b);
                            } catch (NullPointerException unused) {
                                build = null;
                            }
                        }
                        break;
                    }
                    case binded:
                        build.a_7 = fh.BIND_SUCCESS.a();
                        break;
                    // States other than unbind and binded leave build with no event code set, yet
                    // it is still reported below.
                    default:
                        break;
                }
                if (build != null) {
                    build.b(peer3.c_6.q);
                    build.d(channel3.appId);
                    build.b_5 = 1;
                    try {
                        // A non-numeric channel id leaves the byte unset instead of failing the
                        // report. Larger numbers keep only their low 8 bits through the cast, so
                        // 300 becomes 44.
                        build.a((byte) Integer.parseInt(channel3.channelId));
                    } catch (NumberFormatException unused2) {
                    }
                    a3_2.a.d(build);
                }
            }
        }
    }

    public PeerStateJob(ClientPeer peer, int i) {
        super(0);
        this.kind = i;
        this.object = peer;
    }

    public PeerStateJob(x2_2 stats) {
        super(4);
        this.kind = 2;
        this.object = stats;
    }
}
