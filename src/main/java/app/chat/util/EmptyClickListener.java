/*
 * Dialog click listener that stores the position it was built with; onClick's switch on that
 * position has only a default branch, so clicks have no effect.
 */
package app.chat.util;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    public final int position;

    public EmptyClickListener(int position) {
        this.position = position;
    }

    private final void handleFirstClick(final DialogInterface dialogInterface, final int which) {
    }

    private final void handleSecondClick(final DialogInterface dialogInterface, final int which) {
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.position) {
             default:
        }
    }
}
