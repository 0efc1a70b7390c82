// Stands in for androidx.camera.camera2.internal.c0_2, a Camera2 step run later under its shrunk name;
// kind 1 is the timeout of com.google.common.reflect.x_2's kind 2: it sets that holder's flag (second).
package androidx.camera.camera2.internal;

import com.google.common.reflect.x_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class c0_2 implements Runnable {
    private final Object target;
    private final int kind;

    public c0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((AtomicBoolean) ((x_2) target).second).set(true);
        }
    }
}
