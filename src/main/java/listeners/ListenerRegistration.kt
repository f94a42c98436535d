package listeners

import kotlinx.coroutines.Job

/** A request registered with a ListenerHost; cancelled is set before request is cancelled. */
class ListenerRegistration(val request: Job) {
    var cancelled: Boolean = false
}
