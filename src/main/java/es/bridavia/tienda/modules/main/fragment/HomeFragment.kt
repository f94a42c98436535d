/*
 * Shows the home screen as a list of sections inside a child SectionGenericListFragment.
 * setupViews builds one renderer per item class and registers them in a RendererRegistry that
 * becomes the list's messageSender. It then adds the list under its class-name tag. showSections
 * later maps HomeSection values to renderables and hands them to that same tagged fragment, so
 * setupViews must run first. Video players used by HomeVideoRenderer are shared through
 * activePlayers and released in onDestroyView, while order edits from a tap or from the pending
 * draft dialog both go through orderEditLauncher behind doubleTapBlocker.
 */
package es.bridavia.tienda.modules.main.fragment

import analytics.ClickEvent2
import analytics.CompositeAnalyticsTracker
import android.os.Build
import android.os.Bundle
import androidx.media3.common.Player
import android.util.DisplayMetrics
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import app.ui.binding.RelativeFrameBinding
import cache.CacheSourceFactory
import com.bumptech.glide.h_2
import android.content.ContextWrapper
import app.contracts.EditResultContract
import app.contracts.OrderDetailResultContract
import formatting.DateFormatter
import errors.CoroutineErrors
import es.bridavia.tienda.R
import es.bridavia.tienda.model.home.HomeNotification
import es.bridavia.tienda.model.order.OrderDraft
import es.bridavia.tienda.model.order.OrderMini
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Source`
import es.bridavia.tienda.modules.categories.renderers.TitleLargeRenderer
import es.bridavia.tienda.modules.home.fragment.HomeRenderableMapper
import es.bridavia.tienda.modules.main.fragment.home.renderers.HomeNotificationInfoRenderer
import es.bridavia.tienda.modules.main.fragment.home.renderers.HomeNotificationWarningRenderer
import es.bridavia.tienda.modules.main.home.HomePresenter
import es.bridavia.tienda.modules.main.home.HomeView
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.modules.section.renderable.ProductHighlightedRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import es.bridavia.tienda.modules.sections.renderers.HeaderWithSubtitleSectionClickableRenderer
import es.bridavia.tienda.modules.sections.renderers.HeaderWithSubtitleSectionRenderer
import es.bridavia.tienda.modules.sections.renderers.HomeBannerListRenderer
import es.bridavia.tienda.modules.sections.renderers.HomeCarouselRenderer
import es.bridavia.tienda.modules.sections.renderers.HomeVideoRenderer
import es.bridavia.tienda.modules.sections.renderers.PendingOrderListRenderer
import es.bridavia.tienda.modules.sections.renderers.ProductGridRenderer
import es.bridavia.tienda.modules.sections.renderers.ProductHighlightedListRenderer
import es.bridavia.tienda.modules.sections.renderers.ProductHighlightedRenderer
import analytics.events.FlowEvent
import home.FullWidthNotification
import home.NotificationItem
import homemodel.HomeSection
import app.home.model.VideoSection
import app.home.HomeActionHandler
import app.home.HomeCallback
import app.home.HomeHiltFragment
import app.imageview.ImageLoader
import app.module.DefaultCodecSupport
import app.cart.model.CarouselItem
import app.cart.model.HeaderWithSubtitleClickableItem
import app.cart.model.ItemsRenderable
import app.cart.model.TitledItemsRenderable
import app.cart.model.TitledListRenderable
import app.cart.model.TwoTextRenderable
import app.cart.model.VideoItem
import rendering.RendererRegistry
import app.reporting.ErrorReporter2
import app.section.actions.FullWidthTextItem
import scheduling.DelayedActions
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The fragment is its own HomeView, so the presenter's view can be cast back to HomeFragment, as
 * openDraftEdit does.
 */
class HomeFragment :
    HomeHiltFragment<HomePresenter, HomeView, RelativeFrameBinding>(),
    HomeView {

    /**
     * Supplies the inflater that builds this screen's RelativeFrameBinding from fragment_home,
     * including the container that setupViews fills with the section list.
     */
    override val bindingInflater = HomeFragmentBindingInflater

    /**
     * These injected fields are read in setupViews and showSections; if any is still unset when
     * those run, Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader
    lateinit var dateFormatter: DateFormatter
    lateinit var analytics: CompositeAnalyticsTracker
    lateinit var crashReportingTool: ErrorReporter2
    lateinit var cacheSourceFactory: CacheSourceFactory

    /**
     * Keyed map shared with the video renderer. onDestroyView casts every value to Player and
     * releases it, so only those players may be stored as values.
     */
    val activePlayers = LinkedHashMap<String, Player>()

    /**
     * Built when the fragment is constructed, with source HOME; openOrderEdit and openDraftEdit
     * both launch it with a (draft id, action) pair.
     */
    val orderEditLauncher =
        h_2.J(
            this,
            OrderDetailResultContract(`ReviewOrderLinesPresenter$Source`.HOME, HomeCallback(this, 1)),
        )

    val pendingDraftLauncher =
        h_2.J(this, EditResultContract(HomeActionHandler(this, 4)))

    override fun setupViews() {
        // attachedRenderers may be null, which is why every add below uses ?.; in that case the
        // renderers are still registered in the registry but not added to that list.
        val sectionFragment = DefaultCodecSupport.createDefaultSectionFragment()
        val renderers = sectionFragment.attachedRenderers

        // All three product renderers point back at the same list fragment. Only the highlighted
        // list renderer, the carousel section renderer and the video renderer are also added to
        // attachedRenderers.
        val regularProductRenderer =
            ProductGridRenderer(imageLoader, HomeActionHandler(this, 5)).apply {
                listFragment = sectionFragment
            }
        val highlightedProductRenderer =
            ProductHighlightedRenderer(imageLoader, HomeActionHandler(this, 6)).apply {
                listFragment = sectionFragment
            }
        val highlightedProductListRenderer =
            ProductHighlightedListRenderer(imageLoader, HomeActionHandler(this, 7)).apply {
                listFragment = sectionFragment
            }.also {
                renderers?.add(it)
            }
        val carouselRenderer =
            HomeBannerListRenderer(imageLoader).apply {
                clickListener = HomeCallback(this@HomeFragment, 2)
            }
        val headerRenderer =
            HeaderWithSubtitleSectionClickableRenderer(HomeActionHandler(this, 8))
        val pendingOrderRenderer =
            PendingOrderListRenderer(HomeActionHandler(this, 0))
        val notificationWarningRenderer =
            HomeNotificationWarningRenderer().apply {
                // Clicks are tracked only for notifications that carry a link, so a click on a
                // notification without a link does nothing here. The info renderer below uses the
                // same rule.
                clickListener = { item -> val notification = item.notification
                    if (notification.link != null) {
                        presenter.dependencies.tracker.track(ClickEvent2(notification))
                    }
                }
            }
        val notificationInfoRenderer =
            HomeNotificationInfoRenderer().apply {
                clickListener = { item -> val notification = item.notification
                    if (notification.link != null) {
                        presenter.dependencies.tracker.track(ClickEvent2(notification))
                    }
                }
            }
        val carouselSectionRenderer =
            HomeCarouselRenderer(imageLoader, HomeActionHandler(this, 1)).apply {
                fragment = sectionFragment
            }.also {
                renderers?.add(it)
                it.sorter = HomeActionHandler(this, 2)
            }
        val videoSectionRenderer =
            HomeVideoRenderer(imageLoader, analytics, crashReportingTool, cacheSourceFactory, activePlayers).apply {
                this.sectionFragment = sectionFragment
            }.also {
                renderers?.add(it)
                it.itemFactory = HomeActionHandler(this, 3)
            }

        // Maps each item class handed to the list to the renderer that draws it, with twelve
        // classes registered below. The registry is set as the list's messageSender before the
        // fragment is committed.
        val registry = RendererRegistry(14)
        registry.register(FullWidthTextItem::class.java, TitleLargeRenderer())
        registry.register(FullWidthNotification::class.java, notificationInfoRenderer)
        registry.register(NotificationItem::class.java, notificationWarningRenderer)
        registry.register(ProductGridRenderable::class.java, regularProductRenderer)
        registry.register(TwoTextRenderable::class.java, HeaderWithSubtitleSectionRenderer())
        registry.register(TitledListRenderable::class.java, carouselRenderer)
        registry.register(ProductHighlightedRenderable::class.java, highlightedProductRenderer)
        registry.register(TitledItemsRenderable::class.java, highlightedProductListRenderer)
        registry.register(HeaderWithSubtitleClickableItem::class.java, headerRenderer)
        registry.register(ItemsRenderable::class.java, pendingOrderRenderer)
        registry.register(CarouselItem::class.java, carouselSectionRenderer)
        registry.register(VideoItem::class.java, videoSectionRenderer)
        sectionFragment.messageSender = registry

        // The tag must stay equal to the one showSections looks up. Otherwise the items are never
        // delivered. Done at once, so a list restored with a recreated screen (which has no renderers) goes first.
        childFragmentManager.commitNow {
            replace(
                R.id.flResultListContainer,
                sectionFragment,
                SectionGenericListFragment::class.java.name,
            )
        }

        h_2.O(this, "PendingDraftDialog", HomeCallback(this, 0), null, 4)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release every video player still held by the list and drop it from the map
        val iter = activePlayers.entries.iterator()
        // Removing through the iterator empties the map without a ConcurrentModificationException,
        // so a later view starts with no stale players.
        while (iter.hasNext()) {
            val player = iter.next().value as Player
            player.release()
            iter.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reread on every resume, so a login or logout made while the screen was paused shows when
        // it comes back.
        presenter.isSessionActive = presenter.session.isLoggedIn()
    }

    override fun showSections(sections: List<HomeSection>) {
        // A detached fragment has no context, and the sections are then dropped without rendering.
        val context = context ?: return
        val renderableMapper =
            HomeRenderableMapper(
                dateFormatter,
                context as ContextWrapper,
                arguments?.getString("arg.CAMPAIGN"),
            )
        // Video sections are left out on tablets
        val rendersSections =
            sections.filter { section ->
                (section !is VideoSection) || !resources.getBoolean(R.bool.is_tablet)
            }
        val renderables = renderableMapper.toRenderables(rendersSections)
        val fragment: SectionGenericListFragment? =
            childFragmentManager.findFragmentByTag(SectionGenericListFragment::class.java.name)
                as SectionGenericListFragment?
        fragment?.setItems(renderables as List<Any>)
    }

    override fun logDeviceInfo() {
        val fontScale = resources.configuration.fontScale
        // This is the ratio of the current density to the stable density; for example, densityDpi
        // 480 over a stable 420 gives about 1.143, and the default gives 1.0. Below API 24 (N),
        // DENSITY_DEVICE_STABLE is unavailable and the value is null.
        val screenSize =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val density = DisplayMetrics.DENSITY_DEVICE_STABLE.toFloat()
                resources.displayMetrics.densityDpi / density
            } else {
                null
            }
        // A null screenSize is sent as the text "null", since toString on a null Kotlin reference
        // returns that string.
        presenter.dependencies.tracker.track(FlowEvent(screenSize.toString(), fontScale.toString(), 11, false))
    }

    fun openOrderEdit(draftId: Int, action: OrderMini.Action) {
        // Double-tap guard: while the blocker is locked, further calls return at once. The lock is
        // set before launching and handed to DelayedActions.unlockAfter with 700L, so a second tap
        // in that window opens nothing.
        if (doubleTapBlocker.locked) return
        doubleTapBlocker.locked = true

        orderEditLauncher.launch(Pair(draftId, action), null)
        DelayedActions.unlockAfter(doubleTapBlocker, doubleTapBlocker.pendingJobs, 700L)
    }

    companion object {
        const val INITIAL_POSITION = 0

        /** The pending draft dialog's result (the name its result callback calls): see openDraftEdit. */
        @JvmStatic
        fun handleOrderDraftResult(fragment: HomeFragment, bundle: Bundle) = openDraftEdit(fragment, bundle)

        // Handles the pending draft dialog result by opening the stored draft for editing
        @JvmStatic
        fun openDraftEdit(fragment: HomeFragment, bundle: Bundle) {
            // API 33 and above use the typed getSerializable, while older versions use the untyped
            // one plus a cast.
            val orderDraft: OrderDraft =
                if (Build.VERSION.SDK_INT >= 33) {
                    val serializable = bundle.getSerializable("order_draft", OrderDraft::class.java)
                    // A missing draft is reported through CoroutineErrors.fail, and nothing is
                    // opened.
                    if (serializable == null) {
                        CoroutineErrors.fail("Required value was null.")
                        return
                    }
                    serializable
                } else {
                    bundle.getSerializable("order_draft") as OrderDraft
                }
            // It goes through the presenter's current view rather than the fragment passed in, so
            // nothing opens when no view is attached. The launch then follows the same
            // lock-and-unlock steps as openOrderEdit, always with Action.EDIT.
            val attachedView = fragment.presenter.view
            if (attachedView != null) {
                val homeFragment = attachedView as HomeFragment
                val doubleTapBlocker = homeFragment.doubleTapBlocker
                if (!doubleTapBlocker.locked) {
                    doubleTapBlocker.locked = true
                    homeFragment.orderEditLauncher.launch(Pair(orderDraft.id, OrderMini.Action.EDIT), null)
                    DelayedActions.unlockAfter(doubleTapBlocker, doubleTapBlocker.pendingJobs, 700L)
                }
            }
        }
    }
}
