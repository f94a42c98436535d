package listeners

/** Keeps the requests a screen started while its views live, to cancel them when they go. */
interface ListenerHost {
    fun addListener(listener: ListenerRegistration)

    fun removeListener(listener: ListenerRegistration)
}
