/*
 * Forwards to the wrapped collector only those events whose channel ID equals the one given at
 * construction.
 */
package com.cyrovio.live.im

/** 仅放行 channelId 匹配的事件。 */
internal class ChannelEventFilter(
    private val upstream: kotlinx.coroutines.flow.FlowCollector<RawGameEvent>,
    private val channelId: String,
) : kotlinx.coroutines.flow.FlowCollector<RawGameEvent> {
    override suspend fun emit(value: RawGameEvent) {
        // Non-matching events are silently dropped, using exact string equality.
        if (value.channelId == channelId) upstream.emit(value)
    }
}
