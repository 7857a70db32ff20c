// Stand-in for androidx.credentials: credential error carrying a message.
package androidx.credentials.exceptions;

public class NoCredentialException extends Exception {
    public NoCredentialException(String message) {
        super(message);
    }
}
