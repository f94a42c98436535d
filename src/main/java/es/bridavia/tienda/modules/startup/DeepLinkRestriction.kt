package es.bridavia.tienda.modules.startup

/**
 * What a deep link needs before it may be followed, decided from the class that declares its
 * path (TaggedHolder.getRestriction) and acted on by StartupPresenter.handleRestriction. It travels
 * to StartupFragment as its ordinal.
 *
 * The resolver names each restriction after the declaring class; the companion gives those names
 * for the entries the presenter routes on. A launch without a link (or a link that matches no
 * path) is ONBOARDING: home with a stored session, else onboarding, or the push it came from.
 */
enum class DeepLinkRestriction {
    PUBLIC,
    UNRESOLVABLE,
    ONBOARDING,
    LOGGED,
    PRIVILEGED,
    LOGGED_CATEGORY,
    LOGGED_PRODUCT,
    PRIVILEGED_CHECKOUT,
    PRIVILEGED_SERVICE_RATING,
    LOGGED_HOME_SECTION_SLUG_OR_ID,
    PRIVILEGED_ADD_CARD,
    PRIVILEGED_ORDER_EDIT,
    PRIVILEGED_ORDER_DETAIL,
    PRIVILEGED_SPOTTED,
    LOGGED_CHAT;

    companion object {
        /** A path with no restriction class: followed as it is. */
        @JvmField val RESOLVABLE = PUBLIC
        /** /user-area/orders: a logged-in customer (LoginRestriction). */
        @JvmField val LOGIN_REQUIRED = PRIVILEGED
        /** "", /categories, /search-results, /help, /password-recovery: a postal code at least (OnboardingRestriction). */
        @JvmField val ONBOARDING_REQUIRED = LOGGED
        @JvmField val CATEGORY_DETAIL = LOGGED_CATEGORY
        @JvmField val PRODUCT_DETAIL = LOGGED_PRODUCT
        @JvmField val CHECKOUT = PRIVILEGED_CHECKOUT
        @JvmField val SERVICE_RATING = PRIVILEGED_SERVICE_RATING
        @JvmField val HOME_SECTION_DETAIL = LOGGED_HOME_SECTION_SLUG_OR_ID
        @JvmField val PAYMENT_METHODS = PRIVILEGED_ADD_CARD
        /** /user-area/orders/{order_id}: the order detail, tracking the notification it came from. */
        @JvmField val ORDER_DETAIL = PRIVILEGED_ORDER_EDIT
        /** /order/{order_id}: the order detail after a PSD2 authentication, or the order list. */
        @JvmField val ORDER_DETAIL_PSD2 = PRIVILEGED_ORDER_DETAIL
        /** /user-area/orders/{order_id}/draft: the order opened for editing. */
        @JvmField val ORDER_DRAFT = PRIVILEGED_SPOTTED
        @JvmField val CHAT = LOGGED_CHAT
    }
}
