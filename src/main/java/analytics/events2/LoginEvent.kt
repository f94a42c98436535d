package analytics.events2

import analytics.NamedProperties

/** The log-in screen events. */
sealed class LoginEvent : NamedProperties() {

    /** A screen that needs a logged-in user was shown to a guest. */
    class LoginScreenDisplayedEvent : LoginEvent() {
        override fun name(): String = "login_screen_displayed"
    }
}
