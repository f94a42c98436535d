/*
 * Decides where the app goes when the startup screen opens from a launcher, a push notification or
 * a deep link. start registers the notification token, refreshes the user in the background when
 * the session is privileged, and launches onViewCreated1 in scope. handleRestriction then routes
 * on the DeepLinkRestriction. Open restrictions go to the fragment's handleDeepLink, while guarded
 * ones go through runIfLoggedIn or runIfPrivileged. Those send users without the required session
 * to onboarding or home, and otherwise run a StartupActionRunnable. The runnables and
 * handleServiceRatingResult reach back into this presenter's view, scope, dependencies,
 * deeplinkParams and getCampaign.
 */
package es.bridavia.tienda.modules.startup

import android.content.Intent
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.model.servicerating.ServiceRatingStep
import es.bridavia.tienda.modules.push.activity.PushNotificationManagerActivity
import es.bridavia.tienda.modules.startup.fragment.StartupFragment
import es.bridavia.tienda.repository.deeplink.DeeplinkHandlerRepository
import es.bridavia.tienda.repository.notification.NotificationTokenManager
import es.bridavia.tienda.repository.remoteconfig.GrowthBookExperimentManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import session.SessionManager
import userproperties.UserAttribute

/**
 * restriction is mutable, so handleRestriction routes on whatever value it holds when called.
 */
class StartupPresenter(
    var restriction: DeepLinkRestriction,
    val initialParams: Map<String, String?>?,
    val fromPushNotification: Boolean,
    private val cartManager: CartDependencies,
    val sessionManager: SessionManager,
    val deeplinkRepository: DeeplinkHandlerRepository,
    val notificationRepository: NotificationTokenManager,
    val remoteConfigRepository: GrowthBookExperimentManager,
    dependencies: PresenterDependencies
) : BasePresenter<StartupView>(dependencies) {

    override fun cartManager(): CartDependencies = cartManager

    /**
     * Starts as initialParams but is a var, and the action runnables read it at run time.
     */
    var deeplinkParams: Map<String, String?>? = initialParams

    override fun start() {
        notificationRepository.registerToken()

        if (sessionManager.isUserPrivileged()) {
            deeplinkRepository.getUser()
                .onEach { sessionManager.updateUser(it) }
                .catchErrors(dependencies.errorHandler) {}
                .launchIn(scope)
        }

        // Waits for the remote configuration (and on a first open reads the install referrer),
        // then routes.
        scope.launch { onViewCreated1() }
    }

    /**
     * For every restriction except UNRESOLVABLE, the cart is cleared first and the returned errors
     * are ignored.
     */
    fun handleRestriction() {
        if (restriction != DeepLinkRestriction.UNRESOLVABLE) cartManager.clearAndReturnErrors()
        when (restriction) {
            DeepLinkRestriction.PUBLIC,
            DeepLinkRestriction.UNRESOLVABLE -> (view as? StartupFragment)?.handleDeepLink()
            // For ONBOARDING, a push-opened start takes priority over the session check.
            DeepLinkRestriction.ONBOARDING -> {
                if (fromPushNotification) {
                    // The routing stops silently when the view is not a StartupFragment, or when
                    // the extras or context are missing.
                    val startActivity = view as? StartupFragment ?: return
                    val intent = startActivity.activity?.intent
                    if (intent != null) {
                        val bundle = intent.extras ?: return
                        val context = startActivity.context ?: return
                        // The url, event, title and body extras are turned into push data, handed
                        // to PushNotificationManagerActivity under EXTRA_PUSH_NOTIFICATION_DATA,
                        // and the startup activity is finished.
                        val pushNotificationData = startActivity.tracker.parsePushNotification(
                            bundle.getString("url"),
                            bundle.getString("event"),
                            bundle.getString("title"),
                            bundle.getString("body")
                        )
                        val pushIntent = Intent(context, PushNotificationManagerActivity::class.java)
                        pushIntent.putExtra("EXTRA_PUSH_NOTIFICATION_DATA", pushNotificationData)
                        context.startActivity(pushIntent)
                        startActivity.activity?.finish()
                    }
                    // The method also returns when the activity intent is null, so a push-opened
                    // ONBOARDING start never reaches the login check.
                    return
                }

                // A logged-in user skips onboarding and goes home; otherwise onboarding receives
                // the current deeplinkParams.
                if (sessionManager.isUserLoggedIn()) {
                    val campaign = getCampaign()
                    val view = (view as? StartupFragment)
                    view?.openHome(campaign)
                    return
                }
                val view = (view as? StartupFragment)
                view?.openOnboarding(deeplinkParams)
            }
            DeepLinkRestriction.LOGGED -> {
                when {
                    sessionManager.isUserLoggedIn() -> (view as? StartupFragment)?.handleDeepLink()
                    else -> {
                        val view = (view as? StartupFragment)
                        view?.openOnboarding(deeplinkParams)
                    }
                }
            }
            // There are three outcomes: a privileged user gets the link, a logged-in user who is
            // not privileged goes home and the activity finishes, and anyone else goes to
            // onboarding.
            DeepLinkRestriction.PRIVILEGED -> {
                when {
                    sessionManager.isUserPrivileged() -> (view as? StartupFragment)?.handleDeepLink()
                    sessionManager.isUserLoggedIn() -> {
                        val view = (view as? StartupFragment)
                        if (view != null) {
                            view.navigateToHome()
                            view.activity?.finish()
                        }
                    }
                    else -> {
                        val view = (view as? StartupFragment)
                        view?.openOnboarding(deeplinkParams)
                    }
                }
            }
            DeepLinkRestriction.LOGGED_CATEGORY -> {
                // The ids passed from here up to LOGGED_CHAT (9) select the matching branches of
                // StartupActionRunnable.invoke.
                runIfLoggedIn(StartupActionRunnable(actionId = 0, presenter = this))
            }
            DeepLinkRestriction.LOGGED_PRODUCT -> {
                runIfLoggedIn(StartupActionRunnable(actionId = 1, presenter = this))
            }
            DeepLinkRestriction.PRIVILEGED_CHECKOUT -> {
                runIfPrivileged(StartupActionRunnable(actionId = 2, presenter = this))
            }
            DeepLinkRestriction.PRIVILEGED_SERVICE_RATING -> {
                runIfPrivileged(StartupActionRunnable(actionId = 3, presenter = this))
            }
            DeepLinkRestriction.LOGGED_HOME_SECTION_SLUG_OR_ID -> {
                runIfLoggedIn(StartupActionRunnable(actionId = 4, presenter = this))
            }
            DeepLinkRestriction.PRIVILEGED_ADD_CARD -> {
                runIfPrivileged(StartupActionRunnable(actionId = 5, presenter = this))
            }
            DeepLinkRestriction.PRIVILEGED_ORDER_EDIT -> {
                runIfPrivileged(StartupActionRunnable(actionId = 6, presenter = this))
            }
            DeepLinkRestriction.PRIVILEGED_ORDER_DETAIL -> {
                runIfPrivileged(StartupActionRunnable(actionId = 7, presenter = this))
            }
            DeepLinkRestriction.PRIVILEGED_SPOTTED -> {
                runIfPrivileged(StartupActionRunnable(actionId = 8, presenter = this))
            }
            DeepLinkRestriction.LOGGED_CHAT -> {
                runIfLoggedIn(StartupActionRunnable(actionId = 9, presenter = this))
            }
        }
    }

    /**
     * The action runs only for a logged-in user; anyone else is sent to onboarding with the
     * current params.
     */
    fun runIfLoggedIn(function: () -> Unit) {
        when {
            sessionManager.isUserLoggedIn() -> function()
            else -> {
                val view = (view as? StartupFragment)
                view?.openOnboarding(deeplinkParams)
            }
        }
    }

    /**
     * This follows the same three-way rule as the PRIVILEGED case, but runs the given action
     * instead of handleDeepLink.
     */
    fun runIfPrivileged(function: () -> Unit) {
        when {
            sessionManager.isUserPrivileged() -> function()
            else -> {
                val view = view as? StartupFragment
                when {
                    sessionManager.isUserLoggedIn() -> {
                        if (view != null) {
                            view.navigateToHome()
                            view.activity?.finish()
                        }
                    }
                    else -> {
                        view?.openOnboarding(deeplinkParams)
                    }
                }
            }
        }
    }

    fun getCampaign(): String? {
        // A null or empty campaign returns null; a value such as "spring" is returned and also
        // stored as a user property on every call.
        return deeplinkParams?.get("campaign").takeUnless { it.isNullOrEmpty() }
            ?.also { dependencies.tracker.setUserProperty(UserAttribute(it, 0)) }
    }

    companion object {
        /**
         * Called from the error path of the service rating flow in action 3, with the token that
         * failed to load.
         */
        @JvmStatic
        fun handleServiceRatingResult(
            presenter: StartupPresenter,
            token: String,
            e: ResultException
        ) {
            val view = (presenter.view as? StartupFragment)
            // Only a Gone error opens a service rating screen; every other error leads to the
            // a_2.D call on the fragment.
            when (e) {
                is ResultException.Gone -> {
                    // A Gone error is shown as an already completed rating. The step uses the
                    // COMPLETED layout with blank texts, no choices and no previous answers.
                    val serviceRating = ServiceRatingStep(
                        id = 0,
                        title = "",
                        subtitle = "",
                        feedbackText = "",
                        showChat = false,
                        orderId = 0,
                        layout = ServiceRatingStep.Layout.COMPLETED,
                        choices = emptyList(),
                        previousAnswers = emptyList()
                    )
                    // The completed step uses 0 for its id and order id, and openServiceRating
                    // receives the original token.
                    view?.openServiceRating(token, serviceRating)
                }
                else -> {
                    if (view != null) {
                        com.google.android.recaptcha.internal.a_2.D(view)
                    }
                }
            }
        }
    }
}
