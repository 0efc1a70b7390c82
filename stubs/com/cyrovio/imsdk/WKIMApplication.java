// Stand-in for the IM SDK (not served): the SDK's process state: context, signed-in uid/token and the
// database of that uid.
package com.cyrovio.imsdk;

import android.content.Context;

import com.cyrovio.imsdk.db.WKDBHelper;

public final class WKIMApplication {
    private static final WKIMApplication INSTANCE = new WKIMApplication();
    private Context context;
    private String uid = "";
    private String token = "";
    private WKDBHelper dbHelper;
    private ILoginInfo loginInfo;

    /** Where the SDK reads the signed-in uid and token again before each connect (set by the app). */
    public interface ILoginInfo {
        String getUid();

        String getToken();
    }

    private WKIMApplication() {
    }

    public static WKIMApplication getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String uid, String token) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String newUid = uid == null ? "" : uid;
        if (!newUid.equals(this.uid)) {
            if (dbHelper != null) {
                dbHelper.close();
                dbHelper = null;
            }
            WKIM.getInstance().getChannelManager().clearCache();
            WKIM.getInstance().getChannelMembersManager().clearCache();
        }
        this.uid = newUid;
        this.token = token == null ? "" : token;
    }

    public void setLoginInfo(ILoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    /** Takes the app's current uid/token (switching the database when the uid changed). */
    public void refreshLogin() {
        ILoginInfo info = loginInfo;
        if (info != null && context != null) {
            init(context, info.getUid(), info.getToken());
        }
    }

    public Context getContext() {
        return context;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    /** The database of the signed-in uid, opened on first use. */
    public synchronized WKDBHelper getDbHelper() {
        if (dbHelper == null) {
            if (context == null) {
                throw new IllegalStateException("WKIM.init(context, uid, token) was not called");
            }
            dbHelper = new WKDBHelper(context, uid);
        }
        return dbHelper;
    }

    public synchronized void closeDb() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }
}
