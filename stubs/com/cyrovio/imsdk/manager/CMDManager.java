// Stand-in for the IM SDK (not served): commands (CMD messages, payload type 99 {"cmd","param"}):
// a few change SDK state (channel/member updates, unread clear, revoke), all are given to the
// listeners on the main thread. Also holds the server's RSA public key from the last connack.
package com.cyrovio.imsdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.WKIMApplication;
import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.imsdk.entity.WKCMD;
import com.cyrovio.imsdk.entity.WKMsg;
import com.cyrovio.imsdk.interfaces.ICMDListener;

import org.json.JSONObject;

public class CMDManager extends BaseManager {
    private final Listeners<ICMDListener> listeners = new Listeners<>();
    private static final String PREFS = "wk_im_sdk";
    private static final String KEY_RSA = "rsa_public_key";
    private volatile String rsaPublicKey = "";

    public void addCmdListener(String key, ICMDListener listener) {
        listeners.put(key, listener);
    }

    public void removeCmdListener(String key) {
        listeners.remove(key);
    }

    /** The server's RSA public key from the last connack (the server's, kept across restarts and sign-outs). */
    public String getRSAPublicKey() {
        if (TextUtils.isEmpty(rsaPublicKey)) {
            Context context = WKIMApplication.getInstance().getContext();
            if (context != null) {
                rsaPublicKey = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_RSA, "");
            }
        }
        return rsaPublicKey == null ? "" : rsaPublicKey;
    }

    public void setRSAPublicKey(String key) {
        this.rsaPublicKey = key == null ? "" : key;
        Context context = WKIMApplication.getInstance().getContext();
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_RSA, this.rsaPublicKey).apply();
        }
    }

    /**
     * Handles one command: cmd is its name, paramJson its "param" object as JSON text (may be empty),
     * sign its signature (kept for the app; not checked here).
     */
    public void handleCMD(String cmd, String paramJson, String sign) {
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        JSONObject param;
        try {
            param = TextUtils.isEmpty(paramJson) ? new JSONObject() : new JSONObject(paramJson);
        } catch (Exception e) {
            param = new JSONObject();
        }
        String channelID = param.optString("channel_id", "");
        byte channelType = (byte) param.optInt("channel_type", 1);
        switch (cmd) {
            case "channelUpdate":
                WKIM.getInstance().getChannelManager().fetchChannelInfo(channelID, channelType);
                break;
            case "memberUpdate":
                WKIM.getInstance().getChannelMembersManager().syncChannelMembers(channelID, channelType);
                break;
            case "unreadClear":
                WKIM.getInstance().getConversationManager().updateRedDot(channelID, channelType, param.optInt("unread"));
                break;
            case "messageRevoke": {
                WKMsg m = WKIM.getInstance().getMsgManager().getWithMessageID(param.optString("message_id"));
                if (m != null) {
                    m.remoteExtra.revoke = 1;
                    m.remoteExtra.revoker = param.optString("revoker", param.optString("from_uid", ""));
                    WKIM.getInstance().getMsgManager().saveMsg(m);
                    WKIM.getInstance().getMsgManager().setRefreshMsg(m, true);
                }
                break;
            }
            case "syncMessageReaction":
                WKIM.getInstance().getMsgManager().syncReactions(channelID, channelType);
                break;
            case "channelAvatarUpdate":
                WKIM.getInstance().getChannelManager().refreshChannelAvatar(channelID, channelType);
                break;
            default:
                break;
        }
        WKCMD wkcmd = new WKCMD(cmd, param);
        runOnMainThread(() -> {
            for (ICMDListener l : listeners.all()) {
                l.onMsg(wkcmd);
            }
        });
    }

    /** Unused channel argument kept for callers that pass a channel. */
    public void handleCMD(String cmd, String paramJson, String sign, WKChannel channel) {
        handleCMD(cmd, paramJson, sign);
    }
}
