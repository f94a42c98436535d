/*
 * Runs the screen for adding a payment method. onAttachReady reads an AddPaymentMethodFlow from
 * the arguments, builds the matching repository for that flow variant and creates the presenter
 * with providers from the app component. The TPV callback then forwards card registration outcomes
 * to that presenter. The callbacks and showReloadView use the presenter, so they depend on
 * onAttachReady having assigned it first.
 */
package es.bridavia.tienda.modules.payments.fragment

import es.welnoria.security.tpv.core.model.ln.entities.ErrorResponse
import es.welnoria.security.tpv.core.model.ln.entities.TpvError
import es.welnoria.security.tpv.core.presenter.core.TpvCallback

import app.shoppinglist.ui.FragmentResultListener
import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.g1_2
import callbacks.BackPressedListener
import app.reporting.ErrorReporter2 as CrashReportingTool
import databinding.ReloadViewBinding
import app.di.ComponentRefK0
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentAddPaymentMethodBinding
import es.bridavia.tienda.model.payment.AddPaymentMethodFlow
import es.bridavia.tienda.modules.payments.AddPaymentMethodPresenter
import es.bridavia.tienda.modules.payments.AddPaymentMethodView
import es.bridavia.tienda.repository.profile.AddPaymentMethodRepository
import es.bridavia.tienda.repository.profile.AddPaymentMethodRepositoryImpl
import es.bridavia.tienda.repository.profile.AddPaymentMethodTokenAuthnRepositoryImpl
import app.fragments.hilt.AddPaymentMethodBaseFragment
import shoppinglists.ShoppingListsInflateListener
import javax.inject.Inject
import app.di3.RepositoryDependencies

class AddPaymentMethodFragment :
    AddPaymentMethodBaseFragment<AddPaymentMethodPresenter, AddPaymentMethodView, FragmentAddPaymentMethodBinding>(),
    AddPaymentMethodView {

  @Inject
  lateinit var factory: ComponentRefK0

  @Inject
  lateinit var repositoryFactory: RepositoryDependencies

  /**
   * Read only by showReloadView, which skips the toolbar setup while this is still null.
   */
  var reloadViewBinding: ReloadViewBinding? = null

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddPaymentMethodBinding = { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
    FragmentAddPaymentMethodBinding.inflate(inflater, parent, attachToParent)
  }

  val onBackHandler = BackPressedListener(this, 6)

  @JvmField val resultLauncher = registerForActivityResult(
    g1_2(6),
    FragmentResultListener(this, 12)
  )

  override fun setupViews() {
    // The listener is attached here so it is already in place when the reload view gets inflated
    // later.
    binding.reloadView.setOnInflateListener(ShoppingListsInflateListener(this, 2))
  }

  override fun onAttachReady() {
    val bundle = requireArguments()
    // The typed getSerializable overload only exists from API 33 on
    val flow = if (Build.VERSION.SDK_INT >= 33) {
      // A missing "arg.FLOW" argument fails fast here with an exception instead of leaving the
      // screen without a flow.
      requireNotNull(bundle.getSerializable("arg.FLOW", AddPaymentMethodFlow::class.java))
    } else {
      // On older APIs a missing argument is a null cast to a non-null type, so it also throws at
      // once.
      bundle.getSerializable("arg.FLOW") as AddPaymentMethodFlow
    }
    // Both flow variants are matched by type with no else branch, so a new flow variant needs its
    // own repository branch here. Both branches share the same endpoints and token store and
    // differ only in what the flow carries.
    val repository: AddPaymentMethodRepository = when (flow) {
      is AddPaymentMethodFlow.Default -> AddPaymentMethodRepositoryImpl(flow.tokenizationOperative, repositoryFactory.endpoints, repositoryFactory.tokenStore)
      is AddPaymentMethodFlow.TokenAndAuthn -> AddPaymentMethodTokenAuthnRepositoryImpl(flow.checkout, repositoryFactory.endpoints, repositoryFactory.tokenStore, flow.isCheckoutAutoConfirm)
    }
    val appComponent = factory.component.appComponent
    // Each provider result is cast to the expected type, so a provider bound to another type fails
    // here with a ClassCastException.
    presenter = AddPaymentMethodPresenter(
      flow,
      repository,
      appComponent.crashReportingToolProvider.get() as CrashReportingTool,
      appComponent.presenterDependenciesProvider.get() as PresenterDependencies
    )
  }

  /**
   * Told by the TPV module how the CECA card registration the presenter started ended: a card
   * tokenised (or a PUCE validated) closes the screen with the new default method, an error is
   * shown, a cancelled card form counts as the flow finished.
   */
  val cecaResultLauncher: TpvCallback = object : TpvCallback {
    // Initialisation success needs no action, because the presenter only reacts to the outcome of
    // the card operation.
    override fun onInitSuccess() {}

    override fun onInitFailed(tpvError: TpvError) {
      // A missing description is shown as an empty message rather than skipping the error.
      presenter.showError(tpvError.description ?: "")
    }

    override fun onCardValidationCompleted() {}

    override fun onCardValidationCanceled() {
      // Cancelling the card form ends the flow the same way a finished one does, with no error
      // shown.
      presenter.onCardFlowFinished()
    }

    override fun onCardTokenizationSuccess() {
      // The new card is not passed along. The presenter reloads the default method to learn what
      // was added.
      presenter.fetchDefaultPaymentMethod()
    }

    override fun onPUCEValidationSuccess(puce: String?) {
      // The puce value is ignored. Success is handled exactly like a card tokenisation.
      presenter.fetchDefaultPaymentMethod()
    }

    override fun onPaymentSuccess() {}

    override fun onTicketDigitalSuccess() {}

    override fun onError(requestCode: Int, message: String?, errorResponse: ErrorResponse?, token: String?) {
      // Only the message is used. The request code, error response and token are dropped.
      presenter.showError(message ?: "")
    }
  }

  fun closeWithCancel() {
    // Both calls do nothing when the fragment has no activity. The result carries no data intent.
    activity?.setResult(Activity.RESULT_CANCELED)
    activity?.finish()
  }

  override fun showReloadView() {
    // The base behaviour runs first. The toolbar on the reload layout then gets the back action
    // and the add-payment-method title.
    super<AddPaymentMethodBaseFragment>.showReloadView()
    reloadViewBinding?.let { setupToolbarBack(it.layoutToolbar.toolbar, R.string.add_payment_method) }
  }
}
