/*
 * Singleton load state that reads as "Loading". All instances compare equal and share one fixed
 * hash code.
 */
package com.cyrovio.live.viewmodel;

public final class LoadingState2 implements LoadState {
    public static final LoadingState2 instance = new LoadingState2();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any LoadingState2 counts as equal, because the type carries no fields.
        if (!(obj instanceof LoadingState2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 194137249;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
