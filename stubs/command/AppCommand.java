// Stand-in for the vivo push SDK's command answering an app request (the vendor SDK is not served
// here): id = the request it answers, code = the result code (0 = success).
package command;

import android.content.Intent;

import androidx.core.view.v1_2;

public class AppCommand extends v1_2 {
    public String id;
    public int code;

    public AppCommand(int command) {
        super(command);
    }

    @Override
    public void readFrom(Intent intent) {
        id = intent.getStringExtra("req_id");
        code = intent.getIntExtra("status_msg_code", code);
    }
}
