/*
 * Packs many small no-argument callbacks into one Function0 class. A caller builds it with an id
 * and up to two captured values, and invoke uses the id to run a UI, analytics or navigation
 * action on those values. Some branches build and return a fragment or helper object, and the rest
 * return Unit. The branches read presenters, bindings and contexts from the captured objects when
 * invoke runs, not when the instance is built.
 */
package com.sdk.growthbook.network

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.android.volley.toolbox.f_2
import com.bumptech.glide.h_2
import app.shoppinglist.ShoppingListWithCheck
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.common.view.widgets.password.PasswordStrengthBar
import es.bridavia.tienda.features.onboarding.domain.model.Shop
import es.bridavia.tienda.features.onboarding.view.nearbyshops.NearbyShopsFragment
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.payment.AddPaymentMethodFlow
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams
import es.bridavia.tienda.model.servicerating.ServiceRatingStep
import es.bridavia.tienda.model.shoppinglist.ShoppingList
import es.bridavia.tienda.modules.address.fragment.AddressMapFragment
import es.bridavia.tienda.modules.address.fragment.AddressFormFragment2
import es.bridavia.tienda.modules.address.fragment.LocationMapFragment
import es.bridavia.tienda.modules.addresses.AddressFormPresenter2
import es.bridavia.tienda.modules.addresses.AddressMapPresenter
import es.bridavia.tienda.modules.addresses.LocationMapPresenter
import es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment
import es.bridavia.tienda.modules.cart.ShoppingCartPresenter
import es.bridavia.tienda.modules.main.fragment.EditionGarvaNixListFragment
import es.bridavia.tienda.modules.main.fragment.GarvaNixFragment
import es.bridavia.tienda.modules.main.fragment.shoppinglist.GarvaNixTabFragment
import es.bridavia.tienda.modules.main.garvanix.EditionGarvaNixPresenter
import es.bridavia.tienda.modules.main.garvanix.GarvaNixPresenter
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailPresenter
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailView
import es.bridavia.tienda.modules.onboarding.fragment.ClosestShopListFragment
import es.bridavia.tienda.modules.payments.fragment.SelectPaymentMethodTypeFragment
import es.bridavia.tienda.modules.products.activity.UnpublishedProductActivity
import es.bridavia.tienda.modules.servicerating.fragment.ServiceRatingFragment
import es.bridavia.tienda.modules.shoppinglist.fragment.AddProductToShoppingListBottomSheetFragment
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment
import es.bridavia.tienda.modules.shoppinglist.AddProductToShoppingListPresenter
import es.bridavia.tienda.modules.startup.fragment.StartupFragment
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import es.bridavia.tienda.repository.profile.TokenizationOperative
import es.bridavia.tienda.repository.remoteconfig.UnleashStateChannelListener
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager
import es.bridavia.tienda.modules.checkout.CheckoutResultHandler
import es.bridavia.tienda.modules.section.search.SwitchLambda
import app.swipe.action.UnavailableProductViewHolder
import io.sentry.util.k_2
import app.map.MapWrapper
import kotlin.Pair
import kotlin.jvm.functions.Function0
import analytics.events.SelectShoppingListToSaveAddProductEvent
import analytics.events.PurchaseEvent3
import analytics.events.FlowEvent2
import analytics.events2.AddressMapClickEvent
import es.bridavia.tienda.databinding.FragmentClosestShopsBinding as ShopDetailBinding
import es.bridavia.tienda.databinding.FragmentAddressFormNewBinding as FormBinding
import app.fragments.hilt.RedsysPaymentFragment
import bundles.BundleBuilder
import loading.ProgressHolder
import java.util.ArrayList

/**
 * Each id picks one body, and first and second are cast to the types that body expects. A pair of
 * the wrong types throws ClassCastException only when invoke runs. Any id above 27 falls through
 * to the last branch. (Ids 0, 1, 9, 12, 13, 15, 17 to 20 and 23 were the GrowthBook, date-time,
 * ktor, serialization, regex and okhttp libraries' own lambdas, which they run from their own classes.)
 */
open class SwitchedFunction0(val id: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    /**
     * The result is the object a branch builds, or Unit; null comes only from the guard branches
     * in ids 2 and 27, where return leaves invoke itself and not just run.
     */
    override fun invoke(): Any? {
        return when(id) {
            // If the product is already in the list, only an analytics event is tracked, with the
            // list's id, name and product count and true; otherwise the presenter adds the product
            // to that list.
            2 -> run { val listEv = first as ShoppingListWithCheck; val dialogBinding = second as AddProductToShoppingListBottomSheetFragment; if (listEv.isInList) { val presenter = dialogBinding.presenter as AddProductToShoppingListPresenter; presenter.analytics.tracker.track(SelectShoppingListToSaveAddProductEvent(presenter.productId, listEv.id, listEv.name, listEv.productsQuantity, true)) } else if (!listEv.isInList) { (dialogBinding.presenter as AddProductToShoppingListPresenter).addProductToShoppingList(listEv) } else { k_2.b(); return null }; Unit }
            // Tracks the map's current centre as a click event. Then, if the back callback is
            // still enabled, it disables the callback before calling onBackPressed, so the
            // dispatcher skips this callback and passes the press to the next handler instead of
            // running this one again.
            3 -> run { val initial = first as AddressMapFragment; val activeSubscription = second as OnBackPressedCallback; val presenter = initial.presenter as AddressMapPresenter; val coordinates = MapCoordinates((initial.map as MapWrapper).latitude, (initial.map as MapWrapper).longitude); presenter.analytics.tracker.track(AddressMapClickEvent(coordinates, presenter.origin, 0)); if (activeSubscription.isEnabled) { activeSubscription.isEnabled = false; initial.requireActivity().onBackPressed() }; Unit }
            // Sends the street field's current text to the presenter each time this runs.
            4 -> run { val snapshotState = first as AddressFormFragment2; val tempInitializer = second as FormBinding; (snapshotState.presenter as AddressFormPresenter2).onStreetChanged(tempInitializer.streetInput.text); Unit }
            // The same steps as id 3, but for the location map fragment and its presenter.
            5 -> run { val initial = first as LocationMapFragment; val activeSubscription = second as OnBackPressedCallback; val presenter = initial.presenter as LocationMapPresenter; val coordinates = MapCoordinates((initial.map as MapWrapper).latitude, (initial.map as MapWrapper).longitude); presenter.analytics.tracker.track(AddressMapClickEvent(coordinates, presenter.origin, 0)); if (activeSubscription.isEnabled) { activeSubscription.isEnabled = false; initial.requireActivity().onBackPressed() }; Unit }
            // Unregisters the captured listener from the manager's unleash client.
            6 -> run { val manager = first as UnleashRemoteConfigManager; val listener = second as UnleashStateChannelListener; manager.unleash.removeUnleashEventListener(listener); Unit }
            // Ids 7, 8 and 10 each ask a presenter to delete the captured order line. They differ
            // only in which fragment holds the presenter, and 8 and 10 share the GarvaNixPresenter
            // type.
            7 -> run { val editionGarvaNixListFragment = first as EditionGarvaNixListFragment; val orderLineToDelete = second as OrderLine; (editionGarvaNixListFragment.presenter as EditionGarvaNixPresenter).deleteProduct(orderLineToDelete); Unit }
            8 -> run { val listener = first as GarvaNixFragment; val result = second as OrderLine; (listener.presenter as GarvaNixPresenter).deleteProduct(result); Unit }
            10 -> run { val receiver = first as GarvaNixTabFragment; val result = second as OrderLine; (receiver.presenter as GarvaNixPresenter).deleteProduct(result); Unit }
            // Calls a captured one-argument callback with a captured list, so a lambda of that
            // shape can be used where a Function0 is expected; its result is discarded.
            11 -> run { val from = first as (ShoppingList) -> Any?; val to = second as ShoppingList; from.invoke(to); Unit }
            // Copying into a new ArrayList means the bundle holds its own list, so later changes
            // to the caller's list do not reach the fragment's arguments.
            14 -> run { val shopsList = first as ArrayList<*>; val shop = second as Shop; val tabFragment = NearbyShopsFragment(); val bundle = Bundle(); bundle.putSerializable("shops", ArrayList(shopsList)); bundle.putSerializable("selected_shop", shop); tabFragment.arguments = bundle; tabFragment }
            // Fills the shop card. For example, address "Main St" and postal code "28001" show as
            // "Main St , 28001". Then the card is made visible. A null binding makes !! throw.
            16 -> run { val receiverLocal = first as ClosestShopListFragment; val shop = second as es.bridavia.tienda.model.onboarding.Shop; (receiverLocal.binding!! as ShopDetailBinding).nameView.text = shop.name; (receiverLocal.binding!! as ShopDetailBinding).addressView.text = shop.address + " , " + shop.postalCode; (receiverLocal.binding!! as ShopDetailBinding).detailsLayout.visibility = View.VISIBLE; Unit }
            // Returns a new ProgressHolder bound to the given context and the strength bar's
            // progress bar.
            21 -> run { val context = first as Context; val passwordStrengthBar = second as PasswordStrengthBar; ProgressHolder(context, passwordStrengthBar.binding.progressBar as ProgressBar) }
            // When the fragment still has a context, starts two activities as one stack: the
            // intent from f_2.p, with clear-top and no-animation flags, at the bottom, and the
            // product screen on top with the product id as an extra. A detached fragment does
            // nothing.
            22 -> run { val fragment = first as StartupFragment; val productId = second as String; val context = fragment.context; if (context != null) { val mainIntent = f_2.p(context, null, false, 14); mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION; val productIntent = Intent(context, UnpublishedProductActivity::class.java); productIntent.putExtra("extra.PRODUCT_ID", productId); context.startActivities(arrayOf(mainIntent, productIntent)) }; Unit }
            // Tracks the event with the line, the cart id and the shopping-list source. Then, only
            // if the presenter still has a view whose context is non-null, it starts the intent
            // from h_2.o for that line, the cart in use and the fragment's selected position.
            24 -> run { val holderLocal = first as UnavailableProductViewHolder; val line = second as OrderLine; val listFragment = holderLocal.listener as ShoppingListDetailFragment; val presenter = listFragment.presenter as ShoppingListDetailPresenter; val cartManager = presenter.cartManager as CartManagerImpl; presenter.analytics.tracker.track(FlowEvent2(line, cartManager.cart.id, EventSource.ShoppingList)); val view = presenter.view as ShoppingListDetailView?; if (view != null) { val cartUsed = cartManager.cartUsed; val detailFragment = view as ShoppingListDetailFragment; val context = detailFragment.context; if (context != null) { context.startActivity(h_2.o(context, line, cartUsed, EventSource.ShoppingList, true, detailFragment.selectedPosition)) } }; Unit }
            // The product count and cart id are read for the event before clear runs, so the event
            // describes the cart before it is emptied. The accessibility announcement is skipped
            // when the window is missing.
            25 -> run { val fragment = first as ShoppingCartFragment; val activity = second as FragmentActivity; val cartPresenter = fragment.cartPresenter as ShoppingCartPresenter; val cartManager = cartPresenter.cartManager as CartManagerImpl; cartPresenter.analytics.tracker.track(PurchaseEvent3(cartManager.cart.totalProducts(), cartManager.cart.id)); cartManager.clear(); activity.window?.decorView?.announceForAccessibility(fragment.context?.getString(R.string.accessibility_cart_empty_feedback)); Unit }
            // Returns a new RedsysPaymentFragment with the params and flow stored under the
            // arg.PAYMENT_METHOD_PARAMS and arg.FLOW keys.
            26 -> run { val params = first as RedsysPaymentMethodParams; val flow = second as AddPaymentMethodFlow; val fragment = RedsysPaymentFragment(); fragment.arguments = BundleBuilder.bundleOf(Pair("arg.PAYMENT_METHOD_PARAMS", params), Pair("arg.FLOW", flow)); fragment }
            // A detached fragment yields Unit. Checkout maps to a token-and-authentication flow
            // with its checkout, Profile to adding a card, and Order to the order-detail operative
            // with its order id. Any other context returns null from invoke. Otherwise the built
            // intent is launched through the fragment's launcher.
            27 -> run { val fragmentLocal = first as SelectPaymentMethodTypeFragment; val context = second as PaymentMethodContext; val androidContext = fragmentLocal.context ?: return@run Unit; val flow = when (context) { is PaymentMethodContext.Checkout -> AddPaymentMethodFlow.TokenAndAuthn(context.checkout); PaymentMethodContext.Profile -> AddPaymentMethodFlow.Default(TokenizationOperative.AddCard); is PaymentMethodContext.Order -> AddPaymentMethodFlow.Default(TokenizationOperative.OrderDetail("order", context.order.orderId)); else -> { k_2.b(); return null } }; fragmentLocal.addPaymentLauncher.launch(BundleBuilder.addPaymentMethodIntent(androidContext, flow), null); Unit }
            else -> run { val serviceRatingActivity = first as String; val serviceRatingStep = second as ServiceRatingStep; val fragment = ServiceRatingFragment(); fragment.arguments = BundleBuilder.bundleOf(Pair("token", serviceRatingActivity), Pair("service_rating_step", serviceRatingStep)); fragment }
        }
    }
}
