/*
 * Lazily builds one of three objects for the section list fragment, chosen by kind. Kind 0 returns
 * a ProductGridAdapter, or null when the fragment has no messageSender. Kind 1 returns a grid
 * layout manager whose column count comes from a resource. Any other kind returns an accessibility
 * formatter built from the fragment's context.
 */
package app.sections;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.formatting.OrderLineAccessibilityFormatter;
import app.productgrid.ProductGridAdapter;
import rendering.RendererRegistry;

import es.bridavia.tienda.R;
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import app.module.DefaultCodecSupport;

public final class SectionLayoutFactory implements Function0 {

    public final SectionGenericListFragment fragment;

    /**
     * 0 builds the adapter, 1 builds the layout manager, and any other value builds the formatter.
     */
    public final int kind;

    public SectionLayoutFactory(SectionGenericListFragment sectionGenericListFragment, int i) {
        this.kind = i;
        this.fragment = sectionGenericListFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SectionGenericListFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                RendererRegistry rendererRegistry = fragment.messageSender;
                ProductGridAdapter productGridAdapter = null;
                if (rendererRegistry != null) {
                    // The adapter reuses the fragment's own gridLayoutManager value rather than
                    // creating a separate manager.
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) fragment.gridLayoutManager.getValue();
                    DefaultCodecSupport defaultCodecSupport = new DefaultCodecSupport();
                    productGridAdapter = new ProductGridAdapter(gridLayoutManager, defaultCodecSupport, rendererRegistry);
                }
                // This is null whenever messageSender is null, so callers must accept a null
                // adapter.
                return productGridAdapter;
            case 1:
                Object obj = GridLayoutManager.v;
                fragment.getContext();
                // The column count is read from resources, so it can change with configuration,
                // for example a different integer for wide screens.
                int integer = fragment.getResources().getInteger(R.integer.numColumns_in_grid_view);
                LinearLayoutManager manager = new GridLayoutManager(integer);
                // Child views are recycled when the RecyclerView detaches instead of staying
                // attached to this manager.
                manager.setRecycleChildrenOnDetach(true);
                return manager;
            default:
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this kind must only be invoked while attached.
                Context context = fragment.requireContext();
                return new OrderLineAccessibilityFormatter(Objects.requireNonNull(context));
        }
    }
}
