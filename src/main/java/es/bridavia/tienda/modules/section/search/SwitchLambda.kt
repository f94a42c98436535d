/*
 * Implements many unrelated one-argument callbacks as a single Function1 class, choosing the
 * callback from the integer kind given at construction and casting the stored receiver and the
 * incoming argument to the types that kind expects. Side-effect kinds return Unit: reporting
 * presenter errors, syncing a product image pager, registering a lifecycle observer, cancelling a
 * job, opening shopping-list screens from a result bundle, validating a typed phone number,
 * changing an email, opening a license website and handling a payment result. Value kinds return a
 * string, a boolean or a regex group, as helpers for collection and map rendering, null filtering,
 * group lookup and descriptor formatting. The receiver is the only state kept between calls, and
 * the Ref.BooleanRef used by kind 25 is mutated by it.
 */
package es.bridavia.tienda.modules.section.search

import es.bridavia.designsystem.widgets.search.SearchView

import analytics.ImageSelectedEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import autoclear.AutoClearedObserver
import autoclear.AutoClearedValue
import bundles.bundleOf
import com.google.i18n.phonenumbers.NumberParseException
import app.ui.binding.FragmentAddPhoneBinding
import databinding.FragmentProductImageZoomBinding
import databinding.FragmentShoppingListsHostBinding
import databinding.FragmentSimilarProductListBinding
import delays.unlockAfterDelay
import kotlinx.serialization.descriptors.SerialDescriptor
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.BaseErrorPresenter
import es.bridavia.tienda.common.extensions.PHONE_NUMBER_FORMAT
import es.bridavia.tienda.common.extensions.isValidPhoneNumber
import es.bridavia.tienda.common.extensions.phoneNumberUtil
import es.bridavia.tienda.common.result.ResultHandler
import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.common.view.fragment.BaseFragment
import es.bridavia.tienda.modules.main.fragment.GarvaNixFragment
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsHostFragment
import es.bridavia.tienda.modules.product.ProductImageZoomPresenter
import es.bridavia.tienda.modules.product.ProductImageZoomView
import es.bridavia.tienda.modules.products.fragment.ProductImageZoomFragment
import es.bridavia.tienda.modules.profile.AddPhonePresenter
import es.bridavia.tienda.modules.profile.AddPhoneView
import es.bridavia.tienda.modules.profile.EmailEditionPresenter
import es.bridavia.tienda.modules.profile.LicenseListPresenter
import es.bridavia.tienda.modules.profile.LicenseListView
import es.bridavia.tienda.modules.profile.fragment.AddPhoneFragment
import es.bridavia.tienda.modules.profile.fragment.EmailEditionFragment
import es.bridavia.tienda.modules.profile.fragment.LicenseListFragment
import es.bridavia.tienda.modules.profile.fragment.PaymentMethodListFragment
import es.bridavia.tienda.modules.shoppinglist.ShoppingListPresenter
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment
import es.bridavia.tienda.modules.similars.SimilarsPresenter
import es.bridavia.tienda.modules.similars.SimilarsView
import es.bridavia.tienda.modules.similars.fragment.SimilarProductListFragment
import images.ProductImage
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import com.mikepenz.aboutlibraries.entity.Library
import shoppinglists.GarvaNixNavigation
import navigation.ShoppingListDetailNavigation
import org.slf4j.helpers.i

/**
 * Single-argument callback whose behaviour is selected by [kind]; [receiver] is the object the callback works on.
 */
class SwitchLambda(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * A receiver or argument of the wrong type for the kind fails with ClassCastException at the
     * first cast, before any side effect. A kind without a branch throws IllegalArgumentException.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // The argument is ignored here, and nothing happens when no view is attached to the
            // presenter.
            0 -> {
                val presenter = receiver as SearchPresenter
                val view = presenter.view
                if (view != null) {
                    (view as BaseFragment<*, *, *>).onLoadError()
                }
                return Unit
            }
            1 -> {
                // Only the BaseErrorPresenter contract is used, so the shopping-list presenter
                // handles the ResultException like any other error presenter.
                val presenter: BaseErrorPresenter = receiver as ShoppingListPresenter
                val error = p0 as ResultException
                presenter.onError(error)
                return Unit
            }
            2 -> {
                val presenter = receiver as SimilarsPresenter
                val error = p0 as ResultException
                // Each of the three view steps re-reads presenter.view and checks it for null on
                // its own. The order is hide loading, show the error view, then hide the content
                // layout, and handleError runs last even with no view attached.
                val view = presenter.view as SimilarsView?
                if (view != null) {
                    (view as BaseFragment<*, *, *>).hideLoading()
                }
                val view1 = presenter.view as SimilarsView?
                if (view1 != null) {
                    (view1 as SimilarProductListFragment).showErrorView()
                }
                val view2 = presenter.view as SimilarsView?
                if (view2 != null) {
                    ((view2 as SimilarProductListFragment).binding as FragmentSimilarProductListBinding).contentLayout.visibility = View.GONE
                }
                presenter.handleError(error)
                return Unit
            }
            4 -> {
                val fragment = receiver as ProductImageZoomFragment
                val image = p0 as ProductImage
                val presenter = fragment.requirePresenter() as ProductImageZoomPresenter
                val items = fragment.thumbnailsAdapter.items
                // Position of the selected image, or the first one when it is not in the list
                var position = 0
                val size = items.size
                // This is a linear search by equals, and the first match wins. Traced on items [a,
                // b, a]: selecting a gives position 0, and selecting c, which is absent, also
                // gives 0.
                for (index in 0 until size) {
                    if (items[index] == image) {
                        position = index
                        break
                    }
                }
                // The event is tracked before the view is touched, so it is sent even when no view
                // is attached.
                presenter.analytics.tracker.track(ImageSelectedEvent(position, 7))
                val view = presenter.view as ProductImageZoomView?
                if (view != null) {
                    ((view as ProductImageZoomFragment).binding as FragmentProductImageZoomBinding).imagePager.setCurrentItem(position, true)
                }
                val view1 = presenter.view as ProductImageZoomView?
                if (view1 != null) {
                    (view1 as ProductImageZoomFragment).updateSelectedThumbnail(position)
                }
                return Unit
            }
            5 -> {
                val autoCleared = receiver as AutoClearedValue
                (p0 as LifecycleOwner).lifecycle.addObserver(AutoClearedObserver(autoCleared, 0))
                return Unit
            }
            8 -> {
                (receiver as Job).cancel(null)
                return Unit
            }
            13 -> {
                val hostFragment = receiver as ShoppingListsHostFragment
                val bundle = p0 as Bundle
                val actionKey: String? = bundle.getString("action_key")
                // A missing action_key is null and, like any unknown key, throws
                // NotImplementedError, which is an Error rather than an Exception. A missing
                // shopping_list_id becomes an empty string instead of failing.
                val customerShoppingListNavigation = when (actionKey) {
                    "my_regulars_navigation" -> GarvaNixNavigation.INSTANCE
                    "customer_shopping_list_navigation" -> ShoppingListDetailNavigation(bundle.getString("shopping_list_id", ""))
                    else -> throw NotImplementedError("Unknown key $actionKey for CustomerShoppingListNavigation")
                }
                when (customerShoppingListNavigation) {
                    is GarvaNixNavigation -> {
                        // The tag looked up here is the same one passed to replace below, so while
                        // a GarvaNixFragment is already present a repeated request adds nothing.
                        if (hostFragment.childFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.main.fragment.GarvaNixFragment") == null) {
                            val fragment = GarvaNixFragment()
                            val transaction = hostFragment.childFragmentManager.beginTransaction()
                            // The four animations are, in order, enter, exit, pop-enter and
                            // pop-exit, so pressing back plays the reverse slide.
                            transaction.setCustomAnimations(
                                R.anim.slide_fade_in_right,
                                R.anim.slide_fade_out_left,
                                R.anim.slide_fade_in_left,
                                R.anim.slide_fade_out_right,
                            )
                            transaction.replace(
                                (hostFragment.binding as FragmentShoppingListsHostBinding).myListsShoppingListContent.id,
                                fragment,
                                "es.bridavia.tienda.modules.main.fragment.GarvaNixFragment",
                            )
                            // Adding the transaction to the back stack makes back restore the
                            // previous content of the container.
                            transaction.addToBackStack(null)
                            transaction.commit()
                        }
                    }
                    is ShoppingListDetailNavigation -> {
                        val shoppingListId: String = customerShoppingListNavigation.shoppingListId
                        // If a detail fragment already exists, the request is ignored even when it
                        // asks for a different shopping list id.
                        if (hostFragment.childFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment") == null) {
                            val fragment = ShoppingListDetailFragment()
                            // The detail screen receives the id under arg.SHOPPING_LIST_ID, and
                            // that may be an empty string when the bundle had none.
                            fragment.arguments = bundleOf(Pair("arg.SHOPPING_LIST_ID", shoppingListId))
                            val transaction = hostFragment.childFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(
                                R.anim.slide_fade_in_right,
                                R.anim.slide_fade_out_left,
                                R.anim.slide_fade_in_left,
                                R.anim.slide_fade_out_right,
                            )
                            transaction.replace(
                                (hostFragment.binding as FragmentShoppingListsHostBinding).myListsShoppingListContent.id,
                                fragment,
                                "es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment",
                            )
                            transaction.addToBackStack(null)
                            transaction.commit()
                        }
                    }
                }
                return Unit
            }
            16 -> {
                val fragment = receiver as AddPhoneFragment
                val text = p0 as Editable
                val presenter = fragment.requirePresenter() as AddPhonePresenter
                val phoneNumber: String = text.toString()
                // While the presenter is updating, a text change is dropped completely, with no
                // validation, error or formatting.
                if (!presenter.isUpdating) {
                    // The typed digits are treated as an international number by prefixing a plus
                    // sign, so typed text that already starts with a plus becomes "++…".
                    var number = "+$phoneNumber"
                    if (!isValidPhoneNumber(number)) {
                        val view = presenter.view as AddPhoneView?
                        if (view != null) {
                            (view as AddPhoneFragment).showInvalidPhoneError()
                        }
                    } else {
                        try {
                            // Parsing with an empty region works only because the number starts
                            // with a plus sign, which libphonenumber reads as international
                            // format.
                            val phoneNumberObject = phoneNumberUtil().parse(number, "")
                            number = phoneNumberUtil().format(phoneNumberObject, PHONE_NUMBER_FORMAT)
                        } catch (e: NumberParseException) {
                            // Keep the number as typed when it cannot be formatted
                        }
                        // The presenter gets the formatted number, or the raw "+digits" string
                        // when parsing failed. The invalid branch never calls this method, so the
                        // presenter keeps its previous number.
                        presenter.onPhoneNumberChanged(number)
                        val view = presenter.view as AddPhoneView?
                        if (view != null) {
                            val addPhoneFragment = view as AddPhoneFragment
                            addPhoneFragment.isPhoneNumberValid = true
                            (addPhoneFragment.binding as FragmentAddPhoneBinding).phoneInputLayout.error = null
                            // Invalidating the options menu makes the activity rebuild its menu
                            // after the valid flag changes.
                            addPhoneFragment.activity?.invalidateOptionsMenu()
                        }
                    }
                }
                return Unit
            }
            17 -> {
                val fragment = receiver as EmailEditionFragment
                val bundle = p0 as Bundle
                // If either key is missing, requireNotNull throws IllegalArgumentException before
                // changeEmail runs, so the presenter never sees a partial change.
                val email: String = requireNotNull(bundle.getString("email"))
                val password: String = requireNotNull(bundle.getString("password"))
                (fragment.presenter() as EmailEditionPresenter).changeEmail(email, password)
                return Unit
            }
            18 -> {
                val fragment = receiver as LicenseListFragment
                val library = p0 as Library
                val url: String? = library.website
                // Libraries without a website are ignored, and the throttle is not touched.
                if (url != null) {
                    val view = (fragment.presenter() as LicenseListPresenter).view as LicenseListView?
                    if (view != null) {
                        val listFragment = view as LicenseListFragment
                        val throttle = listFragment.clickThrottle()
                        // Ignore further clicks until the throttle is released
                        if (!throttle.locked) {
                            // The lock is taken before the activity starts, so repeated taps
                            // during the delay are dropped.
                            throttle.locked = true
                            val context = listFragment.context
                            // When there is no context or a_2.v returns true for the url, nothing
                            // opens, but the throttle is still released below.
                            if (context != null && !android.support.v4.media.session.a_2.v(url)) {
                                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                                // Checking resolveActivity first avoids ActivityNotFoundException
                                // when no installed app handles the URL.
                                if (intent.resolveActivity(context.packageManager) != null) {
                                    context.startActivity(intent)
                                }
                            }
                            // The throttle is released after 700 ms whether or not an activity was
                            // started.
                            unlockAfterDelay(throttle, throttle.scope as ResultHandler, 700L)
                        }
                    }
                }
                return Unit
            }
            19 -> {
                // The fragment and the result bundle are passed straight on to the fragment's own
                // handler.
                PaymentMethodListFragment.handlePaymentMethodResult(receiver as PaymentMethodListFragment, p0 as Bundle)
                return Unit
            }
            20 -> {
                // A collection that contains itself renders that element as "(this Collection)"
                // instead of recursing forever. A null element renders as "null".
                return if (p0 === (receiver as AbstractCollection<*>)) "(this Collection)" else p0.toString()
            }
            21 -> {
                val map = receiver as AbstractMap<*, *>
                val entry = p0 as Map.Entry<*, *>
                val key = entry.key
                // An entry renders as key=value, and the same self-reference guard applies to the
                // key and to the value separately, so a map stored as its own value shows "k=(this
                // Map)".
                val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            25 -> {
                val ref = receiver as Ref.BooleanRef
                // false only for the first null element
                return if (!ref.element && p0 == null) {
                    ref.element = true
                    false
                } else {
                    true
                }
            }
            26 -> {
                // This returns null for a group that exists in the pattern but took no part in the
                // match.
                return (receiver as MatchGroupCollection).get(p0 as Int)
            }
            28 -> {
                val descriptor = receiver as SerialDescriptor
                val index = p0 as Int
                // For example, element 0 named id with a descriptor whose serial name is
                // kotlin.Int gives "id: kotlin.Int".
                return "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
            }
            // The other kinds were the serialization, ktor and coroutines libraries' own lambdas,
            // which those libraries run from their own classes.
            else -> throw IllegalArgumentException("SwitchLambda kind $kind")
        }
    }
}
