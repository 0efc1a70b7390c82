// Stand-in for the IM SDK (not served): provider: the app gives the IM socket address.
package com.cyrovio.imsdk.interfaces;

public interface IGetIpAndPort {
    void getIP(IGetSocketIpAndPortListener listener);
}
