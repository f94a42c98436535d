/*
 * Builds a non-cancelable confirmation dialog from an inflated layout. It shows the town passed in
 * the arguments and wires the two buttons to ConfirmTownDialogAction with codes 0 and 1.
 * onCreateView checks each required child in a fixed order. If one is missing, it reports that id
 * through Failures.fail and returns null. The binding lives in _binding from onCreateView until
 * onDestroyView clears it.
 */
package app.dialogs

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import app.ui.binding.ToolbarBinding
import errors.Failures
import es.bridavia.tienda.R

class ConfirmTownDialog : DialogFragment() {

    /**
     * Set only once all seven checks pass; null before onCreateView succeeds and after
     * onDestroyView, so read it only between those two points.
     */
    private var _binding: ToolbarBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflatedView = inflater.inflate(R.layout.dialog_confirm_town_new, container, false)
        // Id of the child view whose lookup failed, reported when binding is incomplete
        var missingId = R.id.btnNegative
        // Each null result leaves this block early with missingId still naming the failed check,
        // e.g. a null at ivImage exits with missingId = R.id.ivImage; only a full pass returns
        // from inside the block.
        run {
            val btnNegative = a_2.l(R.id.btnNegative, inflatedView) as TextView? ?: return@run
            missingId = R.id.btnPositive
            val btnPositive = a_2.l(R.id.btnPositive, inflatedView) as Button? ?: return@run
            missingId = R.id.ivImage
            if (a_2.l(R.id.ivImage, inflatedView) as ImageView? == null) return@run
            missingId = R.id.llContent
            if (a_2.l(R.id.llContent, inflatedView) as LinearLayout? == null) return@run
            missingId = R.id.svContent
            if (a_2.l(R.id.svContent, inflatedView) as ScrollView? == null) return@run
            missingId = R.id.tvContent
            if (a_2.l(R.id.tvContent, inflatedView) as TextView? == null) return@run
            missingId = R.id.tvTown
            val tvTown = a_2.l(R.id.tvTown, inflatedView) as AppCompatTextView? ?: return@run

            _binding = ToolbarBinding(inflatedView as ConstraintLayout, btnNegative, btnPositive, tvTown, 1)
            isCancelable = false

            // requireArguments throws if the dialog was created without arguments; a missing town
            // key gives null text.
            val arguments = requireArguments()
            val town = arguments.getString("town")

            val binding = _binding!!
            (binding.tvTown as AppCompatTextView).text = town

            // Each button reports itself (positive 0, negative 1) to the parent and closes the dialog.
            com.bumptech.glide.e_2.c0(binding.btnPositive as Button) {
                ConfirmTownDialogAction(this, 0).invoke()
            }

            com.bumptech.glide.e_2.c0(binding.btnNegative as TextView) {
                ConfirmTownDialogAction(this, 1).invoke()
            }

            return binding.root as ConstraintLayout
        }
        Failures.fail("Missing required view with ID: " + inflatedView.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
