package kotlinx.coroutines.flow

/**
 * The library's catch operator under the name the Java callers use: Java cannot call FlowKt.catch,
 * as catch is a Java keyword.
 */
class m_2<T>(upstream: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit) :
    Flow<T> by upstream.catch(action)
