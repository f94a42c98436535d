package wf

import android.content.Context
import androidx.fragment.app.FragmentActivity
import es.bridavia.tienda.modules.customersupport.CustomerSupportService
import oa.FormInfo

/**
 * The support form's session on the app's Zendesk chat (CustomerSupportService): the chat opens and
 * the form (name, e-mail, comments, each line only when filled in) is its first message.
 */
class ZendeskFormSupport(private val service: CustomerSupportService) : CustomerSupport {

    override fun start(context: Context?, formInfo: FormInfo, onStartChat: () -> Unit, onSendForm: () -> Unit) {
        val activity = context as? FragmentActivity ?: return
        val message = listOf(formInfo.name, formInfo.email, formInfo.comments)
            .filter { it.isNotBlank() }
            .joinToString("\n")
        service.showChat(activity, message.ifEmpty { null })
        onStartChat()
    }
}
