/*
 * One shared ScanModel that both the camera path and the bitmap path use.
 */
package com.cyrovio.scan;

public abstract class ScanModelHolder {
    public final static ScanModel model = new ScanModel();
}
