/*
 * Names threads from a counter and leaves it to PriorityThreadFactory to create them. Each
 * runnable is first wrapped in an f_2 built from this factory, 9, the runnable and false, and the
 * delegate receives that wrapper.
 */
package app.executor;

import com.squareup.picasso.f_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
  public final PriorityThreadFactory delegate;
  public final String name;
  public final AtomicInteger threadCount = new AtomicInteger();
  public final ThreadPolicy policy;
  public final boolean daemon;

  public NamedThreadFactory(
      PriorityThreadFactory delegate, String name, boolean daemon) {
    this.delegate = delegate;
    this.name = name;
    this.policy = ThreadPolicy.DEFAULT;
    this.daemon = daemon;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    final Runnable wrapped =
            new f_2(
                    this,
                   9,
                    runnable,
                    false);
    Thread result = delegate.newThread(wrapped);
    // The name is set after the delegate makes the thread, replacing any name it gave. Example:
    // name "disk" gives "glide-disk-thread-0", then "glide-disk-thread-1". getAndIncrement keeps
    // the numbers distinct under concurrent calls.
    result.setName("glide-" + name + "-thread-" + threadCount.getAndIncrement());
    return result;
  }

}
