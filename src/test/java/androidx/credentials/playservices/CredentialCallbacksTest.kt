/*
 * Robolectric tests for small callback classes whose behaviour is chosen by a kind number or by
 * the constructor used to build them. CredentialErrorRunnable, ErrorDispatchRunnable and some
 * CredentialTaskCallback forms report credential failures through one CredentialManagerCallback
 * that stores every error in errors. Other CredentialTaskCallback constructors are checked against
 * transport scheduling, an analytics load-error event, the in-app review flow and a Crashlytics
 * task helper, each by reading back what stub objects recorded, with plugin replies collected in
 * replies.
 */
package androidx.credentials.playservices

import android.app.Activity
import android.os.CancellationSignal
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.*
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.zzd
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import dev.britannio.in_app_review.InAppReviewPlugin
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.crashlytics.c
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CredentialCallbacksTest {
    /**
     * A fresh list per test, since JUnit creates a new instance of the class for each test method.
     */
    private val errors = mutableListOf<Any>()
    private val cb = object : CredentialManagerCallback<Any?, Any> {
        override fun onError(e: Any) { errors.add(e) }
    }
    private val replies = mutableListOf<List<Any?>>()
    /**
     * Records a success as a one-item list and an error as code, message and details, so both
     * kinds can be compared in one list.
     */
    private val result = object : MethodChannel.Result {
        override fun success(r: Any?) { replies.add(listOf(r)) }
        override fun error(code: String?, msg: String?, details: Any?) { replies.add(listOf(code, msg, details)) }
        override fun notImplemented() {}
    }

    /**
     * Returns a task that is already finished: successful with a ReviewInfo when ok is true,
     * failed with a bare Exception otherwise.
     */
    private fun done(ok: Boolean) =
        TaskCompletionSource<Any?>().apply { if (ok) setResult(ReviewInfo()) else setException(Exception()) }.task

    @Test fun createFailureReachesTheCallbackAsUnknownCreateError() {
        // Kind 1 wraps the failure as CreateCredentialUnknownException and keeps its message.
        CredentialErrorRunnable(cb, Exception("boom"), 1).run()
        assertEquals("boom", (errors.single() as CreateCredentialUnknownException).message)
    }

    @Test fun errorKindsWrapClearAndGetButPassNoCredentialThrough() {
        val none = NoCredentialException("none")
        CredentialErrorRunnable(cb, Exception("a"), 0).run()
        CredentialErrorRunnable(cb, Exception("b"), 2).run()
        // A NoCredentialException is passed on as the same instance even with kind 2, where other
        // exceptions become GetCredentialUnknownException.
        CredentialErrorRunnable(cb, none, 2).run()
        assertEquals("a", (errors[0] as ClearCredentialUnknownException).message)
        assertEquals("b", (errors[1] as GetCredentialUnknownException).message)
        assertSame(none, errors[2])
    }

    @Test fun dispatchReportsTheElementHeldWhenRun() {
        for (id in 0..2) {
            val ref = Ref.ObjectRef<Any>()
            // The element is set only after the runnable is built, so the runnable has to read the
            // reference when it runs rather than when it is created.
            val r = ErrorDispatchRunnable(cb, ref, id)
            ref.element = "e$id"
            r.run()
        }
        assertEquals(listOf("e0", "e1", "e2"), errors)
    }

    @Test fun listenerHandsEverySuccessKindAndFailuresToTheCallback() {
        val got = mutableListOf<Any?>()
        val fail = Exception()
        // Each kind from 0 to 8 passes the success value to its function unchanged, and a failure
        // passes the exception itself, giving 0 to 8 followed by fail.
        for (kind in 0..8) CredentialCallbackListener(kind) { v: Any? -> got.add(v) }.onSuccess(kind)
        CredentialCallbackListener(0) { v: Any? -> got.add(v) }.onFailure(fail)
        assertEquals((0..8).toList() + fail, got)
    }

    @Test fun taskFailureIsReportedOnTheExecutorUnlessCancelled() {
        val queued = mutableListOf<Runnable>()
        val e = Exception()
        val signal = CancellationSignal()
        // The failure is queued on the executor instead of being reported inline, so errors stays
        // empty until the queued runnable runs.
        CredentialTaskCallback(signal, Executor { queued.add(it) }, cb).onFailure(e)
        assertTrue(errors.isEmpty())
        queued.single().run()
        assertEquals(listOf(e), errors)
        // After cancellation a failure queues nothing, leaving only the one earlier runnable.
        signal.cancel()
        CredentialTaskCallback(signal, Executor { queued.add(it) }, cb).onFailure(e)
        assertEquals(1, queued.size)
    }

    @Test fun executePersistsTheEventAndSchedulesItsContext() {
        val s = DefaultScheduler()
        val ctx = TransportContext()
        val ev = EventInternal()
        // This form returns null from execute after storing the event under its context in s.d and
        // scheduling that context once, recorded as the pair of context and 1.
        assertNull(CredentialTaskCallback(s, ctx, ev).execute())
        assertEquals(listOf(ev), s.d.events[ctx])
        assertEquals(listOf(listOf(ctx, 1)), s.a.scheduled)
    }

    @Test fun invokeHandsTheLoadErrorToTheListener() {
        val t = AnalyticsListener.EventTime()
        val d = MediaLoadData()
        val e = IOException()
        var got: List<Any?>? = null
        // Only the event time, the load data and the error reach the listener; the LoadEventInfo
        // and the false flag are not passed on.
        CredentialTaskCallback(t, LoadEventInfo(), d, e, false).invoke(AnalyticsListener { a, b, x -> got = listOf(a, b, x) })
        assertEquals(listOf(t, d, e), got)
    }

    @Test fun reviewIsLaunchedOnSuccessUnlessBusyAndFailureIsAnError() {
        val plugin = InAppReviewPlugin().apply { i = Activity() }
        val manager = zzd()
        val task = done(true)
        // With the plugin idle, a successful task launches the review flow with plugin.i and the
        // task's ReviewInfo, adds one listener carrying the same result with kind 1, and a success
        // reply of null is recorded.
        CredentialTaskCallback(plugin, result, manager).onComplete(task)
        assertSame(plugin.i, manager.activity)
        assertSame(task.result, manager.reviewInfo)
        val listener = manager.task.listeners.single() as c
        assertTrue(listener.result === result && listener.kind == 1)
        assertEquals(listOf(listOf(null)), replies)
        // While busy, a successful task launches nothing and sends no reply, and a failed task
        // replies with the unavailable error.
        plugin.busy = true
        val idle = zzd()
        CredentialTaskCallback(plugin, result, idle).onComplete(done(true))
        assertNull(idle.task)
        CredentialTaskCallback(plugin, result, idle).onComplete(done(false))
        assertEquals(listOf(listOf(null), listOf("error", "In-App Review API unavailable", null)), replies)
        // With a null plugin the call throws NullPointerException before isSuccessful is read,
        // since that read would throw a different exception.
        val unread = object : Task<Any?>() { override fun isSuccessful(): Boolean = error("read") }
        assertThrows(NullPointerException::class.java) { CredentialTaskCallback(null, result, idle).onComplete(unread) }
    }

    @Test fun thenReturnsCrashlyticsTasksValue() {
        val src = TaskCompletionSource<Any?>()
        val flag = AtomicBoolean()
        val cts = CancellationTokenSource()
        val task = done(true)
        // then returns the task it was given and passes the source, the flag, the token source and
        // the task, in that order, to CrashlyticsTasks.
        assertSame(task, CredentialTaskCallback(src, flag, cts).then(task))
        assertEquals(listOf(src, flag, cts, task), CrashlyticsTasks.got.last())
    }
}
