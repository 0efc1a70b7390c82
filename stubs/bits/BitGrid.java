// Stand-in for the barcode library's shrunk bit matrix (a 2D grid of modules, row-major, one bit
// each): width/height fields, get(x, y) and set(x, y) as the Data Matrix parser copied into
// com.google.common.reflect.x_2 calls them.
package bits;

public final class BitGrid {
    public final int width;
    public final int height;
    private final int rowSize;
    private final int[] bits;

    public BitGrid(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        int offset = (y * rowSize) + (x / 32);
        return ((bits[offset] >>> (x & 31)) & 1) != 0;
    }

    public void set(int x, int y) {
        int offset = (y * rowSize) + (x / 32);
        bits[offset] |= 1 << (x & 31);
    }
}
