// Stand-in for androidx.credentials play-services: the create-password controller.
package androidx.credentials.playservices.controllers.CreatePassword;

import androidx.credentials.CredentialManagerCallback;

public class CredentialProviderCreatePasswordController {
    public CredentialManagerCallback<Object, Exception> f;
}
