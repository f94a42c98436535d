/*
 * Runs the screen for naming and creating a new shopping list and hands the created list back to
 * the calling activity. The entry data in the fragment arguments goes both into the presenter and
 * into the analytics event sent on submit. Typing in the name field notifies the presenter, and
 * the add button sends the name to the presenter. The presenter then calls back into showLoading,
 * showError or finishWithResult, which toggle the button's loading state and the field's enabled
 * state or close the activity.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged

import analytics.CompositeAnalyticsTracker
import analytics.CreateShoppingListClickEvent
import app.shoppinglist.ui.HiltInjectedShoppingListFragment
import di.AddShoppingListPresenterFactory
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentAddShoppinglistBinding
import es.bridavia.tienda.modules.shoppinglist.AddShoppingListEntryData
import es.bridavia.tienda.modules.shoppinglist.ShoppingListCreationResult
import es.bridavia.tienda.modules.shoppinglist.AddShoppingListPresenter
import es.bridavia.tienda.modules.shoppinglist.AddShoppingListView
import java.io.Serializable
import javax.inject.Inject

class AddShoppingListFragment : HiltInjectedShoppingListFragment<AddShoppingListPresenter, AddShoppingListView, FragmentAddShoppinglistBinding>(), AddShoppingListView {

    @Inject
    lateinit var factory: AddShoppingListPresenterFactory

    @Inject
    lateinit var analytics: CompositeAnalyticsTracker

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddShoppinglistBinding =
        FragmentAddShoppinglistBinding::inflate

    /**
     * Builds the presenter from the argument entry data plus a repository and an analytics tracker
     * taken from the factory's component providers. The listeners set in setupViews call the
     * presenter, so it must be assigned before any of them fire.
     */
    override fun onAttachReady() {
        val entryData = requireArguments().getSerializableEntryData()
        presenter = AddShoppingListPresenter(
            entryData,
            factory.component.appComponent.shoppingListRepositoryProvider.get(),
            factory.component.appComponent.shoppingListAnalyticsTrackerProvider.get()
        )
    }

    // Uses the typed getter from API 33 on; both paths fail when the value is missing.
    private inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T = when {
        // Reification lets T::class.java reach the typed getter, and requireNotNull turns a
        // missing value into an IllegalArgumentException.
        Build.VERSION.SDK_INT >= 33 -> requireNotNull(getSerializable(key, T::class.java))
        else -> {
            @Suppress("DEPRECATION")
            getSerializable(key) as T
        }
    }

    /**
     * Both onAttachReady and submitNewEntry read the entry data through this key.
     */
    private fun Bundle.getSerializableEntryData(): AddShoppingListEntryData = getSerializableCompat("arg.ENTRY_DATA")

    override fun setupViews() {
        // Only tells the presenter that the text changed; the name itself is read at submit time.
        binding.etName.doAfterTextChanged {
            presenter.onTextChanged()
        }

        binding.btnAddList.setOnClickListener {
            submitNewEntry(this)
        }

        setupToolbarBack(binding.layoutToolbar.toolbar, null)
        binding.layoutToolbar.toolbar.elevation = 0F

        com.bumptech.glide.e_2.S(binding.etName)
    }

    /**
     * Reads the entry data from the arguments again rather than keeping it from onAttachReady. It
     * tracks the click before asking the presenter to create the list.
     */
    private fun submitNewEntry(fragment: AddShoppingListFragment) {
        val text = fragment.binding.etName.text.toString()

        val shoppingListEntry = fragment.requireArguments().getSerializableEntryData()

        // Every branch builds the same event from the typed name and the entry's source. If the
        // field is empty, the event carries an empty name.
        val event = when (shoppingListEntry) {
            is AddShoppingListEntryData.Empty -> CreateShoppingListClickEvent(
                        text,
                        shoppingListEntry.source
                    )

            is AddShoppingListEntryData.WithProduct -> CreateShoppingListClickEvent(
                        text,
                        shoppingListEntry.source
                    )

            is AddShoppingListEntryData.WithProducts -> CreateShoppingListClickEvent(
                        text,
                        shoppingListEntry.source
                    )
        }
        fragment.analytics.track(event)

        fragment.presenter.createShoppingList(text)
    }

    /**
     * Disabling the field keeps the name from changing while the create request is in flight.
     */
    override fun showLoading() {
        binding.btnAddList.startLoading()
        binding.etName.isEnabled = false
    }

    /**
     * Returns the new list's id and name under "extra.SHOPPING_LIST_RESULT" with RESULT_OK.
     * Nothing happens if the fragment is no longer attached to an activity.
     */
    override fun finishWithResult(id: String, name: String) {
        val result = ShoppingListCreationResult.Success(id, name)

        activity?.let {
            val data = Intent().putExtra("extra.SHOPPING_LIST_RESULT", result)
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        }
    }


    /**
     * Undoes showLoading so the user can edit the name and retry.
     */
    override fun showError(error: String) {
        super.showError(error)
        binding.btnAddList.stopLoading()
        binding.etName.isEnabled = true
    }
}
