// Stand-in for the IM SDK (not served): told of a command (CMD message).
package com.cyrovio.imsdk.interfaces;

import com.cyrovio.imsdk.entity.WKCMD;

public interface ICMDListener {
    void onMsg(WKCMD cmd);
}
