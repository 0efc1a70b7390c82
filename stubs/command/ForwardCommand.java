// Stand-in for the vivo push SDK's ForwardCommand (the vendor SDK is not served here): a command the push service forwards to the app's receiver as is, with its
// extras.
package command;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.v1_2;

public class ForwardCommand extends v1_2 {
    public Bundle extras = new Bundle();

    public ForwardCommand(int command) {
        super(command);
    }

    @Override
    public void readFrom(Intent intent) {
        if (intent.getExtras() != null) {
            extras = new Bundle(intent.getExtras());
        }
    }
}
