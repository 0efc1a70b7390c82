// Stands in for androidx.recyclerview.widget.h2, the shape of zxing's package-private PDF417
// Codeword under the shrunk name SharedState kind 6 (the detection result column) reads:
// e = its value, f = its row number (-1 until one is set).
package androidx.recyclerview.widget;

public final class h2 {
    public final int e;
    public int f = -1;

    public h2(int value) {
        this.e = value;
    }
}
