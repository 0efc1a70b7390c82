// Stand-in for com.google.common.collect.v8_2, a shrunk name holding the backport of
// ExecutorService.close() (Java 19+) that the build used: y(executor) shuts the executor down and
// waits for its tasks to end, keeping the caller's interrupt.
package com.google.common.collect;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class v8_2 {
    private v8_2() {
    }

    public static void y(ExecutorService executor) {
        boolean terminated = executor.isTerminated();
        if (terminated) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
