// Stand-in for kotlinx-coroutines: NotCompleted, context merging and hex addresses.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

interface NotCompleted

// The merged context: this one with the added elements on top.
fun CoroutineContext.b(addedContext: CoroutineContext): CoroutineContext = this + addedContext

// The object's hex address.
fun Any.a(): String = Integer.toHexString(System.identityHashCode(this))
