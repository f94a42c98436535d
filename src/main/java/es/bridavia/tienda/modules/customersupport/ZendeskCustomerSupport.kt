package es.bridavia.tienda.modules.customersupport

import androidx.fragment.app.FragmentActivity
import es.bridavia.tienda.repository.push.entity.PushTokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The Zendesk chat: once the device's push token is known, ShowChatScreenTokenHandler registers
 * it with Zendesk and opens the chat screen (department "ACMO").
 */
class ZendeskCustomerSupport(
    private val pushTokens: PushTokenProvider,
    private val scope: CoroutineScope,
) : CustomerSupportService {

    override fun showChat(activity: FragmentActivity, extraMessage: String?) {
        scope.launch {
            val token = pushTokens.getPushToken().first() as String
            ShowChatScreenTokenHandler(this@ZendeskCustomerSupport, activity, extraMessage)(token)
        }
    }
}
