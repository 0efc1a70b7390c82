// Stand-in for ka.a_2, zxing-lite's MultiFormatAnalyzer (com.king.zxing.analyze) built from the
// shrunk DecodeConfig (ja.a_2).
package ka;

import com.king.zxing.analyze.MultiFormatAnalyzer;

public class a_2 extends MultiFormatAnalyzer {
    public a_2(ja.a_2 config) {
        super(config.toDecodeConfig());
    }
}
