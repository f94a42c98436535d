package observers

/** Keeps the work a screen started while its views live, to cancel it when they go. */
interface UpdateObservable {
    fun addObserver(handle: ObserverHandle)

    fun removeObserver(handle: ObserverHandle)
}
