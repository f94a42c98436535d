package es.bridavia.tienda.common.result

import kotlinx.coroutines.delay
import kotlinx.coroutines.s0
import kotlinx.coroutines.withContext

internal suspend fun executeAfterDelayJob(jobId: String, completion: () -> Unit, delayTimeMillis: Long) {
    withContext(s0.a) {
        delay(timeMillis = delayTimeMillis)
    }

    // The job is dropped from the pending set before completion runs, so completion never sees it
    // as pending.
    with(PendingJobs.instance) {
        jobs.remove(jobId)
        jobs.isEmpty()
        completion()
    }
}
