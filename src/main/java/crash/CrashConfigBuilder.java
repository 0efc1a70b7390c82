package crash;

import android.content.Context;

/**
 * Builds a CrashConfig; unset values are reports off, once a day, 1 MB files.
 */
public final class CrashConfigBuilder {
    public int eventSwitch;
    public long eventFrequency = 86400L;
    public int perfSwitch;
    public long perfFrequency = 86400L;
    public int versionCode;
    public int eventEnabled = 1;
    public long maxFileSize = 1048576L;

    public CrashConfig build(Context context) {
        return new CrashConfig(this, context.getPackageName());
    }
}
