/*
 * Builds a RendererAdapter for one of three order screens. The caller passes a fragment and an
 * integer that picks the screen, and invoking the factory casts the fragment to that screen's type
 * and wraps a freshly built renderer registry. Each registry is built by a private extension on
 * its fragment type, so the builders read the fragment's presenter, imageLoader and stringProvider
 * directly. They hand presenter method references to the renderers as click callbacks. The factory
 * implements a no-argument function type, so it can be passed wherever a plain adapter supplier is
 * expected.
 */
package es.bridavia.tienda.modules.order.fragment

import app.adapters.RendererAdapter
import androidx.fragment.app.Fragment
import es.bridavia.tienda.modules.categories.renderers.TitleMediumRenderer
import es.bridavia.tienda.modules.order.renderer.CancelledRenderer
import es.bridavia.tienda.modules.order.renderer.ConfirmedRenderer
import es.bridavia.tienda.modules.order.renderer.ConfirmedWithCountdownRenderer
import es.bridavia.tienda.modules.order.renderer.DeliveredRenderer
import es.bridavia.tienda.modules.order.renderer.DeliveringRenderer
import es.bridavia.tienda.modules.order.renderer.HelpAndCancelOrderRenderer
import es.bridavia.tienda.modules.order.renderer.HelpRenderer
import es.bridavia.tienda.modules.order.renderer.IncidenceByCustomerRenderer
import es.bridavia.tienda.modules.order.renderer.IncidenceByPaymentRenderer
import es.bridavia.tienda.modules.order.renderer.IncidenceBySystemRenderer
import es.bridavia.tienda.modules.order.renderer.LastEditMessageRenderer
import es.bridavia.tienda.modules.order.renderer.LoadMoreRenderer
import es.bridavia.tienda.modules.order.renderer.NextToDeliveryRenderer
import es.bridavia.tienda.modules.order.renderer.OrderInfoRenderer
import es.bridavia.tienda.modules.order.renderer.OrderListHeaderRenderer
import es.bridavia.tienda.modules.order.renderer.OrderListItemRenderer
import es.bridavia.tienda.modules.order.renderer.OrderOptionsRenderer
import es.bridavia.tienda.modules.order.renderer.OrderedOrderLineRenderer
import es.bridavia.tienda.modules.order.renderer.PreparedOrderLineIncompleteRenderer
import es.bridavia.tienda.modules.order.renderer.PreparedOrderLineRenderer
import es.bridavia.tienda.modules.order.renderer.PreparedOrderLineUnavailableRenderer
import es.bridavia.tienda.modules.order.renderer.PreparedRenderer
import es.bridavia.tienda.modules.order.renderer.PreparingRenderer
import es.bridavia.tienda.modules.order.renderer.RepreparedWithPaymentPendingRenderer
import es.bridavia.tienda.modules.order.renderer.ServiceRatingRenderer
import es.bridavia.tienda.modules.order.renderer.SummaryRenderer
import app.order.clicklisteners.OrderLineRendererSelector
import app.order.renderable.AbstractCartRenderable
import app.order.renderable.AbstractOrderRenderable
import app.order.renderable.CartSummaryRenderable
import app.order.renderable.DeliveryRenderable
import app.order.renderable.DividerRenderable
import app.order.renderable.EmptyRenderable
import app.order.renderable.FooterRenderable
import app.order.renderable.HeaderRenderable
import app.order.renderable.OrderDateRenderable
import app.order.renderable.OrderDetailRenderable
import app.order.renderable.OrderInfoRenderable
import app.order.renderable.OrderNoteRenderable
import app.order.renderable.OrderSourceRenderable
import app.order.renderable.OrderStatusRenderable
import app.order.renderable.OrderStatusTextRenderable
import app.order.renderable.OrderTotalRenderable
import app.order.renderable.PendingOrderRenderable
import app.order.renderable.PlaceholderRenderable
import app.order.renderable.RepreparedPendingPaymentRenderable
import app.order.renderable.SpacerRenderable
import app.order.renderable.StringsRenderable
import app.order.renderable.TextRenderable
import rendering.RendererRegistry
import app.section.actions.FullWidthTextItem

/**
 * fragmentType must match the runtime class of fragment: 0 needs OrderDetailFragment, 1 needs
 * OrderLineListFragment, and any other value needs OrderListFragment.
 */
class OrderRvAdapterFactory(val fragment: Fragment, val fragmentType: Int) : () -> Any {

    /**
     * Each branch uses an unchecked cast, so a mismatched fragmentType throws ClassCastException
     * here when invoked, not at construction. Every call builds a new registry and adapter, and
     * the result is typed Any, so callers must cast it themselves.
     */
    override fun invoke(): Any {
        // 0: order detail, 1: order lines, otherwise: order list
        return when (fragmentType) {
            // Inside run the fragment is the receiver, so buildRenderers resolves to the
            // OrderDetailFragment extension below; the other two branches pick their own overload
            // the same way.
            0 -> (fragment as OrderDetailFragment).run {
                RendererAdapter(buildRenderers())
            }
            1 -> (fragment as OrderLineListFragment).run {
                RendererAdapter(buildRenderers())
            }
            else -> (fragment as OrderListFragment).run {
                RendererAdapter(buildRenderers())
            }
        }
    }

    /**
     * The two prepared-line renderers that need the fragment's imageLoader and a presenter
     * callback are created first; the ordered and plain prepared renderers take no arguments.
     */
    private fun OrderLineListFragment.buildRenderers(): RendererRegistry {
        val incompleteRenderer =
            PreparedOrderLineIncompleteRenderer(imageLoader, presenter::preparedOrderLineIncompleteRenderer)
        val unavailableRenderer = PreparedOrderLineUnavailableRenderer(
            imageLoader,
            presenter::preparedOrderLineUnavailableRenderer,
        )
        // OrderLineRendererSelector is returned as a RendererRegistry, so it must be a subtype of
        // it. Renderers are registered here through add without a renderable class key, unlike the
        // store calls in the other two builders.
        return OrderLineRendererSelector(14)
            .apply {
                add(OrderedOrderLineRenderer())
                add(PreparedOrderLineRenderer())
                add(incompleteRenderer)
                add(unavailableRenderer)
            }
    }

    /**
     * Pairs each renderable class with the renderer that draws it. Presenter methods are passed as
     * bound references, so each renderer keeps the presenter instance read while this registry is
     * built, and a replaced presenter is only picked up when invoke runs again.
     */
    private fun OrderDetailFragment.buildRenderers(): RendererRegistry {
        return RendererRegistry(14)
            .apply {
                store(
                    FullWidthTextItem::class.java,
                    TitleMediumRenderer(),
                )
                store(
                    EmptyRenderable::class.java,
                    ServiceRatingRenderer(
                        presenter::onServiceRatingClicked,
                    ),
                )
                store(
                    OrderInfoRenderable::class.java,
                    ConfirmedRenderer(),
                )
                store(
                    OrderSourceRenderable::class.java,
                    ConfirmedWithCountdownRenderer(
                        presenter::onCountdownFinished,
                    ),
                )
                store(
                    OrderDetailRenderable::class.java,
                    CancelledRenderer(),
                )
                store(OrderNoteRenderable::class.java, PreparedRenderer())
                store(
                    PlaceholderRenderable::class.java,
                    PreparingRenderer(),
                )
                store(OrderDateRenderable::class.java, DeliveredRenderer())
                store(StringsRenderable::class.java, NextToDeliveryRenderer())
                store(OrderStatusRenderable::class.java, DeliveringRenderer())
                // onEditPaymentClicked is shared by this renderer, IncidenceByPaymentRenderer and
                // OrderInfoRenderer, so changing it affects all three.
                store(
                    RepreparedPendingPaymentRenderable::class.java,
                    RepreparedWithPaymentPendingRenderer(
                        presenter::onEditPaymentClicked,
                    ),
                )
                store(
                    SpacerRenderable::class.java,
                    IncidenceByCustomerRenderer(
                        presenter::onStartChatClicked,
                    ),
                )
                store(
                    FooterRenderable::class.java,
                    IncidenceByPaymentRenderer(presenter::onEditPaymentClicked),
                )
                store(
                    HeaderRenderable::class.java,
                    IncidenceBySystemRenderer(),
                )
                // Both the estimated-total info tap and the tax info tap route to
                // onEstimatedPriceClicked, so the presenter receives the same call for either.
                store(
                    CartSummaryRenderable::class.java,
                    SummaryRenderer(
                        onTotalEstimatedInfoClick = presenter::onEstimatedPriceClicked,
                        onSeeProductsClick = presenter::onSeeProductsClicked,
                        onDownloadTicketClick = presenter::onDownloadTicketClicked,
                        onTaxInfoClick = presenter::onEstimatedPriceClicked,
                        onEditOrderClick = presenter::onEditOrderClicked,
                        onRepeatOrderClick = presenter::onRepeatOrderFromSummaryClicked,
                    ),
                )
                // This is the only renderer in this registry that also receives the fragment's
                // stringProvider, alongside three edit callbacks passed by position.
                store(
                    PendingOrderRenderable::class.java,
                    OrderInfoRenderer(
                        presenter::onEditDeliveryClicked,
                        presenter::onEditPaymentClicked,
                        presenter::onEditPhoneClicked,
                        stringProvider,
                    ),
                )
                store(
                    AbstractOrderRenderable::class.java,
                    HelpAndCancelOrderRenderer(
                        presenter::onCancelOrderClicked,
                        presenter::onHelpClicked,
                    ),
                )
                store(AbstractCartRenderable::class.java, HelpRenderer(presenter::onHelpClicked))
                store(
                    TextRenderable::class.java,
                    LastEditMessageRenderer(
                        presenter::onLastEditMessageClicked,
                    ),
                )
                // These arguments are positional and put help before cancel, while
                // HelpAndCancelOrderRenderer takes cancel first. A reordering in either
                // constructor would swap the actions without a compile error.
                store(
                    OrderTotalRenderable::class.java,
                    OrderOptionsRenderer(
                        presenter::onHelpClicked,
                        presenter::onCancelOrderClicked,
                        presenter::onInvoiceRequestClicked,
                        presenter::onInvoiceRequestedClicked,
                    ),
                )
            }
    }

    /**
     * This registry has three entries, and only the order item renderer gets a callback,
     * onOrderClicked.
     */
    private fun OrderListFragment.buildRenderers(): RendererRegistry {
        return RendererRegistry(14)
            .apply {
                store(DeliveryRenderable::class.java, OrderListHeaderRenderer())
                store(DividerRenderable::class.java, LoadMoreRenderer())
                store(
                    OrderStatusTextRenderable::class.java,
                    OrderListItemRenderer(presenter::onOrderClicked),
                )
            }
    }
}
