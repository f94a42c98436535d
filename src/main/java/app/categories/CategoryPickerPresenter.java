/*
 * Builds the category picker list from a query and category list held in final fields: once the
 * view attaches, it renders a header item carrying the query, then one item per category. It hands
 * that list to the fragment's adapter and registers an attach listener on the fragment's
 * RecyclerView.
 */
package app.categories;

import androidx.viewbinding.ViewBinding;

import app.cart.model.CarouselDividerRenderable;
import app.adapters.RendererAdapter;
import app.ui.binding.FragmentCategoryPickerBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.f_2;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.view.fragment.ItemAttachListener;
import es.bridavia.tienda.model.category.Category;
import es.bridavia.tienda.modules.categories.fragment.CategoryPickerFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.slf4j.helpers.i;

import renderable.category.CategoryPickerRenderable;

public final class CategoryPickerPresenter extends BasePresenter {

    public final f_2 requestQueue;
    public final List categories;
    public final String query;

    

    /**
     * getClass() throws a NullPointerException right away if categories or dependencies is null,
     * while query and requestQueue are only checked this way later, when the picker is shown.
     */
    public CategoryPickerPresenter(String query, List categories, f_2 requestQueue, PresenterDependencies dependencies) {

        super(dependencies);



        categories.getClass();
        dependencies.getClass();

        this.query = query;
        this.categories = categories;
        this.requestQueue = requestQueue;

    }

    /** The picker's list is shown once the screen is attached. */
    @Override
    public void onViewAttached() {
        showCategoryPicker();
    }

    /**
     * Does nothing while no view is attached; otherwise the attached view must be a
     * CategoryPickerFragment, or the cast further down throws a ClassCastException.
     */
    public final void showCategoryPicker() {
        CategoryPickerView view = (CategoryPickerView) this.view;
        if (view != null) {
            requestQueue.getClass();

            String query = this.query;
            List categories = this.categories;

            query.getClass();
            categories.getClass();

            // Header with the query, followed by one item per category
            Iterable iterable = (Iterable) categories;
            // Presized to the list's size, or to 10 if the iterable were not a Collection.
            ArrayList categoryItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Category category : (Iterable<Category>) iterable) {
                categoryItems.add(new CategoryPickerRenderable(category));
            }
            // The header item stays first and the categories keep their input order, so three
            // categories give a four-item list.
            List items = CollectionsKt.plus(
                    (Collection) i.y(new CarouselDividerRenderable(query, null)),
                    categoryItems);
            
            
            CategoryPickerFragment fragment = (CategoryPickerFragment) view;
            ((RendererAdapter) fragment.adapter.getValue()).setItems(items);
            ViewBinding binding = fragment.binding;
            RecyclerView recyclerView = ((FragmentCategoryPickerBinding) binding).recyclerView;
            recyclerView.addOnChildAttachStateChangeListener(new ItemAttachListener(recyclerView, 0, true, false));
        }
    }

}
