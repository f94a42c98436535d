/*
 * Renders a checkout as a list of rows and forwards taps and screen results to one of two
 * presenters, chosen by whether the checkout already has a payment method. onAttachReady builds
 * the presenter from the fragment arguments. setupViews then wires the list, the confirm button,
 * the terms text and the dialog and screen results. From there the presenter drives the screen
 * through the public show and open methods. Launchers registered at construction read the
 * presenter when a result arrives, while the row renderers keep the presenter that existed when
 * the adapter was first built.
 */
package es.bridavia.tienda.modules.checkout.fragment

import android.os.Build
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.g1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.d0_2
import app.sections.SectionAccessibilityDelegate
import app.adapters.RendererAdapter
import cart.SummaryRenderable
import checkout.CheckoutAddPhoneRenderable
import checkout.CheckoutDeliveryModel
import checkout.CheckoutPaymentMethodRenderable
import checkout.CheckoutPhoneRenderable
import checkout.CheckoutSpacerRenderable
import com.bumptech.glide.f_2
import com.bumptech.glide.h_2
import app.contracts.AddPaymentContracts
import app.contracts.DeliveryActivityContract
import app.contracts.NavigationContract
import app.contracts.PaymentAuthenticationResultContract
import app.contracts.PaymentFlowContract
import di.CheckoutPresenter2FactoryImpl
import di.CheckoutPresenterFactoryImpl
import app.reporting.ErrorReporter2
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.ChatSource
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.view.dialogs.modaldialog.WhChangedDialogType
import es.bridavia.tienda.databinding.FragmentCheckoutBinding
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.modules.checkout.CheckoutPresenter
import es.bridavia.tienda.modules.checkout.CheckoutPresenter2
import es.bridavia.tienda.modules.checkout.CheckoutView
import es.bridavia.tienda.modules.checkout.renderers.CheckoutAddPhoneRenderer
import es.bridavia.tienda.modules.checkout.renderers.CheckoutDeliveryRenderer
import es.bridavia.tienda.modules.checkout.renderers.CheckoutPaymentMethodRenderer
import es.bridavia.tienda.modules.checkout.renderers.CheckoutPhoneRenderer
import es.bridavia.tienda.modules.checkout.renderers.CheckoutSummaryRenderer
import es.bridavia.tienda.modules.checkout.renderers.CheckoutTokenAndAuthnHeaderRenderer
import es.bridavia.tienda.repository.checkout.CheckoutRepository
import factories.CheckoutPresenterFactory
import app.listeners.InjectableCheckoutFragment
import app.imageview.ImageLoader
import javax.inject.Inject
import state.ExperimentState as FullBaseView
import rendering.RendererRegistry
import scheduling.DelayedActions
import session.SessionManager
import app.ui.misc.VowelLinkSpan
import tracking.Tracker
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.model.delivery.Slot
import app.price.PriceSpanFormatter
import app.dialogs.SlotNotAvailableDialog
import es.bridavia.tienda.common.contracts.DeliveryContract
import es.bridavia.tienda.model.delivery.BlinkingProductsInfo
import es.bridavia.tienda.model.delivery.DeliveryInfo
import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.model.payment.PaymentMethodContext

class CheckoutFragment : InjectableCheckoutFragment<CheckoutPresenter, CheckoutView, FragmentCheckoutBinding>(), CheckoutView {

	@Inject
	lateinit var factory: CheckoutPresenterFactory

	@Inject
	lateinit var tracker: Tracker

	@Inject
	lateinit var imageLoader: ImageLoader

	private var paymentMethodLauncher: ActivityResultLauncher<*>? = null
	/**
	 * phoneLauncher and checkoutLauncher are only assigned in setupViews; before that, openPhone
	 * and openDelivery see null and launch nothing.
	 */
	private var phoneLauncher: ActivityResultLauncher<*>? = null
	private var checkoutLauncher: ActivityResultLauncher<*>? = null

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCheckoutBinding =
		FragmentCheckoutBinding::inflate

	val authenticationLauncher = h_2.J(this, PaymentAuthenticationResultContract(0, {
		presenter.onAuthenticationSucceeded()
	}))

	private val authenticationRetryLauncher = h_2.J(this, PaymentAuthenticationResultContract(1, {
		presenter.onAuthenticationFailed()
	}))

	/**
	 * registerForActivityResult has to run before the fragment is created, and property
	 * initializers and the init block meet that. These callbacks use presenter only when a result
	 * is delivered, after onAttachReady has assigned it.
	 */
	private val paymentAuthorizationLauncher = registerForActivityResult(g1_2(6)) {
		presenter.onPaymentAuthorizationResult(it)
	}

	private val editPaymentMethodLauncher = registerForActivityResult(PaymentFlowContract(0)) {
		presenter.onEditPaymentMethodResult(it)
	}

	private val paymentValidationLauncher = registerForActivityResult(PaymentFlowContract(5)) {
		presenter.onPaymentValidationResult(it)
	}

	/** Where the checkout presenters start the payment authentication of the checkout (PaymentAuthenticationActivity). */
	lateinit var primaryViewModel: ActivityResultLauncher<Any?>

	init {
		primaryViewModel = registerForActivityResult(PaymentFlowContract(4)) {
			presenter.onPaymentRetryResult(it)
		}
	}

	/** Where CheckoutPresenter2 has a payment method picked for a checkout that has none. */
	@JvmField val confirmLauncher: ActivityResultLauncher<Any?> = paymentValidationLauncher as ActivityResultLauncher<Any?>

	/**
	 * Built on first use and then kept for the fragment instance, so a later setupViews for a new
	 * view reuses it. The bound references such as presenter::onChangeDeliveryButtonClicked
	 * capture the presenter instance at that moment, so a presenter assigned afterwards does not
	 * reach these renderers. Each row's class selects its renderer from the registry below.
	 */
	private val rvAdapter: RendererAdapter by lazy {
		val deliveryRenderer = CheckoutDeliveryRenderer(presenter::onChangeDeliveryButtonClicked)
		val phoneRenderer = CheckoutAddPhoneRenderer(presenter::onChangePhoneButtonClicked)
		// The add-phone row and the existing-phone row both route to the same presenter handler.
		val checkoutPhoneRenderer = CheckoutPhoneRenderer(presenter::onChangePhoneButtonClicked)
		val paymentMethodRenderer =
			CheckoutPaymentMethodRenderer(imageLoader, presenter::onChangePaymentMethodButtonClicked)
		val summaryRenderer = CheckoutSummaryRenderer()

		val registry = RendererRegistry(14).apply {
			add(CheckoutSpacerRenderable::class.java, CheckoutTokenAndAuthnHeaderRenderer())
			add(CheckoutDeliveryModel::class.java, deliveryRenderer)
			add(CheckoutAddPhoneRenderable::class.java, phoneRenderer)
			add(CheckoutPhoneRenderable::class.java, checkoutPhoneRenderer)
			add(CheckoutPaymentMethodRenderable::class.java, paymentMethodRenderer)
			add(SummaryRenderable::class.java, summaryRenderer)
		}

		RendererAdapter(registry)
	}

	/**
	 * Hides the list and the summary controls on top of the base reload view; hideReloadView makes
	 * both visible again.
	 */
	override fun showReloadView() {
		super<InjectableCheckoutFragment>.showReloadView()
		binding.recyclerView.visibility = View.GONE
		binding.summaryControls.visibility = View.GONE
	}

	override fun showWarehouseChangedDialog() {
		f_2.p0(requireContext(), childFragmentManager, WhChangedDialogType.CART)
	}

	/** The checkout holds products the warehouse no longer publishes: the cart changed dialog. */
	fun showUnpublishedProducts() = showWarehouseChangedDialog()

	/** A checkout request failed: the confirm button takes taps again. */
	fun onCheckoutError() {
		binding.btnPaymentAuthorization.stopLoading()
	}

	override fun onAttachReady() {
		// Reads the same keys the activity takes from its intent, checkout and
		// checkout_autoconfirm, but from the fragment arguments. Unlike the activity, a missing
		// checkout throws here: error() raises IllegalStateException on API 33 and up, and casting
		// null fails on older releases.
		val arguments = requireArguments()
		val checkout =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				arguments.getSerializable("checkout", Checkout::class.java) ?: run {
					error("Required value was null.")
				}
			} else {
				@Suppress("DEPRECATION")
				arguments.getSerializable("checkout") as Checkout
			}

		// getBoolean yields false when the key is absent.
		val autoConfirm = arguments.getBoolean("checkout_autoconfirm")

		val presenterFactories = factory
		// A checkout with a payment method gets CheckoutPresenter and one without gets
		// CheckoutPresenter2. Both take the same seven arguments, each pulled from its own
		// factory's component. The casts to the Impl classes throw ClassCastException if the
		// injected factory holds another implementation.
		presenter = when (checkout.hasPaymentMethod()) {
			true -> {
				val component = (presenterFactories.presenterFactory as CheckoutPresenterFactoryImpl).holder.component
				CheckoutPresenter(
					checkout,
					autoConfirm,
					component.cartManagerProvider.get() as CartDependencies,
					component.checkoutRepositoryProvider.get() as CheckoutRepository,
					component.sessionManagerProvider.get() as SessionManager,
					component.errorReporterProvider.get() as ErrorReporter2,
					component.presenterDependenciesProvider.get() as PresenterDependencies
				)
			}
			false -> {
				val component = (presenterFactories.presenter2Factory as CheckoutPresenter2FactoryImpl).holder.component
				CheckoutPresenter2(
					checkout,
					autoConfirm,
					component.cartManagerProvider.get() as CartDependencies,
					component.checkoutRepositoryProvider.get() as CheckoutRepository,
					component.sessionManagerProvider.get() as SessionManager,
					component.errorReporterProvider.get() as ErrorReporter2,
					component.presenterDependenciesProvider.get() as PresenterDependencies
				)
			}
		}
	}

	override fun setupViews() {
		binding.recyclerView.apply {
			setHasFixedSize(true)
			setAccessibilityDelegateCompat(SectionAccessibilityDelegate(this))
			layoutManager = LinearLayoutManager(context)
			adapter = rvAdapter
		}

		binding.btnPaymentAuthorization.setOnClickListener {
			presenter.onCheckoutButtonClicked()
		}

		binding.recyclerView.addOnScrollListener(d0_2(this, 3))

		val formatTermsAndConditions =
			getString(R.string.summary_terms_and_conditions_and_privacy_policy_acceptance)
		val termsAndConditionsLabel = getString(R.string.terms_and_conditions)
		val privacyPolicyLabel = getString(R.string.privacy_policy)
		val termsLinks = FullBaseView(
			formatTermsAndConditions,
			termsAndConditionsLabel,
			privacyPolicyLabel,
			this
		)

		binding.tvTermsAndConditions.apply {
			val fullString =
				String.format(formatTermsAndConditions, termsAndConditionsLabel, privacyPolicyLabel)
			val ssb = SpannableStringBuilder(fullString)
			ssb.setSpan(
				VowelLinkSpan(termsLinks, 1),
				fullString.indexOf(termsAndConditionsLabel),
				fullString.indexOf(termsAndConditionsLabel) + termsAndConditionsLabel.length,
				0
			)
			ssb.setSpan(
				VowelLinkSpan(termsLinks, 0),
				fullString.indexOf(privacyPolicyLabel),
				fullString.indexOf(privacyPolicyLabel) + privacyPolicyLabel.length,
				0
			)
			text = ssb
			// LinkMovementMethod makes the TextView hand taps to clickable spans in its text;
			// without it the spans are only drawn.
			movementMethod = LinkMovementMethod.getInstance()
		}

		h_2.O(this, "WarehouseChangedDialog", {
			presenter.onWarehouseChangedConfirmation()
		}, null, 4)
		h_2.N(this, "DuplicateOrderDialog", {
			presenter.onCreateDuplicatedOrder()
		}, {
			presenter.onDiscardDuplicatedOrder()
		})

		// The string SlotNotAvailableDialog is also the tag that showSlotNotAvailable shows and
		// looks up its dialog under.
		h_2.O(this, "SlotNotAvailableDialog", {
			presenter.onSlotNotAvailableConfirmed()
		}, null, 4)
		paymentMethodLauncher = h_2.J(this, NavigationContract(presenter::onPaymentMethodSelected))
		h_2.J(this, AddPaymentContracts(0, {
			presenter.onPaymentMethodAdded()
		}))
		// presenter::onPhoneUpdated is a bound reference and so holds the presenter present now,
		// whereas the lambdas around it read presenter each time they run.
		phoneLauncher =
			h_2.J(this, AddPaymentContracts(1, presenter::onPhoneUpdated))
		checkoutLauncher = h_2.J(this, DeliveryActivityContract({
			presenter.onDeliveryChangeCancelled()
		}, { address: Address, slot: Slot ->
			presenter.onSlotSelected(address, slot)
		}))
		super.setupViews()
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_help, menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.action_help) {
			// presenter.view is cast to CheckoutFragment, so the help action requires the
			// presenter's view to be this fragment type. With no view attached, the tap does
			// nothing. Either way the method returns the base class result.
			val checkoutView = presenter.view
			if (checkoutView != null) {
				val fragment = checkoutView as CheckoutFragment
				val helpClickGuard = fragment.clickDebouncer
				// Ignore repeated taps until the guard is released 700 ms later
				if (!helpClickGuard.locked) {
					// The lock is set before the dialog is shown and is only released by the
					// delayed action below, so taps in between open nothing.
					helpClickGuard.locked = true
					f_2.j0(ChatSource.PENDING_ORDER).show(
						fragment.parentFragmentManager,
						"es.bridavia.tienda.modules.customersupport.fragment.a"
					)
					DelayedActions.runDelayed(helpClickGuard, helpClickGuard.pendingJobs, 700L)
				}
			}
		}
		return super.onOptionsItemSelected(item)
	}

	// What CheckoutPresenter asks of the screen.

	/** The Bizum or card challenge failed: the failed payment dialog. */
	fun showBizumChallengeFailed() {
		paymentFailed()
	}

	/** The double-tap guard of the help button. */
	val clickDebouncer get() = doubleTapBlocker

	/** Writes the summary's amounts. */
	val priceFormatter: PriceSpanFormatter by lazy { PriceSpanFormatter(resources) }

	/** Shows the checkout's rows. */
	fun showCheckout(rows: List<Any>) {
		// If setupViews has not run yet, reading rvAdapter here builds it, binding the renderers
		// to the presenter current at that point.
		rvAdapter.setItems(rows)
	}

	/** Picks another payment method for the checkout. */
	fun openPaymentMethods(checkout: Checkout) {
		// The pick comes back through editPaymentMethodLauncher's callback to
		// onEditPaymentMethodResult.
		editPaymentMethodLauncher.launch(PaymentMethodContext.Checkout(checkout))
	}

	/** Asks for the phone the order is delivered with. */
	fun openPhone(phone: Phone?) {
		(phoneLauncher as ActivityResultLauncher<Phone?>?)?.launch(phone)
	}

	/** Picks the delivery address and slot. */
	fun openDelivery(checkout: Checkout) {
		(checkoutLauncher as ActivityResultLauncher<DeliveryContract.Values>?)?.launch(
			DeliveryContract.Values(
				DeliveryInfo(checkout.slotSize, checkout.slot, checkout.address),
				BlinkingProductsInfo(checkout.cart.orderLineList, checkout.cart.id, checkout.id, BlinkingProductsInfo.Origin.CHECKOUT),
				checkout
			)
		)
	}

	/** The slot picked is no longer available. */
	fun showSlotNotAvailable() {
		// Returns early while a dialog under this tag is still held by childFragmentManager, so
		// repeated calls show at most one.
		if (childFragmentManager.findFragmentByTag("SlotNotAvailableDialog") != null) return
		SlotNotAvailableDialog().apply {
			arguments = com.android.volley.toolbox.f_2.f(
				R.drawable.img_default_alert, null, getString(R.string.slot_not_available_order_dialog_title),
				getString(R.string.slot_not_available_order_dialog_content), getString(R.string.confirmation_understood),
				null, false, false, 325
			)
		}.show(childFragmentManager, "SlotNotAvailableDialog")
	}

	override fun hideReloadView() {
		super<InjectableCheckoutFragment>.hideReloadView()
		binding.recyclerView.visibility = View.VISIBLE
		binding.summaryControls.visibility = View.VISIBLE
	}
}
