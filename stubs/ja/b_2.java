// Stand-in for ja.b_2, zxing-lite's DecodeFormatManager (com.king.zxing): b = QR_CODE_HINTS,
// c = DEFAULT_HINTS (the scan screen sets c, then b).
package ja;

import com.google.zxing.DecodeHintType;
import com.king.zxing.DecodeFormatManager;

import java.util.Map;

public final class b_2 {
    public static final Map<DecodeHintType, Object> b = DecodeFormatManager.QR_CODE_HINTS;
    public static final Map<DecodeHintType, Object> c = DecodeFormatManager.DEFAULT_HINTS;

    private b_2() {
    }
}
