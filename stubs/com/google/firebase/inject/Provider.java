// Stand-in for Firebase components: a provider (no member is called).
package com.google.firebase.inject;

public interface Provider<T> {
}
