package app.camera;

import androidx.camera.core.impl.i1_2;
import androidx.camera.core.impl.j1_2;
import androidx.camera.core.impl.utils.e_2;
import java.util.concurrent.Executor;

import results.ResultFactory;

import tasks.ExecutorTask;

/**
 * The registration below runs exactly once, when this class is first initialized.
 */
public abstract class CameraInitializer {
    /**
     * volatile, so a value written on one thread is visible to readers on others without locking.
     */
    public static volatile j1_2 configProvider;

    static {
        // Registers a callback on the shared i1_2 instance, run on the executor from e_2.k().
        i1_2 registry = i1_2.c;
        java.util.concurrent.Executor executor = e_2.k();
        ResultFactory factory = new ResultFactory(4);
        registry.a.a(executor, new ExecutorTask(factory, 9));
    }
}
