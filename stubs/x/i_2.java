// Stand-in for x.i_2, CameraX's TargetConfig (androidx.camera.core.internal): X0 = OPTION_TARGET_NAME.
package x;

import androidx.camera.core.impl.Config;
import androidx.camera.core.internal.TargetConfig;

public final class i_2 {
    public static final Config.Option<String> X0 = TargetConfig.OPTION_TARGET_NAME;

    private i_2() {
    }
}
