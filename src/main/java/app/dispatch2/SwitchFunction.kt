/*
 * Packs several two-argument callbacks into one Function2 whose behaviour is picked by the integer
 * kind, with payload carrying the object the chosen body needs. invoke casts payload and both
 * arguments to the types that branch expects, so a mismatched kind, payload or argument fails with
 * ClassCastException. Most branches forward to a presenter, tracker or fragment and return Unit,
 * while kinds 7 and 12 return a cart renderable and kinds 8 and 9 return a nullable Pair of match
 * index and match length. No state is kept between calls beyond the immutable payload and kind.
 */
package app.dispatch2

import analytics.events.SearchInteractionEvent
import analytics.events2.ImpressionEvent
import android.app.Activity
import app.cart.item.CartOrderLineRenderable
import app.reporting.CrashlyticsReporter
import bundles.BundleBuilder as BundleFactory
import cartlines.CartLineRenderableMapper
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.analytics.common.EventLayout
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.delivery.Slot
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.cart.ProductLimitPresenter
import es.bridavia.tienda.modules.cart.ProductLimitView
import es.bridavia.tienda.modules.cart.fragment.ProductLimitFragment
import es.bridavia.tienda.modules.categories.fragment.CategoryDetailFragment
import es.bridavia.tienda.modules.checkout.CheckoutPresenter
import es.bridavia.tienda.modules.checkout.fragment.CheckoutFragment
import es.bridavia.tienda.modules.edit.EditOrderNavigationAction
import es.bridavia.tienda.modules.velritia.VelriTiaPresenter
import es.bridavia.tienda.modules.velritia.VelriTiaView
import es.bridavia.tienda.modules.velritia.NewVelriTiaPresenter
import es.bridavia.tienda.modules.velritia.fragment.VelriTiaFragment
import es.bridavia.tienda.modules.velritia.fragment.NewVelriTiaFragment
import es.bridavia.tienda.modules.home.fragment.HomeSectionDetailFragment
import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter
import es.bridavia.tienda.modules.section.home.HomeSectionDetailPresenter
import es.bridavia.tienda.modules.section.search.SearchProductListPresenter
import es.bridavia.tienda.modules.section.search.fragment.SearchProductListFragment
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager
import searchsource.DefaultSearchSource

/**
 * Shared [Function2] for several two-argument lambdas: [kind] selects the body and
 * [payload] holds the value that body captured.
 */
class SwitchFunction(
    val payload: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind 7 instance whose payload is the cart; the mapper argument is not stored, and
     * the kind 7 branch calls CartLineRenderableMapper.map on the companion or object reference
     * instead.
     */
    constructor(mapper: CartLineRenderableMapper, cartUsed: CartUsed) : this(payload = cartUsed, kind = 7)

    /**
     * The return type is Any? because the branches return different things: Unit for side effects,
     * a renderable, or a nullable Pair.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Records a product impression for a category detail screen, where p1 is the product
            // and p2 its event properties.
            0 -> {
                val fragment = payload as CategoryDetailFragment
                val product = p1 as Product
                val properties = p2 as EventProperties
                val presenter = fragment.presenter as CategoryDetailPresenter
                val productProperties = properties.productProperties
                // If any of the three section fields is missing, a handled exception is reported,
                // but the impression is still tracked below with the properties as given.
                if (productProperties.sectionPosition == null || productProperties.positionInSection == null || productProperties.sectionName == null) {
                    val reporter = presenter.errorReporter
                    val message = "[HANDLED] ProductImpressionViewEvent \u2014 default values used: " + properties
                    (reporter as CrashlyticsReporter).report(IllegalStateException(message))
                }
                val tracker = presenter.dependencies.analyticsTracker
                tracker.track(ImpressionEvent(product.id, properties))
                Unit
            }

            // Forwards the picked address and delivery slot from p1 and p2 to the checkout
            // presenter.
            4 -> {
                val fragment = payload as CheckoutFragment
                val address = p1 as Address
                val slot = p2 as Slot
                (fragment.presenter as CheckoutPresenter).onSlotSelected(address, slot)
                Unit
            }

            // Maps an order line at a list position to a renderable for the captured cart; p1 is
            // the position and p2 the line.
            7 -> {
                val cartUsed = payload as CartUsed
                val position = p1 as Int
                val line = p2 as OrderLine
                CartLineRenderableMapper.map(line, cartUsed, position)
            }

            // Finds the next delimiter char: (index, length 1) or null.
            8 -> {
                val delimiters = payload as CharArray
                val text = p1 as CharSequence
                val startIndex = p2 as Int
                // Passing false makes the match case-sensitive, and a result of -1 means no
                // delimiter occurs at or after startIndex; for example delimiters [','] on "a,b"
                // from 0 give (1, 1).
                val index = text.indexOfAny(delimiters, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }

            // Finds the next delimiter string: (index, delimiter length) or null.
            9 -> {
                val delimiters = payload as List<String>
                val text = p1 as CharSequence
                val startIndex = p2 as Int
                val found: Pair<Int, String>? =
                    if (delimiters.size == 1) {
                        val delimiter = delimiters.single()
                        val index = text.indexOf(delimiter, startIndex, false)
                        if (index >= 0) Pair(index, delimiter) else null
                    } else {
                        var match: Pair<Int, String>? = null
                        // The range is inclusive of text.length and a negative start is clamped to
                        // 0; at the final index only an empty delimiter can match, since
                        // regionMatches fails past the end.
                        val indices = startIndex.coerceAtLeast(0)..text.length
                        // Both loops do the same scan; the String branch only lets text be
                        // smart-cast to String for the String overload of regionMatches.
                        if (text is String) {
                            for (index in indices) {
                                // At each index the first delimiter in list order wins, so earlier
                                // entries take precedence; for example ["ab", "a"] on "xab" from 0
                                // gives (1, "ab"), while ["a", "ab"] gives (1, "a").
                                val delimiter = delimiters.firstOrNull { it.regionMatches(0, text, index, it.length) }
                                if (delimiter != null) {
                                    match = Pair(index, delimiter)
                                    break
                                }
                            }
                        } else {
                            for (index in indices) {
                                val delimiter = delimiters.firstOrNull { it.regionMatches(0, text, index, it.length, false) }
                                if (delimiter != null) {
                                    match = Pair(index, delimiter)
                                    break
                                }
                            }
                        }
                        match
                    }
                // Only the delimiter's length is returned, so a caller can step past the match;
                // null means no delimiter was found.
                found?.let { Pair(it.first, it.second.length) }
            }

            // When the presenter still holds a view, posts a navigation result to the parent
            // fragment manager under the key "navigation"; with no view, nothing happens.
            10 -> {
                val fragment = payload as VelriTiaFragment
                val view = (fragment.presenter as VelriTiaPresenter).view as VelriTiaView?
                if (view != null) {
                    val parentFragmentManager = (view as VelriTiaFragment).parentFragmentManager
                    val action = EditOrderNavigationAction.GarvaNixDetailNavigationAction
                    parentFragmentManager.setFragmentResult("navigation", BundleFactory.create(Pair("navigation_action", action)))
                }
                Unit
            }

            // Asks the presenter of the newer fragment type to open its screen directly instead of
            // going through a fragment result.
            11 -> {
                val fragment = payload as NewVelriTiaFragment
                (fragment.presenter as NewVelriTiaPresenter).openGarvaNix()
                Unit
            }

            // Wraps an order line with analytics properties for a list layout sourced from the
            // cart, using the captured cart mode and p1 as the item position.
            12 -> {
                val mode = payload as EventCartMode
                val position = p1 as Int
                val line = p2 as OrderLine
                val productProperties = ProductEventProperties(position)
                val properties = EventProperties(EventLayout.LIST, EventSource.Cart, mode, productProperties)
                CartOrderLineRenderable(line, properties)
            }

            // Closes the hosting activity with RESULT_OK when the presenter has a view; if the
            // fragment is detached, activity is null and the safe calls skip both steps.
            14 -> {
                val fragment = payload as ProductLimitFragment
                val view = (fragment.presenter as ProductLimitPresenter).view as ProductLimitView?
                if (view != null) {
                    val limitFragment = view as ProductLimitFragment
                    limitFragment.activity?.setResult(Activity.RESULT_OK)
                    limitFragment.activity?.finish()
                }
                Unit
            }

            // Tracks a search interaction for the clicked item string in p1 at position p2.
            15 -> {
                val fragment = payload as SearchProductListFragment
                val item = p1 as String
                val position = p2 as Int
                val presenter = fragment.presenter as SearchProductListPresenter
                val dependencies = presenter.dependencies
                val remoteConfig = dependencies.remoteConfig as UnleashRemoteConfigManager
                // The && chain short-circuits, so add runs only when the flag is enabled and the
                // source is DefaultSearchSource, and tracking happens only when add reports the
                // item as newly added.
                if (remoteConfig.isEnabled(BooleanRemoteConfig.SearchInteraction) &&
                    presenter.searchSource == DefaultSearchSource &&
                    presenter.trackedInteractions.add(item)
                ) {
                    // The event carries the presenter's current results and query alongside the
                    // clicked item and its position.
                    dependencies.analyticsTracker.track(SearchInteractionEvent(presenter.results, position, presenter.query, item))
                }
                Unit
            }

            else -> {
                // Every kind without its own branch falls here and is treated as a home section
                // detail impression, tracked like kind 0 with the same missing-section report
                // first.
                val fragment = payload as HomeSectionDetailFragment
                val product = p1 as Product
                val properties = p2 as EventProperties
                val presenter = fragment.presenter as HomeSectionDetailPresenter
                val productProperties = properties.productProperties
                if (productProperties.sectionPosition == null || productProperties.positionInSection == null || productProperties.sectionName == null) {
                    val reporter = presenter.errorReporter
                    val message = "[HANDLED] ProductImpressionViewEvent \u2014 default values used: " + properties
                    (reporter as CrashlyticsReporter).report(IllegalStateException(message))
                }
                val tracker = presenter.dependencies.analyticsTracker
                tracker.track(ImpressionEvent(product.id, properties))
                Unit
            }
        }
}
