// Stands in for browser.CallerInfo, MediaSessionManager.RemoteUserInfo of the media library under a
// shrunk name (the served class is final): the controller that sent a media session command, by
// package, pid and uid.
package browser;

import androidx.media.MediaSessionManager;

public final class CallerInfo {
    public final String packageName;
    public final int pid;
    public final int uid;

    public CallerInfo(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }

    /** The same controller as the served library names it. */
    public MediaSessionManager.RemoteUserInfo toRemoteUserInfo() {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
