/*
 * Bottom sheet action that deletes one log file by its path and then has the activity reload its
 * log list. The reload also runs when the file was already gone.
 */
package com.cyrovio.uikit.setting;

import com.cyrovio.base.entity.BottomSheetItem;

import java.io.File;

public final class DeleteLogClick implements BottomSheetItem.IBottomSheetClick {
    public final LogFileInfo logFile;
    public final ErrorLogsComposeActivity activity;

    public DeleteLogClick(final LogFileInfo log, final ErrorLogsComposeActivity activity) {
        this.logFile = log;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        File file = new File(logFile.path);
        if (file.exists()) {
            file.delete();
        }
        activity.loadLogs();
    }
}
