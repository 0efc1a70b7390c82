// Stands in for com.google.zxing.a_2, zxing's BinaryBitmap under its shrunk name (the library's
// class is final, so this holds one): a() = getBlackMatrix, as the packed bit matrix b_2 whose
// fields the copied MaxiCode reader reads (a width, b height, c ints a row, d the bits row by row,
// bit 0 of an int its leftmost pixel; b(x, y) = get).
package com.google.zxing;

import com.google.zxing.common.BitMatrix;

public final class a_2 {
    public final BinaryBitmap bitmap;

    public a_2(BinaryBitmap bitmap) {
        this.bitmap = bitmap;
    }

    public b_2 a() throws NotFoundException {
        return new b_2(bitmap.getBlackMatrix());
    }

    public static final class b_2 {
        public final int a;
        public final int b;
        public final int c;
        public final int[] d;
        private final BitMatrix matrix;

        public b_2(BitMatrix matrix) {
            this.matrix = matrix;
            this.a = matrix.getWidth();
            this.b = matrix.getHeight();
            this.c = matrix.getRowSize();
            this.d = new int[c * b];
            for (int y = 0; y < b; y++) {
                int[] row = matrix.getRow(y, null).getBitArray();
                System.arraycopy(row, 0, d, y * c, Math.min(c, row.length));
            }
        }

        public boolean b(int x, int y) {
            return matrix.get(x, y);
        }
    }
}
