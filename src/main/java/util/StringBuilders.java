package util;

/**
 * The string building the shrinker folded out of data classes' toString: concat starts a builder with the parts in
 * order; appendAndBuild appends a value and a closing text and returns the string.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
