// Stands in for androidx.compose.foundation.pager.p_2, Compose's PagerSnapDistance under its shrunk name.
package androidx.compose.foundation.pager;

public interface p_2 extends PagerSnapDistance {
}
