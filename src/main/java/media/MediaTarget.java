package media;

/** What picked media are for, as a media pick reports it. */
public interface MediaTarget {
}
