// Stand-in for de.x0_2, the Xiaomi MiPush SDK's tiny-data uploader (the vendor SDK is not served
// here): the type of the uploaders registered under "UPLOADER_PUSH_CHANNEL" and "UPLOADER_HTTP";
// a(context, data) sends the cached tiny data.
package de;

import android.content.Context;

public interface x0_2 {
    void a(Context context, byte[] data);
}
