/*
 * Each call either sets a Compose boolean state or builds a plain map from a SnapshotStateMap
 * whose values are Pairs. The runtime type of doctorHandler must match the variant, or the cast
 * throws ClassCastException.
 */
package com.cyrovio.uikit.fragment;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Variant 0 sets the MutableState target to true, and 1 and 2 set it to false; any other variant treats
 * the target as a SnapshotStateMap and returns a copy.
 */
public final class StateSnapshotAction implements Function0 {
    public final int variant;
    public final Object doctorHandler;

    public StateSnapshotAction(Object doctorHandler, int variant) {
        this.variant = variant;
        this.doctorHandler = doctorHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.doctorHandler).setValue(Boolean.TRUE);
                // Variants 0 to 2 return Unit, while the default branch returns the map, so a
                // caller must know which variant it holds before using the result.
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.doctorHandler).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.doctorHandler).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                SnapshotStateMap stateMap = (SnapshotStateMap) this.doctorHandler;
                // Only each pair's first component is kept. For example, key a mapped to Pair(x,
                // 5) becomes a mapped to x. The LinkedHashMap keeps the state map's iteration
                // order, and its capacity is b0_2.L of the map size.
                LinkedHashMap linkedHashMap = new LinkedHashMap(kotlin.collections.b0_2.L(stateMap.size()));
                for (Map.Entry entry : (Iterable<Map.Entry>) stateMap.entrySet()) {
                    linkedHashMap.put(entry.getKey(), ((Pair) entry.getValue()).getFirst());
                }
                return linkedHashMap;
        }
    }
}
