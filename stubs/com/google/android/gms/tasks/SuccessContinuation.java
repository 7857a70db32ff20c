// Stand-in for Google Play services tasks: work run on a task's success value (type only).
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
}
