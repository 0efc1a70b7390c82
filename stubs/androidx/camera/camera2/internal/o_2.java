// Stands in for CameraX's shrunk o_2, a capture request's completion listener: c = the completer
// its future resolves through.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.j_2;

public final class o_2 {
    public volatile j_2 c;
}
