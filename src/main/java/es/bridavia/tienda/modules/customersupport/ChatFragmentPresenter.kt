package es.bridavia.tienda.modules.customersupport

/** The chat screen's presenter, under the name the privacy-link action casts it to. */
typealias ChatFragmentPresenter = ChatPresenter
