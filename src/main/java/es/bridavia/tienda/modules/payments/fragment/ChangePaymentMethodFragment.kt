/*
 * Runs the screen for picking a payment method. onAttachReady builds the presenter from the
 * PaymentMethodContext argument. setupViews then wires a multi-type list whose row taps call back
 * into the presenter. The presenter fills that list through showPaymentMethods and
 * addAddPaymentMethodItem. It ends the screen either by returning the chosen method to the calling
 * activity or by launching the flow that picks a payment method type.
 */
package es.bridavia.tienda.modules.payments.fragment

import app.sections.SectionAccessibilityDelegate
import app.shoppinglist.ui.FragmentResultListener
import adapter.AddNewElementAdapterDelegate
import adapter.PaymentMethodAdapter
import adapter.SectionTitleAdapterDelegate
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import app.contracts.PaymentFlowContract
import app.reporting.ErrorReporter2 as CrashReportingTool
import app.di.ComponentRefL0
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentChangePaymentMethodBinding
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.modules.payments.ChangePaymentMethodPresenter
import es.bridavia.tienda.modules.payments.ChangePaymentMethodView
import es.bridavia.tienda.repository.profile.ChangePaymentMethodRepositoryImpl
import app.fragments.hilt.ChangePaymentMethodBaseFragment
import app.imageview.ImageLoader
import app.payment.serializers.ItemAddNewItem
import app.payment.serializers.ItemCardSectionTitle
import javax.inject.Inject
import multitype.MultiTypeAdapter
import scheduling.DelayedActions

class ChangePaymentMethodFragment :
    ChangePaymentMethodBaseFragment<ChangePaymentMethodPresenter, ChangePaymentMethodView, FragmentChangePaymentMethodBinding>(), ChangePaymentMethodView {

  @Inject lateinit var factory: ComponentRefL0
  @Inject lateinit var imageLoader: ImageLoader
  @Inject lateinit var crashReportingTool: CrashReportingTool
  override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentChangePaymentMethodBinding = ChangePaymentMethodBindingInflater

  /**
   * Assigned in setupViews. Both list-filling methods throw if they are called before it is
   * assigned.
   */
  private lateinit var detailAdapter: MultiTypeAdapter
  /**
   * Also assigned in setupViews, so launchPaymentMethodActivity depends on setupViews having run.
   */
  private lateinit var selectPaymentMethodTypeLauncher: ActivityResultLauncher<Any?>

  override fun onAttachReady() {
    val bundle = requireArguments()
    // The typed getSerializable overload only exists from API 33 on
    val paymentMethodContext = if (Build.VERSION.SDK_INT >= 33) {
      // A missing context argument throws here instead of reaching the presenter.
      requireNotNull(bundle.getSerializable("arg.PAYMENT_METHOD_CONTEXT", PaymentMethodContext::class.java))
    } else {
      bundle.getSerializable("arg.PAYMENT_METHOD_CONTEXT") as PaymentMethodContext
    }
    val appComponent = factory.component.appComponent
    // The repository and dependencies are cast to concrete types, so a provider of another type
    // fails with a ClassCastException.
    presenter = ChangePaymentMethodPresenter(
        paymentMethodContext,
        appComponent.changePaymentMethodRepositoryProvider.get() as ChangePaymentMethodRepositoryImpl,
        appComponent.presenterDependenciesProvider.get() as PresenterDependencies
    )
  }

  override fun setupViews() {
    // A tap on a payment method row goes straight to the presenter's selection handler.
    val paymentMethodDelegate = PaymentMethodAdapter(
        presenter::onPaymentMethodSelected,
        imageLoader,
        crashReportingTool,
        0
    )
    val addNewDelegate = AddNewElementAdapterDelegate(presenter::onAddNewPaymentMethodButtonClicked)
    val cardSectionTitle = SectionTitleAdapterDelegate()
    // The adapter gets one delegate for each item kind: payment methods, the add-new entry and
    // section titles.
    detailAdapter = MultiTypeAdapter(
        listOf(paymentMethodDelegate, addNewDelegate, cardSectionTitle)
    )

    binding.recyclerView.adapter = detailAdapter
    // The list's size does not depend on its contents, so submitted changes do not trigger a new
    // layout of the list itself.
    binding.recyclerView.setHasFixedSize(true)
    binding.recyclerView.setAccessibilityDelegateCompat(SectionAccessibilityDelegate(binding.recyclerView))

    selectPaymentMethodTypeLauncher =
        registerForActivityResult(
            PaymentFlowContract(5),
            FragmentResultListener(this, 13)
        )

      setupToolbarBack(binding.layoutToolbar.toolbar, R.string.change_payment_method_header_title)
  }

  fun addAddPaymentMethodItem() {
    // Appends to whatever is already shown, so a list of 3 items becomes 4. Calling this twice
    // adds two add-new entries.
    detailAdapter.submitList(
        detailAdapter.currentList +
            ItemAddNewItem(getString(R.string.change_payment_method_add_payment_method))
    )
  }

  fun showPaymentMethods(paymentMethods: ArrayList<Any>) {
    detailAdapter.submitList(
        buildList {
            // The title always comes first, so 2 methods give 3 items. This replaces the whole
            // list, so an add-new entry appended earlier disappears unless it is appended again.
            add(ItemCardSectionTitle(getString(R.string.change_payment_method_small_title)))
            addAll(paymentMethods)
        }
    )
  }

  fun closeWithPaymentMethod(paymentMethod: PaymentMethod) {
    val changed = ChangePaymentMethodResult.Changed(paymentMethod)
    val intent = Intent()
    // The result type is Serializable, so it travels as an extra under "extra.RESULT" for the
    // caller to read.
    intent.putExtra("extra.RESULT", changed)
    requireActivity().setResult(Activity.RESULT_OK, intent)
    requireActivity().finish()
  }

  fun launchPaymentMethodActivity(context: PaymentMethodContext) {
    // Ignores repeated taps until the guard is released 700 ms later
    val guard = clickGuard
    if (!guard.locked) {
      guard.locked = true
      // The null second argument means the activity is launched without extra launch options.
      selectPaymentMethodTypeLauncher.launch(context, null)
      DelayedActions.postDelayed(guard, guard.pendingJobs, 700L)
    }
  }
}
