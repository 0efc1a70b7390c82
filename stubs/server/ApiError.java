// Stands in for the backend's error replies: HTTP 400 with {"status":..,"msg":..} (plus any extra
// fields, e.g. uid/phone for a login that needs an SMS check), or 401 for a missing/stale token.
package server;

import com.google.gson.JsonObject;

/** A refused request; the HTTP layer turns it into the error body the app's ResponseObserver reads. */
public final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public final int httpCode;
    public final int status;
    public final JsonObject extra;

    public ApiError(int httpCode, int status, String msg, JsonObject extra) {
        super(msg);
        this.httpCode = httpCode;
        this.status = status;
        this.extra = extra;
    }

    /** HTTP 400 whose body carries [status] and [msg]. */
    public static ApiError bad(int status, String msg) {
        return new ApiError(400, status, msg, null);
    }

    public static ApiError bad(String msg) {
        return new ApiError(400, 400, msg, null);
    }

    public static ApiError unauthorized() {
        return new ApiError(401, 401, "请重新登录", null);
    }

    public static ApiError notFound(String msg) {
        return new ApiError(404, 404, msg, null);
    }

    public JsonObject body() {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", getMessage());
        if (extra != null) {
            for (String k : extra.keySet()) o.add(k, extra.get(k));
        }
        return o;
    }
}
