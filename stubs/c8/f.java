// Stand-in for c8.f, the Xiaomi MiPush SDK's handling of a message on push channel 5 inside the
// app's own process (the vendor SDK is not served here): q hands the raw packet to the app's push
// receiver as the broadcast "com.xiaomi.mipush.RECEIVE_MESSAGE" within the package.
package c8;

import android.content.Context;
import android.content.Intent;

public final class f {
    private f() {
    }

    public static void q(Context context, byte[] rawPacket, int length) {
        if (rawPacket == null || length <= 0) {
            throw new IllegalArgumentException("empty packet");
        }
        Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
        intent.setPackage(context.getPackageName());
        intent.putExtra("mipush_payload", rawPacket);
        context.sendBroadcast(intent);
    }
}
