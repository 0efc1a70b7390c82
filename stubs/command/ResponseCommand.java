// Stand-in for the vivo push SDK's ResponseCommand (the vendor SDK is not served here): a reply of the push service to a request of the app, handed to the receiver, with its
// extras.
package command;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.v1_2;

public class ResponseCommand extends v1_2 {
    public Bundle extras = new Bundle();

    public ResponseCommand(int command) {
        super(command);
    }

    @Override
    public void readFrom(Intent intent) {
        if (intent.getExtras() != null) {
            extras = new Bundle(intent.getExtras());
        }
    }
}
