/*
 * Order detail screen that lists one order in a RecyclerView and serves as the OrderDetailView of
 * an OrderDetailPresenter, which onAttachReady builds from the fragment arguments and the injected
 * component. Most view callbacks draw nothing themselves. They hand each result back to a
 * presenter extension or to OrderDetailErrorHandler, so the presenter decides what appears. The
 * action classes in this package reach the fragment by casting presenter.view, then use its
 * launchers, doubleTapBlocker and dialogs. setupViews must run before either payment launcher is
 * read, because that is where both are registered.
 */
package es.bridavia.tienda.modules.order.fragment

import app.sections.SectionAccessibilityDelegate
import app.adapters.RendererAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.g1_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.toolbox.f_2
import com.bumptech.glide.h_2
import app.contracts.DeliveryActivityContract
import app.contracts.EditResultContract
import app.contracts.PickTicketRequestContract
import app.contracts.PaymentFlowContract
import app.contracts.AddPaymentContracts as PhoneResultContract
import formatting.DateFormatter
import orderdetail.OrderDetailFactory as ComponentRef
import app.dialogs.ChangedPaymentMethodAutoCloseDialog
import app.dialogs.PaymentCompletedAutoCloseDialog
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentOrderDetailBinding
import app.model.rating.ServiceRating
import app.reporting.ErrorReporter2
import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.model.user.User
import es.bridavia.tienda.modules.order.detail.OrderDetailErrorHandler
import es.bridavia.tienda.modules.order.detail.OrderDetailPresenterOnServiceRatingClicked2
import es.bridavia.tienda.modules.order.detail.ShowDeliveryScreenHandleSuccess
import es.bridavia.tienda.modules.order.detail.handleOrderSuccess
import es.bridavia.tienda.modules.order.detail.onInvoiceAutomationCancelComplete
import es.bridavia.tienda.modules.order.detail.onInvoiceAutomationConfirmComplete
import es.bridavia.tienda.modules.order.detail.onUserFetched
import es.bridavia.tienda.modules.order.detail.onOrderFetchError
import es.bridavia.tienda.modules.order.detail.onOrderFetchStarted
import kotlinx.coroutines.launch
import es.bridavia.tienda.model.order.OrderMini
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.servicerating.ServiceRatingStep
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Config`
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Source`
import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter
import es.bridavia.tienda.modules.order.detail.OrderDetailView
import es.bridavia.tienda.modules.servicerating.activity.ServiceRatingActivity
import orderdetail.OrderDetailFactory as ComponentFactory
import app.imageview.ImageLoader
import app.ui.misc.LocaleProvider
import app.session.model.ClickCallback as ContractInputMapper
import app.session.model.ClickCallback as IndexedInitializer
import resources.ResourceProvider
import scheduling.DelayedActions
import titles.OrderDetailTitles
import app.order.callbacks.OrderDetailResultCallback as ActivityResultHandler
import app.order.callbacks.OrderDetailActionHandler as FragmentEventHandler
import app.order.callbacks.OrderDetailCallback as FragmentResultHandler
import app.order.callbacks.InjectedOrderDetailFragmentBase
import app.order.callbacks.OrderDetailCallbackAdapter as ResultCallbackAdapter
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

class OrderDetailFragment :
    InjectedOrderDetailFragmentBase<OrderDetailPresenter, OrderDetailView, FragmentOrderDetailBinding>(), OrderDetailView {

    /**
     * onAttachReady casts this to ComponentRef to reach the app component whose providers build
     * the presenter, so injection must finish before that call.
     */
    @Inject
    lateinit var factory: ComponentFactory

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Read twice by portalLoginUrl to build the locale parameter of the login address.
     */
    @Inject
    lateinit var localeProvider: LocaleProvider

    @Inject
    lateinit var stringProvider: ImageLoader

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Assigned only in setupViews. Reading it, or changePaymentMethodLauncher, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentLauncher: ActivityResultLauncher<*>

    /**
     * Has the same lifecycle as paymentLauncher but uses PaymentFlowContract(2), and its results
     * go to the same FragmentEventHandler index 1. incidenceDetailLauncher exposes it.
     */
    lateinit var paymentConfirmationLauncher: ActivityResultLauncher<*>

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrderDetailBinding =
        FragmentOrderDetailBinding::inflate

    /**
     * openEditProducts and launchEditProducts launch this with a
     * ReviewOrderLinesPresenter$Config.Edit. Results go to FragmentResultHandler index 0.
     */
    val orderLinesLauncher = h_2.J(this, EditResultContract(FragmentResultHandler(this, 0)))

    /**
     * OrderDetailOrderIdLauncherAction launches this with the current order's id. Results go to
     * FragmentResultHandler index 1.
     */
    val orderIdLauncher = h_2.J(this, PickTicketRequestContract(FragmentResultHandler(this, 1)))

    /**
     * OrderDetailModifyInvoiceAction launches this with an Intent for ModifyInvoiceActivity that
     * carries the order under extra.ORDER. ActivityResultHandler index 0 receives the result.
     */
    val modifyInvoiceLauncher = registerForActivityResult(g1_2(6)) { ActivityResultHandler(this, 0).onActivityResult(it) }

    /**
     * OrderDetailBizumPaymentAction launches this with the order's phone. Results go to
     * FragmentEventHandler index 2.
     */
    val phoneLauncher = h_2.J(this, PhoneResultContract(1, FragmentEventHandler(this, 2)))

    val deliveryLauncher = h_2.J(this, DeliveryActivityContract(ContractInputMapper(21), FragmentResultHandler(this, 2)))

    /**
     * showServiceRating launches this with the rating Intent and slide animations.
     * ActivityResultHandler index 1 receives the result.
     */
    val serviceRatingLauncher = registerForActivityResult(g1_2(6)) { ActivityResultHandler(this, 1).onActivityResult(it) }

    val paymentFlowLauncher = registerForActivityResult(PaymentFlowContract(4)) { ActivityResultHandler(this, 2).onActivityResult(it) }

    /**
     * OrderRvAdapterFactory builds this on first access, which is the adapter assignment in
     * setupViews. The adapter property and that assignment both cast it to RendererAdapter.
     */
    private val rvAdapter by lazy(OrderRvAdapterFactory(this, 0))

    private val deferredValue by lazy(IndexedInitializer(8))

    /**
     * The list stays GONE from here until hideLoading makes it VISIBLE, so rows filled during a
     * fetch are not seen half-built.
     */
    override fun showLoading() {
        presenter.onOrderFetchStarted()
        binding.recyclerView.visibility = View.GONE
    }

    override fun hideLoading() {
        presenter.onOrderFetchError()
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Wires the list, the dialog handlers and the payment launchers, and calls super.setupViews
     * last, after all the registrations.
     */
    override fun setupViews() {
        setupToolbarBack(binding.layoutToolbar.toolbar as Toolbar, R.string.title_purchase_detail)
        val recyclerView = binding.recyclerView
        // A fixed size lets the RecyclerView skip re-measuring itself when only the adapter's
        // contents change.
        recyclerView.setHasFixedSize(true)
        val manager = LinearLayoutManager(recyclerView.context)
        // When the list is detached, its row views go back to the pool so they can be reused.
        manager.recycleChildrenOnDetach = true
        recyclerView.layoutManager = manager
        recyclerView.adapter = rvAdapter as RendererAdapter
        recyclerView.setAccessibilityDelegateCompat(SectionAccessibilityDelegate(recyclerView))

        // Each dialog tag gets its own FragmentEventHandler index: 0, and 3 to 11. Index 1 goes to
        // the payment launchers and index 2 to phoneLauncher, so a new handler needs an unused
        // index.
        h_2.O(this, "PendingDraftDialog", FragmentEventHandler(this, 0), null, 4)
        h_2.O(this, "UpdateCartDialog", FragmentEventHandler(this, 3), null, 4)
        h_2.O(this, "CartUpdatedDialog", FragmentEventHandler(this, 4), null, 4)
        h_2.O(this, "InvoiceRequestSuccessDialog", null, FragmentEventHandler(this, 5), 2)
        h_2.O(this, "InvoiceAutomationConfirmedDialog", null, FragmentEventHandler(this, 6), 2)
        h_2.N(this, "InvoiceAutomationDialog", FragmentEventHandler(this, 7), FragmentEventHandler(this, 8))
        h_2.O(this, "InvoiceRequestSuccessWithAutomationDialog", FragmentEventHandler(this, 9), null, 4)
        h_2.O(this, "PaymentFailedDialog", FragmentEventHandler(this, 10), null, 4)
        h_2.O(this, "SlotNotAvailableOrderDialog", FragmentEventHandler(this, 11), null, 4)

        // Both payment launchers report back to the same handler
        val resultAction = FragmentEventHandler(this, 1)
        paymentLauncher = registerForActivityResult(PaymentFlowContract(0), ResultCallbackAdapter(resultAction))
        paymentConfirmationLauncher = registerForActivityResult(PaymentFlowContract(2), ResultCallbackAdapter(resultAction))
        super.setupViews()
    }

    /**
     * Builds the presenter from the arguments that newInstance sets. A missing order_id reads as
     * 0. A missing action throws, through checkNotNull on API 33 and above and through the
     * non-null cast below that.
     */
    override fun onAttachReady() {
        val arguments = requireArguments()
        val orderId = arguments.getInt("order_id")
        // The class-typed getSerializable overload exists only from API 33, so older versions use
        // the untyped call plus a cast.
        val action = if (Build.VERSION.SDK_INT >= 33) {
            checkNotNull(arguments.getSerializable("action", OrderMini.Action::class.java))
        } else {
            arguments.getSerializable("action") as OrderMini.Action
        }
        val titles = OrderDetailTitles(
            getString(R.string.purchase_details_status_title),
            getString(R.string.purchase_details_ticket_title),
            getString(R.string.purchase_details_info_title)
        )
        // Each provider's get() is called once here, and the presenter keeps those instances for
        // the screen's lifetime.
        val component = (factory as ComponentRef).holder.appComponent
        presenter = OrderDetailPresenter(
            orderId,
            action,
            titles,
            component.cartManagerProvider.get(),
            component.orderRepositoryProvider.get(),
            component.pendingJobsProvider.get(),
            component.sessionManagerProvider.get(),
            component.presenterDependenciesProvider.get()
        )
    }

    /**
     * Fills the customer-area login path with the base from the tienda.web.customer-area system
     * property, or a built-in default when it is unset. For a resolved language of es, the
     * fwk.locale parameter becomes es_ES.
     */
    fun portalLoginUrl(): String {
        val language = localeProvider.resolveLocale().language
        val country = localeProvider.resolveLocale().language.uppercase(Locale.ROOT)
        return String.format(
            "%1\$s/pclie/web/op.htm?operation=pclie.flow.ri.login&fwk.locale=%2\$s_%3\$s",
            System.getProperty("tienda.web.customer-area", "https://www.customer-area.example"), language, country
        )
    }

    /**
     * Returns early while a fragment tagged ba.f0 is in the child manager, so repeated calls show
     * a single dialog. The bundle also carries an autoclose_delay of 2000.
     */
    fun showPaidSuccessDialog() {
        val context = requireContext()
        val fm = childFragmentManager
        if (fm.findFragmentByTag("ba.f0") != null) return
        val dialog = PaymentCompletedAutoCloseDialog()
        val bundle = f_2.f(
            R.drawable.img_cart_updated, null, context.getString(R.string.purchase_paid_success_messago),
            null, null, null, true, false, 369
        )
        bundle.putLong("autoclose_delay", 2000L)
        dialog.arguments = bundle
        dialog.showModal(fm, "ba.f0")
    }

    /**
     * Same pattern as showPaidSuccessDialog under the tag ba.h. Because the tags differ, the two
     * dialogs do not block each other.
     */
    fun showPaymentChangedSuccessDialog() {
        val context = requireContext()
        val fm = childFragmentManager
        if (fm.findFragmentByTag("ba.h") != null) return
        val dialog = ChangedPaymentMethodAutoCloseDialog()
        val bundle = f_2.f(
            R.drawable.img_check_illustration, null, context.getString(R.string.payment_changed_success_title),
            null, null, null, true, false, 369
        )
        bundle.putLong("autoclose_delay", 2000L)
        dialog.arguments = bundle
        dialog.showModal(fm, "ba.h")
    }

    /**
     * While doubleTapBlocker is locked, this returns without launching. Otherwise it locks,
     * launches the editor with a slide-in-from-bottom transition and schedules the unlock with
     * 700L, so a quick second tap opens nothing.
     */
    fun openEditProducts(order: Order) {
        val config = `ReviewOrderLinesPresenter$Config`.Edit(order.id, order.slot.start, order.warehouse, readSource())
        val g = doubleTapBlocker
        if (g.locked) return
        g.locked = true
        orderLinesLauncher.launch(config)
        activity?.overridePendingTransition(
            R.anim.slide_in_bottom,
            R.anim.no_animation
        )
        DelayedActions.scheduleUnlock(g, g.pendingJobs, 700L)
    }

    /**
     * Launches exactly as openEditProducts does but skips doubleTapBlocker, so each call launches,
     * even back to back.
     */
    fun launchEditProducts(order: Order) {
        val config = `ReviewOrderLinesPresenter$Config`.Edit(order.id, order.slot.start, order.warehouse, readSource())
        orderLinesLauncher.launch(config)
        activity?.overridePendingTransition(
            R.anim.slide_in_bottom,
            R.anim.no_animation
        )
    }

    /**
     * Throws when source is absent: through the !! on API 33 and above, and through the non-null
     * cast below that.
     */
    private fun readSource(): `ReviewOrderLinesPresenter$Source` {
        val bundle = requireArguments()
        return if (Build.VERSION.SDK_INT < 33) {
            bundle.getSerializable("source") as `ReviewOrderLinesPresenter$Source`
        } else {
            bundle.getSerializable("source", `ReviewOrderLinesPresenter$Source`::class.java)!!
        }
    }

    /**
     * Returns silently when the fragment has no activity. Otherwise it opens ServiceRatingActivity
     * with the token and step as extras, sliding in from and out to the bottom.
     */
    fun showServiceRating(token: String, serviceRatingStep: ServiceRatingStep) {
        val activity = activity ?: return
        val options = ActivityOptionsCompat.makeCustomAnimation(
            activity,
            R.anim.slide_in_bottom,
            R.anim.slide_out_bottom
        )
        val intent = Intent(activity, ServiceRatingActivity::class.java)
        intent.putExtra("token", token)
        intent.putExtra("service_rating_step", serviceRatingStep)
        serviceRatingLauncher.launch(intent, options)
    }

    /** The change of payment method, as the presenter launches it. */
    @Suppress("UNCHECKED_CAST")
    val changePaymentMethodLauncher: ActivityResultLauncher<Any?>
        get() = paymentLauncher as ActivityResultLauncher<Any?>

    /** The payment incidence's detail, as the presenter launches it. */
    @Suppress("UNCHECKED_CAST")
    val incidenceDetailLauncher: ActivityResultLauncher<Any?>
        get() = paymentConfirmationLauncher as ActivityResultLauncher<Any?>

    /** The crash reporter; the payment row reports an order whose payment method has no details. */
    lateinit var crashReportingTool: ErrorReporter2

    /** The rows' adapter, which the presenter fills with the order's rows. */
    val adapter: RendererAdapter get() = rvAdapter as RendererAdapter

    /** The customer area's login page, where the invoices can be downloaded. */
    val loginUrl: String get() = portalLoginUrl()

    /**
     * This callback and those below hand their result back to the presenter rather than touching
     * views directly.
     */
    override fun showOrder(order: Order, hadIncidence: Boolean, isUpdate: Boolean, isFirstFetch: Boolean) {
        presenter.handleOrderSuccess(order, hadIncidence, isUpdate, isFirstFetch)
    }

    /**
     * OrderDetailErrorHandler takes a case index: 5 for the order fetch, 4 for repeat order, and 3
     * for both retry-payment and payment-method errors. Other errors go to presenter.handleError.
     */
    override fun showOrderError(error: ResultException) {
        OrderDetailErrorHandler(presenter, 5).invoke(error)
    }

    override fun showUser(user: User) {
        presenter.onUserFetched(user)
    }

    override fun openDeliveryScreen(order: Order, cart: Cart) {
        // Launched on presenter.scope, so if that scope is cancelled the delivery-screen handling
        // does not run.
        presenter.scope.launch { ShowDeliveryScreenHandleSuccess(order, presenter).invoke(cart) }
    }

    override fun showDeliveryScreenError(error: ResultException) {
        presenter.handleError(error)
    }

    override fun showServiceRating(serviceRating: ServiceRating) {
        OrderDetailPresenterOnServiceRatingClicked2(presenter).handleServiceRating(serviceRating)
    }

    override fun showServiceRatingError(token: String, error: ResultException) {
        presenter.handleError(error)
    }

    override fun showRepeatOrderError(error: ResultException) {
        OrderDetailErrorHandler(presenter, 4).invoke(error)
    }

    override fun showRetryPaymentError(error: ResultException) {
        OrderDetailErrorHandler(presenter, 3).invoke(error)
    }

    override fun showPaymentMethodError(paymentMethod: PaymentMethod, error: ResultException) {
        OrderDetailErrorHandler(presenter, 3).invoke(error)
    }

    override fun showCancelOrderError(error: ResultException) {
        presenter.handleError(error)
    }

    override fun showInvoiceAutomation(billingData: String) {
        presenter.onInvoiceAutomationConfirmComplete(billingData)
    }

    override fun hideInvoiceAutomation() {
        presenter.onInvoiceAutomationCancelComplete()
    }

    override fun showInvoiceAutomationError(error: ResultException) {
        presenter.handleError(error)
    }

    override fun showDeliveryError(address: Address, error: ResultException) {
        presenter.handleError(error)
    }

    override fun showPhoneError(error: ResultException) {
        presenter.handleError(error)
    }

    /**
     * Routes through openEditProducts, so this path is subject to doubleTapBlocker, unlike
     * openOrderLinesEditorWithoutLock.
     */
    override fun openOrderLinesEditor(order: Order) {
        openEditProducts(order)
    }

    /** The edition opened by the screen's own action, with no double-tap guard. */
    fun openOrderLinesEditorWithoutLock(order: Order) {
        launchEditProducts(order)
    }

    override fun showBizumChallengeFailed() {
        paymentFailed()
    }

    /** The rating screen at the step that loaded. */
    fun openServiceRating(token: String, serviceRatingStep: ServiceRatingStep) {
        showServiceRating(token, serviceRatingStep)
    }

    /** The payment flow changed the order's payment method. */
    fun onOrderUpdated() {
        showPaymentChangedSuccessDialog()
    }

    /** The payment's authentication challenge failed. */
    fun onPaymentAuthenticationFailed() {
        paymentFailed()
    }

    companion object {
        const val INITIAL_VALUE = 0

        /** The screen for one order: the order id, the action to run on arrival and where it was opened from. */
        @JvmStatic
        fun newInstance(action: OrderMini.Action, orderId: Int, source: `ReviewOrderLinesPresenter$Source`) =
            OrderDetailFragment().apply {
                // These keys must match the reads in onAttachReady and readSource. Omitting action
                // or source makes those reads throw.
                arguments = bundles.bundleOf("order_id" to orderId, "action" to action, "source" to source)
            }

        /**
         * Reads order_lines and passes it to presenter.onOrderLinesResult. A missing list throws
         * on every API level. The element type is not checked, so a list of another type fails
         * only when an element is used.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onOrderLinesResult(fragment: OrderDetailFragment, bundle: Bundle) {
            val list = if (Build.VERSION.SDK_INT >= 33) {
                checkNotNull(bundle.getSerializable("order_lines", ArrayList::class.java)) as ArrayList<OrderLine>
            } else {
                bundle.getSerializable("order_lines") as ArrayList<OrderLine>
            }
            fragment.presenter.onOrderLinesResult(list)
        }

        /** The products the cart dialog handed back, under the name the dialog's result calls. */
        @JvmStatic
        fun applyOrderLinesFromBundle(fragment: OrderDetailFragment, bundle: Bundle) = onOrderLinesResult(fragment, bundle)
    }
}
