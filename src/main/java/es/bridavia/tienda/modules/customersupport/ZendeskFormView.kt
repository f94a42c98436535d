package es.bridavia.tienda.modules.customersupport

/** The support form's screen (ZendeskFormFragment), as its view model sees it. */
interface ZendeskFormView
