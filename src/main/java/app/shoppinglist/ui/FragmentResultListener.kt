/*
 * Dispatches an activity-result callback to one of several screens, chosen by the integer type
 * passed in with the target. Each branch casts target to the screen class for its type and obj to
 * the result type that screen's launcher returns, so a mismatched pair fails with
 * ClassCastException only when a result is delivered. Most branches hand the result to the
 * screen's presenter or view, or to the hosting activity, and every branch that checks for null
 * ignores a null result. Types 0 through 14 have their own branches, and any other value falls
 * through to the payment-method-type screen.
 */
package app.shoppinglist.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.base.BaseActivity
import analytics.events.AnalyticsEvent
import es.bridavia.tienda.analytics.events.click.SoftUpdateDismissOption
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.modules.cart.CartPresenter
import es.bridavia.tienda.modules.cart.CartView
import es.bridavia.tienda.modules.cart.fragment.AssistedBaseCartFragment
import es.bridavia.tienda.modules.cart.fragment.BaseCartFragment
import es.bridavia.tienda.modules.delivery.fragment.DeliveryFragment
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsFragment
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsTabFragment
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment
import es.bridavia.tienda.modules.payments.AddPaymentMethodPresenter
import es.bridavia.tienda.modules.payments.SelectPaymentMethodTypePresenter
import es.bridavia.tienda.modules.payments.fragment.AddPaymentMethodFragment
import es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodFragment
import es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumResult
import es.bridavia.tienda.modules.payments.fragment.IncidenceDetailFragment
import es.bridavia.tienda.modules.payments.fragment.PaymentMethodAdditionResult
import es.bridavia.tienda.modules.payments.fragment.SelectPaymentMethodTypeFragment
import es.bridavia.tienda.modules.products.fragment.ProductDetailFragment
import es.bridavia.tienda.modules.profile.InvoicePresenter
import es.bridavia.tienda.modules.profile.PaymentMethodListPresenter
import es.bridavia.tienda.modules.profile.fragment.InvoiceFragment
import es.bridavia.tienda.modules.profile.fragment.PaymentMethodListFragment
import es.bridavia.tienda.modules.shoppinglist.ShoppingListCreationResult
import es.bridavia.tienda.modules.shoppinglist.fragment.AddProductToShoppingListBottomSheetFragment
import es.bridavia.tienda.modules.startup.StartupPresenter
import es.bridavia.tienda.modules.startup.StartupView
import es.bridavia.tienda.modules.startup.fragment.StartupFragment

// Shared result callback; [type] selects which screen registered it and how [target] handles the result.
class FragmentResultListener<T> : ActivityResultCallback<T> {

    /**
     * Held as Any and cast per branch, so it must be an instance of the class that the type's
     * branch expects.
     */
    private val target: Any
    private val type: Int

    /**
     * Both values are fixed at construction, so one listener instance always routes to the same
     * branch.
     */
    constructor(target: Any, type: Int) {
        this.target = target
        this.type = type
    }

    override fun onActivityResult(obj: T) {
        // Only the type 12 branch assigns this, with the error text read from the returned intent.
        var str: String? = null
        when (type) {
            0 -> {
                val addProductToShoppingListBottomSheetFragment = target as AddProductToShoppingListBottomSheetFragment
                // Only a Success result is acted on; null or any other ShoppingListCreationResult
                // leaves the sheet open.
                val shoppingListCreationResult = obj as ShoppingListCreationResult?
                if (shoppingListCreationResult is ShoppingListCreationResult.Success) {
                    val name = shoppingListCreationResult.name
                    val parentFragmentManager = addProductToShoppingListBottomSheetFragment.parentFragmentManager
                    // Publishes the new list's name to the parent fragment manager under this
                    // request key before dismissing, so a listener registered there for that key
                    // receives it.
                    parentFragmentManager.setFragmentResult("add_product_to_shoppinglist", Bundle().apply {
                        putString("shopping_list_name", name)
                    })
                    addProductToShoppingListBottomSheetFragment.dismiss()
                }
            }

            1 -> {
                val productDetailFragment = target as ProductDetailFragment
                (obj as Int?)?.let {
                    // binding!! throws when the view binding is null; a null index leaves the
                    // pager where it is.
                    productDetailFragment.binding!!.viewPager.currentItem = it
                }
            }

            2 -> {
                val shoppingListsFragment = target as ShoppingListsFragment
                val shoppingListCreationResult2 = obj as ShoppingListCreationResult?
                if (shoppingListCreationResult2 is ShoppingListCreationResult.Success) {
                    // The scroll targets the newly created list's id.
                    shoppingListsFragment.scrollToTop(shoppingListCreationResult2.shoppingListId)
                }
            }

            3 -> {
                val shoppingListsTabFragment = target as ShoppingListsTabFragment
                val shoppingListCreationResult3 = obj as ShoppingListCreationResult?
                if (shoppingListCreationResult3 is ShoppingListCreationResult.Success) {
                    // Like type 2, but the tab screen highlights the created list instead of
                    // scrolling to it.
                    shoppingListsTabFragment.highlightList(shoppingListCreationResult3.shoppingListId)
                }
            }

            4 -> {
                val invoiceFragment = target as InvoiceFragment
                val activityResult = obj as ActivityResult
                // -1 is Activity.RESULT_OK; any other code skips reloading the invoice options.
                val z = activityResult.resultCode == -1
                if (z) {
                    val invoicePresenter = invoiceFragment.presenter
                    (invoicePresenter as InvoicePresenter).loadInvoiceOptions()
                }
            }

            5 -> {
                val paymentMethodListFragment = target as PaymentMethodListFragment
                // Null leaves the list untouched. Changed only reloads the methods. Added is split
                // further by its addition outcome.
                when (val changePaymentMethodResult: ChangePaymentMethodResult? = obj as ChangePaymentMethodResult?) {
                    is ChangePaymentMethodResult.Added -> {
                        val result = changePaymentMethodResult.additionResult
                        if (result is PaymentMethodAdditionResult.AuthenticationRequired) {
                            val paymentMethodListPresenter = paymentMethodListFragment.presenter as PaymentMethodListPresenter
                            val authenticationContext = (result as PaymentMethodAdditionResult.AuthenticationRequired).authenticationContext
                            // Authentication is skipped when the presenter has no view attached.
                            val view = paymentMethodListPresenter.view
                            if (view != null) {
                                view.authenticate(authenticationContext)
                            }
                        } else if (result == PaymentMethodAdditionResult.Failure) {
                            paymentMethodListFragment.onAdditionFailed()
                        } else {
                            // Any addition result other than AuthenticationRequired, Failure or
                            // Success ends in NoWhenBranchMatchedException.
                            if (result != PaymentMethodAdditionResult.Success) {
                                throw NoWhenBranchMatchedException()
                            }
                            (paymentMethodListFragment.presenter as PaymentMethodListPresenter).fetchPaymentMethods()
                        }
                    }

                    is ChangePaymentMethodResult.Changed -> {
                        (paymentMethodListFragment.presenter as PaymentMethodListPresenter).fetchPaymentMethods()
                    }

                    null -> {}

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            6 -> {
                val onboardingFragment = target as OnboardingFragment
                // Location settings are requested only when the activity returned RESULT_OK.
                if ((obj as ActivityResult).resultCode == -1) {
                    onboardingFragment.requestLocationSettings()
                }
            }

            7 -> {
                val deliveryFragment = target as DeliveryFragment
                // The result is passed on whatever its result code, including cancellation.
                deliveryFragment.onAddressPicked(obj as ActivityResult)
            }

            8 -> {
                // Nothing runs unless the startup presenter still has a view attached.
                val startupFragment = target as StartupFragment
                val activityResult = obj as ActivityResult?
                val startupView = (startupFragment.presenter as StartupPresenter).view as StartupView?
                if (startupView != null) {
                    com.google.android.recaptcha.internal.a_2.D(startupView)
                }
            }

            9 -> {
                val assistedBaseCartFragment = target as AssistedBaseCartFragment<*, *, *>
                // Types 9 and 10 do the same work for two cart fragment classes. The order lines
                // of a non-null cart replace those held by the cart manager, and then the view, if
                // one is attached, is refreshed.
                val cart = obj as Cart?
                if (cart != null) {
                    val cartPresenter = assistedBaseCartFragment.presenter as CartPresenter
                    (cartPresenter.cartManager as CartManagerImpl).setLines(cart.orderLineList)
                    val cartView = cartPresenter.view as CartView?
                    cartView?.refresh()
                }
            }

            10 -> {
                val baseCartFragment = target as BaseCartFragment<*, *, *>
                // Same steps as type 9; a null cart changes nothing.
                val cart2 = obj as Cart?
                if (cart2 != null) {
                    val cartPresenter2 = baseCartFragment.presenter as CartPresenter
                    (cartPresenter2.cartManager as CartManagerImpl).setLines(cart2.orderLineList)
                    val cartView2 = cartPresenter2.view
                    (cartView2 as CartView?)?.refresh()
                }
            }
            11 -> {
                val baseActivity = target as BaseActivity
                // RESULT_OK (-1) records nothing. A code of 1 maps to
                // SoftUpdateDismissOption.ERROR, and every other code, for example 0
                // (RESULT_CANCELED), maps to BUTTON.
                val resultCode = (obj as ActivityResult).resultCode
                if (resultCode != -1) {
                    val result = if (resultCode == 1) 1 else 0
                    val option =
                        when (result) {
                            1 -> SoftUpdateDismissOption.ERROR
                            0 -> SoftUpdateDismissOption.BUTTON
                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    baseActivity.analyticsTrackerService.track(AnalyticsEvent(option, 9))
                }
            }
            12 -> {
                val addPaymentMethodFragment = target as AddPaymentMethodFragment
                // On RESULT_OK the presenter reloads the default payment method. Otherwise, if the
                // returned intent carries an error string under extra.ERROR_RESULT, that error is
                // shown; if not, the card flow is finished without an error.
                val z2 = (obj as ActivityResult).resultCode == -1
                if (z2) {
                    (addPaymentMethodFragment.presenter as AddPaymentMethodPresenter).fetchDefaultPaymentMethod()
                } else if (!z2) {
                    val intent = obj.data
                    // A result with no intent data counts as having no error text.
                    if (intent != null) {
                        str = intent.getStringExtra("extra.ERROR_RESULT")
                    }
                    if (str != null) {
                        (addPaymentMethodFragment.presenter as AddPaymentMethodPresenter).showError(str)
                    } else {
                        (addPaymentMethodFragment.presenter as AddPaymentMethodPresenter).onCardFlowFinished()
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            13 -> {
                val changePaymentMethodFragment = target as ChangePaymentMethodFragment
                // A non-null result is put into an Intent under extra.RESULT, and the host
                // activity finishes with RESULT_OK so the result reaches whatever launched it. A
                // null result leaves the activity open.
                val changePaymentMethodResult2 = obj as ChangePaymentMethodResult?
                if (changePaymentMethodResult2 != null) {
                    val intent2 = Intent()
                    intent2.putExtra("extra.RESULT", changePaymentMethodResult2)
                    changePaymentMethodFragment.requireActivity().setResult(-1, intent2)
                    changePaymentMethodFragment.requireActivity().finish()
                }
            }
            14 -> {
                // Same hand-off as type 13, made from the incidence detail screen.
                val incidentFragment = target as IncidenceDetailFragment
                val changePaymentMethodResult3 = obj as ChangePaymentMethodResult?
                if (changePaymentMethodResult3 != null) {
                    val intent3 = Intent()
                    intent3.putExtra("extra.RESULT", changePaymentMethodResult3)
                    incidentFragment.requireActivity().setResult(-1, intent3)
                    incidentFragment.requireActivity().finish()
                }
            }
            else -> {
                // Every type other than 0 to 14, negative values included, lands here.
                val selectPaymentMethodTypeFragment = target as SelectPaymentMethodTypeFragment
                val changeToBizumResult = obj as ChangeToBizumResult?
                if (changeToBizumResult is ChangeToBizumResult.AuthenticationRequired) {
                    val selectPaymentMethodTypePresenter = selectPaymentMethodTypeFragment.presenter as SelectPaymentMethodTypePresenter
                    val authenticationContext2 = changeToBizumResult.authenticationContext
                    val view2 = selectPaymentMethodTypePresenter.view
                    if (view2 != null) {
                        (view2 as SelectPaymentMethodTypeFragment).finishWithAuthentication(authenticationContext2)
                    }
                } else if (changeToBizumResult is ChangeToBizumResult.Success) {
                    // Success is converted into ChangePaymentMethodResult.Added wrapping
                    // PaymentMethodAdditionResult.Success before it is handed to finishWithResult.
                    val selectPaymentMethodTypePresenter2 = selectPaymentMethodTypeFragment.presenter as SelectPaymentMethodTypePresenter
                    val selectPaymentMethodTypeView = selectPaymentMethodTypePresenter2.view
                    (selectPaymentMethodTypeView as SelectPaymentMethodTypeFragment?)?.finishWithResult(
                        ChangePaymentMethodResult.Added(PaymentMethodAdditionResult.Success))
                } else if (changeToBizumResult != null) {
                    // A null result does nothing; any other subtype throws.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
