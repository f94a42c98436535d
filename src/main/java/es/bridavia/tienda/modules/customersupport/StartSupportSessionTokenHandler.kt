/*
 * Takes a token and either reopens a chat that is already open through the owner, or starts a new
 * session. A new session tags the visitor, then observes account and chat-state changes, each in
 * its own scope from owner.observationScope(). AccountObserver gets the token, form info and both
 * callbacks, while ChatStateObserver gets only the owner and its scope.
 */
package es.bridavia.tienda.modules.customersupport

import androidx.fragment.app.FragmentActivity

import form.FormInfo

internal class StartSupportSessionTokenHandler(
    private val owner: ZendeskCustomerSupport,
    private val activity: FragmentActivity,
    private val formInfo: FormInfo?,
    private val onChatStarted: () -> Unit,
    private val onFormSent: () -> Unit
) : suspend (String) -> Unit {

    override suspend fun invoke(token: String) {
        // With an open chat only openChat runs: no tag is added, no observer is registered, and
        // onChatStarted and onFormSent are never passed on.
        if (owner.isChatOpen) {
            owner.openChat(
                activity = activity,
                jwtToken = token,
                formInfo = formInfo
            )
        } else {
            val visitorInfo = owner.visitorInfoProvider.value
            if (visitorInfo != null) {
                visitorInfo.addVisitorTags(
                    listOf(
                        "formulario_movil",
                    ),
                    null,
                )
            }

            val accountScope = owner.observationScope()
            val accountProvider = owner.accountProvider.value
            if (accountProvider != null) {
                accountProvider.observeAccount(
                    accountScope,
                    AccountObserver(
                        owner = owner,
                        activity = activity,
                        jwtToken = token,
                        formInfo = formInfo,
                        onChatStarted = onChatStarted,
                        scope = accountScope,
                        onFormSent = onFormSent
                    ),
                )
            }

            // Chat state gets a second scope instead of reusing accountScope, and each observer is
            // given the same scope it is registered in.
            val stateScope = owner.observationScope()
            val chatProvider = owner.chatProvider.value
            if (chatProvider != null) {
                chatProvider.observeChatState(stateScope, ChatStateObserver(owner, stateScope))
            }
        }
    }
}
