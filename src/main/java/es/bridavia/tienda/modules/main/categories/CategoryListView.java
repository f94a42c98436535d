/*
 * A view contract for the category list that adds nothing to BaseView.
 */
package es.bridavia.tienda.modules.main.categories;

import es.bridavia.tienda.common.base.BaseView;

public interface CategoryListView extends BaseView {
}
