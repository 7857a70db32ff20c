// Stand-in for kotlinx-coroutines: BufferOverflow and ProducerScope.
package kotlinx.coroutines.channels

enum class BufferOverflow { SUSPEND }

fun interface ProducerScope<in E> {
    suspend fun send(element: E)
}
