package com.cyrovio.wallet.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScrollThresholdCollector implements FlowCollector {
    public final int threshold;

    public final ActionRunner onNearEnd;

    public ScrollThresholdCollector(int threshold, ActionRunner onNearEnd) {
        this.threshold = threshold;
        this.onNearEnd = onNearEnd;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Fires once the emitted index gets within two items of the end.
        int lastVisible = ((Number) value).intValue();
        int total = this.threshold;
        // With threshold 20, indices 18 and above call onNearEnd. A threshold of 0 or less never
        // calls it. Every qualifying emission calls it again.
        if (total > 0 && lastVisible >= total - 2) {
            this.onNearEnd.invoke();
        }
        return Unit.INSTANCE;
    }
}
