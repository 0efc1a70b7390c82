/*
 * Records the latest results of push commands and messages in this receiver's fields, and reports
 * the registration id to PushTokenReporter after a successful registration. Command results are
 * matched by command name, and only a result code of 0 changes any field. Message callbacks store
 * the content, then the first non-empty value among topic, alias and user account. Registration is
 * handled in both onCommandResult and onReceiveRegisterResult with the same checks, so each path
 * reports on its own.
 */
package com.cyrovio.push.push;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import app.jobs.ChannelManager2;
import app.push.PushConfig;
import util.ListUtils;
import pushtoken.PushTokenReporter;

import java.util.List;

public class XiaoMiMessageReceiver extends PushMessageReceiver {
    private String mAlias;
    private String mCommand;
    private String mEndTime;
    private String mMessage;
    private final long mResultCode;
    private String mRegId;
    private String mReason;
    private String mTopic;
    private String mStartTime;
    private String mUserAccount;

    public XiaoMiMessageReceiver() {
        this.mResultCode = -1L;
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> commandArguments = message.getCommandArguments();
        // firstArg is null when ListUtils reports no arguments. secondArg needs at least two, so a
        // one-element list yields firstArg only.
        boolean hasArguments = ListUtils.isNotEmpty(commandArguments);
        String firstArg = hasArguments ? (String) commandArguments.get(0) : null;
        String secondArg = (commandArguments != null && commandArguments.size() > 1) ? (String) commandArguments.get(1) : null;

        if ("register".equals(command)) {
            // Success means result code 0; any other code leaves every field unchanged.
            if (message.getResultCode() == 0L) {
                this.mRegId = firstArg;
                // The id is stored even when empty, but it is reported only when both it and the
                // channel id are non-empty. For example, an empty channel id stores the id and
                // reports nothing.
                if (!TextUtils.isEmpty(firstArg)) {
                    ChannelManager2 channelManager = PushConfig.channelManager;
                    if (!TextUtils.isEmpty((String) channelManager.channelId)) {
                        PushTokenReporter.INSTANCE.report(this.mRegId, (String) channelManager.channelId, "");
                        return;
                    }
                }
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                this.mAlias = firstArg;
                return;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                this.mAlias = firstArg;
                return;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                this.mTopic = firstArg;
                return;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                this.mTopic = firstArg;
                return;
            }
        } else if ("accept-time".equals(command) && message.getResultCode() == 0L) {
            this.mStartTime = firstArg;
            this.mEndTime = secondArg;
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        this.mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            this.mTopic = message.getTopic();
            return;
        }
        if (!TextUtils.isEmpty(message.getAlias())) {
            this.mAlias = message.getAlias();
            return;
        }
        if (!TextUtils.isEmpty(message.getUserAccount())) {
            this.mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        this.mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            this.mTopic = message.getTopic();
            return;
        }
        if (!TextUtils.isEmpty(message.getAlias())) {
            this.mAlias = message.getAlias();
            return;
        }
        if (!TextUtils.isEmpty(message.getUserAccount())) {
            this.mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        this.mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            this.mTopic = message.getTopic();
            return;
        }
        if (!TextUtils.isEmpty(message.getAlias())) {
            this.mAlias = message.getAlias();
            return;
        }
        if (!TextUtils.isEmpty(message.getUserAccount())) {
            this.mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> commandArguments = message.getCommandArguments();
        String firstArg = ListUtils.isNotEmpty(commandArguments) ? (String) commandArguments.get(0) : null;
        String secondArg = (commandArguments != null && commandArguments.size() > 1) ? (String) commandArguments.get(1) : null;

        // Repeats the register branch of onCommandResult. The id is saved on code 0 and reported
        // only when both it and the channel id are non-empty.
        if ("register".equals(command) && message.getResultCode() == 0L) {
            this.mRegId = firstArg;
            if (!TextUtils.isEmpty(firstArg)) {
                ChannelManager2 channelManager = PushConfig.channelManager;
                if (!TextUtils.isEmpty((String) channelManager.channelId)) {
                    PushTokenReporter.INSTANCE.report(this.mRegId, (String) channelManager.channelId, "");
                }
            }
        }
    }
}
