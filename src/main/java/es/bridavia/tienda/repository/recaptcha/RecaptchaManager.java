/*
 * Obtains reCAPTCHA tokens for the login action in two ways. One uses the Play-services client,
 * which is initialised into a handle that is then executed. The other is a fallback
 * RecaptchaClient driven by coroutines on a supervisor scope backed by the IO dispatcher.
 * fetchToken is the entry point for the first way: with a handle it executes at once, otherwise it
 * initialises first and requests the token from the init callback. Failures retry a bounded number
 * of times before the error callback gets an Exception. This class never assigns the mutable
 * handle and client fields itself.
 */
package es.bridavia.tienda.repository.recaptcha;

import android.app.Application;
import android.content.Context;

import androidx.media3.exoplayer.y_2;

import analytics.CompositeAnalyticsTracker;

import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaClient;

import es.bridavia.tienda.modules.login.LoginPresenterCallback;
import es.bridavia.tienda.modules.login.LoginResultHandler;

import io.sentry.util.k_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;

import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.SupervisorKt;

public final class RecaptchaManager {
    /**
     * fetchToken treats null as not yet initialised and any non-null handle as ready to execute.
     */
    public RecaptchaHandle handle;
    public RecaptchaClient client;
    public final Context context;
    public final com.google.android.gms.recaptcha.RecaptchaClient recaptchaClient;
    public final CompositeAnalyticsTracker analyticsTracker;
    public final ErrorReporter2 errorReporter;
    /**
     * Shared by every launch here: the SupervisorJob keeps one failed coroutine from cancelling
     * the others, and Dispatchers.IO keeps the work off the calling thread.
     */
    public final CoroutineScope scope;

    public RecaptchaManager(Context context, com.google.android.gms.recaptcha.RecaptchaClient recaptchaClient, CompositeAnalyticsTracker analyticsTracker, ErrorReporter2 errorReporter) {
        // Both getClass() calls are null checks that throw NullPointerException for a missing
        // tracker or reporter.
        analyticsTracker.getClass();
        errorReporter.getClass();
        this.context = context;
        this.recaptchaClient = recaptchaClient;
        this.analyticsTracker = analyticsTracker;
        this.errorReporter = errorReporter;
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // plus merges the supervisor job and the IO dispatcher into one context for the scope.
        this.scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(job, Dispatchers.getIO()));
    }

    /**
     * Handles a failed fallback token attempt. With retriesLeft below one it hands onError an
     * Exception; otherwise it relaunches fetchFallbackTokenBlock with one retry fewer on the same
     * client and callbacks.
     */
    public static final void onFallbackTokenFailure(RecaptchaManager manager, RecaptchaClient client, Throwable error, Function1 onToken, Function1 onError, int retriesLeft) {
        manager.getClass();
        boolean exhausted = retriesLeft < 1;
        if (exhausted) {
            Exception exception = error instanceof Exception ? (Exception) error : null;
            // Wrapping keeps onError's argument an Exception. For example, an OutOfMemoryError
            // arrives as new Exception(error), with the error as its cause.
            onError.invoke(exception == null ? new Exception(error) : exception);
            return;
        }
        if (!exhausted) {
            BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchFallbackTokenBlockKt.fetchFallbackTokenBlock(manager, client, onToken, onError, retriesLeft - 1, continuation));
            return;
        }
        k_2.b();
    }

    /**
     * Starts a fallback token fetch on the manager's scope with one retry left, the same budget as
     * RecaptchaClientCallback type 0.
     */
    public static void fetchFallbackToken(RecaptchaManager manager, RecaptchaClient client, LoginPresenterCallback loginPresenterCallback, LoginResultHandler loginResultHandler) {
        BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchFallbackTokenBlockKt.fetchFallbackTokenBlock(manager, client, loginPresenterCallback, loginResultHandler, 1, continuation));
    }

    /** Starts reCAPTCHA with every default: no callbacks, one retry. */
    public final void initRecaptcha() {
        // 7 is 1|2|4, which sets all three default bits, so the null and 0 arguments are
        // overridden and the retry count becomes 1.
        initRecaptcha(this, null, null, 0, 7);
    }

    // Each set bit of defaults replaces onInitialized, onFailure or retries with its default value.
    public static void initRecaptcha(RecaptchaManager manager, RecaptchaClientCallback onInitialized, LoginCallbackRunner onFailure, int retries, int defaults) {
        // Bit 1 nulls the success callback, bit 2 nulls the failure callback and bit 4 forces
        // retries to 1. For example, fetchToken passes 4, which keeps both callbacks and turns its
        // 0 retries into 1.
        RecaptchaClientCallback initializedCallback = (defaults & 1) != 0 ? null : onInitialized;
        LoginCallbackRunner failureCallback = (defaults & 2) != 0 ? null : onFailure;
        int retryCount = (defaults & 4) != 0 ? 1 : retries;
        // init returns a Task. On success, the RecaptchaHandle goes to handleSuccess together with
        // the initialised callback. On failure, the listener is built with the retry count, this
        // manager and the failure callback.
        Task task = manager.recaptchaClient.init("YOUR_RECAPTCHA_SITE_KEY");
        Function1 initCallback = handle -> { HandleRecaptchaSuccessKt.handleSuccess(manager, initializedCallback, (RecaptchaHandle) handle); return kotlin.Unit.INSTANCE; };
        task.addOnSuccessListener(new RecaptchaSuccessListener(0, initCallback)).addOnFailureListener(new y_2(retryCount, manager, failureCallback));
    }

    /**
     * Runs the login action on the given handle. On success, RecaptchaTokenCallback extracts the
     * token string for onToken. On failure, RecaptchaFailureListener retries with retriesLeft - 1
     * until the count drops below one, then calls onError.
     */
    public final void executeToken(RecaptchaHandle recaptchaHandle, Function1 onToken, Function1 onError, int retriesLeft) {
        RecaptchaAction recaptchaAction = new RecaptchaAction("login");
        Task task = this.recaptchaClient.execute(recaptchaHandle, recaptchaAction);
        RecaptchaTokenCallback recaptchaTokenCallback = new RecaptchaTokenCallback(onToken);
        task.addOnSuccessListener(new RecaptchaSuccessListener(1, recaptchaTokenCallback)).addOnFailureListener(new RecaptchaFailureListener(retriesLeft, onError, this, recaptchaHandle, onToken));
    }

    public final void fetchToken(Function1 onToken, Function1 onError) {
        RecaptchaHandle recaptchaHandle = this.handle;
        // Without a handle the token cannot be executed yet, so the request is deferred to the
        // init success callback.
        boolean initialized = recaptchaHandle != null;
        if (initialized) {
            executeToken(recaptchaHandle, onToken, onError, 1);
            return;
        }
        if (!initialized) {
            // The type 1 RecaptchaClientCallback runs executeToken with one retry once a handle
            // arrives. The type 2 runner, if invoked, calls onToken with null. Defaults value 4
            // gives the init one retry.
            initRecaptcha(this, new RecaptchaClientCallback(this, onToken, onError, 1), new LoginCallbackRunner(2, onToken), 0, 4);
            return;
        }
        k_2.b();
    }

    /**
     * Fallback setup needs an Application context. Any other context is recorded as an
     * IllegalStateException and onFailure runs if it was given. onInitialized and onReady are used
     * only inside the launched block.
     */
    public final void initFallbackRecaptcha(RecaptchaClientCallback onInitialized, LoginCallbackRunner onReady, LoginCallbackRunner onFailure) {
        Context context = this.context;
        Application application = context instanceof Application ? (Application) context : null;
        if (application == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Application context is required for fallback Recaptcha");
            ((CrashlyticsReporter) this.errorReporter).recordException(illegalStateException);
            if (onFailure != null) {
                onFailure.invoke();
            }
            return;
        }
        // The initialisation block starts with one retry and runs on the IO supervisor scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InitFallbackRecaptchaBlockKt.initFallbackRecaptchaBlock(this, application, onInitialized, 1, onReady, continuation));
    }
}
