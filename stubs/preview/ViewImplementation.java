package preview;

/** Stand-in for CameraX's TextureViewImplementation (package-private in the library) as seen from outside. */
public class ViewImplementation extends PreviewImplementation {
    public ViewImplementation(Object implementation) {
        super(implementation);
    }
}
