/*
 * Robolectric tests for TaskRunnable, which is built from an integer id and a target object and,
 * when run, treats the target as the type that id expects and performs that id's step. Each test
 * hands an id a stub or real object and then inspects what the step left behind, from call
 * counters on stubs to static recorders such as AppEventQueue.flushes, UserDataStore.stored and
 * ViewOnClickListener.attached. Those recorders and CrashShieldHandler.crashed are static, so
 * tests clear them before or after use to keep one test from affecting another.
 */
package androidx.core.content.res

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.InputType
import android.widget.*
import androidx.core.util.Consumer
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.*
import androidx.credentials.playservices.controllers.BeginSignIn.*
import androidx.credentials.playservices.controllers.CreatePassword.*
import androidx.credentials.playservices.controllers.GetRestoreCredential.*
import androidx.credentials.playservices.controllers.GetSignInIntent.*
import androidx.lifecycle.*
import androidx.lifecycle.Lifecycle.Event.*
import androidx.media3.exoplayer.analytics.*
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.window.layout.WindowLayoutInfo
import com.facebook.appevents.*
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.suggestedevents.*
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.*
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.firebase.installations.FirebaseInstallations
import com.tenjin.android.utils.TenjinStartup
import dev.fluttercommunity.plus.connectivity.*
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.platform.PlatformViewsController
import java.io.IOException
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    /**
     * Builds a fresh TaskRunnable for a single call and runs it at once on the test thread, so
     * every effect can be checked as soon as run returns.
     */
    private fun run(id: Int, target: Any) = TaskRunnable(id, target).run()

    @Test
    fun typeCheckAndCalledTargets() {
        run(0, object : ResourcesCompat.FontCallback {})
        // Id 0 casts its target, so a String fails with ClassCastException rather than being
        // ignored.
        assertThrows(ClassCastException::class.java) { run(0, "font") }
        // Ids 7, 13, 15 and 17 each call their target exactly once, as the four counters checked
        // below show.
        val source = SsMediaSource().also { run(7, it) }
        val layouts = mutableListOf<WindowLayoutInfo>()
        // Id 8 feeds the consumer one WindowLayoutInfo, and that layout has no display features.
        run(8, Consumer<WindowLayoutInfo> { layouts += it })
        val installations = FirebaseInstallations().also { run(13, it) }
        val tenjin = TenjinStartup().also { run(15, it) }
        val platformViews = PlatformViewsController().also { run(17, it) }
        assertEquals(listOf(1, 1, 1, 1), listOf(source.calls, installations.calls, tenjin.calls, platformViews.calls))
        assertTrue(layouts.single().displayFeatures.isEmpty())
    }

    @Test
    fun credentialFailuresReachTheCallbacks() {
        val errors = mutableListOf<Exception>()
        // Ids 1 to 4 all report a failure through this callback, so errors fills in the order of
        // the runs.
        val callback = CredentialManagerCallback<Any, Exception> { errors += it }
        run(1, CredentialProviderBeginSignInController().apply { this.callback = callback })
        run(2, CredentialProviderCreatePasswordController().apply { f = callback })
        run(3, CredentialProviderGetDigitalCredentialController().apply { this.callback = callback })
        run(4, CredentialProviderGetSignInIntentController().apply { this.callback = callback })
        val ui = "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."
        // Ids 1, 2 and 4 report the selector-launch message and id 3 the missing-provider-data
        // message; only id 2 wraps it as a create error, while the others produce get errors.
        assertEquals(listOf(ui, ui, "No provider data returned.", ui), errors.map { it.message })
        assertTrue(errors[1] is CreateCredentialUnknownException && (errors - errors[1]).all { it is GetCredentialUnknownException })
        // Running id 2 on a controller that was never given a callback fails with
        // UninitializedPropertyAccessException whose message is "callback".
        val e = assertThrows(UninitializedPropertyAccessException::class.java) { run(2, CredentialProviderCreatePasswordController()) }
        assertEquals("callback", e.message)
    }

    @Test
    fun lifecyclePauseComesBeforeStop() {
        // Each owner is set up through h, g and i and run with id 5 straight away, so the returned
        // owner already holds the dispatched events.
        fun owner(h: Int, g: Int, i: Boolean) =
            ProcessLifecycleOwner().apply { this.h = h; this.g = g; this.i = i }.also { run(5, it) }
        // With h and g both 0, ON_PAUSE is dispatched before ON_STOP, the lifecycle ends in
        // CREATED, and i and j are both true afterwards.
        val both = owner(0, 0, false)
        assertEquals(listOf(ON_PAUSE, ON_STOP), both.l.events)
        assertEquals(Lifecycle.State.CREATED, both.l.state)
        assertTrue(both.i && both.j)
        // g = 1 leaves only ON_PAUSE; h = 1 with i false dispatches nothing; h = 1 with i true
        // dispatches only ON_STOP.
        assertEquals(listOf(ON_PAUSE), owner(0, 1, false).l.events)
        assertTrue(owner(1, 0, false).l.events.isEmpty())
        assertEquals(listOf(ON_STOP), owner(1, 0, true).l.events)
    }

    @Test
    fun playerReleasedEventThenHandlerPoked() {
        val seen = mutableListOf<AnalyticsListener.EventTime>()
        val collector = DefaultAnalyticsCollector()
        collector.eventTime = AnalyticsListener.EventTime()
        // Only onPlayerReleased records anything; B is left empty.
        collector.listeners += object : AnalyticsListener {
            override fun B(t: AnalyticsListener.EventTime?, d: MediaLoadData?, e: IOException?) {}
            override fun onPlayerReleased(t: AnalyticsListener.EventTime) { seen += t }
        }
        // Id 6 sends the collector's event time under key 1028, the listener receives that same
        // event time as a player-released event, and collector.l records one call.
        run(6, collector)
        assertEquals(mapOf(1028 to collector.eventTime), collector.sent)
        assertEquals(listOf(collector.eventTime), seen)
        assertEquals(1, collector.l.calls)
    }

    @Test
    fun appEventWorkRunsUnderTheCrashShield() {
        val reason = FlushReason()
        // Id 9 flushes AppEventQueue with the given reason.
        run(9, reason)
        assertEquals(listOf(reason), AppEventQueue.flushes)
        // Once CrashShieldHandler marks AppEventQueue as crashed, id 9 flushes nothing more, so
        // the count stays at 1.
        CrashShieldHandler.a(AppEventQueue::class.java, Error())
        run(9, FlushReason())
        assertEquals(1, AppEventQueue.flushes.size)
        val boom = IllegalStateException()
        // An exception thrown from b during id 11 is recorded against CodelessMatcher instead of
        // escaping run; afterwards a fresh matcher run with id 11 shows no calls.
        run(11, object : CodelessMatcher() { override fun b() = throw boom })
        assertSame(boom, CrashShieldHandler.crashed[CodelessMatcher::class.java])
        assertEquals(0, CodelessMatcher().also { run(11, it) }.calls)
        // Clears the static crash record so that later tests see CodelessMatcher unmarked.
        CrashShieldHandler.crashed.clear()
    }

    @Test
    fun userDataStoredAfterInitialisingTheStore() {
        // UserDataStore.c starts false and must be true after id 10, and the bundle's values are
        // stored as a JSON string under the user-data key.
        UserDataStore.c.set(false)
        run(10, Bundle().apply { putString("em", "a@b.c") })
        assertTrue(UserDataStore.c.get())
        assertEquals("a@b.c", JSONObject(UserDataStore.stored["com.facebook.appevents.UserDataStore.userData"]).get("em"))
        // The internal user-data key receives an empty JSON object.
        assertEquals("{}", UserDataStore.stored["com.facebook.appevents.UserDataStore.internalUserData"])
    }

    @Test
    fun workInitialiserSchedulesEachContextOnItsGuard() {
        val initializer = WorkInitializer()
        val context = TransportContext()
        initializer.b.persist(context, EventInternal())
        // Id 12 schedules the one persisted context, recorded as the pair of that context and 1.
        run(12, initializer)
        assertEquals(listOf(listOf(context, 1)), initializer.c.scheduled)
    }

    @Test
    fun latchWaitRestoresAnInterrupt() {
        // A latch already at zero returns at once and leaves the thread uninterrupted.
        run(14, CountDownLatch(0))
        assertFalse(Thread.currentThread().isInterrupted)
        // With the interrupt flag set, waiting on a count-1 latch is interrupted; run catches this
        // and sets the flag again instead of throwing. Thread.interrupted both checks and clears
        // the flag, so the test thread is left clean.
        Thread.currentThread().interrupt()
        run(14, CountDownLatch(1))
        assertTrue(Thread.interrupted())
    }

    @Test
    fun activeNetworkKindsGoToTheSink() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The shadow connectivity manager reports only the Wi-Fi transport for the active network.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
        val events = mutableListOf<Any?>()
        // h is set to a sink that collects events and g to a Connectivity over the manager; id 16
        // sends the active kinds to the sink as one list, here ["wifi"].
        run(16, ConnectivityBroadcastReceiver().apply { h = EventChannel.EventSink { events += it }; g = Connectivity(manager) })
        assertEquals(listOf(listOf("wifi")), events)
    }

    @Test
    fun clickListenersOnQualifyingViewsOnly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val buy = Button(activity).apply { text = "Buy" }
        val password = EditText(activity).apply {
            setText("secret"); inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        activity.setContentView(LinearLayout(activity).apply {
            // The four clickable views are a labelled button, an unlabelled one, one whose label
            // is 301 characters long and a password field; only the first is expected to get a
            // listener.
            for (v in listOf(buy, Button(activity), Button(activity).apply { text = "x".repeat(301) }, password)) {
                v.isClickable = true; addView(v)
            }
        })
        // attached is static, so it is cleared before the runs.
        ViewOnClickListener.attached.clear()
        // A ViewObserver with no activity attaches nothing.
        run(99, ViewObserver(null))
        run(99, ViewObserver(activity))
        val listener = ViewOnClickListener.attached.single()
        assertSame(buy, listener.view)
        // The listener is tied to the activity's content root and to its local class name.
        assertSame(activity.findViewById(android.R.id.content), listener.rootView)
        assertEquals(activity.localClassName, listener.activityName)
    }
}
