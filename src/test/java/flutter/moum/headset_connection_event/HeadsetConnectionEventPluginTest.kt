/*
 * Robolectric tests for the headset connection plugin as attached to the engine of the app's
 * MainActivity: broadcasts are sent through the application context, and method calls come from
 * Dart over the "flutter.moum/headset_connection_event" channel. Calls going to Dart are read from
 * the executor's sentToDart record, and toDart compares its size before and after, so each check
 * sees only the messages its own broadcast caused. Each outgoing call is written as method name
 * and arguments, such as "connect true".
 */
package flutter.moum.headset_connection_event

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import pl.dravenor.beespeaker.MainActivity

@RunWith(RobolectricTestRunner::class)
class HeadsetConnectionEventPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The engine of a launched MainActivity supplies the Dart executor that records calls in both
     * directions.
     */
    private val dart = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine.dartExecutor
    private val channel = "flutter.moum/headset_connection_event"

    // Sends the broadcast and returns what reached Dart because of it.
    private fun toDart(intent: Intent, ordered: Boolean = false): List<String> {
        val before = dart.sentToDart.size
        if (ordered) app.sendOrderedBroadcast(intent, null) else app.sendBroadcast(intent)
        // Broadcast receivers run on the main looper, so it is drained before reading what was
        // sent.
        shadowOf(Looper.getMainLooper()).idle()
        return dart.sentToDart.drop(before).map { "${it.method} ${it.arguments}" }
    }

    @Test
    fun currentStateFollowsTheAudioOutputs() {
        val audio = shadowOf(app.getSystemService(AudioManager::class.java))
        fun state(vararg types: Int): Any? {
            // Replaces the output device list, then asks the plugin for the current state.
            audio.setOutputDevices(types.map { AudioDeviceInfoBuilder.newBuilder().setType(it).build() })
            return dart.call(channel, "getCurrentState", null).value
        }
        // A speaker alone gives 0; adding any one of the six headset, Bluetooth or USB output
        // types gives 1.
        assertEquals(0, state(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER))
        for (type in listOf(AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                AudioDeviceInfo.TYPE_USB_DEVICE, AudioDeviceInfo.TYPE_USB_HEADSET)) {
            assertEquals(1, state(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, type))
        }
        // Unknown method names are answered with notImplemented.
        assertTrue(dart.call(channel, "other", null).notImplemented)
    }

    @Test
    fun broadcastsReachDart() {
        val plug = Intent(Intent.ACTION_HEADSET_PLUG)
        // A headset plug with state 1 sends connect, state 0 sends disconnect, and an intent with
        // no state sends nothing.
        assertEquals(listOf("connect true"), toDart(Intent(plug).putExtra("state", 1)))
        assertEquals(listOf("disconnect true"), toDart(Intent(plug).putExtra("state", 0)))
        assertEquals(listOf<String>(), toDart(plug))
        val adapter = Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Bluetooth turning off sends disconnect; turning on sends nothing.
        assertEquals(listOf("disconnect true"), toDart(Intent(adapter).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)))
        assertEquals(listOf<String>(), toDart(Intent(adapter).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON)))
        val connection = Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        fun connection(state: Int) = toDart(Intent(connection).putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, state))
        // Connected and disconnected states send connect and disconnect; connecting sends nothing.
        assertEquals(listOf("connect true"), connection(BluetoothProfile.STATE_CONNECTED))
        assertEquals(listOf("disconnect true"), connection(BluetoothProfile.STATE_DISCONNECTED))
        assertEquals(listOf<String>(), connection(BluetoothProfile.STATE_CONNECTING))
    }

    @Test
    fun mediaButtonReleasesReachDart() {
        // Media buttons are sent as ordered broadcasts; only key releases of next and previous
        // reach Dart, while presses or other keys send nothing.
        fun key(action: Int, code: Int) =
            toDart(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(action, code)), true)
        assertEquals(listOf("nextButton true"), key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT))
        assertEquals(listOf("prevButton true"), key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
        assertEquals(listOf<String>(), key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT))
        assertEquals(listOf<String>(), key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY))
    }

    @Test
    fun destroyedEngineDetachesThePlugin() {
        // After this second activity is destroyed its engine records nothing, while the engine
        // from the field still receives connect, so destroying an engine detaches only the plugin
        // instance on that engine.
        val engine = Robolectric.buildActivity(MainActivity::class.java).setup().destroy().get().flutterEngine
        assertEquals(listOf("connect true"), toDart(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1)))
        assertEquals(listOf<Any>(), engine.dartExecutor.sentToDart)
    }
}
