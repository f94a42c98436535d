/*
 * Shows the screen for a finished order. setupPresenter reads the Order from the fragment
 * arguments and builds an OrderCompletedPresenter from the injected component's providers.
 * setupViews then routes the close button and two fragment results to that presenter, so
 * setupPresenter must have run before any of those listeners fires. onPaymentTimingSheetSkipped
 * goes straight to requestNotificationPermission, which asks for the notifications permission
 * through Dexter on Android 13 and newer.
 */
package es.bridavia.tienda.modules.order.fragment

import android.os.Build
import com.karumi.dexter.Dexter
import di.OrderCompletedPresenterFactory
import es.bridavia.tienda.common.extensions.setResultListener
import es.bridavia.tienda.common.extensions.setupToolbarClose
import app.ui.binding.FragmentOrderCompletedBinding
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.modules.order.OrderCompletedPresenter
import es.bridavia.tienda.modules.order.OrderCompletedView
import es.bridavia.tienda.modules.order.doClose
import es.bridavia.tienda.modules.order.onEarlierCutoffDialogResult
import es.bridavia.tienda.modules.order.onPaymentTimingDismissed
import app.order.callbacks.InjectedCompletedFragmentBase
import app.order.callbacks.OrderCompletedPermissionListener

class OrderCompletedFragment :
    InjectedCompletedFragmentBase<OrderCompletedPresenter, OrderCompletedView, FragmentOrderCompletedBinding>(),
    OrderCompletedView {

    /**
     * Must be injected before setupPresenter runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: OrderCompletedPresenterFactory

    override val bindingInflater = FragmentOrderCompletedBinding::inflate

    override fun setupPresenter() {
        val bundle = requireArguments()
        // From API 33 the typed getSerializable is used, and requireNotNull throws
        // IllegalArgumentException when "order" is missing; on older versions casting a missing
        // value to Order throws instead.
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(bundle.getSerializable("order", Order::class.java))
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("order") as Order
        }
        // The presenter is built from the injected component's providers
        val component = factory.component.singletonComponent
        presenter = OrderCompletedPresenter(
            order,
            component.sessionManagerProvider.get(),
            component.dateFormatterProvider.get(),
            component.orderCompletedRepositoryProvider.get(),
            component.errorReporterProvider.get(),
            component.presenterDependenciesProvider.get()
        )
    }

    override fun setupViews() {
        setupToolbarClose(binding.layoutToolbar.toolbar, null)
        binding.btnClose.setOnClickListener {
            presenter.doClose()
        }
        // The result arrives under "earlier_cutoff_dialog_result" and is handed to the presenter
        // unchanged.
        setResultListener("earlier_cutoff_dialog_result") { _, result ->
            presenter.onEarlierCutoffDialogResult(result)
        }
        // Registered with this fragment as lifecycle owner, so the result is delivered only while
        // it is at least started and the listener is dropped when it is destroyed; the sender must
        // use the same key on the same parent FragmentManager.
        parentFragmentManager.setFragmentResultListener("payment_timing_dismissed", this) { _, _ ->
            presenter.onPaymentTimingDismissed()
        }
    }

    /** No payment timing sheet to show: the notifications permission is asked at once. */
    fun onPaymentTimingSheetSkipped() = requestNotificationPermission()

    /**
     * The listener receives the permission outcome. Below API 33 nothing is requested, because
     * POST_NOTIFICATIONS is only a runtime permission from Android 13.
     */
    fun requestNotificationPermission() {
        val listener = OrderCompletedPermissionListener(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Dexter.withContext(context)
                .withPermission("android.permission.POST_NOTIFICATIONS")
                .withListener(listener)
                .check()
        }
    }
}
