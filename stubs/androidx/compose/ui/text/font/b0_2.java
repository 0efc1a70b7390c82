// Stands in for androidx.compose.ui.text.font.b0_2, Compose text's immutable TypefaceResult under
// its shrunk name: a = the resolved typeface, which is also its state value.
package androidx.compose.ui.text.font;

public class b0_2 implements c0_2 {
    public final Object a;

    public b0_2(Object value) {
        this.a = value;
    }

    @Override
    public Object getValue() {
        return a;
    }
}
