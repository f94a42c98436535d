/*
 * Launches TPV authentication through an activity result launcher and shows the operation failed
 * dialog. The launcher hands its result to PaymentResultCallback, which calls paymentFailed on
 * failure or cancel. The dialog's two buttons are wired in setupViews to retry or cancel the
 * payment on the presenter.
 */
package es.bridavia.tienda.common.view.fragment

import androidx.viewbinding.ViewBinding
import app.dialogs.OperationFailedDialog
import app.contracts.TpvResultContract
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.FullBaseView
import es.bridavia.tienda.common.base.ScreenPresenter
import es.bridavia.tienda.model.payment.AuthenticationContext

/**
 * Base for fragments that launch the TPV authentication and show the failed operation dialog.
 */
abstract class PaymentAuthFragment<P : ScreenPresenter<*>, V : FullBaseView, B : ViewBinding> : BaseMvpFragment<P, V, B>(),
    FullBaseView {
    /**
     * As a property initializer this registration runs at construction, before the fragment is
     * created, which registerForActivityResult requires.
     */
    val authLauncher = registerForActivityResult(
        TpvResultContract(),
        PaymentResultCallback(this)
    )

    /**
     * Does not call super, so BaseFragment's setupToolbar, initViews and configureView hooks are
     * not run here.
     */
    override fun setupViews() {
        com.bumptech.glide.h_2.N(
            this,
            DIALOG_OPERATION_FAILED,
            { presenter.payOrderInvoked() },
            { presenter.cancelOrderPaymentInvoked() }
        )
    }

    fun paymentFailed() {
        val ctx = requireContext()
        val fragmentManager = childFragmentManager
        // Only one failure dialog at a time.
        if (fragmentManager.findFragmentByTag("ba.b0") != null) {
            return
        }
        val dialog = OperationFailedDialog()
        dialog.arguments = com.android.volley.toolbox.f_2.f(
            R.drawable.img_default_alert,
            null,
            ctx.getString(R.string.bizum_challenge_failed_message),
            null,
            ctx.getString(R.string.failed_payment_alert_retry_button),
            ctx.getString(R.string.action_close),
            false,
            false,
            277
        )
        dialog.l0(fragmentManager, "ba.b0")
    }

    fun authenticate(context: AuthenticationContext) {
        // The launch passes no options.
        authLauncher.launch(context, null)
    }

    companion object {
        internal const val DIALOG_OPERATION_FAILED = "OperationFailedDialog"
    }
}
