/*
 * Marker interface with no members; it only tags the types that implement it.
 */
package com.cyrovio.live.im;

public interface ImEventMarker {
}
