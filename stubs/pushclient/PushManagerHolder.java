// Stand-in for the OPPO/HeyTap push SDK's holder of its push service object (the vendor SDK is not
// served here). instance is null until a push manager is set up.
package pushclient;

public final class PushManagerHolder {
    public static volatile PushManager instance;

    private PushManagerHolder() {
    }
}
