/*
 * Static helpers for Android media routing builders. They create route discovery preferences and
 * route builders, add features and extras to route builders, and add route IDs to a routing
 * session builder's selectable, deselectable and transferable lists. Apart from two empty methods,
 * each forwards its arguments to a single builder constructor or call. The caller keeps the
 * builder and must call build on it.
 */
package media;

import android.media.MediaRoute2Info;
import android.media.RouteDiscoveryPreference;
import android.media.RoutingSessionInfo;
import android.os.Bundle;

import java.util.ArrayList;

public abstract class AppContext {
    /**
     * Passes false as the builder's active-scan flag, so it matches the two-argument overload
     * called with false.
     */
    public static RouteDiscoveryPreference.Builder createDiscoveryPreference(ArrayList<String> routeTypes) {
        return new RouteDiscoveryPreference.Builder(routeTypes, false);
    }

    public static RouteDiscoveryPreference.Builder createDiscoveryPreference(ArrayList<String> routeTypes, boolean active) {
        return new RouteDiscoveryPreference.Builder(routeTypes, active);
    }

    /**
     * Both methods have empty bodies, so calling either has no effect.
     */
    public static void noOp() {}
    public static void noOpAlt() {}

    public static void addEmptyFeature(MediaRoute2Info.Builder builder) {
        // Adds this string literal as given, not a MediaRoute2Info feature constant.
        builder.addFeature("android.media.route.feature.EMPTY");
    }

    public static void addRemoteAudioFeature(MediaRoute2Info.Builder builder) {
        builder.addFeature(MediaRoute2Info.FEATURE_REMOTE_AUDIO_PLAYBACK);
    }

    public static void addRemoteVideoFeature(MediaRoute2Info.Builder builder) {
        builder.addFeature(MediaRoute2Info.FEATURE_REMOTE_VIDEO_PLAYBACK);
    }

    public static void addRemoteGroupPlaybackFeature(MediaRoute2Info.Builder builder) {
        builder.addFeature(MediaRoute2Info.FEATURE_REMOTE_GROUP_PLAYBACK);
    }

    public static MediaRoute2Info.Builder createRouteBuilder(String id, String name) {
        return new MediaRoute2Info.Builder(id, name);
    }

    public static void setExtras(MediaRoute2Info.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void addSelectableRoute(RoutingSessionInfo.Builder builder, String id) {
        builder.addSelectableRoute(id);
    }

    public static void addDeselectableRoute(RoutingSessionInfo.Builder builder, String id) {
        builder.addDeselectableRoute(id);
    }

    public static void addTransferableRoute(RoutingSessionInfo.Builder builder, String id) {
        builder.addTransferableRoute(id);
    }
}
