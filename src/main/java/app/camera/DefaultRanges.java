package app.camera;

import app.jobs.TaggedHolder;

/**
 * The dynamic ranges of a camera that reports no profiles (below API 33, or none reported): one
 * shared holder of the profile kind (19) with no ProfileRanges, that is standard dynamic range only.
 */
public final class DefaultRanges {
    public static final TaggedHolder INSTANCE = new TaggedHolder(null, 19);

    private DefaultRanges() {
    }
}
