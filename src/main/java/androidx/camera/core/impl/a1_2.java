package androidx.camera.core.impl;

import androidx.core.util.Consumer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * An observable state: a(executor, observer) adds an observer that gets the current state at once
 * and every later one, each on its own executor; b(state) sets a new state. An observer is a
 * Consumer of the state, or a Runnable run on each change.
 */
public final class a1_2 {
    private final Map<Object, Executor> observers = new LinkedHashMap<>();
    private Object state;

    public a1_2(Object initial) {
        this.state = initial;
    }

    public void a(Executor executor, Object observer) {
        Object current;
        synchronized (this) {
            observers.put(observer, executor);
            current = state;
        }
        deliver(executor, observer, current);
    }

    public void b(Object newState) {
        Map<Object, Executor> targets;
        synchronized (this) {
            state = newState;
            targets = new LinkedHashMap<>(observers);
        }
        for (Map.Entry<Object, Executor> entry : targets.entrySet()) {
            deliver(entry.getValue(), entry.getKey(), newState);
        }
    }

    public synchronized Object c() {
        return state;
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Executor executor, Object observer, Object value) {
        executor.execute(() -> {
            if (observer instanceof Consumer) {
                ((Consumer<Object>) observer).accept(value);
            } else if (observer instanceof Runnable) {
                ((Runnable) observer).run();
            }
        });
    }
}
