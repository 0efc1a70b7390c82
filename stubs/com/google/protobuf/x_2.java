// Stand-in for com.google.protobuf.x_2, protobuf-lite's CodedOutputStream size helpers as the
// shrunk code calls them: j = computeTagSize(field number), l = computeUInt32SizeNoTag(value).
package com.google.protobuf;

public final class x_2 {
    private x_2() {
    }

    public static int j(int fieldNumber) {
        return CodedOutputStream.computeTagSize(fieldNumber);
    }

    public static int l(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
