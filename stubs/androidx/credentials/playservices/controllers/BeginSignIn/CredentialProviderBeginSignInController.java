// Stand-in for androidx.credentials play-services: the begin-sign-in controller.
package androidx.credentials.playservices.controllers.BeginSignIn;

import androidx.credentials.CredentialManagerCallback;

public class CredentialProviderBeginSignInController {
    public CredentialManagerCallback<Object, Exception> callback;

    public CredentialManagerCallback<Object, Exception> h() {
        return callback;
    }
}
