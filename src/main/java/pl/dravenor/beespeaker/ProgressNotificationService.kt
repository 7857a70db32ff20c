/*
 * Shows a countdown progress notification and keeps it as the foreground notification of a
 * service. The countdown lives in companion fields shared by every caller. updateProgress stores
 * the new remaining time and reposts a notification built from those fields, and stopNotification
 * clears isRunning and stops the service. Every post uses ID 1001, so updates replace the
 * service's foreground notification.
 */
package pl.dravenor.beespeaker

import android.app.Service
import android.util.Log

class ProgressNotificationService : Service() {
    
    companion object {
        /**
         * Process-wide state read by buildNotification; updateProgress does nothing while
         * isRunning is false.
         */
        @JvmField var isRunning = false
        @JvmField var totalDuration = 100
        @JvmField var remainingTime = 100
        @JvmField var totalProgress = 100
        @JvmField var title = "Progress"
        @JvmField var contentText: String? = null
        
        fun updateProgress(activity: MainActivity, progress: Int, remaining: Int) {
            if (!isRunning) return
            
            // Stored before building, because buildNotification reads remainingTime instead of
            // taking it as a parameter; the progress argument appears only in the log.
            this.remainingTime = remaining
            val notificationManager = androidx.core.app.NotificationManagerCompat.from(activity)
            
            Log.d("ProgressNotification", "Updating progress: $progress/$totalProgress, remaining: $remainingTime")
            
            val notification = buildNotification(activity).build()
            Log.d("ProgressNotification", "Notification created, notifying...")
            
            try {
                // A posting failure is logged and swallowed, so the completion check below still
                // runs.
                notificationManager.notify(null, 1001, notification)
                Log.d("ProgressNotification", "Notification sent successfully with ID: 1001")
            } catch (e: Exception) {
                Log.e("ProgressNotification", "Failed to send notification: ${e.message}")
            }
            
            // Zero or negative remaining time ends the countdown and clears isRunning, so later
            // updates are ignored.
            if (remaining <= 0) {
                Log.d("ProgressNotification", "Time completed, stopping notification")
                stopNotification(activity)
            }
        }
        
        fun stopNotification(context: android.content.ContextWrapper) {
            isRunning = false
            androidx.core.app.NotificationManagerCompat.from(context).a(1001, null)
            context.stopService(android.content.Intent(context, ProgressNotificationService::class.java))
        }
        
        fun buildNotification(context: android.content.ContextWrapper): androidx.core.app.NotificationCompat.Builder {
            val channelId = "progress_notification_channel"
            
            // Create notification channel
            val channel = android.app.NotificationChannel(
                channelId,
                "Progress Notifications",
                android.app.NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Notifications with progress bars"
                enableLights(true)
                enableVibration(true)
            }
            val notificationManager = context.getSystemService(android.app.NotificationManager::class.java)
            // Creating a channel again with an existing ID does not change its importance, so
            // repeated rebuilds keep a single channel.
            notificationManager.createNotificationChannel(channel)
            Log.d("ProgressNotification", "Notification channel created: $channelId")
            
            // Create a deep link intent to the live activity screen
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("beespeaker://liveactivity"))
            // FLAG_IMMUTABLE is required for pending intents on recent Android versions, and
            // FLAG_UPDATE_CURRENT reuses a matching pending intent with the new intent's extras.
            val pendingIntent = android.app.PendingIntent.getActivity(
                context, 
                0, 
                intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
            )
            
            // Format time as MM:SS
            val minutes = remainingTime / 60
            // For example, remainingTime 125 gives minutes 2 and seconds 5, shown as 02:05, so the
            // title becomes Progress, two spaces, then 02:05.
            val seconds = remainingTime % 60
            
            val timeText = String.format("%02d:%02d", minutes, seconds)
            
            // Build dynamic title that always shows time
            val dynamicTitle = listOf(title, "  ", timeText).joinToString("")
            
            Log.d("ProgressNotification", "contentText: $contentText, timeText: $timeText")
            // The percentage below converts to Float before dividing so partial progress is not
            // truncated: totalDuration 300 with remainingTime 200 gives 100/300*100 = 33, where
            // integer division would give 0.
            Log.d("ProgressNotification", "Final titleWithTime: $dynamicTitle")
            
            // Calculate progress percentage for the progress bar
            val progressPercentage = ((totalDuration - remainingTime).toFloat() / totalDuration * 100).toInt()
            
            // Small icon, falling back to the system info icon
            val smallIconId = context.resources.getIdentifier("ic_stat_ic_notification", "drawable", context.packageName)
            // getIdentifier returns 0 when no drawable has that name, which selects the system
            // info icon.
            val iconToUse = if (smallIconId != 0) smallIconId else android.R.drawable.ic_dialog_info
            Log.d("ProgressNotification", "Using small icon ID: $iconToUse")
            
            // setOnlyAlertOnce stops repeated updates under the same ID from sounding or vibrating
            // again on the high-importance channel.
            return androidx.core.app.NotificationCompat.Builder(context, channelId)
                .setContentTitle(dynamicTitle)
                .setContentText(contentText)
                .setSmallIcon(iconToUse)
                .setProgress(100, progressPercentage, false) // Show progress bar
                .setOngoing(true) // Make it non-dismissible
                .setOnlyAlertOnce(true)
                .setLargeIcon(android.graphics.BitmapFactory.decodeResource(context.resources, context.resources.getIdentifier("ic_notification", "drawable", context.packageName)))
                .setAutoCancel(false) // Don't dismiss on tap
                .setPriority(androidx.core.app.NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
        }
    }
    
    override fun onCreate() {
        super.onCreate()
        // The notification is built from the shared companion fields and posted under the same ID
        // that updateProgress reposts.
        startForeground(1001, buildNotification(this).build())
    }
    
    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
    
    override fun onStartCommand(intent: android.content.Intent?, flags: Int, startId: Int): Int {
        // Handle stop action from notification
        intent?.action?.let { action ->
            when (action) {
                "STOP_PROGRESS" -> {
                    Log.d("ProgressNotification", "Stop action clicked")
                    stopNotification(this)
                }
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // start intents are pending.
        return START_NOT_STICKY
    }
}
