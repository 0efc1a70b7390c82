package preview;

/** Stand-in for CameraX's PreviewViewImplementation (package-private in the library) as seen from outside: the view's implementation it wraps. */
public class PreviewImplementation {
    public final Object implementation;

    public PreviewImplementation(Object implementation) {
        this.implementation = implementation;
    }
}
