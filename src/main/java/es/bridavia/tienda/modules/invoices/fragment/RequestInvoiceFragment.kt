/*
 * Collects the invoice document for an order known only by its id and hands it back to the
 * activity that started this screen. setupPresenter builds RequestInvoicePresenter from
 * arg.ORDER_ID and from providers on the injected factory's singleton component. initViews routes
 * the confirm click, the document field's enter action, back presses and the callbacks for both
 * dialog keys to that presenter. The registration status is checked again on each resume, and
 * returnInvoiceDocument ends the flow with an OK result that carries the document.
 */
package es.bridavia.tienda.modules.invoices.fragment

import android.app.Activity
import android.content.Intent
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.h_2
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentRequestInvoiceBinding
import es.bridavia.tienda.modules.invoices.RequestInvoicePresenter
import es.bridavia.tienda.modules.invoices.RequestInvoiceView
import app.di.RequestInvoiceViewModelFactory
import javax.inject.Inject
import app.ui.misc.LocaleProvider
import app.ui.fragment.RequestInvoiceBaseFragment

@AndroidEntryPoint
class RequestInvoiceFragment : RequestInvoiceBaseFragment<
        RequestInvoicePresenter,
        RequestInvoiceView,
        FragmentRequestInvoiceBinding
        >(), RequestInvoiceView {

    @Inject
    lateinit var factory: RequestInvoiceViewModelFactory

    @Inject
    lateinit var helper: LocaleProvider

    /** The locale the invoice website's pages open in (the callbacks' name for helper). */
    val localeProvider: LocaleProvider get() = helper

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRequestInvoiceBinding =
        FragmentRequestInvoiceBinding::inflate

    override fun setupPresenter() {
        // getInt returns 0 when the key is missing, which matches the NO_VALUE default in
        // RequestInvoiceActivity, so the presenter can receive 0 as an order id.
        val orderId = requireArguments().getInt("arg.ORDER_ID")
        val singletonComponent = factory.parentComponent.singletonComponent
        presenter = RequestInvoicePresenter(
            orderId,
            singletonComponent.requestInvoiceRepositoryProvider.get(),
            singletonComponent.presenterDependenciesProvider.get()
        )
    }

    override fun initViews() {
        with(binding) {
            setupToolbarBack(layoutToolbar.toolbar as Toolbar, R.string.request_bill_title)
            btnConfirm.setOnClickListener { presenter.onConfirmClick() }

            a_2.c(etDocument) { presenter.onEnter() }
        }

        // Removed along with the view through viewLifecycleOwner; while it is active, back presses
        // go to presenter.onBackClick instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            presenter.onBackClick()
        }

        // Each h_2.N call gets this fragment, a key string and two lambdas that forward to
        // presenter methods.
        h_2.N(
            this,
            "UserUnregisteredFromInvoiceWebsiteDialog",
            { presenter.onInvoiceWebsiteRegisterClick() },
            { presenter.onInvoiceWebsiteNotRegisterClick() }
        )

        h_2.N(
            this,
            "UserStillUnregisteredFromInvoiceWebsiteDialog",
            { presenter.onUnregisteredInvoiceWebsiteConfirm() },
            { presenter.onUnregisteredInvoiceWebsiteCancel() }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the registration status is checked again whenever this screen
        // comes back to the foreground.
        presenter.checkRegistrationStatus()
    }

    // Builds the result for the starting activity: extra.SHOW_MODAL_RESULT holds the flag and
    // extra.INVOICE_DOCUMENT_RESULT holds the document; setResult has to come before finish, or
    // the result is not delivered.
    fun returnInvoiceDocument(document: String, userHasShownTheModal: Boolean) {
        val intent = Intent()
        intent.putExtra("extra.SHOW_MODAL_RESULT", userHasShownTheModal)
        intent.putExtra("extra.INVOICE_DOCUMENT_RESULT", document)
        // With no attached activity both calls are skipped, so no result is set and nothing is
        // closed.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
