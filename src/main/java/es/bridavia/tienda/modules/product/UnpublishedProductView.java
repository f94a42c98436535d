/*
 * Adds no members to BaseView; it serves as a marker type.
 */
package es.bridavia.tienda.modules.product;

import es.bridavia.tienda.common.base.BaseView;

public interface UnpublishedProductView extends BaseView {
}
