package es.bridavia.tienda.common.result

/*
 * The pending jobs (PendingJobs) under the names the screens hold them by, and the ways they
 * start a block after a delay: each keeps the job among the pending jobs until it has run
 * (DelayedExecutor.executeAfterDelay).
 */

typealias UnlockAction = PendingJobs
typealias ResultHandler = PendingJobs
typealias ResultSource = PendingJobs
typealias ResetAction = PendingJobs
typealias ActionScheduler = PendingJobs
typealias AppExecutorService = PendingJobs

/** Runs block on the main thread once delayMillis have passed. */
fun launchDelayed(jobs: PendingJobs, delayMillis: Long, block: Function0<*>) =
    DelayedExecutor.executeAfterDelay(jobs, delayMillis, block)

object ResultUtils {
    @JvmStatic
    fun postDelayed(jobs: PendingJobs, delayMillis: Long, block: Function0<*>) = launchDelayed(jobs, delayMillis, block)
}

object ResultUtil {
    @JvmStatic
    fun delayed(jobs: PendingJobs, delayMillis: Long, block: Function0<*>) = launchDelayed(jobs, delayMillis, block)
}

object Delays {
    @JvmStatic
    fun runDelayed(jobs: PendingJobs, delayMillis: Long, block: Function0<*>) = launchDelayed(jobs, delayMillis, block)
}
