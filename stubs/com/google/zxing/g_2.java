// Stands in for com.google.zxing.g_2, zxing's Reader under its shrunk name as the first commit's
// copy of the MaxiCode reader (decoder/maxicode/MaxiCodeReader) implements it: a = decode(image,
// hints), reset = reset.
package com.google.zxing;

import java.util.Map;

public interface g_2 {
    h_2 a(a_2 image, Map hints) throws ChecksumException, FormatException, NotFoundException;

    void reset();
}
