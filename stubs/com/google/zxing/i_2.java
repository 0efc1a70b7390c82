// Stands in for com.google.zxing.i_2, zxing's ResultPoint (a point of a found code in the image)
// under its shrunk name, handing on to the library's class.
package com.google.zxing;

public class i_2 extends ResultPoint {
    public i_2(float x, float y) {
        super(x, y);
    }
}
