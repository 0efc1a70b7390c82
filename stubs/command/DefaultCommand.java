// Stand-in for the vivo push SDK's DefaultCommand (the vendor SDK is not served here): any other command, handed to the app's receiver, with its
// extras.
package command;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.v1_2;

public class DefaultCommand extends v1_2 {
    public Bundle extras = new Bundle();

    public DefaultCommand(int command) {
        super(command);
    }

    @Override
    public void readFrom(Intent intent) {
        if (intent.getExtras() != null) {
            extras = new Bundle(intent.getExtras());
        }
    }
}
