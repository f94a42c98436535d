package es.bridavia.tienda.model.customersupport

import es.bridavia.tienda.model.chat.ChatEvent

/** The chat event as the chat screen keeps it. */
fun ChatEvent.toChatEventModel(): ChatEventModel = ChatEventModelMapper.toChatEventModel(this)
