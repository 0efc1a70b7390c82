package com.cyrovio.base.ui.components.l8;

import androidx.camera.core.impl.a2_2;
import util.StringBuilders;

/**
 * Simple chat message.
 */
public final class L8ChatMessage {
    public final String id;
    public final String senderName;
    public final String content;
    public final boolean isMe;

    /**
     * @param id Id of the message.
     * @param senderName Name of the sender.
     * @param content The message text content.
     * @param isMe Boolean indicating if the message was sent by the current user.
     */
    public L8ChatMessage(String id, String senderName, String content, boolean isMe) {
        this.id = id;
        this.senderName = senderName;
        this.content = content;
        this.isMe = isMe;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof L8ChatMessage) {
                L8ChatMessage other = (L8ChatMessage) o;
                // The three string fields of this message must be non-null, or equals throws
                // NullPointerException. Null fields on the other message just give false.
                if (id.equals(other.id) && senderName.equals(other.senderName) && content.equals(other.content) && isMe == other.isMe) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields that equals compares, so equal messages hash equally. isMe
        // adds 1231 or 1237, the values Boolean.hashCode uses.
        return a2_2.m(a2_2.m(id.hashCode() * 31, 31, senderName), 31, content) + (isMe ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return StringBuilders.concat("L8ChatMessage(id=", id, ", senderName=", senderName, ", content=").append(content)
                .append(", isMe=").append(isMe).append(")").toString();
    }
}
