package chat.ui;

import android.view.View;

import app.ui.SheetController;
import cb.JsCallback;

import com.cyrovio.base.entity.AppInfo;

/**
 * The confirm button of a web page's sign-in consent sheet: closes the sheet and tells the page
 * which app the user agreed to sign in to.
 */
public final class AuthConfirmListener implements View.OnClickListener {
    public final AppInfo info;
    public final JsCallback callback;
    public final SheetController dialog;

    public AuthConfirmListener(AppInfo info, JsCallback callback, SheetController dialog) {
        this.info = info;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        callback.onCallback(info.getApp_id());
    }
}
