package kotlinx.coroutines.flow

/**
 * The collector of the library's onEach operator, under the name ErrorHandlingFlow uses: each
 * value is first handed to action (a suspending block compiled as a Function2 of the value and the
 * continuation), then passed on downstream.
 */
class y_2(
    private val action: Function2<Any?, Any?, Any?>,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (action as suspend (Any?) -> Any?).invoke(value)
        downstream.emit(value)
    }
}
