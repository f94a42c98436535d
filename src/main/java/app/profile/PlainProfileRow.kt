package app.profile

import app.chat.serializers.LazyValueFactory
import experiments.ExperimentState
import shoppinglists.ActionDispatcher

class PlainProfileRow : SimpleProfileRow() {

    lateinit var experimentState: ExperimentState

    /**
     * Computed once on first access and cached afterwards.
     */
    private val titleId = lazy(LazyValueFactory(11))

    private val subtitle = lazy(ActionDispatcher(this, 7))

    override fun getTitleId(): Int? {
        return titleId.value as Int?
    }

    /**
     * Throws ClassCastException if the lazy value is null or not a String.
     */
    override fun getSubtitle(): String {
        return subtitle.value as String
    }

    /** What the page's address reads the customer's language from, under the name that code uses. */
    val termsAndPrivacyHelper get() = experimentState
}
