/*
 * Declares the Bizum phone screen's view type, adding nothing to BaseView.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.base.BaseView;

public interface ChangeToBizumView extends BaseView {
}
