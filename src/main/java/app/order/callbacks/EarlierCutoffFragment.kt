/*
 * Shows a bottom sheet that the user cannot cancel, with the cutoff hour and date passed in its
 * arguments. When the user closes it, it posts an empty fragment result under
 * "earlier_cutoff_dialog_result" to the parent fragment manager and then dismisses. Callers must
 * set arguments, because onCreateView reads them with requireArguments.
 */
package app.order.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.R
import es.bridavia.tienda.databinding.FragmentEarlierCutoffBinding

@AndroidEntryPoint
class EarlierCutoffFragment : BottomSheetDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView, and cleared there so the sheet does not
     * keep a destroyed view hierarchy.
     */
    private var binding: FragmentEarlierCutoffBinding? = null

    override fun getTheme(): Int = R.style.RoundedBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEarlierCutoffBinding.inflate(inflater, container, false)
        // Back press and outside taps cannot dismiss the sheet, so the close button, which posts
        // the result, is the user's only way out.
        isCancelable = false

        val arguments = requireArguments()
        // A missing key becomes an empty string, which leaves that label blank.
        val cutoffHour = arguments.getString("cutoff_hour_limit").orEmpty()
        val cutoffDate = arguments.getString("cutoff_date_limit").orEmpty()

        binding!!.tvHourLimit.text = cutoffHour
        // Title-cases the first letter unless it is already upper case
        binding!!.tvDateLimit.text =
            if (cutoffDate.isNotEmpty() && !Character.isUpperCase(cutoffDate[0])) {
                StringBuilder(cutoffDate.length).append(Character.toTitleCase(cutoffDate[0]))
                    .append(cutoffDate.substring(1)).toString()
            } else {
                cutoffDate
            }
        binding!!.btnClose.setOnClickListener {
            // The screen that showed the sheet closes once it is read.
            parentFragmentManager.setFragmentResult("earlier_cutoff_dialog_result", Bundle())
            dismiss()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
