package emoji;

/**
 * One emoticon of the emoji catalog: its tag in message text and its asset path, e.g. tag "[smile]"
 * and path "emoji/default/smile.png".
 */
public final class Emoji {
    public String tag;
    public String path;
}
