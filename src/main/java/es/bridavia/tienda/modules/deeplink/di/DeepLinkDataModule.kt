package es.bridavia.tienda.modules.deeplink.di

import es.bridavia.tienda.modules.deeplink.DeepLinkDestination

/** The link being handled: where it leads and its parameters (null: none). */
class DeepLinkDataModule(val destination: DeepLinkDestination, val params: Map<String, String>?)
