/*
 * Passes queued CmdMessage objects to the IM SDK's command manager, one per timer tick; the
 * one-element index and timers arrays share the cursor and the timer with whoever schedules the
 * task.
 */
package app.chat;

import com.cyrovio.imsdk.WKIM;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public final class CmdDispatchTask extends TimerTask {
    public final int[] index;
    public final ArrayList messages;
    public final Timer[] timers;

    public CmdDispatchTask(int[] index, ArrayList messages, Timer[] timers) {
        super();
        this.index = index;
        this.messages = messages;
        this.timers = timers;
    }

    @Override
    public final void run() {
        // Stop the timer once the last queued message is being handled.
        if(this.index[0] == this.messages.size() - 1) {
            // Cancelling still lets this run finish, so the last message is handled below; with an
            // empty list the check never matches and get(0) throws.
            this.timers[0].cancel();
            this.timers[0] = null;
        }

        WKIM.getInstance().getCMDManager().handleCMD(((CmdMessage) this.messages.get(this.index[0])).cmd, ((CmdMessage) this.messages.get(this.index[0])).data, ((CmdMessage) this.messages.get(this.index[0])).param);
        ++this.index[0];
    }
}
