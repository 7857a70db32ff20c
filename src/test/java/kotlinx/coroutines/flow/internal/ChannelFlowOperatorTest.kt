/*
 * Tests how ChannelFlowOperator's collect chooses a path, CancelHandler.UserSupplied's forwarding
 * and the operator's toString. The collect helper runs op.collect(sink) from a context holding
 * only Name("c"). sink tags each value with the Name it sees, and Op records what its g receives;
 * together these tell the paths apart.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.CancelHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Keyed by its companion, so coroutineContext[Name] finds it; as a data class, two Names with the
 * same n are equal, which the list comparisons rely on.
 */
private data class Name(val n: String) : AbstractCoroutineContextElement(Name) {
    companion object Key : CoroutineContext.Key<Name>
}

/**
 * Returns each continuation unchanged, so nothing is redispatched; it still counts as an
 * interceptor other than the caller's, which has none.
 */
private object Direct : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
}

/**
 * Emits 1, 2 and 3 in order; its toString becomes the prefix of Op's toString.
 */
private object Three : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        for (i in 1..3) collector.emit(i)
    }

    override fun toString() = "Three"
}

// Records the collector g is handed and the context the upstream is collected in.
private class Op(ctx: CoroutineContext, cap: Int) :
    ChannelFlowOperator<Int, Int>(Three, ctx, cap, BufferOverflow.SUSPEND) {
    var given: FlowCollector<Int>? = null
    var upName: Name? = null

    override suspend fun g(collector: FlowCollector<Int>) {
        given = collector
        upName = coroutineContext[Name]
        j.collect(collector)
    }
}

private class Rec : (Throwable?) -> Unit {
    val seen = mutableListOf<Throwable?>()
    override fun invoke(cause: Throwable?) {
        seen += cause
    }
}

class ChannelFlowOperatorTest {
    private val out = mutableListOf<Pair<Int, Name?>>()
    /**
     * Each value is stored with the Name of the context it is emitted in, so out shows where
     * delivery happened.
     */
    private val sink = FlowCollector<Int> { out += it to coroutineContext[Name] }
    private val inCaller = listOf(1 to Name("c"), 2 to Name("c"), 3 to Name("c"))

    private fun collect(ctx: CoroutineContext, cap: Int): Op {
        val op = Op(ctx, cap)
        out.clear()
        var r: Result<Unit>? = null
        // The completion's context holds only Name("c") and no interceptor; r is set when the
        // coroutine completes.
        suspend { op.collect(sink) }.startCoroutine(Continuation(Name("c")) { r = it })
        // r is still null if the coroutine has not finished when startCoroutine returns, so r!!
        // throws; getOrThrow rethrows any failure from collect.
        r!!.getOrThrow()
        assertEquals(inCaller, out)
        return op
    }

    @Test
    fun userSuppliedForwardsCauseAndNamesHandler() {
        val rec = Rec()
        val h = CancelHandler.UserSupplied(rec)
        val e = IllegalStateException()
        h.b(e)
        h.b(null)
        assertEquals(listOf(e, null), rec.seen)
        // The bracket holds Rec's class name joined to the identity hash of h itself, not of rec.
        assertEquals("CancelHandler.UserSupplied[Rec@${Integer.toHexString(System.identityHashCode(h))}]", h.toString())
    }

    @Test
    fun collectPicksPathByCapacityAndContext() {
        // Nothing added: g gets the caller's own collector in the caller's context.
        collect(EmptyCoroutineContext, -3).let { assertSame(sink, it.given); assertEquals(Name("c"), it.upName) }
        // Added context, same interceptor: upstream in the merged context, collector back in the caller's.
        collect(Name("o"), -3).let {
            assertTrue(it.given is UndispatchedContextCollector)
            assertEquals(Name("o"), it.upName)
        }
        // Other capacity, or another interceptor: ChannelFlow's collect through d and a SendingCollector.
        assertTrue(collect(Name("o"), 0).given is SendingCollector<*>)
        assertTrue(collect(Direct, -3).given is SendingCollector<*>)
    }

    @Test
    fun toStringPrefixesUpstream() {
        assertEquals(
            "Three -> Op[context=EmptyCoroutineContext, capacity=0, onBufferOverflow=SUSPEND]",
            Op(EmptyCoroutineContext, 0).toString()
        )
    }
}
