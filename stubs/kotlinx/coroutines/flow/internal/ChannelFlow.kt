// Stand-in for kotlinx-coroutines: ChannelFlow, its collectors and undispatched context switching.
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class ChannelFlow<T>(
    val context: CoroutineContext,
    val capacity: Int,
    val onBufferOverflow: BufferOverflow
) : Flow<T> {
    protected abstract suspend fun d(scope: ProducerScope<T>)

    // Runs d in the caller's coroutine; each send hands the value to the collector in order.
    override suspend fun collect(collector: FlowCollector<T>) = d { collector.emit(it) }

    override fun toString() =
        "${javaClass.simpleName}[context=$context, capacity=$capacity, onBufferOverflow=$onBufferOverflow]"
}

class SendingCollector<T>(private val scope: ProducerScope<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) = scope.send(value)
}

// Discards every value.
object NopCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}

// Emits into the downstream collector in emitContext (the collector's own context).
class UndispatchedContextCollector<T>(
    private val downstream: FlowCollector<T>,
    private val emitContext: CoroutineContext
) : FlowCollector<T> {
    override suspend fun emit(value: T) = a(emitContext, value, kotlinx.coroutines.internal.b(emitContext)) { downstream.emit(it) }
}

// Runs block(value) in newContext without dispatching; countOrElement is unused (no thread-context elements here).
suspend fun <T, V> a(newContext: CoroutineContext, value: V, countOrElement: Any, block: suspend (V) -> T): T =
    suspendCoroutineUninterceptedOrReturn { caller ->
        block.startCoroutineUninterceptedOrReturn(value, Continuation(newContext) { caller.intercepted().resumeWith(it) })
    }
