package glrender;

import androidx.camera.core.y_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for CameraX's GL surface processor (a renderer, not rebuilt here): its own thread, on which
 * {@link #runSafely} runs a task and runs the failure action instead when the task throws, and the
 * dynamic range its renderer was set up for.
 */
public class GlProcessor {
    private final ExecutorService glThread = Executors.newSingleThreadExecutor();
    public volatile y_2 dynamicRange;

    public void runSafely(Runnable task, Runnable onFailure) {
        glThread.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                onFailure.run();
            }
        });
    }

    /** Sets the renderer up for the range. */
    public void initRenderer(y_2 range) {
        dynamicRange = range;
    }
}
