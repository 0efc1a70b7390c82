package tasks;

import androidx.core.util.Consumer;

/**
 * Observers of an observable state (androidx.camera.core.impl.a1_2), told apart by kind. Kind 9:
 * hands every new state on to the consumer in target (the quirk settings observer of
 * app.camera.CameraInitializer).
 */
public final class ExecutorTask implements Consumer<Object> {

    public final Object target;
    public final int kind;

    public ExecutorTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object state) {
        if (kind != 9) {
            throw new IllegalStateException("ExecutorTask: no kind " + kind);
        }
        ((Consumer<Object>) target).accept(state);
    }
}
