// Stand-in for androidx.credentials play-services: the provider's R8 lambda helpers.
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class CredentialProviderPlayServicesImpl {
    // The two onSuccess helpers hand the value to the Function1 (plainest their signature allows).
    public static void $r8$lambda$KkkjfkO_ppPgKkxx_IfBnKmqAeg(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void $r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8(Function1 callback, Object value) {
        callback.invoke(value);
    }

    // Reports the exception to the callback's onError on the executor, unless the signal is cancelled.
    public static void $r8$lambda$Cl2BKCsAmVhsKuatXKmGSWVFLNg(CancellationSignal signal, Executor executor, CredentialManagerCallback callback, Exception e) {
        if (!signal.isCanceled()) {
            executor.execute(() -> callback.onError(e));
        }
    }
}
