/*
 * Asks for a password in a dialog. The positive button sends the e-mail from the arguments plus
 * the typed text as a fragment result, then dismisses. onCreateView requires five child views in
 * order, reports the first missing id through Failures.fail and returns null. The views stay in
 * _binding until onDestroyView clears it.
 */
package app.dialogs

import androidx.core.os.bundleOf
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.textfield.TextInputEditText

import app.ui.binding.ItemBinding
import errors.Failures
import es.bridavia.tienda.R
import com.google.android.material.textfield.TextInputLayout

class PasswordDialog : DialogFragment() {

    private var _binding: ItemBinding? = null

    /** The dialog's views while it shows (secondView is the password input). */
    val binding: ItemBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_password, container, false)
        // Id of the child view whose lookup failed, reported when binding is incomplete
        var missingId = R.id.btnPositive
        // The first null result leaves the block early with missingId still set to that view's id,
        // e.g. a missing tvTitle reports R.id.tvTitle.
        run {
            val btnPositive = a_2.l(R.id.btnPositive, view) as Button? ?: return@run
            missingId = R.id.etPassword
            val etPassword = a_2.l(R.id.etPassword, view) as TextInputEditText? ?: return@run
            missingId = R.id.tilPassword
            if (a_2.l(R.id.tilPassword, view) as TextInputLayout? == null) return@run
            missingId = R.id.tvContent
            if (a_2.l(R.id.tvContent, view) as TextView? == null) return@run
            missingId = R.id.tvTitle
            if (a_2.l(R.id.tvTitle, view) as TextView? == null) return@run

            _binding = ItemBinding(view as LinearLayout, btnPositive, etPassword, 2)

            a_2.c(etPassword) {
                // Finds tilPassword again through requireView, which throws if no view is
                // attached; the ?. skips clearing the error when it is not found.
                requireView().findViewById<TextInputLayout>(R.id.tilPassword)?.error = null
            }

            val binding = _binding!!
            // The positive button hands the e-mail and the typed password to the screen that
            // opened the dialog, under the "PasswordDialog" key, and closes the dialog.
            com.bumptech.glide.e_2.c0(binding.btnPositive as Button) {
                // requireArguments throws if no arguments were set; a missing email key is sent as
                // null.
                parentFragmentManager.setFragmentResult("PasswordDialog", bundleOf("email" to requireArguments().getString("email"), "password" to etPassword.text.toString()))
                dismiss()
            }

            return binding.root as LinearLayout
        }
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
