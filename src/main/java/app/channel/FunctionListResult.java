package app.channel;

/** What a "wk_scan" handler hands back: the listener that looks at each scan result. */
public final class FunctionListResult {
    public final ChatListener handler;

    public FunctionListResult(ChatListener handler) {
        this.handler = handler;
    }
}
