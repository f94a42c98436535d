/*
 * Shows the saved addresses in a list screen and turns user actions into presenter calls.
 * onAttachReady builds the presenter from two section titles, an address repository and shared
 * presenter dependencies, all taken from the injected factory's singleton component. The adapter
 * renders whatever the lazily created collection holds, and a tap on a row goes through
 * AddressRowAction to a bottom sheet. The add button and the add menu item both call
 * onAddAddressClicked. An activity that returns RESULT_OK through the launcher notifies the
 * presenter.
 */
package es.bridavia.tienda.modules.address.fragment

import adapter.RecyclerRendererAdapter
import android.app.Activity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.pedrogomez.renderers.ListAdapteeCollection
import di.AddressListPresenterFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentAddressListBinding
import es.bridavia.tienda.modules.addresses.AddressListPresenter
import es.bridavia.tienda.modules.addresses.AddressListView
import javax.inject.Inject
import sections.RendererRegistry

class AddressListFragment :
    AddressListHiltFragment<AddressListPresenter, AddressListView, FragmentAddressListBinding>(),
    AddressListView {

    @Inject
    lateinit var factory: AddressListPresenterFactory

    /**
     * The launcher is registered as a field initializer, so it exists before the fragment starts.
     * Only RESULT_OK reaches the presenter; a cancelled result is ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.onAddressListResultOk()
        }
    }

    override fun onAttachReady() {
        // This reads the injected factory, so it has to run after injection. Every later use of
        // presenter depends on this assignment.
        presenter = AddressListPresenter(
            RendererRegistry(
                selectAddressText = getString(R.string.address_list_selected_section),
                otherAddressesText = getString(R.string.address_list_others_section)
            ),
            factory.component.singletonComponent.addressRepositoryProvider.get(),
            factory.component.singletonComponent.presenterDependenciesProvider.get(),
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddressListBinding
        get() = FragmentAddressListBinding::inflate

    /**
     * The same collection instance backs the adapter, so items put in it are what the list shows.
     */
    val adapteeCollection by lazy {
        ListAdapteeCollection<Any>()
    }

    /**
     * Creation is lazy, so presenter is read when setupViews first uses the adapter, and
     * onAttachReady must already have set it by then.
     */
    val rvAdapter by lazy {
        val rendererBuilder = AddressRendererBuilder(AddressRowAction(presenter))
        RecyclerRendererAdapter(rendererBuilder, adapteeCollection)
    }
    override fun setupViews() {
        setupToolbarBack(binding.layoutToolbar.toolbar, R.string.address_list_title)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@AddressListFragment.context)
            adapter = rvAdapter
        }
        binding.btnAddAddress.setOnClickListener { presenter.onAddAddressClicked() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_profile_addresses, menu)
    }

    /**
     * Home navigates back and the add item behaves like the add button. Any other item is ignored,
     * and the method returns false in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_add_address -> presenter.onAddAddressClicked()
        }
        return false
    }

    /** The launcher of the autocompleted address search, under the name the presenter uses. */
    val autocompleteLauncher get() = resultLauncher

    companion object {
        private const val INITIAL_STATE = 0
    }
}
