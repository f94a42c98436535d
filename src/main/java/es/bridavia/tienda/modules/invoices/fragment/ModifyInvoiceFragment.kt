/*
 * Shows an order's invoice details and lets the user switch them into edit mode, with
 * ModifyInvoicePresenter taking the decisions. setupPresenter builds the presenter from the Order
 * in the arguments and from providers on the injected factory's singleton component. initViews
 * then routes the clicks, the document field's enter action, back presses and the callbacks for
 * both dialog keys to that presenter. setDocument or onGetDocumentForUnpaidOrderSuccess fills the
 * document field and arms onEditing, which retitles the toolbar, swaps the visible controls and
 * logs an analytics event.
 */
package es.bridavia.tienda.modules.invoices.fragment

import analytics.OrderEvent
import android.os.Build
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.bumptech.glide.h_2
import com.google.android.material.appbar.CollapsingToolbarLayout
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentModifyInvoiceBinding
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.modules.invoices.ModifyInvoicePresenter
import es.bridavia.tienda.modules.invoices.ModifyInvoiceView
import app.di.ModifyInvoiceViewModelFactory
import javax.inject.Inject
import app.ui.misc.LocaleProvider
import app.ui.fragment.ModifyInvoiceBaseFragment

@AndroidEntryPoint
class ModifyInvoiceFragment : ModifyInvoiceBaseFragment<
        ModifyInvoicePresenter,
        ModifyInvoiceView,
        FragmentModifyInvoiceBinding
        >(), ModifyInvoiceView {

    @Inject
    lateinit var factory: ModifyInvoiceViewModelFactory

    @Inject
    lateinit var helper: LocaleProvider

    /** The locale the invoice website's pages open in (the callbacks' name for helper). */
    val localeProvider: LocaleProvider get() = helper

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentModifyInvoiceBinding =
        FragmentModifyInvoiceBinding::inflate

    override fun setupPresenter() {
        val bundle = requireArguments()
        // ModifyInvoiceActivity sets arg.ORDER; if it is absent this throws: requireNotNull fails
        // on API 33 and above, and the non-null cast fails below that.
        val order = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(bundle.getSerializable("arg.ORDER", Order::class.java))
        } else {
            bundle.getSerializable("arg.ORDER") as Order
        }
        // The repository and the presenter dependencies are taken from providers on the singleton
        // component, which is reached through the injected factory.
        val singletonComponent = factory.parentComponent.singletonComponent
        presenter = ModifyInvoicePresenter(
            order,
            singletonComponent.modifyInvoiceRepositoryProvider.get(),
            singletonComponent.presenterDependenciesProvider.get()
        )
    }

    override fun initViews() {
        with(binding) {
            setupToolbarBack(layoutToolbar.toolbar as Toolbar, R.string.request_bill_dialog_title)
            clInvoiceLink.setOnClickListener { presenter.onInvoiceLinkClick() }
            btnConfirm.setOnClickListener { presenter.onConfirmClick() }
            btnCancel.setOnClickListener { presenter.onNotHereClick() }

            a_2.c(etDocument) { presenter.onEnter() }
        }

        // Tied to viewLifecycleOwner, so the callback goes away with the view; while it is
        // registered, back presses skip the default handling and are left to
        // presenter.onBackClick.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            presenter.onBackClick()
        }

        // Each h_2.N call gets this fragment, a key string and two lambdas that forward to
        // presenter methods; when each lambda runs is up to h_2.N.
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

    override fun setupToolbar() {
        super.setupToolbar()
        // INVISIBLE rather than GONE hides the content but keeps its layout space, and it is set
        // after the base toolbar setup has run.
        binding.svContent.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the registration status is refreshed each
        // time the user comes back to this screen.
        presenter.checkRegistrationStatus()
    }

    /** The document of an order not yet paid: shown, and editable through its overlay. */
    fun setDocument(document: String) = onGetDocumentForUnpaidOrderSuccess(document)

    // onEditing is passed as a function reference, not called, so edit mode starts only when
    // tilDocument's setText invokes it; the true flag is passed on as it is.
    fun onGetDocumentForUnpaidOrderSuccess(document: String) {
        binding.tilDocument.setText(document, true, ::onEditing)
    }

    private fun onEditing() {
        // Edit mode: the collapsing toolbar gets the modify title, the invoice link and info are
        // hidden, and the subtitle and the cancel and confirm buttons appear.
        with(binding) {
            (layoutToolbar.collapsingToolbar as CollapsingToolbarLayout).title =
                ContextCompat.getString(requireContext(), R.string.modify_bill_title)
            clInvoiceLink.visibility = View.GONE
            tvInvoiceInfo.visibility = View.GONE
            tvInvoiceSubtitle.visibility = View.VISIBLE
            btnCancel.visibility = View.VISIBLE
            btnConfirm.visibility = View.VISIBLE
        }
        // Logs an OrderEvent with the presenter's order id and code 8 each time edit mode is
        // entered.
        presenter.dependencies.analyticsTracker.track(OrderEvent(presenter.order.id, 8))
    }
}
