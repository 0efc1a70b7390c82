// Stand-in for the vivo push SDK's register/bind result command (the vendor SDK is not served
// here): token = the push token the service gave the app.
package command;

import android.content.Intent;

public class RegisterCommand extends AppCommand {
    public String token;

    public RegisterCommand(int command) {
        super(command);
    }

    @Override
    public void readFrom(Intent intent) {
        super.readFrom(intent);
        token = intent.getStringExtra("app_id_token");
    }
}
