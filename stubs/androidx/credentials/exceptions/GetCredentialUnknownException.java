// Stand-in for androidx.credentials: credential error carrying a message.
package androidx.credentials.exceptions;

public class GetCredentialUnknownException extends Exception {
    public GetCredentialUnknownException(String message) {
        super(message);
    }
}
