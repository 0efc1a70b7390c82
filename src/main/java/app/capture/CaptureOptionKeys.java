package app.capture;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.Config;

/**
 * The camera config option under which a capture request key's value is kept.
 */
public final class CaptureOptionKeys {
    private CaptureOptionKeys() {
    }

    public static Config.Option<Object> forKey(CaptureRequest.Key<?> key) {
        return Camera2ImplConfig.createCaptureRequestOption(key);
    }
}
