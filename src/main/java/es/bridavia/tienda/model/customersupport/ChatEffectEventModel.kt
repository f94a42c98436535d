/*
 * Chat events that are effects rather than messages; its one case reports an update with nullable
 * connection type.
 */
package es.bridavia.tienda.model.customersupport

import es.bridavia.tienda.model.chat.ConnectionType

sealed interface ChatEffectEventModel : ChatEventModel {
    data class ChatUpdatedEventModel(
        override val id: String,
        val connectionType: ConnectionType?
    ) : ChatEffectEventModel
}
