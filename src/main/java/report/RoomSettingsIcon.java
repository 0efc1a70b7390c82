/*
 * Builds a ReportCommand of the given reportType with the message id and, when the manifest gives
 * one, the remote app id as string params, and sends it through the shared PushClientManager.
 */
package report;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import app.push2.PushClientManager;
import pushutil.ManifestConfig;

/** Reports what happened to a pushed message to the push service (a ReportCommand of reportType). */
public final class RoomSettingsIcon {
    private RoomSettingsIcon() {
    }

    public static void report(Context context, long messageId, long reportType) {
        ReportCommand command = new ReportCommand(reportType);
        HashMap<String, String> params = new HashMap<>();
        params.put("messageID", String.valueOf(messageId));
        String appId = ManifestConfig.getRemoteAppId(context, context.getPackageName());
        // A null or empty app id is left out of the params rather than sent empty.
        if (!TextUtils.isEmpty(appId)) {
            params.put("remoteAppId", appId);
        }
        command.params = params;
        PushClientManager.getInstance().sendCommand(command);
    }
}
