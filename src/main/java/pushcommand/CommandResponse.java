package pushcommand;

import android.os.Bundle;

/** The client's answer to the push service: a result code (0 = fine). */
public class CommandResponse extends PushCommand {
    public final int result;

    public CommandResponse(int result, int type) {
        super(2000, type);
        this.result = result;
    }

    @Override
    public void writeTo(Bundle bundle) {
        super.writeTo(bundle);
        bundle.putInt("result", result);
    }
}
