/*
 * AppContext value that wraps a list of rooms. Equality, hash code and text all delegate to that
 * list, so two RoomLists with equal contents are equal.
 */
package com.cyrovio.live.viewmodel;

import java.util.ArrayList;

public final class RoomList implements AppContext {
    public final ArrayList rooms;

    public RoomList(ArrayList arrayList) {
        // The list is stored as given, not copied, so later changes by the caller show through
        // here and alter the hash code.
        this.rooms = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomList)) {
            return false;
        }
        return this.rooms.equals(((RoomList) obj).rooms);
    }

    @Override
    public final int hashCode() {
        return this.rooms.hashCode();
    }

    @Override
    public final String toString() {
        return "List(rooms=" + this.rooms + ")";
    }
}
