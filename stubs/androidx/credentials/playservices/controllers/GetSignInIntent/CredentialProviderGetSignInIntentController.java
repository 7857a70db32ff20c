// Stand-in for androidx.credentials play-services: the get-sign-in-intent controller.
package androidx.credentials.playservices.controllers.GetSignInIntent;

import androidx.credentials.CredentialManagerCallback;

public class CredentialProviderGetSignInIntentController {
    public CredentialManagerCallback<Object, Exception> callback;

    public CredentialManagerCallback<Object, Exception> i() {
        return callback;
    }
}
