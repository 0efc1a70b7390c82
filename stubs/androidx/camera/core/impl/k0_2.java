// Stands in for CameraX's shrunk k0_2 (kind 0): the callback that passes a finished future's outcome
// on to a CallbackToFutureAdapter completer (j_2).
package androidx.camera.core.impl;

import androidx.concurrent.futures.j_2;

import futures.FutureListener;

public final class k0_2 implements FutureListener.Callback {
    public final j_2 completer;
    public final int kind;

    public k0_2(j_2 completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        completer.a(value);
    }

    @Override
    public void onFailure(Throwable error) {
        completer.c(error);
    }
}
