package app.base

import app.injection.ActivityInjector
import app.ui.misc.LocaleProvider

/**
 * The Hilt plumbing of an activity that app.injection.ActivityInjector (or the given [injector],
 * such as app.activity.injection.ActivityInjector) injects, the activity's case there being
 * [injectorIndex]: its component through Hilt's ActivityComponentManager, its fields filled once
 * the context is available, and the Hilt view-model factory. HiltBaseActivity does the
 * same for the activities of app.ui.inject.ActivityInjectorListener.
 */
abstract class InjectedBaseActivity(
    injectorIndex: Int,
    injector: (BaseActivity, Int) -> androidx.activity.contextaware.OnContextAvailableListener = ::ActivityInjector,
) : ComponentHostActivity({ injector(it, injectorIndex) }) {
    @JvmField
    var injected = false

    lateinit var localeProvider: LocaleProvider
}
