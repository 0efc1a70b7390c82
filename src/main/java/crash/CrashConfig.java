package crash;

/**
 * The crash/performance report settings the push server sends (action_cr_config): whether event
 * and performance reports are on (1/0) and how often (seconds), the app's version code, and the
 * largest report file. Made by CrashConfigBuilder.
 */
public final class CrashConfig {
    public final int eventSwitch;
    public final long eventFrequency;
    public final int perfSwitch;
    public final long perfFrequency;
    public final int versionCode;
    public final int eventEnabled;
    public final long maxFileSize;
    public final String packageName;

    CrashConfig(CrashConfigBuilder builder, String packageName) {
        this.eventSwitch = builder.eventSwitch;
        this.eventFrequency = builder.eventFrequency;
        this.perfSwitch = builder.perfSwitch;
        this.perfFrequency = builder.perfFrequency;
        this.versionCode = builder.versionCode;
        this.eventEnabled = builder.eventEnabled;
        this.maxFileSize = builder.maxFileSize;
        this.packageName = packageName;
    }

    public static CrashConfigBuilder builder() {
        return new CrashConfigBuilder();
    }

    public boolean eventsOn() {
        return eventSwitch == 1 && eventEnabled == 1 && eventFrequency > 0;
    }

    public boolean perfOn() {
        return perfSwitch == 1 && perfFrequency > 0;
    }
}
