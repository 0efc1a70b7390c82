/*
 * Runs one upload callback taken from a Triple of optional Function2 callbacks, reading its values
 * from an UploadProgress. Kind 0 passes clientMsgNo and result to the second callback. Any other
 * kind passes clientMsgNo and a whole percentage to the first. If the Triple or the chosen
 * callback is missing, nothing happens.
 */
package upload;

import kotlin.Triple;

import kotlin.jvm.functions.Function2;

public final class ProgressCallbackTask implements Runnable {
    public final Triple callbacks;
    public final UploadProgress state;
    public final int kind;

    public ProgressCallbackTask(Triple callbacks, UploadProgress state, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final Triple callback = this.callbacks;
                if (callback != null) {
                    Function2 callback2 = (Function2) callback.getSecond();
                    if (callback2 != null) {
                        UploadProgress state = this.state;
                        callback2.invoke(state.clientMsgNo, state.result);
                    }
                }
                break;
            }
            default: {
                final Triple callback = this.callbacks;
                if (callback != null) {
                    Function2 callback2 = (Function2) callback.getFirst();
                    if (callback2 != null) {
                        UploadProgress state = this.state;
                        // Multiplying by 1.0F makes the division floating point, so 512 of 2048
                        // gives 0.25 and then 25, rather than 0. The int cast drops any fraction.
                        callback2.invoke(state.clientMsgNo, (int) (state.progress * 1.0F / state.maxLength * 100));
                    }
                }
                break;
            }
        }
    }
}
