/*
 * Runs a completion after a delay, keyed by jobId. The wait runs on the default dispatcher, and
 * the id is then removed from PendingJobs before the completion runs on the main dispatcher.
 */
package es.bridavia.tienda.common.result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Starts executeAfterDelayJob on the main thread; DelayedExecutor keeps the returned job. */
fun launchExecuteAfterDelayJob(jobId: String, completion: () -> Unit, delayTimeMillis: Long): Job =
    CoroutineScope(SupervisorJob()).launch(Dispatchers.Main) {
        executeAfterDelayJob(jobId, completion, delayTimeMillis)
    }

internal suspend fun executeAfterDelayJob(jobId: String, completion: () -> Unit, delayTimeMillis: Long) {
    // Only the wait leaves the main thread, because withContext returns to Main afterwards.
    withContext(Dispatchers.Default) {
        delay(timeMillis = delayTimeMillis)
    }

    // If the job is cancelled during the delay, neither this removal nor the completion happens.
    PendingJobs.jobs.remove(jobId)
    completion()
}
