package es.bridavia.tienda.core.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.base.Navigator
import app.di.DataSourceComponent
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.BaseView
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import java.lang.reflect.ParameterizedType

/**
 * A presenter fragment whose screen is a plain layout (layoutId) rather than a view binding. Its
 * presenter P is built from the app's graph (P's constructor taking DataSourceComponent) when the
 * fragment is attached; its components are looked up here first, then in the host activity.
 */
abstract class MvpFragment<P : BasePresenter<*>, V : BaseView> : BaseMvpFragment<P, V, ViewBinding>() {

    abstract val layoutId: Int

    private val components = HashMap<Class<*>, Any>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = { inflater, container, attach ->
        val root = inflater.inflate(layoutId, container, attach)
        ViewBinding { root }
    }

    /** The host's navigator. */
    val navigator: Navigator get() = (requireActivity() as BaseActivity).navigator

    @Suppress("UNCHECKED_CAST")
    override fun setupPresenter() {
        val type = generateSequence<Class<*>>(javaClass) { it.superclass }
            .map { it.genericSuperclass }
            .first { it is ParameterizedType && it.rawType == MvpFragment::class.java } as ParameterizedType
        val presenterClass = type.actualTypeArguments[0] as Class<P>
        val graph = (requireActivity() as BaseActivity).appComponent
        presenter = presenterClass.getConstructor(DataSourceComponent::class.java).newInstance(graph)
    }

    /** Keeps a component for this fragment's children to look up (findComponent). */
    fun registerComponent(key: Class<*>, component: Any) {
        components[key] = component
    }

    /** The component registered under key by this fragment, a parent fragment or the activity; null when none is. */
    @Suppress("UNCHECKED_CAST")
    fun <T> findComponent(key: Class<T>): T? {
        components[key]?.let { return it as T }
        (parentFragment as? MvpFragment<*, *>)?.findComponent(key)?.let { return it }
        return (activity as? BaseActivity)?.component(key)
    }

    /** Drops the views looked up by id; subclasses that keep them clear them here. */
    open fun `_$_clearFindViewByIdCache`() {}
}
