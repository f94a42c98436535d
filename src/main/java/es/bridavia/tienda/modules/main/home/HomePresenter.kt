/*
 * Drives the home screen: it picks a signed-in or anonymous home feed from the repository, shows
 * the returned sections, then fetches each notification section's content and patches it into the
 * shown list. Loading runs when the view is created and on reload. Each result arrives through a
 * flow launched in the presenter scope, and home-load errors are mapped and sent to the reload
 * view. The last shown section list is kept in a field, so later notification fetches can replace
 * single entries and redraw. Section taps and product impressions are reported to the tracker, and
 * section taps pass through a lock on the fragment.
 */
package es.bridavia.tienda.modules.main.home

import android.content.ContextWrapper
import android.view.View
import analytics.ClickEvent2
import analytics.events.FlowEvent2
import analytics.events.OrderEvent2
import analytics.events2.HomeNotificationValue
import analytics.events2.ImpressionEvent
import app.dispatch.RunnableDispatcher
import app.home.model.HomeSection
import app.home.model.NotificationSection
import app.reporting.ErrorReporter2
import app.ui.binding.RelativeFrameBinding
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.events.click.HomeSectionClickEvent.Source
import es.bridavia.tienda.bus.Topic
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.model.home.HomeNotification
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.main.fragment.HomeFragment
import es.bridavia.tienda.repository.main.HomeRepositoryImpl
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import session.SessionManager
import scheduling.DelayedActions

class HomePresenter(
    val cartManager: CartDependencies,
    private val sessionManager: SessionManager,
    private val homeRepository: HomeRepositoryImpl,
    private val analyticsTracker: ErrorReporter2,
    dependencies: PresenterDependencies,
) : BasePresenter<HomeView>(dependencies) {

    /**
     * Reload refreshes the cart before reloading home, so both are fetched again together.
     */
    override fun getReloadListener(): () -> Unit = {
        cartManager.refresh()
        loadHome()
    }

    /**
     * The callback runs on every assignment, not only on a change, so setting true twice refreshes
     * the cart twice; the initial value read from the session fires nothing.
     */
    private var isUserLogged by Delegates.observable(sessionManager.isLoggedIn()) { _, _, logged ->
        if (logged) {
            cartManager.refresh()
        }
    }

    /**
     * Last section list handed to the view; null until the first successful load, and replaced by
     * modified copies as notification content arrives.
     */
    private var items: List<HomeSection>? = null

    /** Whether a customer is signed in, as the screen last read it; turning true refreshes the cart. */
    var isSessionActive: Boolean
        get() = isUserLogged
        set(value) {
            isUserLogged = value
        }

    val session: SessionManager get() = sessionManager

    override fun onViewCreated() {
        view?.logDeviceInfo()
        // The subscription is keyed by this presenter and topic and is removed in detach, pairing
        // the two lifecycle calls.
        dependencies.sessionStore.subscribe(this, Topic.WAREHOUSE_CHANGED) {
            (view as HomeFragment?)?.let { fragment ->
                if (fragment.isAdded) {
                    fragment.activity?.runOnUiThread(RunnableDispatcher(fragment, 21))
                }
            }
        }

        loadHome()
    }

    override fun detach() {
        super.detach()
        dependencies.sessionStore.unsubscribe(
            this, Topic.WAREHOUSE_CHANGED
        )
    }

    fun loadHome() {
        when {
            isUserLogged -> {
                view?.showLoadingView()

                // The loading view is hidden on completion, whether the flow finished normally or
                // failed.
                homeRepository.getCustomerHome().onCompletion {
                    view?.hideLoadingView()
                }.onEach(::handleGetHomeSuccess)
                    .catchErrors(dependencies.errorMapper) { handleGetHomeError(it) }
                    .launchIn(scope)

                // The draft stream runs alongside the home stream; its errors are mapped and
                // dropped, so they never bring up the reload view.
                homeRepository.getCustomerDraft().onEach { draft ->
                    dependencies.tracker.track(
                        OrderEvent2(draft.id, 20)
                    )
                    (view as HomeFragment?)?.let { fragment ->
                        com.bumptech.glide.i.A(fragment.requireContext(), fragment.childFragmentManager, draft)
                    }
                }.catchErrors(dependencies.errorMapper) { }.launchIn(scope)
            }

            !isUserLogged -> {
                view?.showLoadingView()

                // The anonymous home is requested for the postal code held in the stored session.
                homeRepository.getAnonymousHome(sessionManager.store.loadSession().postalCode).onCompletion {
                    view?.hideLoadingView()
                }.onEach(::handleGetHomeSuccess)
                    .catchErrors(dependencies.errorMapper) { handleGetHomeError(it) }
                    .launchIn(scope)
            }

            else -> io.sentry.util.k_2.b()
        }
    }

    /**
     * Hides the first-time container before showing the reload view and passing the error to the
     * base handling.
     */
    fun handleGetHomeError(error: ResultException) {
        (view as HomeFragment?)?.let {
            (it.binding as RelativeFrameBinding).firstTimeContainer.visibility = View.GONE
        }
        view?.showReloadView()
        handleError(error)
    }

    private fun handleGetHomeSuccess(homeSections: List<HomeSection>) {
        // Must be set before the notification loop, because loadNotificationContent reads items to
        // find each section's index.
        items = homeSections
        val notifications = homeSections.filterIsInstance<NotificationSection>()

        notifications.forEach { notification ->
            loadNotificationContent(notification.value)
        }

        (view as HomeFragment?)?.let {
            (it.binding as RelativeFrameBinding).firstTimeContainer.visibility = View.VISIBLE
        }
        view?.showSections(homeSections)
    }

    private fun loadNotificationContent(notification: HomeNotification) {
        // Notifications without an id are not fetched, but their title is still tracked below.
        notification.id?.let { predicateId ->
            items?.let { countedItems ->
                val index = countedItems.indexOf(NotificationSection(notification))
                homeRepository.getNotificationContent(predicateId)
                    .onEach { predicateNotification ->
                        items?.let { items ->
                            val cloneItems = items.toMutableList()
                            // An index of -1 (section not found), or one beyond a list that has
                            // since shrunk, skips the replacement, yet the unchanged copy is still
                            // shown.
                            if (index in 0 until cloneItems.size) {
                                val newItem = NotificationSection(predicateNotification)
                                cloneItems[index] = newItem
                                this.items = cloneItems
                                // A fetched notification that carries its own, different id is
                                // loaded in turn, so nested ids keep being followed until one has
                                // no new id.
                                if (predicateNotification.id != predicateId) {
                                    loadNotificationContent(predicateNotification)
                                }
                            }
                            view?.showSections(cloneItems)
                        }
                    }
                    .catch { }
                    .launchIn(scope)
            }
        }
        notification.title?.let { title ->
            val contentId = notification.contentId.orEmpty()
            dependencies.tracker.track(ClickEvent2(HomeNotificationValue(title, contentId)))
        }
    }

    fun onHomeSectionClicked(
        sectionPosition: Int?, sectionTitle: String?, sectionId: String, source: Source?
    ) {
        dependencies.tracker.track(
            FlowEvent2(
                sectionPosition, sectionTitle, source, 1
            )
        )
        (view as HomeFragment?)?.let { fragment ->
            // Ignores further taps until the release action runs after the delay
            val clickThrottle = fragment.clickThrottle
            // While locked, the tap is still tracked above but opens nothing.
            if (!clickThrottle.locked) {
                clickThrottle.locked = true
                fragment.context?.let { context ->
                    context.startActivity(com.bumptech.glide.h_2.p(context as ContextWrapper, sectionId, null))
                }
                // The throttle is posted with a 700 ms delay and queued on its own pending jobs.
                DelayedActions.postDelayed(clickThrottle, clickThrottle.pendingJobs as PendingJobs, 700L)
            }
        }
    }

    fun onProductImpression(product: Product, properties: EventProperties) {
        val productProperties = properties.productEventProperties

        // A missing section id, position or page is reported as a handled exception, but the
        // impression is tracked anyway.
        if (productProperties.sectionId == null || productProperties.sectionPosition == null || productProperties.page == null) {
            val eIllegalState =
                IllegalStateException("[HANDLED] ProductImpressionViewEvent — default values used: $properties")
            analyticsTracker.recordException(eIllegalState)
        }

        dependencies.tracker.track(ImpressionEvent(product.id, properties))
    }
}
