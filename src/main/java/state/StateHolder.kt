package state

import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/** An activity's saved-state holder for its view models (Hilt's). */
typealias StateHolder = SavedStateHandleHolder

/** The activity's holder, from its component manager. */
fun ActivityComponentManager.stateHolder(): StateHolder = savedStateHandleHolder

/** True until the holder has been given the activity's creation extras. */
fun StateHolder.needsExtras(): Boolean = isInvalid

/** The creation extras the holder was given; setting null lets it go (as on the activity's destroy). */
var StateHolder.extras: CreationExtras?
    get() = null
    set(value) {
        if (value == null) clear() else setExtras(value)
    }
