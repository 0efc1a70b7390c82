/*
 * Bottom-sheet action for a message's content. On click it wraps a ForwardResultCallback for the
 * content and context in an ExecutorTask, builds ChooseChatParams from that task and the content,
 * and passes the params to ChooseChatManager.chooseChat with the tag chat_show_choose_chat.
 */
package com.cyrovio.uikit.chat;

import android.content.Context;

import com.cyrovio.base.entity.ImagePopupBottomSheetItem;
import com.cyrovio.imsdk.msgmodel.WKMessageContent;

import endpoint.ChooseChatManager;
import model.ChooseChatParams;
import task.ExecutorTask;

public final class ForwardImageClick implements ImagePopupBottomSheetItem.IBottomSheetClick {
    public final WKMessageContent $mMessageContent;
    public final Context $context;

    public ForwardImageClick(WKMessageContent wKMessageContent, Context context) {
        this.$mMessageContent = wKMessageContent;
        this.$context = context;
    }

    @Override
    public final void onClick(int index) {
        ForwardResultCallback callback = new ForwardResultCallback($mMessageContent, $context);
        // The same content object goes both to the callback and into the params, so both refer to
        // one instance.
        ChooseChatParams params = new ChooseChatParams(new ExecutorTask(callback, 1), $mMessageContent);
        ChooseChatManager.INSTANCE.chooseChat(params, "chat_show_choose_chat");
    }
}
