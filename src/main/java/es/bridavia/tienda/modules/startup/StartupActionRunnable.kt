/*
 * Routes one kind of deep link after the session checks have passed. StartupPresenter builds a
 * StartupActionRunnable with a fixed actionId and hands it to runIfLoggedIn or runIfPrivileged,
 * which invoke it with no arguments. Each branch reads its keys from presenter.deeplinkParams and
 * may record an analytics event through presenter.dependencies.tracker. It then either calls a
 * StartupFragment navigation method directly or collects a deeplinkRepository flow in
 * presenter.scope. Those flows show loading on start, navigate for each emitted value, and fall
 * back on error. Missing or unparsable parameters lead to home, a generic error or the a_2.D call,
 * depending on the branch.
 */
package es.bridavia.tienda.modules.startup

import analytics.events.AnalyticsEvent
import analytics.ExternalNotificationEvent
import android.content.Intent
import es.bridavia.tienda.analytics.events.info.Psd2DeeplinkEvent
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.model.order.OrderDraft
import es.bridavia.tienda.model.order.OrderMini
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Source`
import es.bridavia.tienda.modules.main.activity.MainActivity
import es.bridavia.tienda.modules.startup.fragment.StartupFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import es.bridavia.tienda.modules.order.activity.OrderDetailActivity

/**
 * Runs the deep-link handler selected by [actionId] against [presenter].
 */
class StartupActionRunnable(
    private val actionId: Int,
    private val presenter: StartupPresenter
) : () -> Unit {

    /**
     * All state is read from the presenter at call time, not captured at construction, so later
     * changes to deeplinkParams are seen. Every branch casts presenter.view to StartupFragment,
     * and a null view or one of another type turns the navigation calls into no-ops.
     */
    override fun invoke() {
        // The presenter passes 0 to 9 in the order of its restriction cases, from LOGGED_CATEGORY
        // (0) to LOGGED_CHAT (9); any id outside 0 to 8 takes the else branch.
        when (actionId) {
            0 -> {
                // A value of "12" loads category 12, while a missing key or a value such as "abc"
                // yields null and opens home instead.
                val categoryId =
                    presenter.deeplinkParams?.get("category_id")?.toIntOrNull()
                // getCampaign also sets a user property as a side effect, and its result is
                // captured before the flow starts so every callback uses the same campaign.
                val campaign: String? = presenter.getCampaign()
                if (categoryId != null) {
                    // Any failure of the category request opens home with the campaign rather than
                    // showing an error, and the collection is cancelled with presenter.scope.
                    presenter.deeplinkRepository.getCategory(categoryId)
                        .onStart { (presenter.view as? StartupFragment)?.showLoading() }
                        .onEach { (presenter.view as? StartupFragment)?.openCategory(it, campaign) }
                        .catch { (presenter.view as? StartupFragment)?.openHome(campaign) }
                        .launchIn(presenter.scope)
                } else {
                    val view = presenter.view as? StartupFragment
                    view?.openHome(campaign)
                }
            }
            1 -> {
                val productId: String? =
                    presenter.deeplinkParams?.get("product_id")
                val campaign: String? = presenter.getCampaign()
                // An empty product_id is treated the same as a missing one and opens home without
                // any request.
                if (productId.isNullOrEmpty()) {
                    val view: StartupFragment? = presenter.view as? StartupFragment
                    view?.openHome(campaign)
                } else {
                    // On error, control goes to catchErrors with the shared errorHandler and a
                    // CallbackWrapper built from this presenter, the product id, the campaign and
                    // the value 1.
                    presenter.deeplinkRepository.getProduct(productId)
                        .onStart { (presenter.view as? StartupFragment)?.showLoading() }
                        .onEach {
                            (presenter.view as? StartupFragment)?.openProductDetail(it, campaign)
                        }
                        .catchErrors(presenter.dependencies.errorHandler, es.bridavia.tienda.modules.login.CallbackWrapper(presenter, productId, campaign, 1))
                        .launchIn(presenter.scope)
                }
            }
            2 -> {
                val dependencies = presenter.dependencies
                // A missing or non-numeric checkout_id becomes null, which is handled after
                // tracking.
                val checkoutId: Int? = presenter.deeplinkParams?.get("checkout_id")?.toIntOrNull()
                // Only the exact value "autoconfirm" turns auto-confirm on; "true", "yes" or a
                // missing key all give false.
                val autoConfirm: Boolean = presenter.deeplinkParams
                    ?.get("autoconfirm") == "autoconfirm"

                // The event is tracked before checkoutId is validated, so a link with a bad
                // checkout id is still counted.
                if (autoConfirm) {
                    dependencies.tracker.track(AnalyticsEvent(Psd2DeeplinkEvent.Source.CHECKOUT_AUTOCONFIRM, 12))
                } else {
                    dependencies.tracker.track(AnalyticsEvent(Psd2DeeplinkEvent.Source.CHECKOUT, 12))
                }

                // Without a checkout id, no request is made: the fragment gets the a_2.D call and
                // the branch returns.
                if (checkoutId == null) {
                    val view = presenter.view as? StartupFragment
                    if (view != null) {
                        com.google.android.recaptcha.internal.a_2.D(view)
                    }
                    return
                }

                // The loaded checkout and the autoConfirm flag go to startCheckout together, and
                // any error leads to the same a_2.D call used for a missing id.
                presenter.deeplinkRepository.getCheckout(checkoutId)
                    .onStart { (presenter.view as? StartupFragment)?.showLoading() }
                    .onEach {
                        (presenter.view as? StartupFragment)?.startCheckout(it, autoConfirm)
                    }
                    .catchErrors(dependencies.errorHandler) {
                        val view = presenter.view as? StartupFragment
                        if (view != null) {
                            com.google.android.recaptcha.internal.a_2.D(view)
                        }
                    }
                    .launchIn(presenter.scope)
            }
            3 -> {
                // Mapping a missing token to "" lets one isEmpty check reject both an absent and a
                // blank token.
                val token: String = presenter.deeplinkParams?.get("token") ?: ""
                if (token.isEmpty()) {
                    val view = presenter.view as? StartupFragment
                    if (view != null) {
                        com.google.android.recaptcha.internal.a_2.D(view)
                    }
                    return
                }
                // The link's first step is loaded next (getServiceRating2). Errors go to
                // handleServiceRatingResult rather than to a fixed fallback, so a Gone result can
                // still show a completed rating screen.
                presenter.deeplinkRepository.getServiceRating(token)
                    .onStart { (presenter.view as? StartupFragment)?.showLoading() }
                    .onEach { presenter.getServiceRating2(token, it) }
                    .catchErrors(presenter.dependencies.errorHandler) { e ->
                        StartupPresenter.handleServiceRatingResult(presenter, token, e)
                    }
                    .launchIn(presenter.scope)
            }
            4 -> {
                // section_id is used whenever the key is present, even when empty, so it always
                // wins over section_slug.
                val sectionId = presenter.deeplinkParams?.get("section_id")
                val sectionSlug = presenter.deeplinkParams?.get("section_slug")
                val campaign = presenter.getCampaign()
                val view = (presenter.view as? StartupFragment)
                when {
                    (sectionId != null) -> {
                        // For section_id=5 the path is "/home/sections/5/".
                        val sectionName = "/home/sections/$sectionId/"
                        view?.openHomeSection(sectionName, campaign)
                    }
                    (sectionSlug != null && sectionSlug.isNotEmpty()) -> {
                        // For section_slug=offers the path is "/home/offers/".
                        val sectionName = "/home/$sectionSlug/"
                        view?.openHomeSection(sectionName, campaign)
                    }
                    else -> {
                        view?.openHome(campaign)
                    }
                }
            }
            5 -> {
                // No parameters are read here: the event is always tracked, and the fragment opens
                // payment methods and finishes.
                presenter.dependencies.tracker.track(AnalyticsEvent(Psd2DeeplinkEvent.Source.ADD_CARD, 12))
                val view = (presenter.view as? StartupFragment)
                view?.openPaymentMethodsAndFinish()
            }
            6 -> {
                val orderId: Int? = presenter.deeplinkParams?.get("order_id")?.toIntOrNull()
                val nsLookUp: String? = presenter.deeplinkParams?.get("external_notification_source")
                // Source and type are optional and only affect tracking, never navigation.
                val ntLookUp: String? = presenter.deeplinkParams?.get("external_notification_type")
                when (orderId) {
                    null -> {
                        val view = presenter.view as? StartupFragment
                        if (view != null) {
                            // A missing or non-numeric order_id shows a generic error and closes
                            // the startup activity.
                            view.showGenericError()
                            view.activity?.finish()
                        }
                    }
                    else -> {
                        // The external notification event is sent only when both source and type
                        // are present, with the arguments ordered as order id, type, source.
                        if (nsLookUp != null && ntLookUp != null) {
                            presenter.dependencies.tracker.track(
                                ExternalNotificationEvent(orderId, ntLookUp, nsLookUp, 0)
                            )
                        }
                        val view = presenter.view as? StartupFragment
                        if (view != null) {
                            view.openOrderDetail(orderId)
                            // The startup activity is finished after the order detail is opened,
                            // so it does not stay in the back stack.
                            view.activity?.finish()
                        }
                    }
                }
            }
            7 -> {
                // Unlike actions 6 and 8, a missing order id here opens the order list instead of
                // an error, and the event is tracked either way.
                presenter.dependencies.tracker.track(AnalyticsEvent(Psd2DeeplinkEvent.Source.ORDER, 12))
                val orderId: Int? = presenter.deeplinkParams?.get("order_id")?.toIntOrNull()
                val view = presenter.view as? StartupFragment
                when (orderId) {
                    null -> {
                        view?.openOrderList()
                    }
                    else -> {
                        view?.openOrderDetail(orderId)
                    }
                }
            }
            8 -> {
                val deeplinkParams = presenter.deeplinkParams
                // When deeplinkParams is null, this branch does nothing at all, not even showing
                // an error.
                if (deeplinkParams != null) {
                    val orderId: Int? = deeplinkParams["order_id"]?.toIntOrNull()
                    val view = presenter.view as? StartupFragment
                    when (orderId) {
                        null -> {
                            if (view != null) {
                                view.showGenericError()
                                view.activity?.finish()
                            }
                        }
                        else -> {
                            if (view != null) {
                                val draft = OrderDraft(orderId)
                                val context = view.requireContext()
                                val intent = Intent(context, MainActivity::class.java)
                                // Tab 0 is selected on the main screen, and
                                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity by
                                // clearing the activities above it.
                                intent.putExtra("extra.SELECTED_TAB_INDEX", 0)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
                                // Main screen goes below the order detail so that back returns home
                                context.startActivities(
                                    arrayOf(
                                        intent,
                                        OrderDetailActivity.getIntent(
                                            context,
                                            draft.id,
                                            OrderMini.Action.EDIT,
                                            `ReviewOrderLinesPresenter$Source`.HOME
                                        )
                                    )
                                )
                                // The startup activity is finished only after both activities are
                                // started.
                                view.activity?.finish()
                            }
                        }
                    }
                }
            }
            else -> {
                val deeplinkParams = presenter.deeplinkParams
                val chatId: String? = deeplinkParams?.get("chat_id")
                val chatType: String? = deeplinkParams?.get("type")
                val token: String? = deeplinkParams?.get("token")
                val view = (presenter.view as? StartupFragment)
                // All three of chat_id, type and token are required; if any is missing, the a_2.D
                // call is made and nothing opens.
                if (chatId == null || chatType == null || token == null) {
                    if (view != null) {
                        com.google.android.recaptcha.internal.a_2.D(view)
                    }
                    return
                }
                view?.openChat(chatId, chatType, token)
            }
        }
    }
}
