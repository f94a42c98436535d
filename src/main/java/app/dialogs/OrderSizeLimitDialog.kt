/*
 * Shows a non-cancelable dialog with three area rows (ambient, chilled, frozen), drawing any row
 * whose argument flag is true in red with an error icon. onCreateView checks every required child
 * in order. If any is missing, it reports that id via Failures.fail and returns null. Otherwise it
 * builds the binding, fills the fixed texts, renders each row through bindAreaRow and queues an
 * accessibility focus event on the title. The single button only dismisses. _binding holds the
 * views from onCreateView until onDestroyView sets it back to null.
 */
package app.dialogs

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import app.ui.binding.OrderSizeLimitBinding
import errors.Failures

import es.bridavia.tienda.R

class OrderSizeLimitDialog : DialogFragment() {

    /**
     * Non-null only between a successful onCreateView and onDestroyView; the public binding getter
     * exposes it as nullable.
     */
    private var _binding: OrderSizeLimitBinding? = null

    /** The views while they exist, as RunnableDispatcher 8 reads them. */
    val binding: OrderSizeLimitBinding?
        get() = _binding

    /**
     * Renders one area row: red text and a visible error icon when isExceeded, otherwise black
     * text and the icon set to GONE, so it takes no space. The row, not the name text, carries the
     * spoken description, chosen from exceededDescRes or okDescRes. The fragment must be attached,
     * since getString and requireContext throw otherwise.
     */
    fun bindAreaRow(
        rowLayout: View,
        nameTextView: TextView,
        errorIcon: View,
        nameRes: Int,
        exceededDescRes: Int,
        okDescRes: Int,
        isExceeded: Boolean
    ) {
        val contentColor = if (isExceeded) R.color.tomato_100 else R.color.black_100
        nameTextView.text = getString(nameRes)
        nameTextView.setTextColor(ContextCompat.getColor(requireContext(), contentColor))
        errorIcon.visibility = if (isExceeded) View.VISIBLE else View.GONE
        // Marks the row as important so screen readers stop on it and announce the description set
        // below.
        rowLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        rowLayout.contentDescription = getString(if (isExceeded) exceededDescRes else okDescRes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_order_size_limit, container, false)
        // Id of the child view whose lookup failed, reported when binding is incomplete
        var missingId = R.id.btnUnderstood
        // Every lookup must succeed in this order; the first null exits the block with missingId
        // naming it, e.g. a null tvFooter leaves missingId = R.id.tvFooter.
        run {
            val btnUnderstood = a_2.l(R.id.btnUnderstood, view) as Button? ?: return@run
            missingId = R.id.ivAmbientError
            val ivAmbientError = a_2.l(R.id.ivAmbientError, view) as ImageView? ?: return@run
            missingId = R.id.ivChilledError
            val ivChilledError = a_2.l(R.id.ivChilledError, view) as ImageView? ?: return@run
            missingId = R.id.ivFrozenError
            val ivFrozenError = a_2.l(R.id.ivFrozenError, view) as ImageView? ?: return@run
            missingId = R.id.rowAmbient
            val rowAmbient = a_2.l(R.id.rowAmbient, view) as LinearLayout? ?: return@run
            missingId = R.id.rowChilled
            val rowChilled = a_2.l(R.id.rowChilled, view) as LinearLayout? ?: return@run
            missingId = R.id.rowFrozen
            val rowFrozen = a_2.l(R.id.rowFrozen, view) as LinearLayout? ?: return@run
            missingId = R.id.tvAmbientName
            val tvAmbientName = a_2.l(R.id.tvAmbientName, view) as TextView? ?: return@run
            missingId = R.id.tvChilledName
            val tvChilledName = a_2.l(R.id.tvChilledName, view) as TextView? ?: return@run
            missingId = R.id.tvFooter
            val tvFooter = a_2.l(R.id.tvFooter, view) as TextView? ?: return@run
            missingId = R.id.tvFrozenName
            val tvFrozenName = a_2.l(R.id.tvFrozenName, view) as TextView? ?: return@run
            missingId = R.id.tvSubtitle
            val tvSubtitle = a_2.l(R.id.tvSubtitle, view) as TextView? ?: return@run
            missingId = R.id.tvTitle
            val tvTitle = a_2.l(R.id.tvTitle, view) as TextView? ?: return@run

            _binding = OrderSizeLimitBinding(
                view as LinearLayout,
                btnUnderstood,
                ivAmbientError,
                ivChilledError,
                ivFrozenError,
                rowAmbient,
                rowChilled,
                rowFrozen,
                tvAmbientName,
                tvChilledName,
                tvFooter,
                tvFrozenName,
                tvSubtitle,
                tvTitle
            )
            val binding = _binding!!
            val args = requireArguments()

            isCancelable = false
            // The ?. chain skips the background when no dialog or window exists.
            dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_modal_dialog)

            // Absent keys read as false, so an area without an argument shows its ok state; e.g.
            // only chilled=true marks just the chilled row red.
            val exceededAmbient = args.getBoolean("ambient")
            val exceededChilled = args.getBoolean("chilled")
            val exceededFrozen = args.getBoolean("frozen")

            binding.tvTitle.text = getString(R.string.order_size_limit_dialog_title)
            binding.tvSubtitle.text = getString(R.string.order_size_limit_dialog_subtitle)
            binding.tvFooter.text = getString(R.string.order_size_limit_dialog_footer)
            binding.btnUnderstood.text = getString(R.string.order_size_limit_dialog_button)
            // This is the only way to close the dialog, because isCancelable is false and blocks
            // back press and outside touches.
            binding.btnUnderstood.setOnClickListener { dismiss() }

            bindAreaRow(
                rowLayout = binding.rowAmbient,
                nameTextView = binding.tvAmbientName,
                errorIcon = binding.ivAmbientError,
                nameRes = R.string.order_size_limit_dialog_area_ambient,
                exceededDescRes = R.string.accessibility_order_size_limit_ambient_exceeded,
                okDescRes = R.string.accessibility_order_size_limit_ambient_ok,
                isExceeded = exceededAmbient
            )
            bindAreaRow(
                rowLayout = binding.rowChilled,
                nameTextView = binding.tvChilledName,
                errorIcon = binding.ivChilledError,
                nameRes = R.string.order_size_limit_dialog_area_chilled,
                exceededDescRes = R.string.accessibility_order_size_limit_chilled_exceeded,
                okDescRes = R.string.accessibility_order_size_limit_chilled_ok,
                isExceeded = exceededChilled
            )
            bindAreaRow(
                rowLayout = binding.rowFrozen,
                nameTextView = binding.tvFrozenName,
                errorIcon = binding.ivFrozenError,
                nameRes = R.string.order_size_limit_dialog_area_frozen,
                exceededDescRes = R.string.accessibility_order_size_limit_frozen_exceeded,
                okDescRes = R.string.accessibility_order_size_limit_frozen_ok,
                isExceeded = exceededFrozen
            )

            // The post defers the event until after onCreateView returns. It rereads _binding
            // because the view may be destroyed before the runnable runs, in which case nothing is
            // sent.
            binding.tvTitle.post {
                _binding?.tvTitle?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }

            return binding.root
        }
        // Reached only when a required child is missing; getResourceName turns the id into its
        // full resource name for the message.
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
