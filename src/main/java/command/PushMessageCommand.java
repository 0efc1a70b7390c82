package command;

import android.os.Bundle;

import pushcommand.PushCommand;

/** Tells the push service that the app received message messageId (a message or a notification). */
public class PushMessageCommand extends PushCommand {
    public static final int COMMAND = 2018;

    public final String messageId;

    public PushMessageCommand(String messageId) {
        super(COMMAND, 0);
        this.messageId = messageId;
    }

    @Override
    public void writeTo(Bundle bundle) {
        super.writeTo(bundle);
        bundle.putString("message_id", messageId);
    }
}
