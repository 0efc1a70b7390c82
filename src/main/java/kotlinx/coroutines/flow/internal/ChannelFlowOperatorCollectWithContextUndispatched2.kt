package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Suspend lambda used by collectWithContextUndispatched: hands the collector to flowCollect
private class `ChannelFlowOperator$collectWithContextUndispatched$2`<T>(
    private val owner: ChannelFlowOperator<*, T>
) {
    /**
     * Passes the collector unchanged to the owner's flowCollect and returns its result.
     */
    suspend operator fun invoke(collector: FlowCollector<T>) = owner.flowCollect(collector)
}
