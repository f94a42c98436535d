/*
 * Diff payload carrying the new image item after its upload status changed.
 */
package app.chat.ui

import es.bridavia.tienda.model.customersupport.ChatMessageEventModel

data class UserImageStatusChanged(@JvmField val item: ChatMessageEventModel.UserImageEventModel)
