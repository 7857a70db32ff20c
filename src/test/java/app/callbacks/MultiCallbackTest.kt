/*
 * Robolectric tests for MultiCallback, a single class whose answer to each interface method
 * depends on an id and a target given to its constructor. Each test builds one instance per case,
 * calls the interface method under test and reads back what stubs recorded. Model.m,
 * CrashShieldHandler.crashed and TaskHandler.Companion.got are static and are reset before every
 * test. The last two tests write binary weight files and load them through the id-0 loader,
 * covering a good load and the ways a file or a name lookup yields no model.
 */
package app.callbacks

import android.view.View
import android.widget.*
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.Track
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager.TaskHandler
import com.facebook.appevents.ml.Utils
import com.facebook.internal.ImageResponse
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.runtime.*
import com.google.android.datatransport.runtime.scheduling.jobscheduling.*
import com.google.android.datatransport.runtime.scheduling.persistence.*
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.*
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager.Responder.OnKeyEventHandledCallback
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore as Core
import java.io.File
import java.nio.*
import java.util.concurrent.CountDownLatch
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiCallbackTest {
    /**
     * Handlers that receive a model record entries here, so its size shows how many loads got that
     * far.
     */
    private val got = TaskHandler.Companion.got

    /**
     * These statics are reset because tests change them and then read them back.
     */
    @Before fun reset() {
        got.clear(); Model.m = HashMap(); CrashShieldHandler.crashed.clear()
    }

    @Test fun viewVisitorAndFlacConverter() {
        val ctx = RuntimeEnvironment.getApplication()
        val visitor = MultiCallback(0, arrayOf<Class<*>>(TextView::class.java))
        // The class check accepts subclasses: Button is a TextView, while a plain View is not.
        assertTrue(visitor.run(Button(ctx)))
        assertFalse(visitor.run(View(ctx)))
        val flac = MultiCallback(0, FlacStreamMetadata().apply { e = 10; j = 100 })
        // With e = 10, 2,500,000 gives 25; the much larger 20,000,000 gives 99, one below j,
        // instead of growing in proportion.
        assertEquals(25L, flac.c(2_500_000))
        assertEquals(99L, flac.c(20_000_000))
    }

    @Test fun criticalSectionsById() {
        val up = Uploader().apply { i.metrics = 1 }
        // Id 6 returns null and leaves up.i.metrics null where it was 1.
        assertNull(MultiCallback(6, up).execute())
        assertNull(up.i.metrics)
        // Id 7 returns the metrics held by the store.
        assertEquals("m", MultiCallback(7, ClientHealthMetricsStore().apply { metrics = "m" }).execute())
        val (t1, t2) = TransportContext() to TransportContext()
        val store = EventStore().apply { persist(t1, EventInternal()); persist(t1, EventInternal()) }
        // Id 8 returns 2 for the two events persisted under t1.
        assertEquals(2, MultiCallback(8, store).execute())
        val w = WorkInitializer()
        listOf(t1, t2, t1).forEach { w.b.persist(it, EventInternal()) }
        // Id 9 runs through w.d.c and schedules each persisted context once in first-seen order,
        // so t1, t2, t1 yields t1 then t2, each paired with 1.
        assertNull(w.d.c(MultiCallback(9, w)))
        assertEquals(listOf(listOf(t1, 1), listOf(t2, 1)), w.c.scheduled)
    }

    @Test fun applyHandleAndResponses() {
        val track = Track()
        // Id 4 returns the Track it is given; any other type fails the cast.
        assertSame(track, MultiCallback(4, null).apply(track))
        assertThrows(ClassCastException::class.java) { MultiCallback(4, null).apply(SessionEvent()) }
        val (log, ev) = EventGDTLogger() to SessionEvent()
        // Id 5 logs the event and returns the bytes of its text form.
        assertArrayEquals(ev.toString().toByteArray(), MultiCallback(5, log).apply(ev) as ByteArray)
        assertEquals(listOf(ev), log.events)

        val p = object : Provider<Any?> {}
        val proxy = CrashlyticsNativeComponentDeferredProxy()
        // Id 10 stores the provider on the deferred proxy; id 11 passes the listener and the
        // provider on to RemoteConfigDeferredProxy.
        MultiCallback(10, proxy).handle(p)
        assertSame(p, proxy.provider)
        val l = object : CrashlyticsRemoteConfigListener {}
        MultiCallback(11, l).handle(p)
        assertEquals(listOf(l, p), RemoteConfigDeferredProxy.got.last())

        val key = object : OnKeyEventHandledCallback {}
        // With the key callback as target the response goes to KeyChannelResponder together with
        // that callback; with a profile picture view as target, b leaves the image response on the
        // view.
        MultiCallback(0, key).onFrameworkResponse(true)
        assertEquals(listOf(key, true), KeyChannelResponder.got.last())
        val (view, image) = ProfilePictureView() to ImageResponse()
        MultiCallback(0, view).b(image)
        assertSame(image, view.response)
        // A null id with a list target must not call the listener at all.
        MultiCallback(null, listOf(1)).invoke(AnalyticsListener { _, _, _ -> fail() })

        val task = Task<Any?>()
        val (v, r) = object : Core.VoidResult {} to object : Core.Result<Any?> {}
        // Ids 18 and 3 pass the finished task, with their result object, to
        // FlutterFirebaseCorePlugin, recorded under the tags "h" and "o".
        MultiCallback(18, v).onComplete(task)
        MultiCallback(3, r).onComplete(task)
        assertEquals(listOf(listOf("h", v, task), listOf("o", r, task)), FlutterFirebaseCorePlugin.got.takeLast(2))
    }

    @Test fun continuationsById() {
        val task = Task<Any?>()
        val co = SessionReportingCoordinator()
        // Each continuation id returns the task it receives: id 12 hands it to the coordinator, 13
        // counts the latch down, 14 runs the runnable and 15 passes the continuation and task to
        // CrashlyticsWorker.
        assertSame(task, MultiCallback(12, co).then(task))
        assertEquals(listOf(task), co.tasks)
        val latch = CountDownLatch(1)
        assertSame(task, MultiCallback(13, latch).then(task))
        assertEquals(0L, latch.count)
        var ran = false
        assertSame(task, MultiCallback(14, Runnable { ran = true }).then(task))
        assertTrue(ran)
        val sc = object : SuccessContinuation<Any?, Any?> {}
        assertSame(task, MultiCallback(15, sc).then(task))
        assertEquals(listOf(sc, task), CrashlyticsWorker.got.last())
    }

    /**
     * Writes a weights file in the layout the loader reads: the JSON length as a little-endian
     * 4-byte int, the JSON bytes, then each float as 4 little-endian bytes, with cut dropping that
     * many trailing bytes. For example {"a":[1]} with one float makes 4 + 9 + 4 = 17 bytes.
     */
    private fun file(json: String, vararg f: Float, cut: Int = 0): File {
        val j = json.toByteArray()
        val b = ByteBuffer.allocate(4 + j.size + 4 * f.size).order(ByteOrder.LITTLE_ENDIAN).putInt(j.size).put(j)
        f.forEach { b.putFloat(it) }
        return File.createTempFile("wts", null).apply { deleteOnExit(); writeBytes(b.array().copyOf(b.capacity() - cut)) }
    }

    /**
     * Builds a handler whose c is a followed by d, so h("U", 2) has c = "U2".
     */
    private fun h(a: String, d: Int) = TaskHandler().also { it.a = a; it.c = a + d; it.d = d }

    /**
     * Loads through id 0 with a single handler and returns the model it received, or null.
     */
    private fun load(f: File) = h("U", 2).apply { MultiCallback(0, arrayListOf(this)).a(f) }.model

    @Test fun weightsFileGivesRenamedModelToHandlers() {
        // Model.m maps the file key "a" to the name "x", so those weights appear under "x" while
        // the unmapped "b" keeps its own name.
        Model.m = mapOf("a" to "x")
        val f = file("""{"b":[2],"a":[1,2]}""", 1f, 2f, 3f, 4f)
        val hs = arrayListOf(h("U", 2), h("V", 3))
        MultiCallback(0, hs).a(f)
        val m = hs[0].model!!
        assertSame(m, hs[1].model)
        assertEquals(setOf("x", "b"), m.weights.keys)
        // Floats are taken by key in sorted order: "a", shape [1, 2], takes 1 and 2, and "b" takes
        // 3 and 4, although "b" comes first in the JSON.
        assertArrayEquals(floatArrayOf(1f, 2f), m.weights["x"]!!.c, 0f)
        assertArrayEquals(floatArrayOf(3f, 4f), m.weights["b"]!!.c, 0f)
        // Each handler records its c and a rule name built from a and d, in list order.
        assertEquals(listOf(listOf("U2", "U_2_rule"), listOf("V3", "V_3_rule")), got)
    }

    @Test fun badWeightsGiveNoModel() {
        // These give no model: a zero-length header cut to 3 bytes, JSON cut short, a last float
        // one byte short, and JSON that does not parse.
        assertNull(load(file("", cut = 1)))
        assertNull(load(file("""{"a":[1]}""", cut = 2)))
        assertNull(load(file("""{"a":[2]}""", 1f, 2f, cut = 1)))
        assertNull(load(file("""{"a":[1}""", 1f)))
        // A key mapped to null yields no model, while an empty map keeps the file's own names and
        // succeeds.
        Model.m = hashMapOf<String, String?>("a" to null)
        assertNull(load(file("""{"a":[1]}""", 1f)))
        Model.m = HashMap()
        assertNotNull(load(file("""{"a":[1]}""", 1f)))
        // When Model or Utils is marked as crashed the load yields nothing, so got holds one
        // entry, from the single good load.
        CrashShieldHandler.a(Model::class.java, Error())
        assertNull(load(file("""{"a":[1]}""", 1f)))
        CrashShieldHandler.crashed.clear()
        CrashShieldHandler.a(Utils::class.java, Error())
        assertNull(load(file("""{"a":[1]}""", 1f)))
        assertEquals(1, got.size)
    }
}
