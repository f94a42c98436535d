/*
 * Builds a payment-method picker. The fragment arguments supply a payment method, an operative and
 * an order id for the presenter, and the list rows are drawn by binders chosen by view type.
 * Tapping a card posts a selection event and ends the host activity with that method as its
 * result. The two action rows open the add-payment flow or the Bizum intent through result
 * launchers, behind a shared click guard.
 */
package es.bridavia.tienda.modules.payments.fragment

import actions.ResetRunnable
import adapters.DetailAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import binders.ActionBinder
import binders.CreditCardBinder
import clicks.ClickGuard
import contracts.ResultCallbackAdapter
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.common.result.ResultHandler
import es.bridavia.tienda.common.result.ResultUtils
import es.bridavia.tienda.databinding.FragmentPaymentMethodPickerBinding
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.modules.payments.AddPaymentMethodFlow
import es.bridavia.tienda.modules.payments.PaymentMethodPickerPresenter
import es.bridavia.tienda.modules.payments.PaymentMethodPickerView
import es.bridavia.tienda.repository.profile.TokenizationOperative
import events.PaymentMethodSelectedEvent
import fragments.BaseFragment
import fragments.ResultCallback
import fragments.getOperative
import fragments.getPaymentMethod
import injection.PaymentMethodPickerFactory
import intents.IntentFactory
import items.PaymentMethodsHeader
import items.SectionTitle
import launchers.registerForResult

class PaymentMethodPickerNewFragment :
  BaseFragment<PaymentMethodPickerPresenter, PaymentMethodPickerView, FragmentPaymentMethodPickerBinding>(),
  PaymentMethodPickerView {

  /**
   * Must be set before createPresenter runs, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var factory: PaymentMethodPickerFactory
  lateinit var detailAdapter: DetailAdapter
  /**
   * Assigned in setUpViews, so launching before then throws.
   */
  lateinit var addPaymentLauncher: ActivityResultLauncher<Intent>
  lateinit var payWithBizumLauncher: ActivityResultLauncher<Intent>

  override val bindingInflater = FragmentPaymentMethodPickerBinding::inflate

  /**
   * requireArguments throws if the fragment was created without an arguments bundle.
   */
  override fun createPresenter() {
    presenter = PaymentMethodPickerPresenter(
      paymentMethod = getPaymentMethodFromArguments(),
      operative = getOperativeFromArguments(),
      orderId = getOrderIdFromArguments(),
      profileRepository = factory.appComponent.paymentComponent.profileRepositoryProvider.get(),
      viewModelBase = factory.appComponent.paymentComponent.viewModelBaseProvider.get()
    )
  }

  override fun setUpViews() {
    setupToolbarBack(binding.toolbarBinding.toolbar as Toolbar, R.string.payment_method_picker_title_checkout)

    // If two binders report the same viewType, associateBy keeps only the last one.
    val viewBinders = listOf(
      CreditCardBinder({ paymentMethod: PaymentMethod ->
        presenter.store.dispatcher.post(PaymentMethodSelectedEvent(paymentMethod, false))
        (presenter.view as PaymentMethodPickerNewFragment?)?.onBackResult(
          PaymentMethodPickerResult.ClickedPaymentMethodResult(paymentMethod)
        )
      }, 0),
      ActionBinder(0) {
        (presenter.view as PaymentMethodPickerNewFragment?)?.let { view ->
          view.onClickPaymentButton(view.clickGuard)
        }
      },
      ActionBinder(1) {
        (presenter.view as PaymentMethodPickerNewFragment?)?.let { view ->
          view.onClickBizumButton(view.clickGuard)
        }
      }
    )

    // The adapter resolves each binder by its view type
    detailAdapter = DetailAdapter(viewBinders.associateBy { it.viewType })

    val recyclerView = binding.recyclerView

    recyclerView.adapter = detailAdapter
    // Tells the RecyclerView that adapter updates never change its own size, so it can skip
    // relayout.
    recyclerView.setHasFixedSize(true)

    // The add flow's returned method goes to the presenter, which decides how the list changes.
    addPaymentLauncher = registerForResult(ResultCallbackAdapter({ paymentMethod: PaymentMethod ->
      presenter.onPaymentMethodAdded(paymentMethod)
    }, 0))

    registerForResult(ResultCallbackAdapter({ paymentMethod: PaymentMethod ->
      presenter.onPaymentMethodAdded(paymentMethod)
    }, 1))

    // AndroidX requires result launchers to be registered before the fragment is started, so these
    // registrations cannot move to a click handler.
    payWithBizumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(0))
  }

  /**
   * Rows are ordered header, then the given items, then the section title, e.g. two cards give
   * [header, card1, card2, title].
   */
  fun showPaymentMethods(list: List<Any>) {
    val items = listOf(PaymentMethodsHeader()) + list
    val title = getString(R.string.payment_method_picker_default_payment_section)
    detailAdapter.submitList(items + SectionTitle(title))
  }

  /**
   * API 33 and later use the typed getter; older versions cast the serializable, and either path
   * throws if the argument is absent.
   */
  private fun getPaymentMethodFromArguments(): PaymentMethod {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requireNotNull(requireArguments().getPaymentMethod())
    } else {
      requireArguments().getSerializable("arg.PAYMENT_METHOD") as PaymentMethod
    }
  }

  private fun getOperativeFromArguments(): TokenizationOperative {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requireNotNull(requireArguments().getOperative())
    } else {
      requireArguments().getSerializable("arg.OPERATIVE") as TokenizationOperative
    }
  }

  /**
   * getInt yields 0 when "arg.ORDER_ID" is missing.
   */
  private fun getOrderIdFromArguments(): Int {
    return requireArguments().getInt("arg.ORDER_ID")
  }

  /**
   * Does nothing if the fragment is no longer attached to an activity.
   */
  private fun onBackResult(result: PaymentMethodPickerResult) {
    val intent = Intent()
    intent.putExtra("extra.RESULT", result)

    activity?.setResult(Activity.RESULT_OK, intent)
    activity?.finish()
  }

  /**
   * The first tap locks the guard, and later taps return early until the reset posted 700 ms later
   * runs.
   */
  private fun onClickPaymentButton(clickGuard: ClickGuard) {
    if (clickGuard.lock) {
      return
    }

    clickGuard.lock = true

    context?.let {
      val intent = IntentFactory.createIntent(it, AddPaymentMethodFlow.Default(presenter.orderId))
      addPaymentLauncher.launch(intent)
    }
    // Posted even when context is null, so the guard still unlocks after a tap that launched
    // nothing.
    ResultUtils.postDelayed(clickGuard.handler as ResultHandler, 700L, ResetRunnable(clickGuard, 3))
  }

  /**
   * Shares the guard with the add-payment button, so a tap on either blocks both until the reset.
   */
  private fun onClickBizumButton(clickGuard: ClickGuard) {
    if (clickGuard.lock) {
      return
    }

    clickGuard.lock = true

    payWithBizumLauncher.launch(presenter.bizumIntent)
    ResultUtils.postDelayed(clickGuard.handler as ResultHandler, 700L, ResetRunnable(clickGuard, 3))
  }
}
