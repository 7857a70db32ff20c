/*
 * Wraps a caller-supplied function as a cancellation handler, so any cause passed to b reaches
 * that function unchanged.
 */
package kotlinx.coroutines

/**
 * Handler invoked with the cause of a cancellation.
 */
internal sealed interface CancelHandler : NotCompleted {
    fun b(cause: Throwable?)

    /**
     * A handler that passes the cause to a function supplied by the caller.
     */
    class UserSupplied(handler: (cause: Throwable?) -> Unit) : CancelHandler {
        @JvmField
        val g: (cause: Throwable?) -> Unit = handler

        // Forwards the cause, including null, directly to g.
        override fun b(cause: Throwable?): Unit = g(cause)

        override fun toString(): String =
            "CancelHandler.UserSupplied[${g::class.java.simpleName}@${this.a()}]"
    }
}
