/*
 * Builds a lookup table from CountdownPhase ordinals to switch case numbers. Betting maps to 1,
 * Stopping maps to 2, and every other phase stays 0.
 */
package com.cyrovio.live.viewmodel;

import com.cyrovio.live.im.CountdownPhase;

public abstract class CountdownPhaseSwitchMap {
    public static final int[] $SwitchMap$com$l8chat$live$im$CountdownPhase;

    static {
        int[] mapping = new int[CountdownPhase.values().length];
        // Each entry has its own try, so a phase missing at run time leaves only its slot at 0
        // rather than breaking class initialisation.
        try {
            mapping[CountdownPhase.Betting.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CountdownPhase.Stopping.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$l8chat$live$im$CountdownPhase = mapping;
    }
}
