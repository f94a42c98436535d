package es.bridavia.tienda.modules.customersupport

import androidx.fragment.app.Fragment
import es.bridavia.tienda.modules.customersupport.fragment.ZendeskFormFragment
import oa.FormInfo
import rc.BindingViewModel

/** The support form: keeps what the customer types and, on send, starts the support session with it. */
class ZendeskFormViewModel(private val orderId: Int?) : BindingViewModel<ZendeskFormView>() {
    var name: String = ""
    var email: String = ""
    var comments: String = ""

    fun onNameChanged(text: String) {
        name = text
    }

    fun onEmailChanged(text: String) {
        email = text
    }

    fun onCommentsChanged(text: String) {
        comments = text
    }

    fun onSendFormClick() {
        (view as? ZendeskFormFragment)?.startSupportSession(FormInfo(name, email, comments, orderId))
    }

    /** Back leaves the form. */
    fun onBackPressed() {
        (view as? Fragment)?.activity?.finish()
    }
}
