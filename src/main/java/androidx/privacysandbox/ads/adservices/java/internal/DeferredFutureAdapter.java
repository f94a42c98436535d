/*
 * Turns a coroutine Deferred into a SafeFuture by linking a Completer and the future to each
 * other, then registering a completion handler on the deferred that resolves the future.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.ResolvableFuture;

import kotlinx.coroutines.Deferred;

public abstract class DeferredFutureAdapter {
    public static CallbackToFutureAdapter.SafeFuture asListenableFuture(Deferred deferred) {
        CallbackToFutureAdapter.Completer completer = new CallbackToFutureAdapter.Completer();
        ResolvableFuture noopFuture = new ResolvableFuture();
        completer.cancellationFuture = noopFuture;
        CallbackToFutureAdapter.SafeFuture future = new CallbackToFutureAdapter.SafeFuture(completer);
        completer.future = future;
        // The tag is replaced with the descriptive string only once registration has succeeded.
        completer.tag = DateTimeFormatHelpers.class;
        try {
            // Completes the future once the deferred finishes.
            deferred.invokeOnCompletion(new CoroutineAdapterKt$asListenableFuture$1$1(completer, deferred));
            completer.tag = "Deferred.asListenableFuture";
            return future;
        } catch (Exception e) {
            // If registering the handler throws, the exception fails the returned future instead
            // of reaching the caller.
            future.delegate.setException(e);
            return future;
        }
    }
}
