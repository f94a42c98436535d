package es.bridavia.tienda.common.result;

import java.util.LinkedHashMap;

public final class PendingJobs {
    public static final PendingJobs instance = new PendingJobs();
    /** The same shared instance under the name injection.ServiceModule reads. */
    public static final PendingJobs INSTANCE = instance;
    /**
     * Shared map from UUID key to launched job, kept in insertion order. LinkedHashMap is not
     * synchronized.
     */
    public static final LinkedHashMap jobs = new LinkedHashMap();
}
