package base

import androidx.viewbinding.ViewBinding
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.BaseView
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

/**
 * A presenter screen whose content is hidden behind the loading view until the presenter has it:
 * the presenter is built by initPresenter() once the fragment is attached.
 */
abstract class BaseLoadingPresenterFragment<P : BasePresenter<*>, V : BaseView, VB : ViewBinding> :
    BaseMvpFragment<P, V, VB>() {

    /** Builds the presenter from the arguments and the injected factory. */
    open fun initPresenter() {}

    override fun setupPresenter() = initPresenter()

    /** The content is ready: the loading view goes. */
    open fun showContent() {
        hideLoadingView()
    }

    /** The content is not ready (yet): the loading view shows. */
    open fun hideContent() {
        showLoadingView()
    }
}
