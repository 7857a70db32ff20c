/*
 * Runnable that reports one stored exception to a CredentialManagerCallback's onError. The
 * exception is wrapped in the unknown-exception type for clear, create or get operations, chosen
 * by kind.
 */
package androidx.credentials.playservices;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.ClearCredentialUnknownException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;

public final class CredentialErrorRunnable implements Runnable {
    // 0: clear, 1: create, anything else: get.
    public final int kind;
    public final CredentialManagerCallback callback;
    public final Exception error;

    public CredentialErrorRunnable(CredentialManagerCallback callback, Exception error, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Only the message is carried over; the original exception's type and cause are
                // not passed on.
                this.callback.onError(new ClearCredentialUnknownException(this.error.getMessage()));
                return;
            case 1:
                this.callback.onError(new CreateCredentialUnknownException(this.error.getMessage()));
                return;
            default:
                Exception exc = this.error;
                // A NoCredentialException passes through unchanged, so callers can still tell that
                // no credential exists; any other error is wrapped with its message, and a null
                // error throws NullPointerException.
                this.callback.onError(exc instanceof NoCredentialException ? (NoCredentialException) exc : new GetCredentialUnknownException(exc.getMessage()));
                return;
        }
    }
}
