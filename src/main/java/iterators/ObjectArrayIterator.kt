/*
 * Exposes an object array as a MutableIterator by delegating to an ArrayIterator of kind 5; remove
 * is unsupported and always throws.
 */
package iterators

import arrays.ArrayIterator

class ObjectArrayIterator(os: Array<out Any?>) : MutableIterator<Any?> {

    val iterator = ArrayIterator(os)

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): Any? = iterator.next()

    override fun remove(): Unit = throw UnsupportedOperationException()

}
