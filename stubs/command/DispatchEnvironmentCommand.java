// Stand-in for the vivo push SDK's command naming the push environment and area the app is served
// from (the vendor SDK is not served here).
package command;

import android.content.Intent;

import androidx.core.view.v1_2;

public class DispatchEnvironmentCommand extends v1_2 {
    public int environment;
    public int area;

    public DispatchEnvironmentCommand(int command) {
        super(command);
    }

    @Override
    public void readFrom(Intent intent) {
        environment = intent.getIntExtra("key_dispatch_environment", 1);
        area = intent.getIntExtra("key_dispatch_area", 1);
    }
}
