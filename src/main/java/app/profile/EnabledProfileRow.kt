package app.profile

import app.chat.serializers.LazyValueFactory
import experiments.ExperimentState
import shoppinglists.ActionDispatcher

class EnabledProfileRow : BaseProfileRow() {

    lateinit var experimentState: ExperimentState

    private val enabled = true

    /**
     * Computed once on first access; later calls return the cached value.
     */
    private val titleId = lazy(LazyValueFactory(10))

    private val subtitle = lazy(ActionDispatcher(this, 6))

    override fun getTitleId(): Int? {
        return titleId.value as Int?
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun getSubtitle(): String {
        // Throws ClassCastException if the lazy value is null or not a String.
        return subtitle.value as String
    }

    /** What the page's address reads the customer's language from, under the name that code uses. */
    val termsAndPrivacyHelper get() = experimentState
}
