/*
 * Weakly held context that ScanResultCallback uses to open web pages.
 */
package com.cyrovio.scan;

import java.lang.ref.WeakReference;

public final class ScanContextHolder {
    public WeakReference contextRef;
}
