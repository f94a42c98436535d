/*
 * Sets a stored rotation angle on the arrow view of a category renderer's item binding each time
 * it runs as a Runnable.
 */
package app.categories.rendering;

import androidx.viewbinding.ViewBinding;

import databinding.CategoryItemBinding;

import es.bridavia.tienda.modules.categories.renderers.CategoryRenderer;

public final class CategoryRotateRunnable implements Runnable {
    public final CategoryRenderer renderer;
    public final float rotation;

    public CategoryRotateRunnable(CategoryRenderer renderer, float rotation) {
        this.renderer = renderer;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        ViewBinding b = renderer.binding;
        // Throws NullPointerException here if the renderer has no binding yet. The cast below
        // expects a CategoryItemBinding and throws ClassCastException for any other binding type.
        b.getClass();
        CategoryItemBinding cat = (CategoryItemBinding) b;
        cat.arrow.setRotation(rotation);
    }
}
