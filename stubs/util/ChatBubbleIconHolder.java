// Stand-in for the vivo push SDK's notification helpers (the vendor SDK is not served here):
// convert(item) the notification content a tap acts on, getContentTag(item) the text its
// signature is made over (title, content and the tap's content, joined).
package util;

import androidx.compose.foundation.text.modifiers.d_2;

import java.util.HashMap;
import java.util.Map;

import model.NotificationItem;

public final class ChatBubbleIconHolder {
    private ChatBubbleIconHolder() {
    }

    public static d_2 convert(NotificationItem item) {
        d_2 content = new d_2();
        if (item == null) {
            return content;
        }
        content.b = item.b;
        content.d = item.d;
        content.i = item.i;
        content.o = item.o;
        content.p = item.p instanceof Map ? new HashMap<>((Map<?, ?>) item.p) : new HashMap<String, String>();
        content.title = item.title;
        content.content = item.content;
        return content;
    }

    public static String getContentTag(NotificationItem item) {
        if (item == null) {
            return null;
        }
        return (item.title == null ? "" : item.title) + (item.content == null ? "" : item.content) + (item.o == null ? "" : item.o);
    }
}
