/*
 * Holds a value and, when run, passes it to success on the wrapper's a field, so the reply can be
 * queued as a Runnable and sent later.
 */
package com.dorsalin.fluttersecurestorage;

public final class SuccessReplyTask implements Runnable {
    public final FlutterSecureStoragePlugin.MethodResultWrapper wrapper;
    public final Object value;

    public SuccessReplyTask(FlutterSecureStoragePlugin.MethodResultWrapper wrapper, Object value) {
        this.wrapper = wrapper;
        this.value = value;
    }

    @Override
    public final void run() {
        this.wrapper.a.success(this.value);
    }
}
