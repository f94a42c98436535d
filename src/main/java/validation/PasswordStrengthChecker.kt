package validation

import app.holder.TaggedHolder
import es.bridavia.tienda.common.view.widgets.password.PasswordStrength

/**
 * Rates passwords for the password fields. The rules are app.holder.TaggedHolder's of kind 5
 * (checkPasswordStrength), which also keeps the words a password must not contain and the last
 * strength rated.
 */
class PasswordStrengthChecker(kind: Int) {
    private val holder = TaggedHolder(kind)

    /** Words a password must not contain, matched in any case. */
    @JvmField
    val forbiddenWords: ArrayList<String> = holder.value as ArrayList<String>

    /** The strength of the last password rated; EMPTY before the first. */
    val strength: PasswordStrength
        get() = holder.extra as PasswordStrength

    fun checkPasswordStrength(password: String?): PasswordStrength = holder.checkPasswordStrength(password ?: "")

    fun validate(password: String): PasswordStrength = checkPasswordStrength(password)

    fun evaluate(password: String): PasswordStrength = checkPasswordStrength(password)
}
