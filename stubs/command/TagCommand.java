// Stand-in for the vivo push SDK's tag/alias result command (the vendor SDK is not served here):
// the entries set and failed, each "tag/NAME" or "ali/NAME".
package command;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class TagCommand extends AppCommand {
    public List<String> successList = new ArrayList<>();
    public List<String> failList = new ArrayList<>();

    public TagCommand(int command) {
        super(command);
    }

    @Override
    public void readFrom(Intent intent) {
        super.readFrom(intent);
        ArrayList<String> ok = intent.getStringArrayListExtra("content");
        ArrayList<String> failed = intent.getStringArrayListExtra("error_msg");
        if (ok != null) successList = ok;
        if (failed != null) failList = failed;
    }
}
