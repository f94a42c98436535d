/*
 * Serves as the app-wide object graph: an array of 150 providers, one per integer binding id,
 * whose objects come from build's switch when a provider first asks for them. createBindings fills
 * the array as the graph is constructed, before the named fields copy entries out of it. A caller
 * reads a named field or binding(id), and build pulls each dependency through get(id), so the
 * first read of one binding builds its whole chain. Most repositories rest on SESSION_MANAGER and
 * ENDPOINTS, which in turn rest on JSON, ERROR_REPORTER, REMOTE_CONFIG and the network bindings.
 * create makes the AppComponent graph, and retainedComponentBuilder hangs activity-retained
 * components off it.
 */
package app.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Collections;

import analytics.CompositeAnalyticsTracker;
import app.bus.EventBus;
import app.imageview.ImageLoader;
import cache.CacheSourceFactory;
import formatting.DateFormatter;
import es.bridavia.tienda.repository.main.GarvaNixListRepositoryImpl;
import es.bridavia.tienda.repository.main.HomeRepositoryImpl;
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository;
import es.bridavia.tienda.repository.tooltips.TooltipsRepository;
import app.device.DeviceHelper;
import app.module.DefaultCodecSupport;
import app.store.TokenConfig;
import app.store.TokenStore;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.diff.HybridConverterFactory;
import app.network.RequestHeadersInterceptor;
import app.network.ResponseInterceptor;
import es.bridavia.tienda.common.api.interceptors.handlers.AuthorizationHandler;
import es.bridavia.tienda.common.api.interceptors.handlers.RequestHandlerDeps;
import es.bridavia.tienda.common.api.interceptors.handlers.ResponseHandlerDeps;
import es.bridavia.tienda.common.api.interceptors.handlers.SessionHandler;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.manager.cart.CartLineValidator;
import es.bridavia.tienda.repository.cart.CartRepositoryImpl;
import es.bridavia.tienda.repository.cart.CartStorage;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import app.config.RemoteConfigManager;
import app.connectivity.ConnectivityHolder;
import app.di2.NetworkModule;
import app.di2.RemoteConfigModule;
import app.di2.SerializersModuleInitializer;
import app.di2.ServiceModule;
import app.feedback.BottomBarToast;
import app.feedback.ErrorMessageMapper;
import app.module.AppModule;
import app.provider.Bindings;
import app.provider.DependencyProvider;
import app.reporting.ErrorReporter2;
import app.reporting.model.ReportSink;
import app.session.UserSessionStore;
import app.ui.misc.LocaleProvider;
import data.DataModule;
import es.bridavia.tienda.analytics.MoEventTracker;
import es.bridavia.tienda.analytics.moanalytics.MOAnalyticsTracker;
import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.repository.deeplink.DeeplinkHandlerRepository;
import es.bridavia.tienda.repository.file.DefaultFileManager;
import es.bridavia.tienda.repository.notification.NotificationTokenManager;
import es.bridavia.tienda.repository.notification.NotificationTokenRegistrar;
import es.bridavia.tienda.repository.push.entity.PushTokenProvider;
import es.bridavia.tienda.repository.recaptcha.RecaptchaManager;
import es.bridavia.tienda.repository.remoteconfig.GrowthBookExperimentManager;
import io.getunleash.android.DefaultUnleash;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import session.SessionManager;

/**
 * The app-wide graph: one provider per binding id, each building its object once, from the
 * provision methods of the modules (injection.ServiceModule, app.di2.ServiceModule) or the
 * object's own constructor, with the graph's other bindings as arguments. The named fields are the
 * providers under the names the app's classes read; several names may share one binding.
 */
public abstract class DataSourceComponent implements Bindings, dagger.hilt.internal.GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Size of the provider array: every id from 0 to 149 gets a provider, whether or not build has
     * a case for it. Ids need not be contiguous or grouped (the highest used is 146), but each
     * must stay below this count, or binding(id) and get(id) throw ArrayIndexOutOfBoundsException.
     * Each must also be a distinct compile-time constant, because build uses them all as case
     * labels and two labels with one value do not compile.
     */
    public static final int BINDING_COUNT = 150;

    // The orders, order edition, suggestions and invoices repositories (ids 100 to 110).
    public static final int ORDER_LIST_REPOSITORY = 100;
    public static final int ORDER_DETAIL_REPOSITORY = 101;
    public static final int ORDER_LINE_REPOSITORY = 102;
    public static final int ORDER_TICKET_REPOSITORY = 103;
    public static final int EDITION_FLOATING_REPOSITORY = 104;
    public static final int DRAFT_REPOSITORY = 105;
    public static final int VELRITIA_REPOSITORY = 106;
    public static final int REQUEST_INVOICE_REPOSITORY = 107;
    public static final int MODIFY_INVOICE_REPOSITORY = 108;
    public static final int INVOICE_REPOSITORY = 109;
    public static final int INVOICE_AUTOMATION_REPOSITORY = 110;
    /**
     * Id 111 sits among the order group's numbers but is the ResourceProvider, built from the app
     * context alone; ids 112 to 116 follow below under their own heading.
     */
    public static final int RESOURCE_PROVIDER = 111;
    /** The downloaded files (the PDF viewer's), cached in the app's cache folder. */
    public static final int FILE_REPOSITORY = 117;
    /** The draft cart: the lines of an order being edited, kept through the draft endpoints. */
    public static final int DRAFT_CART_DEPENDENCIES = 118;
    // The profile, language, account and service rating repositories (ids 112 to 116).
    public static final int USER_EDITION_REPOSITORY = 112;
    public static final int EMAIL_EDITION_REPOSITORY = 113;
    public static final int DELETE_ACCOUNT_REPOSITORY = 114;
    public static final int LANGUAGE_LOCALE_READER = 115;
    public static final int SERVICE_RATING_REPOSITORY = 116;
    /**
     * Ids 119 and 120 lie between the draft cart's 118 and the category list's 121, outside the
     * ranges the group comments give. When adding an id, check every constant for a free number
     * rather than trusting a heading's range.
     */
    public static final int ADDRESS_LIST_REPOSITORY = 119;
    public static final int AUTOCOMPLETED_ADDRESS_REPOSITORY = 120;
    /** The address forms' repository (ids 122 to 124 are the address screens' and the chat's). */
    public static final int ADDRESS_FORM_REPOSITORY = 122;
    public static final int ADDRESS_MAP_REPOSITORY = 123;
    public static final int CHAT_REPOSITORY = 124;
    /** The catalogue search (Algolia) with the backend, for the search screens and the search-to-add of the lists. */
    public static final int SEARCH_REPOSITORY = 47;
    /** The profile's payment method list (also the bizum change's CheckoutRepositories). */
    public static final int PAYMENT_METHOD_LIST_REPOSITORY = 125;
    /** The categories tab's list of categories. */
    public static final int CATEGORY_LIST_REPOSITORY = 121;
    /** The catalogue's bindings (ids 60 to 69: catalogue2). */
    public static final int ALGOLIA_TRACKER = 60;
    /**
     * In the 60 to 69 range only 60 to 63 and 65 have constants. Ids 64 and 66 to 69 still get
     * providers, but build has no case for them and throws IllegalStateException if one is asked
     * for.
     */
    public static final int CATEGORY_DETAIL_REPOSITORY = 61;
    public static final int HOME_SECTION_DETAIL_REPOSITORY = 65;
    public static final int SIMILARS_REPOSITORY = 62;
    public static final int PRODUCT_DETAIL_REPOSITORY = 63;

    // The onboarding and account repositories (ids 130 to 135).
    public static final int ONBOARDING_REPOSITORY = 130;
    public static final int NOTIFY_ME_REPOSITORY = 131;
    public static final int IDENTIFY_REPOSITORY = 132;
    public static final int LOGIN_REPOSITORY = 133;
    public static final int REGISTER_REPOSITORY = 134;
    public static final int RESET_PASSWORD_REPOSITORY = 135;

    // The cart, checkout and delivery repositories (ids 140 to 146).
    public static final int SHOPPING_CART_REPOSITORY = 140;
    public static final int CHECKOUT_REPOSITORY = 141;
    public static final int DELIVERY_REPOSITORY = 142;
    public static final int ADDRESS_CONFIRMATION_REPOSITORY = 143;
    public static final int ORDER_COMPLETED_REPOSITORY = 144;
    public static final int ADDRESS_PICKER_REPOSITORY = 145;
    public static final int REVIEW_ORDER_LINES_REPOSITORY = 146;

    /**
     * Ids 0 to 46 are the shared core. build constructs them in the order they are first read, not
     * in id order, and CONTEXT (0) is the root that most other bindings reach through context().
     */
    public static final int CONTEXT = 0;
    public static final int JSON = 1;
    public static final int REPORT_SINK = 2;
    /** The crash reporter; AppComponent.createGson reads it by this id. */
    public static final int ERROR_REPORTER = 3;
    /**
     * USER_SESSION_STORE, FILE_STORE, APP_SCOPE and DEFAULT_DISPATCHER have no named field. They
     * reach other code only as arguments of other bindings or through binding(id).
     */
    public static final int USER_SESSION_STORE = 4;
    public static final int FILE_STORE = 5;
    public static final int CONCURRENT_MAP_HOLDER = 6;
    public static final int APP_SCOPE = 7;
    public static final int DEFAULT_DISPATCHER = 8;
    /**
     * Read only by the REMOTE_CONFIG case, which passes it with the remote config module; no named
     * field exposes it.
     */
    public static final int UNLEASH = 9;
    public static final int REMOTE_CONFIG = 10;
    public static final int MO_ANALYTICS = 11;
    public static final int EXPERIMENT_MANAGER = 12;
    public static final int EVENT_TRACKER = 13;
    /**
     * The same Amplitude client goes to both ANALYTICS and REQUEST_HEADERS_INTERCEPTOR, since each
     * reads it through get(AMPLITUDE) and the binding is built once.
     */
    public static final int AMPLITUDE = 14;
    public static final int FIREBASE_ANALYTICS = 15;
    public static final int ANALYTICS = 16;
    /**
     * Built from USER_SESSION_STORE and REMOTE_CONFIG. Nearly every repository case, the
     * interceptors and both cart managers read this one instance, and three named fields expose
     * it, one of them sortingPreferencesProvider.
     */
    public static final int SESSION_MANAGER = 17;
    public static final int LOCALE_PROVIDER = 18;
    public static final int NOTIFICATION_MANAGER = 19;
    public static final int RECAPTCHA = 20;
    /**
     * Bound to the static PendingJobs.instance rather than a new object, so code reading that
     * static field and code reading this binding share one object, in every graph.
     */
    public static final int PENDING_JOBS = 21;
    public static final int APP_UPDATER = 22;
    public static final int BOTTOM_BAR_TOAST = 23;
    public static final int EVENT_BUS = 24;
    public static final int ERROR_MESSAGE_MAPPER = 25;
    public static final int CONNECTIVITY = 26;
    /**
     * The API client most repositories take. It is numbered 27 but needs OK_HTTP_CLIENT (30),
     * AUTHORIZATION_HANDLER (33) and the converter factories (34, 35), which get builds on the
     * way.
     */
    public static final int ENDPOINTS = 27;
    public static final int DEEPLINK_REPOSITORY = 28;
    public static final int NOTIFICATION_TOKEN_MANAGER = 29;
    /**
     * One OkHttpClient per graph. ENDPOINTS and the search request sender inside SEARCH_REPOSITORY
     * both read it, so the interceptors it is built with apply to both.
     */
    public static final int OK_HTTP_CLIENT = 30;
    public static final int REQUEST_HEADERS_INTERCEPTOR = 31;
    public static final int RESPONSE_INTERCEPTOR = 32;
    /**
     * One instance is shared by RESPONSE_INTERCEPTOR and ENDPOINTS, so both work with the same
     * handler.
     */
    public static final int AUTHORIZATION_HANDLER = 33;
    public static final int GSON_CONVERTER_FACTORY = 34;
    public static final int HYBRID_CONVERTER_FACTORY = 35;
    public static final int PRESENTER_DEPENDENCIES = 36;
    /**
     * The main cart manager. Named fields expose its one provider both as CartManager and as
     * CartDependencies, and PRESENTER_DEPENDENCIES carries it too, so every reader works on the
     * same cart.
     */
    public static final int CART_DEPENDENCIES = 37;
    public static final int CART_STORAGE = 38;
    public static final int CART_REPOSITORY = 39;
    public static final int IMAGE_LOADER = 40;
    public static final int DATE_FORMATTER = 41;
    public static final int HOME_REPOSITORY = 42;
    public static final int CACHE_SOURCE_FACTORY = 43;
    public static final int GARVANIX_LIST_REPOSITORY = 44;
    public static final int SHOPPING_LIST_REPOSITORY = 45;
    public static final int TOOLTIPS_REPOSITORY = 46;
    // The payment repositories (ids 70 to 79: payfrag).
    public static final int PAYMENT_TOKEN_DATA_SOURCE = 70;
    public static final int PAYMENT_AUTHENTICATION_DATA_SOURCE = 71;
    public static final int CONTEXT_CONFIG = 72;
    public static final int CHANGE_PAYMENT_METHOD_REPOSITORY = 73;

    // Module instances the provision methods are called with.
    private final AppModule appModule = new AppModule();
    /**
     * Each module object is created once with the graph and passed to every provision that takes
     * it. This is a di.AppModule, not the app.module.AppModule above. It serves ERROR_REPORTER,
     * CONCURRENT_MAP_HOLDER, MO_ANALYTICS, EVENT_TRACKER, AMPLITUDE, FIREBASE_ANALYTICS,
     * ANALYTICS, LOCALE_PROVIDER, NOTIFICATION_MANAGER, ERROR_MESSAGE_MAPPER and both carts' cart
     * objects. appModule serves REPORT_SINK, RECAPTCHA, EVENT_BUS, CONNECTIVITY and
     * CART_REPOSITORY.
     */
    private final di.AppModule serviceModule = new di.AppModule();
    /**
     * Passed to injection.ServiceModule by FILE_STORE, ENDPOINTS, REQUEST_HEADERS_INTERCEPTOR and
     * CART_STORAGE.
     */
    private final DataModule dataModule = new DataModule();
    /**
     * Passed to the app.di2 companion by USER_SESSION_STORE, APP_SCOPE and OK_HTTP_CLIENT.
     */
    private final NetworkModule networkModule = new NetworkModule();
    /**
     * Passed to the app.di2 companion by UNLEASH, REMOTE_CONFIG and EXPERIMENT_MANAGER.
     */
    private final RemoteConfigModule remoteConfigModule = new RemoteConfigModule();

    /**
     * Must stay above the named fields. Java runs field initializers in textual order, and each
     * field below reads bindings, so moving this line down would leave bindings null there and
     * fail construction with a NullPointerException.
     */
    private final DependencyProvider[] bindings = createBindings(this);

    /**
     * The array is raw, so assigning an entry to a typed provider is unchecked. A field whose type
     * parameter does not match what build returns for that id still compiles, and fails only with
     * a ClassCastException where a caller uses the object as that type.
     */
    public final DependencyProvider<es.bridavia.tienda.repository.main.CategoryListRepositoryImpl> categoryListRepositoryProvider = bindings[CATEGORY_LIST_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.analytics.AlgoliaTracker> algoliaTracker = bindings[ALGOLIA_TRACKER];
    public final DependencyProvider<es.bridavia.tienda.repository.category.CategoryDetailDataSource> categoryRepositoryProvider = bindings[CATEGORY_DETAIL_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.home.HomeSectionDetailRepositoryImpl> homeSectionDetailRepositoryProvider = bindings[HOME_SECTION_DETAIL_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.similars.SimilarProductListRepository> similarsRepositoryProvider = bindings[SIMILARS_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.product.ProductDetailRepositoryImpl> productRepositoryProvider = bindings[PRODUCT_DETAIL_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.order.OrderListRepository> orderListRepositoryProvider = bindings[ORDER_LIST_REPOSITORY];
    /**
     * Same provider as orderDetailRepositoryProvider further down, so both names yield one
     * OrderDetailRepository.
     */
    public final DependencyProvider<es.bridavia.tienda.repository.order.OrderDetailRepository> orderRepositoryProvider = bindings[ORDER_DETAIL_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.order.OrderLineRepository> orderLineRepositoryProvider = bindings[ORDER_LINE_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.order.OrderTicketRepository> orderTicketRepositoryProvider = bindings[ORDER_TICKET_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.edit.EditionFloatingRepository> editionFloatingRepositoryProvider = bindings[EDITION_FLOATING_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.edit.DraftRepository> draftRepositoryProvider = bindings[DRAFT_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.velritia.VelriTiaRepositoryImpl> velriTiaRepositoryProvider = bindings[VELRITIA_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.invoices.RequestInvoiceRepositoryImpl> requestInvoiceRepositoryProvider = bindings[REQUEST_INVOICE_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.invoices.ModifyInvoiceRepositoryImpl> modifyInvoiceRepositoryProvider = bindings[MODIFY_INVOICE_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.profile.InvoiceRepositoryImpl> invoiceRepositoryProvider = bindings[INVOICE_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.profile.InvoiceAutomationRepositoryImpl> invoiceAutomationRepositoryProvider = bindings[INVOICE_AUTOMATION_REPOSITORY];
    public final DependencyProvider<resources.ResourceProvider> resourceProviderProvider = bindings[RESOURCE_PROVIDER];
    public final DependencyProvider<es.bridavia.tienda.repository.file.DefaultFileRepository> fileRepositoryProvider = bindings[FILE_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.profile.UserEditionRepositoryImpl> userEditionRepositoryProvider = bindings[USER_EDITION_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.profile.EmailEditionRepositoryImpl> emailEditionRepositoryProvider = bindings[EMAIL_EDITION_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.profile.DeleteAccountRepositoryImpl> deleteAccountRepositoryProvider = bindings[DELETE_ACCOUNT_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.profile.LanguageLocaleReader> languageLocaleReaderProvider = bindings[LANGUAGE_LOCALE_READER];
    public final DependencyProvider<es.bridavia.tienda.repository.servicerating.ServiceRatingRepository> serviceRatingRepositoryProvider = bindings[SERVICE_RATING_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.profile.AddressListRepositoryImpl> addressRepositoryProvider = bindings[ADDRESS_LIST_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.profile.AutocompletedAddressListRepositoryImpl> autocompletedAddressRepositoryProvider = bindings[AUTOCOMPLETED_ADDRESS_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.profile.AddressFormRepositoryImpl> addressFormRepositoryProvider = bindings[ADDRESS_FORM_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.maps.AddressMapRepository> addressMapRepositoryProvider = bindings[ADDRESS_MAP_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.chat.DefaultChatRepository> chatRepositoryProvider = bindings[CHAT_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.profile.PaymentMethodListRepositoryImpl> paymentMethodRepositoryProvider = bindings[PAYMENT_METHOD_LIST_REPOSITORY];
    /**
     * Refers to the same provider object as paymentMethodRepositoryProvider instead of reading the
     * array again, which gives the same result. It must stay below that field: reading it by
     * simple name before its declaration is an illegal forward reference.
     */
    public final DependencyProvider<es.bridavia.tienda.repository.profile.PaymentMethodListRepositoryImpl> profileRepositoryProvider = paymentMethodRepositoryProvider;
    /** The payment screens' component (the picker's factory reads its providers there): this graph. */
    public final DataSourceComponent paymentComponent = this;
    // The onboarding and account screens' repositories, and the names those screens read others by.
    public final DependencyProvider<es.bridavia.tienda.repository.onboarding.OnboardingRepository> onboardingRepositoryProvider = bindings[ONBOARDING_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.onboarding.NotifyMeRepository> notifyMeRepositoryProvider = bindings[NOTIFY_ME_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.login.IdentifyRepositoryImpl> identifyRepositoryProvider = bindings[IDENTIFY_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.login.LoginRepositoryImpl> loginRepositoryProvider = bindings[LOGIN_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.register.RegisterRepository> registerRepositoryProvider = bindings[REGISTER_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.password.ResetPasswordFactory> passwordRepositoryProvider = bindings[RESET_PASSWORD_REPOSITORY];
    public final DependencyProvider<DeeplinkHandlerRepository> deeplinkRepositoryProvider = bindings[DEEPLINK_REPOSITORY];
    /**
     * PRESENTER_DEPENDENCIES under the onboarding and account screens' name. Building it also
     * builds the main cart (CART_DEPENDENCIES), since the presenter dependencies carry it.
     */
    public final DependencyProvider<PresenterDependencies> dependenciesProvider = bindings[PRESENTER_DEPENDENCIES];

    /**
     * ShoppingCartDataSource (id 140) is a separate binding from CART_REPOSITORY (39), which the
     * main cart manager uses, and the two are distinct objects.
     */
    public final DependencyProvider<es.bridavia.tienda.repository.cart.ShoppingCartDataSource> cartDataSource = bindings[SHOPPING_CART_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.checkout.CheckoutRepository> checkoutRepositoryProvider = bindings[CHECKOUT_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.delivery.DeliveryRepository> deliveryRepositoryProvider = bindings[DELIVERY_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.checkout.AddressConfirmationRepository> addressConfirmationRepositoryProvider = bindings[ADDRESS_CONFIRMATION_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.order.OrderCompletedRepository> orderCompletedRepositoryProvider = bindings[ORDER_COMPLETED_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.profile.AddressPickerRepositoryImpl> addressPickerRepositoryProvider = bindings[ADDRESS_PICKER_REPOSITORY];
    public final DependencyProvider<es.bridavia.tienda.repository.cart.ReviewOrderLinesDataSource> reviewOrderLinesRepositoryProvider = bindings[REVIEW_ORDER_LINES_REPOSITORY];
    // The names the cart area's Hilt bases read these and other bindings under (cart2).
    public final DependencyProvider<ShoppingListRepository> shoppingListRepository = bindings[SHOPPING_LIST_REPOSITORY];
    public final DependencyProvider<DateFormatter> dateFormatter = bindings[DATE_FORMATTER];
    public final DependencyProvider<CompositeAnalyticsTracker> compositeAnalyticsTracker = bindings[ANALYTICS];
    /**
     * errorReporter, crashReportingToolProvider, errorReporterProvider and tpvProvider all hold
     * the ERROR_REPORTER provider, so every reader gets the reporter that the JSON and network
     * bindings also use. This field shares its name with the private errorReporter() method; Java
     * keeps field and method names apart, so both compile.
     */
    public final DependencyProvider<ErrorReporter2> errorReporter = bindings[ERROR_REPORTER];
    public final DependencyProvider<AppUpdater> getAppUpdaterProvider = bindings[APP_UPDATER];
    public final DependencyProvider<ErrorReporter2> crashReportingToolProvider = bindings[ERROR_REPORTER];
    public final DependencyProvider<ErrorReporter2> errorReporterProvider = bindings[ERROR_REPORTER];
    public final DependencyProvider<Json> jsonProvider = bindings[JSON];
    public final DependencyProvider<RemoteConfigManager> remoteConfigManagerProvider = bindings[REMOTE_CONFIG];
    public final DependencyProvider<RemoteConfigManager> remoteConfigProvider = bindings[REMOTE_CONFIG];
    public final DependencyProvider<GrowthBookExperimentManager> experimentManagerProvider = bindings[EXPERIMENT_MANAGER];
    public final DependencyProvider<GrowthBookExperimentManager> provideGrowthBookExperimentManager = bindings[EXPERIMENT_MANAGER];
    public final DependencyProvider<MoEventTracker> eventTrackerProvider = bindings[EVENT_TRACKER];
    public final DependencyProvider<CompositeAnalyticsTracker> analyticsTrackerProvider = bindings[ANALYTICS];
    public final DependencyProvider<CompositeAnalyticsTracker> analyticsProvider = bindings[ANALYTICS];
    public final DependencyProvider<SessionManager> sessionManagerProvider = bindings[SESSION_MANAGER];
    public final DependencyProvider<LocaleProvider> localeProviderProvider = bindings[LOCALE_PROVIDER];
    /**
     * providesNotificationManagerProvider and notificationManagerProvider are the same provider,
     * so the receivers and the screens get one NotificationManager.
     */
    public final DependencyProvider<NotificationManager> providesNotificationManagerProvider = bindings[NOTIFICATION_MANAGER];
    // The names the broadcast receivers read (LocaleChangeReceiver).
    public final DependencyProvider<NotificationManager> notificationManagerProvider = bindings[NOTIFICATION_MANAGER];
    public final DependencyProvider<LocaleProvider> localeProviderHolder = bindings[LOCALE_PROVIDER];
    public final DependencyProvider<RecaptchaManager> recaptchaManagerProvider = bindings[RECAPTCHA];
    public final DependencyProvider<PendingJobs> pendingJobsProvider = bindings[PENDING_JOBS];
    public final DependencyProvider<AppUpdater> appUpdaterProvider = bindings[APP_UPDATER];
    /**
     * Five fields (bottomBarToastProvider, toastProvider, messageManagerProvider, bottomBarToast,
     * messageManager) hold the one BOTTOM_BAR_TOAST provider, so every screen shows through the
     * same toast object.
     */
    public final DependencyProvider<BottomBarToast> bottomBarToastProvider = bindings[BOTTOM_BAR_TOAST];
    public final DependencyProvider<BottomBarToast> toastProvider = bindings[BOTTOM_BAR_TOAST];
    public final DependencyProvider<BottomBarToast> messageManagerProvider = bindings[BOTTOM_BAR_TOAST];
    public final DependencyProvider<Endpoints> endpointsProvider = bindings[ENDPOINTS];
    public final DependencyProvider<DeeplinkHandlerRepository> deeplinkHandlerRepositoryProvider = bindings[DEEPLINK_REPOSITORY];
    public final DependencyProvider<NotificationTokenManager> provideNotificationTokenManager = bindings[NOTIFICATION_TOKEN_MANAGER];
    public final DependencyProvider<PresenterDependencies> presenterDependenciesProvider = bindings[PRESENTER_DEPENDENCIES];
    /**
     * An alias of the field above, so it must stay below it; both yield the same
     * PresenterDependencies.
     */
    public final DependencyProvider<PresenterDependencies> viewModelBaseProvider = presenterDependenciesProvider;
    /**
     * Typed as CartManager yet reading CART_DEPENDENCIES. The fields below see the same built
     * object as CartDependencies, and because the raw array's assignments are unchecked, callers
     * rely on that one object being usable as both types.
     */
    public final DependencyProvider<es.bridavia.tienda.manager.cart.CartManager> cartDependenciesProvider = bindings[CART_DEPENDENCIES];
    /** The cart sources of the edition screens' holder (FragmentComponent.createCartSummary): 2 the main cart, 3 the draft cart. */
    public final DependencyProvider<CartDependencies> cartDependenciesProvider2 = bindings[CART_DEPENDENCIES];
    /**
     * The draft cart: a separate CartManagerImpl built on DRAFT_REPOSITORY, not the main cart that
     * cartDependenciesProvider2 yields, so lines added to one do not appear in the other.
     */
    public final DependencyProvider<CartDependencies> cartDependenciesProvider3 = bindings[DRAFT_CART_DEPENDENCIES];
    public final DependencyProvider<CartDependencies> provideCartDependenciesProvider = bindings[CART_DEPENDENCIES];
    public final DependencyProvider<es.bridavia.tienda.manager.cart.CartManager> cartManagerProvider = bindings[CART_DEPENDENCIES];
    // The names the screens' Hilt bases read the same bindings under.
    public final DependencyProvider<CartDependencies> cartDependencies = bindings[CART_DEPENDENCIES];
    public final DependencyProvider<PresenterDependencies> presenterDependencies = bindings[PRESENTER_DEPENDENCIES];
    public final DependencyProvider<AppUpdater> appUpdater = bindings[APP_UPDATER];
    public final DependencyProvider<AppUpdater> provideAppUpdaterProvider = bindings[APP_UPDATER];
    public final DependencyProvider<BottomBarToast> bottomBarToast = bindings[BOTTOM_BAR_TOAST];
    public final DependencyProvider<BottomBarToast> messageManager = bindings[BOTTOM_BAR_TOAST];
    /**
     * Named like the private remoteConfig() method. The two do not clash, because Java keeps field
     * and method names apart, and both end at the same REMOTE_CONFIG provider. Four fields hold
     * it.
     */
    public final DependencyProvider<RemoteConfigManager> remoteConfig = bindings[REMOTE_CONFIG];
    public final DependencyProvider<RemoteConfigManager> remoteConfigManager = bindings[REMOTE_CONFIG];
    public final DependencyProvider<SessionManager> sessionManager = bindings[SESSION_MANAGER];
    public final DependencyProvider<LocaleProvider> localeProvider = bindings[LOCALE_PROVIDER];
    /** LocaleProvider under the name of the app module's fifth provision. */
    public final DependencyProvider<LocaleProvider> mercadonaModuleProvider5 = bindings[LOCALE_PROVIDER];
    public final DependencyProvider<CompositeAnalyticsTracker> analyticsTracker = bindings[ANALYTICS];
    /**
     * ImageLoader takes no dependencies but is still a binding, so imageLoaderProvider and
     * imageLoader share one loader.
     */
    public final DependencyProvider<ImageLoader> imageLoaderProvider = bindings[IMAGE_LOADER];
    public final DependencyProvider<ImageLoader> imageLoader = bindings[IMAGE_LOADER];
    public final DependencyProvider<DateFormatter> dateFormatterProvider = bindings[DATE_FORMATTER];
    public final DependencyProvider<HomeRepositoryImpl> homeRepositoryProvider = bindings[HOME_REPOSITORY];
    public final DependencyProvider<CacheSourceFactory> provideCacheSourceFactoryProvider = bindings[CACHE_SOURCE_FACTORY];
    public final DependencyProvider<GarvaNixListRepositoryImpl> garvaNixListRepositoryProvider = bindings[GARVANIX_LIST_REPOSITORY];
    /**
     * An alias of the field above, and it must stay below it; both yield one
     * GarvaNixListRepositoryImpl.
     */
    public final DependencyProvider<GarvaNixListRepositoryImpl> garvaNixRepository = garvaNixListRepositoryProvider;
    public final DependencyProvider<ShoppingListRepository> shoppingListRepositoryProvider = bindings[SHOPPING_LIST_REPOSITORY];
    /**
     * Reading this builds the search manager with its client and request sender, and with them
     * OK_HTTP_CLIENT and ENDPOINTS if those are not built yet.
     */
    public final DependencyProvider<es.bridavia.tienda.repository.search.SearchRepository> searchRepositoryProvider = bindings[SEARCH_REPOSITORY];
    public final DependencyProvider<ShoppingListRepository> shoppingListRepositoryProvider3 = bindings[SHOPPING_LIST_REPOSITORY];
    public final DependencyProvider<TooltipsRepository> tooltipsRepositoryProvider = bindings[TOOLTIPS_REPOSITORY];
    // The names the lists screens (their Hilt bases and fragments) read these bindings under.
    public final DependencyProvider<CompositeAnalyticsTracker> eventTracker = bindings[ANALYTICS];
    /**
     * Despite its name, this yields PresenterDependencies, the same object as
     * presenterDependenciesProvider and baseDependenciesProvider.
     */
    public final DependencyProvider<PresenterDependencies> shoppingListAnalyticsTrackerProvider = bindings[PRESENTER_DEPENDENCIES];
    public final DependencyProvider<PresenterDependencies> baseDependenciesProvider = bindings[PRESENTER_DEPENDENCIES];
    /**
     * Yields the SessionManager, the same instance every repository gets.
     */
    public final DependencyProvider<SessionManager> sortingPreferencesProvider = bindings[SESSION_MANAGER];
    /**
     * The only named field for CONCURRENT_MAP_HOLDER, whose object REMOTE_CONFIG also takes.
     */
    public final DependencyProvider<cache.ConcurrentMapHolder> mapHolderProvider = bindings[CONCURRENT_MAP_HOLDER];
    // The names the payment screens (their fragments and Hilt bases) read these bindings under.
    public final DependencyProvider<Endpoints> endpoints = bindings[ENDPOINTS];
    /**
     * PRESENTER_DEPENDENCIES again, under the payment screens' name; it is the same object as the
     * other presenter dependency fields.
     */
    public final DependencyProvider<PresenterDependencies> presenterEnvironmentProvider = bindings[PRESENTER_DEPENDENCIES];
    public final DependencyProvider<es.bridavia.tienda.repository.payments.PaymentTokenDataSource> paymentTokenDataSourceProvider = bindings[PAYMENT_TOKEN_DATA_SOURCE];
    public final DependencyProvider<es.bridavia.tienda.repository.payments.PaymentAuthenticationDataSource> paymentAuthenticationDataSourceProvider = bindings[PAYMENT_AUTHENTICATION_DATA_SOURCE];
    /** The error reporter, under the name the CECA TPV screen reads it by. */
    public final DependencyProvider<ErrorReporter2> tpvProvider = bindings[ERROR_REPORTER];
    /** The app context with the app's Json (the change-to-Bizum presenter's resources). */
    public final DependencyProvider<config.ContextConfig> contextConfigProvider = bindings[CONTEXT_CONFIG];
    public final DependencyProvider<es.bridavia.tienda.repository.profile.ChangePaymentMethodRepositoryImpl> changePaymentMethodRepositoryProvider = bindings[CHANGE_PAYMENT_METHOD_REPOSITORY];
    /**
     * Same provider as orderRepositoryProvider, under the name the payment screens read.
     */
    public final DependencyProvider<es.bridavia.tienda.repository.order.OrderDetailRepository> orderDetailRepositoryProvider = bindings[ORDER_DETAIL_REPOSITORY];

    /** A click guard on the app's pending jobs, for screens that ask the app graph for one (the anonymous lists screen). */
    public final clicks.ClickGuard clickGuard() {
        // Builds a new ClickGuard on every call, but each one wraps the single PendingJobs object,
        // so they all work on the same pending jobs.
        return new clicks.ClickGuard((PendingJobs) get(PENDING_JOBS));
    }

    /**
     * Only makes the providers. Each holds this graph and its id, and none may build here:
     * bindings is still null while this runs, so a build at this point would fail in get.
     */
    private static DependencyProvider[] createBindings(DataSourceComponent component) {
        DependencyProvider[] result = new DependencyProvider[BINDING_COUNT];
        // Covers every id, including those build has no case for; those fail only when their
        // object is asked for.
        for (int id = 0; id < BINDING_COUNT; id++) {
            result[id] = new DependencyProvider(component, id);
        }
        return result;
    }

    /** The graph of the application, whose context (the application's) the bindings get. */
    public static AppComponent create(Application application) {
        // Each call returns a new graph. Since every graph makes its own provider array, objects
        // built in one are not reused by another, except PENDING_JOBS, which is a static instance.
        return new AppComponent(new DefaultCodecSupport(), new DeviceHelper(application, 14), new DefaultCodecSupport(),
                new TokenStore(), new DefaultCodecSupport(), new DefaultCodecSupport(), new DefaultCodecSupport(),
                new DefaultCodecSupport(), new DefaultCodecSupport(), new DefaultCodecSupport(), new TokenConfig(),
                new DefaultCodecSupport(), new DefaultCodecSupport());
    }

    /** Builds the retained component that an activity's component manager keeps across recreation. */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new anonymous builder. Its build makes a new SubComponent every time,
        // each backed by this same app graph, so all retained components receive the same app-wide
        // objects.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is not stored. The builder is returned as it is, so the SubComponent
                // is built without the holder.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                // The cast needs this graph to be an AppComponent, as create makes it; any other
                // subclass would throw ClassCastException here.
                return new SubComponent((AppComponent) DataSourceComponent.this);
            }
        };
    }

    /** No module binds @DisableFragmentGetContextFix: Hilt's empty default. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /** The provider of the binding id, 0 to 149. */
    @Override
    public final DependencyProvider binding(int id) {
        // Ids from 0 to 149 return a provider even when build has no case for them, and getting
        // such a provider's object throws IllegalStateException from build's default branch. An id
        // outside that range throws ArrayIndexOutOfBoundsException here.
        return bindings[id];
    }

    private Object get(int id) {
        // Goes through the provider instead of calling build, so a dependency that is already
        // built is reused rather than constructed again.
        return bindings[id].get();
    }

    private Context context() {
        // The cast is checked only at run time. If the CONTEXT case returned another type, every
        // binding that takes a context would fail here with a ClassCastException.
        return (Context) get(CONTEXT);
    }

    private ErrorReporter2 errorReporter() {
        return (ErrorReporter2) get(ERROR_REPORTER);
    }

    private RemoteConfigManager remoteConfig() {
        // Each call returns the one REMOTE_CONFIG object, and the first call builds its whole
        // chain of eight bindings.
        return (RemoteConfigManager) get(REMOTE_CONFIG);
    }

    private CoroutineScope appScope() {
        // The one coroutine scope handed to remote config, analytics, both carts, the notification
        // token manager and the search sender, so they all receive the same scope object.
        return (CoroutineScope) get(APP_SCOPE);
    }

    /** Builds the object of the binding id; DependencyProvider calls it once per id. */
    @Override
    public Object build(int id) {
        // A local alias for the companion of app.di2.ServiceModule. Cases call its provisions with
        // the module objects above, while injection.ServiceModule's provisions are static calls.
        ServiceModule.Companion modules = ServiceModule.Companion;
        // Each case takes its dependencies through get, never by calling build directly, so
        // building a binding first builds the bindings it reads and reuses those already built.
        // The reads must not loop back: JSON reads ERROR_REPORTER, for example, so nothing
        // ERROR_REPORTER needs (REPORT_SINK, CONTEXT) may read JSON.
        switch (id) {
            case CONTEXT:
                // Casts this graph to AppComponent to read its context field; every context() call
                // ends here.
                return injection.ServiceModule.provideContext(((AppComponent) this).context);
            case JSON:
                // The app's Json is built from Json.Default with a SerializersModuleInitializer
                // that holds the error reporter, so reading JSON first builds ERROR_REPORTER.
                return JsonKt.Json(Json.Default, (kotlin.jvm.functions.Function1) new SerializersModuleInitializer(errorReporter(), 0));
            case REPORT_SINK:
                // The sink holds a one-element list with what provideDeviceInfo returns for the
                // app module and context; ERROR_REPORTER is built on this sink, so the sink comes
                // first.
                return new ReportSink(Collections.singletonList(modules.provideDeviceInfo(appModule, context())));
            case ERROR_REPORTER:
                // provideTokenStore on the service module turns the report sink into the
                // ErrorReporter2 that every other binding gets.
                return injection.ServiceModule.provideTokenStore(serviceModule, (ReportSink) get(REPORT_SINK));
            case USER_SESSION_STORE:
                // USER_SESSION_STORE comes from provideEventTracker with the network module,
                // context, JSON and error reporter.
                return modules.provideEventTracker(networkModule, context(), (Json) get(JSON), errorReporter());
            case FILE_STORE:
                return injection.ServiceModule.provideFileRepository(dataModule, context(), errorReporter());
            case CONCURRENT_MAP_HOLDER:
                // No inputs but the service module, so this builds without touching any other
                // binding.
                return injection.ServiceModule.provideTimeProvider(serviceModule);
            case APP_SCOPE:
                return modules.provideAppScope(networkModule);
            case DEFAULT_DISPATCHER:
                return modules.provideDefaultDispatcher();
            case UNLEASH:
                return modules.provideUnleash(remoteConfigModule, context());
            case REMOTE_CONFIG:
                // REMOTE_CONFIG takes eight bindings: Unleash, Json, the session store, the file
                // store, the map holder, the reporter, the scope and the dispatcher. Reading it
                // first builds all of them, so everything that calls remoteConfig() depends on
                // this chain.
                return modules.provideFeatureFlagRepository(remoteConfigModule, (DefaultUnleash) get(UNLEASH),
                        (Json) get(JSON), (UserSessionStore) get(USER_SESSION_STORE), (DefaultFileManager) get(FILE_STORE),
                        (cache.ConcurrentMapHolder) get(CONCURRENT_MAP_HOLDER), errorReporter(), appScope(),
                        (CoroutineDispatcher) get(DEFAULT_DISPATCHER));
            case MO_ANALYTICS:
                // MO_ANALYTICS needs REMOTE_CONFIG, so remote config is always built before the MO
                // analytics tracker and before EXPERIMENT_MANAGER, EVENT_TRACKER and ANALYTICS,
                // which build on it.
                return injection.ServiceModule.provideMoAnalytics(serviceModule, remoteConfig(), errorReporter(), context());
            case EXPERIMENT_MANAGER:
                // EXPERIMENT_MANAGER is built from the session store, the MO analytics tracker and
                // the app scope through the remote config module.
                return modules.provideRemoteConfigRepository(remoteConfigModule, (UserSessionStore) get(USER_SESSION_STORE),
                        (MOAnalyticsTracker) get(MO_ANALYTICS), appScope());
            case EVENT_TRACKER:
                return injection.ServiceModule.provideAnalyticsService(serviceModule, (MOAnalyticsTracker) get(MO_ANALYTICS),
                        remoteConfig(), appScope());
            case AMPLITUDE:
                return injection.ServiceModule.provideAmplitudeClient(serviceModule, context());
            case FIREBASE_ANALYTICS:
                return injection.ServiceModule.provideFirebaseAnalytics(serviceModule, context());
            case ANALYTICS:
                // Combines Amplitude, Firebase Analytics and EVENT_TRACKER with the reporter,
                // remote config, scope and dispatcher. The CompositeAnalyticsTracker returned here
                // is what recaptcha, the response interceptor, the presenters, both carts, search
                // and chat receive.
                return injection.ServiceModule.provideAnalyticsTrackers(serviceModule,
                        (com.amplitude.android.b_2) get(AMPLITUDE),
                        (com.google.firebase.analytics.FirebaseAnalytics) get(FIREBASE_ANALYTICS), errorReporter(),
                        (MoEventTracker) get(EVENT_TRACKER), remoteConfig(), appScope(),
                        (CoroutineDispatcher) get(DEFAULT_DISPATCHER));
            case SESSION_MANAGER:
                // Built directly, not by a module, from the session store and remote config.
                return new SessionManager((UserSessionStore) get(USER_SESSION_STORE), remoteConfig());
            case LOCALE_PROVIDER:
                // provideDeviceInfo on the service module gives the LocaleProvider;
                // DATE_FORMATTER, REQUEST_HEADERS_INTERCEPTOR and the search result holder take
                // it.
                return injection.ServiceModule.provideDeviceInfo(serviceModule, context());
            case NOTIFICATION_MANAGER:
                return injection.ServiceModule.provideNotificationManager(serviceModule, context());
            case RECAPTCHA:
                return modules.provideRecaptchaRepository(appModule, context(),
                        (CompositeAnalyticsTracker) get(ANALYTICS), errorReporter());
            case PENDING_JOBS:
                return PendingJobs.instance;
            case APP_UPDATER:
                return new AppUpdater(context());
            case BOTTOM_BAR_TOAST:
                return new BottomBarToast(context());
            case EVENT_BUS:
                // EVENT_BUS comes from the app module with no graph inputs. The interceptors, the
                // authorization handler, the presenters and both carts share it.
                return modules.provideSessionTracker(appModule);
            case ERROR_MESSAGE_MAPPER:
                // ERROR_MESSAGE_MAPPER comes from provideLocalStorage on the service module with
                // the context; both carts and the presenters take it.
                return injection.ServiceModule.provideLocalStorage(serviceModule, context());
            case CONNECTIVITY:
                return modules.provideConnectivityMonitor(appModule, context());
            case DEEPLINK_REPOSITORY:
                // Needs ENDPOINTS, so reading the deeplink repository builds the whole network
                // stack if it is not built yet.
                return new DeeplinkHandlerRepository((UserSessionStore) get(USER_SESSION_STORE),
                        (SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case NOTIFICATION_TOKEN_MANAGER:
                // A new PushTokenProvider is made here. LOGIN, REGISTER and CHAT each make their
                // own, so no push token provider is shared through the graph.
                return new NotificationTokenManager(new PushTokenProvider(),
                        new NotificationTokenRegistrar((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS)),
                        appScope());
            case ENDPOINTS:
                // Pulls in the network stack (OkHttp client, both converter factories and the
                // authorization handler), then the reporter and remote config.
                return injection.ServiceModule.provideEndpoints(dataModule, (UserSessionStore) get(USER_SESSION_STORE),
                        (OkHttpClient) get(OK_HTTP_CLIENT), (GsonConverterFactory) get(GSON_CONVERTER_FACTORY),
                        (HybridConverterFactory) get(HYBRID_CONVERTER_FACTORY),
                        (AuthorizationHandler) get(AUTHORIZATION_HANDLER), errorReporter(), remoteConfig());
            case OK_HTTP_CLIENT:
                // Passes the request headers interceptor, a new HttpLoggingInterceptor and the
                // response interceptor, in that order. The logging interceptor is made here and is
                // not a binding, so nothing else holds it.
                return modules.provideHttpClient(networkModule, (RequestHeadersInterceptor) get(REQUEST_HEADERS_INTERCEPTOR),
                        new HttpLoggingInterceptor(), (ResponseInterceptor) get(RESPONSE_INTERCEPTOR));
            case REQUEST_HEADERS_INTERCEPTOR:
                // REQUEST_HEADERS_INTERCEPTOR comes from provideRemoteRepository with the session
                // manager, locale provider, Amplitude client and remote config.
                return injection.ServiceModule.provideRemoteRepository(dataModule, (SessionManager) get(SESSION_MANAGER),
                        (LocaleProvider) get(LOCALE_PROVIDER), (com.amplitude.android.b_2) get(AMPLITUDE), remoteConfig());
            case RESPONSE_INTERCEPTOR: {
                // Fetched once into locals so the same event bus, session manager and analytics go
                // to the SessionHandler and to both handler dependency holders. get would return
                // the same objects anyway; the locals only avoid repeating the lookups and casts.
                EventBus eventBus = (EventBus) get(EVENT_BUS);
                SessionManager sessionManager = (SessionManager) get(SESSION_MANAGER);
                CompositeAnalyticsTracker analytics = (CompositeAnalyticsTracker) get(ANALYTICS);
                return new ResponseInterceptor(new SessionHandler(eventBus), (AuthorizationHandler) get(AUTHORIZATION_HANDLER),
                        new RequestHandlerDeps(sessionManager, analytics, errorReporter()),
                        new ResponseHandlerDeps(eventBus, sessionManager, analytics, remoteConfig(), errorReporter()));
            }
            case AUTHORIZATION_HANDLER:
                // Built from EVENT_BUS and SESSION_MANAGER only, so it does not need the network
                // stack that reads it.
                return new AuthorizationHandler((EventBus) get(EVENT_BUS), (SessionManager) get(SESSION_MANAGER));
            case GSON_CONVERTER_FACTORY:
                // The Gson comes from AppComponent.createGson, which reads ERROR_REPORTER, so that
                // chain is built first.
                return GsonConverterFactory.create(((AppComponent) this).createGson());
            case HYBRID_CONVERTER_FACTORY:
                // Wraps the same Gson factory instance together with a kotlinx serialization
                // converter over the app Json for application/json. ENDPOINTS receives both the
                // plain Gson factory and this one.
                return new HybridConverterFactory((GsonConverterFactory) get(GSON_CONVERTER_FACTORY),
                        KotlinSerializationConverterFactory.create((Json) get(JSON), MediaType.get("application/json")),
                        errorReporter(), remoteConfig());
            case PRESENTER_DEPENDENCIES: {
                // The analytics tracker is passed twice, filling two parameters with the one
                // CompositeAnalyticsTracker. Building this also builds the main cart and makes one
                // ResultExceptionMapper, held only by these dependencies.
                CompositeAnalyticsTracker analytics = (CompositeAnalyticsTracker) get(ANALYTICS);
                return new PresenterDependencies((EventBus) get(EVENT_BUS), (ErrorMessageMapper) get(ERROR_MESSAGE_MAPPER),
                        analytics, appScope(), analytics, (ConnectivityHolder) get(CONNECTIVITY), remoteConfig(),
                        (CartDependencies) get(CART_DEPENDENCIES),
                        new app.error.ResultExceptionMapper((Json) get(JSON), errorReporter(), remoteConfig()));
            }
            case CART_STORAGE:
                // CartStorage keeps its data store without reading it; none is bound.
                return injection.ServiceModule.provideCartRepository(dataModule, context(), (Json) get(JSON), null,
                        errorReporter());
            case CART_REPOSITORY:
                // CART_REPOSITORY is built from the session manager, the cart storage and
                // ENDPOINTS through the app module; only the main cart reads it.
                return modules.provideCartRepository(appModule, (SessionManager) get(SESSION_MANAGER),
                        (CartStorage) get(CART_STORAGE), (Endpoints) get(ENDPOINTS));
            case CART_DEPENDENCIES:
                // The main cart, starting empty.
                return injection.ServiceModule.provideCartManager(serviceModule,
                        injection.ServiceModule.provideCart(serviceModule, null), (CartRepositoryImpl) get(CART_REPOSITORY),
                        new CartLineValidator(remoteConfig()), (CompositeAnalyticsTracker) get(ANALYTICS),
                        (SessionManager) get(SESSION_MANAGER), (ErrorMessageMapper) get(ERROR_MESSAGE_MAPPER), appScope(),
                        (EventBus) get(EVENT_BUS));
            case PAYMENT_TOKEN_DATA_SOURCE:
                // The payment token source needs the session manager, ENDPOINTS and the app Json.
                return new es.bridavia.tienda.repository.payments.PaymentTokenDataSource((SessionManager) get(SESSION_MANAGER),
                        (Endpoints) get(ENDPOINTS), (Json) get(JSON));
            case CHANGE_PAYMENT_METHOD_REPOSITORY:
                return new es.bridavia.tienda.repository.profile.ChangePaymentMethodRepositoryImpl((Endpoints) get(ENDPOINTS),
                        (SessionManager) get(SESSION_MANAGER));
            case CONTEXT_CONFIG:
                return new config.ContextConfig(context(), (Json) get(JSON));
            case PAYMENT_AUTHENTICATION_DATA_SOURCE:
                return new es.bridavia.tienda.repository.payments.PaymentAuthenticationDataSource((SessionManager) get(SESSION_MANAGER),
                        (Endpoints) get(ENDPOINTS));
            case IMAGE_LOADER:
                // ImageLoader has no constructor arguments; being a binding makes it one instance
                // per graph.
                return new ImageLoader();
            case DATE_FORMATTER:
                // DateFormatter is built on the LocaleProvider binding, so it uses the same locale
                // source as the request headers.
                return new DateFormatter((LocaleProvider) get(LOCALE_PROVIDER));
            case HOME_REPOSITORY:
                return new HomeRepositoryImpl((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case CACHE_SOURCE_FACTORY:
                // CacheSourceFactory takes only the context, so building it touches no other
                // binding.
                return new CacheSourceFactory(context());
            case GARVANIX_LIST_REPOSITORY:
                return new GarvaNixListRepositoryImpl((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case SEARCH_REPOSITORY: {
                // json is read once and passed to both the manager and the request sender. The
                // Gson here is a separate instance, created lazily by kotlin.LazyKt on first use,
                // not the one behind GSON_CONVERTER_FACTORY.
                Json json = (Json) get(JSON);
                // The search client is constructed from SearchClient's own class constants each
                // time this case runs, which happens once per graph.
                es.bridavia.tienda.manager.search.AlgoliaSearchManager searchManager = new es.bridavia.tienda.manager.search.AlgoliaSearchManager(
                        new app.search2.SearchClient(app.search2.SearchClient.APP_ID, app.search2.SearchClient.API_KEY),
                        // The index suffix is the app's language ("es", "ca", ...).
                        new es.bridavia.tienda.manager.search.SearchResultHolder(new app.actions.ActionThunk(get(LOCALE_PROVIDER), 9)),
                        json, kotlin.LazyKt.lazy(com.google.gson.Gson::new), (SessionManager) get(SESSION_MANAGER),
                        (CompositeAnalyticsTracker) get(ANALYTICS), errorReporter(),
                        new es.bridavia.tienda.manager.search.SearchRequestSender((OkHttpClient) get(OK_HTTP_CLIENT), remoteConfig(), appScope(), json, errorReporter()),
                        remoteConfig());
                // The repository pairs that manager with ENDPOINTS. The manager is made inside
                // this case, so no other binding holds it.
                return new es.bridavia.tienda.repository.search.SearchRepository(searchManager, (Endpoints) get(ENDPOINTS));
            }
            case SHOPPING_LIST_REPOSITORY:
                return new ShoppingListRepository((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case TOOLTIPS_REPOSITORY:
                return new TooltipsRepository((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case ORDER_LIST_REPOSITORY:
                // From here on, most repository cases are plain constructors over SESSION_MANAGER
                // and ENDPOINTS, in whatever argument order each constructor declares; ORDER_LIST
                // and ORDER_DETAIL, for example, take them in opposite orders, so check the
                // constructor before editing.
                return new es.bridavia.tienda.repository.order.OrderListRepository((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case ORDER_DETAIL_REPOSITORY:
                // ORDER_DETAIL additionally takes the app Json, the reporter and remote config, so
                // it is the order repository that builds the remote config chain.
                return new es.bridavia.tienda.repository.order.OrderDetailRepository((Endpoints) get(ENDPOINTS), (SessionManager) get(SESSION_MANAGER),
                        (Json) get(JSON), errorReporter(), remoteConfig());
            case ORDER_LINE_REPOSITORY:
                return new es.bridavia.tienda.repository.order.OrderLineRepository((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case ORDER_TICKET_REPOSITORY:
                // The ticket repository is the only order repository that also takes the app
                // context.
                return new es.bridavia.tienda.repository.order.OrderTicketRepository(context(), (Endpoints) get(ENDPOINTS), (SessionManager) get(SESSION_MANAGER));
            case EDITION_FLOATING_REPOSITORY:
                // The edition floating repository also takes the app Json, besides the session and
                // endpoints.
                return new es.bridavia.tienda.repository.edit.EditionFloatingRepository((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS), (Json) get(JSON));
            case DRAFT_REPOSITORY:
                // DRAFT_CART_DEPENDENCIES builds its cart on this same instance, so the edition
                // screens and the draft cart share one draft repository.
                return new es.bridavia.tienda.repository.edit.DraftRepository((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case VELRITIA_REPOSITORY:
                return new es.bridavia.tienda.repository.velritia.VelriTiaRepositoryImpl((Endpoints) get(ENDPOINTS), (SessionManager) get(SESSION_MANAGER));
            case REQUEST_INVOICE_REPOSITORY:
                return new es.bridavia.tienda.repository.invoices.RequestInvoiceRepositoryImpl((Endpoints) get(ENDPOINTS), (SessionManager) get(SESSION_MANAGER));
            case MODIFY_INVOICE_REPOSITORY:
                return new es.bridavia.tienda.repository.invoices.ModifyInvoiceRepositoryImpl((Endpoints) get(ENDPOINTS), (SessionManager) get(SESSION_MANAGER));
            case INVOICE_REPOSITORY:
                return new es.bridavia.tienda.repository.profile.InvoiceRepositoryImpl((Endpoints) get(ENDPOINTS), (SessionManager) get(SESSION_MANAGER));
            case RESOURCE_PROVIDER:
                return new resources.ResourceProvider(context());
            case DRAFT_CART_DEPENDENCIES:
                // Marked DRAFT_CART, with its own new cart and validator and DRAFT_REPOSITORY
                // where the main cart has its cart repository. It shares ANALYTICS,
                // SESSION_MANAGER, EVENT_BUS, ERROR_MESSAGE_MAPPER and the app scope with the main
                // cart.
                return new es.bridavia.tienda.manager.cart.CartManagerImpl(es.bridavia.tienda.model.cart.CartUsed.DRAFT_CART,
                        injection.ServiceModule.provideCart(serviceModule, null), null,
                        (es.bridavia.tienda.repository.edit.DraftRepository) get(DRAFT_REPOSITORY), new CartLineValidator(remoteConfig()), null,
                        (CompositeAnalyticsTracker) get(ANALYTICS), (SessionManager) get(SESSION_MANAGER), (EventBus) get(EVENT_BUS),
                        (ErrorMessageMapper) get(ERROR_MESSAGE_MAPPER), appScope(), "undefined");
            case FILE_REPOSITORY:
                // Builds its own DefaultFileManager instead of reading FILE_STORE, so the file
                // repository's manager and the one REMOTE_CONFIG takes are separate objects.
                return new es.bridavia.tienda.repository.file.DefaultFileRepository(
                        new es.bridavia.tienda.repository.file.DefaultFileManager(context(), errorReporter()),
                        new es.bridavia.tienda.repository.file.DefaultFileDownloader());
            case USER_EDITION_REPOSITORY:
                return new es.bridavia.tienda.repository.profile.UserEditionRepositoryImpl((Endpoints) get(ENDPOINTS), (SessionManager) get(SESSION_MANAGER));
            case EMAIL_EDITION_REPOSITORY:
                // Email edition also takes USER_SESSION_STORE, besides the session manager and
                // endpoints.
                return new es.bridavia.tienda.repository.profile.EmailEditionRepositoryImpl((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS), (UserSessionStore) get(USER_SESSION_STORE));
            case PAYMENT_METHOD_LIST_REPOSITORY:
                return new es.bridavia.tienda.repository.profile.PaymentMethodListRepositoryImpl((Endpoints) get(ENDPOINTS), (SessionManager) get(SESSION_MANAGER));
            case DELETE_ACCOUNT_REPOSITORY:
                // Account deletion takes ENDPOINTS, the session manager and USER_SESSION_STORE.
                return new es.bridavia.tienda.repository.profile.DeleteAccountRepositoryImpl((Endpoints) get(ENDPOINTS), (SessionManager) get(SESSION_MANAGER), (UserSessionStore) get(USER_SESSION_STORE));
            case LANGUAGE_LOCALE_READER:
                // LANGUAGE_LOCALE_READER takes only the session store, so building it skips the
                // network stack.
                return new es.bridavia.tienda.repository.profile.LanguageLocaleReader((UserSessionStore) get(USER_SESSION_STORE));
            case SHOPPING_CART_REPOSITORY:
                // The shopping cart source also takes the app Json; it is separate from the cart
                // manager's CART_REPOSITORY.
                return new es.bridavia.tienda.repository.cart.ShoppingCartDataSource((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS), (Json) get(JSON));
            case CHECKOUT_REPOSITORY:
                return new es.bridavia.tienda.repository.checkout.CheckoutRepository((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case DELIVERY_REPOSITORY:
                return new es.bridavia.tienda.repository.delivery.DeliveryRepository((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case ADDRESS_CONFIRMATION_REPOSITORY:
                return new es.bridavia.tienda.repository.checkout.AddressConfirmationRepository((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case ORDER_COMPLETED_REPOSITORY:
                return new es.bridavia.tienda.repository.order.OrderCompletedRepository((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case ADDRESS_PICKER_REPOSITORY:
                return new es.bridavia.tienda.repository.profile.AddressPickerRepositoryImpl((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case REVIEW_ORDER_LINES_REPOSITORY:
                return new es.bridavia.tienda.repository.cart.ReviewOrderLinesDataSource((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case HOME_SECTION_DETAIL_REPOSITORY:
                // Home section detail, similars, category detail and category list take only
                // ENDPOINTS, without the session manager.
                return new es.bridavia.tienda.repository.home.HomeSectionDetailRepositoryImpl((Endpoints) get(ENDPOINTS));
            case PRODUCT_DETAIL_REPOSITORY:
                return new es.bridavia.tienda.repository.product.ProductDetailRepositoryImpl((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case SIMILARS_REPOSITORY:
                return new es.bridavia.tienda.repository.similars.SimilarProductListRepository((Endpoints) get(ENDPOINTS));
            case CATEGORY_DETAIL_REPOSITORY:
                return new es.bridavia.tienda.repository.category.CategoryDetailDataSource((Endpoints) get(ENDPOINTS));
            case ALGOLIA_TRACKER:
                // Uses the insights client from SearchClient, the reporter and the IO dispatcher
                // taken straight from kotlinx.coroutines, not the DEFAULT_DISPATCHER binding.
                return new es.bridavia.tienda.analytics.AlgoliaTracker(app.search2.SearchClient.insightsClient(), errorReporter(),
                        kotlinx.coroutines.Dispatchers.getIO());
            case CATEGORY_LIST_REPOSITORY:
                return new es.bridavia.tienda.repository.main.CategoryListRepositoryImpl((Endpoints) get(ENDPOINTS));
            case ONBOARDING_REPOSITORY:
                return new es.bridavia.tienda.repository.onboarding.OnboardingRepository((Endpoints) get(ENDPOINTS));
            case NOTIFY_ME_REPOSITORY:
                return new es.bridavia.tienda.repository.onboarding.NotifyMeRepository((Endpoints) get(ENDPOINTS));
            case IDENTIFY_REPOSITORY:
                return new es.bridavia.tienda.repository.login.IdentifyRepositoryImpl((Endpoints) get(ENDPOINTS));
            case LOGIN_REPOSITORY:
                // Login and register each get a new PushTokenProvider; register takes
                // USER_SESSION_STORE where login takes the session manager.
                return new es.bridavia.tienda.repository.login.LoginRepositoryImpl((Endpoints) get(ENDPOINTS),
                        (SessionManager) get(SESSION_MANAGER), new PushTokenProvider());
            case REGISTER_REPOSITORY:
                return new es.bridavia.tienda.repository.register.RegisterRepository((Endpoints) get(ENDPOINTS),
                        (UserSessionStore) get(USER_SESSION_STORE), new PushTokenProvider());
            case RESET_PASSWORD_REPOSITORY:
                return new es.bridavia.tienda.repository.password.ResetPasswordFactory((Endpoints) get(ENDPOINTS));
            case SERVICE_RATING_REPOSITORY:
                return new es.bridavia.tienda.repository.servicerating.ServiceRatingRepository((Endpoints) get(ENDPOINTS));
            case ADDRESS_LIST_REPOSITORY:
                return new es.bridavia.tienda.repository.profile.AddressListRepositoryImpl((SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case CHAT_REPOSITORY:
                // A new com.amplitude.core.c and a new PushTokenProvider are made for the chat
                // alone. ERROR_REPORTER is read through get directly, which gives the same
                // reporter errorReporter() returns.
                return new es.bridavia.tienda.repository.chat.DefaultChatRepository(context(), (Endpoints) get(ENDPOINTS), (SessionManager) get(SESSION_MANAGER),
                        new com.amplitude.core.c(), new es.bridavia.tienda.repository.push.entity.PushTokenProvider(), (Json) get(JSON),
                        (ErrorReporter2) get(ERROR_REPORTER), (CompositeAnalyticsTracker) get(ANALYTICS));
            case ADDRESS_MAP_REPOSITORY:
                // A new DefaultCodecSupport is made for the map repository, separate from the ones
                // create passes to AppComponent.
                return new es.bridavia.tienda.repository.maps.AddressMapRepository((Endpoints) get(ENDPOINTS), (SessionManager) get(SESSION_MANAGER), new app.module.DefaultCodecSupport());
            case ADDRESS_FORM_REPOSITORY:
                return new es.bridavia.tienda.repository.profile.AddressFormRepositoryImpl((Endpoints) get(ENDPOINTS), (SessionManager) get(SESSION_MANAGER), null);
            case AUTOCOMPLETED_ADDRESS_REPOSITORY:
                return new es.bridavia.tienda.repository.profile.AutocompletedAddressListRepositoryImpl(
                        new es.bridavia.tienda.repository.places.PlacesAutocompleteDatasource(com.google.android.libraries.places.api.Places.createClient(context())),
                        (SessionManager) get(SESSION_MANAGER), (Endpoints) get(ENDPOINTS));
            case INVOICE_AUTOMATION_REPOSITORY:
                // The invoice automation repository takes ENDPOINTS and the session manager, like
                // the other invoice repositories.
                return new es.bridavia.tienda.repository.profile.InvoiceAutomationRepositoryImpl((Endpoints) get(ENDPOINTS), (SessionManager) get(SESSION_MANAGER));
            default:
                // Reached by any id that has a provider but no case, such as 48 or 64; the first
                // read of that provider's object fails here.
                throw new IllegalStateException("No binding with id " + id + " in the app-wide graph");
        }
    }
}
