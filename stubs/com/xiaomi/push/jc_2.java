// Stand-in for com.xiaomi.push.jc_2, the Xiaomi MiPush SDK's (thrift) exception for a message that
// could not be read or written (the vendor SDK is not served here); unchecked here, since the
// helpers that read messages (u3_2.v) declare nothing.
package com.xiaomi.push;

public class jc_2 extends RuntimeException {
    public jc_2(String message) {
        super(message);
    }

    public jc_2(Throwable cause) {
        super(cause);
    }
}
