/*
 * Describes the analytics event for removing a product from a shopping list. The constructor
 * stores the six values, name2 gives a fixed event name, and properties turns the fields into the
 * event's key/value map.
 */
package analytics.events;

import analytics.NamedProperties;
import es.bridavia.tienda.analytics.events.click.DeleteProductFromShoppingListSource;

import java.util.Map;

import kotlin.Pair;

public final class DeleteProductFromShoppingListEvent extends NamedProperties {

  public final DeleteProductFromShoppingListSource source;
  public final String productId;
  public final String displayName;
  public final String listId;
  public final String listName;
  public final int order;

  @Override
  public final Map properties() {
    // The source is sent through its getValue form and order is sent as an int. The other fields
    // are sent unchanged under snake_case keys.
    return
        kotlin.collections.MapsKt.mapOf(
            new Pair("source", source.getValue()),
            new Pair("product_id", productId),
            new Pair("display_name", displayName),
            new Pair("list_id", listId),
            new Pair("list_name", listName),
            new Pair("order", order));
  }

  @Override
  public final String name2() {
    return "delete_product_from_shopping_list";
  }

  public DeleteProductFromShoppingListEvent(
      DeleteProductFromShoppingListSource source,
      String productId,
      String displayName,
      String listId,
      String listName,
      int order) {

    // Only these three strings are null-checked with NullPointerException. A null source would
    // only fail later, when properties calls getValue.
    productId.getClass();
    displayName.getClass();
    listId.getClass();

    this.source = source;
    this.productId = productId;
    this.displayName = displayName;
    this.listId = listId;
    this.listName = listName;
    this.order = order;
  }
}
