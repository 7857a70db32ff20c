// Stand-in for androidx.credentials play-services: the create-restore-credential controller; only its static f is read.
package androidx.credentials.playservices.controllers.CreateRestoreCredential;

public class CredentialProviderCreateRestoreCredentialController {
    public static int f;
}
