// Stands in for com.google.zxing.h_2, zxing's Result under its shrunk name (the library's class is
// final, so this holds one): the decoded text, raw bytes, points and format; b = putMetadata.
package com.google.zxing;

public final class h_2 {
    public final Result result;

    public h_2(String text, byte[] rawBytes, i_2[] resultPoints, BarcodeFormat format) {
        this.result = new Result(text, rawBytes, resultPoints, format);
    }

    public void b(ResultMetadataType type, Object value) {
        result.putMetadata(type, value);
    }
}
