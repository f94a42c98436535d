/*
 * View contract for the add-to-list sheet, adding no members to MessageView.
 */
package es.bridavia.tienda.modules.shoppinglist;

import es.bridavia.tienda.common.base.MessageView;

public interface AddProductToShoppingListView extends MessageView {
}
