/*
 * Passes every uncaught exception on to the handler that was installed before this one.
 */
package com.cyrovio;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

        public final Thread.UncaughtExceptionHandler previousHandler;

        public CrashHandler(Thread.UncaughtExceptionHandler previousHandler) {
            this.previousHandler = previousHandler;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            int i = TSApplication.stabilityParams;
            // Delegate to the handler that was installed before this one
            if (previousHandler != null) {
                // With no previous handler the exception goes no further, and nothing here ends
                // the process.
                previousHandler.uncaughtException(t, e);
            }
        }
    }
