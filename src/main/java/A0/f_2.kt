package A0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow that hands its collector on to the flow it wraps. */
class f_2(@JvmField val a: Flow<Any?>) : Flow<Any?> {
    /**
     * Delegates collection unchanged, so values, order and errors come from the wrapped flow.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        a.collect(collector)
    }
}
