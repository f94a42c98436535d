/*
 * Diff payload carrying the new file item after its upload status changed.
 */
package app.chat.ui

import es.bridavia.tienda.model.customersupport.ChatMessageEventModel

data class UserFileStatusChanged(@JvmField val item: ChatMessageEventModel.UserFileEventModel)
