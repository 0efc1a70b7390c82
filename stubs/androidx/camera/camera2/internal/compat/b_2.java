// Stands in for CameraX's shrunk b_2: the task that sets a GL processor's renderer up for a dynamic
// range on the processor's thread and then completes the init future (its completer j_2).
package androidx.camera.camera2.internal.compat;

import androidx.camera.core.y_2;
import androidx.concurrent.futures.j_2;

import glrender.GlProcessor;

public final class b_2 implements Runnable {
    public final GlProcessor processor;
    public final y_2 range;
    public final j_2 completer;

    public b_2(GlProcessor processor, y_2 range, j_2 completer) {
        this.processor = processor;
        this.range = range;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            processor.initRenderer(range);
            completer.a(null);
        } catch (RuntimeException e) {
            completer.c(e);
        }
    }
}
