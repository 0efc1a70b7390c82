/*
 * Hides the soft keyboard when a dialog is dismissed, using the window token of the given
 * EditText.
 */
package app.chat.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class HideKeyboardOnDismissListener implements DialogInterface.OnDismissListener {
    public final EditText editText;
    public final Context context;

    public HideKeyboardOnDismissListener(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }

    /**
     * "input_method" is the INPUT_METHOD_SERVICE name, and flag 0 hides the keyboard with no extra
     * conditions.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ((InputMethodManager) this.context.getSystemService("input_method")).hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
    }
}
