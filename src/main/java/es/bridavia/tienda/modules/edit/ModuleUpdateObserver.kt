/*
 * Reacts to java.util.Observable notifications by updating one of six screen presenters and their
 * views. The update method casts target according to kind: 0 is edition floating, 1 NewVelriTia, 2
 * shopping list detail, 3 product detail, 4 section generic list, and any other value similar
 * products. Except for kind 0, each branch then switches on the CartNotification's cartOperation
 * ordinal. Per-line changes rebind only matching rows with a PRODUCT_UPDATE_PAYLOAD payload or
 * push the line into fragments, while whole-cart changes rebuild from the Cart's orderLineList or
 * re-render the screen. Views are touched only while the presenter has one attached.
 */
package es.bridavia.tienda.modules.edit

import app.ui.binding.EditionFloatingBinding
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.cart.CartOperation
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.edit.fragment.EditionFloatingFragment
import es.bridavia.tienda.modules.velritia.NewVelriTiaPresenter
import es.bridavia.tienda.modules.velritia.fragment.NewVelriTiaFragment
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailPresenter
import es.bridavia.tienda.modules.product.ProductDetailPresenter
import es.bridavia.tienda.modules.products.fragment.ProductDetailFragment
import es.bridavia.tienda.modules.section.SectionGenericListPresenter
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.modules.section.renderable.ProductRenderable
import es.bridavia.tienda.modules.section.renderable.SimilarProductListRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import es.bridavia.tienda.modules.similars.SimilarProductListPresenter
import es.bridavia.tienda.modules.similars.fragment.SimilarProductListFragment
import formatting.PriceFormatter
import app.cart.CartNotification
import java.util.Observable
import java.util.Observer

/**
 * Forwards cart notifications to the presenter selected by [kind].
 * Cart operations are matched by ordinal: 0-2 carry a single order line, 3-6 affect the whole cart.
 */
class ModuleUpdateObserver(
    val target: BasePresenter<*>,
    val kind: Int,
) : Observer {

    override fun update(observable: Observable?, o: Any?) {
        // kind chooses both the presenter class target is cast to and the handling, so a kind that
        // does not match the target's class throws ClassCastException on the first notification.
        when (kind) {
            0 -> {
                val presenter = target as EditionFloatingPresenter
                // Arguments that are not a CartNotification are ignored here, and observable is
                // never inspected in this branch.
                if (o is CartNotification) {
                    val v = presenter.view
                    if (v != null) {
                        // The total is read from CartManagerImpl, so cartManager() must return
                        // that implementation or the cast throws.
                        val totalAmount = (presenter.cartManager() as CartManagerImpl).cart.totalAmount
                        ((v as EditionFloatingFragment).binding as EditionFloatingBinding).totalPrice.text =
                            PriceFormatter.formatPrice(totalAmount)
                    }
                    // The total is refreshed before this check, so edition-driven bulk updates
                    // still update the price; only setLoading is skipped for them, and every other
                    // operation turns loading on.
                    if (o.cartOperation == CartOperation.ALL_PRODUCTS_HAVE_BEEN_UPDATED_BY_EDITION) {
                        return
                    }
                    presenter.setLoading(true)
                }
            }

            1 -> {
                val presenter = target as NewVelriTiaPresenter
                // If the observable is not a Cart or the argument is not a CartNotification, the
                // update is dropped without effect.
                val cart = observable as? Cart ?: return
                val cartNotification = o as? CartNotification ?: return
                // Ordinals outside 0 to 6 throw NoWhenBranchMatchedException, and reordering
                // CartOperation constants changes which branch runs, so this when depends on the
                // enum's declaration order.
                when (cartNotification.cartOperation.ordinal) {
                    0, 1, 2 -> {
                        // A per-line notification with no attached view or no order line ends here
                        // with no visible change.
                        val v = presenter.view ?: return
                        val orderLine = cartNotification.orderLine ?: return
                        val fragment = v as NewVelriTiaFragment
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            // Only rows that findProductPositions reports for this line are
                            // notified, and the payload lets the adapter rebind part of each row
                            // instead of redrawing it fully.
                            for (position in adapter.productUpdateHelper.findProductPositions(adapter.items, orderLine)) {
                                adapter.notifyItemChanged(position, "PRODUCT_UPDATE_PAYLOAD")
                            }
                        }
                        val carouselRenderer = fragment.carouselRenderer
                        if (carouselRenderer != null) {
                            // Every carousel adapter receives the line whatever products it shows,
                            // so any filtering is up to updateOrderLine.
                            for (entry in carouselRenderer.carouselAdapters.entries) {
                                entry.value.updateOrderLine(orderLine)
                            }
                        }
                    }

                    // The full line list goes to the fragment, and a null view turns this into a
                    // no-op through the nullable cast.
                    3, 4, 5, 6 -> {
                        (presenter.view as NewVelriTiaFragment?)?.updateProducts(cart.orderLineList)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                val presenter = target as ShoppingListDetailPresenter
                val cartNotification = o as? CartNotification ?: return
                when (cartNotification.cartOperation.ordinal) {
                    0, 1, 2 -> {
                        // Per-line operations re-render only when they carry an order line, while
                        // whole-cart operations always do; both paths make the same full
                        // renderShoppingList call.
                        if (cartNotification.orderLine != null) {
                            presenter.renderShoppingList()
                        }
                    }

                    3, 4, 5, 6 -> {
                        presenter.renderShoppingList()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            3 -> {
                val presenter = target as ProductDetailPresenter
                // The product id and config are read before the type checks below, so these reads
                // happen even for notifications that are then ignored.
                val detailProductId = presenter.product.id
                val config = presenter.config
                val cart = observable as? Cart ?: return
                val cartNotification = o as? CartNotification ?: return
                // The copy takes recommendedQuantity from config.orderLine for any product, not
                // only the detailed one, and this copy is also what updateProductInGrid receives.
                val orderLine = cartNotification.orderLine?.copy(
                    recommendedQuantity = config.orderLine.recommendedQuantity
                )
                when (cartNotification.cartOperation.ordinal) {
                    // Ordinals 0 and 1 store a matching line in config and refresh with isOffer
                    // false; ordinal 2 refreshes with isOffer true and leaves config unchanged.
                    0, 1 -> {
                        if (orderLine != null) {
                            if (orderLine.product.id == detailProductId) {
                                config.orderLine = orderLine
                                val v = presenter.view
                                if (v != null) {
                                    (v as ProductDetailFragment).updateProductQuantity(
                                        orderLine = config.orderLine,
                                        force = true,
                                        isOffer = false
                                    )
                                }
                            }
                            // The grid is updated for every line, matching the detailed product or
                            // not, so grid items for other products stay in sync.
                            presenter.updateProductInGrid(orderLine)
                        }
                    }

                    2 -> {
                        if (orderLine != null) {
                            if (orderLine.product.id == detailProductId) {
                                val v = presenter.view
                                if (v != null) {
                                    (v as ProductDetailFragment).updateProductQuantity(
                                        orderLine = orderLine,
                                        force = true,
                                        isOffer = true
                                    )
                                }
                            }
                            presenter.updateProductInGrid(orderLine)
                        }
                    }

                    // On a whole-cart change the detailed product's line is looked up in the cart;
                    // if it is absent, for example after the cart was emptied, config gets a fresh
                    // OrderLine for presenter.product with the same recommended quantity.
                    3, 4, 5, 6 -> {
                        val orderLineList = cart.orderLineList
                        val detailOrderLine = orderLineList.firstOrNull { it.product.id == detailProductId }
                        config.orderLine = detailOrderLine?.copy(
                            recommendedQuantity = config.orderLine.recommendedQuantity
                        ) ?: OrderLine(
                            product = presenter.product,
                            recommendedQuantity = config.orderLine.recommendedQuantity
                        )

                        // force is false here, unlike in the per-line branches.
                        val v = presenter.view
                        if (v != null) {
                            (v as ProductDetailFragment).updateProductQuantity(
                                orderLine = config.orderLine,
                                force = false,
                                isOffer = false
                            )
                        }

                        // Each cross-selling item is rebuilt from the cart's line for its product,
                        // or from a new line when its product is not in the cart.
                        // This throws if an item is not a ProductGridRenderable or has null
                        // eventProperties, and the rebuilt item has no listener.
                        presenter.view?.let { view ->
                            val fragment = view as ProductDetailFragment
                            val adapterItems = fragment.crossSellingAdapter.items
                            // Matching is by product id, and the first cart line found is used as
                            // is, so unlike the detail line it does not keep the item's
                            // recommendedQuantity.
                            adapterItems.forEachIndexed { index, item ->
                                item as ProductGridRenderable
                                // Items whose product is not in the cart get a new line that keeps
                                // the recommended quantity.
                                (orderLineList.firstOrNull { item.orderLine.product.id == it.product.id } ?: OrderLine(
                                    product = item.orderLine.product,
                                    recommendedQuantity = item.orderLine.recommendedQuantity
                                )).let { updatedOrderLine ->
                                    fragment.crossSellingAdapter.replaceItemAt(
                                        position = index,
                                        newItem = ProductGridRenderable(
                                            eventProperties = item.eventProperties!!,
                                            orderLine = updatedOrderLine,
                                            campaign = null
                                        )
                                    )
                                    // Each index is notified separately, so every cross-selling
                                    // row is rebound even when its line did not change.
                                    fragment.crossSellingAdapter.notifyItemChanged(
                                        index,
                                        "PRODUCT_UPDATE_PAYLOAD"
                                    )
                                }
                            }
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            4 -> {
                val presenter = target as SectionGenericListPresenter
                val cart = observable as? Cart ?: return
                val cartNotification = o as? CartNotification ?: return
                when (cartNotification.cartOperation.ordinal) {
                    0, 1, 2 -> {
                        // A per-line notification with no order line or no attached view ends
                        // here.
                        val orderLine = cartNotification.orderLine ?: return
                        val v = presenter.view ?: return
                        val fragment = v as SectionGenericListFragment
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            for (position in adapter.productUpdateHelper.findProductPositions(adapter.items, orderLine)) {
                                adapter.notifyItemChanged(position, "PRODUCT_UPDATE_PAYLOAD")
                            }
                        }
                        // Every pending item is given the line whatever its product, and
                        // pendingItems is left as it is.
                        fragment.pendingItems.forEach { item ->
                            item.onOrderLineSelected(orderLine)
                        }
                    }

                    // Whole-cart changes are left to refreshProducts with the current line list
                    // instead of touching the adapter here.
                    3, 4, 5, 6 -> {
                        val orderLines = cart.orderLineList
                        presenter.refreshProducts(orderLines)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Any kind outside 0 to 4 falls into this branch, so the cast throws if target is
                // not a SimilarProductListPresenter.
                val presenter = target as SimilarProductListPresenter
                val cartNotification = o as? CartNotification ?: return
                // Unlike the other branches, whole-cart and unknown ordinals are ignored here
                // instead of throwing.
                when (cartNotification.cartOperation.ordinal) {
                    0, 1, 2 -> {
                        val orderLine = cartNotification.orderLine
                        if (orderLine != null) {
                            val v = presenter.view
                            if (v != null) {
                                // The new renderable is built from the cart line and the
                                // presenter's event properties, and it replaces the first
                                // ProductRenderable row with the same product id.
                                val newProduct = SimilarProductListRenderable(orderLine, presenter.eventProperties)
                                val fragment = v as SimilarProductListFragment
                                val adapter = fragment.adapter
                                val pos = adapter.items.indexOfFirst {
                                    it is ProductRenderable && it.orderLine.product.id == newProduct.orderLine.product.id
                                }
                                // indexOfFirst returns -1 when the product is not listed; then the
                                // list is left unchanged, and only the replace button below is
                                // refreshed.
                                if (pos != -1) {
                                    fragment.adapter.items[pos] = newProduct
                                    fragment.adapter.notifyItemChanged(
                                        pos,
                                        "PRODUCT_UPDATE_PAYLOAD"
                                    )
                                }
                            }
                        }
                    }

                    else -> Unit
                }
                // This runs for every CartNotification, including ignored operations, but not when
                // o is some other type, since that returns early.
                presenter.updateReplaceButton()
            }
        }
    }
}
