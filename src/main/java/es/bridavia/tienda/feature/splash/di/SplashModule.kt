package es.bridavia.tienda.feature.splash.di

/** The splash's input: whether it was opened with a "url" extra (from a push notification). */
class SplashModule(val hasUrl: Boolean)
