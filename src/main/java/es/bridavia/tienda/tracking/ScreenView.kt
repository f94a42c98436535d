package es.bridavia.tienda.tracking

import analytics.NamedProperties

/** The screen views the base fragments report that have no index in analytics.events2.ScreenViewEvent. */
class ScreenView private constructor(private val screenName: String) : NamedProperties() {

    override fun name(): String = screenName

    companion object {
        @JvmField
        val UNAUTHORIZED_USER_POPUP = ScreenView("unauthorized_user_popup_view")

        @JvmField
        val PAYMENT_CHALLENGE_KO = ScreenView("payment_challenge_ko_view")
    }
}
