/*
 * Hosts the Flutter UI and registers a method channel on which Dart sends progress notification
 * requests. configureFlutterEngine creates the helper and installs the call handler. onCreate only
 * logs any notification action carried by the launch intent.
 */
package pl.dravenor.beespeaker

import android.os.Bundle
import android.util.Log

import app.callbacks.MultiCallback
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class MainActivity : FlutterActivity() {
    lateinit var notificationHelper: ProgressNotificationHelper
    @JvmField
    val channelName = "pl.beespeaker.android/progress_notification"
    
    companion object {
        const val DEFAULT_ACTION_CODE = 0
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        
        // Initialize notification helper
        notificationHelper = ProgressNotificationHelper(this)
        
        // Set up method channel for notifications
        val channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, channelName)
        // Replies true to show, update and stop, and hands any other method name to MultiCallback's
        // progress handler, which answers notImplemented for names it does not know.
        channel.setMethodCallHandler { call, result ->
            when (call.method) {
                "show",
                "update",
                "stop" -> {
                    result.success(true)
                }
                else -> {
                    MultiCallback(0, this).onMethodCall(call, result)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // A null intent or an absent notification_action extra skips the block below, and any
        // action other than progress_clicked is logged as unknown.
        super.onCreate(savedInstanceState)
        
        // Handle notification tap
        intent?.getStringExtra("notification_action")?.let { action ->
            when (action) {
                "progress_clicked" -> {
                    // The notification was tapped
                    Log.d("MainActivity", "Progress notification clicked!")
                }
                else -> {
                    Log.d("MainActivity", "Unknown notification action: $action")
                }
            }
        }
    }
}
