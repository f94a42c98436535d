package es.bridavia.tienda.modules.startup.deeplink

/**
 * Runtime retention keeps these path patterns readable by reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class WebDeepLink(vararg val value: String)
