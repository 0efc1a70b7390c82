package app.jobs;

/**
 * The push service's fallback host: the push server's own host (ServerConfig), which the host queries
 * go to while the service is in fallback mode (GslbResolver).
 */
public final class FriendBadge {
    private FriendBadge() {
    }

    public static String getFallbackHost() {
        return ServerConfig.getHost();
    }
}
