/*
 * Diff payload carrying the new text item after its isLastInBlock flag changed.
 */
package app.chat.ui

import es.bridavia.tienda.model.customersupport.ChatMessageEventModel

data class UserTextMessageLastBlockChanged(@JvmField val item: ChatMessageEventModel.UserTextEventModel)
