/*
 * Value pair of two collapse flags, one for the video area and one for the roadmap area, with
 * value-based equality, hashing and text.
 */
package com.cyrovio.live.viewmodel;

public final class ZoneState {
    public final boolean roadmapCollapsed;
    public final boolean videoCollapsed;

    /**
     * The first argument is the video flag and the second is the roadmap flag, which is the
     * reverse of the field declaration order.
     */
    public ZoneState(boolean z, boolean z2) {
        this.videoCollapsed = z;
        this.roadmapCollapsed = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoneState)) {
            return false;
        }
        ZoneState zoneState = (ZoneState) obj;
        if (this.videoCollapsed != zoneState.videoCollapsed) {
            return false;
        }
        return this.roadmapCollapsed == zoneState.roadmapCollapsed;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. So (true, false) hashes to
        // 1231*31+1237 = 39398, while (false, true) gives 39578.
        return Boolean.hashCode(this.videoCollapsed) * 31 + Boolean.hashCode(this.roadmapCollapsed);
    }

    @Override
    public final String toString() {
        return "ZoneState(videoCollapsed=" + this.videoCollapsed + ", roadmapCollapsed=" + this.roadmapCollapsed + ")";
    }
}
