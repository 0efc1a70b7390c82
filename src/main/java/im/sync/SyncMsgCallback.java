/*
 * Processes one page of synced messages. Each SyncMsg is copied into a WKMsg inside a WKSyncMsg,
 * manager.maxSeq is raised to the highest sequence seen, and messages of type 99 become CmdMessage
 * entries. Commands whose client message number and message id match no stored command are
 * inserted into the "cmd" table in one transaction. A non-empty page saves maxSeq and schedules
 * DelayedSyncRunnable to fetch the next page one second later. An empty page saves maxSeq and runs
 * the offline command sync instead, which ends the paging loop.
 */
package im.sync;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.chat.CmdMessage;
import app.chat.CursorReader;
import app.chat.util.ChatUtils;
import app.chat.util.UiUtils;
import app.chat.util.UiUtils2;
import app.AppContextHolder;
import app.net.api.ModuleListParser;
import app.net.api.ResultCallback;

import com.cyrovio.imsdk.entity.WKMsg;
import com.cyrovio.imsdk.entity.WKSyncMsg;
import com.cyrovio.uikit.message.SyncMsg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SyncMsgCallback implements ResultCallback {
    public final ImSyncManager manager;

    public SyncMsgCallback(ImSyncManager manager) {
        this.manager = manager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object data) {
        final List<SyncMsg> result = (List<SyncMsg>) data;

        final ChatUtils chatUtils = CursorReader.chatUtils;
        // A null or empty page skips the whole block and takes the end-of-paging path at the
        // bottom.
        boolean isNotEmpty = UiUtils2.isNotEmpty(result);

        if (isNotEmpty) {
            // 收到命令，拼装数据
            List<CmdMessage> cmdMessages = new ArrayList<>();
			final ImSyncManager manager = this.manager;
            // startSeq is kept so that a failed command insert can put maxSeq back to its value
            // from before this page.
            final long startSeq = manager.maxSeq;
            int size = result.size();
            for (int i = 0; i < size; i++) {
                SyncMsg offlineMessage = result.get(i);
                WKMsg msg = new WKMsg();
                WKSyncMsg wkSyncMsg = new WKSyncMsg();
                // Every copied message is given status 1.
                msg.status = 1;
                msg.messageID = offlineMessage.message_id;
                msg.messageSeq = offlineMessage.message_seq;
                msg.clientMsgNO = offlineMessage.client_msg_no;
                msg.fromUID = offlineMessage.from_uid;
                msg.channelID = offlineMessage.channel_id;
                msg.channelType = offlineMessage.channel_type;
                msg.voiceStatus = offlineMessage.voice_status;
                msg.timestamp = offlineMessage.timestamp;
                msg.isDeleted = offlineMessage.is_delete;
                msg.remoteExtra.unreadCount = offlineMessage.unread_count;
                msg.remoteExtra.readedCount = offlineMessage.readed_count;
                msg.remoteExtra.extraVersion = offlineMessage.extra_version;
                // The payload map is serialised to JSON with the shared Moshi adapter; a message
                // without a payload keeps WKMsg's default content.
                if (offlineMessage.payload != null) {
                    msg.content = ModuleListParser.moshi.adapter(Object.class)
                                                        .toJson(offlineMessage.payload);
                }
                // The type is taken only when the payload's "type" is a Number. For example, 99.0
                // becomes 99 through intValue, while a string "99" is ignored and the type stays
                // at its default.
                if (offlineMessage.payload != null &&
                    offlineMessage.payload.containsKey("type")
                ) {
                    Object typeObj = offlineMessage.payload.get("type");
                    if (typeObj instanceof Number) {
                        msg.type = ((Number) typeObj).intValue();
                    }
                }
                wkSyncMsg.wkMsg = msg;
                // The header is read without a null check, so every SyncMsg in the page must carry
                // one.
                wkSyncMsg.red_dot = offlineMessage.header.red_dot;
                wkSyncMsg.sync_once = offlineMessage.header.sync_once;
                wkSyncMsg.no_persist = offlineMessage.header.no_persist;


                CmdMessage cmdMessage = new CmdMessage();

                // Type 99 marks a command message; all other types only affect maxSeq.
                if (msg.type == 99) {
                    // 处理cmd
                    cmdMessage.name = msg.clientMsgNO;
                    cmdMessage.extra = msg.createdAt;
                    cmdMessage.key = msg.messageID;
                    cmdMessage.timestamp = msg.messageSeq;
                    cmdMessage.sequence = msg.timestamp;
                    try {
                        // The JSON content is parsed again here. A parse error is swallowed, and
                        // the command is still added with whichever fields were set before the
                        // failure.
                        JSONObject jsonObject = new JSONObject(wkSyncMsg.wkMsg.content);
                        if (jsonObject.has("cmd")) {
                            cmdMessage.cmd = jsonObject.optString("cmd");
                        }
                        if (jsonObject.has("sign")) {
                            // The "sign" string goes into param, and the "param" object goes into
                            // data.
                            cmdMessage.param = jsonObject.optString("sign");
                        }
                        if (jsonObject.has("param")) {
                            JSONObject jsonParam = jsonObject.optJSONObject("param");
                            if (jsonParam != null) {
                                // Channel fields are added to the param object when it lacks them.
                                // For example, on channel "c1" of type 2, {"param":{}} gives data
                                // {"channel_id":"c1","channel_type":2}. If the message has an
                                // empty channel id, only channel_type is added.
                                if (!jsonParam.has("channel_id") &&
                                    !TextUtils.isEmpty(wkSyncMsg.wkMsg.channelID)
                                ) {
                                    jsonParam.put("channel_id", wkSyncMsg.wkMsg.channelID);
                                }
                                if (!jsonParam.has("channel_type")) {
                                    jsonParam.put("channel_type", wkSyncMsg.wkMsg.channelType);
                                }
                                cmdMessage.data = jsonParam.toString();
                            }
                        }

                    } catch (JSONException ignored) {
                    }
                    cmdMessages.add(cmdMessage);
                }
                // maxSeq tracks the highest sequence in the page whatever the message type. For
                // example, from 100 with sequences 101, 103 and 102 it ends at 103.
                if (wkSyncMsg.wkMsg.messageSeq > manager.maxSeq) {
                    manager.maxSeq = wkSyncMsg.wkMsg.messageSeq;
                }
            }
            if (!UiUtils2.isNullOrEmpty(cmdMessages)) {
                try {
                    List<String> clientMsgNOS = new ArrayList<>();
                    List<String> messageIDS = new ArrayList<>();
                    List<CmdMessage> existMessages = new ArrayList<>();
                    List<ContentValues> insertValues = new ArrayList<>();

                    // Client message numbers and message ids are collected in parallel so that
                    // stored commands can be looked up by either one.
                    for (int i = 0; i < cmdMessages.size(); i++) {
                        clientMsgNOS.add(cmdMessages.get(i).name);
                        messageIDS.add(cmdMessages.get(i).key);
                    }
                    // The stored matches from both queries are merged into one list, and a command
                    // may appear in it twice.
                    existMessages.addAll(ChatUtils.queryCmdsByClientMsgNo(clientMsgNOS));
                    existMessages.addAll(ChatUtils.queryCmdsByMessageId(messageIDS));
                    boolean isExistNotEmpty = UiUtils2.isNotEmpty(existMessages);

                    // A command is skipped when any stored command shares its name or its key.
                    // Commands within this same page are not compared with each other, so two
                    // equal ones would both be inserted.
                    for (int i = 0; i < cmdMessages.size(); i++) {
                        boolean exit = false;
                        if (isExistNotEmpty) {
                            for (CmdMessage existMO : existMessages) {
                                if (existMO.name.equals(cmdMessages.get(i).name) ||
                                    existMO.key.equals(cmdMessages.get(i).key)
                                ) {
                                    exit = true;
                                    break;
                                }
                            }
                        }
                        if (!exit) {
                            ContentValues cmdValues = ChatUtils.toContentValues(cmdMessages.get(i));
                            insertValues.add(cmdValues);
                        }
                    }


                    ((SQLiteDatabase) AppContextHolder.AppContextHolder.f().db).beginTransaction();
                    // All inserts share one transaction, which is marked successful only after the
                    // last insert and then ended in the finally block.
                    for (ContentValues cmdValues : insertValues) {
                        ((SQLiteDatabase) AppContextHolder.AppContextHolder.f().db)
                                .insert("cmd", null, cmdValues);
                    }
					//noinspection DataFlowIssue
					((SQLiteDatabase) AppContextHolder.AppContextHolder.f().db).setTransactionSuccessful();
                } catch (Exception e) {
                    e.getMessage();
                    // On any failure during lookup or insert, maxSeq is restored and the offline
                    // command sync runs. The method then returns without saving maxSeq or
                    // scheduling another page. The finally block still ends the transaction, which
                    // was never marked successful.
                    manager.maxSeq = startSeq;
                    chatUtils.syncOfflineCmds();
                    return;
                } finally {
					//noinspection DataFlowIssue
					if (((SQLiteDatabase) AppContextHolder.AppContextHolder.f().db).inTransaction()) {
						((SQLiteDatabase) AppContextHolder.AppContextHolder.f().db).endTransaction();
					}
				}
            }

			// maxSeq is persisted only when it is non-zero.
			if (manager.maxSeq != 0) {
				ImSyncManager.saveMaxSeq(manager);
			}
			// The next page is fetched one second later from the updated maxSeq, and this repeats
			// until an empty page arrives.
			UiUtils.postOnMainDelayed(1000L, new DelayedSyncRunnable(this));
			return;
			}

			// Reached only for a null or empty page.
			if (manager.maxSeq != 0) {
				ImSyncManager.saveMaxSeq(manager);
			}

        // The offline command sync runs here only once paging has ended with an empty page.
        chatUtils.syncOfflineCmds();
    }

    @Override
    public void onFailure(
            int code,
            String msg
    ) {
		// If maxSeq is zero, a failure does nothing at all; otherwise maxSeq is saved and the
		// offline command sync runs.
		if (manager.maxSeq != 0) {
			ImSyncManager.saveMaxSeq(manager);
			CursorReader.chatUtils.syncOfflineCmds();
		}
    }
}
