/*
 * Delivers a stored error to a credential callback when run. Every id, including values other than
 * 0 and 1, reads the ObjectRef's current element and passes it to onError.
 */
package androidx.credentials.playservices

import androidx.credentials.CredentialManagerCallback

import kotlin.jvm.internal.Ref

class ErrorDispatchRunnable : Runnable {
    @JvmField val taskId: Int
    /**
     * Holds the callback whose onError receives the stored element.
     */
    @JvmField val callback: CredentialManagerCallback<Any?, Any>
    /**
     * The element is read when run() executes, so a value stored after construction but before
     * running is the one reported.
     */
    @JvmField val error: Ref.ObjectRef<Any>

    constructor(callback: CredentialManagerCallback<Any?, Any>, error: Ref.ObjectRef<Any>, id: Int) {
        this.taskId = id
        this.callback = callback
        this.error = error
    }

    override fun run() {
        when (taskId) {
            0 -> {
                callback.onError(error.element)
            }
            1 -> {
                callback.onError(error.element)
            }
            else -> {
                callback.onError(error.element)
            }
        }
    }
}
