package media;

/** Hands a media pick on to the callback it wraps. */
public final class MediaHandler {
    public final MediaCallback delegate;

    public MediaHandler(MediaCallback delegate) {
        this.delegate = delegate;
    }
}
