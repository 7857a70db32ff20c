/*
 * Implements collection for channel flows that wrap an upstream flow, with subclasses defining the
 * actual upstream collection in g. When capacity is -3, collect calls g in the current coroutine,
 * either in the unchanged context or in a merged context that keeps the same interceptor.
 * Otherwise it falls back to ChannelFlow's channel-based collection. d feeds g's output into a
 * ProducerScope through a SendingCollector.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.b
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.b

/**
 * Channel flow built on an upstream [Flow] that subclasses collect through [g].
 */
@Suppress("LeakingThis")
internal abstract class ChannelFlowOperator<S, T>(
    // Upstream flow
    @JvmField
    val j: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    // Collects the upstream into the given collector
    abstract suspend fun g(collector: FlowCollector<T>)

    final override suspend fun collect(collector: FlowCollector<T>) {
        // Fast-path to reuse the context
        if (capacity == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext.b(context)
            // An unchanged context means no switch is needed, so the upstream is collected
            // straight into the caller's collector.
            if (newContext == collectContext) {
                return g(collector)
            }

            // Same dispatcher: collect in the new context without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        // Reached when capacity is not -3 or the interceptors differ, so collection goes through
        // ChannelFlow's buffered channel.
        return super.collect(collector)
    }

    final override suspend fun d(scope: ProducerScope<T>) =
        g(SendingCollector(scope))

    /*
     * Collects in newContext without dispatching; unless the collector is a
     * SendingCollector or NopCollector, it emits in the caller's context.
     */
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        val originalContext = coroutineContext

        var safeCollector: FlowCollector<T> = collector
        if (safeCollector !is SendingCollector<*> && safeCollector !is NopCollector) {
            safeCollector = UndispatchedContextCollector(safeCollector, originalContext)
        }

        // The lambda receives the collector, possibly wrapped above, and hands it to g.
        return a(newContext, safeCollector, b(newContext)) { g(it) }
    }

    final override fun toString(): String = "$j -> ${super.toString()}"
}
