// Stands in for androidx.compose.foundation.pager.e_2, Compose's measured page under its shrunk name, read
// from the library's PageInfo: a = the page index, m = its offset.
package androidx.compose.foundation.pager;

public class e_2 {
    public final int a;
    public final int m;

    public e_2(PageInfo page) {
        this.a = page.getIndex();
        this.m = page.getOffset();
    }
}
