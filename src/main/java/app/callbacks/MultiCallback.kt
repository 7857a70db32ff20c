/*
 * Implements many single-method callback interfaces in one class, with id choosing which target
 * type callback is cast to wherever one interface method serves several ids. Construction must
 * pair each id with a callback of the matching type, because a mismatch fails with
 * ClassCastException only when the callback is invoked. The method-channel handler drives
 * ProgressNotificationService by setting its static fields before starting or updating it. The
 * file callback parses a weights file into tensors, renames them through Model.m, builds a Model
 * and hands it to every waiting handler.
 */
package app.callbacks

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.Track
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.common.base.Function
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.util.ViewUtils
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import pl.dravenor.beespeaker.MainActivity
import pl.dravenor.beespeaker.ProgressNotificationService

/** Dispatches library and platform callbacks by [id]; [callback] holds the captured target. */
class MultiCallback(val id: Int, val callback: Any?) : ViewUtils.ViewVisitor, MethodChannel.MethodCallHandler,
    ListenerSet.Event<AnalyticsListener>, BinarySearchSeeker.SeekTimestampConverter, Function<Any?, Any?>,
    ImageRequest.Callback, SynchronizationGuard.CriticalSection<Any?>, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>, Transformer<Any?, Any?>, KeyEventChannel.EventResponseHandler,
    OnCompleteListener<Any?>, FileDownloadTask.Callback {

    /**
     * Ignores the event time and stores the list with id 2; invoke does nothing with either.
     */
    constructor(time: AnalyticsListener.EventTime?, list: List<*>?) : this(2, list)

    override fun invoke(listener: AnalyticsListener) {
        // Nothing to notify on the listener.
    }

    override fun run(view: View): Boolean {
        return ViewUtils.b(this.callback as Array<Class<*>>, view)
    }

    override fun then(task: Task<Any?>): Any? {
        // Ids 12, 13 and 14 pick a specific target type; every other id treats callback as a
        // SuccessContinuation, so an unexpected id fails on that cast.
        when (this.id) {
            12 -> {
                val coordinator = this.callback as SessionReportingCoordinator
                return SessionReportingCoordinator.b(coordinator, task)
            }

            13 -> {
                val latch = this.callback as CountDownLatch
                return com.google.firebase.crashlytics.internal.common.Utils.a(latch, task)
            }

            14 -> {
                val r = this.callback as Runnable
                return CrashlyticsWorker.d(r, task)
            }

            else -> {
                val successContinuation =
                    this.callback as SuccessContinuation<Any?, Any?>
                return CrashlyticsWorker.e(successContinuation, task)
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Every branch, including notImplemented, needs callback to be a MainActivity, because the
        // cast happens before the method name is checked.
        val mainActivity = this.callback as MainActivity
        when (call.method) {
            "startProgressNotification" -> {
                // Missing arguments fall back to defaults: "Progress" for title and 100 for both
                // maxProgress and totalSeconds; contentText and iconName may stay null.
                val title = call.argument<String>("title") ?: "Progress"
                val contentText = call.argument<String>("contentText")
                val iconName = call.argument<String>("iconName")
                val totalProgress = call.argument<Int>("maxProgress") ?: 100
                val totalSeconds = call.argument<Int>("totalSeconds") ?: 100
                val helper = mainActivity.notificationHelper
                try {
                    val context = helper.activity
                    // These static fields are set before startForegroundService so the service
                    // reads this run's values when it starts; remainingTime begins equal to
                    // totalSeconds.
                    ProgressNotificationService.title = title
                    ProgressNotificationService.contentText = contentText
                    ProgressNotificationService.totalProgress = totalProgress
                    ProgressNotificationService.totalDuration = totalSeconds
                    ProgressNotificationService.remainingTime = totalSeconds
                    ProgressNotificationService.isRunning = true
                    context.startForegroundService(Intent(context, ProgressNotificationService::class.java))
                } catch (e: Exception) {
                    Log.e("ProgressNotificationHelper", "Error starting progress notification", e)
                }
                // The caller gets true even when starting failed, since the catch only logs.
                result.success(true)
            }

            "updateProgress" -> {
                // A missing progress or remainingSeconds becomes 0.
                val progress = call.argument<Int>("progress") ?: 0

                val timeRemaining = call.argument<Int>("remainingSeconds") ?: 0
                val helper = mainActivity.notificationHelper
                try {
                    ProgressNotificationService.updateProgress(helper.activity, progress, timeRemaining)
                    Log.d(
                        "ProgressNotificationHelper",
                        "Progress updated: $progress, time remaining: ${timeRemaining}s"
                    )
                } catch (e: Exception) {
                    Log.e("ProgressNotificationHelper", "Error updating progress", e)
                }
                result.success(true)
            }

            "stopProgressNotification" -> {
                val helper = mainActivity.notificationHelper
                try {
                    ProgressNotificationService.stopNotification(helper.activity)
                    Log.d("ProgressNotificationHelper", "Progress notification stopped")
                } catch (e: Exception) {
                    Log.e("ProgressNotificationHelper", "Error stopping progress notification", e)
                }
                result.success(true)
            }

            "isProgressActive" -> {
                // Fails when the helper has not been initialized yet; replies whether the countdown
                // is running.
                mainActivity.notificationHelper
                val isActive = ProgressNotificationService.isRunning
                result.success(isActive)
            }

            else -> result.notImplemented()
        }
    }

    override fun c(timeUs: Long): Long {
        val metadata = this.callback as FlacStreamMetadata
        // Multiplies before dividing by 1,000,000 to keep integer precision: with timeUs = 2,500,000
        // and metadata.e = 10 the product 25,000,000 gives 25, which Util.l then receives with 0
        // and metadata.j - 1.
        return Util.l(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    override fun a(file: File) {
        // The callback holds the handlers waiting on this file; they are notified only if a model
        // is built.
        val handlers = this.callback as ArrayList<ModelManager.TaskHandler>
        // Weights file: little-endian JSON length, JSON of tensor shapes, then float data.
        val weights: HashMap<String, MTensor>? = run {
            // When CrashShieldHandler.b reports true for Utils, parsing is skipped and the weights
            // are null.
            if (CrashShieldHandler.b(Utils::class.java)) return@run null
            try {
                val stream = FileInputStream(file)
                // The count from available() sizes the buffer and bounds every later check.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // Fewer than 4 bytes cannot hold the length header, so no weights are returned.
                if (available < 4) return@run null
                val header = ByteBuffer.wrap(bytes, 0, 4)
                header.order(ByteOrder.LITTLE_ENDIAN)
                val jsonLength = header.getInt()
                // Tensor data begins after the 4-byte header and the JSON text: a JSON length of
                // 20 puts the first tensor at byte 24.
                var offset = jsonLength + 4
                if (available < offset) return@run null
                val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                val names = json.names()
                val length = names.length()
                val keys = arrayOfNulls<String>(length)
                for (index in 0 until length) {
                    keys[index] = names.getString(index)
                }
                // Sorting makes tensors read from the data block in alphabetical key order,
                // whatever order JSONObject returns names in, so the file must store each key's
                // floats in that order.
                if (length > 1) {
                    Arrays.sort(keys)
                }
                val parsed = HashMap<String, MTensor>()
                for (index in 0 until length) {
                    val key = keys[index] ?: continue
                    val shapeArray = json.getJSONArray(key)
                    val shapeLength = shapeArray.length()
                    val shape = IntArray(shapeLength)
                    // The element count is the product of the dimensions: shape [2, 3] gives 6
                    // floats, so 24 bytes.
                    var size = 1
                    for (dim in 0 until shapeLength) {
                        shape[dim] = shapeArray.getInt(dim)
                        size *= shape[dim]
                    }
                    val byteCount = size * 4
                    val end = offset + byteCount
                    // A tensor running past the end of the file makes the whole result null rather
                    // than a partial map.
                    if (end > available) return@run null
                    val data = ByteBuffer.wrap(bytes, offset, byteCount)
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    val tensor = MTensor(shape)
                    data.asFloatBuffer().get(tensor.c, 0, size)
                    parsed[key] = tensor
                    // The next tensor starts right after this one, so tensors are packed with no
                    // gaps.
                    offset = end
                }
                parsed
            } catch (e: Exception) {
                null
            } catch (e: Throwable) {
                CrashShieldHandler.a(Utils::class.java, e)
                null
            }
        }
        // A name found in Model.m is replaced by its mapped value and other names are kept; if two
        // names land on the same key, only the later one iterated survives. Without the mapping
        // (Model marked by the crash shield, or reading it failed) no model is built.
        val renamed: HashMap<String, MTensor>? = run {
            if (weights == null) return@run null
            val mapped = HashMap<String, MTensor>()
            val mapping: Map<String, String>? = if (!CrashShieldHandler.b(Model::class.java)) {
                try {
                    Model.m
                } catch (e: Throwable) {
                    CrashShieldHandler.a(Model::class.java, e)
                    null
                }
            } else {
                null
            }
            for ((name, tensor) in weights) {
                var key = name
                if ((mapping ?: return@run null).containsKey(name)) {
                    // A name mapped to null aborts renaming and yields null.
                    key = mapping[name] ?: return@run null
                }
                mapped[key] = tensor
            }
            mapped
        }
        val model = if (renamed != null) {
            try {
                // An exception from the Model constructor is swallowed and handled like missing
                // weights, so no handler is called.
                Model(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (handler in handlers) {
                // The rule name joins handler fields a and d with an underscore and ends in _rule:
                // a = "X" and d = 2 give "X_2_rule".
                val ruleName = "${handler.a}_${handler.d}_rule"
                ModelManager.TaskHandler.Companion.b(
                    handler.c, ruleName, androidx.media3.exoplayer.analytics.d(15, handler, model)
                )
            }
        }
    }

    override fun b(response: ImageResponse?) {
        ProfilePictureView.a(this.callback as ProfilePictureView, response)
    }

    override fun execute(): Any? {
        // Ids 6, 7 and 8 select a target and any other id treats callback as a WorkInitializer;
        // only ids 7 and 8 return a value, the rest return null.
        when (this.id) {
            6 -> {
                val uploader = this.callback as Uploader
                uploader.i.a()
                return null
            }

            7 -> {
                val metricsStore = this.callback as ClientHealthMetricsStore
                return metricsStore.e()
            }

            8 -> {
                val eventStore = this.callback as EventStore
                return eventStore.b()
            }

            else -> {
                val workInitializer = this.callback as WorkInitializer
                // Each transport context from workInitializer.b.D() is passed to c.a together with
                // 1, one call per context.
                val contexts = workInitializer.b.D().iterator()
                while (contexts.hasNext()) {
                    val transportContext = contexts.next()
                    workInitializer.c.a(transportContext, 1)
                }
            }
        }
        return null
    }

    override fun apply(input: Any?): Any? {
        // Id 4 returns the input cast to Track, so a non-Track input fails with
        // ClassCastException; every other id forwards the input as a SessionEvent to
        // EventGDTLogger.a.
        when (this.id) {
            4 -> {
                // Tracks pass through unchanged.
                return input as Track
            }
        }
        val eventGDTLogger = this.callback as EventGDTLogger
        return EventGDTLogger.a(eventGDTLogger, input as SessionEvent)
    }

    override fun handle(provider: Provider<Any?>) {
        // Id 10 routes to the native-component proxy; any other id treats callback as a
        // CrashlyticsRemoteConfigListener.
        when (this.id) {
            10 -> CrashlyticsNativeComponentDeferredProxy.b(
                this.callback as CrashlyticsNativeComponentDeferredProxy, provider
            )
            else -> RemoteConfigDeferredProxy.a(this.callback as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun onFrameworkResponse(handled: Boolean) {
        KeyChannelResponder.a(this.callback as KeyboardManager.Responder.OnKeyEventHandledCallback, handled)
    }

    override fun onComplete(task: Task<Any?>) {
        // Id 18 reports through a VoidResult; any other id expects a typed Result.
        if (this.id == 18) {
            val result = this.callback as GeneratedAndroidFirebaseCore.VoidResult
            FlutterFirebaseCorePlugin.h(result, task)
        } else {
            FlutterFirebaseCorePlugin.o(this.callback as GeneratedAndroidFirebaseCore.Result<Any?>, task)
        }
    }
}
