// Stands in for kotlin.Unit under its shrunk name: r_2.a is Unit.INSTANCE.
package kotlin;

public final class r_2 {
    public static final Unit a = Unit.INSTANCE;

    private r_2() {
    }
}
