/*
 * Shows one image from a URL in a zoomable PhotoView with a close button. onAttach fills
 * imageLoader from the application's component, and onCreateView checks and binds the two views.
 * onViewCreated then passes the URL argument and the PhotoView to a request built within the
 * loader's scope. The close button pops this fragment off the parent manager's back stack.
 */
package app.injection

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.github.chrisbanes.photoview.PhotoView
import app.imageview.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.R
import io.ktor.client.plugins.api.c_2
import app.ui.binding.ItemBinding as TwoViewBinding
import javax.inject.Inject

@AndroidEntryPoint
class ZoomImageFragment : Fragment() {
    private var binding: TwoViewBinding? = null

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_zoom_image, container, false)
        // missingId names btnClose until that view is found and photoView after it, so the
        // exception reports the first view that was null.
        var missingId = R.id.btnClose
        val btnClose = a_2.l(R.id.btnClose, view) as ImageButton?
        if (btnClose != null) {
            missingId = R.id.photoView
            val photoView = a_2.l(R.id.photoView, view) as PhotoView?
            if (photoView != null) {
                val root = view as ConstraintLayout
                binding = TwoViewBinding(root, btnClose, photoView, 8)
                return root
            }
        }
        // A view the layout must contain could not be found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /** What Hilt's generated base does for this fragment: the image loader from the app's graph. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        val app = context.applicationContext as es.bridavia.tienda.MercadonaApplication
        // The provider's result is cast to ImageLoader. An object of any other type fails here
        // with a ClassCastException when the fragment attaches.
        imageLoader = (app.component.generatedComponent() as app.di.DataSourceComponent).imageLoaderProvider.get() as ImageLoader
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws an IllegalStateException when no arguments were set, and
        // checkNotNull does the same when ARG_MEDIA_URL is missing. The URL must therefore be
        // supplied when the fragment is created.
        val mediaUrl = checkNotNull(requireArguments().getString(ARG_MEDIA_URL))

        // The image loader has to be injected before the request is built.
        with(imageLoader) {
            val request = c_2(requireContext())
            request.W(mediaUrl)
            request.V(binding!!.second as PhotoView)
        }

        (binding!!.first as ImageButton).setOnClickListener { parentFragmentManager.popBackStack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val ARG_MEDIA_URL = "arg.IMAGE_URL"
    }
}
