package observers

import kotlinx.coroutines.Job

/** A piece of work registered with an UpdateObservable; isCancelled is set before task is cancelled. */
class ObserverHandle(val task: Job) {
    var isCancelled: Boolean = false
}
