// Stand-in for the IM SDK (not served): entry point, WKIM.getInstance(), holding the managers.
package com.cyrovio.imsdk;

import android.content.Context;

import com.cyrovio.imsdk.manager.CMDManager;
import com.cyrovio.imsdk.manager.ChannelManager;
import com.cyrovio.imsdk.manager.ChannelMembersManager;
import com.cyrovio.imsdk.manager.ConnectionManager;
import com.cyrovio.imsdk.manager.ConversationManager;
import com.cyrovio.imsdk.manager.MsgManager;
import com.cyrovio.imsdk.manager.ReminderManager;

public final class WKIM {
    private static final WKIM INSTANCE = new WKIM();
    private final MsgManager msgManager = new MsgManager();
    private final ChannelManager channelManager = new ChannelManager();
    private final ChannelMembersManager channelMembersManager = new ChannelMembersManager();
    private final ConversationManager conversationManager = new ConversationManager();
    private final CMDManager cmdManager = new CMDManager();
    private final ConnectionManager connectionManager = new ConnectionManager();
    private final ReminderManager reminderManager = new ReminderManager();
    public boolean isDebug;

    private WKIM() {
    }

    public static WKIM getInstance() {
        return INSTANCE;
    }

    /** Signs the SDK in as uid: opens that uid's database; connection() then connects with token. */
    public void init(Context context, String uid, String token) {
        WKIMApplication.getInstance().init(context, uid, token);
    }

    public String getUid() {
        return WKIMApplication.getInstance().getUid();
    }

    public MsgManager getMsgManager() {
        return msgManager;
    }

    public ChannelManager getChannelManager() {
        return channelManager;
    }

    public ChannelMembersManager getChannelMembersManager() {
        return channelMembersManager;
    }

    public ConversationManager getConversationManager() {
        return conversationManager;
    }

    public CMDManager getCMDManager() {
        return cmdManager;
    }

    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    public ReminderManager getReminderManager() {
        return reminderManager;
    }
}
