/*
 * Holds a live room's chat history as a read-only flow of ChatMessage objects. The constructor
 * seeds it with six fixed messages. Only the message from user id "me" passes true as its last
 * argument.
 */
package com.cyrovio.live.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.f2_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.room.ChatMessage;
import util.ListUtils;

public final class ChatMessagesViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Observers read the list through this field. It wraps the mutable flow built in the
     * constructor, and nothing in this class changes it afterwards.
     */
    public final f2_2<java.util.List<ChatMessage>> messages;

    public ChatMessagesViewModel() {
        ChatMessage[] seed = {
            new ChatMessage("m1", "host", "Anna", "欢迎进入百家乐 VIP #1，本局开始下注", false),
            new ChatMessage("m2", "u_linus", "Linus", "庄 100", false),
            new ChatMessage("m3", "u_sarah", "Sarah", "和 50", false),
            new ChatMessage("m4", "host", "Anna", "请下注", false),
            new ChatMessage("m5", "me", "我", "闲 200", true),
            new ChatMessage("m6", "u_linus", "Linus", "继续庄", false)
        };
        // The seed array becomes a list, and that list is the initial value of the mutable flow.
        kotlinx.coroutines.flow.MutableStateFlow mutable = kotlinx.coroutines.flow.i_2.c(ListUtils.toList(seed));
        messages = new f2_2(mutable);
    }
}
