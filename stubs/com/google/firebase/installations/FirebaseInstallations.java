// Stand-in for Firebase Installations.
package com.google.firebase.installations;

public class FirebaseInstallations {
    public int calls;

    // The callers don't tell what d does; it only counts the calls.
    public static void d(FirebaseInstallations installations) {
        installations.calls++;
    }
}
