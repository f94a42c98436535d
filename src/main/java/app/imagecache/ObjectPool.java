/*
 * Keeps spare entries in a deque for reuse: obtain polls one or builds a fresh LockEntry when the
 * deque is empty, release returns an entry only while fewer than ten are held, and recycle clears
 * an entry's key and value before storing it.
 */
package app.imagecache;

import app.pooled.PooledEntry;
import app.util.HexUtil;

import java.util.ArrayDeque;

public final class ObjectPool {
    public final ArrayDeque pool;

    public ObjectPool(int i) {
        switch (i) {
            case 1:
                char[] hexChars = HexUtil.hexChars;
                this.pool = new ArrayDeque(0);
                break;
            default:
                this.pool = new ArrayDeque();
                break;
        }
    }

    public synchronized void recycle(PooledEntry entry) {
        entry.key = null;
        entry.value = null;
        this.pool.offer(entry);
    }

    public LockEntry obtain() {
        LockEntry lockEntry;
        synchronized (this.pool) {
            lockEntry = (LockEntry) this.pool.poll();
        }
        // An empty pool is not an error, so callers always get an entry.
        if (lockEntry == null) {
            lockEntry = new LockEntry();
        }
        return lockEntry;
    }

    public void release(LockEntry lockEntry) {
        synchronized (this.pool) {
            // Keeps at most ten spare entries.
            if (this.pool.size() < 10) {
                this.pool.offer(lockEntry);
            }
        }
    }
}
