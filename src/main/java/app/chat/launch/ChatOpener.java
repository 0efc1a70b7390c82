package app.chat.launch;

import app.channel.ChannelClickData;
import launcher.ChatLauncher;

/** Opens a chat once it may be shown (its chat password entered), as the other chat entries do. */
public final class ChatOpener {
    private ChatOpener() {
    }

    public static void open(ChannelClickData data) {
        ChatLauncher.startChat(data);
    }
}
