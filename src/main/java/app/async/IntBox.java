/*
 * Wraps a single immutable int code so it can travel as an object.
 */
package app.async;

public final class IntBox {
    public final int code;

    public IntBox(int code) {
        this.code = code;
    }
}
