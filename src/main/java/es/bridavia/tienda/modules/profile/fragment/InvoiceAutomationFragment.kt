/*
 * Sets up automatic invoicing. The presenter is built from the InvoiceAutomationStatus passed in
 * the arguments, the switch and document field feed it, and registration status is rechecked on
 * every resume. Three named dialogs route their callbacks to handlers, to reopening the
 * third-party invoice website, or to closing the screen. Closing sets RESULT_OK on the host
 * activity before finishing it.
 */
package es.bridavia.tienda.modules.profile.fragment

import analytics.AnalyticsProvider
import android.app.Activity
import android.os.Build
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.g_2
import com.bumptech.glide.h_2
import di.InvoiceAutomationComponentFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentInvoiceAutomationBinding
import es.bridavia.tienda.modules.profile.InvoiceAutomationPresenter
import es.bridavia.tienda.modules.profile.InvoiceAutomationStatus
import es.bridavia.tienda.modules.profile.InvoiceAutomationView
import app.profile.HiltInvoiceAutomationFragment

class InvoiceAutomationFragment :
    HiltInvoiceAutomationFragment<InvoiceAutomationPresenter, InvoiceAutomationView, FragmentInvoiceAutomationBinding>(),
    InvoiceAutomationView {
    /**
     * Must be injected before onAttachReady, which uses it to create the presenter.
     */
    lateinit var factory: InvoiceAutomationComponentFactory
    lateinit var analytics: AnalyticsProvider

    /** The locale the invoice website's pages open in. */
    lateinit var localeProvider: app.ui.misc.LocaleProvider

    /** The back-press guard (ProfileActionHandler's name for the double-tap guard). */
    val time get() = doubleTapBlocker

    /** The presenter, under the name the click listeners read it by. */
    fun getMvpPresenter(): InvoiceAutomationPresenter = presenter

    /** Saving is possible with the automation off, or on with a personal id typed. */
    fun updateSaveButton() {
        // Example: with the switch on and the field empty or blank, the button is disabled. With
        // the switch off, it is enabled whatever is typed.
        val form = binding as app.ui.binding.InvoiceAutomationBinding
        form.saveButton.isEnabled = !form.automationSwitch.isChecked || !form.personalIdEditText.text.isNullOrBlank()
    }

    override fun onAttachReady() {
        val bundle = requireArguments()
        // The typed getSerializable overload only exists from API 33
        val args = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(ARG_AUTOMATION_STATUS, InvoiceAutomationStatus::class.java)
        } else {
            // On either branch a missing key gives null, and so does a value of another type here;
            // that null is handed to the factory as is.
            bundle.getSerializable(ARG_AUTOMATION_STATUS) as? InvoiceAutomationStatus
        }

        // Every use of presenter in this class relies on this assignment having already run.
        presenter = factory.create(args)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInvoiceAutomationBinding =
        FragmentInvoiceAutomationBinding::inflate

    override fun setupViews() {
        setupToolbarBack(binding.layoutToolbar.toolbar, R.string.automatic_invoice_button)
        setupClickListeners()

        // Each dialog tag gets two callbacks. Here both are ProfileActionHandler instances bound
        // to this fragment, with codes 0 and 2.
        h_2.N(
            this,
            "UserUnregisteredFromInvoiceWebsiteDialog",
            app.profile.ProfileActionHandler(this, 0),
            app.profile.ProfileActionHandler(this, 2),
        )
        h_2.N(
            this,
            "UserStillUnregisteredFromInvoiceWebsiteDialog",
            { presenter.openThirdPartyInvoiceWebsite() },
            { presenter.openThirdPartyInvoiceWebsite() },
        )
        // One callback closes the screen with RESULT_OK, and the other reopens the invoice
        // website.
        h_2.N(
            this,
            "InvoiceAutomationConfirmedDialog",
            { finishWithResult() },
            { presenter.openThirdPartyInvoiceWebsite() },
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, for example after the user comes
        // back from the invoice website.
        presenter.checkRegistrationStatus()
    }

    fun setupClickListeners() {
        binding.swAutomation.setOnClickListener {
            presenter.updateIsChecked(binding.swAutomation.isChecked)
        }

        binding.btnConfirm.setOnClickListener {
            // The confirm button sends the same typed document text to getRegisterData as the
            // field callback below.
            presenter.getRegisterData(binding.etDocument.text.toString())
        }

        a_2.c(binding.etDocument) {
            presenter.getRegisterData(binding.etDocument.text.toString())
        }
        a_2.e(binding.etDocument) { updateSaveButton() }

        // The lambda hands its argument to a ProfileActionHandler built with code 1.
        g_2.G(requireActivity().onBackPressedDispatcher, viewLifecycleOwner) {
            app.profile.ProfileActionHandler(this@InvoiceAutomationFragment, 1)(it)
        }
    }

    /** Automatic invoicing went off: the screen closes with RESULT_OK for the invoices screen to reload. */
    fun onAutomationDisabled() = finishWithResult()

    fun finishWithResult() {
        // No data intent is attached, so the caller receives only the RESULT_OK code.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    companion object {
        private const val ARG_AUTOMATION_STATUS = "ARG_AUTOMATION_STATUS"
    }
}
