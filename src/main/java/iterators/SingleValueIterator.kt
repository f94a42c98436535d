/*
 * Yields exactly one value, which may be null, and then reports no more elements. pending flips to
 * false on the first next, and any later next goes to ErrorReporter2.unreachable and returns null.
 */
package iterators

import app.text2.ErrorReporter2

class SingleValueIterator(val value: Any?) : MutableIterator<Any?> {

    var pending: Boolean = true

    override fun hasNext(): Boolean {
        return pending
    }

    override fun next(): Any? {
        if (pending) {
            pending = false
            return value
        }
        ErrorReporter2.unreachable()
        return null
    }

    override fun remove(): Unit = throw UnsupportedOperationException()
}
