/*
 * View contract for the support screen, adding nothing to MessageView.
 */
package es.bridavia.tienda.modules.customersupport;

import es.bridavia.tienda.common.base.MessageView;

public interface SupportView extends MessageView {
}
