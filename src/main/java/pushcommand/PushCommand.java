package pushcommand;

import android.os.Bundle;

/**
 * A command of the push client to the push service: its method code and type, written into the
 * extras of the intent that carries it.
 */
public abstract class PushCommand {
    public final int code;
    public final int type;

    protected PushCommand(int code, int type) {
        this.code = code;
        this.type = type;
    }

    public void writeTo(Bundle bundle) {
        bundle.putInt("command", code);
        bundle.putInt("command_type", type);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + code + ")";
    }
}
