// Stand-in for the image loader's shrunk header parser utilities: getType asks each reader in turn
// (each from position 0) and gives the first known type, UNKNOWN when none knows it or the buffer
// is null.
package imaging;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import headers.HeaderReader;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

public final class HeaderTypes {
    private HeaderTypes() {
    }

    public static ImageType getType(List readers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }
        for (Object reader : readers) {
            try {
                ImageType type = ((HeaderReader) reader).getType(buffer);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                ((Buffer) buffer).position(0);
            }
        }
        return ImageType.UNKNOWN;
    }
}
