// Stand-in for androidx.credentials: the callback a credential request reports to.
package androidx.credentials;

public interface CredentialManagerCallback<R, E> {
    void onError(E e);
}
