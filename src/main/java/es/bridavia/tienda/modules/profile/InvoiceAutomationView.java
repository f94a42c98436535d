/*
 * Empty view contract over BaseView; the invoice-automation presenter and handlers cast to it.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.BaseView;

public interface InvoiceAutomationView extends BaseView {
}
