// Stand-in for command.CommandWorker, the vivo push SDK's worker that hands the push service's
// intents to the app's receiver (the vendor SDK is not served here; its handler is session.s,
// kind 12): context, the worker's name (intents of the "CommandService" worker must pass the
// security check), the receiver class found for the intents' action; messageCommands = the commands
// that deliver a message (3 pass-through, 4 notification); findReceiver = the app's receiver class
// for an action.
package command;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Arrays;
import java.util.List;

public class CommandWorker {
    public static final List<Integer> messageCommands = Arrays.asList(3, 4);

    public final Context context;
    public final String workerName;
    public String receiverClassName;

    public CommandWorker(Context context, String workerName) {
        this.context = context;
        this.workerName = workerName;
    }

    /** The first receiver class of pkg declared for action, or null. */
    public static String findReceiver(Context context, String pkg, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(pkg);
        try {
            List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 64);
            if (receivers != null && !receivers.isEmpty() && receivers.get(0).activityInfo != null) {
                return receivers.get(0).activityInfo.name;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
