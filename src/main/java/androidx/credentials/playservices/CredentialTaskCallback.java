/*
 * Holds three untyped values and implements five callback interfaces, each of which casts first,
 * second and third to the types it needs. The instance must be built with values matching the one
 * method that will be called, or the casts throw ClassCastException. The uses are a transport
 * scheduling critical section, a per-listener analytics event, an in-app review completion, a
 * credential failure and a task continuation.
 */
package androidx.credentials.playservices;

import android.os.CancellationSignal;
import android.util.Log;

import androidx.credentials.CredentialManagerCallback;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.zzd;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;

import dev.britannio.in_app_review.InAppReviewPlugin;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.crashlytics.c;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CredentialTaskCallback implements OnFailureListener, ListenerSet.Event, Continuation, SynchronizationGuard.CriticalSection, OnCompleteListener {
    /**
     * The field types depend on the method used: execute takes scheduler, context, event; invoke
     * takes event time, load data, IOException; onComplete takes plugin, result, zzd; onFailure
     * takes signal, executor, callback; then takes completion source, flag, token source.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    // Keeps only the event time, load data and error for the analytics callback.
    public CredentialTaskCallback(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean flag) {
        this.first = eventTime;
        this.second = mediaLoadData;
        this.third = error;
    }

    /**
     * Argument order must match the types expected by the method that will run.
     */
    public CredentialTaskCallback(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
        defaultScheduler.d.persist((TransportContext) this.second, (EventInternal) this.third);
        defaultScheduler.a.a((TransportContext) this.second, 1);
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        IOException exc = (IOException) this.third;
        ((AnalyticsListener) obj).B((AnalyticsListener.EventTime) this.first, (MediaLoadData) this.second, exc);
    }

    @Override
    public final void onComplete(Task task) {
        InAppReviewPlugin inAppReviewPlugin = (InAppReviewPlugin) this.first;
        // Throws NullPointerException here if first is null, before the task is read.
        inAppReviewPlugin.getClass();
        boolean isSuccessful = task.isSuccessful();
        MethodChannel.Result result = (MethodChannel.Result) this.second;
        if (isSuccessful) {
            Log.i("InAppReviewPlugin", "onComplete: Successfully requested review flow");
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            zzd reviewManager = (zzd) this.third;
            Log.i("InAppReviewPlugin", "launchReviewFlow: called");
            if (!inAppReviewPlugin.b(result)) {
                reviewManager.a(inAppReviewPlugin.i, reviewInfo).addOnCompleteListener(new c(result, 1));
                return;
            }
            return;
        }
        Log.w("InAppReviewPlugin", "onComplete: Unsuccessfully requested review flow");
        // Failure sends error code error with no details.
        result.error("error", "In-App Review API unavailable", null);
    }

    @Override
    public final void onFailure(Exception exc) {
        // Forwards the signal, executor, callback and exception to a static helper, which decides
        // how to report them.
        CredentialManagerCallback credentialManagerCallback = (CredentialManagerCallback) this.third;
        CredentialProviderPlayServicesImpl.$r8$lambda$Cl2BKCsAmVhsKuatXKmGSWVFLNg((CancellationSignal) this.first, (Executor) this.second, credentialManagerCallback, exc);
    }

    @Override
    public final Object then(Task task) {
        // The completed task is passed with the completion source, flag and token source, and
        // CrashlyticsTasks.a's value becomes the continuation result.
        return CrashlyticsTasks.a((TaskCompletionSource) this.first, (AtomicBoolean) this.second, (CancellationTokenSource) this.third, task);
    }
}
