package app.base

import app.ui.inject.ActivityInjectorListener

/**
 * The Hilt plumbing of an activity whose own was not kept: its component (through Hilt's
 * ActivityComponentManager), its fields injected once the context is available by
 * ActivityInjectorListener of the given type (the activity's case there), and the Hilt view-model
 * factory. StartupActivity and the activities on app.injection2.InjectedActivityBase do the same
 * inline.
 */
abstract class HiltBaseActivity(injectorType: Int) : ComponentHostActivity({ ActivityInjectorListener(it, injectorType) }) {
    @JvmField
    var injected = false
}
