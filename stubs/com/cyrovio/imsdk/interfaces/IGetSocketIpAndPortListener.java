// Stand-in for the IM SDK (not served): receives the IM socket address from the app.
package com.cyrovio.imsdk.interfaces;

public interface IGetSocketIpAndPortListener {
    void onGetSocketIpAndPort(String ip, int port);
}
