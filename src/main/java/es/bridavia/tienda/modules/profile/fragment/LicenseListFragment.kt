/*
 * Shows a list of licenses in a RecyclerView. A LicenseRenderer is registered with a
 * RendererRegistry, and its listener is replaced in setupViews. The recycler's adapter comes from
 * adapterLazy, which is built by an ActionDispatcher on first access and cast to RendererAdapter.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.RendererAdapter
import app.profile.HiltLicenseListFragment
import rendering.RendererRegistry
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentLicenseListBinding
import es.bridavia.tienda.modules.profile.LicenseListPresenter
import es.bridavia.tienda.modules.profile.LicenseListView
import es.bridavia.tienda.modules.profile.renderer.LicenseRenderer
import es.bridavia.tienda.modules.section.search.SwitchLambda
import kotlin.jvm.internal.a_2
import shoppinglists.ActionDispatcher

class LicenseListFragment :
    HiltLicenseListFragment<LicenseListPresenter, LicenseListView, FragmentLicenseListBinding>(),
    LicenseListView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLicenseListBinding =
        FragmentLicenseListBinding::inflate

    private val rendererRegistry = RendererRegistry(14)

    /** The registry the adapter is built on (ActionDispatcher 5). */
    val adapter: RendererRegistry get() = rendererRegistry

    /**
     * This listener lasts only until setupViews overwrites it with SwitchLambda.
     */
    private val renderer: LicenseRenderer = LicenseRenderer().also { it.listener = a_2(6) }

    // The adapter is built on first access.
    @JvmField val adapterLazy: Lazy<*> = lazy(ActionDispatcher(this, 5))

    override fun setupViews() {
        val toolbar: Toolbar = binding.layoutToolbar.loginButton as Toolbar
        setupToolbarBack(this, toolbar, R.string.profile_licenses)

        // Registering happens before adapterLazy.value is read below, so the renderer is already
        // in the registry when the adapter is taken from the lazy.
        rendererRegistry.register(renderer)
        renderer.listener = SwitchLambda(this, 18)

        // A local copy, so the apply block reads the binding property only once.
        val binding = binding

        binding.recyclerView.apply {
            // Declares that the RecyclerView's size does not change with its content.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // Reading value builds the adapter on the first call and reuses it on later calls. The
            // cast throws if the lazy yields something other than a RendererAdapter.
            adapter = adapterLazy.value as RendererAdapter
        }
    }
}
