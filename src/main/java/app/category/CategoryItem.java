/*
 * Wraps a Category as a CategoryBase entry; the constructor throws NullPointerException when the
 * category is null.
 */
package app.category;

import es.bridavia.tienda.model.category.Category;

public final class CategoryItem extends CategoryBase {
    public final Category category;

    public CategoryItem(Category category) {
        super();
        category.getClass();
        this.category = category;
    }
}
