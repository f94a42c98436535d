package sectionevents

import analytics.NamedProperties
import analytics.events.AnalyticsEvent
import analytics.events.Screen

/**
 * Builds the sectioned list's deferred analytics events; kind 2 is the view of the login suggestion that a
 * guest's first product in the cart opens.
 */
class SectionEventFactory(val kind: Int) : () -> NamedProperties {
    override fun invoke(): NamedProperties = AnalyticsEvent(LoginSuggestionScreen, kind)

    private object LoginSuggestionScreen : Screen("login_suggestion_dialog")
}
