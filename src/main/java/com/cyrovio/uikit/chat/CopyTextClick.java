/*
 * Popup-menu action that copies a TextView's current text to the system clipboard as plain text,
 * then shows a short toast with the copyed string resource.
 */
package com.cyrovio.uikit.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import app.AppContextHolder;
import com.cyrovio.base.entity.PopupMenuItem;
import com.cyrovio.droid.R;

public final class CopyTextClick implements PopupMenuItem.IClick {
    public final TextView textView;


    public CopyTextClick( TextView textView) {
        this.textView=textView;
    }

    @Override
    public final void onClick() {

        Context ctx = textView.getContext();
        Object clipboardManagerObj = ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // When getSystemService returns null or an object that is not a ClipboardManager, the
        // instanceof check turns either case into null and the copy step is skipped.
        ClipboardManager clipboardManager = clipboardManagerObj instanceof ClipboardManager ? (ClipboardManager) clipboardManagerObj : null;
        if (clipboardManager != null) {
            // The text is read at click time, so the copy holds what the view shows now, not what
            // it showed when the menu was built.
            ClipData clipData = ClipData.newPlainText("Label", textView.getText().toString());
            clipboardManager.setPrimaryClip(clipData);
        }

        String info = textView.getContext().getString(R.string.copyed);

        // The toast is built with the application context from AppContextHolder, while the message
        // text was looked up through the view's context.
        Toast toast = Toast.makeText(AppContextHolder.INSTANCE.getContext(), (CharSequence) info, Toast.LENGTH_SHORT);
        toast.setGravity(48, 0, 400);
        toast.show();
    }

}
