// Stand-in for androidx.credentials: credential error carrying a message.
package androidx.credentials.exceptions;

public class ClearCredentialUnknownException extends Exception {
    public ClearCredentialUnknownException(String message) {
        super(message);
    }
}
