// Stand-in for Google Play services tasks: the result of work that completes once.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    public final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    public boolean complete;
    public Exception exception;
    private TResult result;

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public TResult getResult() {
        return result;
    }

    // Kept; a listener added to a completed task is completed at once.
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listeners.add(listener);
        if (complete) {
            listener.onComplete(this);
        }
        return this;
    }

    void finish(TResult value, Exception e) {
        result = value;
        exception = e;
        complete = true;
        for (OnCompleteListener<TResult> listener : new ArrayList<>(listeners)) {
            listener.onComplete(this);
        }
    }
}
