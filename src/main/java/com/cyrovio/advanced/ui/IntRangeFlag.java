/*
 * Immutable holder of a start, an end and an enabled flag, all fixed at construction; no ordering
 * between the bounds is checked.
 */
package com.cyrovio.advanced.ui;

public final class IntRangeFlag {
    public final int start;
    public final int end;
    public final boolean enabled;

    public IntRangeFlag(int start, int end, boolean enabled) {
        this.start = start;
        this.end = end;
        this.enabled = enabled;
    }
}
