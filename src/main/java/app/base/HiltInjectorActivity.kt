package app.base

import app.injection.ActivityInjector
import app.ui.misc.LocaleProvider

/**
 * The Hilt plumbing of an @AndroidEntryPoint activity whose fields app.injection.ActivityInjector
 * fills (its case [injectorIndex] there: 15 PdfViewer, 28 AppInfo, any other DeleteAccount) and
 * that has no slot in app.injection2.InjectedActivityBase: its component through Hilt's
 * ActivityComponentManager, the injection once the context is available, the Hilt view-model factory.
 */
abstract class HiltInjectorActivity(injectorIndex: Int) : ComponentHostActivity({ ActivityInjector(it, injectorIndex) }) {
    @JvmField
    var injected = false

    /** Set by the activity's injector. */
    @JvmField
    var localeProvider: LocaleProvider? = null
}
