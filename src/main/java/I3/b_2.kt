package I3

import A.k_2
import android.app.Activity
import dagger.hilt.android.internal.managers.ActivityComponentManager

/** Hilt's ActivityComponentManager under its obfuscated names: S() is the component, c() the SavedStateHandle holder. */
class b_2(activity: Activity) {
    private val manager = ActivityComponentManager(activity)

    fun S(): Any = manager.generatedComponent()

    fun c(): k_2 = k_2(manager.savedStateHandleHolder)
}
