package media;

/** Where picked media come from, as a media pick reports it. */
public interface MediaSource {
}
