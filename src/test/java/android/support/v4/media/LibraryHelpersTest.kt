/*
 * Robolectric tests that pin down small helper classes by calling them directly and checking their
 * results: string and number helpers, window and popup setters, an executor wrapper, a byte-array
 * comparator, an activity lifecycle observer, kind-selected deferred values and secure-storage
 * reply tasks. Several of these classes take an integer kind in the constructor, so a test builds
 * one instance per kind and checks what that kind does. Static recorders such as Util.handed and
 * ComponentActivity.handed collect what the code under test passes on, and the assertions read
 * them back after the calls.
 */
package android.support.v4.media

import android.app.Activity
import android.content.Intent
import android.graphics.Insets
import android.text.TextPaint
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.*
import androidx.appcompat.widget.SearchView
import androidx.arch.core.executor.TaskExecutorWrapper
import androidx.core.provider.ByteArrayComparator
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import app.almemex.AlmeMexUtils
import app.share.DeferredValue
import com.dorsalin.fluttersecurestorage.*
import dev.fluttercommunity.plus.share.Share
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Collects every reply in arrival order so one list can be compared at the end: a success adds its
 * value, an error adds only its code, and notImplemented adds that word as a string marker.
 */
private class Replies : MethodChannel.Result {
    val got = mutableListOf<Any?>()
    override fun success(result: Any?) { got += result }
    override fun error(c: String, m: String?, d: Any?) { got += c }
    override fun notImplemented() { got += "notImplemented" }
}

@RunWith(RobolectricTestRunner::class)
class LibraryHelpersTest {
    @Test fun mediaHelperJ7() {
        assertEquals("x3:4", MediaHelper.formatInts(3, 4, "x", ":"))
        assertEquals(11, MediaHelper.scaleAndOffset(7, 3, 2, 1))
        // The expected 3100 equals (3 + 97) * 31, where 97 is "a".hashCode().
        assertEquals(3100, MediaHelper.hashScale(3, 31, "a"))
        // The expected 14 equals (4 + 3) * 2, where 3 is the size of the list.
        assertEquals(14, MediaHelper.sizeScaled(4, 2, listOf(1, 2, 3)))
        // concatTwo rejects a null first argument with NullPointerException, while concatPair
        // turns it into the text "null", giving "nullb".
        assertThrows(NullPointerException::class.java) { MediaHelper.concatTwo(null, "b") }
        assertEquals("nullb", MediaHelper.concatPair(null, "b"))
        assertEquals("a1s", MediaHelper.appendIntString(StringBuilder("a"), 1, "s"))
        // logConcat writes the prefix followed by the number under the given tag, so exactly one
        // "p5" entry is expected under "T".
        MediaHelper.logConcat(5, "p", "T")
        assertEquals("p5", ShadowLog.getLogsForTag("T").single().msg)
        MediaHelper.passEachToUtil(1, 2, 3, 4, 5)
        assertEquals(listOf(1, 2, 3, 4, 5), Util.handed)
        // outputFormat hands the built Format to a callback instead of returning it, so the result
        // is caught in a lateinit variable.
        val builder = Format.Builder().apply { id = "1"; sampleMimeType = "audio/flac" }
        lateinit var out: Format
        MediaHelper.outputFormat(builder) { out = it }
        assertEquals("1" to "audio/flac", out.id to out.sampleMimeType)
        assertThrows(NullPointerException::class.java) { MediaHelper.alwaysFails() }
    }

    @Suppress("DEPRECATION")
    @Test fun windowSettersJ8() {
        val a = Insets.of(1, 2, 3, 4)
        val b = Insets.of(5, 6, 7, 8)
        val builder = WindowInsetsHelper.newInsetsBuilder()
        WindowInsetsHelper.setSystemWindowInsets(builder, a)
        WindowInsetsHelper.setStableInsets(builder, b)
        WindowInsetsHelper.setSystemGestureInsets(builder, a)
        WindowInsetsHelper.setMandatoryGestureInsets(builder, b)
        // Re-wrapping the built insets checks that newInsetsBuilderFrom carries over the four
        // insets already set, so only the tappable insets are set on the second builder, giving a,
        // b, a, b, b.
        val next = WindowInsetsHelper.newInsetsBuilderFrom(builder.build())
        WindowInsetsHelper.setTappableInsets(next, b)
        val w = next.build()
        assertEquals(listOf(a, b, a, b, b), listOf(w.systemWindowInsets, w.stableInsets,
            w.systemGestureInsets, w.mandatorySystemGestureInsets, w.tappableElementInsets))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val window = activity.window
        WindowInsetsHelper.disableStatusBarContrast(window)
        WindowInsetsHelper.enableNavBarContrast(window)
        assertFalse(window.isStatusBarContrastEnforced)
        assertTrue(window.isNavigationBarContrastEnforced)
        val popup = PopupWindow(activity)
        WindowInsetsHelper.clipPopupToScreen(popup)
        WindowInsetsHelper.disableTouchModal(popup)
        assertTrue(popup.isClippedToScreen)
        assertFalse(popup.isTouchModal)
        val field = SearchView.SearchAutoComplete(activity)
        WindowInsetsHelper.setAutoCompleteInputMode(field)
        // 1 is PopupWindow.INPUT_METHOD_NEEDED.
        assertEquals(1, field.inputMethodMode)
        val params = WindowManager.LayoutParams()
        WindowCutoutModes.setCutoutModeAlways(params)
        // 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS and 1 is
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; the second call replaces the mode set by the
        // first.
        assertEquals(3, params.layoutInDisplayCutoutMode)
        WindowCutoutModes.setCutoutModeShortEdges(params)
        assertEquals(1, params.layoutInDisplayCutoutMode)
        val paint = TextPaint()
        // The params builder must keep the very paint instance it was given, not a copy of it.
        assertSame(paint, WindowCutoutModes.newPrecomputedTextParamsBuilder(paint).build().textPaint)
    }

    /**
     * Kind 0 runs the task on another thread, so the latch waits up to five seconds for it; kind 1
     * runs it on the calling thread before execute returns, which is why the second check needs no
     * wait.
     */
    @Test fun taskExecutorJ9() {
        val done = CountDownLatch(1)
        var ran: Thread? = null
        TaskExecutorWrapper(0).execute { ran = Thread.currentThread(); done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertNotSame(Thread.currentThread(), ran)
        TaskExecutorWrapper(1).execute { ran = Thread.currentThread() }
        assertSame(Thread.currentThread(), ran)
    }

    @Test fun byteArrayComparatorJ10() {
        val c = ByteArrayComparator()
        // Lengths are compared before contents: 2 bytes against 5 gives 2 - 5 = -3, even though 9
        // is greater than 0.
        assertEquals(-3, c.compare(byteArrayOf(9, 9), ByteArray(5)))
        // With equal lengths the first differing bytes are subtracted as signed values, -1 - 2 =
        // -3, so a byte of -1 sorts below 2.
        assertEquals(-3, c.compare(byteArrayOf(5, -1), byteArrayOf(5, 2)))
        assertEquals(0, c.compare(byteArrayOf(5, 2), byteArrayOf(5, 2)))
    }

    @Test fun componentActivityObserverJ11() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var cancelled = 0
        // The content view counts onCancelPendingInputEvents calls, which shows whether the
        // observer reached it.
        activity.setContentView(object : View(activity) {
            override fun onCancelPendingInputEvents() { super.onCancelPendingInputEvents(); cancelled++ }
        })
        // This owner's lifecycle getter throws if called, so the checks below also prove the
        // observer never reads the owner's lifecycle.
        val owner = LifecycleOwner { TODO() }
        // Kind 0 cancels pending input events on the content view only for ON_STOP; ON_PAUSE
        // leaves the count at 0.
        ComponentActivityObserver(activity, 0).onStateChanged(owner, Event.ON_PAUSE)
        assertEquals(0, cancelled)
        ComponentActivityObserver(activity, 0).onStateChanged(owner, Event.ON_STOP)
        assertEquals(1, cancelled)
        // An activity that was built but never set up must not make ON_STOP throw.
        val bare = Robolectric.buildActivity(ComponentActivity::class.java).get()
        ComponentActivityObserver(bare, 0).onStateChanged(owner, Event.ON_STOP)
        // Kind 2 hands the activity, the owner and the event, in that order, to
        // ComponentActivity.handed.
        ComponentActivityObserver(activity, 2).onStateChanged(owner, Event.ON_RESUME)
        assertEquals(listOf(activity, owner, Event.ON_RESUME), ComponentActivity.handed.single().toList())
    }

    @Test fun deferredValueJ17() {
        val app = RuntimeEnvironment.getApplication()
        val pkg = "pl.dravenor.beespeaker"
        // Kind 0 returns the app's package name followed by ".flutter.share_provider".
        assertEquals("$pkg.flutter.share_provider", DeferredValue(0, Share(app))())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Kind 1 starts the app's MainActivity from the given activity with only
        // FLAG_ACTIVITY_CLEAR_TOP set and no target package on the intent.
        DeferredValue(1, activity)()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("$pkg.MainActivity", started.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        assertNull(started.`package`)
        // Kinds 2 and 3 return iterators over an array and over a list; kind 4 returns its
        // argument unchanged.
        assertEquals(listOf(1, 2), (DeferredValue(2, arrayOf(1, 2))() as Iterator<*>).asSequence().toList())
        assertEquals(listOf(3), (DeferredValue(3, listOf(3))() as Iterator<*>).asSequence().toList())
        assertSame(app, DeferredValue(4, app)())
    }

    @Test fun almeMexJ18() {
        // Each call must yield a new builder rather than a shared one, and the empty signals
        // object prints as {}.
        assertNotSame(AlmeMexUtils.newJoinRequestBuilder(), AlmeMexUtils.newJoinRequestBuilder())
        assertEquals("{}", AlmeMexUtils.createEmptySignals().toString())
    }

    @Test fun secureStorageRepliesJ19() {
        val r = Replies()
        // The success task goes through FlutterSecureStoragePlugin.MethodResultWrapper, and the
        // value "v" must still reach the wrapped result.
        SuccessReplyTask(FlutterSecureStoragePlugin.MethodResultWrapper(r), "v").run()
        // Kind 0 answers notImplemented; kinds 1, 2 and 7 each answer success with an empty map,
        // which is why e appears three times in the expected list.
        for (kind in listOf(0, 1, 2, 7)) ResultReplyTask(r, kind).run()
        val e = HashMap<Any, Any>()
        assertEquals(listOf("v", "notImplemented", e, e, e), r.got)
    }
}
