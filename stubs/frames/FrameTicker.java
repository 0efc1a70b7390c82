// Stand-in for the animation library's shrunk Choreographer frame callback of its frame provider
// (com.google.common.reflect.x_2, kind 18: public field first = the dispatcher, second = the
// Choreographer): each frame is handed on to the dispatcher when it takes frame callbacks.
// The provider's class is the app's merged holder, so its field is read by name.
package frames;

import android.view.Choreographer;

public final class FrameTicker implements Choreographer.FrameCallback {
    private final Object provider;

    public FrameTicker(Object provider) {
        this.provider = provider;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        Object dispatcher;
        try {
            dispatcher = provider.getClass().getField("first").get(provider);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("frame provider without a dispatcher", e);
        }
        if (dispatcher instanceof Choreographer.FrameCallback) {
            ((Choreographer.FrameCallback) dispatcher).doFrame(frameTimeNanos);
        }
    }
}
