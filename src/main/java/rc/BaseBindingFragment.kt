package rc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment on a view binding and a view model: the model is made from the arguments on creation,
 * gets the fragment as its view while the views exist, and the listeners are set once they do.
 */
abstract class BaseBindingFragment<VM : BindingViewModel<V>, V, B : ViewBinding> : Fragment() {

    lateinit var viewModel: VM

    private var viewBinding: B? = null

    /** The views of the layout; only between onCreateView and onDestroyView. */
    val binding: B
        get() = viewBinding!!

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> B

    abstract fun initViewModelFromArguments()

    abstract fun setUpListeners()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BindingFragmentInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModelFromArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getBindingInflater().invoke(inflater, container, false).also { viewBinding = it }.root

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.view = this as V
        setUpListeners()
    }

    override fun onDestroyView() {
        viewModel.view = null
        viewBinding = null
        super.onDestroyView()
    }
}
