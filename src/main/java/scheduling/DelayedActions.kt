/*
 * Groups stateless forwarding helpers in one object, each callable from Java as a static method
 * through @JvmStatic. Every click-guard variant ends in schedule, which hands DelayedExecutor a
 * job that later clears the guard's locked flag. The inflater, animator-value and map families
 * each wrap one platform or JDK call under several names, and the string helpers build text from
 * arbitrary values. Nothing is shared between calls except the guard and pending-jobs objects the
 * caller passes in.
 */
package scheduling

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import clicks.ClickGuard
import es.bridavia.tienda.common.result.DelayedExecutor
import es.bridavia.tienda.common.result.PendingJobs
import java.util.Collections

/**
 * Small helpers the screens share: releasing a click guard after a delay, layout inflaters,
 * animator values, one-entry maps and string building.
 */
object DelayedActions {

    /** Releases the guard once delayMillis have passed, so the next click goes through. */
    @JvmStatic
    fun schedule(guard: ClickGuard, pendingJobs: PendingJobs, delayMillis: Long) {
        // The release job is handed to DelayedExecutor together with pendingJobs, so whatever that
        // collection does with its jobs applies to this release as well; the job writes only
        // locked and leaves the guard's other state alone.
        DelayedExecutor.executeAfterDelay(pendingJobs, delayMillis) { guard.locked = false }
    }

    /**
     * These eleven names each forward their three arguments unchanged to schedule, so all of them
     * behave identically and a change to schedule changes every one.
     */
    @JvmStatic fun postDelayed(guard: ClickGuard, pendingJobs: PendingJobs, delayMillis: Long) = schedule(guard, pendingJobs, delayMillis)
    @JvmStatic fun unblockAfter(guard: ClickGuard, pendingJobs: PendingJobs, delayMillis: Long) = schedule(guard, pendingJobs, delayMillis)
    @JvmStatic fun runDelayed(guard: ClickGuard, pendingJobs: PendingJobs, delayMillis: Long) = schedule(guard, pendingJobs, delayMillis)
    @JvmStatic fun resetAfterDelay(guard: ClickGuard, pendingJobs: PendingJobs, delayMillis: Long) = schedule(guard, pendingJobs, delayMillis)
    @JvmStatic fun resetAfter(guard: ClickGuard, pendingJobs: PendingJobs, delayMillis: Long) = schedule(guard, pendingJobs, delayMillis)
    @JvmStatic fun resetLater(guard: ClickGuard, pendingJobs: PendingJobs, delayMillis: Long) = schedule(guard, pendingJobs, delayMillis)
    @JvmStatic fun scheduleRelease(guard: ClickGuard, pendingJobs: PendingJobs, delayMillis: Long) = schedule(guard, pendingJobs, delayMillis)
    @JvmStatic fun releaseAfter(guard: ClickGuard, pendingJobs: PendingJobs, delayMillis: Long) = schedule(guard, pendingJobs, delayMillis)
    @JvmStatic fun unlockAfter(guard: ClickGuard, pendingJobs: PendingJobs, delayMillis: Long) = schedule(guard, pendingJobs, delayMillis)
    @JvmStatic fun scheduleUnlock(guard: ClickGuard, pendingJobs: PendingJobs, delayMillis: Long) = schedule(guard, pendingJobs, delayMillis)
    @JvmStatic fun runAfter(guard: ClickGuard, pendingJobs: PendingJobs, delayMillis: Long) = schedule(guard, pendingJobs, delayMillis)

    /**
     * Views inflated with this inflater are built with the parent's context; the three names below
     * forward here.
     */
    @JvmStatic fun from(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
    @JvmStatic fun inflaterFrom(parent: ViewGroup): LayoutInflater = from(parent)
    @JvmStatic fun inflaterFor(parent: ViewGroup): LayoutInflater = from(parent)
    @JvmStatic fun layoutInflater(parent: ViewGroup): LayoutInflater = from(parent)

    /**
     * The value comes back as Any?, so callers cast it to the type the animator was built with,
     * for example Float for an animator made with ofFloat; the two names below read the same
     * property.
     */
    @JvmStatic fun getAnimatedValue(animator: ValueAnimator): Any? = animator.animatedValue
    @JvmStatic fun animatedValueOf(animator: ValueAnimator): Any? = animator.animatedValue
    @JvmStatic fun animatedValue(animator: ValueAnimator): Any? = animator.animatedValue

    /**
     * All five return Collections.singletonMap, an immutable one-entry map: mapOf("id", 3) gives
     * {id=3}, and put or remove on it throws UnsupportedOperationException.
     */
    @JvmStatic fun <K, V> singletonMap(key: K, value: V): Map<K, V> = Collections.singletonMap(key, value)
    @JvmStatic fun <K, V> mapOf(key: K, value: V): Map<K, V> = Collections.singletonMap(key, value)
    @JvmStatic fun <K, V> singleEntry(key: K, value: V): Map<K, V> = Collections.singletonMap(key, value)
    @JvmStatic fun <K, V> singleEntryMap(key: K, value: V): Map<K, V> = Collections.singletonMap(key, value)
    @JvmStatic fun <K, V> s(key: K, value: V): Map<K, V> = Collections.singletonMap(key, value)

    @JvmStatic fun newBuilder(prefix: String): StringBuilder = StringBuilder(prefix)
    /**
     * Appends both values to the given builder, changing it, then returns all of its text:
     * newBuilder("id=") with 3 and "x" gives "id=3x", and the builder keeps that text afterwards.
     * A null value appends as "null".
     */
    @JvmStatic fun appendAndBuild(builder: StringBuilder, first: Any?, second: Any?): String =
        builder.append(first).append(second).toString()
    /**
     * Joins the parts with no separator, and null becomes "null": concat("a", 1, null) gives
     * "a1null".
     */
    @JvmStatic fun concat(vararg parts: Any?): String = parts.joinToString("")

    /** The error for an element of a collection whose type nothing implements. */
    @JvmStatic fun fromIterator(iterator: Iterator<*>): IllegalStateException =
        IllegalStateException("Unexpected element " + iterator.next())
    /**
     * fromIterator calls next(), so building the error consumes one element; on an exhausted
     * iterator next() throws NoSuchElementException before any error is built. failureFrom only
     * forwards to it.
     */
    @JvmStatic fun failureFrom(iterator: Iterator<*>): IllegalStateException = fromIterator(iterator)
}
