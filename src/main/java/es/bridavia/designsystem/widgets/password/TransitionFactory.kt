package es.bridavia.designsystem.widgets.password

import android.content.Context
import android.widget.ProgressBar
import app.ui.strength.PasswordStrengthBarUpdater

/**
 * Builds the strength bar's move from one strength to another: EMPTY and INVALID_CHARACTERS empty
 * the bar, INVALID fills a third, LOW two thirds and HIGH all of it, each with its colour. The same
 * strength again, or EMPTY to INVALID_CHARACTERS, moves nothing.
 */
class TransitionFactory(private val context: Context, private val progressBar: ProgressBar) {

    fun interface Transition {
        fun start()
    }

    fun create(from: PasswordStrength, to: PasswordStrength): Transition {
        if (from == to || from == PasswordStrength.EMPTY && to == PasswordStrength.INVALID_CHARACTERS) {
            return Transition { }
        }
        val level = when (to) {
            PasswordStrength.EMPTY, PasswordStrength.INVALID_CHARACTERS -> 0
            PasswordStrength.INVALID -> 1
            PasswordStrength.LOW -> 2
            PasswordStrength.HIGH -> 3
        }
        return Transition { PasswordStrengthBarUpdater(context, progressBar, level).update() }
    }
}
