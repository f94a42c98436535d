/*
 * View contract for address pickers that show messages; it adds nothing to MessageView.
 */
package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.common.base.MessageView;

public interface AddressPickerBaseView extends MessageView {
}
