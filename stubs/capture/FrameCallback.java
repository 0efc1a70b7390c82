// Stand-in for the camera library's shrunk listener told of captured frames that the zero-shutter
// ring buffer (com.google.common.reflect.x_2, kind 1) keeps or drops; the buffer calls no member of it.
package capture;

public interface FrameCallback {
}
