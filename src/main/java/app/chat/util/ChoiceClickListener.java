/*
 * Turns a dialog click into a MessageListener call chosen by the index given at construction,
 * ignoring the button the dialog reports.
 */
package app.chat.util;

import android.content.DialogInterface;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final MessageListener callback;
    public final int which;

    public ChoiceClickListener(MessageListener callback, int which) {
        this.which = which;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        // Only an index of 0 maps to onClick(0); every other index, such as 2 or -1, maps to
        // onClick(1). A null callback makes the click do nothing.
        switch (this.which) {
            case 0: {
                final MessageListener callback = this.callback;
                if (callback != null) {
                    callback.onClick(0);
                }
                return;
            }
            default: {
                final MessageListener callback = this.callback;
                if (callback != null) {
                    callback.onClick(1);
                }
                return;
            }
        }
    }
}
