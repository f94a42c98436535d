package es.bridavia.tienda.modules.customersupport

import androidx.fragment.app.FragmentActivity

/** The chat with support run by the Zendesk SDK, as the support sheet holds it. */
interface CustomerSupportService {

    /** Opens the Zendesk chat screen, then sends extraMessage (if any) into it. */
    fun showChat(activity: FragmentActivity, extraMessage: String?)
}
