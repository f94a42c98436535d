/*
 * Marker view type for the category picker that adds nothing to BaseView.
 */
package app.categories;

import es.bridavia.tienda.common.base.BaseView;

public interface CategoryPickerView extends BaseView {
}
