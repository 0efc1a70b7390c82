// Stands in for com.google.zxing.datamatrix.decoder.e_2, zxing's Data Matrix Version under its
// shrunk name: a = the library's Version, b / c = symbol rows / columns, d / e = data region rows /
// columns; h = every version the library knows (48 in zxing 3.5), in version-number order.
package com.google.zxing.datamatrix.decoder;

import com.google.zxing.FormatException;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public static final e_2[] h = buildVersions();

    public final Version a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;

    public e_2(Version version) {
        this.a = version;
        this.b = version.getSymbolSizeRows();
        this.c = version.getSymbolSizeColumns();
        this.d = version.getDataRegionSizeRows();
        this.e = version.getDataRegionSizeColumns();
    }

    private static e_2[] buildVersions() {
        List<e_2> versions = new ArrayList<>();
        for (int rows = 8; rows <= 144; rows += 2) {
            for (int columns = 8; columns <= 144; columns += 2) {
                try {
                    versions.add(new e_2(Version.getVersionForDimensions(rows, columns)));
                } catch (FormatException e) {
                    // no symbol of this size
                }
            }
        }
        versions.sort((x, y) -> Integer.compare(x.a.getVersionNumber(), y.a.getVersionNumber()));
        return versions.toArray(new e_2[0]);
    }
}
