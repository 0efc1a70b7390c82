/*
 * Receives load results and clicks for the app modules activity. A successful load stores the
 * module list in the activity's modulesState and a failed one shows a toast. A click with code 1
 * relaunches the app and ends the current process.
 */
package com.cyrovio.uikit.setting;

import android.content.Intent;
import android.os.Process;
import android.view.Gravity;
import android.widget.Toast;

import app.AppContextHolder;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

import app.chat.util.MessageListener;

public final class AppModulesCallback implements MessageListener {
    public final AppModulesComposeActivity activity;

    public AppModulesCallback(final AppModulesComposeActivity activity) {
        this.activity = activity;
    }

    public void onLoadResult(int code, String msg, ArrayList modules) {
        if (code == 200) {
            // A null list is stored as an empty list, so anything reading modulesState always gets
            // a List.
            activity.modulesState.setValue(modules == null ? (Object) EmptyList.INSTANCE : modules);
            return;
        }
        // Any code but 200 leaves modulesState unchanged, and the toast shows msg, or a fixed
        // fallback text when msg is null.
        String message = msg == null ? "加载失败" : msg;
        Toast toast = Toast.makeText(AppContextHolder.INSTANCE.getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 400);
        toast.show();
    }

    @Override
    public void onClick(int code) {
        if (code == 1) {
            AppModulesComposeActivity context = activity;
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getApplication().getPackageName());
            if (launchIntent != null) {
                // These flags start the launch activity in a new task and clear the existing one.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            // Restart the app so the module changes take effect
            context.startActivity(launchIntent);
            Process.killProcess(Process.myPid());
        }
    }
}
