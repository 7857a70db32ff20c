// Stand-in for androidx.credentials play-services: the get-restore-credential controller; only its static f is read.
package androidx.credentials.playservices.controllers.GetRestoreCredential;

public class CredentialProviderGetRestoreCredentialController {
    public static int f;
}
