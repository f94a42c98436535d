/*
 * Schedules a block to run after a delay and stores the launched coroutine job in the shared
 * pending-jobs map under a new random key.
 */
package es.bridavia.tienda.common.result;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

public abstract class DelayedExecutor {
    public static void executeAfterDelay(PendingJobs pendingJobs, long delayMillis, Function0 block) {
        String key = UUID.randomUUID().toString();
        Job job = ExecuteAfterDelayJobKt.launchExecuteAfterDelayJob(key, block, delayMillis);
        PendingJobs.jobs.put(key, job);
    }
}
