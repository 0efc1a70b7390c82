package app.channel;

import java.util.HashMap;
import java.util.Map;

/**
 * A handler of scan results (the "wk_scan" category, wrapped in a FunctionListResult): told the
 * type and data of a scanned code, it answers whether it took it. Implementations override
 * onScanResult or handleAuthCodeMessage; callers use handle.
 */
public interface ChatListener {
    default boolean onScanResult(HashMap<String, Object> map) {
        return handleAuthCodeMessage(map);
    }

    default boolean handleAuthCodeMessage(HashMap<String, Object> map) {
        return false;
    }

    default boolean handle(Map<String, Object> map) {
        return onScanResult(map instanceof HashMap ? (HashMap<String, Object>) map : new HashMap<>(map));
    }
}
