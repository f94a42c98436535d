/*
 * Lets the user choose which kind of payment method to add, a card or Bizum. onAttachReady builds
 * a SelectPaymentMethodTypePresenter from the PaymentMethodContext argument and two providers of
 * the injected factory's singleton component. configureView then sets up the toolbar, the two
 * option rows and the result launchers, and each of these reports back to that presenter. The
 * screen closes through finishWithResult, directly or via finishWithAuthentication, and returns a
 * ChangePaymentMethodResult to the host activity with RESULT_OK.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.bumptech.glide.h_2
import app.contracts.PaymentFlowContract
import contracts.PaymentMethodResultCallback
import app.di.SelectPaymentMethodTypeFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentSelectPaymentMethodBinding
import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.modules.payments.SelectPaymentMethodTypePresenter
import es.bridavia.tienda.modules.payments.SelectPaymentMethodTypeView
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationWebViewService
import app.fragments.hilt.SelectPaymentMethodTypeBaseFragment
import javax.inject.Inject

class SelectPaymentMethodTypeFragment :
    SelectPaymentMethodTypeBaseFragment<SelectPaymentMethodTypePresenter, SelectPaymentMethodTypeView, FragmentSelectPaymentMethodBinding>(),
    SelectPaymentMethodTypeView {

    companion object {
        private const val ARG_PAYMENT_METHOD_CONTEXT = "arg.PAYMENT_METHOD_CONTEXT"
        const val NO_FLAGS = 0
    }

    @Inject
    lateinit var factory: SelectPaymentMethodTypeFactory

    /**
     * Both launchers are star-projected, so launching them needs an unchecked cast. They are
     * lateinit and exist only once configureView has run.
     */
    lateinit var creditCardLauncher: ActivityResultLauncher<*>
    lateinit var resultLauncher: ActivityResultLauncher<*>

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentSelectPaymentMethodBinding =
        FragmentSelectPaymentMethodBinding::inflate

    override fun onAttachReady() {
        val bundle = requireArguments()
        // On API 33 and later a missing context yields null, and the `?: return` leaves presenter
        // unassigned. Below 33 the !! throws NullPointerException first, so the early return
        // applies only to the newer path.
        val input = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(ARG_PAYMENT_METHOD_CONTEXT, PaymentMethodContext::class.java)
        } else {
            bundle.getSerializable(ARG_PAYMENT_METHOD_CONTEXT)!! as PaymentMethodContext
        }
            ?: return

        val singletonComponent = factory.component.singletonComponent
        presenter = SelectPaymentMethodTypePresenter(
            input,
            singletonComponent.paymentTokenDataSourceProvider.get(),
            singletonComponent.presenterDependenciesProvider.get()
        )
    }

    override fun configureView() {
        setupToolbarBack(binding.layoutToolbar.toolbar, R.string.add_payment_method_card_title)

        setupActions()
        setupCreditCardLauncher()
        setupResultLauncher()
    }

    private fun setupResultLauncher() {
        // The change-to-Bizum flow goes through PaymentFlowContract(1), and whatever it returns is
        // handed to onPaymentFlowResult.
        resultLauncher = registerForActivityResult(PaymentFlowContract(1)) { result ->
            presenter.onPaymentFlowResult(result)
        }
    }

    private fun setupCreditCardLauncher() {
        // The bound reference captures the presenter assigned in onAttachReady, so card changes
        // reported through this launcher reach that instance.
        creditCardLauncher = h_2.J(
            this,
            PaymentMethodResultCallback(presenter::onCreditCardChanged)
        )
    }

    private fun setupActions() {
        binding.cvCreditCard.ivIcon.setImageResource(R.drawable.ic_payment_method_card_type)
        binding.cvCreditCard.tvName.setText(R.string.payment_method_type_card)
        binding.cvBizum.ivIcon.setImageResource(R.drawable.selector_bizum_icon_payment_type)
        binding.cvBizum.tvName.setText(R.string.payment_method_type_bizum)
        binding.cvCreditCard.root.setOnClickListener { presenter.onAddCreditCardOptionClicked() }
        binding.cvBizum.root.setOnClickListener { presenter.onAddBizumOptionClicked() }
    }

    fun finishWithResult(result: ChangePaymentMethodResult) {
        PaymentAuthenticationWebViewService.closeCustomTab(requireContext())

        // Every outcome goes back under RESULT_OK in "extra.RESULT", and the caller tells them
        // apart by the ChangePaymentMethodResult value. requireActivity throws if the fragment is
        // no longer attached.
        Intent().apply {
            putExtra("extra.RESULT", result)
            requireActivity().setResult(Activity.RESULT_OK, this)
            requireActivity().finish()
        }
    }

    /**
     * Starts the add-card intent its caller builds (the card option's flow); a card added comes back
     * as "extra.PAYMENT_METHOD_RESULT" and goes to the presenter.
     */
    val addPaymentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.isSuccess) {
                // The safe cast turns a missing extra, or one of another type, into null, and in
                // that case the presenter is not called.
                @Suppress("DEPRECATION")
                (result.data?.getSerializableExtra("extra.PAYMENT_METHOD_RESULT") as? es.bridavia.tienda.model.profile.PaymentMethod)
                    ?.let { presenter.onCreditCardChanged(it) }
            }
        }

    /** Opens the change-to-Bizum screen for the context (its result comes back to the presenter). */
    fun launchChangeToBizum(context: PaymentMethodContext) {
        // Throws UninitializedPropertyAccessException if called before configureView. The context
        // is passed as the input of PaymentFlowContract.
        @Suppress("UNCHECKED_CAST")
        (resultLauncher as ActivityResultLauncher<Any?>).launch(context)
    }

    /** The change-to-Bizum launcher, under the name the option's click listener uses. */
    @Suppress("UNCHECKED_CAST")
    val changeToBizumLauncher: ActivityResultLauncher<Any?>
        get() = resultLauncher as ActivityResultLauncher<Any?>

    /**
     * Wrapping the context in Added(AuthenticationRequired(...)) lets the caller read it from the
     * same "extra.RESULT" as any other outcome.
     */
    fun finishWithAuthentication(authenticationContext: AuthenticationContext) {
        finishWithResult(
            ChangePaymentMethodResult.Added(
                PaymentMethodAdditionResult.AuthenticationRequired(authenticationContext)
            )
        )
    }
}
