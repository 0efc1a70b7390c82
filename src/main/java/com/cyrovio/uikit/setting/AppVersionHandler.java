/*
 * Handles the result of a version check in one of two ways set by kind. Kind 0 hands the version,
 * with the captured MutableState, to the about screen's onVersionLoaded. Any other kind treats the
 * captured object as a Context. When the version has a download URL it shows an update dialog
 * built from act_new_version_layout, with its cancel and confirm buttons wired to
 * VersionClickListener.
 */
package com.cyrovio.uikit.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;

import color.ColorCompat;

import com.cyrovio.base.entity.AppVersion;
import com.cyrovio.droid.R;

import app.chat.util.BottomSheetDialogs;
import app.chat.util.PopupHolder;
import app.chat.util.UiUtils;
import ui.VersionClickListener;

public final class AppVersionHandler {

    public final int kind;
    public final Object captured;

    public AppVersionHandler(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    public final void showUpdateDialog(final AppVersion version) {

        switch (kind) {
            case 0:
                WKAboutScreenKt$WKAboutScreen$1$1.onVersionLoaded((MutableState) captured, version);
                return;
            default:
                {
                    Context context = (Context) captured;

                    // A null version or an empty download_url shows nothing.
                    if (version != null && !TextUtils.isEmpty(version.download_url)) {

                        BottomSheetDialogs dialogs = PopupHolder.instance;
                        // This changes the passed version in place when update_desc is non-null.
                        // The regex matches a real newline, so "a\nb" becomes "a \n b".
                        if (version.update_desc != null) {
                            version.update_desc = version.update_desc.replaceAll("\\n", " \n ");
                        }

                        View layout = LayoutInflater.from(context).inflate(R.layout.act_new_version_layout, null);
                        TextView content = (TextView) layout.findViewById(R.id.contentTv);
                        TextView versionTv = (TextView) layout.findViewById(R.id.versionTv);
                        content.setText(version.update_desc);
                        versionTv.setText(context.getString(R.string.new_version) + "：" + version.app_version);

                        View cancelTv = (TextView) layout.findViewById(R.id.cancelTv);
                        View sureBtn = (Button) layout.findViewById(R.id.sureBtn);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);

                        layout.setBackgroundColor(ColorCompat.getColor(context, R.color.transparent));
                        AlertDialog myDialog = builder.create();
                        // Touching outside the dialog closes it only when is_force is 0.
                        myDialog.setCanceledOnTouchOutside(version.is_force == 0);

                        myDialog.show();
                        // The layout is set after show(), once the dialog has been created, so it
                        // replaces the builder's default content.
                        myDialog.setContentView(layout);

                        Window window = myDialog.getWindow();
                        WindowManager.LayoutParams params = window.getAttributes();
                        // The width is four fifths of the screen, divided first: 1080 px gives
                        // 1080 / 5 = 216, then 216 * 4 = 864.
                        params.width = UiUtils.displayMetrics.widthPixels / 5 * 4;

                        // Forced updates cannot be dismissed
                        if (version.is_force == 1) {
                            cancelTv.setVisibility(8);
                        }

                        // The new width takes effect only once the changed params are written back
                        // here.
                        window.setAttributes(params);

                        // Both listeners get the same version and dialog: 0 marks the cancel view
                        // and 1 the confirm button.
                        cancelTv.setOnClickListener(new VersionClickListener(version, myDialog, 0));
                        sureBtn.setOnClickListener(new VersionClickListener(version, myDialog, 1));
                    }
                    return;
                }
        }
    }
}
