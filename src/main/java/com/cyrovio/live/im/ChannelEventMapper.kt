/*
 * Passes each incoming event's inner payload to the wrapped collector, leaving the channel ID
 * behind.
 */
package com.cyrovio.live.im

/** 映射：RawGameEvent → ImEventMarker（去掉 channelId）。 */
internal class ChannelEventMapper(private val upstream: kotlinx.coroutines.flow.FlowCollector<ImEventMarker>) :
    kotlinx.coroutines.flow.FlowCollector<RawGameEvent> {
    override suspend fun emit(value: RawGameEvent) {
        // Every event is forwarded, and none are dropped.
        upstream.emit(value.event)
    }
}
