package es.bridavia.tienda.common.view.widgets.input

/** Hears the text of a [SearchView]: each keystroke first, then the text once it has changed. */
interface SearchListener {
    /** Called as the text starts to change, before [onSearchTextChanged] reports it. */
    fun onStartedTyping()

    fun onSearchTextChanged(text: String)
}
