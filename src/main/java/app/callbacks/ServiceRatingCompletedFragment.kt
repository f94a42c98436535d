/*
 * Shows a completion screen where the button, or a tap anywhere on the root, calls onFinish.
 * onCreateView checks that the button, the check image and the text exist before keeping the
 * button and the root in binding. onViewCreated then wires both clicks to the same callback.
 */
package app.callbacks

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import es.bridavia.tienda.R
import app.ui.binding.ItemBinding as TwoViewBinding

internal class ServiceRatingCompletedFragment : Fragment() {

    private var binding: TwoViewBinding? = null
    /**
     * Read at click time, so a host may assign it after the view has been created.
     */
    @JvmField var onFinish: (() -> Unit) = { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(
            R.layout.fragment_service_rating_completed,
            container,
            false
        )
        // Views are checked in the order btnFinish, check, text. missingId becomes R.id.text only
        // after that lookup fails, so the exception still names the first view that is absent.
        var missingId = R.id.btnFinish
        val btnFinish = a_2.l(R.id.btnFinish, view) as Button?
        if (btnFinish != null) {
            missingId = R.id.check
            if ((a_2.l(R.id.check, view) as AppCompatImageView?) != null) {
                val root = view as ConstraintLayout
                if ((a_2.l(R.id.text, view) as AppCompatTextView?) != null) {
                    // Only the button and the root are kept. The check image and the text are
                    // verified but not used afterwards.
                    binding = TwoViewBinding(root, btnFinish, root, 4)
                    return root
                }
                missingId = R.id.text
            }
        }
        // A view the layout must contain could not be found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.second as ConstraintLayout).setOnClickListener {
            onFinish.invoke()
        }

        (binding!!.first as Button).setOnClickListener {
            onFinish.invoke()
        }
    }
}
