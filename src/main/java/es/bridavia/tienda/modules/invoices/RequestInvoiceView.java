/*
 * Marker type with no members; RequestInvoicePresenter casts it to RequestInvoiceFragment.
 */
package es.bridavia.tienda.modules.invoices;

import es.bridavia.tienda.common.base.BaseView;

public interface RequestInvoiceView extends BaseView {
}
