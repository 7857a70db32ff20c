/*
 * Runs one of many unrelated deferred actions against a single target object, with the action
 * chosen by an integer id fixed at construction. Each run() call casts the target to the type its
 * branch expects. The builder must therefore pair each id with a target of the matching type, or
 * run() throws ClassCastException. The branches report credential-controller errors, dispatch
 * process lifecycle events, drive media analytics and source callbacks, do app-event work guarded
 * by CrashShieldHandler, wait on a latch, report connectivity and attach view click listeners. The
 * only state is the two final fields, so one instance can be run more than once.
 */
package androidx.core.content.res

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.util.Consumer
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.CreatePassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.GetRestoreCredential.CredentialProviderGetDigitalCredentialController
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.window.layout.WindowLayoutInfo

import callbacks.EventTimeRunnable
import app.callbacks.MultiCallback

import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.firebase.installations.FirebaseInstallations
import com.tenjin.android.utils.TenjinStartup

import dev.fluttercommunity.plus.connectivity.Connectivity
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver

import io.flutter.plugin.platform.PlatformViewsController

import java.util.concurrent.CountDownLatch

class TaskRunnable : Runnable {
    /**
     * Selects the branch in run(); any value outside 0..17 falls to the last branch, which expects
     * a ViewObserver.
     */
    @JvmField val taskId: Int
    /**
     * The single object every branch casts and acts on; its required type depends on taskId.
     */
    @JvmField val target: Any

    /**
     * No checks happen here, so an id and target that do not match only fail later, when run()
     * casts the target.
     */
    constructor(id: Int, target: Any) {
        this.taskId = id
        this.target = target
    }

    override fun run() {
        when (taskId) {
            0 -> {
                // Only checks the target's type; nothing else is done.
                target as ResourcesCompat.FontCallback
            }
            1 -> {
                val beginSignInController = target as CredentialProviderBeginSignInController
                // Reports the failure through the callback returned by h(), so the caller gets an
                // error instead of waiting forever for a result.
                beginSignInController.h().onError(
                    GetCredentialUnknownException(
                        "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."
                    )
                )
            }
            2 -> {
                val createPasswordController = target as CredentialProviderCreatePasswordController
                val loopbackCallback = createPasswordController.f
                // If f is null, this throws UninitializedPropertyAccessException instead of
                // reporting the credential error, so f must be set before this runs.
                val errorCallback = loopbackCallback ?: throw UninitializedPropertyAccessException("callback")
                errorCallback.onError(
                    CreateCredentialUnknownException(
                        "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."
                    )
                )
            }
            3 -> {
                val digitalCredentialController = target as CredentialProviderGetDigitalCredentialController
                digitalCredentialController.g().onError(
                    GetCredentialUnknownException("No provider data returned.")
                )
            }
            4 -> {
                val signInIntentController = target as CredentialProviderGetSignInIntentController
                signInIntentController.i().onError(
                    GetCredentialUnknownException(
                        "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."
                    )
                )
            }
            5 -> {
                val processLifecycleOwner = target as ProcessLifecycleOwner
                val resumedCounter = processLifecycleOwner.h
                val registry = processLifecycleOwner.l
                // The pause step runs before the stop step because it sets i, which the stop check
                // reads. Example: h=0, g=0, i=false makes i true, dispatches ON_PAUSE and then
                // ON_STOP, and sets j. With h=1, g=0 and i=false, nothing is dispatched.
                if (resumedCounter == 0) {
                    processLifecycleOwner.i = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                val startedCounter = processLifecycleOwner.g
                // ON_STOP goes out only when g is also zero and i has been set, here or earlier,
                // so a stop is never dispatched without a preceding pause mark.
                if (startedCounter == 0) {
                    val pauseSent = processLifecycleOwner.i
                    if (pauseSent) {
                        registry.f(Lifecycle.Event.ON_STOP)
                        processLifecycleOwner.j = true
                    }
                }
            }
            6 -> {
                val analyticsCollector = target as DefaultAnalyticsCollector
                val eventTime = analyticsCollector.w()
                // The event is recorded with the current event time from w(), and d() is then
                // called on l after H has been handed the event.
                val eventTimeRunnable = EventTimeRunnable(eventTime, 11)
                analyticsCollector.H(eventTime, 1028, eventTimeRunnable)
                val handlerWrapper = analyticsCollector.l
                handlerWrapper.d()
            }
            7 -> {
                val mediaSource = target as SsMediaSource
                mediaSource.k0()
            }
            8 -> {
                val consumer = target as Consumer<WindowLayoutInfo>
                // Delivers a layout that has no display features, built from an empty list.
                val layoutInfo = WindowLayoutInfo(emptyList())
                consumer.accept(layoutInfo)
            }
            9 -> {
                val flushReason = target as FlushReason
                // CrashShieldHandler guards this branch: the body runs only when b(...) returns
                // false, and any Throwable it raises goes to a(...) instead of the thread.
                val isShieldException = CrashShieldHandler.b(AppEventQueue::class.java)
                if (!isShieldException) {
                    try {
                        AppEventQueue.d(flushReason)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }
            }
            10 -> {
                val data = target as Bundle
                val isShieldException = CrashShieldHandler.b(UserDataStore::class.java)
                if (!isShieldException) {
                    try {
                        val initialized = UserDataStore.c.get()
                        // If the store was not initialized first, it logs a warning and calls b()
                        // itself so that d(data) still has a store to write into.
                        if (!initialized) {
                            Log.w("UserDataStore", "initStore should have been called before calling setUserData")
                            UserDataStore.b()
                        }
                        // Both stored entries are written after the new data is applied, so each
                        // key receives the value of Utility.H on the updated d and e maps.
                        UserDataStore.d(data)
                        val pendingUserData = UserDataStore.d
                        val hashedUserData = Utility.H(pendingUserData)
                        UserDataStore.e("com.facebook.appevents.UserDataStore.userData", hashedUserData)
                        val pendingInternalData = UserDataStore.e
                        val hashedInternalData = Utility.H(pendingInternalData)
                        UserDataStore.e("com.facebook.appevents.UserDataStore.internalUserData", hashedInternalData)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(UserDataStore::class.java, e)
                    }
                }
            }
            11 -> {
                val codelessMatcher = target as CodelessMatcher
                val isShieldException = CrashShieldHandler.b(CodelessMatcher::class.java)
                if (!isShieldException) {
                    try {
                        // Runs under the same shield pattern as the other app-event branches, so a
                        // failure inside b() is routed to a(...).
                        codelessMatcher.b()
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(CodelessMatcher::class.java, e)
                    }
                }
            }
            12 -> {
                val workInitializer = target as WorkInitializer
                val eventHandler = MultiCallback(9, workInitializer)
                val executor = workInitializer.d
                // The work is wrapped in a MultiCallback with id 9 and the same initializer and
                // handed to the initializer's executor d.
                executor.c(eventHandler)
            }
            13 -> {
                FirebaseInstallations.d(target as FirebaseInstallations)
            }
            14 -> {
                val latch = target as CountDownLatch
                try {
                    // Blocks the running thread until the latch reaches zero, so this branch
                    // should not run on a thread that must stay responsive.
                    latch.await()
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag cleared by await() so code later on this thread
                    // can still see the interruption. The completion log below prints in both
                    // cases.
                    Thread.currentThread().interrupt()
                    Log.e("TenjinAttributionParams", "Interrupted while waiting for referral data", e)
                }
                Log.d("TenjinAttributionParams", "Referral data retrieval complete.")
            }
            15 -> {
                val tenjinStartup = target as TenjinStartup
                tenjinStartup.a()
            }
            16 -> {
                val broadcastReceiver = target as ConnectivityBroadcastReceiver
                val eventSink = broadcastReceiver.h
                val manager = broadcastReceiver.g.a
                // The capabilities of the currently active network are mapped by Connectivity.a,
                // and the result is sent to the event sink as a success.
                val currentNetwork = manager.getActiveNetwork()
                val networkCapabilities = manager.getNetworkCapabilities(currentNetwork)
                val result = Connectivity.a(networkCapabilities)
                eventSink.success(result)
            }
            17 -> {
                val platformViewsController = target as PlatformViewsController
                PlatformViewsController.c(platformViewsController)
            }
            else -> {
                val viewObserver = target as ViewObserver
                // Same shield pattern as above. In addition, an ordinary Exception from the body
                // is swallowed silently, and only other Throwables reach a(...).
                val isShieldException = CrashShieldHandler.b(ViewObserver::class.java)
                if (!isShieldException) {
                    try {
                        // g is read twice, and both the root view and the activity may be null.
                        // Listener setup happens only when both are present.
                        val rootView = AppEventUtility.a(viewObserver.g.get() as Activity?)
                        val activity = viewObserver.g.get() as Activity?
                        if (rootView != null && activity != null) {
                            val clickableViewList = SuggestedEventViewHierarchy.a(rootView)
                            val iterator = clickableViewList.iterator()
                            while (iterator.hasNext()) {
                                val view = iterator.next() as View
                                // Views flagged by SensitiveUserDataUtils.b are skipped, so their
                                // text is never read.
                                val isSensitiveUserData = SensitiveUserDataUtils.b(view)
                                if (!isSensitiveUserData) {
                                    val buttonText = SuggestedEventViewHierarchy.d(view)
                                    val length = buttonText.length
                                    // Only text of 1 to 300 characters qualifies. For example,
                                    // "Buy" (3) gets a listener, while "" (0) and a 301-character
                                    // label are skipped.
                                    if (length > 0) {
                                        if (length <= 300) {
                                            val name = activity.getLocalClassName()
                                            // Each qualifying view is attached together with the
                                            // root view and the activity's local class name.
                                            ViewOnClickListener.Companion.b(view, rootView, name)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ViewObserver::class.java, e)
                    }
                }
            }
        }
    }
}
