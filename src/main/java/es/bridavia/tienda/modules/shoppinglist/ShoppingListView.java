/*
 * View contract for shopping lists, adding no members to MessageView.
 */
package es.bridavia.tienda.modules.shoppinglist;

import es.bridavia.tienda.common.base.MessageView;

public interface ShoppingListView extends MessageView {
}
