/*
 * Supplies the category picker's list adapter as a no-argument function. Each invoke builds a
 * fresh RendererRegistry, registers one renderer per renderable class, and wraps the registry in a
 * new RendererAdapter, so no two adapters share renderers.
 */
package es.bridavia.tienda.modules.categories.fragment;

import app.adapters.RendererAdapter;

import es.bridavia.tienda.modules.categories.renderers.CategoryPickerRenderer;
import es.bridavia.tienda.modules.sections.renderers.HeaderSectionRenderer;

import kotlin.jvm.functions.Function0;

import app.categories.CategoryPickerPresenter;

import renderable.category.CategoryPickerRenderable;

import rendering.RendererRegistry;

import app.cart.model.CarouselDividerRenderable;

public final class CategoryPickerAdapterProvider implements Function0 {
    /**
     * Held so that the click callback can reach the presenter when a click happens.
     */
    public final CategoryPickerFragment fragment;

    public CategoryPickerAdapterProvider(CategoryPickerFragment categoryPickerFragment) {
        this.fragment = categoryPickerFragment;
    }

    // Builds the adapter with a header renderer and a category renderer that reports clicks to the presenter.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RendererRegistry registry = new RendererRegistry(14);
        registry.register(CarouselDividerRenderable.class, new HeaderSectionRenderer());
        registry.register(CategoryPickerRenderable.class,
                new CategoryPickerRenderer(renderable -> {
                    // The presenter is read from the fragment on each click, not when the adapter
                    // is built, and a new builder is made per click with the clicked item's
                    // category.
                    new CategoryPickerRendererBuilder((CategoryPickerPresenter) fragment.getPresenter()).invoke(renderable.getCategory());
                    return kotlin.Unit.INSTANCE;
                }));
        return new RendererAdapter(registry);
    }
}
