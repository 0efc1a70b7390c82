// Stand-in for core.PushManager, the vivo push SDK's entry that runs a client command (the vendor
// SDK is not served here): execute(command) sends it to the push service through the client,
// app.push2.PushClientManager.
package core;

import app.push2.PushClientManager;
import pushcommand.PushCommand;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void execute(PushCommand command) {
        PushClientManager.getInstance().sendCommand(command);
    }
}
