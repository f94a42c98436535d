/*
 * Fills the injected fields of BaseBindingFragment screens by hand from the application's
 * component; BaseBindingFragment.onAttach calls it. Only a ZendeskFormFragment gets fields, and
 * any other fragment passes through untouched.
 */
package rc

import androidx.fragment.app.Fragment
import app.di.DataSourceComponent
import es.bridavia.tienda.MercadonaApplication
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.modules.customersupport.ZendeskCustomerSupport
import es.bridavia.tienda.modules.customersupport.fragment.ZendeskFormFragment
import es.bridavia.tienda.repository.push.entity.PushTokenProvider
import wf.ZendeskFormSupport
import y7.ZendeskFormViewModelFactory

/** Fills the injected fields of the BaseBindingFragment screens from the app's graph, as Hilt would on attach. */
internal object BindingFragmentInjector {

    fun inject(fragment: Fragment) {
        // requireContext throws if the fragment has no context, but onAttach calls this after
        // super.onAttach, so one exists.
        val application = fragment.requireContext().applicationContext as MercadonaApplication
        val graph = application.component.generatedComponent() as DataSourceComponent
        if (fragment is ZendeskFormFragment) {
            // Only the scope of the shared presenter dependencies is taken, for the customer
            // support built below.
            val scope = (graph.presenterDependenciesProvider.get() as PresenterDependencies).scope
            fragment.factory = ZendeskFormViewModelFactory()
            fragment.customerSupport = ZendeskFormSupport(ZendeskCustomerSupport(PushTokenProvider(), scope))
        }
    }
}
