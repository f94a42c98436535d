package es.bridavia.tienda.common.view.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.config.RemoteConfigManager
import es.bridavia.tienda.common.updates.AppUpdater

/**
 * A fragment on a view binding whose parts come from the presenter its activity registered
 * (getPresenterByKey): injectDependencies sets them, then setupViews runs, once the views exist (a
 * restored fragment gets there after its activity's onCreate has registered the presenter).
 */
abstract class BaseBindingFragment<A : Any, V, VB : ViewBinding> : Fragment() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var viewBinding: VB? = null

    /** The views of the layout; only between onCreateView and onDestroyView. */
    val binding: VB
        get() = viewBinding!!

    lateinit var actions: A
    lateinit var updatesManager: AppUpdater
    lateinit var flags: RemoteConfigManager
    lateinit var settings: SharedPreferences

    /** Sets the parts above from the activity's registered presenter. */
    open fun injectDependencies() {}

    open fun setupViews() {}

    /** The presenter the activity registered under key, or null. */
    fun getPresenterByKey(key: Class<*>): Any? = (activity as? BaseActivity)?.presenter(key)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingInflater(inflater, container, false).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        injectDependencies()
        setupViews()
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}
