// Stand-in for androidx.credentials play-services: the get-digital-credential controller.
package androidx.credentials.playservices.controllers.GetRestoreCredential;

import androidx.credentials.CredentialManagerCallback;

public class CredentialProviderGetDigitalCredentialController {
    public CredentialManagerCallback<Object, Exception> callback;

    public CredentialManagerCallback<Object, Exception> g() {
        return callback;
    }
}
