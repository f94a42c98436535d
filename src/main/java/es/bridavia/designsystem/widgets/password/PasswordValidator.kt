package es.bridavia.designsystem.widgets.password

import validation.PasswordStrengthChecker

/**
 * Rates the passwords of the design system's password field with the app's rules
 * ([PasswordStrengthChecker]), including the words a password should not contain.
 */
class PasswordValidator {
    private val checker = PasswordStrengthChecker(5)

    private var strength = PasswordStrength.EMPTY

    fun checkStrength(password: String): PasswordStrength {
        strength = PasswordStrength.valueOf(checker.checkPasswordStrength(password).name)
        return strength
    }

    /** Whether the password rated last is accepted (LOW or HIGH). */
    fun isValid(): Boolean = strength == PasswordStrength.LOW || strength == PasswordStrength.HIGH

    fun setNotRecommendedWords(words: List<String>) {
        checker.forbiddenWords.clear()
        checker.forbiddenWords.addAll(words)
    }
}
