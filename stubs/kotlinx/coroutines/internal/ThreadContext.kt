// Stand-in for kotlinx-coroutines: thread context lookup.
package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext

// No thread-context elements exist here: hands back the context itself as what a(...) is given.
fun b(context: CoroutineContext): Any = context
