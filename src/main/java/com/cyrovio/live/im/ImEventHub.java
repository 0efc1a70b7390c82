/*
 * Holds IM event plumbing as static singletons, all created once when the class initializes: a hot
 * event flow, the e2_2 wrapper built around that same flow, a single-thread executor and two
 * volatile status flags.
 */
package com.cyrovio.live.im;

import com.cyrovio.imsdk.message.MessageThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.e2_2;

public final class ImEventHub {
    public static volatile boolean connected;
    /** Set once the live game event listener is registered with the IM SDK (TSApplication). */
    public static volatile boolean isChannelActive;
    public static final ImEventHub INSTANCE;
    public static final MutableSharedFlow eventFlow;
    public static final e2_2 sharedEvents;
    public static final ExecutorService dispatchExecutor;
    static {
        ImEventHub imeventhub = new ImEventHub();
        INSTANCE = imeventhub;
        // No replay, so a subscriber sees only events emitted after it starts collecting; once 64
        // events are buffered, DROP_OLDEST discards the oldest instead of suspending the emitter.
        eventFlow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);
        sharedEvents = new e2_2(eventFlow);
        // One worker thread, so submitted tasks run one at a time in submission order.
        dispatchExecutor = Executors.newSingleThreadExecutor(new MessageThreadFactory(1));
    }

}
