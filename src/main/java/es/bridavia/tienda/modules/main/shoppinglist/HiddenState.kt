package es.bridavia.tienda.modules.main.shoppinglist

/** The suggestions state of a list whose suggestions are not shown (the block is gone). */
object HiddenState : ViewState

/** The hidden suggestions state under the name the detail presenter uses. */
typealias HiddenSuggestionsState = HiddenState
