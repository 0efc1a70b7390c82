/*
 * Marker type that makes every implementer a RoomsState and adds no members.
 */
package com.cyrovio.live.viewmodel;

public interface AppContext extends RoomsState {
}
