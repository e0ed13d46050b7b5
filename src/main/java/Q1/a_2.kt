package Q1

import kotlinx.coroutines.flow.FlowCollector

/** Emits each value on to the collector it wraps. */
class a_2(@JvmField val b: FlowCollector<Any?>, @JvmField val a: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Forwards each value unchanged; field a plays no part in emission.
        b.emit(value)
    }
}
