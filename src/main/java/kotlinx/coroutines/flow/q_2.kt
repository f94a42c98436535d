package kotlinx.coroutines.flow

import kotlin.jvm.internal.Ref

/**
 * The collector of the library's dropWhile operator, under the name ErrorHandlingFlow uses: values
 * are dropped while predicate (a suspending block compiled as a Function2 of the value and the
 * continuation) holds; from the first one it rejects, everything is passed on. matched is fresh
 * for each collection.
 */
class q_2(
    private val matched: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
    private val predicate: Function2<Any?, Any?, Any?>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (matched.element) {
            downstream.emit(value)
        } else if ((predicate as suspend (Any?) -> Any?).invoke(value) != true) {
            matched.element = true
            downstream.emit(value)
        }
    }
}
