// Stand-in for androidx.credentials: credential error carrying a message.
package androidx.credentials.exceptions;

public class CreateCredentialUnknownException extends Exception {
    public CreateCredentialUnknownException(String message) {
        super(message);
    }
}
