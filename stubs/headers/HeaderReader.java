// Stand-in for the image loader's shrunk image header parser: getType names the image format,
// readOrientation gives the EXIF orientation (-1 when unknown), hasAlpha whether the image has
// an alpha channel; each reads the buffer from its current position.
package headers;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface HeaderReader {
    ImageType getType(ByteBuffer buffer) throws IOException;

    int readOrientation(ByteBuffer buffer, Object arrayPool) throws IOException;

    boolean hasAlpha(ByteBuffer buffer, Object arrayPool) throws IOException;
}
