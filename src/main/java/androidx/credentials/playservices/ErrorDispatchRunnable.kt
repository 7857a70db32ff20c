/*
 * Delivers a stored error to a credential callback when run. Every id, including values other than
 * 0 and 1, reads the ObjectRef's current element and passes it to onError.
 */
package androidx.credentials.playservices

import androidx.credentials.CredentialManagerCallback

import kotlin.jvm.internal.Ref

class ErrorDispatchRunnable : Runnable {
    @JvmField val __taskId: Int
    /**
     * Holds the callback whose onError receives the stored element.
     */
    @JvmField val executor: CredentialManagerCallback<Any?, Any>
    /**
     * The element is read when run() executes, so a value stored after construction but before
     * running is the one reported.
     */
    @JvmField val willRetry: Ref.ObjectRef<Any>

    constructor(callback: CredentialManagerCallback<Any?, Any>, exception: Ref.ObjectRef<Any>, id: Int) {
        this.__taskId = id
        this.executor = callback
        this.willRetry = exception
    }

    override fun run() {
        when (__taskId) {
            0 -> {
                executor.onError(willRetry.element)
            }
            1 -> {
                executor.onError(willRetry.element)
            }
            else -> {
                executor.onError(willRetry.element)
            }
        }
    }
}
