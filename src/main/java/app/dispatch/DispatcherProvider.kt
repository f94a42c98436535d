package app.dispatch

/** Hands out the coroutine dispatchers; the presenter dependencies provider takes one in. */
interface DispatcherProvider
