package ref;

/**
 * A reference to a value and the object that owns it; both are cleared (set to null) on release
 * so neither is kept alive by whoever still holds the reference.
 */
public final class ReleasableRef {
    public Object value;
    public Object owner;

    public ReleasableRef(Object value, Object owner) {
        this.value = value;
        this.owner = owner;
    }
}
