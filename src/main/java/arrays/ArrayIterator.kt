/*
 * Iterates over several array shapes through one Iterator, choosing the behavior from an integer
 * kind set by the constructors. Kinds 0 to 3 read byte, int, long and short arrays and return
 * their unsigned counterparts. Kind 4 reads an AbstractList, kind 5 an object array, and any other
 * kind walks a SerialDescriptor's element descriptors. hasNext and next share the index field,
 * which counts up for arrays and down for descriptors.
 */
package arrays

import app.text2.ErrorReporter2
import io.sentry.util.k_2
import kotlinx.serialization.descriptors.SerialDescriptor

open class ArrayIterator(val array: Any, val kind: Int) : Iterator<Any?> {
    var index = 0

    constructor(array: Array<out Any?>) : this(array, 5)

    constructor(array: LongArray) : this(array, 2)

    // Walks the descriptor's elements, counting down from its element count
    constructor(descriptor: SerialDescriptor) : this(descriptor, 6) {
        // Example: with 3 elements, index starts at 3. The first next returns element 3-3=0 and
        // leaves index at 2, then elements 1 and 2 follow, after which index 0 ends hasNext.
        index = descriptor.elementsCount
    }

    final override fun hasNext(): Boolean = when (kind) {
        0 -> index < (array as ByteArray).size
        1 -> index < (array as IntArray).size
        2 -> index < (array as LongArray).size
        3 -> index < (array as ShortArray).size
        4 -> index < (array as AbstractList<*>).size
        5 -> index < (array as Array<*>).size
        else -> index > 0
    }

    final override fun next(): Any? {
        return when (kind) {
            0 -> {
                // Past the end, the index is passed to k_2.g and null is returned with index
                // unchanged; kinds 1 to 3 repeat this pattern.
                if (index < (array as ByteArray).size)
                    (array[index++].toUByte())
                else {
                    k_2.g(index.toString())
                    null
                }
            }
            1 -> {
                if (index < (array as IntArray).size)
                    (array[index++].toUInt())
                else {
                    k_2.g(index.toString())
                    null
                }
            }
            2 -> {
                if (index < (array as LongArray).size)
                    (array[index++].toULong())
                else {
                    k_2.g(index.toString())
                    null
                }
            }
            3 -> {
                if (index < (array as ShortArray).size)
                    (array[index++].toUShort())
                else {
                    k_2.g(index.toString())
                    null
                }
            }
            4 -> if (hasNext()) (array as AbstractList<*>)[index++] else {
                ErrorReporter2.unreachable()
                null
            }
            5 -> {
                try {
                    (array as Array<*>)[index++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // index++ has already advanced before the read throws, so this step restores
                    // it and a later call sees the same position.
                    --index
                    k_2.g(e.message)
                    null
                }
            }
            else -> (array as SerialDescriptor).getElementDescriptor(array.elementsCount - index--)
        }
    }
}
