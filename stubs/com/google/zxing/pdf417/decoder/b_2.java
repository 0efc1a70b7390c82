// Stands in for com.google.zxing.pdf417.decoder.b_2, zxing's package-private PDF417 BoundingBox
// under its shrunk name: hands on to the BoundingBox it holds (visible from this package);
// h / i = its minimum / maximum row, b_2(other) = its copy constructor.
package com.google.zxing.pdf417.decoder;

public final class b_2 {
    final BoundingBox box;
    public final int h;
    public final int i;

    public b_2(b_2 other) {
        this(new BoundingBox(other.box));
    }

    b_2(BoundingBox box) {
        this.box = box;
        this.h = box.getMinY();
        this.i = box.getMaxY();
    }
}
