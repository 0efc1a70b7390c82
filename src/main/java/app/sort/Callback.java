package app.sort;

/**
 * Function of one argument held by a {@link PriorityItem}.
 */
public interface Callback {
    /**
     * Takes and returns plain Object, so no type is enforced.
     */
    Object invoke(Object value);
}
