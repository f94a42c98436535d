package es.bridavia.tienda.common.result;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.g0;
import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.l1_2;

import tk.n_2;

public abstract class DelayedExecutor {
    /**
     * Each call gets a fresh random UUID key, so repeated calls never overwrite an earlier job
     * entry in the shared map.
     */
    public static void executeAfterDelay(PendingJobs pendingJobs, long delayMillis, Function0 block) {
        String key = UUID.randomUUID().toString();
        tk.d_2 scope = g0.a(h0_2.c());
        l1_2 job = h0_2.r(scope, n_2.a, null, new ExecutorServiceImpl$executeAfterDelay$job$1(key, block, delayMillis, null), 2);
        PendingJobs.jobs.put(key, job);
    }
}
