/*
 * Runs a free-text comment step with a toolbar showing a title and a back arrow, an optional
 * subtitle, a comment view and a skip button. onCreateView checks that the four views exist and
 * keeps them in binding. onViewCreated fills the texts from the arguments and wires onBack,
 * onCommentChanged and onSkip. Each callback is read when its view is tapped, so a host may set
 * them after the fragment is created.
 */
package app.callbacks

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarTitleBack
import app.ui.binding.FragmentServiceRatingOpenTextBinding
import app.ui.binding.LoginBinding as IncludedViewBinding

internal class ServiceRatingOpenTextFragment : Fragment() {

    private var binding: FragmentServiceRatingOpenTextBinding? = null
    @JvmField var onBack: (() -> Unit) = { }
    @JvmField var onCommentChanged: ((String) -> Unit) = { }
    @JvmField var onSkip: (() -> Unit) = { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(
            R.layout.fragment_service_rating_open_text,
            container,
            false
        )
        // missingId is advanced before each lookup, so the exception names the first of btnSkip,
        // toolbar, tvComment and tvSubtitle that was not found.
        var missingId = R.id.btnSkip
        val btnSkip = a_2.l(R.id.btnSkip, view) as AppCompatButton?
        if (btnSkip != null) {
            missingId = R.id.toolbar
            val toolbarView = a_2.l<View>(R.id.toolbar, view)
            if (toolbarView != null) {
                val toolbar = toolbarView as Toolbar
                // The included toolbar layout gets a binding of its own, which onViewCreated
                // reaches through binding.toolbar.
                val toolbarBinding = IncludedViewBinding(6, toolbar, toolbar)
                missingId = R.id.tvComment
                val tvComment = a_2.l(R.id.tvComment, view) as AppCompatTextView?
                if (tvComment != null) {
                    missingId = R.id.tvSubtitle
                    val tvSubtitle = a_2.l(R.id.tvSubtitle, view) as AppCompatTextView?
                    if (tvSubtitle != null) {
                        val root = view as ConstraintLayout
                        binding = FragmentServiceRatingOpenTextBinding(
                            root,
                            btnSkip,
                            toolbarBinding,
                            tvComment,
                            tvSubtitle,
                            0
                        )
                        return root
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

        arguments?.getString(EXTRA_TITLE)?.let { title ->
            setupToolbarTitleBack(
                (binding!!.toolbar as IncludedViewBinding).view as Toolbar,
                title
            )
            ((binding!!.toolbar as IncludedViewBinding).view as Toolbar).setNavigationOnClickListener {
                // The back arrow goes to the host through onBack rather than popping the back
                // stack here.
                onBack.invoke()
            }

            // The subtitle is read inside the title block, so it is shown only when EXTRA_TITLE is
            // also present.
            arguments?.getString(EXTRA_SUBTITLE)?.let {
                (binding!!.tvSubtitle as AppCompatTextView).text = it
                (binding!!.tvSubtitle as AppCompatTextView).isVisible = true
            }
        }

        (binding!!.tvComment as AppCompatTextView).setOnClickListener {
            // The comment's text is sent when tvComment is tapped, not while it is typed; an empty
            // view sends "".
            onCommentChanged.invoke((binding!!.tvComment as AppCompatTextView).text.toString())
        }

        (binding!!.btnSkip as AppCompatButton).setOnClickListener {
            onSkip.invoke()
        }
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_SUBTITLE = "EXTRA_SUBTITLE"
    }
}
