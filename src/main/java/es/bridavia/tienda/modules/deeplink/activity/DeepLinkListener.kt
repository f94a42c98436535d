package es.bridavia.tienda.modules.deeplink.activity

/** The link handler screen's listener, as it hands it to DeepLinkUriHandler; it is told nothing more. */
class DeepLinkListener
