package emoji;

import androidx.camera.lifecycle.d_2;

public abstract class EmojiRegistry {


    /**
     * Single instance that EmojiSpanner uses for tag matching and drawable lookup.
     */
    public static final d_2 registry = new d_2(13);

    /** The same registry under the name the chat's emoji grid and emoji images read it by. */
    public static final d_2 instance = registry;
}
