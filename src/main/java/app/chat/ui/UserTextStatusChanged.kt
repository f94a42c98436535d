/*
 * Diff payload carrying the new text item after its send status changed.
 */
package app.chat.ui

import es.bridavia.tienda.model.customersupport.ChatMessageEventModel

data class UserTextStatusChanged(@JvmField val item: ChatMessageEventModel.UserTextEventModel)
