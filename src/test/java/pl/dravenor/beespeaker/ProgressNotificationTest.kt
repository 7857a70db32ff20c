/*
 * Drives MainActivity's method channel as Dart would and checks the resulting notification and
 * ProgressNotificationService. Robolectric does not run a started service by itself. So after a
 * start call, each test builds and creates the service from the intent the app last started, which
 * posts the foreground notification under id 1001. ProgressNotificationService keeps isRunning,
 * totalProgress and remainingTime as static state shared between tests.
 */
package pl.dravenor.beespeaker

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ProgressNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)
    private lateinit var activity: MainActivity

    @Before
    fun launch() {
        // isRunning outlives each test, so it is cleared before the activity launches to start
        // every test from the stopped state.
        ProgressNotificationService.isRunning = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun dart(method: String, args: Map<String, Any>? = null): DartExecutor.Reply =
        activity.flutterEngine.dartExecutor.call(activity.channelName, method, args)

    /**
     * Null before anything is posted and again once the notification under id 1001 is cancelled.
     */
    private fun posted(): Notification? = shadowOf(manager).getNotification(1001)

    /**
     * Takes the next intent the app started, so it must follow a start call, and runs the
     * service's create on it.
     */
    private fun createStartedService() = Robolectric.buildService(
        ProgressNotificationService::class.java, shadowOf(app).nextStartedService).create()

    private fun stoppedService() = shadowOf(app).nextStoppedService?.component?.className

    @Test
    fun launchLogsTheNotificationAction() {
        // Covers the known action, an unknown one and a null extra, which logs nothing.
        for (action in listOf("progress_clicked", "other", null)) {
            ShadowLog.clear()
            val intent = Intent(app, MainActivity::class.java).putExtra("notification_action", action)
            Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            assertEquals(when (action) {
                null -> listOf()
                "other" -> listOf("Unknown notification action: other")
                else -> listOf("Progress notification clicked!")
            }, ShadowLog.getLogsForTag("MainActivity").map { it.msg })
        }
    }

    @Test
    fun countdownFromDart() {
        // 125 seconds shows as 02:05, after the title and two spaces; the call replies true.
        assertEquals(true, dart("startProgressNotification",
            mapOf("title" to "Focus", "contentText" to "Reading", "totalSeconds" to 125)).value)
        assertTrue(ProgressNotificationService.isRunning)
        val service = createStartedService().get()
        val shown = shadowOf(service).lastForegroundNotification
        assertEquals(shown, posted())
        val extras = shown.extras
        assertEquals("Focus  02:05", extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Reading", extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The bar starts at 0 of 100, whatever totalSeconds is.
        assertEquals(listOf(100, 0), listOf(extras.getInt(Notification.EXTRA_PROGRESS_MAX), extras.getInt(Notification.EXTRA_PROGRESS)))
        assertTrue(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(app.resources.getIdentifier("ic_stat_ic_notification", "drawable", app.packageName), shown.smallIcon.resId)
        assertTrue(shown.getLargeIcon() != null)
        val deepLink = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(deepLink, 0)!!.activityInfo.name)

        // remainingSeconds 75 gives 01:15, and progress 40 goes straight to the bar.
        assertEquals(true, dart("updateProgress", mapOf("progress" to 40, "remainingSeconds" to 75)).value)
        assertEquals("Focus  01:15", posted()!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(40, posted()!!.extras.getInt(Notification.EXTRA_PROGRESS))

        // Progress 100 with 0 seconds left ends the countdown: the service is stopped and the
        // notification cancelled.
        dart("updateProgress", mapOf("progress" to 100, "remainingSeconds" to 0))
        assertFalse(ProgressNotificationService.isRunning)
        assertNull(posted())
        assertEquals(ProgressNotificationService::class.java.name, stoppedService())
    }

    @Test
    fun serviceStopAction() {
        dart("startProgressNotification")
        createStartedService()
        // A separate instance of the service gets the STOP_PROGRESS action and still clears the
        // shared state and the posted notification.
        Robolectric.buildService(ProgressNotificationService::class.java, Intent("STOP_PROGRESS")).startCommand(0, 1)
        assertFalse(ProgressNotificationService.isRunning)
        assertNull(posted())
        assertEquals(ProgressNotificationService::class.java.name, stoppedService())
    }

    @Test
    fun missingArgumentsTakeDefaults() {
        dart("startProgressNotification")
        val extras = createStartedService().get().let { shadowOf(it).lastForegroundNotification.extras }
        // With no arguments, the title falls back to Progress and the time to 01:40, that is 100
        // seconds.
        assertEquals("Progress  01:40", extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(100, ProgressNotificationService.totalProgress)
    }

    @Test
    fun updateIsIgnoredWhileNotRunning() {
        // remainingTime is read beforehand because it is shared static state; the update replies
        // true yet changes nothing while no countdown runs.
        val remaining = ProgressNotificationService.remainingTime
        assertEquals(true, dart("updateProgress", mapOf("remainingSeconds" to remaining - 1)).value)
        assertNull(posted())
        assertEquals(remaining, ProgressNotificationService.remainingTime)
    }

    @Test
    fun stopAndIsProgressActive() {
        // isProgressActive is false before a start and again after stopProgressNotification, which
        // also cancels the notification and stops the service.
        assertEquals(false, dart("isProgressActive").value)
        dart("startProgressNotification")
        createStartedService()
        assertEquals(true, dart("isProgressActive").value)
        assertEquals(true, dart("stopProgressNotification").value)
        assertEquals(false, dart("isProgressActive").value)
        assertNull(posted())
        assertEquals(ProgressNotificationService::class.java.name, stoppedService())
    }

    @Test
    fun channelMethodNames() {
        // Each of these names replies true even with no arguments; any other method gets
        // notImplemented.
        for (name in listOf("show", "update", "stop")) assertEquals(true, dart(name).value)
        assertTrue(dart("unknown").notImplemented)
    }
}
