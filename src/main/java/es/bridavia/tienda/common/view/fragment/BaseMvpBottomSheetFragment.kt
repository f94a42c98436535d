/*
 * Base bottom sheet for MVP screens: it inflates the subclass's view binding, finds the loading
 * view, runs setupViews and then hands itself to the injected presenter as both dialog and view
 * before calling onViewReady. onDestroyView clears the binding, the loading view and both
 * presenter references. So binding may only be read between onCreateView and onDestroyView, and
 * the presenter must be injected before the view is created. Messages are shown through the
 * injected BottomBarToast.
 */
package es.bridavia.tienda.common.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.BaseErrorPresenter
import es.bridavia.tienda.common.base.MessageView
import es.bridavia.tienda.common.view.widgets.loading.LoadingView
import androidx.viewbinding.ViewBinding
import clicks.ClickGuard
import app.feedback.BottomBarToast
import javax.inject.Inject

abstract class BaseMvpBottomSheetFragment<P : BaseErrorPresenter, V : MessageView, VB : ViewBinding> :
    BottomSheetDialogFragment(), MessageView {

    /**
     * Nullable so the views can be dropped in onDestroyView; binding's !! throws if it is read
     * outside that window.
     */
    private var viewBinding: VB? = null

    /** The views of the layout; set from onCreateView to onDestroyView. */
    val binding: VB
        get() = viewBinding!!

    @Inject
    lateinit var presenter: P

    @Inject
    lateinit var doubleTapBlocker: ClickGuard

    @Inject
    lateinit var messageManager: BottomBarToast

    var loadingView: LoadingView? = null

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun setupViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        viewBinding = bindingInflater(layoutInflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        loadingView = null
        // Clearing both references stops the presenter from holding on to a destroyed view.
        presenter.dialog = null
        presenter.view = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = view.findViewById(R.id.loadingView)
        // setupViews runs before the presenter gets the view, so onViewReady finds the views
        // already configured.
        setupViews()
        presenter.dialog = this
        presenter.view = this
        presenter.onViewReady()
    }

    override fun showMessage(message: String) {
        val manager = messageManager

        manager.show(message)
    }
}
