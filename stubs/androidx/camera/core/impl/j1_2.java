// Stands in for androidx.camera.core.impl.j1_2, CameraX's Quirks (the device quirks in force) under
// its shrunk name, handing on to the library's class.
package androidx.camera.core.impl;

import java.util.List;

public class j1_2 extends Quirks {
    public j1_2(List<Quirk> quirks) {
        super(quirks);
    }
}
