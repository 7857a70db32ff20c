/*
 * Plays the same calls as countdownFromDart but prints the notification's title and progress
 * instead of asserting them.
 */
package pl.dravenor.beespeaker

import android.app.Notification
import android.app.NotificationManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The README's start: launches the app and plays Dart's side of a countdown. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = activity.flutterEngine.dartExecutor
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)
        // Fails if nothing is posted under id 1001, so it is called only after the service is
        // created.
        fun print() = shadowOf(manager).getNotification(1001).extras.let {
            println("${it.getCharSequence(Notification.EXTRA_TITLE)} progress ${it.getInt(Notification.EXTRA_PROGRESS)}")
        }
        dart.call(activity.channelName, "startProgressNotification",
            mapOf("title" to "Focus", "contentText" to "Reading", "totalSeconds" to 125))
        Robolectric.buildService(ProgressNotificationService::class.java, shadowOf(app).nextStartedService).create()
        // Going by ProgressNotificationTest, the two prints give "Focus  02:05 progress 0" and
        // then "Focus  01:15 progress 40".
        print()
        dart.call(activity.channelName, "updateProgress", mapOf("progress" to 40, "remainingSeconds" to 75))
        print()
    }
}
