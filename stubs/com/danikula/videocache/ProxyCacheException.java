// Stand-in for AndroidVideoCache's cache failure exception (com.danikula:videocache, not served
// here). The first commit names only this class; no proxy server is part of the stand-in.
package com.danikula.videocache;

public class ProxyCacheException extends Exception {
    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
