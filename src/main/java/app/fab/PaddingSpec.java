package app.fab;

/**
 * The start and end padding an extended floating action button takes in one of its states.
 */
public interface PaddingSpec {
    int getStartPadding();

    int getEndPadding();
}
