/*
 * Adapter that receives the outcome of a Play services Task and passes it on to a Kotlin
 * Function1. Failures take a single path no matter the kind, while successes are routed by the
 * kind chosen at construction. Each instance wraps one callback, and the same object can be
 * registered for both success and failure.
 */
package androidx.credentials.playservices;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.flutter.plugins.googlesignin.GoogleSignInPlugin;

import kotlin.jvm.functions.Function1;

public final class CredentialCallbackListener implements OnSuccessListener, OnFailureListener {
    // Selects which of the switch branches runs on success.
    public final int kind;
    public final Function1 callback;
    public CredentialCallbackListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Ignores kind: every failure goes to GoogleSignInPlugin.Delegate.b together with the
     * callback.
     */
    @Override
    public final void onFailure(Exception exc) {
        GoogleSignInPlugin.Delegate.b(this.callback, exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            // Cases 0 and 1 pass the callback and result to static helpers on
            // CredentialProviderPlayServicesImpl, which decide what reaches the callback.
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$KkkjfkO_ppPgKkxx_IfBnKmqAeg(callback, obj);
                return;
            case 1:
                CredentialProviderPlayServicesImpl.$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8(callback, obj);
                return;
            // From case 2 on, every branch, including default for any kind above 7 or below 0,
            // invokes the callback directly with the unchanged success value.
            case 2: {
                callback.invoke(obj);
                return;
            }
            case 3: {
                callback.invoke(obj);
                return;
            }
            case 4: {
                callback.invoke(obj);
                return;
            }
            case 5: {
                callback.invoke(obj);
                return;
            }
            case 6: {
                callback.invoke(obj);
                return;
            }
            case 7: {
                callback.invoke(obj);
                return;
            }
            default: {
                callback.invoke(obj);
                return;
            }
        }
    }
}
