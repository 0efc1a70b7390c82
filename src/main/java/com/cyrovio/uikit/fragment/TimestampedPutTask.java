/*
 * Runnable that stores a value in a Compose state map under a channel key. The value is paired
 * with the Unix time in whole seconds at the moment run executes, not when the task is built.
 */
package com.cyrovio.uikit.fragment;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.Pair;

public final class TimestampedPutTask implements Runnable {
    public final SnapshotStateMap stateMap;
    public final String channelId;
    public final byte channelType;
    public final String value;

    public TimestampedPutTask(SnapshotStateMap stateMap, String channelId, byte channelType, String value) {
        this.stateMap = stateMap;
        this.channelId = channelId;
        this.channelType = channelType;
        this.value = value;
    }

    @Override
    public final void run() {
        SnapshotStateMap stateMap = this.stateMap;
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(this.channelId);
        keyBuilder.append('_');
        // The byte is appended as its int value, so channel ab with type 2 gives the key ab_2; a
        // later put with the same key replaces the earlier pair.
        keyBuilder.append((int) this.channelType);
        stateMap.put(keyBuilder.toString(), new Pair(this.value, Long.valueOf(System.currentTimeMillis() / 1000)));
    }
}
