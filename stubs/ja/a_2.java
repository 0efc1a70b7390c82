// Stand-in for ja.a_2, zxing-lite's DecodeConfig (com.king.zxing) as the shrunk code fills it:
// a = the decode hints, b = full-area scan, c = the analyse-area ratio. toDecodeConfig() hands the
// values to a real DecodeConfig.
package ja;

import com.google.zxing.DecodeHintType;
import com.king.zxing.DecodeConfig;

import java.util.Map;

public class a_2 {
    public Map<DecodeHintType, Object> a = b_2.c;
    public boolean b;
    public float c = DecodeConfig.DEFAULT_AREA_RECT_RATIO;

    public DecodeConfig toDecodeConfig() {
        return new DecodeConfig().setHints(a).setFullAreaScan(b).setAreaRectRatio(c);
    }
}
