package es.bridavia.tienda.domain.search

/** What a search's picked products do: EDIT changes the order being edited. */
enum class SearchAction { EDIT }
