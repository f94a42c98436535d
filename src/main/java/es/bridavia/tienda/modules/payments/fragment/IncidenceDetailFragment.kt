/*
 * Shows a payment incidence: a list that mixes incidence reasons and payment methods, plus a retry
 * button. onAttachReady builds the PaymentMethodPresenter from the PaymentMethodContext argument,
 * and setupViews binds row clicks and the retry button to that presenter. As the
 * PaymentAuthenticationEvent view, the fragment also receives navigateToPaymentMethodPicker, which
 * starts the payment flow through activityLauncher. The flow's result comes back to
 * presenter.onPaymentMethodResult.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import app.adapter.MultiTypeAdapter
import app.binders.ItemTypeDelegate
import app.binders.PaymentMethodDelegate
import app.contracts.PaymentFlowContract
import app.di.IncidenceDetailFragmentFactory
import app.fragments.hilt.IncidenceDetailBaseFragment
import app.imageview.ImageLoader
import app.payment.serializers.ItemIncidenceReason
import scheduling.DelayedActions
import app.sections.SectionAccessibilityDelegate
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.databinding.FragmentIncidenceDetailBinding
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.modules.payments.PaymentAuthenticationEvent
import es.bridavia.tienda.modules.payments.PaymentMethodPresenter
import javax.inject.Inject

class IncidenceDetailFragment : IncidenceDetailBaseFragment<PaymentMethodPresenter, PaymentAuthenticationEvent, FragmentIncidenceDetailBinding>(), PaymentAuthenticationEvent {

    override fun onAttachReady() {
        val bundle = requireArguments()
        // A missing argument throws here, through checkNotNull on API 33 and up or through the
        // non-null cast below it.
        val paymentMethodContext: PaymentMethodContext = if (Build.VERSION.SDK_INT >= 33) {
            checkNotNull(bundle.getSerializable("arg.PAYMENT_METHOD_CONTEXT", PaymentMethodContext::class.java))
        } else {
            bundle.getSerializable("arg.PAYMENT_METHOD_CONTEXT") as PaymentMethodContext
        }

        val appComponent = factory.parent.appComponent
        presenter = PaymentMethodPresenter(
            paymentMethodContext,
            appComponent.orderRepositoryProvider.get(),
            appComponent.errorReporterProvider.get(),
            appComponent.presenterDependenciesProvider.get(),
        )
    }

    @Inject
    lateinit var factory: IncidenceDetailFragmentFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    lateinit var detailAdapter: MultiTypeAdapter

    /** The payment method row reports its problems here. */
    @Inject
    lateinit var errorReporter: app.reporting.ErrorReporter2

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIncidenceDetailBinding =
        FragmentIncidenceDetailBinding::inflate

    override fun setupViews() {
        val incidenceReasonsDelegate = ItemTypeDelegate(ItemIncidenceReason::class.java, 1)
        // The bound reference captures the presenter instance now, so presenter must already be
        // assigned when setupViews runs.
        val paymentMethodViewBinder = presenter::onPaymentMethodClicked
        val paymentMethodDelegate = PaymentMethodDelegate(imageLoader, paymentMethodViewBinder, errorReporter)
        detailAdapter = MultiTypeAdapter(
            listOf(incidenceReasonsDelegate, paymentMethodDelegate)
        )

        with(binding) {

            recyclerView.adapter = detailAdapter
            // Tells RecyclerView that adapter changes never resize the list itself, so it can skip
            // a full relayout on item updates.
            recyclerView.setHasFixedSize(true)
            recyclerView.setAccessibilityDelegateCompat(SectionAccessibilityDelegate(recyclerView))

            btnRetryPayment.setOnClickListener {
                // Passing activityLauncher lets a flow started by the presenter deliver its result
                // to the callback registered below.
                presenter.onRetryPaymentClicked(this@IncidenceDetailFragment, activityLauncher)
            }
            ViewExtensions.setupToolbarBack(
                this@IncidenceDetailFragment, layoutToolbar.thirdView as Toolbar, R.string.payment_picker_incidence_title
            )
        }
    }

    override fun navigateToPaymentMethodPicker(paymentMethodContext: PaymentMethodContext) {
        // Repeated clicks are ignored until the guard releases itself after 700 ms.
        val guard = clickGuard
        // Only a call made while the guard is unlocked launches; it locks before launching, so a
        // second tap that arrives before the flow opens is dropped.
        if (!guard.locked) {
            guard.locked = true
            activityLauncher.launch(paymentMethodContext)
            DelayedActions.postDelayed(guard, guard.pendingJobs, 700L)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, as registerForActivityResult requires it to happen before the fragment is
     * created.
     */
    private val activityLauncher: ActivityResultLauncher<Any?> = registerForActivityResult(
        PaymentFlowContract()
    ) { result ->
        presenter.onPaymentMethodResult(result)
    }
}
