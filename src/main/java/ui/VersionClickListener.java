package ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrovio.base.entity.AppVersion;

/**
 * The update dialog's buttons: kind 0 (cancel) closes it; kind 1 (update) opens the download
 * address in the browser, and closes the dialog unless the update is forced.
 */
public final class VersionClickListener implements View.OnClickListener {
    public final AppVersion version;
    public final Dialog dialog;
    public final int kind;

    public VersionClickListener(AppVersion version, Dialog dialog, int kind) {
        this.version = version;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            dialog.dismiss();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(version.download_url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
        if (version.is_force != 1) {
            dialog.dismiss();
        }
    }
}
