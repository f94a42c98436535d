package es.bridavia.tienda.modules.deeplink

import es.bridavia.tienda.modules.startup.DeepLinkRestriction

/** Where a link leads: the kind of screen it opens (the start screen's restriction for it). */
class DeepLinkDestination(val restriction: DeepLinkRestriction)
