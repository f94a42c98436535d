/*
 * Lists the on/off flags as RemoteConfigKey constants: each carries the toggle name that getKey()
 * returns and a default, and every default here is false.
 */
package es.bridavia.tienda.manager.remote

import app.config.RemoteConfigKey

/**
 * The on/off feature flags read from Unleash, each with its toggle name and the value used until
 * the flags are fetched.
 */
enum class BooleanRemoteConfig(private val configKey: String, val defaultValue: Boolean) : RemoteConfigKey {
    CheckoutPoolingFallback("checkout-pooling-fallback", false),
    CheckoutRestTokenAuth("checkout-rest-token-auth", false),
    DeferredDeeplink("deferred-deeplink", false),
    EditionUnifiedLines("edition-unified-lines", false),
    GeocodingApiAddressSuggestions("geocoding-api-address-suggestions", false),
    GrowthBookIntegration("growth-book-integration", false),
    KtxAlgoliaSearch("ktx-algolia-search", false),
    KtxSerializationMigration("ktx-serialization-migration", false),
    LifecycleScopedEventBusSubscription("lifecycle-scoped-event-bus-subscription", false),
    Mercanalytics("mercanalytics", false),
    MvvmClosestShops("mvvm-closest-shops", false),
    ReportErrorsRest("report-errors-rest", false),
    SearchCategoryComparison("search-category-comparison", false),
    SearchHits("search-hits", false),
    SearchInteraction("search-interaction", false),
    SegmentedShoppingList("segmented-shopping-list", false),
    SentryLogger("sentry-logger", false),
    ShoppingListDeleteFromHeader("shopping-list-delete-from-header", false),
    ShoppingListDeleteProductFromList("shopping-list-delete-product-from-list", false),
    ShowRecaptchaFallback("show-recaptcha-fallback", false),
    StopTpvServiceOnCreateCheckout("stop-tpv-service-on-create-checkout", false);

    /**
     * Returns the kebab-case name given to the constructor, not the constant's Kotlin name, so
     * renaming a constant leaves the key that is read unchanged, while editing the string changes
     * which toggle is read.
     */
    override fun getKey(): String = configKey
}
