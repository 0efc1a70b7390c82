/*
 * Marker interface for load states, with no members to implement.
 */
package com.cyrovio.live.viewmodel;

public interface LoadState {
}
