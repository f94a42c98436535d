/*
 * A MessageView that adds one method, dismiss, to close the dialog.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.base.MessageView;

public interface PaymentDialogView extends MessageView {
  void dismiss();
}
