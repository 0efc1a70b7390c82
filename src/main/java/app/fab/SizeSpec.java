package app.fab;

/**
 * The size an extended floating action button takes in one of its states (collapsed, extended).
 */
public interface SizeSpec {
    int getWidth();

    int getHeight();
}
