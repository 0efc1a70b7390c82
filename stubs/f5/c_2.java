// Stand-in for an obfuscated PanelSwitchHelper class (com.effective.android.panel, not served
// here): the panel layout's input action. d says whether the main input a is the one in use;
// otherwise the focus goes to h.g.
package f5;

import android.widget.EditText;

public final class c_2 {
    public boolean d = true;
    public EditText a;
    public final Focus h = new Focus();

    /** The other input that can take the focus. */
    public static final class Focus {
        public EditText g;
    }
}
