/*
 * Runtime-retained annotation holding the web URL paths that the annotated function answers.
 */
package es.bridavia.tienda.modules.startup

@Retention(AnnotationRetention.RUNTIME)
annotation class WebDeepLink(
  vararg val value: String,
)
