/*
 * Marker type with no members; presenters cast it to ModifyInvoiceFragment.
 */
package es.bridavia.tienda.modules.invoices;

import es.bridavia.tienda.common.base.BaseView;

public interface ModifyInvoiceView extends BaseView {
}
