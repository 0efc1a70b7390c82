package app.channel;

import java.util.ArrayList;

/**
 * Hears what a chooser picked (the chats of the chat chooser, the members of a picker). The list
 * is raw: each listener reads the item type it asked for.
 */
public interface ResultListener {
    void onResult(ArrayList list);
}
