package es.bridavia.tienda.modules.deeplink.activity

/**
 * The module of link specs DeepLinkHandlerActivity names for DeepLinkDispatch; the app declares no
 * specs here: a link's destination is read by DeepLinkUriHandler (startup's TaggedHolder).
 */
class AppDeepLinkModule
