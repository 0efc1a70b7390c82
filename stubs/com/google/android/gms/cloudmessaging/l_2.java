// Stand-in for com.google.android.gms.cloudmessaging.l_2, the shrunk name of the vivo push SDK's
// pass-through message (the vendor SDK is not served here): b = target type, c = target, the
// message content and its id; n() the text its signature is made over.
package com.google.android.gms.cloudmessaging;

public class l_2 {
    public int b;
    public Object c;
    public String content;
    public long messageId;

    public String n() {
        return content;
    }
}
