/*
 * Static provider methods build the app's shared services, each taking its dependencies as
 * parameters so they can be created in dependency order. Context comes from the device helper, and
 * the b_2 value from provideAmplitudeClient, Firebase analytics and the MO event tracker all feed
 * provideAnalyticsTrackers, whose composite tracker goes into the cart manager. provideEndpoints
 * and provideMoAnalytics cast the remote config manager to UnleashRemoteConfigManager to read a
 * migration flag and batching limits. provideEndpoints builds the Retrofit API, then writes the
 * HTTP client and an object wrapping the endpoints back into the injected authorization handler.
 */
package injection;

import android.content.Context;

import com.amplitude.android.x_2;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.manager.remote.LongRemoteConfig;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.cart.CartUsed;
import es.bridavia.tienda.repository.cart.CartRepository;
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Declared abstract and made only of static methods, so every provider is called on the class
 * without an instance.
 */
public abstract class ServiceModule implements inject.InjectionModule
{
    /**
     * Builds the cart manager for CartUsed.MAIN_CART around the given cart and repository. Two
     * constructor positions receive null, and the final one receives the literal "undefined".
     */
    static final public es.bridavia.tienda.manager.cart.CartManagerImpl provideCartManager(
            final di.AppModule module,
            final es.bridavia.tienda.model.cart.Cart cart,
            final es.bridavia.tienda.repository.cart.CartRepository cartRepository,
            final es.bridavia.tienda.manager.cart.CartLineValidator cartLineValidator,
            final analytics.CompositeAnalyticsTracker analyticsManager,
            final session.SessionManager sessionManager,
            final app.feedback.ErrorMessageMapper localDatabase,
            final CoroutineScope coroutineScope,
            final app.bus.EventBus cartStateHolder)
    {
        return new es.bridavia.tienda.manager.cart.CartManagerImpl(
                es.bridavia.tienda.model.cart.CartUsed.MAIN_CART,
                cart,
                cartRepository,
                null,
                cartLineValidator,
                null,
                analyticsManager,
                sessionManager,
                cartStateHolder,
                localDatabase,
                coroutineScope,
                "undefined");
    }

    /**
     * The two identifier names are added to the x_2 object before f_2 is constructed from it
     * together with the context, and b_2 is then built from that f_2.
     */
    static public com.amplitude.android.b_2 provideAmplitudeClient(
            final di.AppModule module,
            final Context context)
    {
        final x_2 amplitudeContextProvider = new x_2();
        amplitudeContextProvider.a.add("adid");
        amplitudeContextProvider.a.add("app_set_id");
        final com.amplitude.android.f_2 configuration =
                new com.amplitude.android.f_2(
                        context, amplitudeContextProvider);
        return new com.amplitude.android.b_2(configuration);
    }

    static public analytics.CompositeAnalyticsTracker provideAnalyticsTrackers(
            final di.AppModule module,
            final com.amplitude.android.b_2 amplitude,
            final com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics,
            final app.reporting.ErrorReporter2 errorReporter,
            final es.bridavia.tienda.analytics.MoEventTracker moAnalyticsService,
            final app.config.RemoteConfigManager remoteConfigManager,
            final CoroutineScope coroutineScope,
            final CoroutineDispatcher dispatcher)
    {
        // Three tracker lists are built. The first two receive the same four trackers in the same
        // order (default, Firebase, Amplitude, MO), while the third skips the Firebase tracker and
        // so holds three. Each tracker is a single instance shared by every list that contains it.
        final ArrayList primaryTrackers = new java.util.ArrayList<>();
        final ArrayList secondaryTrackers = new java.util.ArrayList<>();
        final ArrayList nonFirebaseTrackers = new java.util.ArrayList<>();

        final es.bridavia.tienda.analytics.DefaultTracker value = new es.bridavia.tienda.analytics.DefaultTracker();
        primaryTrackers.add(value);
        secondaryTrackers.add(value);
        nonFirebaseTrackers.add(value);


        // The Firebase and Amplitude trackers both get the remote config manager, coroutine scope
        // and dispatcher; the Amplitude tracker also gets the error reporter.
        final es.bridavia.tienda.analytics.FirebaseTracker firebaseTracker =
                new es.bridavia.tienda.analytics.FirebaseTracker(
                        firebaseAnalytics,
                        remoteConfigManager,
                        coroutineScope,
                        dispatcher);
        primaryTrackers.add(firebaseTracker);
        secondaryTrackers.add(firebaseTracker);

        final es.bridavia.tienda.analytics.AmplitudeTracker amplitudeTracker =
                new es.bridavia.tienda.analytics.AmplitudeTracker(
                        amplitude, errorReporter, remoteConfigManager, coroutineScope, dispatcher);
        primaryTrackers.add(amplitudeTracker);
        secondaryTrackers.add(amplitudeTracker);
        nonFirebaseTrackers.add(amplitudeTracker);

        // The MO tracker is taken as a parameter rather than built here; provideAnalyticsService
        // returns this type by wrapping the tracker from provideMoAnalytics.
        primaryTrackers.add(moAnalyticsService);
        secondaryTrackers.add(moAnalyticsService);
        nonFirebaseTrackers.add(moAnalyticsService);

        return new analytics.CompositeAnalyticsTracker(primaryTrackers, secondaryTrackers, nonFirebaseTrackers);
    }

    static public es.bridavia.tienda.model.cart.Cart provideCart(
            final di.AppModule module,
            final es.bridavia.tienda.manager.cart.CartHelper cartHelper)
    {
        // Each call yields a distinct cart: its id comes from a fresh random UUID, its list starts
        // as an empty ArrayList, and the last two constructor arguments are null.
        return new es.bridavia.tienda.model.cart.Cart(
                Objects.requireNonNull(java.util.UUID.randomUUID().toString()),
                new java.util.ArrayList<>(),
                null,
                null);
    }

    static public es.bridavia.tienda.repository.file.DefaultFileManager provideFileRepository(
            final data.DataModule composition,
            final Context context,
            final app.reporting.ErrorReporter2 errorReporter)
    {
        return new es.bridavia.tienda.repository.file.DefaultFileManager(context, errorReporter);
    }

    static public es.bridavia.tienda.repository.cart.CartStorage provideCartRepository(
            final data.DataModule composition,
            final Context context,
            final kotlinx.serialization.json.Json converter2,
            final app.experiment.ExperimentState experimentManager,
            final app.reporting.ErrorReporter2 errorReporter)
    {
        // Cart data lives in a file named "cart" under the app's private files directory.
        // CartStorage gets that file together with the JSON converter, the experiment state and
        // the error reporter.
        final java.io.File file = new java.io.File(context.getFilesDir(), "cart");
        return new es.bridavia.tienda.repository.cart.CartStorage(file, converter2, experimentManager, errorReporter);
    }

    static public Context provideContext(final app.device.DeviceHelper deviceHelper)
    {
        // Returns the context held by the device helper; every provider here that takes a Context
        // can be fed from this method.
        return deviceHelper.context;
    }

    static public app.reporting.CrashlyticsReporter provideTokenStore(
            final di.AppModule module,
            final app.reporting.model.ReportSink crashLogger)
    {
        return new app.reporting.CrashlyticsReporter(crashLogger);
    }

    static public es.bridavia.tienda.common.api.Endpoints provideEndpoints(
            final data.DataModule composition,
            final app.session.UserSessionStore sessionStore,
            final okhttp3.OkHttpClient client,
            final retrofit2.converter.gson.GsonConverterFactory factory,
            final app.diff.HybridConverterFactory converterKxSAndGson,
            final es.bridavia.tienda.common.api.interceptors.handlers.AuthorizationHandler authorizationHandler,
            final app.reporting.ErrorReporter2 errorReporter,
            final app.config.RemoteConfigManager remoteConfigManager)
    {
        // The 401 handler refreshes the token through this client and these endpoints.
        final es.bridavia.tienda.common.api.interceptors.handlers.AuthorizationHandler responseInterceptor =
                authorizationHandler;

        // The API base comes from a system property, falling back to a built-in default host, with
        // "/api/" appended. Retrofit requires a base URL that ends in "/" before it can resolve
        // relative endpoint paths, and the suffix supplies it.
        final String baseUrl = System.getProperty("tienda.api.base", "https://store.example").concat("/api/");

        // The cast throws ClassCastException for any other RemoteConfigManager implementation. The
        // flag it reads chooses between the two converter setups below.
        final boolean enableUnleashMigration =
                ((UnleashRemoteConfigManager) remoteConfigManager).isBooleanEnabled(
                        es.bridavia.tienda.manager.remote.BooleanRemoteConfig.KtxSerializationMigration);

        final retrofit2.Retrofit retrofit;
        // Retrofit asks converter factories in the order they were added and uses the first one
        // that returns a converter. The unit converter is therefore tried before the hybrid
        // kotlinx/Gson factory, and Gson comes last.
        if (enableUnleashMigration)
        {
            retrofit = new retrofit2.Retrofit.Builder().
                    baseUrl(baseUrl).
                    client(client).
                    addConverterFactory(new app.diff.UnitConverterFactory(errorReporter)).
                    addConverterFactory(converterKxSAndGson).
                    addConverterFactory(factory).
                    build();
        }
        else
        {
            if (enableUnleashMigration)
            {
                io.sentry.util.k_2.b();
                return null;
            }

            // Without the flag, the unit-response converter comes first and Gson handles
            // everything else; the hybrid factory is left out.
            retrofit = new retrofit2.Retrofit.Builder().
                    baseUrl(baseUrl).
                    client(client).
                    addConverterFactory(app.diff.UnitResponseConverterFactory.INSTANCE).
                    addConverterFactory(factory).
                    build();
        }

        final es.bridavia.tienda.common.api.Endpoints ret = retrofit.create(es.bridavia.tienda.common.api.Endpoints.class);

        // The injected handler is mutated in place after create, because the object stored in its
        // repository field is built from the finished endpoints. requireNonNull throws
        // NullPointerException if ret were null.
        responseInterceptor.okHttpClient = client;
        responseInterceptor.repository =
                new io.sentry.internal.debugmeta.c_2(
                        sessionStore,
                        Objects.requireNonNull(ret));

        return ret;
    }

    static public app.feedback.ErrorMessageMapper provideLocalStorage(
            final di.AppModule module,
            final Context context)
    {
        return new app.feedback.ErrorMessageMapper(context);
    }

    /**
     * Reading PendingJobs.INSTANCE makes the JVM initialize the PendingJobs class and run its
     * static initializer; that side effect is all this method does.
     */
    static public void initResults(final di.AppModule module)
    {
        //noinspection unused
        es.bridavia.tienda.common.result.PendingJobs pendingJobs = es.bridavia.tienda.common.result.PendingJobs.INSTANCE;
    }

    static public com.google.firebase.analytics.FirebaseAnalytics provideFirebaseAnalytics(
            final di.AppModule module,
            final Context context)
    {
        // FirebaseAnalytics.getInstance returns the process-wide instance for the context, and
        // requireNonNull throws NullPointerException rather than passing on a null.
        return Objects.requireNonNull(
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(context));
    }

    static public app.network.RequestHeadersInterceptor provideRemoteRepository(
            final data.DataModule composition,
            final session.SessionManager sessionManager,
            final app.ui.misc.LocaleProvider localeProvider,
            final com.amplitude.android.b_2 amplitude,
            final app.config.RemoteConfigManager remoteConfigManager)
    {
        return new app.network.RequestHeadersInterceptor(sessionManager, localeProvider, amplitude, remoteConfigManager);
    }

    static public kotlinx.serialization.json.Json provideSentryConfig(final di.AppModule module)
    {
        return io.sentry.config.a_2.b(new headers.FunctionDispatcher1(4));
    }

    static public app.ui.misc.LocaleProvider provideDeviceInfo(
            final di.AppModule module,
            final Context context)
    {
        return new app.ui.misc.LocaleProvider(context);
    }

    static public es.bridavia.tienda.analytics.moanalytics.MOAnalyticsTracker provideMoAnalytics(
            final di.AppModule module,
            final app.config.RemoteConfigManager remoteConfigManager,
            final app.reporting.ErrorReporter2 errorReporter,
            final Context context)
    {
        // This is the same cast as in provideEndpoints: any RemoteConfigManager other than
        // UnleashRemoteConfigManager throws ClassCastException here.
        final UnleashRemoteConfigManager unleashRemoteConfigManager = (UnleashRemoteConfigManager) remoteConfigManager;

        final long eventualConsistencyDelayInSeconds =
                unleashRemoteConfigManager.getLong(es.bridavia.tienda.manager.remote.LongRemoteConfig.MoAnalyticsSendIntervalSeconds);

        // The two int settings are narrowed from long, which keeps only the low 32 bits; a remote
        // value of 5,000,000,000 would become 705,032,704.
        final int eventGroupCount =
                (int) unleashRemoteConfigManager.getLong(es.bridavia.tienda.manager.remote.LongRemoteConfig.MoAnalyticsBatchSize);

        final int eventLimit =
                (int) unleashRemoteConfigManager.getLong(es.bridavia.tienda.manager.remote.LongRemoteConfig.MoAnalyticsMaxQueueSize);

        final io.sentry.internal.debugmeta.c_2 events =
                new io.sentry.internal.debugmeta.c_2(errorReporter, remoteConfigManager);

        // The send interval, batch size and queue limit are passed in that order, after the c_2
        // object built from the error reporter and the remote config manager.
        final es.bridavia.tienda.analytics.moanalytics.DebugImageInfo debugImageInfo =
                new es.bridavia.tienda.analytics.moanalytics.DebugImageInfo(
                        events,
                        eventualConsistencyDelayInSeconds,
                        eventGroupCount,
                        eventLimit);

        return new es.bridavia.tienda.analytics.moanalytics.MOAnalyticsTracker(context, debugImageInfo);
    }

    static public es.bridavia.tienda.analytics.MoEventTracker provideAnalyticsService(
            final di.AppModule module,
            final es.bridavia.tienda.analytics.moanalytics.MOAnalyticsTracker tracker,
            final app.config.RemoteConfigManager remoteConfigManager,
            final CoroutineScope coroutineScope)
    {
        // Wraps the MOAnalyticsTracker with the remote config manager and coroutine scope. This
        // MoEventTracker type is what provideAnalyticsTrackers adds to all three of its lists.
        return new es.bridavia.tienda.analytics.MoEventTracker(tracker, remoteConfigManager, coroutineScope);
    }

    static public android.app.NotificationManager provideNotificationManager(
            final di.AppModule module,
            final Context context)
    {
        // getSystemService returns Object, hence the cast to NotificationManager.
        final Object item = context.getSystemService(Context.NOTIFICATION_SERVICE);

        return (android.app.NotificationManager) item;
    }

    static public cache.ConcurrentMapHolder provideTimeProvider(final di.AppModule module)
    {
        return new cache.ConcurrentMapHolder();
    }

    static public session.SessionManager provideCartCache(
            final di.AppModule module,
            final app.session.UserSessionStore b,
            final app.reporting.ErrorReporter2 errorReporter,
            final analytics.CompositeAnalyticsTracker analyticsManager,
            final app.config.RemoteConfigManager remoteConfigManager,
            final es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager remoteConfigStore)
    {
        return new session.SessionManager(b, remoteConfigManager);
    }

    static public app.error.ResultExceptionMapper provideOrderRepository(
            final di.AppModule module,
            final kotlinx.serialization.json.Json converter2,
            final app.reporting.ErrorReporter2 errorReporter,
            final app.config.RemoteConfigManager remoteConfigManager)
    {
        return new app.error.ResultExceptionMapper(converter2, errorReporter, remoteConfigManager);
    }

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its siblings or the scope
     * itself.
     */
    static public kotlinx.coroutines.CoroutineScope provideCoroutineScope(final kotlinx.coroutines.CoroutineDispatcher dispatcher)
    {
        // In CoroutineContext.plus, a right-hand element replaces a left-hand element with the
        // same key. The given dispatcher therefore overrides any dispatcher in SupervisorKt.SupervisorJob(null).
        return CoroutineScopeKt.CoroutineScope(
                CoroutineContext.Element.DefaultImpls.plus(SupervisorKt.SupervisorJob(null), dispatcher));
    }
}
