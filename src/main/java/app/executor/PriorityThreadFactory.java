/*
 * Builds each thread as an o0_2 from the runnable and the value 2, and keeps no state of its own.
 */
package app.executor;

import com.squareup.picasso.o0_2;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {

  public PriorityThreadFactory() {
  }

  @Override public Thread newThread(Runnable runnable) {
    return new o0_2(runnable, 2);
  }
}
