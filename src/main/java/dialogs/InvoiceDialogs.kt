package dialogs

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.dialogs.InvoiceAutomationConfirmedDialog
import com.android.volley.toolbox.f_2
import es.bridavia.tienda.R

/** The invoice dialogs of an order's detail. */
object InvoiceDialogs {
    /** Tells that automatic invoicing is on; its button goes to the customer area. */
    @JvmStatic
    fun showInvoiceAutomationActivated(context: Context, manager: FragmentManager) {
        if (manager.findFragmentByTag("InvoiceAutomationConfirmedDialog") != null) return
        val dialog = InvoiceAutomationConfirmedDialog()
        dialog.arguments = f_2.f(
            R.drawable.img_check_illustration, null, context.getString(R.string.invoice_automation_activated_title),
            context.getString(R.string.invoice_automation_activated_content),
            context.getString(R.string.confirmation_understood), null, false, false, 325
        )
        dialog.showModal(manager, "InvoiceAutomationConfirmedDialog")
    }
}
