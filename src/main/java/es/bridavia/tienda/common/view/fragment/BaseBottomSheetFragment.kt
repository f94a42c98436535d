/*
 * Base for bottom-sheet dialogs that inflate a view binding and wire themselves to a presenter.
 * Subclasses supply the binding inflater and setupViews. onViewCreated runs setupViews before
 * attaching this sheet as the presenter's dialog and view and calling start, so the presenter
 * starts with its views ready. Errors shown through MessageView go to messageManager, which, like
 * presenter and router, must be assigned before first use.
 */
package es.bridavia.tienda.common.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.BaseErrorPresenter
import es.bridavia.tienda.common.base.MessageView
import es.bridavia.tienda.common.view.widgets.loading.LoadingView
import app.feedback.BottomBarToast
import clicks.ClickGuard

abstract class BaseBottomSheetFragment<
    P : BaseErrorPresenter,
    V : MessageView,
    VB : ViewBinding
    >(
) : BottomSheetDialogFragment(), MessageView {

    lateinit var presenter: P

    lateinit var binding: VB

    lateinit var router: ClickGuard

    lateinit var messageManager: BottomBarToast

    var loadingView: LoadingView? = null

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    final override fun showError(message: String) {
        messageManager.show(message)
    }

    open fun onPreCreateView() {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        onPreCreateView()
        binding = getBindingInflater().invoke(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingView = null
        // Clearing both references keeps the presenter from reaching this sheet's destroyed views.
        presenter.dialog = null
        presenter.view = null
    }

    abstract fun setupViews()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById gives null when the layout has no loadingView, so the field stays null.
        loadingView = view.findViewById(R.id.loadingView)
        setupViews()
        presenter.dialog = this
        presenter.view = this
        presenter.start()
    }
}
