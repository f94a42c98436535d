package events

import analytics.NamedProperties
import es.bridavia.tienda.model.language.LanguageLocale

/**
 * A customer's choice, tracked with the value chosen. Kind 8 is the app's language (a
 * LanguageLocale), sent under its code.
 */
class ActionEvent(private val value: Any?, private val kind: Int) : NamedProperties() {

    override fun name2(): String = when (kind) {
        8 -> "language_change_click"
        else -> "action_click"
    }

    override fun properties(): Map<String, Any?> = when (value) {
        is LanguageLocale -> mapOf("lang" to value.code)
        else -> mapOf("value" to value)
    }
}
