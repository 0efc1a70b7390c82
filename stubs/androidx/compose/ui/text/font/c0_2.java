// Stands in for androidx.compose.ui.text.font.c0_2, Compose text's TypefaceResult (internal, a
// State of the resolved typeface) under its shrunk name.
package androidx.compose.ui.text.font;

import androidx.compose.runtime.State;

public interface c0_2 extends State<Object> {
}
