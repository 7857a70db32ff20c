// Stand-in for Firebase sessions: a session event.
package com.google.firebase.sessions;

public class SessionEvent {
}
