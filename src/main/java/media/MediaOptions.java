package media;

/** How the media picker was opened. */
public interface MediaOptions {
}
