/*
 * Runs one deferred action picked by an integer code. Each call casts the stored target to the
 * type that code's branch expects, then either does a side effect and returns Unit, or builds and
 * returns an object such as a view, adapter, formatter, fragment or string. The thunk keeps no
 * state beyond the target and the code, so it can be invoked again and each call reads the target
 * afresh. The caller must pair each code with a target of the matching type, since a mismatched or
 * null target throws at the cast, and must cast the Any? result back itself.
 */
package app.actions

import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.ViewStub
import android.webkit.WebView
import com.pedrogomez.renderers.ListAdapteeCollection
import es.bridavia.tienda.R
import es.bridavia.tienda.common.updates.AppUpdater
import es.bridavia.tienda.common.view.activity.SaveTextActivity
import es.bridavia.tienda.common.view.widgets.password.PasswordInputText
import es.bridavia.tienda.model.language.LanguageLocale
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.cart.activity.ProductLimitActivity
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity
import es.bridavia.tienda.modules.cart.fragment.CartLineDetailsFragment
import es.bridavia.tienda.modules.cart.fragment.CartLinesFragment
import es.bridavia.tienda.modules.cart.fragment.ProductLimitFragment
import es.bridavia.tienda.modules.cart.renderers.ProductLimitHeaderRenderer
import es.bridavia.tienda.modules.cart.renderers.ProductLimitRenderer
import es.bridavia.tienda.modules.delivery.fragment.DeliveryFragment
import es.bridavia.tienda.modules.edit.EditionFloatingPresenter
import es.bridavia.tienda.modules.edit.EditionFloatingView
import es.bridavia.tienda.modules.edit.fragment.EditionFloatingFragment
import es.bridavia.tienda.modules.velritia.fragment.renderer.EditionCarouselRenderer
import es.bridavia.tienda.modules.order.activity.OrderListActivity
import es.bridavia.tienda.modules.order.fragment.OrderLineListFragment
import es.bridavia.tienda.modules.payments.ChangeToBizumPresenter
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationWebViewService
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumFragment
import es.bridavia.tienda.modules.section.renderable.MyRegularProductOutOfStockRenderable
import es.bridavia.tienda.modules.section.renderable.SearchProductOutOfStockRenderable
import es.bridavia.tienda.modules.sections.renderers.HomeCarouselRenderer
import es.bridavia.tienda.modules.sections.renderers.HomeCarouselSeeMoreRenderer
import es.bridavia.tienda.modules.sections.renderers.HomeVideoRenderer
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListOutOfStockRenderer
import es.bridavia.tienda.modules.sections.renderers.PendingOrderListRenderer
import es.bridavia.tienda.modules.sections.renderers.PendingOrderRenderer
import es.bridavia.tienda.modules.sections.renderers.SearchProductOutOfStockRenderer
import es.bridavia.tienda.modules.startup.fragment.StartupFragment
import app.ui.misc.LocaleProvider
import app.cart.model.CarouselItem
import app.cart.model.VideoItem
import app.dialogs.CancelOrderForEditionDialog
import app.product.PendingOrderAdapter
import app.adapters.RendererAdapter
import app.order.renderable.OrderMiniRenderable
import app.formatting.OrderLineFormatter
import app.formatting.OrderLineAccessibilityFormatter
import es.bridavia.tienda.databinding.FragmentChangeToBizumBinding as FormFieldBinding
import analytics.events.PurchaseEvent2
import analytics.events.OrderEvent2
import analytics.events2.EighteenYearsOldModalViewEvent
import phone.prefix.PhonePrefixItem
import rendering.RendererRegistry
import sectionlayout.FullWidthSpanProvider
import sectionlayout.LazySpanProvider
import bundles.BundleBuilder
import webview.PaymentWebViewClient

/**
 * Zero-argument callback that runs the action selected by [kind] against [target].
 */
class ActionThunk(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    /**
     * Any code without its own branch, including 5, negative values and anything above 21, falls
     * to the final else branch and is treated as a ChangeToBizumFragment target.
     */
    override fun invoke(): Any? {
        // Branches that act for their side effect return this value, so callers can tell them
        // apart from branches that build an object.
        val u = Unit
        when (kind) {
            // Yields null instead of throwing when the fragment has no view yet or any more,
            // because of the safe call.
            0 -> return (target as DeliveryFragment).view?.findViewById<ViewStub>(R.id.alertView)
            // Recomputes the strength from the field's current text, so the indicator matches
            // whatever is typed at the moment of the call.
            1 -> return (target as PasswordInputText).let { it.updateStrength(it.binding.editText.text.toString()); u }
            // When the fragment is detached its context is null, so nothing is launched and the
            // branch still returns Unit.
            2 -> return (target as OrderLineListFragment).let { f ->
                f.context?.let { ctx ->
                    val main = com.android.volley.toolbox.f_2.p(ctx, null, false, 14)
                    // These flags go on the first intent of the pair, so starting the array clears
                    // the current task and leaves the first screen underneath the cart screen.
                    main.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    val cart = Intent(ctx, ShoppingCartActivity::class.java)
                    ctx.startActivities(arrayOf(main, cart))
                    // Closes the hosting activity after the new task is started, so going back
                    // from the cart does not return to the order line list.
                    f.activity?.finish()
                }
                u
            }
            3 -> return (target as StartupFragment).let { f ->
                f.context?.let { ctx ->
                    val main = com.android.volley.toolbox.f_2.p(ctx, 3, false, 12)
                    // Clear-top without a new task removes whatever sits above an existing
                    // instance of the first screen, then the order list is stacked on it. Unlike
                    // code 2, the current activity is not finished here.
                    main.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    val list = Intent(ctx, OrderListActivity::class.java)
                    ctx.startActivities(arrayOf(main, list))
                }
                u
            }
            4 -> return (target as EditionFloatingFragment).let { f ->
                val p = f.presenter as EditionFloatingPresenter
                // The purchase event is tracked before the checks below, so it is sent on all
                // three paths, including an empty cart.
                p.dependencies.tracker.track(PurchaseEvent2(p.config.getOrderId(), p.cart.getCart()))
                val cart = p.cart.getCart()
                when {
                    // The empty check comes first, so an empty cart never reaches the limit modal.
                    // The order is only updated when the cart is neither empty nor over its limit.
                    cart.isEmpty2() -> {
                        p.dependencies.tracker.track(OrderEvent2(p.config.getOrderId(), 16))
                        (p.view as EditionFloatingView?)?.let { ev ->
                            val attached = ev as EditionFloatingFragment
                            // Throws if the view fragment is no longer attached. A null view skips
                            // the dialog, but both events are still tracked.
                            val ctx = attached.requireContext()
                            val fm = attached.childFragmentManager
                            // The dialog is shown only while no fragment with this tag exists, and
                            // the same tag is passed to showModal, so repeated calls never stack
                            // duplicate dialogs.
                            fm.takeIf { it.findFragmentByTag("ba.e") == null }?.let { fmx ->
                                CancelOrderForEditionDialog().apply {
                                    arguments = com.android.volley.toolbox.f_2.f(
                                        R.drawable.img_default_alert,
                                        null,
                                        ctx.getString(R.string.cancel_order_dialog_title),
                                        ctx.getString(R.string.cancel_order_dialog_subtitle),
                                        ctx.getString(R.string.cancel_order_confirm_button),
                                        ctx.getString(R.string.cancel_order_back_button),
                                        false,
                                        true,
                                        133
                                    )
                                }.showModal(fmx, "ba.e")
                            }
                        }
                    }
                    p.cart.hasLimitExceeded() -> {
                        // The modal event carries the total amount of the cart that was read
                        // before the checks.
                        p.dependencies.tracker.track(EighteenYearsOldModalViewEvent(cart.getTotalAmount()))
                        (p.view as EditionFloatingView?)?.let { ev ->
                            val attached = ev as EditionFloatingFragment
                            val ctx = attached.requireContext()
                            val fm = attached.childFragmentManager
                            com.bumptech.glide.f_2.o0(ctx, fm)
                        }
                    }
                    else -> p.updateOrder()
                }
                u
            }
            6 -> return (target as ProductLimitActivity.Params).let { p ->
                ProductLimitFragment().apply {
                    // Returns a new unattached fragment that carries the params' order and merged
                    // cart under these argument keys.
                    arguments = BundleBuilder.of("arg.ORDER" to p.order, "arg.MERGED_CART" to p.mergedCart)
                }
            }
            // Forwards the click to the renderer's callback and returns Unit.
            7 -> return (target as EditionCarouselRenderer).let { it.onSeeMoreClicked.invoke(); u }
            8 -> return (target as AppUpdater).context.getPackageName()
            9 -> return (target as LocaleProvider).let { p ->
                val lang = p.resolveLocale().language
                // Keeps the resolved language only when it is in the supported list, and otherwise
                // falls back to the Spanish code. For example, "en" with a supported list of
                // ["es", "en"] is returned as is, while "fr" with that list gives the Spanish
                // code.
                if (p.supportedLanguages.contains(lang)) p.resolveLocale().language else LanguageLocale.SPANISH.code
            }
            // Codes 10 and 11 build the same formatter type from two different fragments.
            // requireContext throws if the fragment is detached.
            10 -> return (target as CartLinesFragment).let { f ->
                val ctx = f.requireContext()
                OrderLineAccessibilityFormatter(ctx)
            }
            11 -> return (target as CartLineDetailsFragment).let { f ->
                val ctx = f.requireContext()
                OrderLineAccessibilityFormatter(ctx)
            }
            12 -> return (target as ProductLimitFragment).let { f ->
                val registry = RendererRegistry(14)
                registry.register(FullWidthSpanProvider::class.java, ProductLimitHeaderRenderer())
                registry.register(LazySpanProvider::class.java, ProductLimitRenderer(f.imageLoader))
                RendererAdapter(registry)
            }
            13 -> return (target as PaymentAuthenticationWebViewService).let { ctx ->
                val themed = ContextThemeWrapper(ctx.getApplicationContext(), R.style.AppTheme)
                WebView(themed).apply {
                    settings.javaScriptEnabled = true
                    // JavaScript is enabled before the client is set, and the client keeps a
                    // reference to the service.
                    webViewClient = PaymentWebViewClient(ctx, 3)
                }
            }
            14 -> return (target as LazySpanProvider).let { it ->
                val a: OrderLine = it.dataSource.orderLine
                OrderLineFormatter(it.context, a)
            }
            15 -> return (target as HomeCarouselRenderer).let { it ->
                val p = it.sorter
                val item = it.item as CarouselItem
                // Passes the section id and index of the bound item to the sorter. The bound item
                // must be a CarouselItem or the cast throws.
                p.invoke(item.getSectionId(), item.getSectionIndex())
                u
            }
            // Forwards the see-more click and returns Unit.
            16 -> return (target as HomeCarouselSeeMoreRenderer).let { it.onSeeMoreClick.invoke(); u }
            17 -> return (target as HomeVideoRenderer).let { it ->
                val x = it.itemFactory
                val item = it.item as VideoItem
                // Hands the bound video's item id and title to the item factory.
                x.invoke(item.getItemId(), item.getTitle())
                u
            }
            18 -> return (target as GarvaNixListOutOfStockRenderer).let { r ->
                r.sectionFragment?.let { f ->
                    val item = r.item as MyRegularProductOutOfStockRenderable
                    // The click is forwarded only while the renderer has a section fragment, and
                    // otherwise the call does nothing and returns Unit.
                    f.onLineClicked(item.orderLine, item.eventProperties)
                }
                u
            }
            19 -> return (target as PendingOrderListRenderer).let { r ->
                val mini = PendingOrderRenderer(r.callback)
                val reg = RendererRegistry(14)
                reg.register(OrderMiniRenderable::class.java, mini)
                // The pending order adapter starts with an empty collection and a registry that
                // maps mini order renderables to a renderer built on the list renderer's callback.
                val data = ListAdapteeCollection<Any>()
                PendingOrderAdapter(reg, data)
            }
            20 -> return (target as SearchProductOutOfStockRenderer).let { r ->
                r.listFragment?.let { f ->
                    val item = r.item as SearchProductOutOfStockRenderable
                    // Like code 18, this does nothing when the list fragment is null and otherwise
                    // forwards the line and its event properties.
                    f.onLineClicked(item.orderLine, item.eventProperties)
                }
                u
            }
            21 -> return (target as SaveTextActivity).let { a ->
                val title = a.intent.getIntExtra("title", 0)
                // Missing extras fall back to title 0, empty text and a limit of 400 characters.
                val text = a.intent.getStringExtra("text") ?: ""
                val limit = a.intent.getIntExtra("char_limit", 400)
                com.bumptech.glide.i.s(title, limit, text)
            }
            else -> return (target as ChangeToBizumFragment).let { f ->
                val p = f.presenter as ChangeToBizumPresenter
                val fb = f.binding as FormFieldBinding
                // The spinner's selection must be a PhonePrefixItem, and a null or different
                // selection throws at the cast.
                val prefix = (fb.spinner.selectedItem as PhonePrefixItem).prefix
                val fb2 = f.binding as FormFieldBinding
                // Submits the selected prefix with the input's raw text, untrimmed, to the
                // presenter.
                p.onPhoneSubmitted(prefix, fb2.input.text.toString())
                u
            }
        }
    }
}
