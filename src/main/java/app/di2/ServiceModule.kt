/*
 * Holds static provision methods that an injection setup calls to build cart, connectivity,
 * network, monitoring, feature-flag and experiment services. Most take their owning module
 * (AppModule, NetworkModule or RemoteConfigModule) first, and none reads it, so the other
 * arguments alone decide the result. Outputs feed each other: the CoroutineScope from
 * provideAppScope and the UserSessionStore from provideEventTracker are parameters of the
 * remote-config providers, and the DefaultUnleash from provideUnleash is consumed by
 * provideFeatureFlagRepository.
 */
package app.di2

import analytics.CompositeAnalyticsTracker
import android.content.Context
import android.net.ConnectivityManager
import session.SessionManager
import app.bus.EventBus
import cache.ConcurrentMapHolder
import app.config.RemoteConfigManager
import app.connectivity.ConnectivityHolder
import app.device.DeviceExitInfo
import app.dispatch.DispatcherProvider
import app.events.EventIdGenerator
import app.feedback.ErrorMessageMapper
import app.network.RequestHeadersInterceptor
import app.network.ResponseInterceptor
import app.reporting.ErrorReporter2
import app.reporting.model.MonitoringOptions
import app.reporting.model.ReportSink
import app.sentry.DefaultSentryOptions
import app.sentry.SentryLogAdapter
import app.session.UserSessionStore
import app.errorhandling.ThrowableManager
import com.google.android.gms.recaptcha.Recaptcha
import es.bridavia.tienda.analytics.moanalytics.MOAnalyticsTracker
import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.manager.cart.CartManager
import es.bridavia.tienda.repository.cart.CartRepositoryImpl
import es.bridavia.tienda.repository.cart.CartStorage
import es.bridavia.tienda.repository.file.DefaultFileManager as FileStore
import es.bridavia.tienda.repository.recaptcha.RecaptchaManager
import es.bridavia.tienda.repository.remoteconfig.GrowthBookExperimentManager
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager
import inject.InjectionFactory
import io.getunleash.android.DefaultUnleash
import io.getunleash.android.UnleashConfig
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.module.AppModule

/**
 * Provision methods; each takes the module it belongs to as its first argument.
 */
abstract class ServiceModule : InjectionFactory {

    companion object {

        @JvmStatic
        fun provideCartRepository(
            module: AppModule,
            sessionManager: SessionManager,
            cartStorage: CartStorage,
            endpoints: Endpoints,
        ): CartRepositoryImpl {
            // Builds the repository directly from its three collaborators; nothing is cached here,
            // so every call gives a new instance.
            return CartRepositoryImpl(
                sessionManager,
                cartStorage,
                endpoints,
            )
        }

        // Provides nothing; the arguments only have to be non-null.
        @JvmStatic
        fun checkCartManager(module: AppModule, cartManager: CartManager) {
        }

        @JvmStatic
        fun provideConnectivityMonitor(module: AppModule, context: Context): ConnectivityHolder {
            // getSystemService returns null if the service is absent, and the cast below would
            // then throw.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)

            return ConnectivityHolder(
                connectivityManager as ConnectivityManager,
            )
        }

        @JvmStatic
        fun provideSessionTracker(module: AppModule): EventBus = EventBus()

        @JvmStatic
        fun provideRemoteConfigRepository(
            module: RemoteConfigModule,
            userSessionStore: UserSessionStore,
            moAnalyticsTracker: MOAnalyticsTracker,
            applicationScope: CoroutineScope,
        ): GrowthBookExperimentManager {
            // Wires the session store, MO analytics tracker and application scope into the
            // experiment manager by named arguments.
            return GrowthBookExperimentManager(
                userSession = userSessionStore,
                analytics = moAnalyticsTracker,
                scope = applicationScope,
            )
        }

        @JvmStatic
        fun provideEventIdGenerator(module: AppModule): EventIdGenerator = EventIdGenerator()

        @JvmStatic
        fun provideRequestInterceptors(
            module: AppModule,
            provideDeviceSendInfo: SentryLogAdapter,
            provideDeviceExitInfo: DeviceExitInfo,
        ): MonitoringOptions {
            // The list holds exactly one sink, the SentryLogAdapter, and becomes the
            // MonitoringOptions sinks.
            val sinks = buildList {
                add(provideDeviceSendInfo)
            }
            return MonitoringOptions(sinks)
        }

        @JvmStatic
        fun provideHttpClient(
            module: NetworkModule,
            requestHeadersInterceptor: RequestHeadersInterceptor,
            loggingInterceptor: HttpLoggingInterceptor,
            responseInterceptor: ResponseInterceptor,
        ): OkHttpClient {
            // Call and read timeouts are both 30 seconds; interceptors run in the order added,
            // request headers first, then the response interceptor.
            val client = OkHttpClient.Builder()
                .callTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(requestHeadersInterceptor)
                .addInterceptor(responseInterceptor)
                .build()

            io.sentry.config.a_2.h(client)

            return client
        }

        @JvmStatic
        fun provideEventTracker(
            module: NetworkModule,
            context: Context,
            json: Json,
            errorReporter: ErrorReporter2,
        ): UserSessionStore {
            return UserSessionStore(context, json, errorReporter)
        }

        @JvmStatic
        fun provideCartController(
            module: AppModule,
            eventBus: EventBus,
            appFlowCoordinator: ErrorMessageMapper,
            analytics: CompositeAnalyticsTracker,
            coroutineScope: CoroutineScope,
            dispatcherProvider: DispatcherProvider,
            connectivityHolder: ConnectivityHolder,
            remoteConfigRepository: RemoteConfigManager,
            cartManager: CartManager,
            errorHandler: ThrowableManager,
        ): PresenterDependencies {
            // Arguments go in by position, so their order must match the PresenterDependencies
            // constructor's parameter order.
            return PresenterDependencies(
                eventBus,
                appFlowCoordinator,
                analytics,
                coroutineScope,
                analytics,
                connectivityHolder,
                remoteConfigRepository,
                cartManager,
                errorHandler,
            )
        }

        @JvmStatic
        fun provideRecaptchaRepository(
            module: AppModule,
            context: Context,
            analytics: CompositeAnalyticsTracker,
            errorReporter: ErrorReporter2,
        ): RecaptchaManager {
            // Recaptcha.getClient(context) supplies the Play services reCAPTCHA client alongside
            // the context itself.
            return RecaptchaManager(
                context,
                Recaptcha.getClient(context),
                analytics,
                errorReporter,
            )
        }

        /**
         * CoroutineScope adds a plain Job here, so an uncaught failure in one child cancels the
         * scope and its other children; work starts on Dispatchers.Main.
         */
        @JvmStatic
        fun provideAppScope(
            module: NetworkModule,
        ): CoroutineScope = CoroutineScope(Dispatchers.Main)

        /**
         * SentryLogAdapter gets a new DefaultSentryOptions on every call.
         */
        @JvmStatic
        fun provideDeviceInfo(module: AppModule, context: Context) = SentryLogAdapter(context, DefaultSentryOptions())

        @JvmStatic
        fun provideUnleash(
            module: RemoteConfigModule,
            context: Context,
        ): DefaultUnleash {
            // The proxy URL comes from the tienda.unleash.url system property when set, else the
            // built-in default; local storage is off and polling is on, with both the interval and
            // the HTTP connection timeout set to 15_000.
            val unleashConfig = UnleashConfig.newBuilder("shop-android")
                .proxyUrl(System.getProperty("tienda.unleash.url", "https://featureflags.shop.example/api/frontend/"))
                .clientKey("UNLEASH_CLIENT_KEY_PLACEHOLDER")
                .localStorageConfig.enabled(false)
                .pollingStrategy.enabled(true)
                .pollingStrategy.interval(15_000L)
                .pollingStrategy.httpConnectionTimeout(15_000L)
                .build()

            return DefaultUnleash(
                androidContext = context,
                unleashConfig = unleashConfig,
            )
        }

        @JvmStatic
        fun provideFeatureFlagRepository(
            module: RemoteConfigModule,
            unleash: DefaultUnleash,
            json: Json,
            userSessionStore: UserSessionStore,
            fileStore: FileStore,
            concurrentMapHolder: ConcurrentMapHolder,
            errorReporter: ErrorReporter2,
            applicationScope: CoroutineScope,
            dispatcher: CoroutineDispatcher,
        ): UnleashRemoteConfigManager {
            // The literal has no dot, so substringBefore returns the whole string, which is passed
            // on as appVersion.
            val region = "489".substringBefore(".")

            // Named arguments map each collaborator; the ConcurrentMapHolder becomes traceRegistry
            // and the session store becomes sessionProvider.
            return UnleashRemoteConfigManager(
                unleash = unleash,
                json = json,
                errorReporter = errorReporter,
                fileStore = fileStore,
                traceRegistry = concurrentMapHolder,
                sessionProvider = userSessionStore,
                appVersion = region,
                scope = applicationScope,
                dispatcher = dispatcher,
            )
        }

        /**
         * Dispatchers.Default is a shared singleton, so the same dispatcher is passed to
         * io.sentry.config.a_2.h and returned on every call.
         */
        @JvmStatic
        fun provideDefaultDispatcher(): CoroutineDispatcher {
            val dispatcher = Dispatchers.Default
            io.sentry.config.a_2.h(dispatcher)
            return dispatcher
        }
    }
}
