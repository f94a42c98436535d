/*
 * Serves as the startup screen's view: on attach it reads a deep-link restriction, link parameters
 * and a notification flag from its arguments and builds a StartupPresenter from the parent app
 * component's providers. The presenter then calls back one of the open methods, and each of them
 * starts its target screen and finishes the startup activity. Several of them first check whether
 * the startup activity is alone in its task; only then do they stack a main screen under the
 * target, so back leads into the app. handleDeepLink instead routes the launching intent's URI
 * through link matchers and reports the outcome as a local broadcast. Closing the service rating
 * screen always leads to the home screen.
 */
package es.bridavia.tienda.modules.startup.fragment

import android.app.ActivityManager
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.k4_2
import androidx.fragment.app.g1_2
import androidx.media3.exoplayer.l1_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.volley.toolbox.f_2
import com.bumptech.glide.h_2
import com.google.android.gms.common.GoogleApiAvailability
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.LinkMatcher
import di.StartupPresenterFactory
import di.ViewModelFactory
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.databinding.FragmentStartupBinding
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.category.Category
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.categories.activity.CategoryDetailActivity
import es.bridavia.tienda.modules.main.activity.MainActivity
import es.bridavia.tienda.modules.product.ProductDetailPresenter
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity
import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter
import es.bridavia.tienda.model.order.OrderMini
import es.bridavia.tienda.model.servicerating.ServiceRatingStep
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Source`
import es.bridavia.tienda.modules.checkout.activity.CheckoutActivity
import es.bridavia.tienda.modules.customersupport.activity.ChatActivity
import es.bridavia.tienda.modules.onboarding.activity.OnboardingActivity
import es.bridavia.tienda.modules.order.activity.OrderDetailActivity
import es.bridavia.tienda.modules.order.activity.OrderListActivity
import es.bridavia.tienda.modules.profile.activity.PaymentMethodListActivity
import es.bridavia.tienda.modules.servicerating.activity.ServiceRatingActivity
import es.bridavia.tienda.modules.startup.DeepLinkRestriction
import es.bridavia.tienda.modules.startup.StartupPresenter
import es.bridavia.tienda.modules.startup.StartupView
import es.bridavia.tienda.modules.startup.activity.StartupActivity
import app.holder.TaggedHolder
import io.sentry.util.k_2
import javax.inject.Inject
import app.startup.HiltStartupFragment
import options.BackPressedListener
import routing.ActivityLinkEntry
import routing.HandlerLinkEntry
import routing.Route
import routing.TaskStackLinkEntry

/**
 * Holds no state of its own beyond the presenter set in onAttachReady, the injected fields and the
 * referrer client; every navigation path reads the host activity at call time and returns quietly
 * when the fragment is detached.
 */
@AndroidEntryPoint
class StartupFragment :
    HiltStartupFragment<
        StartupPresenter,
        StartupView,
        FragmentStartupBinding,
        >(),
    StartupView {

    @Inject
    internal lateinit var tracker: TaggedHolder

    /**
     * Only its parent's app component is read, in onAttachReady, to obtain the presenter's
     * dependencies.
     */
    @Inject
    internal lateinit var factory: StartupPresenterFactory

    /** The view-model factory the Hilt base injects; the startup screen keeps no view model. */
    lateinit var viewModelFactory: ViewModelFactory

    /** The shop's web address, set by the Hilt base. */
    @JvmField
    var token: String? = null
    /** The install referrer client, unbound when the view goes. */
    var referrerClient: l1_2? = null

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires; whatever result the service rating screen returns, the user is
     * sent home with no campaign.
     */
    private val resultLauncher = registerForActivityResult(
        g1_2(6),
    ) {
        openHome(null)
    }

    /**
     * The base class inflates the screen's layout through this reference.
     */
    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentStartupBinding> =
        FragmentStartupBinding::inflate

    /**
     * Must run before the presenter is used, because it is the only place here that assigns it.
     */
    override fun onAttachReady() {
        val arguments = requireArguments()
        // getInt yields 0 when the key is absent, which selects the first DeepLinkRestriction
        // constant; an id matching no ordinal makes first throw NoSuchElementException.
        val restrictionId = arguments.getInt("deeplink_restriction")
        val restriction = DeepLinkRestriction.values().first {
            it.ordinal == restrictionId
        }
        // The params bundle is turned into a map, which may be null when the arguments carry none;
        // getBoolean below likewise defaults to false when the flag is absent.
        @Suppress("UNCHECKED_CAST")
        val deepLinkParams = ViewExtensions.bundleToMap(
            arguments,
            "deeplink_params",
        ) as Map<String, String?>?
        val openFromNotification = arguments.getBoolean("open_from_notification")
        val appComponent = factory.parent.appComponent

        presenter = StartupPresenter(
            restriction,
            deepLinkParams,
            openFromNotification,
            appComponent.cartDependenciesProvider.get(),
            appComponent.sessionManagerProvider.get(),
            appComponent.deeplinkHandlerRepositoryProvider.get(),
            appComponent.provideNotificationTokenManager.get(),
            appComponent.provideGrowthBookExperimentManager.get(),
            appComponent.presenterDependenciesProvider.get(),
        )
    }

    override fun setupViews() {
        // Lets Play services prompt the user when they are missing or outdated; the returned task
        // is not observed, so startup goes on either way.
        GoogleApiAvailability.getInstance()
            .makeGooglePlayServicesAvailable(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When the client still holds a bound connection, it is unbound against the client's
        // stored context and cleared, so a second teardown does not unbind it again.
        referrerClient?.run {
            b = 3
            e?.let { connection ->
                (c as Context).unbindService(connection)
                e = null
            }
            d = null
        }
    }

    // Number of activities in the task this fragment's activity belongs to
    private fun countActivitiesOfCurrentTask(): Int {
        // A null context makes this cast throw, so callers must only use it while attached.
        val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Index 0 is the most recent task, the one holding this activity; a count of 1 means the
        // startup activity is alone and nothing would remain behind it after finish.
        return activityManager.getRunningTasks(10)[0].numActivities
    }

    /** While a deep link's content is fetched. */
    override fun showLoading() {
        showLoadingDialog()
    }

    /** Tells the user that the link could not be opened. */
    fun showGenericError() {
        showError(getString(es.bridavia.tienda.R.string.network_unknown_error))
    }

    /**
     * Opens the category over a main screen that keeps only itself in the task (CLEAR_TOP), so
     * back from the category lands on main, and closes the startup screen.
     */
    fun openCategory(category: Category, campaign: String?) {
        hideLoadingDialog()
        val activity = activity ?: return
        val mainIntent = MainActivity.newIntent(activity)
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        activity.startActivities(
            arrayOf(
                mainIntent,
                CategoryDetailActivity.newIntent(activity, CategoryDetailPresenter.Config(category, null, campaign)),
            ),
        )
        activity.finish()
    }

    /**
     * Opens the product, as a single line of the main cart with the campaign on its events and
     * the link as their source, over a main screen, and closes the startup screen.
     */
    fun openProductDetail(product: Product, campaign: String?) {
        hideLoadingDialog()
        val activity = activity ?: return
        val config = ProductDetailPresenter.Config(
            OrderLine(product = product),
            CartUsed.MAIN_CART,
            true,
            productEventProperties = ProductEventProperties(0, campaign = campaign),
            eventSource = EventSource.Link,
            orderId = null,
        )
        val mainIntent = MainActivity.newIntent(activity)
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        activity.startActivities(arrayOf(mainIntent, ProductDetailActivity.newIntent(activity, config)))
        activity.finish()
    }

    /** The loading dialog goes before checkout opens, so it never stays over it. */
    fun startCheckout(checkout: Checkout, autoConfirm: Boolean) {
        hideLoadingDialog()
        openCheckout(checkout, autoConfirm)
    }

    /**
     * A null params map gives an empty bundle; null values are stored as null strings under their
     * keys.
     */
    override fun openOnboarding(params: Map<String, String?>?) {
        val activity = activity ?: return
        val bundle = Bundle()
        params?.forEach { (key, value) ->
            bundle.putString(key, value)
        }
        val intent = Intent(activity, OnboardingActivity::class.java)
        intent.putExtra("extra.STARTUP_PARAMETERS", bundle)
        activity.startActivity(intent)
        this.activity?.finish()
    }

    override fun openChat(chatId: String, authType: String, token: String) {
        // When startup is alone in the task, home is opened first with a cleared task, so the chat
        // started next sits above home and back from chat lands there.
        if (+countActivitiesOfCurrentTask() <= 1) {
            openHome(null)
        }

        // requireActivity still succeeds here even after openHome called finish, because finish
        // does not detach the fragment at once.
        val intent = Intent(requireActivity(), ChatActivity::class.java)
        intent.putExtra("extra.CHAT_ID", chatId)
        intent.putExtra("extra.AUTH_TYPE", authType)
        intent.putExtra("extra.TOKEN", token)
        startActivity(intent)
        activity?.finish()
    }

    override fun openCheckout(checkout: Checkout, autoConfirm: Boolean) {
        // With other activities already in the task, nothing is started and finish simply reveals
        // the screen underneath; only a lone startup screen gets main plus checkout.
        if (+countActivitiesOfCurrentTask() <= 1) {
            // A null context returns before finish, leaving the startup activity open.
            val context = this.context ?: return
            val mainIntent = f_2.p(context, 0, false, 12)
            val checkoutIntent = Intent(context, CheckoutActivity::class.java)
            checkoutIntent.putExtra("checkout", checkout)
            checkoutIntent.putExtra("checkout_autoconfirm", autoConfirm)
            context.startActivities(
                arrayOf(
                    mainIntent,
                    checkoutIntent,
                ),
            )
        }
        activity?.finish()
    }

    /**
     * The section screen is stacked above a main screen brought to the top with CLEAR_TOP, so back
     * from the section lands on main.
     */
    override fun openHomeSection(sectionId: String?, title: String?) {
        val activity = activity ?: return
        val mainIntent = f_2.p(activity, null, false, 14)
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        activity.startActivities(
            arrayOf(
                mainIntent,
                h_2.p(activity, sectionId, title),
            ),
        )
        activity.finish()
    }

    override fun openHome(campaign: String?) {
        val context = this.context ?: return
        val intent = f_2.q(context)
        // NEW_TASK with CLEAR_TASK empties the task before home starts, so back from home leaves
        // the app rather than returning to startup.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Both null and empty campaigns are left out of the extras.
        if (!campaign.isNullOrEmpty()) intent.putExtra("extra.CAMPAIGN", campaign)
        context.startActivity(intent)
        activity?.finish()
    }

    override fun openOrderDetail(orderId: Int) {
        // Same rule as checkout: with screens already below, finishing alone returns to them; a
        // null context here skips finish.
        if (+countActivitiesOfCurrentTask() <= 1) {
            val context = this.context ?: return
            val mainIntent = f_2.p(context, 3, false, 12)
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            context.startActivities(
                arrayOf(
                    mainIntent,
                    OrderDetailActivity.getIntent(
                        context,
                        orderId,
                        OrderMini.Action.VIEW_FROM_DEEPLINK,
                        `ReviewOrderLinesPresenter$Source`.HOME,
                    ),
                ),
            )
        }
        activity?.finish()
    }

    override fun openOrderList() {
        val context = this.context ?: return
        // Unlike openOrderDetail, the null-context check comes before the task check, so a
        // detached fragment never finishes the activity from this path.
        if (+countActivitiesOfCurrentTask() <= 1) {
            val mainIntent = f_2.p(context, 3, false, 12)
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            val intents = arrayOf(
                mainIntent,
                Intent(context, OrderListActivity::class.java),
            )
            context.startActivities(intents)
        }
        activity?.finish()
    }

    override fun openPaymentMethodsAndFinish() {
        // Follows the same lone-startup rule as orders; a null context inside the branch returns
        // before finish.
        if (+countActivitiesOfCurrentTask() <= 1) {
            val context = this.context ?: return
            val mainIntent = f_2.p(context, 3, false, 12)
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            context.startActivities(
                arrayOf(
                    mainIntent,
                    Intent(
                        context,
                        PaymentMethodListActivity::class.java,
                    ),
                ),
            )
        }
        activity?.finish()
    }

    override fun handleDeepLink() {
        // Any host other than a StartupActivity, or none, makes the whole handling a no-op, with
        // no broadcast and no finish.
        val activity = activity as StartupActivity? ?: return
        val router = k4_2(
            listOf(
                LinkMatcher(),
            ),
        )
        val intent: Intent = activity.intent
        val data = intent.data
        val matchResult = if (data != null) {
            val uri = com.airbnb.deeplinkdispatch.a_2.e(
                data.toString(),
                false,
            )
            // Each matcher is asked about the URI and non-matches are dropped, so the list holds
            // one entry per matcher that recognised it.
            val matchedRoutes = router.a
                .mapNotNull { matcher ->
                    matcher.match(uri, router.e)
                }

            // No match gives a null route and one match is used as is. With several, they are
            // sorted and the first is taken; for example, with two equally ranked matches the
            // first in sort order still wins.
            val route: Route? = when {
                matchedRoutes.isEmpty() -> null
                matchedRoutes.size == 1 -> matchedRoutes.first()
                else -> {
                    val topTwoRoutes = matchedRoutes.sorted().take(2)
                    val topRoute = topTwoRoutes.first()
                    val nextRoute = topTwoRoutes.last()
                    if (topRoute.entry.comparePriority(nextRoute.entry) == 0) {
                        // Equally ranked matches: only their descriptions are built
                        topTwoRoutes.first().toString()
                        topTwoRoutes.last().toString()
                    }
                    topTwoRoutes.first()
                }
            }

            router.d(activity, intent, route)
        } else {
            router.d(activity, intent, null)
        }
        // The result is inspected in order: task-stack entries start their stack, or else a single
        // intent; activity entries start their intent; handler entries run their handler.
        val navigationIntentExtras = matchResult.intentResult
        // A successful task-stack match with neither a stack nor an intent starts nothing but
        // still falls through to the broadcast and finish.
        if (matchResult.isSuccessful && matchResult.route?.entry is TaskStackLinkEntry) {
            if (navigationIntentExtras.taskStack != null) {
                navigationIntentExtras.taskStack?.startActivities()
            } else if (navigationIntentExtras.intent != null) {
                activity.startActivity(navigationIntentExtras.intent)
            }
        } else if (matchResult.isSuccessful && matchResult.route?.entry is ActivityLinkEntry) {
            if (navigationIntentExtras.intent != null) {
                activity.startActivity(navigationIntentExtras.intent)
            }
        } else if (matchResult.isSuccessful && matchResult.route?.entry is HandlerLinkEntry) {
            matchResult.handlerResult?.let { action ->
                action.handler.onNoCodeRouteExecuted()
            }
        } else if (matchResult.isSuccessful && matchResult.route?.entry != null) {
            // Unsupported kind of link entry
            k_2.b()
            // Returning here skips the broadcast and leaves the startup activity open.
            return
        }

        // Reached for every successful supported match and for every failed one, including a
        // launch with no URI at all.
        val successful = matchResult.isSuccessful
        val uriTemplate = matchResult.route?.entry?.uriTemplate
        val errorMessage = matchResult.errorMessage
        val resultIntent = Intent()
        resultIntent.action = "com.airbnb.deeplinkdispatch.DEEPLINK_ACTION"
        // A missing URI or template is sent as an empty string rather than omitted, so receivers
        // always find both extras.
        resultIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_URI", data?.toString() ?: "")
        resultIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_URI_TEMPLATE", uriTemplate ?: "")
        resultIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL", successful)
        // The error message is attached only on failure; successful results carry no error extra.
        if (!successful) {
            resultIntent.putExtra("com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE", errorMessage)
        }
        // LocalBroadcastManager delivers only to receivers inside this app's process.
        val broadcaster = LocalBroadcastManager.getInstance(activity.applicationContext)
        broadcaster.sendBroadcast(resultIntent)
        // Finishing after the broadcast means the startup activity never stays behind a routed
        // screen.
        activity.finish()
    }

    override fun openServiceRating(token: String, step: ServiceRatingStep) {
        val activity = activity ?: return
        // The slide-in and slide-out animations travel with the launch options, so the rating
        // screen rises from the bottom.
        val animateResource = ActivityOptions.makeCustomAnimation(
            activity,
            es.bridavia.tienda.R.anim.slide_in_bottom,
            es.bridavia.tienda.R.anim.slide_out_bottom,
        )

        val intent = Intent(activity, ServiceRatingActivity::class.java)
        intent.putExtra(
            "token",
            token,
        )
        intent.putExtra(
            "service_rating_step",
            step,
        )
        // Launched through resultLauncher, so closing the rating screen always continues to home.
        resultLauncher.launch(intent, BackPressedListener(animateResource, 2))
    }
}
