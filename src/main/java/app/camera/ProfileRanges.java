package app.camera;

import android.hardware.camera2.params.DynamicRangeProfiles;

import androidx.annotation.RequiresApi;

import java.util.Collections;
import java.util.Set;

/**
 * The dynamic ranges a camera reports (API 33+): its supported profiles and which of them need
 * the camera to themselves.
 */
@RequiresApi(33)
public final class ProfileRanges {
    public final DynamicRangeProfiles profiles;

    public ProfileRanges(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }

    public Set<Long> getSupportedProfiles() {
        return Collections.unmodifiableSet(profiles.getSupportedProfiles());
    }

    public boolean isExtraLatencyPresent(long profile) {
        return profiles.isExtraLatencyPresent(profile);
    }
}
