// Stand-in for the image loader's shrunk byte buffer helper: resetPosition rewinds the buffer to
// position 0 and hands the same buffer back (null stays null).
package buffers;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferHelpers {
    private BufferHelpers() {
    }

    public static ByteBuffer resetPosition(ByteBuffer buffer) {
        if (buffer != null) {
            ((Buffer) buffer).position(0);
        }
        return buffer;
    }
}
