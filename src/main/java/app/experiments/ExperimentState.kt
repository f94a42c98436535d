package app.experiments

import app.ui.misc.LocaleProvider

/**
 * What the legal screens (terms, privacy policy) read the customer's language from: the app's
 * LocaleProvider. The fragment component builds one per screen (createFilterOptions).
 */
class ExperimentState(@JvmField val localeProvider: LocaleProvider)
