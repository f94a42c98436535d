/*
 * Asks the user for a mood using three face images and reports either the chosen mood as a number
 * or a dismissal. onCreateView requires all seven views and builds the binding. onViewCreated sets
 * the texts from the arguments and wires the clicks. A tap on the background or on the close icon
 * dismisses, and a tap on a face reports its mood.
 */
package app.callbacks

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import es.bridavia.tienda.R
import app.ui.binding.FragmentServiceRatingMoodBinding

internal class ServiceRatingMoodFragment : Fragment() {

    private var binding: FragmentServiceRatingMoodBinding? = null
    /**
     * Receives 1 for happy, 2 for neutral and 3 for unhappy, as wired in onViewCreated.
     */
    @JvmField var onMoodSelected: ((Int) -> Unit) = { }
    @JvmField var onDismiss: (() -> Unit) = { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(
            R.layout.fragment_service_rating_mood,
            container,
            false
        )
        // Each lookup sets missingId first, so a null result leaves that view's id for the
        // exception. For example, with cvFaces and ivClose present but ivFaceHappy absent, the
        // message names ivFaceHappy.
        var missingId = R.id.cvFaces
        val cvFaces = a_2.l(R.id.cvFaces, view) as CardView?
        if (cvFaces != null) {
            missingId = R.id.ivClose
            val ivClose = a_2.l(R.id.ivClose, view) as AppCompatImageView?
            if (ivClose != null) {
                missingId = R.id.ivFaceHappy
                val ivFaceHappy = a_2.l(R.id.ivFaceHappy, view) as AppCompatImageView?
                if (ivFaceHappy != null) {
                    missingId = R.id.ivFaceNeutral
                    val ivFaceNeutral = a_2.l(R.id.ivFaceNeutral, view) as AppCompatImageView?
                    if (ivFaceNeutral != null) {
                        missingId = R.id.ivFaceUnhappy
                        val ivFaceUnhappy = a_2.l(R.id.ivFaceUnhappy, view) as AppCompatImageView?
                        if (ivFaceUnhappy != null) {
                            val root = view as ConstraintLayout
                            missingId = R.id.tvSubtitle
                            val tvSubtitle = a_2.l(R.id.tvSubtitle, view) as AppCompatTextView?
                            if (tvSubtitle != null) {
                                missingId = R.id.tvTitle
                                val tvTitle = a_2.l(R.id.tvTitle, view) as AppCompatTextView?
                                if (tvTitle != null) {
                                    // The same root view fills both the root slot and the rootFace
                                    // slot, so rootFace's listener covers the whole screen behind
                                    // the card.
                                    binding = FragmentServiceRatingMoodBinding(
                                        root,
                                        cvFaces,
                                        ivClose,
                                        ivFaceHappy,
                                        ivFaceNeutral,
                                        ivFaceUnhappy,
                                        root,
                                        tvSubtitle,
                                        tvTitle
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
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

        // The texts are set only when both the title and the subtitle arguments are present. If
        // either is missing, both views keep the layout's text.
        arguments?.getString(EXTRA_TITLE)?.let { title ->
            arguments?.getString(EXTRA_SUBTITLE)?.let { subtitle ->
                (binding!!.tvTitle as AppCompatTextView).text = title
                (binding!!.tvSubtitle as AppCompatTextView).text = subtitle
            }
        }

        binding!!.run {
            (rootFace as ConstraintLayout).setOnClickListener {
                // Handles taps on the background only, since the cvFaces listener stops taps
                // inside the card from reaching the root.
                onDismiss.invoke()
            }
            (ivClose as AppCompatImageView).setOnClickListener {
                onDismiss.invoke()
            }
            (cvFaces as CardView).setOnClickListener {
                // Do not propagate to rootFace
            }
            (ivFaceHappy as AppCompatImageView).setOnClickListener {
                onMoodSelected.invoke(1)
            }
            (ivFaceNeutral as AppCompatImageView).setOnClickListener {
                onMoodSelected.invoke(2)
            }
            (ivFaceUnhappy as AppCompatImageView).setOnClickListener {
                onMoodSelected.invoke(3)
            }
        }
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_SUBTITLE = "EXTRA_SUBTITLE"
    }
}
