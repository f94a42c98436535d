package com.google.android.material.datepicker

import databinding.FragmentResetPasswordBinding

/**
 * The reset password screen's action when its password field gains or loses focus (kind 1): the
 * typed password is rated again and its strength shown, as the sign-up field does on focus.
 */
class c_2(private val binding: FragmentResetPasswordBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val field = binding.passwordEditText
        field.showStrength(field.validator.validate(field.text))
    }
}
