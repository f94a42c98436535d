package load

import java.util.concurrent.atomic.AtomicLong

/** Source of the ids of media loads: each load takes the next one. */
object LoadIds {
    @JvmField
    val counter = AtomicLong()
}
