/*
 * Builds a confirm dialog asking for a five-digit numeric postal code, prefilled from the
 * postal_code argument. On input, it sends the text to the parent fragment manager as a fragment
 * result and dismisses.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import builders.ConfirmDialogBuilder
import es.bridavia.tienda.R

class PostalCodeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        val confirmDialogBuilder =
            ConfirmDialogBuilder(context).apply {
                title(R.string.postal_code_toolbar_title)
                content(R.string.postal_code_toolbar_content)
                // TYPE_CLASS_NUMBER requests a numeric keyboard; both length bounds are 5, so a
                // four-digit entry such as 2800 is below inputMinLength.
                inputType = InputType.TYPE_CLASS_NUMBER
                inputMinLength = 5
                inputMaxLength = 5
                inputErrorColor = ContextCompat.getColor(context, R.color.md_edittext_error)
                positiveText(R.string.action_change)
                negativeText(R.string.action_cancel)
            }

        val hint = context.getString(R.string.postal_code_toolbar_hint)
        // requireArguments throws without arguments; a missing postal_code key leaves the prefill
        // null.
        val postalCode = requireArguments().getString("postal_code")
        // toString() stores the entered value as a String under postal_code_result.
        confirmDialogBuilder.inputCallback = {
            // The screen that opened the dialog listens under ChangePostalCodeDialog.
            parentFragmentManager.setFragmentResult("ChangePostalCodeDialog", bundleOf("postal_code_result" to it.toString()))
            dismiss()
        }

        confirmDialogBuilder.inputHint = hint
        confirmDialogBuilder.inputPrefill = postalCode

        return confirmDialogBuilder.build().apply {
            // LengthFilter(5) stops typing beyond five characters, matching inputMaxLength. If
            // inputEditText is null, no filter is set.
            inputEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
        }
    }
}
