/*
 * Shows a closable list of categories. onAttachReady decodes the CategoryPickerParams argument and
 * builds a CategoryPickerPresenter from a formatted title, the category list and the app
 * component's PresenterDependencies. setupViews then fills the RecyclerView from the lazily
 * created adapter and makes the close button finish the host activity.
 */
package es.bridavia.tienda.modules.categories.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.categories.CategoryPickerPresenter
import app.categories.CategoryPickerView

import com.android.volley.toolbox.f_2

import app.dispatch2.HiltCategoryPickerBase

import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.modules.categories.activity.CategoryPickerParams

import app.di.ComponentRefJ

import app.ui.binding.FragmentCategoryPickerBinding

import javax.inject.Inject

class CategoryPickerFragment : HiltCategoryPickerBase<CategoryPickerPresenter, CategoryPickerView, FragmentCategoryPickerBinding>(), CategoryPickerView {

    @Inject
    lateinit var factory: ComponentRefJ

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCategoryPickerBinding =
        CategoryPickerBindingInflater

    /**
     * Built on first access, which happens in setupViews; CategoryPickerAdapterProvider is given
     * this fragment to create it.
     */
    @JvmField val adapter: Lazy<Any?> = lazy(CategoryPickerAdapterProvider(this))

    override fun onAttachReady() {
        // Uses the typed getSerializable from API 33 and the deprecated call with a cast below it;
        // an absent params argument throws in both branches.
        val params = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(requireArguments().getSerializable("params", CategoryPickerParams::class.java))
        } else {
            @Suppress("DEPRECATION")
            val value = requireArguments().getSerializable("params")
            value as CategoryPickerParams
        }
        // The params title is inserted into the category_facet_title string resource.
        val title = getString(R.string.category_facet_title, params.title)
        val categories = params.categories

        presenter = CategoryPickerPresenter(
            title,
            categories,
            f_2(12),
            factory.fragmentComponent.appComponent.presenterDependenciesProvider.get() as PresenterDependencies,
        )
    }

    override fun setupViews() {
        val layoutManager = LinearLayoutManager(context)
        with(binding.recyclerView) {
            // Tells the RecyclerView that adapter changes do not alter its own size, so it can
            // skip relayout for them.
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            adapter = this@CategoryPickerFragment.adapter.value as androidx.recyclerview.widget.RecyclerView.Adapter<*>
        }

        // Closing finishes the whole host activity, not just this fragment. With no activity
        // attached, the click does nothing.
        binding.btnClose.setOnClickListener { activity?.finish() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
