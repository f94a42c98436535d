package flags

import android.util.SparseBooleanArray

/** A set of int flags (the keys of flags that are set). */
class BitFlags(@JvmField val flags: SparseBooleanArray) {
    /** The flag at position index of the set. */
    fun keyAt(index: Int): Int = flags.keyAt(index)
}
