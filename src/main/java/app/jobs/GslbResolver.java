/*
 * Overrides e0_2.d so that the sid argument is replaced by FriendBadge.getFallbackHost() whenever
 * a3_2.a.b is set; otherwise sid passes through unchanged.
 */
package app.jobs;

import app.chat.util.ChatUtils;
import com.xiaomi.push.a3_2;
import com.xiaomi.push.e0_2;
import com.xiaomi.push.e3_2;
import com.xiaomi.push.fh;
import com.xiaomi.push.s;
import com.xiaomi.push.service.XMPushService;

import java.io.IOException;
import java.util.ArrayList;

public final class GslbResolver extends e0_2 {
    @Override
    public final String d(ArrayList host, String str, String sid, boolean fromCache) {
        try {
            String b = super.d(host, str, a3_2.a.b ? FriendBadge.getFallbackHost() : sid, fromCache);
            return b;
        } catch (Throwable e) {
            // I/O failures are reported as GSLB errors; every failure is rethrown unchanged
            if (e instanceof IOException) {
                // The second argument of the report is 1 when s.h(e0_2.h) is true and 0 otherwise.
                int i = s.h(e0_2.h) ? 1 : 0;
                e3_2.f(fh.GSLB_ERR.a(), i, null);
            }
            throw rethrow(e);
        }
    }

    public GslbResolver(XMPushService service, ChatUtils chatUtils, String str, String str2) {
        super(service, chatUtils, str, str2);
    }

    /**
     * The unchecked generic cast lets a checked Throwable be thrown without declaring it. The
     * method never returns normally, and its return type lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
