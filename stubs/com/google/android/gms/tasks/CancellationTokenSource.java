// Stand-in for Google Play services tasks: cancellation token source (type only).
package com.google.android.gms.tasks;

public class CancellationTokenSource {
}
